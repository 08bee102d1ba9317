/*
 * Binds the server's stickers to image rows that Glide loads from each sticker's image value. A
 * tap passes that same value to addURLtoBitmap, after the position.
 */
package com.dalvonia.slowreversefastblurvideo.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.dashboard.EffectActivity;
import com.dalvonia.slowreversefastblurvideo.model.StickerClass;

import java.util.ArrayList;

/**
 * Sticker images from the content server; a tap downloads the sticker and puts it on the video.
 */
public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public EffectActivity activity;
    public ArrayList<StickerClass> stickers;

    public StickerAdapter(EffectActivity activity, ArrayList<StickerClass> stickers) {
        this.activity = activity;
        this.stickers = stickers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sticker, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerClass sticker = stickers.get(position);
        // The item layout's root must itself be the ImageView; the cast throws otherwise.
        ImageView image = (ImageView) holder.itemView;
        // Glide's into on a recycled view cancels that view's earlier load, so a scrolled row does
        // not end up showing the previous sticker.
        Glide.with(image).load(sticker.getImage()).into(image);
        // The index is set first: the loaded bitmap's sticker id is built from it.
        image.setOnClickListener(v -> {
            activity.setStickers(position);
            activity.addURLtoBitmap(sticker.getImage());
        });
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
