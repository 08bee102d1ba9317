// Stands in for ExoPlayer 2.9's DefaultHttpDataSourceFactory: not served at 2.9.
package com.google.android.exoplayer2.upstream;

/**
 * Data sources for HTTP URLs; the stand-in player reads the file itself.
 */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
