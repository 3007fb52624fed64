/*
 * Holds the member ID, name, reward, price and date, all Strings with getters only, so an unfilled
 * field reads null.
 */
package com.app.okflip.Bean;

/** Row of the reward income list. */
public class BeanRewardIncome {
    private String memberID;
    private String name;
    private String reward;
    private String price;
    private String date;

    public String getMemberID() {
        return memberID;
    }

    public String getName() {
        return name;
    }

    public String getReward() {
        return reward;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }
}
