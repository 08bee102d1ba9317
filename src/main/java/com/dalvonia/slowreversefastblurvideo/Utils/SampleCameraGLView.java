package com.dalvonia.slowreversefastblurvideo.Utils;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The camera preview surface. Touches are handed to a listener with the view's size, so the
 * camera can focus on the touched point.
 */
public class SampleCameraGLView extends GLSurfaceView {

    public interface TouchListener {
        void onTouch(MotionEvent event, int width, int height);
    }

    private TouchListener touchListener;

    private boolean hasRenderer = false;

    public SampleCameraGLView(Context context) {
        this(context, null);
    }

    public SampleCameraGLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchListener != null) {
            touchListener.onTouch(event, getWidth(), getHeight());
        }
        return true;
    }

    @Override
    public void setRenderer(Renderer renderer) {
        super.setRenderer(renderer);
        hasRenderer = true;
    }

    // GLSurfaceView has no GL thread until a renderer is set and its onPause would then throw;
    // a camera that never drew has nothing to pause.
    @Override
    public void onPause() {
        if (hasRenderer) {
            super.onPause();
        }
    }
}
