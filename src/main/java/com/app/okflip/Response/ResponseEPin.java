package com.app.okflip.Response;

import com.app.okflip.Bean.BeanEPin;

/** Response carrying the e-pin list. */
public class ResponseEPin extends ResponseList<BeanEPin> {
}
