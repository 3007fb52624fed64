/*
 * Models the profile answer: the inherited numeric status and message, and one profile record
 * under data that Gson fills from JSON keys matching the field names exactly; every value,
 * numeric-looking ones included, is kept as text.
 */
package com.app.okflip.Response;

/** Response carrying the member profile. */
public class ResponseProfileDetail extends ResponseStatus {
    /**
     * Stays null when the JSON carries no data key or a null one.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /** Profile details. */
    public static class Data {
        private String name;
        private String mobile;
        private String email;
        private String password;
        private String nomineeName;
        private String relation;
        private String nomineeDOB;
        /**
         * Kept as a String, so a JSON number here is read as its text and an absent key leaves
         * null.
         */
        private String nomineeAge;
        private String accountNo;
        private String ifsc;
        private String branch;
        private String address;
        private String pinCode;
        private String bankID;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getPassword() {
            return password;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        public String getRelation() {
            return relation;
        }

        public String getNomineeDOB() {
            return nomineeDOB;
        }

        public String getNomineeAge() {
            return nomineeAge;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public String getIfsc() {
            return ifsc;
        }

        public String getBranch() {
            return branch;
        }

        public String getAddress() {
            return address;
        }

        public String getPinCode() {
            return pinCode;
        }

        public String getBankID() {
            return bankID;
        }
    }
}
