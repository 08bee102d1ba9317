/*
 * Lets the user pick the second at which the chosen track starts, and reports each bar move to
 * AudioListActivity.changedAudioStartTime. Done passes the final second to audioSelected and
 * closes the sheet. It must be hosted by AudioListActivity, and its arguments must hold "duration"
 * and "fixGap".
 */
package com.dalvonia.slowreversefastblurvideo.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.dashboard.AudioListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of the music picker choosing the track's start second. The latest start keeps
 * "fixGap" seconds (the clip's length) of music after it; "duration" is the track's length in ms.
 */
public class AudioCutBottomFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_cut, container, false);
        // Any other host activity makes this cast throw ClassCastException.
        AudioListActivity activity = (AudioListActivity) getActivity();
        TextView timeView = view.findViewById(R.id.tv_cut_start_time);
        SeekBar seekBar = view.findViewById(R.id.sb_cut_start);

        // For duration 65999 ms and fixGap 10: 65999 / 1000 = 65, and 65 − 10 = 55, so the start
        // can go up to second 55. A track shorter than the gap gives a negative result that clamps
        // to 0, so the bar cannot move.
        seekBar.setMax(Math.max(0, getArguments().getInt("duration") / 1000 - getArguments().getInt("fixGap")));
        // Matches the bar's starting progress of 0.
        timeView.setText(Utils.getVideoMinute("0"));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int second, boolean fromUser) {
                // The progress counts seconds, while getVideoMinute reads milliseconds, so it is
                // scaled by 1000.
                timeView.setText(Utils.getVideoMinute(String.valueOf(second * 1000L)));
                // Called on every change, whether the user moved the bar or not, since fromUser is
                // not checked.
                activity.changedAudioStartTime(second);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        view.findViewById(R.id.btn_cut_done).setOnClickListener(v -> {
            // Passes the start in seconds, the same unit changedAudioStartTime receives.
            activity.audioSelected(seekBar.getProgress());
            dismiss();
        });
        return view;
    }
}
