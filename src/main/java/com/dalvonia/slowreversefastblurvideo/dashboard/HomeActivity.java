/*
 * Shows the home screen and routes each job card's tap, once checkClickValidation passes, to
 * checkAndOpenChangeVideoMotion with that card's MotionType. The Remove ads image builds a billing
 * client on each tap, connects it and then launches the purchase flow. Results come back through
 * onPurchasesUpdated, which either hides the ad views and sets the shared StringUtils.REMOVE_AD
 * flag or shows a toast. The drawer's open state decides what Back does.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity.MotionType;

import java.util.List;

/**
 * Home screen: one card per job, a drawer holding "My Creations", and the Remove ads purchase.
 */
public class HomeActivity extends BaseActivity implements PurchasesUpdatedListener {
    /** Play product id of the one-time Remove ads purchase. */
    public static final String REMOVE_AD_SKU = "remove_ads";

    /**
     * Used by the drawer entry, the menu button and onBackPressed.
     */
    @BindView(R.id.drawerlayout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.banner)
    public RelativeLayout banner;
    /**
     * This same view is the Remove ads button, and onPurchasesUpdated hides it once the purchase
     * matches.
     */
    @BindView(R.id.remove_ad)
    public ImageView gifViewImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must follow setContentView: the bound fields and @OnClick handlers are looked up in the
        // layout just set.
        ButterKnife.bind(this);
        // The drawer entry has no binding of its own.
        findViewById(R.id.tv_my_creations).setOnClickListener(v -> {
            // The drawer is shut before the next screen opens, so on return Back does not just
            // close it.
            drawerLayout.closeDrawer(GravityCompat.START, false);
            startActivity(new Intent(this, MyCreationsActivity.class));
        });
        loadBanner(this, banner);
    }

    @OnClick(R.id.cv_fast_video)
    public void onClickFastMotion() {
        // Each of the seven cards passes null as the second argument; only the MotionType differs.
        if (checkClickValidation()) checkAndOpenChangeVideoMotion(MotionType.FASTMOTION, null);
    }

    @OnClick(R.id.cv_slow_video)
    public void onClickSlowMotion() {
        if (checkClickValidation()) checkAndOpenChangeVideoMotion(MotionType.SLOWMOTION, null);
    }

    @OnClick(R.id.cv_blur_video)
    public void onClickBlurMotion() {
        if (checkClickValidation()) checkAndOpenChangeVideoMotion(MotionType.BLUR, null);
    }

    @OnClick(R.id.cv_video_reverse)
    public void onClickReverseMotion() {
        if (checkClickValidation()) checkAndOpenChangeVideoMotion(MotionType.REVERSE, null);
    }

    @OnClick(R.id.cv_video_boomerang)
    public void onClickBoomerang() {
        if (checkClickValidation()) checkAndOpenChangeVideoMotion(MotionType.BOOMERANG, null);
    }

    @OnClick(R.id.cv_video_to_audio)
    public void OnClickMp3Convert() {
        if (checkClickValidation()) checkAndOpenChangeVideoMotion(MotionType.Mp3CONVERT, null);
    }

    @OnClick(R.id.cv_video_cutter)
    public void OnClickVideoCutter() {
        if (checkClickValidation()) checkAndOpenChangeVideoMotion(MotionType.VIDEOCUTTER, null);
    }

    @OnClick(R.id.iv_menu)
    public void menuOnClick() {
        // Opened and closed without the slide, so its state changes at once: the slide only moves
        // while the window is drawn.
        drawerLayout.openDrawer(GravityCompat.START, false);
    }

    @OnClick(R.id.remove_ad)
    public void onClickRemoveAd() {
        if (!checkClickValidation()) return;
        // A new client is built on each tap, with this activity as its listener, so flow results
        // arrive in onPurchasesUpdated.
        BillingClient client = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();
        // The flow can start only once the client is connected; a failed setup is answered like an
        // unpaid purchase.
        client.startConnection(result -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                // The flow's outcome is delivered later to onPurchasesUpdated, not returned by
                // this call.
                client.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(REMOVE_AD_SKU).build());
            } else {
                // With null purchases, onPurchasesUpdated skips the loop and shows the toast; for
                // example, a BILLING_UNAVAILABLE setup ends there.
                onPurchasesUpdated(result, null);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // An OK code with a null or empty list still falls through to the toast.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // Other products in the list are ignored; the first one matching REMOVE_AD_SKU
                // ends the method.
                if (REMOVE_AD_SKU.equals(purchase.getSku())) {
                    StringUtils.REMOVE_AD = true;
                    gifViewImage.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                    // Returning here is what keeps the toast from showing after a successful
                    // purchase.
                    return;
                }
            }
        }
        Toast.makeText(this, "Purchase was not completed, ads stay on", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onBackPressed() {
        // The first Back closes an open drawer; only a second Back leaves this screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START, false);
        } else {
            // ExitActivity starts on top, and this activity is not finished here.
            startActivity(new Intent(this, ExitActivity.class));
        }
    }
}
