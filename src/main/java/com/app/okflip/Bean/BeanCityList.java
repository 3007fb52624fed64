package com.app.okflip.Bean;

/** City entry of the city list. */
public class BeanCityList {
    private String cityID;
    private String cityName;

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }
}
