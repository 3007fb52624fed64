package com.app.okflip.Response;

import com.app.okflip.Bean.BeanCityList;

/** Response carrying the city list. */
public class ResponseCityList extends ResponseList<BeanCityList> {
}
