package com.app.okflip.Response;

import com.app.okflip.Bean.BeanWithdrawListRequest;

/** Response carrying the withdrawal request list. */
public class ResponseWithdrawalRequestList extends ResponseList<BeanWithdrawListRequest> {
}
