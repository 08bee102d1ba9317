// Stands in for ExoPlayer 2.9's ui.PlayerView: not served at 2.9; the layouts inflate it and the
// activities hand it their player.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

/**
 * The view a player shows in. The stand-in player renders no frames, so there is nothing to show.
 */
public class PlayerView extends FrameLayout {
    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
    }
}
