/*
 * Holds the date, order ID, member name and ID, seller type and net amount as Strings read through
 * getters. With no setters, an unfilled field returns null.
 */
package com.app.okflip.Bean;

/** Row of the order request list. */
public class BeanListRequest {
    private String date;
    private String orderID;
    private String memberName;
    private String sellerType;
    private String netAmount;
    private String memberID;

    public String getDate() {
        return date;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getSellerType() {
        return sellerType;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getMemberID() {
        return memberID;
    }
}
