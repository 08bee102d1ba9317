/*
 * Plays the clip at video_path in a looping preview, then turns the chosen range, speed and sound
 * choice into an FFmpeg argument list for the MotionType it was opened with. The range lives in
 * startMs and endMs, set from RangeSeekBarView fractions times durationMs. The tick runnable reads
 * them to loop playback and move the seek bar and progress line. The player exists only from
 * onResume until onPause or onDestroy releases it, so the click handlers assume a live player. On
 * success the output goes to EffectActivity with the job type, or to the save screen for MP3.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import VideoHandle.FFmpegCmd;
import VideoHandle.OnEditorListener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.custom.ProgressBarView;
import com.dalvonia.slowreversefastblurvideo.custom.RangeSeekBarView;
import com.dalvonia.slowreversefastblurvideo.custom.TimeLineView;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.warkiz.widget.IndicatorSeekBar;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcels;

/**
 * Previews a picked clip, lets the user choose a range (and a speed for fast/slow motion), then
 * runs the chosen job on that range with FFmpeg and hands the result to the effect screen (or,
 * for MP3, to the save screen).
 */
public class ChangeVideoMotionActivity extends BaseActivity {

    /** The jobs this screen (and the effect screen after it) can be opened for. */
    @org.parceler.Parcel
    public enum MotionType { FASTMOTION, SLOWMOTION, BLUR, REVERSE, Mp3CONVERT, VIDEOCUTTER, BOOMERANG, AUDIOVIDEOMERGE }

    // Indexed by MotionType.ordinal().
    private static final String[] TITLES = {"Fast Motion", "Slow Motion", "Blur Video", "Reverse Video",
            "Video to MP3", "Video Cutter", "Boomerang", "Add Music"};

    /**
     * ButterKnife fills these views in the bind call in onCreate; they are null before it.
     */
    @BindView(R.id.tv_title)
    public TextView titleTextView;
    @BindView(R.id.pv_video_player)
    public PlayerView playerView;
    @BindView(R.id.banner)
    public RelativeLayout banner;
    @BindView(R.id.iv_play)
    public ImageView playBtn;
    @BindView(R.id.iv_pause)
    public ImageView pauseBtn;
    @BindView(R.id.sb_motion_speed)
    public IndicatorSeekBar motionSpeedBar;
    @BindView(R.id.sb_video_bar)
    public SeekBar handlerTop;
    @BindView(R.id.pb_time_video_bar)
    public ProgressBarView progressBarView;
    @BindView(R.id.time_line_view)
    public TimeLineView timeLineView;
    @BindView(R.id.time_line_bar)
    public RangeSeekBarView rangeSeekBarView;
    @BindView(R.id.tv_selection_time)
    public TextView selectionTextView;
    @BindView(R.id.tv_start_time)
    public TextView startTime;
    @BindView(R.id.tv_stop_time)
    public TextView stopTime;
    @BindView(R.id.cv_player_parent)
    public CardView playerParentCardView;
    @BindView(R.id.rl_audio_cut_title_bar)
    public RelativeLayout audioCutTitleLayout;
    @BindView(R.id.cv_cut)
    public CardView cutBtnCardView;
    @BindView(R.id.seek_rang_layout)
    public LinearLayout seekRangLayout;

    public String videoPath;
    public MotionType motionType;
    public SimpleExoPlayer player;
    /**
     * Range ends in clip milliseconds; endMs stays 0 until the first onResume sets it to the
     * duration.
     */
    public long durationMs;
    public long startMs;
    public long endMs;
    /**
     * True when the user dropped the clip's sound: it mutes the preview, adds -an, leaves out the
     * audio filters and changes the job handed on.
     */
    public boolean isAudioCut;
    public Dialog creatingDialog;
    public CircleProgressView progressView;
    /**
     * Created while the activity is built on the main thread, so tick runs there and may touch
     * views.
     */
    public Handler handler = new Handler();

