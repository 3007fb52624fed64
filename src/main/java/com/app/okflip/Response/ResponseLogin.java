/*
 * Models the login answer as Gson fills it: the inherited numeric status and message, plus one
 * member record under data whose fields are set by reflection from JSON keys of the same names.
 * The app only reads these values, as every field has a getter and none has a setter. The record
 * carries its own text status and message, separate from those of the whole answer.
 */
package com.app.okflip.Response;

/** Response of a login. */
public class ResponseLogin extends ResponseStatus {
    /**
     * Stays null when the JSON has no data key or a null one, since Gson leaves an absent field at
     * its default.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /** Logged-in member record. */
    public static class Data {
        /**
         * Gson matches each field to the JSON key with exactly the same name and case, so renaming
         * a field drops its value unless a SerializedName annotation keeps the old key; absent
         * keys leave the String fields null.
         */
        private String id;
        private String msrNo;
        private String memberID;
        private String memberName;
        private String email;
        /**
         * Dates such as this arrive and stay as text; nothing here parses them, so their format is
         * whatever the server sends.
         */
        private String dob;
        private String gender;
        private String loginID;
        /**
         * Fields are filled in declaration-independent order by key, so reordering them changes
         * nothing in parsing.
         */
        private String password;
        private String transactionPassword;
        private String mobile;
        private String address;
        private String countryID;
        private String stateID;
        private String cityID;
        private String memberType;
        private String registerSources;
        private String introMsrNo;
        private String parentMsrNo;
        private String leg;
        private String packageID;
        private String doj;
        private String doa;
        private String panNumber;
        /**
         * The primitive flags stay false when their key is absent or null, so a missing flag can't
         * be told apart from a false one.
         */
        private boolean isDelete;
        private boolean isActive;
        private String addDate;
        private String lastUpdate;
        private String menuIDStr;
        private String zip;
        private String serialNo;
        private boolean isPlacment;
        private boolean isBlock;
        private String mainID;
        private boolean isSend;
        private String roiid;
        private String roiArchieveDate;
        private String rewardID;
        private String rewardArchiveDate;
        /**
         * The record's own text status and message, apart from the inherited numeric status and
         * message of the whole answer; code must read them from the right level.
         */
        private String status;
        private String message;

        public String getId() {
            return id;
        }

        public String getMsrNo() {
            return msrNo;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getEmail() {
            return email;
        }

        public String getDob() {
            return dob;
        }

        public String getGender() {
            return gender;
        }

        public String getLoginID() {
            return loginID;
        }

        public String getPassword() {
            return password;
        }

        public String getTransactionPassword() {
            return transactionPassword;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getCountryID() {
            return countryID;
        }

        public String getStateID() {
            return stateID;
        }

        public String getCityID() {
            return cityID;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getRegisterSources() {
            return registerSources;
        }

        public String getIntroMsrNo() {
            return introMsrNo;
        }

        public String getParentMsrNo() {
            return parentMsrNo;
        }

        public String getLeg() {
            return leg;
        }

        public String getPackageID() {
            return packageID;
        }

        public String getDoj() {
            return doj;
        }

        public String getDoa() {
            return doa;
        }

        public String getPanNumber() {
            return panNumber;
        }

        /**
         * The boolean getters double the is prefix; Gson reads fields, not getters, so these can
         * be renamed without affecting parsing.
         */
        public boolean isIsDelete() {
            return isDelete;
        }

        public boolean isIsActive() {
            return isActive;
        }

        public String getAddDate() {
            return addDate;
        }

        public String getLastUpdate() {
            return lastUpdate;
        }

        public String getMenuIDStr() {
            return menuIDStr;
        }

        public String getZip() {
            return zip;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public boolean isIsPlacment() {
            return isPlacment;
        }

        public boolean isIsBlock() {
            return isBlock;
        }

        public String getMainID() {
            return mainID;
        }

        public boolean isIsSend() {
            return isSend;
        }

        public String getRoiid() {
            return roiid;
        }

        public String getRoiArchieveDate() {
            return roiArchieveDate;
        }

        public String getRewardID() {
            return rewardID;
        }

        public String getRewardArchiveDate() {
            return rewardArchiveDate;
        }

        /**
         * Returns the record's text status, not the int from ResponseStatus.getStatus on the
         * enclosing answer.
         */
        public String getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
