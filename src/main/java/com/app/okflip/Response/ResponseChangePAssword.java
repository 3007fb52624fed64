package com.app.okflip.Response;

/** Response of a password change. */
public class ResponseChangePAssword {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
