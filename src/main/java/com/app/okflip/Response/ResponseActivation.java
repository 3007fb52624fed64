package com.app.okflip.Response;

/** Response of a member activation. */
public class ResponseActivation {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
