/*
 * Holds the member, the due-to member name, level number, admin charges, amount, tds, repurchase
 * income and date. There are no setters or constructor, so each field reads null unless reflection
 * fills it.
 */
package com.app.okflip.Bean;

/** Row of the repurchase income list. */
public class BeanRepurchaseIncome {
    private String memberID;
    private String memberName;
    /**
     * Unlike BeanLevelIncome, this has no due-to member ID, only the name.
     */
    private String dueToMemberName;
    private String levelNo;
    private String adminCharges;
    private String amount;
    private String tds;
    private String repurchaseIncome;
    private String incomeDate;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getDueToMemberName() {
        return dueToMemberName;
    }

    public String getLevelNo() {
        return levelNo;
    }

    public String getAdminCharges() {
        return adminCharges;
    }

    public String getAmount() {
        return amount;
    }

    public String getTds() {
        return tds;
    }

    public String getRepurchaseIncome() {
        return repurchaseIncome;
    }

    public String getIncomeDate() {
        return incomeDate;
    }
}
