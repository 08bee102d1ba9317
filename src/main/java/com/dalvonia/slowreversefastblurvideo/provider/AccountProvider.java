package com.dalvonia.slowreversefastblurvideo.provider;

import android.content.Context;

/**
 * The user's flags, one shared instance: whether the splash's Unity ad has been shown.
 */
public class AccountProvider {
    private static AccountProvider sharedInstance;

    // Kept for this process only: stored, it would stop a later launch's Unity ad from leading home.
    private boolean unityAdsIsShow = false;

    public static AccountProvider sharedClass(Context context) {
        if (sharedInstance == null) {
            sharedInstance = new AccountProvider();
        }
        return sharedInstance;
    }

    public boolean getUnityAdsIsShow() {
        return unityAdsIsShow;
    }

    public void setUnityAdsIsShow(boolean show) {
        unityAdsIsShow = show;
    }
}
