// Stands in for ExoPlayer 2.9's DefaultExtractorsFactory: not served at 2.9.
package com.google.android.exoplayer2.extractor;

/**
 * All container formats; the stand-in player reads MP4 with isoparser.
 */
public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
