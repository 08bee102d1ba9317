// Stands in for ExoPlayer 2.9's SimpleExoPlayer: 2.9 is not served, and the served 2.19 lacks
// prepare(MediaSource, boolean, boolean) and ExoPlayerFactory. This player decodes nothing.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;

import java.io.RandomAccessFile;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player without rendering or sound: it keeps play-when-ready and repeat mode, and a position
 * that runs on the uptime clock while playing. Its duration comes from the prepared MP4's movie
 * header. Listeners are told of changes on the thread that made them.
 */
public class SimpleExoPlayer implements ExoPlayer {
    /**
     * Duration of an unprepared or unreadable file (ExoPlayer's C.TIME_UNSET).
     */
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private int repeatMode;
    private long durationMs = TIME_UNSET;
    /**
     * Position at `sinceMs` (uptime); playback adds the time elapsed since then.
     */
    private long positionMs;
    private long sinceMs;

    SimpleExoPlayer() {
    }

    @Override
    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        durationMs = readDurationMs(((ExtractorMediaSource) mediaSource).uri.getPath());
        if (resetPosition) {
            positionMs = 0;
        }
        setState(STATE_BUFFERING);
        // A real player reports readiness later, once loading has begun, so listeners added right
        // after prepare still hear it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == STATE_BUFFERING) {
                    setState(STATE_READY);
                }
            }
        });
    }

    private static long readDurationMs(String path) {
        try {
            // isoparser does not reject other formats: it can spin for minutes on an MP3. An MP4
            // opens with its ftyp box, so only such files are handed to it.
            byte[] head = new byte[8];
            try (RandomAccessFile in = new RandomAccessFile(path, "r")) {
                in.readFully(head);
            }
            if (!new String(head, 4, 4, "US-ASCII").equals("ftyp")) {
                return TIME_UNSET;
            }
            try (IsoFile isoFile = new IsoFile(path)) {
                MovieHeaderBox header = isoFile.getMovieBox().getMovieHeaderBox();
                return header.getDuration() * 1000 / header.getTimescale();
            }
        } catch (Exception e) {
            // Unreadable, or damaged (no movie header).
            return TIME_UNSET;
        }
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        settle();
        this.playWhenReady = playWhenReady;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        if (this.repeatMode == repeatMode) {
            return;
        }
        settle();
        this.repeatMode = repeatMode;
        for (Player.EventListener listener : listeners) {
            listener.onRepeatModeChanged(repeatMode);
        }
    }

    @Override
    public void seekTo(long positionMs) {
        seekTo(0, positionMs);
    }

    /**
     * There is one window, the prepared file, so the index is not used.
     */
    @Override
    public void seekTo(int windowIndex, long positionMs) {
        this.positionMs = positionMs;
        sinceMs = SystemClock.uptimeMillis();
        for (Player.EventListener listener : listeners) {
            listener.onSeekProcessed();
        }
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /**
     * Advances only while playing and ready. REPEAT_MODE_ALL wraps at the duration; otherwise the
     * position stops there. An unknown duration bounds nothing.
     */
    @Override
    public long getCurrentPosition() {
        long position = positionMs;
        if (playWhenReady && state == STATE_READY) {
            position += SystemClock.uptimeMillis() - sinceMs;
        }
        if (durationMs <= 0) {
            return position;
        }
        return repeatMode == REPEAT_MODE_ALL ? position % durationMs : Math.min(position, durationMs);
    }

    /**
     * Nothing is played aloud, so the volume has no effect.
     */
    public void setVolume(float volume) {
    }

    /**
     * Keeps the position; playing again needs a new prepare.
     */
    @Override
    public void stop() {
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    /**
     * Drops the listeners; a released player tells nobody anything.
     */
    @Override
    public void release() {
        listeners.clear();
        settle();
        state = STATE_IDLE;
    }

    /**
     * Fixes the position reached so far, before a change that alters how it runs on.
     */
    private void settle() {
        positionMs = getCurrentPosition();
        sinceMs = SystemClock.uptimeMillis();
    }

    private void setState(int state) {
        settle();
        this.state = state;
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }
}
