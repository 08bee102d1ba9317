// Stands in for ExoPlayer 2.9's TrackSelectionArray: not served at 2.9; a listener parameter type.
package com.google.android.exoplayer2.trackselection;

/**
 * The selected tracks, as reported to Player.EventListener.
 */
public final class TrackSelectionArray {
}
