package com.dalvonia.slowreversefastblurvideo.model;

/**
 * A sticker from the content server; image is its absolute URL.
 */
public class StickerClass {
    public String image;

    public String getImage() {
        return image;
    }
}
