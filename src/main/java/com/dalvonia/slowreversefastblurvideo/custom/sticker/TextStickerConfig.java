/*
 * Holds a text sticker's text and colour for StickerHolderView, which builds a TextView from them;
 * getType always returns TEXT, and the holder casts to this class on that value.
 */
package com.dalvonia.slowreversefastblurvideo.custom.sticker;

import android.graphics.Paint;

/**
 * A text sticker: its text and text colour.
 */
public class TextStickerConfig implements StickerConfigInterface {

    public final String text;
    public final int color;

    public TextStickerConfig(String text, Paint.Align align, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    @Override
    public STICKER_TYPE getType() {
        return STICKER_TYPE.TEXT;
    }
}
