package com.app.okflip.Response;

import com.app.okflip.Bean.BeanProduct;

/** Response carrying the home product list. */
public class ResponseProducts extends ResponseList<BeanProduct> {
}
