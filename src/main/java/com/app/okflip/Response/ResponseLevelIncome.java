package com.app.okflip.Response;

import com.app.okflip.Bean.BeanLevelIncome;

/** Response carrying the level income list. */
public class ResponseLevelIncome extends ResponseList<BeanLevelIncome> {
}
