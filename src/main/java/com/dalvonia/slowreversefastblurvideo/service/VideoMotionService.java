package com.dalvonia.slowreversefastblurvideo.service;

import com.dalvonia.slowreversefastblurvideo.model.FrameClass;
import com.dalvonia.slowreversefastblurvideo.model.StickerClass;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The content server's API.
 */
public interface VideoMotionService {
    // One page of a category: at most limit stickers, skipping the first offset.
    @GET("stickers")
    Call<ResponseData<ArrayList<StickerClass>>> getStickers(@Query("category") String category,
                                                           @Query("limit") int limit,
                                                           @Query("offset") int offset);

    @GET("frames")
    Call<ResponseData<ArrayList<FrameClass>>> getFrames(@Query("key") String key, @Query("type") int type);
}
