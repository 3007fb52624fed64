package com.app.okflip.Response;

/** Response of a member activation. */
public class ResponseActivation extends ResponseResult {
}
