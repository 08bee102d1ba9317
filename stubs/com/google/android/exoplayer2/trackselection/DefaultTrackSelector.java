// Stands in for ExoPlayer 2.9's DefaultTrackSelector: not served at 2.9 (2.19 dropped this
// constructor).
package com.google.android.exoplayer2.trackselection;

/**
 * Track selector built on an adaptive selection factory; the stand-in player selects no tracks.
 */
public final class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory) {
    }
}
