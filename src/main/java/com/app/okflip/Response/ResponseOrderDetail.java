package com.app.okflip.Response;

import com.app.okflip.Bean.BeanListOrderRequest;

/** Response carrying the order detail. */
public class ResponseOrderDetail extends ResponseList<BeanListOrderRequest> {
}
