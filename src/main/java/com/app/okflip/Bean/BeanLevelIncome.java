/*
 * Holds the member, the due-to member, the level number, amount, tds, admin charges, income and
 * date, all as Strings. Only getters exist, so the fields stay null unless reflection fills them.
 */
package com.app.okflip.Bean;

/** Row of the level income list. */
public class BeanLevelIncome {
    private String memberID;
    private String memberName;
    private String dueToMemberID;
    private String dueToMemberName;
    private String levelNo;
    /**
     * The four money fields are plain text, and nothing here relates them, so any sum requires the
     * caller to parse them first.
     */
    private String amount;
    private String tds;
    private String adminCharges;
    private String income;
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

    public String getAmount() {
        return amount;
    }

    public String getTds() {
        return tds;
    }

    public String getAdminCharges() {
        return adminCharges;
    }

    public String getIncome() {
        return income;
    }

    public String getIncomeDate() {
        return incomeDate;
    }
}
