package com.dalvonia.slowreversefastblurvideo.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame in the effect screen's player card that EffectActivity puts the GPU player view in.
 */
public class MovieWrapperView extends FrameLayout {

    public MovieWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
