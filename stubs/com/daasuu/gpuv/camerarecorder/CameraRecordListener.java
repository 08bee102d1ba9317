// Stands in for GPUVideo's CameraRecordListener: GPUVideo is not served; BoomerangActivity
// implements it.
package com.daasuu.gpuv.camerarecorder;

/**
 * What a camera recorder reports, from whichever thread it is on.
 */
public interface CameraRecordListener {
    void onGetFlashSupport(boolean flashSupport);

    void onRecordComplete();

    void onRecordStart();

    void onError(Exception exception);

    void onCameraThreadFinish();

    void onVideoFileReady();
}
