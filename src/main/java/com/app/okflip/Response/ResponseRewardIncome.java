package com.app.okflip.Response;

import com.app.okflip.Bean.BeanRewardIncome;

/** Response carrying the reward income list. */
public class ResponseRewardIncome extends ResponseList<BeanRewardIncome> {
}
