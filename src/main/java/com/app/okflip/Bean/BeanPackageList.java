package com.app.okflip.Bean;

/** Package entry of the package list. */
public class BeanPackageList {
    private String packageID;
    private String packagename;

    public String getPackageID() {
        return packageID;
    }

    public String getPackagename() {
        return packagename;
    }
}
