/*
 * Pairs a display name with an int drawable resource id. Both are fixed at construction and read
 * through getters.
 */
package com.app.okflip.Recharge.Model;

/** Named tile with a drawable. */
public class model {
    private String name;
    private int img;

    public model(String name, int img) {
        this.name = name;
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
