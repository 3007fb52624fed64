package com.app.okflip.Response;

/** Response of a member registration. */
public class ResponseRegisteration {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
