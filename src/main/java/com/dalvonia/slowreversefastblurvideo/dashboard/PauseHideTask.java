/*
 * A Runnable posted by VideoPlayActivity one second after playback resumes; it hides the pause
 * icon that was shown for that tap.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;

public class PauseHideTask implements Runnable {
    public final VideoPlayActivity activity;

    public PauseHideTask(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.pauseBtn.setVisibility(View.GONE);
    }
}
