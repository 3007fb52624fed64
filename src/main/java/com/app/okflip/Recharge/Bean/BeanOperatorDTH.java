/*
 * Holds one operator entry, an ID and a display name, each exposed only through its getter.
 */
package com.app.okflip.Recharge.Bean;

/** DTH operator entry. */
public class BeanOperatorDTH {
    private String operatorID;
    private String operatorName;

    public String getOperatorID() {
        return operatorID;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
