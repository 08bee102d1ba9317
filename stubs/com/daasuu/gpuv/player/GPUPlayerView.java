// Stands in for GPUVideo's GPUPlayerView: GPUVideo is not served, and there is no GL renderer
// here, so this view holds the player and the filter it would draw with, and draws nothing.
package com.daasuu.gpuv.player;

import android.content.Context;
import android.widget.FrameLayout;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * The effect preview: a player shown through a GL filter. The fields say what it would render.
 */
public class GPUPlayerView extends FrameLayout {
    public SimpleExoPlayer player;
    public PlayerScaleType playerScaleType = PlayerScaleType.RESIZE_NONE;
    public GlFilter glFilter;
    /**
     * True once onResume has started the (absent) render thread.
     */
    public boolean rendering;

    public GPUPlayerView(Context context) {
        super(context);
    }

    public void setSimpleExoPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
        this.playerScaleType = playerScaleType;
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }

    public void onResume() {
        rendering = true;
    }
}
