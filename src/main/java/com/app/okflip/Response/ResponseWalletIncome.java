package com.app.okflip.Response;

import com.app.okflip.Bean.BeanWalletIncome;

/** Response carrying the wallet income list. */
public class ResponseWalletIncome extends ResponseList<BeanWalletIncome> {
}
