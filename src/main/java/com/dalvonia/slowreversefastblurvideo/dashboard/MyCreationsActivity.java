/*
 * Shows the app's saved exports in two tabs. onCreate sorts the MP4 and MP3 files of the save
 * folder into videoList and audioList, shown as a two-column grid and a one-column list.
 * setCreationsList swaps in an error text when the open tab's list is empty. Tapped songs play
 * through listAudioPlayer, while playingPosition and pausedPosition (-1 for none) record which row
 * plays or rests; getMediaPosition moves between those states and deleteAudioFile keeps them
 * aligned as the list shrinks. A second player, dialogAudioPlayer, belongs to the song dialog and
 * is released when the dialog is cancelled or the screen pauses.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.adapter.CreatedAudioListAdapter;
import com.dalvonia.slowreversefastblurvideo.adapter.CreatedVideoListAdapter;
import com.dalvonia.slowreversefastblurvideo.model.AlbumFile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Class is used to play Audio and video
 */
public class MyCreationsActivity extends BaseActivity {

    @BindView(R.id.banner)
    public RelativeLayout banner;


    @BindView(R.id.rv_creatvideo_recyclerview)
    public RecyclerView createVideoRecyclerView;

    @BindView(R.id.rv_creataudio_recyclerview)
    public RecyclerView createdAudioRecyclerView;

    @BindView(R.id.tv_video_error_text)
    public TextView creationErrorView;

    @BindView(R.id.btn_video_line)
    public Button videoLineBtn;

    @BindView(R.id.btn_audio_line)
    public Button audioLineBtn;

    @BindView(R.id.btn_audio)
    public Button audio;

    @BindView(R.id.btn_video)
    public Button video;

    public GridLayoutManager gridLayoutManager;
    public LinearLayoutManager linearLayoutManager;
    public CreatedVideoListAdapter videoListAdapter;
    public CreatedAudioListAdapter audioListAdapter;
    /**
     * Filled once in onCreate and handed to the adapters; later removals are pushed back through
     * replaceAudioList and replaceData.
     */
    public ArrayList<AlbumFile> videoList = new ArrayList<>();
    public ArrayList<AlbumFile> audioList = new ArrayList<>();


