package com.dalvonia.slowreversefastblurvideo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.dashboard.EffectActivity;
import com.dalvonia.slowreversefastblurvideo.model.FrameClass;

import java.util.ArrayList;

/**
 * The effect screen's filter names (filter mode) or frame images (frame mode). The frame list is
 * the activity's own, which grows when the server answers, so the count is read from it each time.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {

    public EffectActivity activity;
    public String[] filters;
    public ArrayList<FrameClass> frames;
    public boolean isFilter;

    public FilterAdapter(EffectActivity activity, String[] filters, ArrayList<FrameClass> frames, boolean isFilter) {
        this.activity = activity;
        this.filters = filters;
        this.frames = frames;
        this.isFilter = isFilter;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setVisibility(isFilter ? View.VISIBLE : View.GONE);
        holder.image.setVisibility(isFilter ? View.GONE : View.VISIBLE);
        if (isFilter) {
            holder.name.setText(filters[position]);
            holder.itemView.setOnClickListener(v -> activity.setInstantFilterToView(position));
        } else {
            Glide.with(holder.image).load(frames.get(position).getImage()).into(holder.image);
            holder.itemView.setOnClickListener(v -> activity.setFrameToView(position));
        }
    }

    @Override
    public int getItemCount() {
        return isFilter ? filters.length : frames.size();
    }

    /**
     * One row of item_filter: a name for filters, an image for frames.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView image;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_filter_name);
            image = view.findViewById(R.id.iv_frame_image);
        }
    }
}
