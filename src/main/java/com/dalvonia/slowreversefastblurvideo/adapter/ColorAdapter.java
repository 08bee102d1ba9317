/*
 * Shows one swatch per entry of StringUtils.colorArray and reports a tapped swatch to the effect
 * screen by its index.
 */
package com.dalvonia.slowreversefastblurvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.dashboard.EffectActivity;

/**
 * Colour swatches of the text sticker dialog; a tap colours the text being typed.
 */
public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public EffectActivity activity;

    public ColorAdapter(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setBackgroundColor(StringUtils.colorArray[position]);
        // Only the position reaches the activity; it is the index of this swatch's colour in
        // colorArray.
        holder.itemView.setOnClickListener(v -> activity.setTextViewColor(position));
    }

    @Override
    public int getItemCount() {
        // Counted from the array itself, so adding a colour there adds a swatch with no other
        // change here.
        return StringUtils.colorArray.length;
    }
}
