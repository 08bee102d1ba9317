package com.dalvonia.slowreversefastblurvideo.model;

/**
 * A saved creation (video or MP3) in My Creations.
 */
public class AlbumFile {
    public String path;

    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
