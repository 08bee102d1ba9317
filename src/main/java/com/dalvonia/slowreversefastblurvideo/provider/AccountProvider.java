package com.dalvonia.slowreversefastblurvideo.provider;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;

/**
 * The user's flags, one shared instance: ads removed (stored in SharedPreferences) and whether
 * the splash's Unity ad has been shown.
 */
public class AccountProvider {
    private static AccountProvider sharedInstance;

    private final Context context;
    private final SharedPreferences preferences;
    // Kept for this process only: stored, it would stop a later launch's Unity ad from leading home.
    private boolean unityAdsIsShow = false;

    private AccountProvider(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /**
     * A new application gets a new instance, which loads the stored remove-ad flag into
     * StringUtils.REMOVE_AD so a purchase outlives the process.
     */
    public static AccountProvider sharedClass(Context context) {
        Context application = context.getApplicationContext();
        if (sharedInstance == null || sharedInstance.context != application) {
            sharedInstance = new AccountProvider(application);
            StringUtils.REMOVE_AD = sharedInstance.getRemoveAd();
        }
        return sharedInstance;
    }

    public boolean getUnityAdsIsShow() {
        return unityAdsIsShow;
    }

    public void setUnityAdsIsShow(boolean show) {
        unityAdsIsShow = show;
    }

    public boolean getRemoveAd() {
        return preferences.getBoolean("remove_ad", false);
    }

    public void setRemoveAd(boolean removeAd) {
        preferences.edit().putBoolean("remove_ad", removeAd).apply();
    }
}
