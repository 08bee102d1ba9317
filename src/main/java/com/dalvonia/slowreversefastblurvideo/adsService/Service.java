package com.dalvonia.slowreversefastblurvideo.adsService;

import com.dalvonia.slowreversefastblurvideo.adsModels.Models;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The ad-config server's API.
 */
public interface Service {
    // Relative, so it is resolved under the base URL's path.
    @GET("ads.json")
    Call<Models> getAdsDataList();
}
