// Stands in for ExoPlayer 2.9's ExtractorsFactory: not served at 2.9.
package com.google.android.exoplayer2.extractor;

/**
 * Chooses the container parsers a media source may use.
 */
public interface ExtractorsFactory {
}
