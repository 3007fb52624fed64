package com.app.okflip.Response;

import java.util.List;

/** A list answer: status 200 with the rows in data, or another status with a message. */
public class ResponseList<T> extends ResponseStatus {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
