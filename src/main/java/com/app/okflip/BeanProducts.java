/*
 * Holds a single product name, set by the constructor or setter and returned unchanged.
 */
package com.app.okflip;

public class BeanProducts {
    String ProductName;

    public BeanProducts(String productName) {
        this.ProductName = productName;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }
}
