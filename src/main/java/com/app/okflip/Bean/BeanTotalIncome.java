/*
 * Holds one income type with its income and repurchase wallet amounts, as Strings with getters
 * only; unset fields read null.
 */
package com.app.okflip.Bean;

/** Row of the total income summary. */
public class BeanTotalIncome {
    private String incomeType;
    private String income;
    private String repurchaseWallet;

    public String getIncomeType() {
        return incomeType;
    }

    public String getIncome() {
        return income;
    }

    public String getRepurchaseWallet() {
        return repurchaseWallet;
    }
}
