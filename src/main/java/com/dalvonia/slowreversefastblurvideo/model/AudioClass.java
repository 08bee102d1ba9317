package com.dalvonia.slowreversefastblurvideo.model;

import android.net.Uri;

import org.parceler.Parcel;

/**
 * A device MP3 as listed by the music picker; passed back to EffectActivity wrapped by Parceler.
 */
@Parcel
public class AudioClass {
    // Not private, so Parceler's generated code reads and writes them directly.
    public String name;
    public String audioPath;
    // In milliseconds.
    public int duration;
    public Uri imageUri;
    public String artist;

    public AudioClass() {
    }

    public AudioClass(String name, String audioPath, int duration, Uri imageUri, String artist) {
        this.name = name;
        this.audioPath = audioPath;
        this.duration = duration;
        this.imageUri = imageUri;
        this.artist = artist;
    }

    public String getName() {
        return name;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public int getDuration() {
        return duration;
    }
}
