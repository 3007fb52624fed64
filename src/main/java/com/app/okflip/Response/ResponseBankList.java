package com.app.okflip.Response;

import com.app.okflip.Bean.BeanBankList;

/** Response carrying the bank list. */
public class ResponseBankList extends ResponseList<BeanBankList> {
}
