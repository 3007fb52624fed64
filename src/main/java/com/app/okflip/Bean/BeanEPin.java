/*
 * Holds who a pin was made for and who used it, along with its number, serial, package, status and
 * generation date, all as text. The fields have getters but no setters or constructor, so only
 * reflection can fill them, and an unfilled field reads null.
 */
package com.app.okflip.Bean;

/** Row of the e-pin list. */
public class BeanEPin {
    private String forMemberID;
    private String forMemberName;
    private String memberType;
    private String pinNumber;
    private String serialNumber;
    private String packageName;
    private String pinStatus;
    private String generateDate;
    /**
     * This and usebyMemberName form the using-member pair, next to the forMember pair.
     */
    private String usebyMemberID;
    private String usebyMemberName;

    public String getForMemberID() {
        return forMemberID;
    }

    public String getForMemberName() {
        return forMemberName;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getPinNumber() {
        return pinNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPinStatus() {
        return pinStatus;
    }

    public String getGenerateDate() {
        return generateDate;
    }

    public String getUsebyMemberID() {
        return usebyMemberID;
    }

    public String getUsebyMemberName() {
        return usebyMemberName;
    }
}
