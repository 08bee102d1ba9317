// Stands in for ExoPlayer 2.9's Timeline: not served at 2.9; a listener parameter type.
package com.google.android.exoplayer2;

/**
 * The structure of the media being played, as reported to Player.EventListener.
 */
public abstract class Timeline {
}
