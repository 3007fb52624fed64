/*
 * Holds the member, rank name, income, admin charges, repurchase wallet, tds and date as Strings,
 * with getters only.
 */
package com.app.okflip.Bean;

/** Row of the levels income list. */
public class BeanLevelIncomess {
    private String memberID;
    private String memberName;
    /**
     * rankName stands where BeanLevelIncome has a level number and a due-to member, so the two row
     * types are not interchangeable.
     */
    private String rankName;
    private String income;
    private String adminCharges;
    private String repurchaseWallet;
    private String tds;
    private String incomeDate;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getRankName() {
        return rankName;
    }

    public String getIncome() {
        return income;
    }

    public String getAdminCharges() {
        return adminCharges;
    }

    public String getRepurchaseWallet() {
        return repurchaseWallet;
    }

    public String getTds() {
        return tds;
    }

    public String getIncomeDate() {
        return incomeDate;
    }
}
