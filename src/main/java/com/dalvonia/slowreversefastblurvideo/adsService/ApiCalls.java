package com.dalvonia.slowreversefastblurvideo.adsService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the ad-config server.
 */
public class ApiCalls {
    // baseUrl must end with "/" for Retrofit to accept it.
    public static Retrofit getPostService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
