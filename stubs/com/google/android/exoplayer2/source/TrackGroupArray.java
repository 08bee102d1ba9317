// Stands in for ExoPlayer 2.9's TrackGroupArray: not served at 2.9; a listener parameter type.
package com.google.android.exoplayer2.source;

/**
 * The tracks a media source exposes, as reported to Player.EventListener.
 */
public final class TrackGroupArray {
}
