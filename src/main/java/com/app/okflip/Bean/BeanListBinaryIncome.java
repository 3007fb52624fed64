/*
 * Holds one binary income closing: matching PV, income, closing number and date, and payout
 * status. BinaryIncomeActivity hands lists of these to ListBinaryIncomeSAdapter.
 */
package com.app.okflip.Bean;

/** Row of the binary income list. */
public class BeanListBinaryIncome {
    private String memberID;
    private String memberName;
    private String matchingPV;
    private String binaryIncome;
    private String closingNo;
    private String closingDate;
    /**
     * The status arrives as free text, and no allowed values are fixed here.
     */
    private String payoutStatus;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMatchingPV() {
        return matchingPV;
    }

    public String getBinaryIncome() {
        return binaryIncome;
    }

    public String getClosingNo() {
        return closingNo;
    }

    public String getClosingDate() {
        return closingDate;
    }

    public String getPayoutStatus() {
        return payoutStatus;
    }
}
