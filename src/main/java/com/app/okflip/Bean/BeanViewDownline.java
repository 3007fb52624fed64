package com.app.okflip.Bean;

/** Row of the downline members list. */
public class BeanViewDownline {
    private String memberID;
    private String memberName;
    private String doj;
    private String doa;
    private String sponsorID;
    private String sponsorName;
    private String memberStatus;
    private String packageName;
    private String position;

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

    public String getPosition() {
        return position;
    }
}