    /**
     * listAudioPlayer serves the list rows and lives until onDestroy or until its row is deleted;
     * dialogAudioPlayer is made for each dialog and released on cancel or pause.
     */
    public MediaPlayer listAudioPlayer, dialogAudioPlayer;
    /**
     * Indexes into audioList, with -1 meaning none; every branch of getMediaPosition sets one of
     * the pair and clears the other, so at most one names a row.
     */
    public int playingPosition = -1;
    public int pausedPosition = -1;
    /**
     * Tells setCreationsList which list's emptiness to check.
     */
    public Boolean isVideoTab = true;
    /**
     * Mirrors the dialog's play button: true means the player runs and the pause icon shows.
     */
    public boolean isDialogPlaying = false;
    public Dialog songDialog;
    public MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creations);
        ButterKnife.bind(this);

        // Every export lands in the saved folder: MP4s fill the video tab, MP3s the audio tab.
        File[] savedFiles = new File(Utils.getExternalDirectoryPath(this)).listFiles();
        for (File file : savedFiles == null ? new File[0] : savedFiles) {
            if (file.getName().endsWith(".mp4")) videoList.add(new AlbumFile(file.getPath()));
            else if (file.getName().endsWith(".mp3")) audioList.add(new AlbumFile(file.getPath()));
        }
        // Videos show two per row, songs one per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager = new LinearLayoutManager(this);
        videoListAdapter = new CreatedVideoListAdapter(this, videoList);
        audioListAdapter = new CreatedAudioListAdapter(this, audioList);
        createVideoRecyclerView.setLayoutManager(gridLayoutManager);
        createVideoRecyclerView.setAdapter(videoListAdapter);
        createdAudioRecyclerView.setLayoutManager(linearLayoutManager);
        createdAudioRecyclerView.setAdapter(audioListAdapter);

        // The video tab starts highlighted, matching isVideoTab starting as true.
        video.setTextColor(getResources().getColor(R.color.colorPrimary));

        new Handler().postDelayed(() -> setCreationsList(), 300);
        loadBanner(this, banner);
    }

    @OnClick(R.id.ib_back_creation)
    public void backOnClick() {
        // The screen closes only when checkClickValidation lets the click through.
        if (checkClickValidation()) {
            finish();
        }
    }

    /**
     * Set video and audio creation list
     */
    public void setCreationsList() {
        // Only the open tab is checked. With the video tab open and no MP4s, the grid is hidden
        // and the error shown, while an empty audio list is not looked at until its tab opens. The
        // last branch only hides the error; the tab handlers set the lists' visibility themselves.
        if (videoList.size() == 0 && isVideoTab) {
            createVideoRecyclerView.setVisibility(View.GONE);
            creationErrorView.setVisibility(View.VISIBLE);
        } else if (audioList.size() == 0 && !isVideoTab) {
            creationErrorView.setVisibility(View.VISIBLE);
            createdAudioRecyclerView.setVisibility(View.GONE);
        } else {
            creationErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        stopOtherAppSong();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog's player is stopped and released here only when the dialog is showing.
        if (songDialog != null && songDialog.isShowing()) {
            songDialog.dismiss();
            if (dialogAudioPlayer != null && dialogAudioPlayer.isPlaying()) {
                dialogAudioPlayer.stop();
            }
            if (dialogAudioPlayer != null) {
                dialogAudioPlayer.release();
                dialogAudioPlayer = null;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The list song ends with the screen.
        if (listAudioPlayer != null) {
            listAudioPlayer.release();
        }
    }

    /**
     * video Video Tab button click
     */
    @OnClick(R.id.btn_video)
    public void onClickVideoBtn() {
        // Tapping the tab that is already open does nothing.
        if (isVideoTab) {
            return;
        }
        // If a row is playing, passing its index takes getMediaPosition's pause branch, so the
        // song rests and pausedPosition keeps its row for a later tap.
        getMediaPosition(playingPosition);
        if (listAudioPlayer != null && listAudioPlayer.isPlaying()) {
            listAudioPlayer.stop();
        }


        isVideoTab = true;
        setCreationsList();

        // The audio list becomes INVISIBLE and keeps its space, while the audio handler sets the
        // video grid GONE.
        createdAudioRecyclerView.setVisibility(View.INVISIBLE);
        createVideoRecyclerView.setVisibility(View.VISIBLE);
        videoLineBtn.setVisibility(View.VISIBLE);
        audioLineBtn.setVisibility(View.INVISIBLE);
        audio.setTextColor(getResources().getColor(R.color.colorWhite));
        video.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * audio  Tab button click
     */
    @OnClick(R.id.btn_audio)
    public void onClickAudioBtn() {
        // Opening the songs tab leaves the list player as it is; only leaving that tab pauses it.
        if (!isVideoTab) {
            return;
        }
        isVideoTab = false;
        setCreationsList();

        createVideoRecyclerView.setVisibility(View.GONE);
        createdAudioRecyclerView.setVisibility(View.VISIBLE);
        videoLineBtn.setVisibility(View.INVISIBLE);
        video.setTextColor(getResources().getColor(R.color.colorWhite));
        audio.setTextColor(getResources().getColor(R.color.colorPrimary));
        audioLineBtn.setVisibility(View.VISIBLE);
    }

    /**
     * Method is used to when delete button from Audio List is Clicked
     */
    public void deleteAudioFile(int position) {
        // Stops the dialog's song first; the dialog's player is not released here.
        stopAudio();
        // The deleted row's song ends with it, and the rows after it move up one place.
        if (position == playingPosition || position == pausedPosition) {
            playingPosition = -1;
            pausedPosition = -1;
            listAudioPlayer.release();
            listAudioPlayer = null;
        }
        // Example: with row 4 playing, deleting row 1 makes it row 3, so the highlight and later
        // taps still point at the same song; rows before the deleted one keep their index.
        if (playingPosition > position) playingPosition--;
        if (pausedPosition > position) pausedPosition--;
        // The file is deleted from disk only if it still exists, right after
        // Utils.broadcastForFileSave is sent for it; the list entry is removed either way.
        File audioFile = new File(audioList.get(position).getPath());
        if (audioFile.exists()) {
            Utils.broadcastForFileSave(MyCreationsActivity.this, audioFile);
            audioFile.delete();
        }
        audioList.remove(audioList.get(position));
        // The adapter gets playingPosition only, so a paused row shows as idle, just as in
        // getMediaPosition's pause branch.
        audioListAdapter.setAudioPlayingPausePosition(playingPosition);
        audioListAdapter.replaceAudioList(audioList);
        setCreationsList();
    }

    /**
     * Method is used to Stop the song playing in the audio dialog
     */
    public void stopAudio() {
        if (dialogAudioPlayer != null && dialogAudioPlayer.isPlaying()) {
            dialogAudioPlayer.stop();
        }
    }

    /**
     * Method is used get position of the Audio
     */
    public void getMediaPosition(int position) {
        try {
            // Three cases by the tapped row: a paused row resumes, a playing row pauses, and any
            // other row gets a fresh player. Example: tapping row 2 starts it, tapping 2 again
            // pauses it, a third tap resumes it, and tapping 5 releases that player and loads row
            // 5.
            if (pausedPosition == position) {
                pausedPosition = -1;
                playingPosition = position;
                audioListAdapter.setAudioPlayingPausePosition(position);
                // The player can be null here when the same index is passed with nothing resting,
                // such as -1 from the video tab.
                if (listAudioPlayer != null) {
                    listAudioPlayer.start();
                    listAudioPlayer.setLooping(true);
                }
            } else if (playingPosition == position) {
                playingPosition = -1;
                pausedPosition = position;
                audioListAdapter.setAudioPlayingPausePosition(-1);
                // This needs listAudioPlayer to be set. That holds whenever playingPosition names
                // a row, since a failed load resets playingPosition to -1.
                listAudioPlayer.pause();
            } else {
                playingPosition = position;
                // The paused row's player is released below, so that row starts afresh when tapped.
                pausedPosition = -1;
                stopAudio();
                if (listAudioPlayer != null) {
                    listAudioPlayer.release();
                }
                try {
                    // prepare loads the file before returning, then the song loops until it is
                    // paused or released.
                    listAudioPlayer = new MediaPlayer();
                    listAudioPlayer.setDataSource(audioList.get(position).getPath());
                    listAudioPlayer.prepare();
                    listAudioPlayer.start();
                    listAudioPlayer.setLooping(true);
                    audioListAdapter.setAudioPlayingPausePosition(playingPosition);
                } catch (IOException e) {
                    e.printStackTrace();
                    // An unreadable file leaves its row idle, so a later tap tries it afresh.
                    playingPosition = -1;
                    listAudioPlayer.release();
                    listAudioPlayer = null;
                    audioListAdapter.setAudioPlayingPausePosition(playingPosition);
                }

            }
        } catch (Exception e) {
            // Other exceptions, for example an index past the end of audioList, are only logged,
            // and the positions keep whatever values were already assigned.
            Log.e("Error: ", e.toString());
        }

    }

    /**
     * method is used to play audio in dialog
     */
    public void songDialog(Uri uri, String audioName) {
        // The dialog gets its own player built from the Uri, apart from listAudioPlayer; a row
        // playing in the list is not paused here.
        dialogAudioPlayer = MediaPlayer.create(this, uri);
        dialogAudioPlayer.start();
        dialogAudioPlayer.setLooping(true);
        // The dialog opens playing, as its pause icon shows.
        isDialogPlaying = true;


        songDialog = new Dialog(MyCreationsActivity.this);
        songDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        songDialog.setContentView(R.layout.dialog_song);
        // Because the dialog is not cancelable, back presses and outside taps do nothing; only the
        // cancel button or onPause close it and release the player.
        songDialog.setCancelable(false);
        Button cancel = songDialog.findViewById(R.id.btn_cancel);
        Button crop = songDialog.findViewById(R.id.btn_crop);
        crop.setVisibility(View.INVISIBLE);
        TextView time = songDialog.findViewById(R.id.tv_time);
        TextView audioTextName = songDialog.findViewById(R.id.tv_song_name);
        // The player's duration in milliseconds is passed as text to Utils.getVideoMinute, and the
        // result is shown in the time field.
        String songDuration = String.valueOf(dialogAudioPlayer.getDuration());
        String songTime = Utils.getVideoMinute(songDuration);

        time.setText(songTime);
        audioTextName.setText(audioName);
        ImageButton playAudioButton = songDialog.findViewById(R.id.ib_play_audio);
        playAudioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag and then applies it: the pause icon shows while playing,
                // the play icon while paused.
                isDialogPlaying = !isDialogPlaying;

                if (isDialogPlaying) {
                    playAudioButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_pause));
                    dialogAudioPlayer.start();
                } else {
                    playAudioButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_audio_player));
                    dialogAudioPlayer.pause();
                }
            }
        });


        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogAudioPlayer == null)
                    return;
                if (dialogAudioPlayer.isPlaying()) {
                    dialogAudioPlayer.stop();
                }
                dialogAudioPlayer.release();
                // a released player must not be queried again
                dialogAudioPlayer = null;
                isDialogPlaying = false;
                songDialog.dismiss();
            }
        });

        songDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for request code 2 is handled; its "delete_video_path" extra
        // names a video, and the entry with that path is dropped from the grid.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            String deletePath = data.getStringExtra("delete_video_path");
            for (int i = 0; i < videoList.size(); i++) {
                if (videoList.get(i).getPath().equals(deletePath)) {
                    videoList.remove(i);
                    videoListAdapter.replaceData(videoList);

                }
            }
            // Rechecks emptiness, so on the video tab removing the last video shows the error
            // text.
            setCreationsList();


        }
    }
}
