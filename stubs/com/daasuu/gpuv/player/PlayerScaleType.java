// Stands in for GPUVideo's PlayerScaleType: GPUVideo is not served; EffectActivity sets one on
// its GPUPlayerView.
package com.daasuu.gpuv.player;

/**
 * How the video is fitted into the player view.
 */
public enum PlayerScaleType {
    RESIZE_FIT_WIDTH,
    RESIZE_FIT_HEIGHT,
    RESIZE_NONE
}
