/*
 * Binds the music picker's tracks to rows and filters them by a case-insensitive name search. The
 * activity's list is kept whole in audioList, while shownList holds the rows on screen. Each row
 * looks up its track's place in audioList and sends that index with its play, use, preview and row
 * taps. The playing index set by the activity is compared with the same full-list index, so the
 * pause icon follows a track through any search.
 */
package com.dalvonia.slowreversefastblurvideo.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.dashboard.AudioListActivity;
import com.dalvonia.slowreversefastblurvideo.model.AudioClass;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the music picker's tracks, searchable by name. Every index handed to the activity is the
 * track's index in the activity's full list, so the activity's callbacks work while filtered.
 */
public class AudioListAdapter extends RecyclerView.Adapter<AudioListAdapter.Holder> implements Filterable {

    public AudioListActivity activity;
    /**
     * The activity's full track list; every search filters this list, not the previous result, so
     * narrowing and widening a query both work.
     */
    public ArrayList<AudioClass> audioList;
    /**
     * Starts as the same list object as audioList and is replaced by each search's result.
     */
    public ArrayList<AudioClass> shownList;
    /**
     * A full-list index, not a row position; -1 matches no row because indexOf of a shown track is
     * at least 0.
     */
    public int playingPosition = -1;

    public AudioListAdapter(AudioListActivity activity, ArrayList<AudioClass> audioList) {
        this.activity = activity;
        this.audioList = audioList;
        this.shownList = audioList;
    }

    /**
     * A paused row shows the play icon like an idle one, so only the playing index is kept.
     */
    public void setAudioPlayingPausePosition(int playing, int paused) {
        playingPosition = playing;
        // Rebinds every row so the previously playing row gets its play icon back.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final AudioClass audio = shownList.get(position);
        // indexOf goes by equals and returns the first match, so two tracks that compare equal
        // both get the first one's index. Example: with audioList [A, B, C] and a search showing
        // only C at row 0, index is 2.
        final int index = audioList.indexOf(audio);
        holder.name.setText(audio.getName());
        holder.duration.setText(Utils.getVideoMinute(String.valueOf(audio.getDuration())));
        holder.play.setImageResource(index == playingPosition ? R.drawable.ic_audio_pause : R.drawable.ic_audio_player);
        holder.itemView.setOnClickListener(v -> activity.clickedAudio(index));
        holder.play.setOnClickListener(v -> activity.clickedAudioPlay(index));
        holder.use.setOnClickListener(v -> activity.clickedAudioUse(index));
        holder.preview.setOnClickListener(v -> activity.songDialog(Uri.fromFile(new File(audio.getAudioPath())), audio.getName(), index));
    }

    @Override
    public int getItemCount() {
        return shownList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence query) {
                // An empty query is contained in every name, so it brings the whole list back.
                String text = String.valueOf(query == null ? "" : query).toLowerCase();
                ArrayList<AudioClass> found = new ArrayList<>();
                for (AudioClass audio : audioList) {
                    // String.valueOf keeps a track with a null name from throwing. Example: query
                    // "Rain" becomes "rain" and matches "Summer Rain".
                    if (String.valueOf(audio.getName()).toLowerCase().contains(text)) {
                        found.add(audio);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence query, FilterResults results) {
                // Runs on the main thread after performFiltering's background pass; audioList
                // itself is left untouched.
                shownList = (ArrayList<AudioClass>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * One track row of item_audio_list.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView duration;
        public ImageButton play;
        public View use;
        public View preview;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_audio_name);
            duration = view.findViewById(R.id.tv_audio_duration);
            play = view.findViewById(R.id.ib_audio_play);
            use = view.findViewById(R.id.btn_audio_use);
            preview = view.findViewById(R.id.btn_audio_preview);
        }
    }
}
