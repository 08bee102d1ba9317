/*
 * Binds the saved videos of My Creations to rows that show each file's name. A tap starts the
 * player screen for that file path with Parceler-wrapped extras. The request is started from
 * MyCreationsActivity rather than from a plain context, so its result comes back to that activity.
 * replaceData swaps in a newly read list and rebinds every row.
 */
package com.dalvonia.slowreversefastblurvideo.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.dashboard.ChangeVideoMotionActivity;
import com.dalvonia.slowreversefastblurvideo.dashboard.MyCreationsActivity;
import com.dalvonia.slowreversefastblurvideo.dashboard.VideoPlayActivity;
import com.dalvonia.slowreversefastblurvideo.model.AlbumFile;

import org.parceler.Parcels;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved videos of My Creations; a tap plays one in VideoPlayActivity, whose delete result
 * (request 2) My Creations handles.
 */
public class CreatedVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MyCreationsActivity activity;
    public ArrayList<AlbumFile> videoList;

    public CreatedVideoListAdapter(MyCreationsActivity activity, ArrayList<AlbumFile> videoList) {
        this.activity = activity;
        this.videoList = videoList;
    }

    public void replaceData(ArrayList<AlbumFile> videoList) {
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_created_video, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item layout's root must be a TextView, as the cast below relies on it; any other
        // root throws ClassCastException on bind.
        String path = videoList.get(position).getPath();
        ((TextView) holder.itemView).setText(new File(path).getName());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, VideoPlayActivity.class);
            intent.putExtra("album_file", path);
            // Parcels.wrap makes the Boolean and the enum Parcelable so they can travel as extras
            // under these keys.
            intent.putExtra("player_type", Parcels.wrap(Boolean.TRUE));
            intent.putExtra("motion_type", Parcels.wrap(ChangeVideoMotionActivity.MotionType.VIDEOCUTTER));
            activity.startActivityForResult(intent, 2);
        });
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }
}
