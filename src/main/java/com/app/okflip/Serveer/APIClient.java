package com.app.okflip.Serveer;

import android.os.Handler;
import android.os.Looper;

import okhttp3.FormBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the backend API and the form bodies that every call posts.
 */
public class APIClient {
    /**
     * The backend's base URL is a setting: the system property "okflip.api.url", read on every
     * call, else the API on this machine.
     */
    public static final String BASE_URL_PROPERTY = "okflip.api.url";
    private static final String DEFAULT_BASE_URL = "http://localhost:8080/";

    public static Retrofit getClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks run on the main thread, where the screens touch their views.
                .callbackExecutor(mainHandler::post)
                .build();
    }

    /**
     * Pairs names[i] with values[i], in order, into a form body.
     */
    public static FormBody.Builder createBuilder(String[] names, String[] values) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < names.length; i++) {
            builder.add(names[i], values[i]);
        }
        return builder;
    }
}
