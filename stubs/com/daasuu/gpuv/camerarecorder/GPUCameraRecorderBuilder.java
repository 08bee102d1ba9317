// Stands in for GPUVideo's GPUCameraRecorderBuilder: GPUVideo is not served; BoomerangActivity
// builds its recorder with it.
package com.daasuu.gpuv.camerarecorder;

import android.app.Activity;
import android.opengl.GLSurfaceView;

/**
 * Collects the recorder's settings. The stand-in camera draws no preview, so the activity and
 * the GL view are not kept.
 */
public class GPUCameraRecorderBuilder {
    private CameraRecordListener listener;
    private int width = 1280;
    private int height = 720;
    private LensFacing lensFacing = LensFacing.BACK;

    public GPUCameraRecorderBuilder(Activity activity, GLSurfaceView glSurfaceView) {
    }

    public GPUCameraRecorderBuilder cameraRecordListener(CameraRecordListener listener) {
        this.listener = listener;
        return this;
    }

    public GPUCameraRecorderBuilder cameraSize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public GPUCameraRecorderBuilder lensFacing(LensFacing lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    /**
     * Opens the camera, which reports at once whether it has a flash: the back one does.
     */
    public GPUCameraRecorder build() {
        GPUCameraRecorder recorder = new GPUCameraRecorder(listener, width, height, lensFacing == LensFacing.BACK);
        listener.onGetFlashSupport(recorder.isFlashSupport());
        return recorder;
    }
}
