// Stands in for ExoPlayer 2.9's TrackSelector: not served at 2.9.
package com.google.android.exoplayer2.trackselection;

/**
 * Picks which tracks a player renders.
 */
public abstract class TrackSelector {
}
