package com.app.okflip.Recharge.Response;

/** Response of a recharge. */
public class ResponseRechargeSuccess {
    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
