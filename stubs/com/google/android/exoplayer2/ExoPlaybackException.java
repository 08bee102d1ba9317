// Stands in for ExoPlayer 2.9's ExoPlaybackException: not served at 2.9; a listener parameter type.
package com.google.android.exoplayer2;

/**
 * A playback failure reported to Player.EventListener.onPlayerError.
 */
public final class ExoPlaybackException extends Exception {
}
