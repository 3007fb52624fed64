package com.app.okflip.Response;

import com.app.okflip.Bean.BeanViewDirect;

/** Response carrying the direct members list. */
public class ResponseViewDirect extends ResponseList<BeanViewDirect> {
}
