package com.app.okflip.Response;

/** Response of a password change. */
public class ResponseChangePAssword extends ResponseStatus {
}
