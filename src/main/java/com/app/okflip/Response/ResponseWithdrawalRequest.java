package com.app.okflip.Response;

/** Response of a withdrawal request. */
public class ResponseWithdrawalRequest extends ResponseResult {
}
