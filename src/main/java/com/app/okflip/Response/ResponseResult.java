package com.app.okflip.Response;

/** An answer whose status is text: "1" on success, another status with a message else. */
public class ResponseResult {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
