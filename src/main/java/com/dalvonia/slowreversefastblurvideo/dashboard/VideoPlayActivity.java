/*
 * A looping video player screen for the path or URL passed in the "album_file" extra. A tap
 * toggles between playing and paused, and the play or pause icon it shows hides itself after one
 * second. The other buttons go back, share, delete the file and report its path to the caller, or
 * open a new motion edit. The ExoPlayer is built by initializePlayer, which is reached from both
 * onResume and the AsyncTask's onPostExecute, and it is released and set to null in onPause. Each
 * return to the foreground therefore builds a new player with new listeners. Views are assigned
 * through ButterKnife.bind in onCreate, so they must not be used before that call.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;

import org.parceler.Parcels;

public class VideoPlayActivity extends BaseActivity {
    /**
     * ButterKnife assigns these fields directly from the generated binding class, so they cannot
     * be private.
     */
    @BindView(R.id.ib_icon_back)
    public ImageButton backBtn;
    @BindView(R.id.iv_play)
    public ImageView playBtn;
    @BindView(R.id.iv_pause)
    public ImageView pauseBtn;
    @BindView(R.id.pb_loader)
    public ProgressBar loaderView;
    @BindView(R.id.banner)
    public RelativeLayout banner;
    @BindView(R.id.create_button)
    public CardView createVideoBtn;
    @BindView(R.id.ll_video_action)
    public LinearLayout videoActionLayout;
    @BindView(R.id.cv_share)
    public CardView shareVideoCardView;
    @BindView(R.id.cv_delete)
    public CardView deleteVideoCardView;
    @BindView(R.id.pv_video_player)
    public PlayerView playerView;

    public SimpleExoPlayer player;
    public TrackSelector trackSelector;
    public DefaultHttpDataSourceFactory httpDataSourceFactory;
    public ExtractorsFactory extractorsFactory;
    public MediaSource mediaSource;
    /**
     * Tracks what the next tap should do; it starts true to match setPlayWhenReady(true) in
     * initializePlayer.
     */
    public boolean playing = true;
    public boolean usePlayerType = false;
    /**
     * Becomes null when the intent has no "album_file" extra; the share, delete and
     * player-building code check for that.
     */
    public String videoPath = "";
    public String tempPath = "";
    /**
     * Both are cleared of pending posts in onDestroy.
     */
    public Handler hideHandler = new Handler();
    public Handler deleteHandler = new Handler();
    /**
     * Passed on unchanged when the create button opens the motion editor.
     */
    public ChangeVideoMotionActivity.MotionType motionType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        usePlayerType = (Boolean) Parcels.unwrap(getIntent().getParcelableExtra("player_type"));
        videoPath = getIntent().getStringExtra("album_file");
        // With no path, the screen stays in its layout defaults. onResume still calls
        // initializePlayer, whose guard then builds nothing.
        if (videoPath == null) {
            return;
        }
        // The share and delete row starts hidden.
        videoActionLayout.setVisibility(View.GONE);
        // The background step does no work, so this only defers initializePlayer to a later
        // main-thread turn. By then onResume has usually built the player and this call is a
        // no-op.
        new GetDataFromLocal().execute();
        motionType = Parcels.unwrap(getIntent().getParcelableExtra("motion_type"));
        loadBanner(VideoPlayActivity.this,banner);
    }



    /**
     * An AsyncTask whose doInBackground returns null at once; its onPostExecute runs on the UI
     * thread and builds the player.
     */
    public class GetDataFromLocal extends AsyncTask<Void, Void, Void> {
        private GetDataFromLocal() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            return loadLocalData();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            onLocalDataLoaded();
        }

        public Void loadLocalData() {

            return null;
        }

        public void onLocalDataLoaded() {
            initializePlayer();
        }
    }

    /**
     * Acts only when checkClickValidation allows the click. Playback is paused before finish so
     * the icons and player state settle first.
     */
    @OnClick(R.id.ib_icon_back)
    public void onBackButtonPressed() {
        if (checkClickValidation()) {
            pausePlayback();
            finish();
        }
    }

    /**
     * Example: at the start playing is true, so a tap pauses and sets playing to false. The next
     * tap, with a player present, resumes, shows the pause icon for one second and sets playing
     * back to true. The flag flips even when player is null, so the tap after that calls
     * pausePlayback, which returns early.
     */
    @OnClick(R.id.bt_full_player)
    public void onClickVideoPlayer() {
        if (playing) {
            pausePlayback();
        } else if (player != null) {
            playBtn.setVisibility(View.GONE);
            pauseBtn.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(true);
            new Handler().postDelayed(new PauseHideTask(this), 1000);
        }
        playing = !playing;
    }

    /**
     * Does nothing once onPause has released the player. Otherwise it shows the play icon and
     * hides it again after 1000 ms.
     */
    public void pausePlayback() {
        if (player == null) {
            return;
        }
        pauseBtn.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        player.setPlayWhenReady(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                playBtn.setVisibility(View.GONE);
            }
        }, 1000);
    }

    /**
     * Pauses first so the video stops before the app data directory is cleaned and the motion
     * editor opens.
     */
    @OnClick(R.id.create_button)
    public void onStartButtonTap() {
        if (checkClickValidation()) {
            pausePlayback();
            cleanAppDataDirectory();
            checkAndOpenChangeVideoMotion(motionType, null);
        }
    }

    @OnClick(R.id.cv_share)
    public void onShareButtonClicked() {
        if (videoPath != null && checkClickValidation()) {
            shareVideoWIthShareIntent(videoPath);
        }
    }

    /**
     * Utils.broadcastForFileSave is called before the delete while the file still exists. The
     * result carries RESULT_OK and "delete_video_path" even if the file was already gone, so the
     * caller can drop its entry either way.
     */
    @OnClick(R.id.cv_delete)
    public void onDeleteButtonClicked() {
        if (videoPath != null && checkClickValidation()) {
            File file = new File(videoPath);
            if (file.exists()) {
                Utils.broadcastForFileSave(this, file);
                file.delete();
            }
            Intent returnIntent = new Intent();
            returnIntent.putExtra("delete_video_path", videoPath);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideHandler.removeCallbacksAndMessages(null);
        deleteHandler.removeCallbacksAndMessages(null);
    }

    /**
     * pausePlayback must run before player is set to null, because it returns early once the
     * player is gone. Releasing here frees the decoder while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Pauses other apps' audio through BaseActivity, then rebuilds the player that onPause
     * released.
     */
    @Override
    public void onResume() {
        super.onResume();
        stopOtherAppSong();
        initializePlayer();
    }

    @Override
    public void onBackPressed() {
        pausePlayback();
        finish();
    }

    public void initializePlayer() {

        // This guard lets onResume and onPostExecute both call here while building only one
        // player, and builds none when no "album_file" was given.
        if (player == null && videoPath != null) {
            try {
                // Stub meter that never reports a bitrate estimate
                BandwidthMeter bandwidthMeter = new BandwidthMeter() {
                    @Override
                    public void addEventListener(Handler eventHandler, BandwidthMeter.EventListener eventListener) {
                    }

                    @Override
                    public long getBitrateEstimate() {
                        return 0L;
                    }

                    @Override
                    public TransferListener getTransferListener() {
                        return null;
                    }

                    @Override
                    public void removeEventListener(BandwidthMeter.EventListener eventListener) {
                    }
                };
                // With the stub meter, adaptive selection never gets a bandwidth estimate.
                AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
                trackSelector = new DefaultTrackSelector(factory);
                player = ExoPlayerFactory.newSimpleInstance(VideoPlayActivity.this, trackSelector);
            } catch (Exception e) {
                Log.e("videoActivity", "exp_player" + e.toString());
            }
            // Used only for paths that do not name an existing local file, and sent with the user
            // agent "exoplayer_video".
            httpDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
            extractorsFactory = new DefaultExtractorsFactory();
            // Example: a path such as /storage/emulated/0/out.mp4 that exists on disk uses
            // DefaultDataSourceFactory. An http address does not exist as a File, so it goes
            // through the HTTP source factory.
            Uri mp4VideoUri = Uri.parse(videoPath);
            File fileExist = new File(mp4VideoUri.toString());
            if (!fileExist.exists()) {
                mediaSource = new ExtractorMediaSource(mp4VideoUri, httpDataSourceFactory, extractorsFactory, null, null);
            } else {
                mediaSource = new ExtractorMediaSource(mp4VideoUri, new DefaultDataSourceFactory(this, "ua"), new DefaultExtractorsFactory(), null, null);
            }
            playerView.setPlayer(player);
            // resetPosition true starts from the beginning; resetState false keeps the player's
            // other state.
            player.prepare(mediaSource, true, false);
            // REPEAT_MODE_ALL loops the single clip; the STATE_ENDED branch in the listener also
            // seeks to 0 and resumes.
            player.setRepeatMode(Player.REPEAT_MODE_ALL);
            player.setPlayWhenReady(true);
            // A rebuilt player plays again, so the next tap pauses it.
            playing = true;
            setExoPlayerListeners();
        }

        // Runs on every call, even when no player is built, so the back button stays drawn above
        // the player view.
        backBtn.bringToFront();
    }

    /**
     * Adds one listener to the current player; a rebuilt player gets its own listener from
     * initializePlayer. Apart from logging, only playback state changes act: the loader spinner
     * shows while buffering and hides when ready.
     */
    public void setExoPlayerListeners() {
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
                Log.d("PlayerABC", "onTimelineChanged");
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
                Log.d("PlayerABC", "onTracksChanged");
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("PlayerABC", "onLoadingChanged");
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.d("PlayerABC", "onPlayerStateChanged");

                try {
                    // A callback can still be in flight after onPause has set player to null.
                    if (player == null) {
                        return;
                    }
                    switch (playbackState) {
                        // Restarts from position 0 and plays on if the end state is ever reached.
                        case ExoPlayer.STATE_ENDED:
                            player.seekTo(0, 0);
                            player.setPlayWhenReady(true);
                            break;
                        case ExoPlayer.STATE_READY:
                            loaderView.setVisibility(View.GONE);
                            break;
                        case ExoPlayer.STATE_BUFFERING:
                            loaderView.setVisibility(View.VISIBLE);
                            break;
                        default:
                    }
                } catch (Error e) {
                    Log.e("ERROR", e.getMessage());
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                Log.d("PlayerABC", "onRepeatModeChanged");
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d("PlayerABC", "onShuffleModeEnabledChanged");
            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("PlayerABC", "onPlayerError: " + error.toString());
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d("PlayerABC", "onPositionDiscontinuity");
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d("PlayerABC", "onPlaybackParametersChanged");
            }

            @Override
            public void onSeekProcessed() {
                Log.d("PlayerABC", "onSeekProcessed");
            }
        });
    }
}
