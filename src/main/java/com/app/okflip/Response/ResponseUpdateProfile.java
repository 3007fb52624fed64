package com.app.okflip.Response;

/** Response of a profile update. */
public class ResponseUpdateProfile {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
