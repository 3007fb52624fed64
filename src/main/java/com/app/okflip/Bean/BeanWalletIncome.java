/*
 * Holds the member and the due-to member, level number, income, percentage, wallet income and
 * date, all as Strings.
 */
package com.app.okflip.Bean;

/** Row of the wallet income list. */
public class BeanWalletIncome {
    private String memberID;
    private String memberName;
    private String dueToMemberID;
    private String dueToMemberName;
    private String levelNo;
    private String income;
    /**
     * The percentage is text, and nothing here derives wallet_Income from income and percentage,
     * so that figure arrives as its own field.
     */
    private String percentage;
    private String wallet_Income;
    private String incomeDate;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getDueToMemberID() {
        return dueToMemberID;
    }

    public String getDueToMemberName() {
        return dueToMemberName;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public String getIncome() {
        return income;
    }

    public String getPercentage() {
        return percentage;
    }

    /**
     * The getter keeps the field's underscore name as it stands.
     */
    public String getWallet_Income() {
        return wallet_Income;
    }

    public String getIncomeDate() {
        return incomeDate;
    }
}
