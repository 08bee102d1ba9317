// Stands in for ExoPlayer 2.9's DefaultDataSourceFactory: not served at 2.9.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

/**
 * Data sources for local files (and URLs); the stand-in player reads the file itself.
 */
public final class DefaultDataSourceFactory implements DataSource.Factory {
    public DefaultDataSourceFactory(Context context, String userAgent) {
    }
}
