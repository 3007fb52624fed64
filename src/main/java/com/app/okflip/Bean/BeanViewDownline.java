package com.app.okflip.Bean;

/** Row of the downline members list: a member row with the leg it stands on. */
public class BeanViewDownline extends BeanViewDirect {
    private String position;

    public String getPosition() {
        return position;
    }
}
