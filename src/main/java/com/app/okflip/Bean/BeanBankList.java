package com.app.okflip.Bean;

/** Bank entry of the bank list. */
public class BeanBankList {
    private String bankerID;
    private String bankerName;

    public String getBankerID() {
        return bankerID;
    }

    public String getBankerName() {
        return bankerName;
    }
}
