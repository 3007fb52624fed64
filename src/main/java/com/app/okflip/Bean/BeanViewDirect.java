/*
 * Holds a member's ID, name, doj, doa, sponsor ID and name, status and package as Strings, with
 * getters only.
 */
package com.app.okflip.Bean;

/** Row of the direct members list. */
public class BeanViewDirect {
    /**
     * BeanViewDownline extends this class and reaches these private fields only through the
     * getters, so renaming one changes downline rows as well.
     */
    private String memberID;
    private String memberName;
    private String doj;
    private String doa;
    private String sponsorID;
    private String sponsorName;
    private String memberStatus;
    private String packageName;

    public String getMemberID() {
        return memberID;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getDoj() {
        return doj;
    }

    public String getDoa() {
        return doa;
    }

    public String getSponsorID() {
        return sponsorID;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getMemberStatus() {
        return memberStatus;
    }

    public String getPackageName() {
        return packageName;
    }
}
