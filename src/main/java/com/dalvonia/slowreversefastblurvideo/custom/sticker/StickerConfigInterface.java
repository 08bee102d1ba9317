package com.dalvonia.slowreversefastblurvideo.custom.sticker;

/**
 * What a sticker on the StickerHolderView is made from: typed text or a downloaded image.
 */
public interface StickerConfigInterface {

    enum STICKER_TYPE { TEXT, STICKER }

    STICKER_TYPE getType();
}
