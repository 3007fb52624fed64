package com.app.okflip.Response;

import com.app.okflip.Bean.BeanTopupAccount;

/** Response carrying the top-up account statement. */
public class ResponseTopUpAccount extends ResponseList<BeanTopupAccount> {
}
