package com.dalvonia.slowreversefastblurvideo.custom.sticker;

import android.graphics.Bitmap;

/**
 * An image sticker: the downloaded bitmap, the id its view gets, and its type.
 */
public class ImageStickerConfig implements StickerConfigInterface {

    public final Bitmap bitmap;
    public final int id;
    public final STICKER_TYPE type;

    public ImageStickerConfig(Bitmap bitmap, int id, STICKER_TYPE type) {
        this.bitmap = bitmap;
        this.id = id;
        this.type = type;
    }

    @Override
    public STICKER_TYPE getType() {
        return type;
    }
}
