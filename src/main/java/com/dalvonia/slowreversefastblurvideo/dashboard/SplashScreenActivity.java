/*
 * A splash screen that starts several jobs at the same time, waits four seconds, then either shows
 * one full-screen ad or goes straight to HomeActivity. It enqueues a Retrofit call whose
 * AdsResponseCallback fills the ad IDs here and in AdGlob, and it stores a Firebase Realtime
 * Database value in AdGlob.checkAd. It also preloads an AdMob interstitial and registers a Unity
 * Ads listener. Each ad path ends in navigateToHome, either from the Unity finish event or from
 * the AdMob dismiss or show-failure callback. That call finishes the splash, and onDestroy then
 * drops pending handler posts and the Unity listener.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.AdGlob;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.adsModels.Models;
import com.dalvonia.slowreversefastblurvideo.adsService.ApiCalls;
import com.dalvonia.slowreversefastblurvideo.adsService.Service;
import com.dalvonia.slowreversefastblurvideo.provider.AccountProvider;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public class SplashScreenActivity extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Every delayed step is posted on this one Handler, so the single removeCallbacksAndMessages
     * call in onDestroy cancels all of them.
     */
    public Handler handler = new Handler();
    /**
     * Static and reassigned on each onCreate; the Unity finish listener reads it to decide whether
     * to navigate.
     */
    public static AccountProvider accountProvider;

    private DatabaseReference mDatabase;
    private IUnityAdsListener unityAdsListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);

        try {

            // Asynchronous: onCreate carries on at once, and the IDs arrive later through
            // AdsResponseCallback.
            Retrofit retrofit = ApiCalls.getPostService(adsBaseUrl);
            Service service = retrofit.create(Service.class);
            Call<Models> call = service.getAdsDataList();
            call.enqueue(new AdsResponseCallback(this));
        } catch (Exception e) {
            Toast.makeText(this, "Successful", Toast.LENGTH_SHORT).show();
        }

        accountProvider = AccountProvider.sharedClass(SplashScreenActivity.this);


        mDatabase = FirebaseDatabase.getInstance().getReference();
        // When the read succeeds, the value is stored as text; a missing key gives a null value,
        // which String.valueOf turns into the string "null".
        mDatabase.child("HomeScreeAds").get().addOnCompleteListener(new OnCompleteListener<DataSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DataSnapshot> task) {
                if (!task.isSuccessful()) {
                    Log.e("firebase", "Error getting data", task.getException());
                }
                else {
                    AdGlob.checkAd = String.valueOf(task.getResult().getValue());
                    Log.d("firebase", String.valueOf(task.getResult().getValue()));
                }
            }
        });

        // This load uses AdGlob.Interstitial as it stands at this moment, which can be before the
        // Retrofit response has set it. displayInterstitialAd loads again with whatever value is
        // current when no ad is ready.
        loadInterstitialAds();

        UnityAds.addListener(unityAdsListener = new IUnityAdsListener() {
            @Override
            public void onUnityAdsReady(String s) {
            }

            @Override
            public void onUnityAdsStart(String s) {
            }

            @Override
            public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                // The flag is set before navigating, so while it stays true, later finish events
                // do not open HomeActivity again.
                if (accountProvider.getUnityAdsIsShow() == false) {
                    accountProvider.setUnityAdsIsShow(true);
                    navigateToHome();
                }
            }

            @Override
            public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            }
        });
        // Must run before displayInterstitialAd asks UnityAds.isReady for the surfacing placement.
        UnityAds.initialize(this, getString(R.string.unityGameID));

        // After 4000 ms the ad choice is made. With REMOVE_AD set, no ad is shown and home opens
        // directly.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (StringUtils.REMOVE_AD) {
                    navigateToHome();
                } else {
                    displayInterstitialAd();
                }
            }
        }, 4000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once backed out of or gone home, the splash's pending steps open no screen and show no
        // ad, and Unity Ads no longer holds it.
        handler.removeCallbacksAndMessages(null);
        UnityAds.removeListener(unityAdsListener);
    }

    /**
     * Static accessors give the anonymous callbacks a single way to read and clear
     * mInterstitialAd; the setter returns the value it was given.
     */
    public static InterstitialAd getInterstitialAd(SplashScreenActivity activity) {
        return activity.mInterstitialAd;
    }

    public static InterstitialAd setInterstitialAd(SplashScreenActivity activity,
                                                   InterstitialAd mInterstitialAd) {
        activity.mInterstitialAd = mInterstitialAd;
        return mInterstitialAd;
    }

    /**
     * Tries in order: a ready Unity placement, then an already loaded AdMob interstitial, then a
     * fresh load with a second 4000 ms wait. After that wait the ad is shown if it loaded, or else
     * home opens. In the worst case home opens about 8 seconds after onCreate. When an ad is
     * shown, its own callback calls navigateToHome.
     */
    public void displayInterstitialAd() {
        if (UnityAds.isReady(getString(R.string.surfacingId))) {
            UnityAds.show(this, getString(R.string.surfacingId));
        } else if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            loadInterstitialAds();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (getInterstitialAd(SplashScreenActivity.this) != null) {
                        getInterstitialAd(SplashScreenActivity.this).show(SplashScreenActivity.this);
                    } else {
                        navigateToHome();
                    }
                }
            }, 4000);
        }

    }

    /**
     * finish removes the splash from the back stack, so pressing back in HomeActivity does not
     * return here.
     */
    public void navigateToHome() {
        Intent homeIntent = new Intent(this, HomeActivity.class);
        startActivity(homeIntent);
        finish();
    }

    /**
     * On success it keeps the ad and attaches dismiss and failure callbacks that both clear it and
     * open home. On load failure it clears the field, so the retry in displayInterstitialAd sees
     * null and navigates instead.
     */
    public void loadInterstitialAds() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,
                AdGlob.Interstitial, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                        Log.i("----ADMOB loaded", "the ad ....onAdLoaded");
                        getInterstitialAd(SplashScreenActivity.this).setFullScreenContentCallback(new FullScreenContentCallback() {
                            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("----ADMOB loaded", "The ad ...was dismissed.");
                                navigateToHome();
                                // An AdMob InterstitialAd can be shown only once, so the used
                                // instance is dropped.
                                setInterstitialAd(SplashScreenActivity.this, null);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.d("----ADMOB loaded", "The ad... failed to show.");
                                setInterstitialAd(SplashScreenActivity.this, null);
                                navigateToHome();
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        Log.i("----ADMOB loaded", loadAdError.getMessage());
                        Log.d("----ADMOB loaded", "the ad ... error fail to load ");

                        // Keeps mInterstitialAd null, so displayInterstitialAd's fallback branches
                        // take the non-ad path.
                        setInterstitialAd(SplashScreenActivity.this, null);
                    }
                });


    }



    /**
     * Written only by AdsResponseCallback; each holds either the server value or "0a".
     */
    public   String bannerId;
    public   String interstitialId;
    public   String nativeId;

    public String adsBaseUrl = "https://ads.example/api/ads/";

    /**
     * Filled by AdsResponseCallback, which reads back the element at index 0.
     */
    public List<Models> adsModels = new ArrayList<>();

}
