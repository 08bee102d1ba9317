// Stands in for ExoPlayer 2.9's PlaybackParameters: not served at 2.9; a listener parameter type.
package com.google.android.exoplayer2;

/**
 * Playback speed and pitch, as reported to Player.EventListener.
 */
public final class PlaybackParameters {
}
