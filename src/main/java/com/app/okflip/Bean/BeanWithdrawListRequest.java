/*
 * Holds the member ID, name and mobile; amount, tds, admin charges and net amount; bank name,
 * account number, ifsc code and branch; and the request date and status. Each field is a private
 * String with a getter and no setter, so an unfilled field reads null.
 */
package com.app.okflip.Bean;

/** Row of the withdrawal request list. */
public class BeanWithdrawListRequest {
    private String memberID;
    private String memberName;
    private String mobile;
    /**
     * amount, tds, adminCharges and netAmount are separate text fields, and no relation between
     * them is computed here.
     */
    private String amount;
    private String tds;
    private String adminCharges;
    private String netAmount;
    private String bankerName;
    private String accountNumber;
    private String ifscCode;
    private String bankBranch;
    private String requestDate;
    private String status;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAmount() {
        return amount;
    }

    public String getTds() {
        return tds;
    }

    public String getAdminCharges() {
        return adminCharges;
    }

    public String getNetAmount() {
        return netAmount;
    }

    public String getBankerName() {
        return bankerName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getStatus() {
        return status;
    }
}
