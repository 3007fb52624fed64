/*
 * Holds a statement line's member ID, date, credit, debit, narration and balance as Strings.
 */
package com.app.okflip.Bean;

/** Row of the top-up account statement. */
public class BeanTopupAccount {
    private String memberID;
    private String date;
    /**
     * Credit and debit are text, so they must be parsed before they can be compared or added.
     */
    private String credit;
    private String debit;
    private String narration;
    private String balance;

    public String getMemberID() {
        return memberID;
    }

    public String getDate() {
        return date;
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

    public String getBalance() {
        return balance;
    }
}
