/*
 * Holds one product line of an order: name, quantity, cgst and sgst amounts, amount and net
 * amount, all as Strings. ViewOrderDetailActivity hands lists of these to
 * ListOrderRequestSAdapter.
 */
package com.app.okflip.Bean;

/** Line of an order detail. */
public class BeanListOrderRequest {
    private String productName;
    private String quantity;
    private String cgstAmount;
    private String sgstAmount;
    private String netAmount;
    private String amount;

    public String getProductName() {
        return productName;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCgstAmount() {
        return cgstAmount;
    }

    public String getSgstAmount() {
        return sgstAmount;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getAmount() {
        return amount;
    }
}
