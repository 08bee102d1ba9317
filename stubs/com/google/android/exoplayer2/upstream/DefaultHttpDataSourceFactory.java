// Stands in for ExoPlayer 2.9's DefaultHttpDataSourceFactory: not served at 2.9.
package com.google.android.exoplayer2.upstream;

/**
 * Data sources for HTTP URLs, identified by a user agent.
 */
public final class DefaultHttpDataSourceFactory implements DataSource.Factory {
    public final String userAgent;

    public DefaultHttpDataSourceFactory(String userAgent) {
        this.userAgent = userAgent;
    }
}
