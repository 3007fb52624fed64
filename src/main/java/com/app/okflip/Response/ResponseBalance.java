package com.app.okflip.Response;

/** Response carrying a wallet balance. */
public class ResponseBalance extends ResponseStatus {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
