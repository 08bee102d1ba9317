package com.dalvonia.slowreversefastblurvideo.model;

/**
 * A frame from the content server; image is its absolute URL.
 */
public class FrameClass {
    public String image;

    public String getImage() {
        return image;
    }
}
