// Stands in for ExoPlayer 2.9's AdaptiveTrackSelection: not served at 2.9 (2.19 dropped the
// Factory(BandwidthMeter) constructor).
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Track selection that adapts to the measured bandwidth.
 */
public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    /**
     * Takes the meter the selections would read; the stand-in player selects no tracks.
     */
    public static final class Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
