/*
 * Ties endless scrolling in the sticker grid to EffectActivity: the superclass is given the grid's
 * layout manager and list, and when it reports the end of the list, another batch of stickers is
 * requested.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dalvonia.slowreversefastblurvideo.custom.EndlessOnScrollListener;

import java.util.ArrayList;

public class StickerScrollListener extends EndlessOnScrollListener {

    public final EffectActivity effectActivity;

    public StickerScrollListener(EffectActivity effectActivity, GridLayoutManager gridLayoutManager, ArrayList arrayList) {
        super(gridLayoutManager, arrayList);
        this.effectActivity = effectActivity;
    }

    @Override
    public void onScrolledToEnd() {
        // Runs whenever the superclass reports the end of the list, so each time this fires,
        // loadStickers fetches more stickers.
        effectActivity.loadStickers();
    }

}
