// Stand-in for Unity Ads' com.unity3d.ads.UnityAds (the Unity Ads SDK is not on this build's classpath).
// It reaches no network: no placement is ever ready.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Unity Ads entry point whose placements never become ready, so no ad is ever shown.
 */
public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static String gameId;

    public static void initialize(Context context, String gameId) {
        UnityAds.gameId = gameId;
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    /**
     * Nothing is ever ready, so a show only tells the listeners why it failed.
     */
    public static void show(Activity activity, String placementId) {
        UnityAdsError error = gameId == null ? UnityAdsError.NOT_INITIALIZED : UnityAdsError.SHOW_ERROR;
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsError(error, "Placement " + placementId + " is not ready");
        }
    }
}
