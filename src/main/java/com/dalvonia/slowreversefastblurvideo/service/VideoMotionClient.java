package com.dalvonia.slowreversefastblurvideo.service;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client of the content server (stickers and frames).
 */
public class VideoMotionClient {
    // Set by BaseActivity.onCreate from R.string.content_server_url when still null.
    public static String baseUrl;

    /**
     * retry: retry a request whose connection failed. Frames are fetched only once per screen, so
     * they retry; stickers are asked again on every scroll to the end, so they need not.
     * followRedirects: follow a redirecting reply; the content server answers directly.
     */
    public static Retrofit getClient(boolean retry, boolean followRedirects) {
        OkHttpClient client = new OkHttpClient.Builder()
                .retryOnConnectionFailure(retry)
                .followRedirects(followRedirects)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // The callbacks update views; Retrofit picks the main thread only when it sees Dalvik.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
