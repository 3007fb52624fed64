package com.app.okflip.Response;

import com.app.okflip.Bean.BeanListBinaryIncome;

/** Response carrying the binary income list. */
public class ResponseBinaryIncome extends ResponseList<BeanListBinaryIncome> {
}
