/*
 * Carries the member's ID card details in a nested Data object, alongside the status fields
 * inherited from ResponseStatus.
 */
package com.app.okflip.Response;

/** Response carrying the member ID card. */
public class ResponseIDCard extends ResponseStatus {
    private Data data;

    public Data getData() {
        return data;
    }

    /** ID card details. */
    public static class Data {
        /**
         * Four plain strings, each read through its own getter. This class declares no setters.
         */
        private String memberName;
        private String memberID;
        private String mobile;
        private String address;

        public String getMemberName() {
            return memberName;
        }

        public String getMemberID() {
            return memberID;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }
    }
}
