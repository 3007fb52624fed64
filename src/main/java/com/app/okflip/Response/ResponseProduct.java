package com.app.okflip.Response;

import com.app.okflip.Bean.BeanProductList;

/** Response carrying the activation product list. */
public class ResponseProduct extends ResponseList<BeanProductList> {
}
