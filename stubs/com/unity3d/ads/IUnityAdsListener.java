// Stand-in for Unity Ads' com.unity3d.ads.IUnityAdsListener (the Unity Ads SDK is not on this build's
// classpath).
package com.unity3d.ads;

/**
 * Events of Unity Ads placements, reported to every listener added through UnityAds.addListener.
 */
public interface IUnityAdsListener {
    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
