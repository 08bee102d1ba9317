/*
 * Receives the outcome of a VideoHandle editor run for an EffectActivity and updates that
 * activity's state and UI. onSuccess sets the created flag, dismisses the dialog and clears the
 * command arguments and selected bitmaps. It then posts work to the UI thread that empties the
 * sticker and frame lists and, unless activity mode is set, opens the save screen and resets the
 * created flag. onFailure resets both flags and shows a toast. onProgress sets the creating flag
 * and forwards a scaled progress value.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import VideoHandle.OnEditorListener;

import android.util.Log;
import android.widget.Toast;

public class CreateVideoListener implements OnEditorListener {

    public final EffectActivity effectActivity;

    public CreateVideoListener(EffectActivity effectActivity) {
        this.effectActivity = effectActivity;
    }


    @Override
    public void onSuccess() {
        // The flag is set before the runnable is posted, so the check inside run() sees true; the
        // same runnable resets it after opening the save screen.
        EffectActivity.setVideoCreate(effectActivity, true);
        effectActivity.dismissCreatingDialog();
        effectActivity.commandArgs.clear();
        effectActivity.bitmapSelected.clear();

        effectActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The lists back the sticker and frame panels, so they change on the UI thread,
                // and their adapters are told.
                effectActivity.stickerList.clear();
                effectActivity.frameList.clear();
                effectActivity.stickerAdapter.notifyDataSetChanged();
                effectActivity.filterAdapter.notifyDataSetChanged();

                // When activity mode is set, the save screen is skipped and the created flag stays
                // true.
                if (EffectActivity.getActivityMode(effectActivity)) return;

                if (EffectActivity.getVideoCreate(effectActivity)) {
                    effectActivity.checkAndOpenSaveVideoScreen(effectActivity.outputVideoPath, effectActivity.videoPath);
                    EffectActivity.setVideoCreate(effectActivity, false);
                }

            }
        });
    }

    @Override
    public void onFailure() {
        effectActivity.dismissCreatingDialog();
        effectActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                EffectActivity.setVideoCreate(effectActivity, false);
                EffectActivity.setActivityMode(effectActivity, false);
                Toast.makeText(effectActivity.getApplicationContext(), "Video creating failed", Toast.LENGTH_LONG).show();
            }
        });
        // This clear runs on the calling thread, so it may finish before the posted toast runnable
        // does.
        effectActivity.commandArgs.clear();
    }


    @Override
    public void onProgress(float progress) {
        EffectActivity.setVideoCreating(effectActivity, true);
        // Progress is multiplied by 100000, and only values under 100 reach the view. For example,
        // 0.0005 gives 50, which is shown, while 0.001 gives 100, which is not.
        float p = progress * 100000;
        if (p < 100)
            effectActivity.progressView.setValue(p);
        Log.d("FFMPEG_PROGRESS: ", "=======PROGRESS======== " + p);
    }

}
