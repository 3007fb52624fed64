package com.app.okflip.Recharge.Response;

import com.app.okflip.Recharge.Bean.BeanOperatorDTH;
import com.app.okflip.Response.ResponseList;

/** Response carrying the DTH operator list. */
public class ResponseIOperatorDTH extends ResponseList<BeanOperatorDTH> {
}
