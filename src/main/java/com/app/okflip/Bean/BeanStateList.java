package com.app.okflip.Bean;

/** State entry of the state list. */
public class BeanStateList {
    private String stateID;
    private String stateName;

    public String getStateID() {
        return stateID;
    }

    public String getStateName() {
        return stateName;
    }
}
