package com.app.okflip.Response;

/** Response of a ticket status change. */
public class ResponseCloseTicket {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
