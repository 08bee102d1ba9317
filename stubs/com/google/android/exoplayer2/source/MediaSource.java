// Stands in for ExoPlayer 2.9's MediaSource: not served at 2.9.
package com.google.android.exoplayer2.source;

/**
 * Media that a player can prepare.
 */
public interface MediaSource {
}
