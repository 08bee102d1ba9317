// Stands in for ExoPlayer 2.9's DataSource: not served at 2.9; ExtractorMediaSource takes its
// Factory.
package com.google.android.exoplayer2.upstream;

/**
 * Reads media bytes.
 */
public interface DataSource {
    /**
     * Makes data sources for a media source.
     */
    interface Factory {
    }
}
