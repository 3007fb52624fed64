/*
 * Holds a ledger line's balance, credit, debit, narration, date and member ID, all as Strings with
 * no setter. CashAccountActivity hands lists of these to ViewCashListAccountSAdapter.
 */
package com.app.okflip.Bean;

/** Row of the cash account statement. */
public class BeanViewCash {
    private String balance;
    private String credit;
    private String debit;
    private String narration;
    private String date;
    private String memberID;

    public String getBalance() {
        return balance;
    }

    public String getCredit() {
        return credit;
    }

    public String getDebit() {
        return debit;
    }

    public String getNarration() {
        return narration;
    }

    public String getDate() {
        return date;
    }

    public String getMemberID() {
        return memberID;
    }
}
