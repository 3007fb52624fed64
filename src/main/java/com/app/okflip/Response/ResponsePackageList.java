package com.app.okflip.Response;

import com.app.okflip.Bean.BeanPackageList;

/** Response carrying the package list. */
public class ResponsePackageList extends ResponseList<BeanPackageList> {
}
