package com.app.okflip.Response;

import com.app.okflip.Bean.BeanViewDownline;

/** Response carrying the downline members list. */
public class ResponseViewDownline extends ResponseList<BeanViewDownline> {
}
