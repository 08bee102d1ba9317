package com.dalvonia.slowreversefastblurvideo.Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.dashboard.AudioListActivity;
import com.dalvonia.slowreversefastblurvideo.dashboard.BoomerangActivity;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity;
import com.dalvonia.slowreversefastblurvideo.dashboard.EffectActivity;
import com.dalvonia.slowreversefastblurvideo.dashboard.SaveVideoActivity;
import com.dalvonia.slowreversefastblurvideo.service.VideoMotionClient;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;

import org.parceler.Parcels;

/**
 * Base of the app's screens: a double-tap lock, ads, audio focus, a progress dialog and the
 * intents that move between the jobs' screens.
 */
public class BaseActivity extends AppCompatActivity {

    // Request code of the system video picker; distinct from the subclasses' codes (2, 11, 12).
    private static final int PICK_VIDEO = 101;

    private boolean clickLocked = false;

    private Dialog progressDialog;

    // The job a picked video is for, kept while the system picker is open.
    private ChangeVideoMotionActivity.MotionType pickMotionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when unset, so a test can point the app at a content server on another port first.
        if (VideoMotionClient.baseUrl == null) {
            VideoMotionClient.baseUrl = getString(R.string.content_server_url);
        }
    }

    /**
     * True for the first tap, then false for 1000 ms, so a double tap runs an action once.
     */
    public boolean checkClickValidation() {
        if (clickLocked) {
            return false;
        }
        clickLocked = true;
        new Handler().postDelayed(() -> clickLocked = false, 1000);
        return true;
    }

    public void loadBanner(Activity activity, RelativeLayout banner) {
        if (StringUtils.REMOVE_AD) {
            return;
        }
        banner.addView(newAdView(activity, AdGlob.Banner, AdSize.BANNER, banner, null));
    }

    /**
     * Both views come from the creating-video dialog's layout, so either may be missing; the ad
     * needs the frame, and the linear layout around it is hidden with it when no ad comes.
     */
    public void loadNativeAd(FrameLayout nativeAdContainer, LinearLayout bannerContainer) {
        if (StringUtils.REMOVE_AD || nativeAdContainer == null) {
            return;
        }
        nativeAdContainer.addView(newAdView(this, AdGlob.Native_Advanced, AdSize.MEDIUM_RECTANGLE,
                nativeAdContainer, bannerContainer));
    }

    private AdView newAdView(Context context, String unitId, AdSize size, View container, View outer) {
        AdView adView = new AdView(context);
        adView.setAdUnitId(unitId);
        adView.setAdSize(size);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setVisible(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // An empty ad slot would leave a blank band on screen.
                setVisible(View.GONE);
            }

            private void setVisible(int visibility) {
                container.setVisibility(visibility);
                if (outer != null) {
                    outer.setVisibility(visibility);
                }
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    /**
     * Takes transient audio focus, which makes other apps' players pause while this screen plays.
     */
    public void stopOtherAppSong() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
    }

    public void showProgressView() {
        if (progressDialog == null) {
            progressDialog = new Dialog(this);
            progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            progressDialog.setContentView(new ProgressBar(this));
        }
        progressDialog.show();
    }

    public void hideProgressView() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the save screen for the result; EffectActivity reads its answer under ACTIVITY_MODE.
     */
    public void checkAndOpenSaveVideoScreen(String outputPath, String inputPath) {
        Intent intent = new Intent(this, SaveVideoActivity.class);
        intent.putExtra("save_video_path", outputPath);
        intent.putExtra("input_video_path", inputPath);
        startActivityForResult(intent, EffectActivity.ACTIVITY_MODE);
    }

    public void checkAndOpenEffectScreenFromBoomerang(String path) {
        Intent intent = new Intent(this, EffectActivity.class);
        intent.putExtra("create_video_path", Parcels.wrap(path));
        intent.putExtra("create_audio_path", Parcels.wrap(ChangeVideoMotionActivity.MotionType.BOOMERANG));
        startActivity(intent);
    }

    /**
     * The picker lists only tracks at least this many seconds long.
     */
    public void openMusicListScreen(int seconds) {
        Intent intent = new Intent(this, AudioListActivity.class);
        intent.putExtra("DURATION", seconds);
        startActivityForResult(intent, EffectActivity.SELECT_MUSIC);
    }

    /**
     * Deletes the working files (recordings, overlays) left in the app's data folder.
     */
    public void cleanAppDataDirectory() {
        File[] files = new File(Utils.getDataDirectoryPath(this)).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Boomerang records its own clip; every other job needs a video, asked from the system first
     * when none is given (onActivityResult then comes back here with its path).
     */
    public void checkAndOpenChangeVideoMotion(ChangeVideoMotionActivity.MotionType type, String path) {
        if (type == ChangeVideoMotionActivity.MotionType.BOOMERANG) {
            startActivity(new Intent(this, BoomerangActivity.class));
        } else if (path == null) {
            pickMotionType = type;
            Intent intent = new Intent(Intent.ACTION_PICK);
            // MediaStore's own list, so the answer is a row whose file path can be read.
            intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
            startActivityForResult(intent, PICK_VIDEO);
        } else {
            Intent intent = new Intent(this, ChangeVideoMotionActivity.class);
            intent.putExtra("video_path", path);
            intent.putExtra("motion_type", Parcels.wrap(type));
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = getVideoPath(data.getData());
            if (path != null) {
                checkAndOpenChangeVideoMotion(pickMotionType, path);
            }
        }
    }

    private String getVideoPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    public void shareVideoWIthShareIntent(String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(path.endsWith(".mp3") ? "audio/mpeg" : "video/mp4");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        startActivity(Intent.createChooser(intent, "Share via"));
    }
}
