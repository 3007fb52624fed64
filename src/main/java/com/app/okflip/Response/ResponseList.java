package com.app.okflip.Response;

import java.util.List;

/** A list answer: status 200 with the rows in data, or another status with a message. */
public class ResponseList<T> {
    private int status;
    private String message;
    private List<T> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
