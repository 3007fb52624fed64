package com.app.okflip.Response;

import com.app.okflip.Bean.BeanViewCash;

/** Response carrying the cash account statement. */
public class ResponseCashAccount extends ResponseList<BeanViewCash> {
}
