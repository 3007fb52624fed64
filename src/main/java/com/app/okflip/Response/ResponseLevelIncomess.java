package com.app.okflip.Response;

import com.app.okflip.Bean.BeanLevelIncomess;

/** Response carrying the levels income list. */
public class ResponseLevelIncomess extends ResponseList<BeanLevelIncomess> {
}
