// Stands in for GPUVideo's GPUPlayerView: GPUVideo is not served, and there is no GL renderer
// here, so this view holds the player and the filter it would draw with, and draws nothing but a
// clear area, as the GLSurfaceView it stands for leaves a hole in the window.
package com.daasuu.gpuv.player;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The effect preview: a player shown through a GL filter. The fields say what it would render.
 */
public class GPUPlayerView extends FrameLayout {
    public SimpleExoPlayer player;
    public GlFilter glFilter;

    public GPUPlayerView(Context context) {
        super(context);
    }

    public void setSimpleExoPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    // Nothing is rendered, so there is no picture to scale.
    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }

    // A surface's picture is not in the window: drawn into a bitmap, its area stays clear, so only
    // what lies over the player (frame, stickers, text) is in the app's overlay capture.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.dispatchDraw(canvas);
    }

    // There is no render thread to start.
    public void onResume() {
    }
}
