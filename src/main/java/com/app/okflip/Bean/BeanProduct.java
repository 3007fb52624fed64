/*
 * Holds a product's name, mrp, dealer and selling prices, description and image, all as Strings
 * with getters only.
 */
package com.app.okflip.Bean;

/** Product shown on the home grid. */
public class BeanProduct {
    private String productName;
    private String mrp;
    private String dealerPrice;
    private String sellingPrice;
    private String description;
    /**
     * The image is a String, not a drawable resource ID.
     */
    private String image;

    public String getProductName() {
        return productName;
    }

    public String getMrp() {
        return mrp;
    }

    public String getDealerPrice() {
        return dealerPrice;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
