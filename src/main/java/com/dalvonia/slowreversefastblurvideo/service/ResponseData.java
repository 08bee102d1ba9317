package com.dalvonia.slowreversefastblurvideo.service;

/**
 * The content server's reply: its payload sits under "data".
 */
public class ResponseData<T> {
    public T data;

    public T getData() {
        return data;
    }
}
