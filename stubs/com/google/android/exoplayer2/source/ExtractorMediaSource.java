// Stands in for ExoPlayer 2.9's ExtractorMediaSource: not served at 2.9 (2.19 dropped this
// constructor).
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/**
 * A media file at a URI; the stand-in player reads the file at `uri`.
 */
public final class ExtractorMediaSource implements MediaSource {
    public final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        this.uri = uri;
    }

    /**
     * Load errors; the callers pass none.
     */
    public interface EventListener {
    }
}
