package com.app.okflip.Recharge.Response;

import com.app.okflip.Response.ResponseStatus;

/** Response of a recharge. */
public class ResponseRechargeSuccess extends ResponseStatus {
}
