package com.app.okflip.Response;

import com.app.okflip.Bean.BeanStateList;

/** Response carrying the state list. */
public class ResponseStateList extends ResponseList<BeanStateList> {
}
