package com.dalvonia.slowreversefastblurvideo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two thumbs dragged along the view's width that pick a range as fractions 0..1 of a clip; the
 * listener hears every change.
 */
public class RangeSeekBarView extends View {

    /** Hears the range after each drag step, as fractions of the view's width. */
    public interface OnRangeChangeListener {
        void onRangeChanged(float start, float end);
    }

    // Keeps the thumbs apart so the range never becomes empty.
    private static final float MIN_GAP = 0.02f;

    private final Paint paint = new Paint();
    private float start = 0f;
    private float end = 1f;
    private boolean draggingStart;
    private OnRangeChangeListener listener;

    public RangeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float thumb = h / 6f;
        // Dims what lies outside the range so the kept part stands out over the timeline.
        paint.setColor(0x99000000);
        canvas.drawRect(0, 0, start * w, h, paint);
        canvas.drawRect(end * w, 0, w, h, paint);
        paint.setColor(Color.WHITE);
        canvas.drawRect(start * w, 0, start * w + thumb, h, paint);
        canvas.drawRect(end * w - thumb, 0, end * w, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float f = Math.max(0f, Math.min(1f, event.getX() / Math.max(1, getWidth())));
        // The thumb nearer the finger at touch-down is the one dragged until release.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            draggingStart = Math.abs(f - start) < Math.abs(f - end);
        }
        if (draggingStart) {
            start = Math.min(f, end - MIN_GAP);
        } else {
            end = Math.max(f, start + MIN_GAP);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(start, end);
        }
        return true;
    }
}
