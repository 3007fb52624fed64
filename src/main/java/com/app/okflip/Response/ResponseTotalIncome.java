package com.app.okflip.Response;

import com.app.okflip.Bean.BeanTotalIncome;

/** Response carrying the total income summary. */
public class ResponseTotalIncome extends ResponseList<BeanTotalIncome> {
}
