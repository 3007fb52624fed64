package com.app.okflip.Response;

import com.app.okflip.Bean.BeanRepurchaseIncome;

/** Response carrying the repurchase income list. */
public class ResponseRepurchaseIncome extends ResponseList<BeanRepurchaseIncome> {
}