    // Follows the playing position on the seek bar and the range's progress line, and loops
    // the preview within the chosen range.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                long position = player.getCurrentPosition();
                // Loops within the range: with range 2000..5000, a position of 5010 jumps back to
                // 2000.
                if (position >= endMs) {
                    player.seekTo(startMs);
                    position = startMs;
                }
                handlerTop.setProgress((int) position);
                // Fraction through the range, e.g. position 3500 in 2000..5000 gives 1500 / 3000 =
                // 0.5.
                progressBarView.setProgress((position - startMs) / (float) (endMs - startMs));
            }
            // Reposts itself every 100 ms until releasePlayer removes it.
            handler.postDelayed(this, 100);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_video_motion);
        ButterKnife.bind(this);
        videoPath = getIntent().getStringExtra("video_path");
        // Parceler wraps the enum in a Parcelable; unwrapping gives back the MotionType whose
        // ordinal picks the title.
        motionType = Parcels.unwrap(getIntent().getParcelableExtra("motion_type"));
        titleTextView.setText(TITLES[motionType.ordinal()]);
        // Only the two speed jobs read motionSpeedBar, so it is hidden for the others.
        boolean speed = motionType == MotionType.FASTMOTION || motionType == MotionType.SLOWMOTION;
        motionSpeedBar.setVisibility(speed ? View.VISIBLE : View.GONE);
        timeLineView.setVideo(Uri.fromFile(new File(videoPath)));

        rangeSeekBarView.setOnRangeChangeListener((start, end) -> {
            // The bar reports fractions, e.g. 0.25 and 0.75 of a 20000 ms clip give 5000..15000
            // ms.
            startMs = (long) (start * durationMs);
            endMs = (long) (end * durationMs);
            showRange();
            player.seekTo(startMs);
        });
        handlerTop.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // tick's setProgress also fires this callback; without the fromUser check each
                // tick would seek the player to where it already is.
                if (fromUser && player != null) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Built once and shown for each job; not cancelable, so it stays up until FFmpeg reports
        // success or failure.
        creatingDialog = new Dialog(this);
        creatingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        creatingDialog.setContentView(R.layout.dialog_creating_video);
        creatingDialog.setCancelable(false);
        progressView = creatingDialog.findViewById(R.id.circleView);
        loadNativeAd(creatingDialog.findViewById(R.id.native_ad_container), creatingDialog.findViewById(R.id.banner_container));
        loadBanner(this, banner);
    }

    @Override
    public void onResume() {
        super.onResume();
        stopOtherAppSong();
        // A new player on each resume, since onPause released the last one.
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory((BandwidthMeter) null)));
        playerView.setPlayer(player);
        player.prepare(new ExtractorMediaSource(Uri.parse(videoPath), new DefaultDataSourceFactory(this, "ua"),
                new DefaultExtractorsFactory(), null, null), true, false);
        // Restores the muted state chosen before a pause.
        player.setVolume(isAudioCut ? 0f : 1f);
        durationMs = player.getDuration();
        // The whole clip is the first range; a resume keeps the range already chosen.
        if (endMs == 0) {
            endMs = durationMs;
        }
        // The seek bar's progress is a player position in milliseconds.
        handlerTop.setMax((int) durationMs);
        showRange();
        player.seekTo(startMs);
        player.setPlayWhenReady(true);
        playBtn.setVisibility(View.GONE);
        pauseBtn.setVisibility(View.VISIBLE);
        // Starts the loop; onPause removes it, so a pause and resume leave one tick running.
        handler.post(tick);
    }

    @Override
    public void onPause() {
        super.onPause();
        releasePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Called from both onPause and onDestroy; the null check makes the second call leave the
     * player alone.
     */
    public void releasePlayer() {
        // Removed first so tick stops posting itself.
        handler.removeCallbacks(tick);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }

    /**
     * Utils.getVideoMinute takes milliseconds as a string; the third label is the range's length.
     */
    public void showRange() {
        startTime.setText(Utils.getVideoMinute(String.valueOf(startMs)));
        stopTime.setText(Utils.getVideoMinute(String.valueOf(endMs)));
        selectionTextView.setText(Utils.getVideoMinute(String.valueOf(endMs - startMs)));
    }

    @OnClick(R.id.bt_full_player)
    public void onClickVideoPlayer() {
        // Toggles playback; the icon shown is the action the next tap will take.
        boolean play = !player.getPlayWhenReady();
        player.setPlayWhenReady(play);
        playBtn.setVisibility(play ? View.GONE : View.VISIBLE);
        pauseBtn.setVisibility(play ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.cv_cut)
    public void onClickCutBtn() {
        seekRangLayout.setVisibility(seekRangLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /** Marks the clip's own sound as dropped; the effect screen then asks for music. */
    @OnClick(R.id.tv_cut_audio)
    public void onClickCutAudio() {
        isAudioCut = true;
        audioCutTitleLayout.setVisibility(View.VISIBLE);
        // Mutes only the preview; the FFmpeg job reads isAudioCut.
        player.setVolume(0f);
    }

    @OnClick(R.id.ib_cancel)
    public void onClickRemove() {
        // Undoes onClickCutAudio for both the preview and the job.
        isAudioCut = false;
        audioCutTitleLayout.setVisibility(View.GONE);
        player.setVolume(1f);
    }

    @OnClick(R.id.ib_back)
    public void onClickBack() {
        finish();
    }

    @OnClick(R.id.ib_next)
    public void onClickNext() {
        if (!checkClickValidation()) {
            return;
        }
        // Pauses the preview during the job through the same toggle, so the icons follow.
        if (player.getPlayWhenReady()) {
            onClickVideoPlayer();
        }
        final boolean mp3 = motionType == MotionType.Mp3CONVERT;
        // MP3 goes to an external output file; a video goes to the data directory, named by the
        // current epoch second, and on to EffectActivity.
        final String outputPath = mp3 ? Utils.getExternalOutputFileName(this, motionType)
                : Utils.getDataDirectoryPath(this) + System.currentTimeMillis() / 1000 + ".mp4";
        long lengthMs = endMs - startMs;
        // Length of the result; FFmpegCmd gets it in microseconds to measure progress. Only the
        // speed jobs change it.
        long outputMs = lengthMs;
        // Speed factor: the bar's progress 0..2 gives 2x..4x.
        int factor = motionSpeedBar.getProgress() + 2;
        // The options are split on single spaces, so every part starts with exactly one; the
        // paths go in whole, as a picked one may hold spaces or commas.
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-ss", seconds(startMs), "-t", seconds(lengthMs), "-i", videoPath));
        // Every option added below starts with a space and the string is trimmed before splitting,
        // so no empty argument is made.
        String cmd = "";
        switch (motionType) {
            case FASTMOTION:
                // e.g. a 9000 ms range at factor 3 gives 3000 ms.
                outputMs = lengthMs / factor;
                // -af applies only where there is sound, so a silent clip gives a silent result.
                cmd += " -vf setpts=PTS/" + factor + (isAudioCut ? "" : " -af " + atempo(factor));
                break;
            case SLOWMOTION:
                // e.g. 4000 ms at factor 2 gives 8000 ms, with audio tempo 0.5.
                outputMs = lengthMs * factor;
                cmd += " -vf setpts=" + factor + "*PTS" + (isAudioCut ? "" : " -af " + atempo(1.0 / factor));
                break;
            case BLUR:
                // Length unchanged, so outputMs stays the range length.
                cmd += " -vf boxblur=10:1";
                break;
            case REVERSE:
                // The audio filter is left out when the sound is dropped, as -an removes the audio
                // track then.
                cmd += isAudioCut ? " -vf reverse" : " -vf reverse -af areverse";
                break;
            case Mp3CONVERT:
                // -vn drops the picture and the audio is encoded with LAME; the video options
                // below are skipped for MP3.
                cmd += " -vn -acodec libmp3lame";
                break;
            default:
                // VIDEOCUTTER: the range alone, re-encoded.
        }
        if (!mp3) {
            // For video jobs: -an when the sound is dropped, a yuv420p pixel format and the
            // ultrafast encoder preset.
            cmd += (isAudioCut ? " -an" : "") + " -pix_fmt yuv420p -preset ultrafast";
        }
        // When the sound is dropped, the job type is handed on as AUDIOVIDEOMERGE in place of
        // motionType.
        final MotionType handedOn = isAudioCut ? MotionType.AUDIOVIDEOMERGE : motionType;
        // Resets the ring, which would otherwise show the last job's value.
        progressView.setValue(0);
        creatingDialog.show();
        // e.g. FASTMOTION at factor 3 with sound adds -vf, setpts=PTS/3, -af,
        // atempo=2.0,atempo=1.5000, -pix_fmt, yuv420p, -preset, ultrafast.
        args.addAll(Arrays.asList(cmd.trim().split(" ")));
        args.add(outputPath);
        // Duration is passed in microseconds.
        FFmpegCmd.exec(args.toArray(new String[0]), outputMs * 1000, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Each callback goes through runOnUiThread, as it touches the dialog or starts
                // screens.
                runOnUiThread(() -> {
                    creatingDialog.dismiss();
                    if (mp3) {
                        Utils.broadcastForFileSave(ChangeVideoMotionActivity.this, new File(outputPath));
                        checkAndOpenSaveVideoScreen(outputPath, videoPath);
                    } else {
                        Intent intent = new Intent(ChangeVideoMotionActivity.this, EffectActivity.class);
                        // Both extras are Parceler-wrapped: the output path, and the job type
                        // under create_audio_path.
                        intent.putExtra("create_video_path", Parcels.wrap(outputPath));
                        intent.putExtra("create_audio_path", Parcels.wrap(handedOn));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    creatingDialog.dismiss();
                    Toast.makeText(ChangeVideoMotionActivity.this, "Video creating failed", Toast.LENGTH_LONG).show();
                });
            }

            @Override
            public void onProgress(float progress) {
                // FFmpegCmd reports a fraction of the output's duration.
                runOnUiThread(() -> progressView.setValue(progress * 100));
            }
        });
    }

    private static String seconds(long ms) {
        // Locale.US keeps a dot as the decimal mark in any locale; e.g. 12345 gives 12.345.
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    /** atempo takes 0.5..2.0 only, so larger changes are chained as several filters. */
    private static String atempo(double tempo) {
        // e.g. tempo 3 gives atempo=2.0,atempo=1.5000; tempo 0.25 gives atempo=0.5,atempo=0.5000,
        // and the product of the factors matches the tempo.
        String chain = "";
        for (; tempo > 2.0; tempo /= 2.0) {
            chain += "atempo=2.0,";
        }
        for (; tempo < 0.5; tempo /= 0.5) {
            chain += "atempo=0.5,";
        }
        // Four decimals under Locale.US, so the mark is a dot; 1/3 after one halving step gives
        // atempo=0.5,atempo=0.6667.
        return chain + "atempo=" + String.format(Locale.US, "%.4f", tempo);
    }
}
