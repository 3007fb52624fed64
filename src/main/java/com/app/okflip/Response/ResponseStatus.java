package com.app.okflip.Response;

/** An answer whose status is numeric: 200 on success, another status with a message else. */
public class ResponseStatus {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
