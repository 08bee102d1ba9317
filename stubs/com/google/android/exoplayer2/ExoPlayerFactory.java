// Stands in for ExoPlayer 2.9's ExoPlayerFactory: not served at 2.9 (2.19 dropped it).
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Builds players. The stand-in player renders nothing, so it needs neither the context nor the
 * track selector.
 */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer();
    }
}
