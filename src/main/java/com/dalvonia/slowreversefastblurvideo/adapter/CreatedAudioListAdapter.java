/*
 * Binds the saved audio files of My Creations to rows named by file name. Each row's position is
 * the track's index in audioList, and the play, preview and delete taps hand that position, or the
 * file, to MyCreationsActivity. The activity reports the playing index back through
 * setAudioPlayingPausePosition and a new list through replaceAudioList; both rebind every row.
 */
package com.dalvonia.slowreversefastblurvideo.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.dashboard.MyCreationsActivity;
import com.dalvonia.slowreversefastblurvideo.model.AlbumFile;

import java.io.File;
import java.util.ArrayList;

/**
 * The saved MP3s of My Creations: play/pause in the row, a tap previews in the song dialog, and
 * delete removes the file.
 */
public class CreatedAudioListAdapter extends RecyclerView.Adapter<CreatedAudioListAdapter.Holder> {

    public MyCreationsActivity activity;
    public ArrayList<AlbumFile> audioList;
    /**
     * Row index of the track shown with the pause icon; -1 marks none, as no position is negative.
     */
    public int playingPosition = -1;

    public CreatedAudioListAdapter(MyCreationsActivity activity, ArrayList<AlbumFile> audioList) {
        this.activity = activity;
        this.audioList = audioList;
    }

    public void replaceAudioList(ArrayList<AlbumFile> audioList) {
        // playingPosition is kept, so it then names the same index in the new list.
        this.audioList = audioList;
        notifyDataSetChanged();
    }

    public void setAudioPlayingPausePosition(int playing) {
        playingPosition = playing;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_created_audio, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = new File(audioList.get(position).getPath());
        holder.name.setText(file.getName());
        holder.play.setImageResource(position == playingPosition ? R.drawable.ic_audio_pause : R.drawable.ic_audio_player);
        // The listeners capture the position at bind time; every list or playing change in this
        // class goes through notifyDataSetChanged, which rebinds all rows so these stay current.
        holder.play.setOnClickListener(v -> activity.getMediaPosition(position));
        holder.itemView.setOnClickListener(v -> activity.songDialog(Uri.fromFile(file), file.getName()));
        holder.delete.setOnClickListener(v -> activity.deleteAudioFile(position));
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    /**
     * One row of item_created_audio.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageButton play;
        public View delete;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_created_audio_name);
            play = view.findViewById(R.id.ib_created_audio_play);
            delete = view.findViewById(R.id.btn_created_audio_delete);
        }
    }
}
