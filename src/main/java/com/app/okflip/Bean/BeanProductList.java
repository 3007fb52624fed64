package com.app.okflip.Bean;

/** Product entry of the activation product list. */
public class BeanProductList {
    private String id;
    private String productName;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }
}
