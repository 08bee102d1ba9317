// Stands in for IndicatorSeekBar (com.warkiz.widget): not served; the motion screen's layout
// inflates it for the speed choice, which needs only a SeekBar's own members.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar; the indicator above the thumb is not drawn.
 */
public class IndicatorSeekBar extends SeekBar {
    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
