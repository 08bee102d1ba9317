package com.dalvonia.slowreversefastblurvideo.adsModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The served ad config: {"data":[{"google":{"banner":..,"interstitial":..,"native":..}}]}.
 */
public class Models {
    public List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        public Google google;

        public Google getGoogle() {
            return google;
        }
    }

    /**
     * AdMob unit ids; any of them may be missing (null).
     */
    public static class Google {
        public String banner;
        public String interstitial;
        // "native" is a Java keyword, so the field takes another name.
        @SerializedName("native")
        public String nativeId;

        public String getBanner() {
            return banner;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public String getNative() {
            return nativeId;
        }
    }
}
