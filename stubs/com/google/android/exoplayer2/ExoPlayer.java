// Stands in for ExoPlayer 2.9's ExoPlayer: not served at 2.9; VideoPlayActivity reads the STATE_*
// constants through it.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * A player that plays a media source.
 */
public interface ExoPlayer extends Player {
    void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState);
}
