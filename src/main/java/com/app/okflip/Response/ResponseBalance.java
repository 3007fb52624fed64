package com.app.okflip.Response;

/** Response carrying a wallet balance. */
public class ResponseBalance {
    private int status;
    private String message;
    private String balance;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getBalance() {
        return balance;
    }
}
