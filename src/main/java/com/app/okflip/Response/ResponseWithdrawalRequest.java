package com.app.okflip.Response;

/** Response of a withdrawal request. */
public class ResponseWithdrawalRequest {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
