package com.app.okflip.Response;

/** Response of a ticket status change. */
public class ResponseCloseTicket extends ResponseResult {
}
