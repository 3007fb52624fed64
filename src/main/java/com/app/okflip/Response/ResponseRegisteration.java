package com.app.okflip.Response;

/** Response of a member registration. */
public class ResponseRegisteration extends ResponseResult {
}
