// Stands in for GPUVideo's LensFacing: GPUVideo is not served; BoomerangActivity picks the camera
// with it.
package com.daasuu.gpuv.camerarecorder;

/**
 * Which camera records.
 */
public enum LensFacing {
    FRONT,
    BACK
}
