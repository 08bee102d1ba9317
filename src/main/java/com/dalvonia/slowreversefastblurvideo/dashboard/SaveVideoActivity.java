package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.content.ContentValues;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * Shows a saved result: a video in the player, or an MP3 with play/pause and a seek bar that can
 * also become the ringtone. It shares the file to four apps, goes home or back. The players exist
 * only between onResume and onPause.
 */
public class SaveVideoActivity extends BaseActivity {
    @BindView(R.id.cv_player_parent)
    public CardView playerParentCardView;
    @BindView(R.id.pv_video_player)
    public PlayerView playerView;
    @BindView(R.id.banner)
    public RelativeLayout banner;
    @BindView(R.id.iv_play)
    public ImageView playBtn;
    @BindView(R.id.iv_pause)
    public ImageView pauseBtn;
    @BindView(R.id.sb_audio)
    public SeekBar seekBar;
    @BindView(R.id.tv_start_time)
    public TextView startTime;
    @BindView(R.id.tv_song_time)
    public TextView songTime;
    @BindView(R.id.cv_audio_format)
    public CardView audioFormatCv;
    @BindView(R.id.cv_ringtone)
    public CardView audioRingtone;
    @BindView(R.id.tv_audio_path)
    public TextView audioPathName;
    @BindView(R.id.ib_play_audio)
    public ImageButton playAudio;
    @BindView(R.id.iv_facebook)
    public ImageView facebook;
    @BindView(R.id.iv_instagram)
    public ImageView instagram;

    public String savedPath;
    public boolean isAudio;
    public SimpleExoPlayer player;
    public MediaPlayer audioPlayer;
    public Handler audioHandler = new Handler();
    /** Moves the seek bar and the start time with the audio, every 500 ms while it exists. */
    public Runnable audioProgress = new Runnable() {
        @Override
        public void run() {
            seekBar.setProgress(audioPlayer.getCurrentPosition());
            startTime.setText(Utils.getVideoMinute(String.valueOf(audioPlayer.getCurrentPosition())));
            audioHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_video);
        ButterKnife.bind(this);
        savedPath = getIntent().getStringExtra("save_video_path");
        // Without an input nothing re-encoded the result: it is still the working clip, which
        // cleanAppDataDirectory deletes, so the saved folder gets a copy and the screen uses that.
        if (getIntent().getStringExtra("input_video_path") == null) {
            String copy = Utils.getExternalOutputFileName(this, ChangeVideoMotionActivity.MotionType.VIDEOCUTTER);
            try {
                Utils.copyFile(savedPath, copy);
                Utils.broadcastForFileSave(this, new File(copy));
                savedPath = copy;
            } catch (IOException e) {
                Log.e("SaveVideoActivity", "save: " + e);
            }
        }
        isAudio = savedPath.endsWith(".mp3");
        audioPathName.setText(savedPath);
        if (isAudio) {
            playerParentCardView.setVisibility(View.GONE);
        } else {
            audioFormatCv.setVisibility(View.GONE);
            audioRingtone.setVisibility(View.GONE);
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && audioPlayer != null) audioPlayer.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        loadBanner(this, banner);
    }

    @Override
    public void onResume() {
        super.onResume();
        stopOtherAppSong();
        if (!isAudio) {
            // Built as VideoPlayActivity builds its player; a local file needs no bandwidth meter.
            player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(null)));
            playerView.setPlayer(player);
            player.prepare(new ExtractorMediaSource(Uri.parse(savedPath), new DefaultDataSourceFactory(this, "ua"),
                    new DefaultExtractorsFactory(), null, null), true, false);
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
            showVideoPlaying(true);
            return;
        }
        try {
            audioPlayer = new MediaPlayer();
            audioPlayer.setDataSource(savedPath);
            audioPlayer.prepare();
        } catch (IOException e) {
            Log.e("SaveVideoActivity", "audio: " + e);
            audioPlayer = null;
            return;
        }
        // The audio waits paused for ib_play_audio, and shows the play icon again when it ends.
        audioPlayer.setOnCompletionListener(mp -> playAudio.setImageResource(R.drawable.ic_audio_player));
        playAudio.setImageResource(R.drawable.ic_audio_player);
        seekBar.setMax(audioPlayer.getDuration());
        songTime.setText(Utils.getVideoMinute(String.valueOf(audioPlayer.getDuration())));
        audioProgress.run();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position updates read the audio player, so they stop first.
        audioHandler.removeCallbacks(audioProgress);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    /** iv_pause shows while the video plays, iv_play while it is paused. */
    public void showVideoPlaying(boolean playing) {
        pauseBtn.setVisibility(playing ? View.VISIBLE : View.GONE);
        playBtn.setVisibility(playing ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.bt_full_player)
    public void onClickVideoPlayer() {
        if (player == null) return;
        player.setPlayWhenReady(!player.getPlayWhenReady());
        showVideoPlaying(player.getPlayWhenReady());
    }

    @OnClick(R.id.ib_play_audio)
    public void onClickPlayAudio() {
        if (audioPlayer == null) return;
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause();
            playAudio.setImageResource(R.drawable.ic_audio_player);
        } else {
            audioPlayer.start();
            playAudio.setImageResource(R.drawable.ic_audio_pause);
        }
    }

    @OnClick(R.id.cv_ringtone)
    public void onClickRingTone() {
        if (!checkClickValidation()) return;
        // Changing the ringtone needs the user's write-settings grant (API 23+); ask for it first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + getPackageName())));
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, new File(savedPath).getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
        values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE, true);
        // Before Android 10 the media store points at the file; from 10 on it refuses a path and
        // keeps its own copy, written below.
        boolean ownCopy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (!ownCopy) values.put(MediaStore.MediaColumns.DATA, savedPath);
        Uri uri = getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        if (ownCopy) {
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                Files.copy(new File(savedPath).toPath(), out);
            } catch (IOException e) {
                Log.e("SaveVideoActivity", "ringtone: " + e);
                Toast.makeText(this, "Ringtone not set", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, uri);
        Toast.makeText(this, "Set as ringtone", Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_facebook)
    public void onClickFacebook() {
        shareTo("com.facebook.katana");
    }

    @OnClick(R.id.iv_instagram)
    public void onClickInstagram() {
        shareTo("com.instagram.android");
    }

    @OnClick(R.id.iv_whatsapp)
    public void onClickWhatsapp() {
        shareTo("com.whatsapp");
    }

    @OnClick(R.id.iv_messenger)
    public void onClickMessenger() {
        shareTo("com.facebook.orca");
    }

    /** Sends the saved file to one app, or says that app is not installed. */
    public void shareTo(String packageName) {
        if (!checkClickValidation()) return;
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType(isAudio ? "audio/*" : "video/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(savedPath)))
                .setPackage(packageName);
        if (getPackageManager().resolveActivity(intent, 0) == null) {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(intent);
        }
    }

    @OnClick(R.id.ib_home)
    public void onClickHome() {
        if (!checkClickValidation()) return;
        // The existing HomeActivity comes back to the top; every screen above it closes.
        startActivity(new Intent(this, HomeActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        finish();
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        if (checkClickValidation()) onBackPressed();
    }

    /** Tells EffectActivity (request ACTIVITY_MODE) that it is no longer in activity mode. */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK, new Intent().putExtra(StringUtils.ACTIVITY_MODE, false));
        finish();
    }
}
