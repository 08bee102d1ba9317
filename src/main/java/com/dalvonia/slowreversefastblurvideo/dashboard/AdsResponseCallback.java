/*
 * Copies the ad unit IDs from a Retrofit ad-config response into the splash screen's fields and
 * into the static AdGlob fields that the rest of the app reads. The splash screen creates one
 * instance per onCreate and enqueues it, so this runs once, on the main thread, after the network
 * call ends.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import com.dalvonia.slowreversefastblurvideo.Utils.AdGlob;
import com.dalvonia.slowreversefastblurvideo.adsModels.Models;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsResponseCallback implements Callback<Models> {
    public final SplashScreenActivity activity;

    public AdsResponseCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<Models> call, Response<Models> response) {
        // An HTTP error status has no body; AdGlob is then left unchanged, as on failure.
        if (response.body() == null) {
            return;
        }

        // The list starts empty for each activity instance, so index 0 read below is this same
        // body. Only the first data entry's Google block is used.
        activity.adsModels.add(response.body());

        activity.bannerId = activity.adsModels.get(0).getData().get(0).getGoogle().getBanner();
        activity.interstitialId = activity.adsModels.get(0).getData().get(0).getGoogle().getInterstitial();
        activity.nativeId = activity.adsModels.get(0).getData().get(0).getGoogle().getNative();

        // Any missing ID is replaced with the placeholder "0a", so AdGlob never receives null from
        // this path.
        if (activity.bannerId == null) {
            activity.bannerId = "0a";
        }

        if (activity.interstitialId == null) {
            activity.interstitialId = "0a";
        }

        if (activity.nativeId == null) {
            activity.nativeId = "0a";
        }

        AdGlob.Banner = activity.bannerId;
        AdGlob.Interstitial = activity.interstitialId;
        AdGlob.Native_Advanced = activity.nativeId;

    }

    @Override
    public void onFailure(Call<Models> call, Throwable t) {

    }
}
