// Stands in for ExoPlayer 2.9's TransferListener: not served at 2.9; BandwidthMeter returns it.
package com.google.android.exoplayer2.upstream;

/**
 * Observes data transfers.
 */
public interface TransferListener {
}
