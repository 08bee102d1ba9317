// Stands in for GPUVideo's GPUCameraRecorder: GPUVideo is not served, and there is no camera
// here, so a recording is made with ffmpeg's test pattern for as long as the camera ran.
package com.daasuu.gpuv.camerarecorder;

import VideoHandle.FFmpegCmd;
import VideoHandle.OnEditorListener;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;

/**
 * A camera that records between start and stop. The clip is a real MP4 at the camera size, as
 * long as the recording (at least half a second). This camera has no focus or flash to change.
 */
public class GPUCameraRecorder {
    private final CameraRecordListener listener;
    private final int width;
    private final int height;
    private final boolean flashSupport;
    private String path;
    private long startedAtMs;
    private boolean recording;

    GPUCameraRecorder(CameraRecordListener listener, int width, int height, boolean flashSupport) {
        this.listener = listener;
        this.width = width;
        this.height = height;
        this.flashSupport = flashSupport;
    }

    /**
     * Ignored while recording, so a second start keeps the first clip and its start time.
     */
    public void start(String path) {
        if (recording) {
            return;
        }
        recording = true;
        this.path = path;
        startedAtMs = SystemClock.elapsedRealtime();
        listener.onRecordStart();
    }

    /**
     * Writes the clip on a background thread, then reports it complete and ready, or the error.
     */
    public void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        double seconds = Math.max(0.5, (SystemClock.elapsedRealtime() - startedAtMs) / 1000.0);
        FFmpegCmd.exec(new String[]{"ffmpeg", "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=30",
                "-t", String.valueOf(seconds), "-pix_fmt", "yuv420p", "-preset", "ultrafast", path}, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                listener.onRecordComplete();
                listener.onVideoFileReady();
            }

            @Override
            public void onFailure() {
                listener.onError(new IOException("Could not write the recording to " + path));
            }

            @Override
            public void onProgress(float progress) {
                // Only called with a duration, and none is given.
            }
        });
    }

    /**
     * The camera thread ends after release returns, so its end is reported on a later turn of the
     * main loop. BoomerangActivity relies on this: it marks a lens switch only after releasing.
     */
    public void release() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCameraThreadFinish();
            }
        });
    }

    public void changeAutoFocus() {
    }

    public void changeManualFocusPoint(float x, float y, int width, int height) {
    }

    public void switchFlashMode() {
    }

    public boolean isFlashSupport() {
        return flashSupport;
    }
}
