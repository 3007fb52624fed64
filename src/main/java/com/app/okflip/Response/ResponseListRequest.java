package com.app.okflip.Response;

import com.app.okflip.Bean.BeanListRequest;

/** Response carrying the order request list. */
public class ResponseListRequest extends ResponseList<BeanListRequest> {
}
