/*
 * Holds a single contact name, exposed read-only through getName.
 */
package com.app.okflip.Recharge.Model;

/** Contact name entry. */
public class beancontact {
    private String name;

    public String getName() {
        return name;
    }
}
