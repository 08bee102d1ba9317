package com.dalvonia.slowreversefastblurvideo.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

/**
 * A strip of frames taken evenly across a video, drawn side by side over the view's width; the
 * view's own background shows until (or unless) frames are read.
 */
public class TimeLineView extends View {

    private static final int FRAME_COUNT = 8;

    private Bitmap[] frames;

    public TimeLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo(final Uri uri) {
        // Decoding frames is slow, so it runs off the main thread and redraws when done.
        new Thread(() -> {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(getContext(), uri);
                long durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000;
                Bitmap[] read = new Bitmap[FRAME_COUNT];
                for (int i = 0; i < FRAME_COUNT; i++) {
                    read[i] = retriever.getFrameAtTime(durationUs * i / FRAME_COUNT);
                }
                retriever.release();
                frames = read;
                postInvalidate();
            } catch (Exception e) {
                // An unreadable clip keeps the plain background.
            }
        }).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (frames == null) {
            return;
        }
        int slot = getWidth() / FRAME_COUNT;
        for (int i = 0; i < FRAME_COUNT; i++) {
            if (frames[i] != null) {
                canvas.drawBitmap(frames[i], null, new Rect(i * slot, 0, (i + 1) * slot, getHeight()), null);
            }
        }
    }
}
