/*
 * Holds the member ID and name, bank, amount, transaction ID, image and status, all as Strings
 * with no setters, so each field reads null until reflection fills it.
 */
package com.app.okflip.Bean;

/** Row of the fund request list. */
public class BeanViewFundRequestList {
    private String memberID;
    private String memberName;
    private String bankName;
    private String amount;
    private String transactionID;
    /**
     * Stored as a String, not as a bitmap or a resource ID.
     */
    private String image;
    private String status;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getBankName() {
        return bankName;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionID() {
        return transactionID;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
