// Stands in for ExoPlayer 2.9's BandwidthMeter: not served at 2.9; the activities implement these
// four methods in anonymous classes.
package com.google.android.exoplayer2.upstream;

import android.os.Handler;

/**
 * Estimates the bandwidth available for loading media.
 */
public interface BandwidthMeter {
    long getBitrateEstimate();

    TransferListener getTransferListener();

    void addEventListener(Handler eventHandler, EventListener eventListener);

    void removeEventListener(EventListener eventListener);

    /**
     * Receives bandwidth samples.
     */
    interface EventListener {
    }
}
