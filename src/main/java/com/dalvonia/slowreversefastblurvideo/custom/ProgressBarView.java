package com.dalvonia.slowreversefastblurvideo.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A line filled from the left up to the playing position, where the full width stands for the
 * chosen range of the clip.
 */
public class ProgressBarView extends View {

    private final Paint paint = new Paint();
    private float progress;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    /** Sets the position as a fraction 0..1 of the range; values outside are clamped. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, progress * getWidth(), getHeight(), paint);
    }
}
