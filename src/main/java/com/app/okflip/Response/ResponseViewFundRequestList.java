package com.app.okflip.Response;

import com.app.okflip.Bean.BeanViewFundRequestList;

/** Response carrying the fund request list. */
public class ResponseViewFundRequestList extends ResponseList<BeanViewFundRequestList> {
}
