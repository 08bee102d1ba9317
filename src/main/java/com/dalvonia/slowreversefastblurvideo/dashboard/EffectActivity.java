/*
 * Runs a video editing screen. It previews a clip in a looping ExoPlayer drawn through a GPU
 * filter view, and lets the user pick a filter, a frame, stickers, text or a replacement music
 * track. On save it turns those choices into one FFmpeg argument list. The choices live in the
 * activity's fields and flags, and createVideo reads them together to pick the inputs, the filter
 * graph and the stream maps. Stickers and frames are captured from the player card as one PNG,
 * which FFmpeg scales and overlays on the video. The panel toggles share their tap flags with
 * hideAllPanels and closeEditor, and the static accessors let listener classes read and set the
 * export state.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import VideoHandle.FFmpegCmd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daasuu.gpuv.player.GPUPlayerView;
import com.daasuu.gpuv.player.PlayerScaleType;
import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.Utils.BaseActivity;
import com.dalvonia.slowreversefastblurvideo.Utils.LoadImageTask;
import com.dalvonia.slowreversefastblurvideo.Utils.StringUtils;
import com.dalvonia.slowreversefastblurvideo.Utils.Utils;
import com.dalvonia.slowreversefastblurvideo.adapter.ColorAdapter;
import com.dalvonia.slowreversefastblurvideo.adapter.FilterAdapter;
import com.dalvonia.slowreversefastblurvideo.adapter.StickerAdapter;
import com.dalvonia.slowreversefastblurvideo.custom.MovieWrapperView;
import com.dalvonia.slowreversefastblurvideo.custom.sticker.ImageStickerConfig;
import com.dalvonia.slowreversefastblurvideo.custom.sticker.StickerConfigInterface;
import com.dalvonia.slowreversefastblurvideo.custom.sticker.StickerHolderView;
import com.dalvonia.slowreversefastblurvideo.custom.sticker.TextStickerConfig;
import com.dalvonia.slowreversefastblurvideo.model.AudioClass;
import com.dalvonia.slowreversefastblurvideo.model.FrameClass;
import com.dalvonia.slowreversefastblurvideo.model.StickerClass;
import com.dalvonia.slowreversefastblurvideo.service.ResponseData;
import com.dalvonia.slowreversefastblurvideo.service.VideoMotionClient;
import com.dalvonia.slowreversefastblurvideo.service.VideoMotionService;
import com.google.android.exoplayer2.ExoPlaybackException;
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
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives text and image sticker selection events from the sticker holder, and image load results
 * from LoadImageTask through onImageLoaded and onError.
 */
public class EffectActivity extends BaseActivity implements StickerHolderView.OnStickerSelectionCallback, LoadImageTask.Listener {

    /**
     * Request code checked in onActivityResult; a matching OK result copies the returned
     * activity-mode flag.
     */
    public static int ACTIVITY_MODE = 12;
    /**
     * Intent extra keys read in onActivityResult from the music screen result.
     */
    public static String START_TIME = "start_time";
    public static String AUDIO_PATH = "audio_path";
    /**
     * Request code for the music picker; only an OK result with this code installs a new audio
     * track.
     */
    public static  int SELECT_MUSIC = 11;
    public static String AUDIO_IS_TRIM = "audio_is_trim";


    @BindView(R.id.rl_frame_view)
    public RelativeLayout frameView;

    @BindView(R.id.sh_stickerHolderView)
    public StickerHolderView stickerHolderView;

    @BindView(R.id.cv_player_parent)
    public CardView playerParentCardView;

    @BindView(R.id.ib_mute)
    public ImageView muteBtn;

    @BindView(R.id.pb_loader)
    public ProgressBar loaderView;

    @BindView(R.id.iv_pause)
    public ImageView pauseBtn;

    @BindView(R.id.iv_play)
    public ImageView playBtn;

    @BindView(R.id.rv_filters)
    public RecyclerView filterRecycleView;

    @BindView(R.id.rv_frames)
    public RecyclerView frameRecycleView;

    @BindView(R.id.rv_audio_option)
    public RelativeLayout audioOptionView;

    @BindView(R.id.rv_stickers)
    public RecyclerView stickerRecycleView;

    @BindView(R.id.banner)
    public RelativeLayout banner;

    public GridLayoutManager stickerLayoutManager;

    @BindView(R.id.iv_filter)
    public ImageView ivFilter;

    @BindView(R.id.iv_sticker)
    public ImageView ivSticker;

    @BindView(R.id.iv_text)
    public ImageView ivText;

    @BindView(R.id.iv_frame)
    public ImageView ivFrame;

    @BindView(R.id.iv_music_list)
    public ImageView ivMusic;

    @BindView(R.id.tv_filter)
    public TextView tvFilter;


    @BindView(R.id.tv_frame)
    public TextView tvFrame;

    @BindView(R.id.tv_music)
    public TextView tvMusic;

    @BindView(R.id.tv_sticker)
    public TextView tvSticker;

    @BindView(R.id.tv_text)
    public TextView tvText;

    public TrackSelector trackSelector;

    public SimpleExoPlayer exoPlayer;

    public MediaSource mediaSource;

    public ExtractorsFactory extractorsFactory;

    public DefaultHttpDataSourceFactory httpDataSourceFactory;

    public String videoPath;

    public String audioCachePath;

    public String outputVideoPath;

    public FrameLayout nativeAdContainer;

    public LinearLayout bannerContainer;

    /**
     * Plays the chosen music track beside the muted video preview; a new choice releases this
     * instance and replaces it.
     */
    public MediaPlayer audioPlayer = new MediaPlayer();

    /**
     * Start offset of the chosen track in whole seconds, kept as text. It is passed to FFmpeg's
     * -ss as is and parsed with Integer.parseInt for seeks, so it must hold digits once set; empty
     * means no track was chosen.
     */
    public String startTime = "";

    private static final String TAG = "EffectActivity";

    /**
     * Set from the music result; in AUDIOVIDEOMERGE mode a save goes ahead only when this is true.
     */
    public Boolean isAudioTrim = false;

    /**
     * Rebuilt from empty on each createVideo call; the size check there and in onClickCreateVideo
     * relies on it holding the last command.
     */
    public ArrayList<String> commandArgs = new ArrayList<>();

    public String overlayImagePath;
    public FileOutputStream overlayOutputStream;
    public GPUPlayerView playerView;

    /**
     * Pixel size of the source video. It picks the portrait or landscape card layout, and the
     * overlay PNG is scaled to it so the overlay covers the full frame.
     */
    public int videoWidth;
    public int videoHeight;

    /**
     * Last sticker position handed in by setStickers; onImageLoaded builds the new sticker's id
     * from it.
     */
    public int stickerIndex;

    public ArrayList<StickerClass> stickerList = new ArrayList<>();

    public ArrayList<FrameClass> frameList = new ArrayList<>();

    /**
     * Text and colour of the sticker last reported by onTextStickerSelected; showEditTextView
     * prefills from them when not creating a new sticker.
     */
    public String stickerText;

    public int newSelectedTextColor;

    public int newSelectedBgColor;

    public int textColorIndex;

    /**
     * Colour the Done button gives a new text sticker; set from the picker or from the edited
     * sticker's colour.
     */
    public int textNewColor;

    public FilterAdapter filterAdapter;

    public StickerAdapter stickerAdapter;

    public Dialog editTextDialog;

    public EditText editText;

    public Dialog creatingVideoDialog;

    public CircleProgressView progressView;

    /**
     * Position chosen in the filter list. It picks the GL preview filter and, for 1 to 7, the
     * FFmpeg filter in createVideo; 0 means no filter.
     */
    public int filterIndex;

    public Handler handler;

    public ImageView frameImageView;

    /**
     * Read from the intent extra "create_audio_path"; AUDIOVIDEOMERGE makes saving require an
     * audio choice.
     */
    public ChangeVideoMotionActivity.MotionType motionType;

    public AudioClass audioClass;

    /**
     * Clip length in seconds sent to the music list; refreshed from the player each time that list
     * opens.
     */
    public int audioDurationSeconds;

    public ArrayList<Bitmap> bitmapSelected;

    /**
     * Tracks whether the preview counts as playing for the play and pause taps; starts true
     * because initPlayer starts playback.
     */
    private boolean isPlayerIsPlaying;

    private boolean isAudioSelected;

    private boolean isVideoCreating;

    /**
     * True when a filter other than position 0 is chosen; selects the filter branches of
     * createVideo.
     */
    private boolean isFilterApplied;

    /**
     * The four tap flags mark which panel is open; hideAllPanels clears them, and closeEditor
     * closes panels before leaving the screen.
     */
    private boolean isFilterTaped;

    private boolean isMusicTaped;

    private boolean isFrameTaped;

    private boolean isStickerTaped;

    /**
     * Set when a frame is picked; like a non-empty sticker list, it makes createVideo add the
     * overlay PNG as an input.
     */
    private boolean isFrameSelected;

    /**
     * True while the video's own sound is on. Turning it off without a chosen track adds -an,
     * which drops audio from the output.
     */
    private boolean isDefaultMusicEnable;

    /**
     * When true, a save opens the result screen with outputVideoPath instead of encoding again;
     * set through setVideoCreate.
     */
    private boolean isVideoCreate = false;

    /**
     * Set by onPause and by an ACTIVITY_MODE result, and cleared when save is tapped.
     */
    private  boolean isActivityMode = false;

    // Static accessors used by the listener classes of this activity
    public static boolean getVideoCreate(EffectActivity effectActivity) {
        return effectActivity.isVideoCreate;
    }


    /**
     * Sets the starting flags before onCreate runs. The no-argument Handler binds to the creating
     * thread's Looper, and onDestroy clears its pending callbacks.
     */
    public EffectActivity() {
        isPlayerIsPlaying = true;
        isAudioSelected = false;
        isVideoCreating = false;
        isFilterApplied = false;
        isFilterTaped = false;
        isMusicTaped = false;
        isFrameTaped = false;
        isStickerTaped = false;
        isFrameSelected = false;
        isDefaultMusicEnable = true;
        audioDurationSeconds = 23;
        bitmapSelected = new ArrayList<>();
        handler = new Handler();
    }

    /**
     * Returns the value it stores, so callers can set and test it in one expression.
     */
    public static boolean setVideoCreate(EffectActivity effectActivity, boolean isVideoCreate) {
        effectActivity.isVideoCreate = isVideoCreate;
        return isVideoCreate;
    }

    public static boolean setActivityMode(EffectActivity effectActivity, boolean isActivityMode) {
        effectActivity.isActivityMode = isActivityMode;
        return isActivityMode;
    }

    public static boolean getActivityMode(EffectActivity effectActivity) {
        return effectActivity.isActivityMode;
    }

    /**
     * Lets outside listeners mark the export as running or finished; while it is true, closeEditor
     * ignores back.
     */
    public static boolean setVideoCreating(EffectActivity effectActivity , boolean isVideoCreate){
        effectActivity.isVideoCreating = isVideoCreate;
        return isVideoCreate;
    }

    @SuppressLint("NewApi")
    public void addURLtoBitmap(String imageURL) {
        // Loads the image off the main thread; the bitmap comes back through onImageLoaded.
        new LoadImageTask(this).execute(imageURL);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);

        // Must run before any @BindView field is used; the dialog setup and recycler setup below
        // rely on the bound views.
        ButterKnife.bind(this);

        // Keeps the screen on while the editor is open, including during a long export.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        videoPath = Parcels.unwrap(getIntent().getParcelableExtra("create_video_path"));

        motionType = Parcels.unwrap(getIntent().getParcelableExtra("create_audio_path"));

        creatingVideoDialog = new Dialog(this);
        creatingVideoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        creatingVideoDialog.setContentView(R.layout.dialog_creating_video);
        creatingVideoDialog.setCancelable(false);

        // The progress circle and ad slots live in the creating dialog's layout, so they are
        // looked up on the dialog, not on the activity.
        progressView = creatingVideoDialog.findViewById(R.id.circleView);
        nativeAdContainer = creatingVideoDialog.findViewById(R.id.native_ad_container);
        bannerContainer = creatingVideoDialog.findViewById(R.id.banner_container);

        filterRecycleView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        filterAdapter = new FilterAdapter(this, StringUtils.filtersArray, null, true);
        filterRecycleView.setAdapter(filterAdapter);

        frameRecycleView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        // The frame list reuses FilterAdapter with filter data null and the frame list, so the
        // adapter's last flag selects frame mode. The field then points at this frame adapter.
        filterAdapter = new FilterAdapter(this, null, frameList, false);
        frameRecycleView.setAdapter(filterAdapter);

        // Two rows laid out horizontally; the scroll listener gets the same manager and list, so
        // it can follow how far the user has scrolled.
        stickerLayoutManager = new GridLayoutManager(this, 2,
                GridLayoutManager.HORIZONTAL, false);
        stickerRecycleView.setLayoutManager(stickerLayoutManager);

        stickerAdapter = new StickerAdapter(this,stickerList);
        stickerRecycleView.setAdapter(stickerAdapter);

        stickerRecycleView.addOnScrollListener(new StickerScrollListener(this, stickerLayoutManager, stickerList));



        if (videoPath != null) {
            try {

                // Index 0 is the width and index 1 the height. Portrait clips size the card from
                // the screen height and landscape ones from the width; a square clip keeps the
                // layout's own size.
                int[] videoWidthHeightSize = Utils.getVideoWidthHeight(videoPath);
                videoWidth = videoWidthHeightSize[0];
                videoHeight = videoWidthHeightSize[1];

                if (videoHeight > videoWidth) {
                    fitPlayerToHeight();

                } else if (videoHeight != videoWidth) {
                    fitPlayerToWidth();
                }

                // The player must exist before the GPU view is attached, because
                // setSimpleExoPlayer hands it this instance.
                initPlayer();

                playerView = new GPUPlayerView(this);
                playerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                playerView.setPlayerScaleType(PlayerScaleType.RESIZE_FIT_HEIGHT);
                MovieWrapperView movieWrapperView = findViewById(R.id.mv_wrapper_view);
                movieWrapperView.addView(playerView);
                playerView.setSimpleExoPlayer(exoPlayer);
                // Starts the GPU view's rendering; without this call the preview surface stays
                // blank.
                playerView.onResume();

                stickerHolderView.setTextStickerSelectionCallback(this);

                // The GPU view was just added beneath, so the frame layer is raised to stay drawn
                // over the video.
                frameView.bringToFront();



            }catch (Exception e) {
                Log.e("Error: ",e.toString());

            }


        }

        // Ads are loaded whether or not a video path was given.
        loadNativeAd(nativeAdContainer, bannerContainer);
        loadBanner(this, banner);
    }

    @Override
    public void onBackPressed() {
        // closeEditor finishes the screen itself, and only once no panel is open and no export
        // runs.
        closeEditor();
    }

    /**
     * Resets the export progress first. Then back is ignored during an export, closes an open
     * filter, sticker or frame panel, and otherwise pauses playback and finishes.
     */
    public void closeEditor() {
        progressView.setValue(0);
        if (isVideoCreating) {
            return;
        }
        if (isStickerTaped || isFilterTaped || isFrameTaped) {
            hideAllPanels();
        } else {
            pausePlayback();
            finish();
        }
    }

    /**
     * Renders the view at its current size into a new ARGB bitmap. Bitmap.createBitmap rejects a
     * zero width or height, so the view must already be laid out.
     */
    public Bitmap loadBitmapFromView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
        v.draw(c);
        return b;
    }

    /**
     * Builds the FFmpeg command from the current choices and runs it, unless nothing changes the
     * video. In that case it goes straight to the save screen with the source path.
     */
    public void createVideo() {

        commandArgs.clear();

        // Index of the overlay image among the FFmpeg inputs: the video is 0, and a chosen track
        // moves the overlay from 1 to 2.
        int inputIndex = 1;

        StringBuilder complexFilterArgs = new StringBuilder();

        try {
            // The PNG is named by the current Unix second; a write failure is only logged, and the
            // path is still used below.
            overlayImagePath = Utils.getDataDirectoryPath(this)
                    + System.currentTimeMillis() / 1000 + ".png";

            overlayOutputStream = new FileOutputStream(overlayImagePath);

            // The snapshot covers the player card with its frame and stickers, at the card's
            // on-screen size, not the video's.
            Bitmap viewBitmap = loadBitmapFromView(playerParentCardView);
            viewBitmap.compress(Bitmap.CompressFormat.PNG, 100, overlayOutputStream);
            overlayOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        outputVideoPath = (Utils.getExternalDirectoryPath(this)
                + System.currentTimeMillis() / 1000 + ".mp4");

        commandArgs.add("-i");
        commandArgs.add(videoPath);


        commandArgs.add("-t");
        // Duration in whole seconds, rounded down: a 7,400 ms clip gives "7".
        commandArgs.add(String.valueOf(exoPlayer.getDuration() / 1000));

        if (audioClass != null) {
            // The seek offset placed before the second -i applies to the audio input, so the track
            // starts at the chosen second.
            commandArgs.add("-ss");
            commandArgs.add(startTime);

            commandArgs.add("-i");
            commandArgs.add(audioCachePath);

            inputIndex = 2;
        }

        String glFilter = "";

        // The FFmpeg filter matches the GL filter shown in the preview at the same index; any
        // index outside 1 to 7 leaves it empty.
        if (isFilterApplied) {

            switch (filterIndex) {

                case 1:
                    glFilter = "colorchannelmixer=.3:.4:.3:0:.3:.4:.3:0:.3:.4:.3"; // gray
                    break;

                case 2:
                    glFilter = "colorchannelmixer=.393:.769:.189:0:.349:.686:.168:0:.272:.534:.131"; // sepia
                    break;

                case 3:
                    glFilter = "boxblur=5:5:cr=0:ar=0";
                    break;

                case 4:
                    glFilter = "negate";
                    break;

                case 5:
                    glFilter = "hue=H=2*PI*t:s=sin(2*PI*t)+1, curves=cross_process";
                    break;

                case 6:
                    glFilter = "vignette=PI/4";
                    break;

                case 7:
                    glFilter = "hue=h=90:s=0.2";
                    break;
            }


            // With no overlay, the filter alone is the whole graph; with an overlay, the branches
            // below build the graph instead.
            if (stickerHolderView.stickerViews.size() == 0 && !isFrameSelected) {
                complexFilterArgs.append(glFilter);
            }
        }

        if (stickerHolderView.stickerViews.size() != 0 || isFrameSelected) {

            if (!isFilterApplied) {

                commandArgs.add("-i");
                commandArgs.add(overlayImagePath);

                // With no filter the overlay is scaled to the video size and laid at the top left.
                // Example without audio: "[1]scale=1280:720[frame];[0][frame]overlay=0:0".
                complexFilterArgs.append("[" + inputIndex + "]").append("scale=" + videoWidth + ":" + videoHeight + "[frame];[0][frame]overlay=0:0");
            }
        }

        if ((stickerHolderView.stickerViews.size() != 0 || isFrameSelected) && isFilterApplied) {

            commandArgs.add("-i");
            commandArgs.add(overlayImagePath);

            // With both a filter and an overlay, the video is filtered first and the overlay goes
            // on top. Example with audio and negate:
            // "[2]scale=1280:720[frame];[0]negate[output_video];[output_video][frame]overlay=0:0".
            complexFilterArgs.append("[" + inputIndex + "]").append("scale=" + videoWidth + ":" + videoHeight + "[frame];[0]").append(glFilter)
                    .append("[output_video];[output_video][frame]overlay=0:0");
        }

        if (isFilterApplied || stickerHolderView.stickerViews.size() != 0 || isFrameSelected) {
            commandArgs.add("-filter_complex");
            commandArgs.add(complexFilterArgs.toString());
        }

        if (!isDefaultMusicEnable) {
            if (!isAudioSelected) {
                commandArgs.add("-an");
            }
        }

        // Takes the picture from the first input and the sound from the second, so the chosen
        // track replaces the video's own sound.
        if (isAudioSelected) {
            commandArgs.add("-map");
            commandArgs.add("0:v");
            commandArgs.add("-map");
            commandArgs.add("1:a");
        }

        // yuv420p keeps the output playable by common players; ultrafast trades file size for
        // encoding speed.
        commandArgs.add("-pix_fmt");
        commandArgs.add("yuv420p");
        commandArgs.add("-preset");
        commandArgs.add("ultrafast");
        commandArgs.add(outputVideoPath);

        // Nothing to apply: only input, duration and output options were added
        if (commandArgs.size() == 9) {
            checkAndOpenSaveVideoScreen(videoPath, null);
            return;
        }

        // Each argument reaches FFmpeg whole, after the program name, so a space or a comma in a
        // path or a filter stays inside it.
        ArrayList<String> ffmpegCmd = new ArrayList<>(commandArgs);
        ffmpegCmd.add(0, "ffmpeg");

        // The second argument is the player duration in milliseconds multiplied by 1,000,000; a
        // 5,000 ms clip passes 5,000,000,000.
        FFmpegCmd.exec(ffmpegCmd.toArray(new String[0]),
                exoPlayer.getDuration() * 1000 * 1000,
                new CreateVideoListener(this));
    }

    /**
     * Shows the loader and requests stickers from the service. It passes the number already held,
     * and appends the result rather than replacing the list. A response without a body only hides
     * the loader.
     */
    public void loadStickers() {
        showProgressView();
        VideoMotionService mService = VideoMotionClient.getClient(false, false).create(VideoMotionService.class);
        mService.getStickers(StringUtils.STICKER_CATEGORY, 15, stickerList.size()).enqueue(new Callback<ResponseData<ArrayList<StickerClass>>>() {
            @Override
            public void onResponse(Call<ResponseData<ArrayList<StickerClass>>> call, Response<ResponseData<ArrayList<StickerClass>>> response) {
                hideProgressView();
                if (response.body() != null) {
                    stickerList.addAll(response.body().getData());
                    stickerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<ResponseData<ArrayList<StickerClass>>> call, Throwable t) {
                Log.e(TAG, "stickers did not load", t);
                Toast.makeText(EffectActivity.this, R.string.internet_connection, Toast.LENGTH_SHORT).show();
                hideProgressView();
            }
        });
    }

    /**
     * Clears the export flag before dismissing, so back works again even if the dialog was not
     * showing.
     */
    public void dismissCreatingDialog() {
        isVideoCreating = false;
        if (creatingVideoDialog != null && creatingVideoDialog.isShowing()) {
            creatingVideoDialog.dismiss();
        }
    }

    /**
     * Handles the music picker result and the activity-mode result; other codes or non-OK results
     * change nothing here.
     */
    @Override
    public void onActivityResult(int code, int result, Intent data) {
        super.onActivityResult(code, result, data);

        if (result == RESULT_OK && code == SELECT_MUSIC) {

            isAudioSelected = true;

            // Read without a null check, so an OK result for SELECT_MUSIC must carry these extras.
            startTime = data.getStringExtra(START_TIME);

            audioClass = Parcels.unwrap(data.getParcelableExtra(AUDIO_PATH));

            isAudioTrim = Parcels.unwrap(data.getParcelableExtra(AUDIO_IS_TRIM));

            // The track is copied into the cache under a per-second name, and both the preview and
            // FFmpeg read it from there. A failed copy is only logged.
            audioCachePath = Utils.getCacheDirectoryPath(this)
                    + System.currentTimeMillis() / 1000 + ".mp3";

            try {
                Utils.copyFile(audioClass.getAudioPath(), audioCachePath);
            } catch (IOException e) {
                e.printStackTrace();
            }


            isDefaultMusicEnable = false;

            if (isAudioSelected && audioClass != null) {

                // The video restarts from 0 and the track seeks to the start time, so both begin
                // together. "30" seeks the track to 30,000 ms.
                exoPlayer.seekTo(0);
                exoPlayer.setPlayWhenReady(true);

                try {
                    // The player of an earlier choice is let go before the new one replaces it.
                    audioPlayer.release();
                    audioPlayer = new MediaPlayer();

                    audioPlayer.setDataSource(audioCachePath);
                    audioPlayer.prepare();
                    audioPlayer.start();
                    audioPlayer.seekTo(Integer.parseInt(startTime) * 1000);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // The video is muted and the track plays instead; this matches isDefaultMusicEnable
            // being false, so the mute button's next tap brings back the video's sound.
            pauseBtn.setVisibility(View.VISIBLE);
            playBtn.setVisibility(View.GONE);

            exoPlayer.setVolume(0);
        }

        if (result == RESULT_OK && code == ACTIVITY_MODE){

            isActivityMode = data.getBooleanExtra(StringUtils.ACTIVITY_MODE, false);

        }


    }
    @Override
    public void onPause() {

        // Backgrounding pauses both players, closes panels and clears the progress circle.
        super.onPause();

        isActivityMode = true;

        pausePlayback();

        hideAllPanels();

        progressView.setValue(0);

        // pausePlayback has paused the preview, so the first play tap on return plays it.
        isPlayerIsPlaying = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setAllUnSelected resets every tool label to white, since the panels were closed in
        // onPause.
        stopOtherAppSong();
        setAllUnSelected();
    }

    @Override
    public void onTextStickerSelected(TextStickerConfig stickerConfig, boolean selected) {
        // Records the selected sticker's text and colour for showEditTextView to prefill.
        stickerText = stickerConfig.getText();
        newSelectedTextColor = stickerConfig.getColor();
    }

    @Override
    public void onImageStickerSelected(ImageStickerConfig imageStickerConfig, boolean selected) {
    }

    @Override
    @SuppressLint("NewApi")
    public void onNoneStickerSelected() {
        stickerHolderView.onCheckIsTextEditor();
    }

    @OnClick(R.id.ib_music)
    public void onClickAudioList() {
        // The cast binds before the division, so the long duration becomes an int first; 12,500 ms
        // gives 12 seconds.
        audioDurationSeconds = (int) exoPlayer.getDuration() / 1000;
        pausePlayback();
        openMusicListScreen(audioDurationSeconds);
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        closeEditor();
    }

    /**
     * Saving first checks the base screen's validation. In AUDIOVIDEOMERGE mode it needs a trimmed
     * audio choice. Otherwise it reuses a finished export when isVideoCreate is set, or builds a
     * new one.
     */
    @OnClick(R.id.tv_save)
    public void onClickCreateVideo() {

        isActivityMode = false;

        if(checkClickValidation()){

            if (motionType == ChangeVideoMotionActivity.MotionType.AUDIOVIDEOMERGE) {
                if (isAudioTrim) {
                    // Deselects the active sticker before createVideo captures the card, so
                    // selection marks do not appear in the overlay PNG.
                    stickerHolderView.leaveSticker();
                    pausePlayback();
                    playBtn.setVisibility(View.GONE);
                    pauseBtn.setVisibility(View.GONE);

                    createVideo();
                    // A size of 9 means createVideo already opened the save screen without FFmpeg,
                    // so the progress dialog is shown only when an export runs.
                    if (commandArgs.size() != 9) {
                        creatingVideoDialog.show();
                    }
                }else{
                    Toast.makeText(EffectActivity.this, "Please Select Audio", Toast.LENGTH_SHORT).show();

                }
            } else {

                stickerHolderView.leaveSticker();
                pausePlayback();
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.GONE);

                if(isVideoCreate){
                    checkAndOpenSaveVideoScreen(outputVideoPath, videoPath);
                    isVideoCreate = false;
                }else{
                    createVideo();
                    if (commandArgs.size() != 9) {
                        creatingVideoDialog.show();
                    }
                }
            }
        }
    }

    @OnClick({R.id.ib_mute})
    public void onClickEnableMusic() {
        isDefaultMusicEnable = !isDefaultMusicEnable;
        if (isDefaultMusicEnable) {
            muteBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_speaker));
            muteBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            exoPlayer.setVolume(1f);
            if (audioPlayer != null) {
                audioPlayer.setVolume(0, 0);
            }
        } else {
            muteBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_mute));
            muteBtn.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.colorWhite)));
            exoPlayer.setVolume(0f);
            if (audioPlayer != null) {
                audioPlayer.setVolume(1, 1);
            }
        }
    }


    @OnClick(R.id.rl_filter_parent)
    public void onClickFilter() {

        setAllUnSelected();

        if (filterRecycleView.getVisibility() == View.VISIBLE && isFilterTaped) {
            filterRecycleView.setVisibility(View.INVISIBLE);
            isFilterTaped = false;
        } else {
            hideAllPanels();
            if (isFilterTaped) {
                filterRecycleView.setVisibility(View.INVISIBLE);
            } else {
                filterRecycleView.setVisibility(View.VISIBLE);
                tvFilter.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
            isFilterTaped = !isFilterTaped;

        }
    }

    @OnClick(R.id.rl_frame_parent)
    public void onClickFrame() {

        setAllUnSelected();

        if (frameRecycleView.getVisibility() == View.VISIBLE) {
            frameRecycleView.setVisibility(View.INVISIBLE);
            isFrameTaped = false;
        } else {

            if (!Utils.isConnectingToInternet(EffectActivity.this)) {
                Toast.makeText(this, R.string.internet_connection, Toast.LENGTH_SHORT).show();
                return;
            } else {

                hideAllPanels();

                if (isStickerTaped) {
                    frameRecycleView.setVisibility(View.INVISIBLE);
                } else {

                    if (frameList.size() == 0) {
                        showProgressView();
                        VideoMotionService mService = VideoMotionClient.getClient(true, false).create(VideoMotionService.class);
                        mService.getFrames("BOKVjZma", 2).enqueue(new FrameListCallback(this));
                    }

                    frameRecycleView.setVisibility(View.VISIBLE);
                    tvFrame.setTextColor(getResources().getColor(R.color.colorPrimary));
                }
                // A frame counts as selected whenever this branch runs with the frame panel not
                // marked open. The mark follows the panel, so back closes an open one first.
                isFrameSelected = !isFrameTaped;
                isFrameTaped = frameRecycleView.getVisibility() == View.VISIBLE;
            }
        }
    }

    @OnClick(R.id.rl_music_parent)
    public void onClickMusic() {

        setAllUnSelected();

        if (audioOptionView.getVisibility() == View.VISIBLE) {
            audioOptionView.setVisibility(View.INVISIBLE);
            isMusicTaped = false;
        } else {

            hideAllPanels();

            if (isMusicTaped) {
                audioOptionView.setVisibility(View.INVISIBLE);
            } else {
                audioOptionView.setVisibility(View.VISIBLE);
                tvMusic.setTextColor(getResources().getColor(R.color.colorPrimary));
            }

            isMusicTaped = !isMusicTaped;

        }

    }

    @OnClick(R.id.rl_sticker_parent)
    public void onClickSticker() {

        setAllUnSelected();

        if (stickerRecycleView.getVisibility() == View.VISIBLE) {
            stickerRecycleView.setVisibility(View.INVISIBLE);
            isStickerTaped = false;
        } else {
            hideAllPanels();

            if (!Utils.isConnectingToInternet(EffectActivity.this)) {
                Toast.makeText(this, R.string.internet_connection, Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (isStickerTaped) {
                    stickerRecycleView.setVisibility(View.INVISIBLE);
                } else {
                    loadStickers();
                    stickerRecycleView.setVisibility(View.VISIBLE);
                    tvSticker.setTextColor(getResources().getColor(R.color.colorPrimary));
                }

                isStickerTaped = !isStickerTaped;
            }
        }

    }

    @OnClick(R.id.rl_text_parent)
    public void onClickText() {
        setAllUnSelected();
        hideAllPanels();
        tvText.setTextColor(getResources().getColor(R.color.colorPrimary));
        showEditTextView(1);
    }

    @OnClick({R.id.iv_pause})
    public void onClickVideoPause() {

        if (isPlayerIsPlaying){
            pausePlayback();
        }
        isPlayerIsPlaying = !isPlayerIsPlaying;

    }

    @OnClick({R.id.iv_play})
    public void onClickVideoPlay() {


        // Resumes the track only if one was chosen and is not already playing; errors from
        // MediaPlayer in a bad state are logged and the video still resumes.
        if (!isPlayerIsPlaying) {
            if (exoPlayer != null) {
                try {
                    if (audioPlayer != null && audioClass != null && !audioPlayer.isPlaying()) {
                        audioPlayer.start();
                    }
                } catch (Exception e) {

                    Log.e("Error: ",e.toString());

                }
                playBtn.setVisibility(View.GONE);
                pauseBtn.setVisibility(View.VISIBLE);
                exoPlayer.setPlayWhenReady(true);
            }
        }

        isPlayerIsPlaying = !isPlayerIsPlaying;
    }

    /**
     * Does nothing before the player exists. Otherwise it pauses the chosen track, shows the play
     * button and stops the video; it leaves isPlayerIsPlaying alone.
     */
    public void pausePlayback(){

        if (exoPlayer == null){
            return;
        }

        try {
            if (audioPlayer != null && audioClass != null && audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
        } catch (Exception e) {
            Log.e("Error: ",e.toString());
        }

        pauseBtn.setVisibility(View.GONE);
        playBtn.setVisibility(View.VISIBLE);
        exoPlayer.setPlayWhenReady(false);
    }

    /**
     * Closes only the panels that are visible and clears their tap flags. The audio panel becomes
     * GONE and the lists INVISIBLE; the toggles test for VISIBLE, so both read as closed.
     */
    public void hideAllPanels() {
        if (audioOptionView.getVisibility() == View.VISIBLE) {
            audioOptionView.setVisibility(View.GONE);
            isMusicTaped = false;
        }
        if (filterRecycleView.getVisibility() == View.VISIBLE) {
            filterRecycleView.setVisibility(View.INVISIBLE);
            isFilterTaped = false;
        }
        if (stickerRecycleView.getVisibility() == View.VISIBLE) {
            stickerRecycleView.setVisibility(View.INVISIBLE);
            isStickerTaped = false;
        }
        if (frameRecycleView.getVisibility() == View.VISIBLE) {
            frameRecycleView.setVisibility(View.INVISIBLE);
            isFrameTaped = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every pending Handler message and callback, since a null token matches all of
        // them.
        handler.removeCallbacksAndMessages(null);
        audioPlayer.release();
        if (exoPlayer != null) {
            exoPlayer.release();
        }
    }

    /**
     * Builds the player once. A stub bandwidth meter reporting an estimate of 0 feeds the adaptive
     * track selector. A local file is read with the default data source, and any other path as an
     * HTTP URL.
     */
    public void initPlayer(){

        if (exoPlayer==null){

            try {
                BandwidthMeter bandwidthMeter = new BandwidthMeter() {
                    @Override
                    public long getBitrateEstimate() {
                        return 0;
                    }

                    @Override
                    public TransferListener getTransferListener() {
                        return null;
                    }

                    @Override
                    public void addEventListener(Handler eventHandler, EventListener eventListener) {

                    }

                    @Override
                    public void removeEventListener(EventListener eventListener) {

                    }
                };
                AdaptiveTrackSelection.Factory videoTrackSelectionFactory = new    AdaptiveTrackSelection.Factory(bandwidthMeter);

                trackSelector =new DefaultTrackSelector(videoTrackSelectionFactory);

                exoPlayer = ExoPlayerFactory.newSimpleInstance(this,trackSelector);

            }catch (Exception e){
                Log.e(TAG, "exp_player" + e.toString());
            }

            httpDataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");

            extractorsFactory = new DefaultExtractorsFactory();

            Uri mp4VideoUri = Uri.parse(videoPath);

            File file = new File(mp4VideoUri.toString());
            if (file.exists()) {
                mediaSource = new ExtractorMediaSource(mp4VideoUri, new DefaultDataSourceFactory(this, "ua"),
                        new DefaultExtractorsFactory(), null, null);
            }else {
                mediaSource = new ExtractorMediaSource(mp4VideoUri, httpDataSourceFactory, extractorsFactory, null, null);
            }

            // Resets the position to the start but keeps player state; REPEAT_MODE_ALL below loops
            // the preview.
            exoPlayer.prepare(mediaSource,true,false);

            exoPlayer.setPlayWhenReady(true);

            exoPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);

            setExoPlayerListeners();

        }
    }

    /**
     * Fits a landscape card to the screen width less 32 dp, with a 16:9 height; a 1,000 px width
     * gives 9,000 / 16 = 562 px after integer division.
     */
    public void fitPlayerToWidth() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenWidth = displayMetrics.widthPixels;

        int width = screenWidth - Utils.dpToPx(this, 32);

        int height = ((width * 9) / 16);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                playerParentCardView.getLayoutParams();

        params.width = width;
        params.height = height;

        playerParentCardView.setLayoutParams(params);

        playerParentCardView.setVisibility(View.VISIBLE);


    }

    /**
     * Fits a portrait card to the screen height less 300 dp, with a 9:16 width; a 1,600 px height
     * gives 900 px.
     */
    public void fitPlayerToHeight() {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;

        int height = screenHeight - Utils.dpToPx(this, 300);

        int width = ((height * 9) / 16);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
                playerParentCardView.getLayoutParams();

        params.width = width;
        params.height = height;

        playerParentCardView.setLayoutParams(params);

        playerParentCardView.setVisibility(View.VISIBLE);


    }

    /**
     * Shows the loader, makes the frame image view on first use and reuses it after, then loads
     * the chosen frame into it.
     */
    public void setFrameToView(int position) {
        loaderView.setVisibility(View.VISIBLE);
        if(frameView.getChildCount() == 0) {
            frameImageView = new ImageView(this);
            // Sized to the card at the time of the first frame pick and not resized later; FIT_XY
            // stretches the frame to that size.
            LinearLayout.LayoutParams imageViewLayoutParams =
                    new LinearLayout.LayoutParams(playerParentCardView.getWidth(), playerParentCardView.getHeight());

            frameImageView.setLayoutParams(imageViewLayoutParams);

            frameImageView.setScaleType(ImageView.ScaleType.FIT_XY);

            frameView.addView(frameImageView);
        }

        Glide.with(this)
                .load(frameList.get(position).getImage())
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide handle the result as usual. The loader is
                        // hidden only on success, so it stays visible after a failed load.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,boolean isFirstResource) {
                        loaderView.setVisibility(View.GONE);
                        return false;
                    }

                })
                .into(frameImageView);
    }

    /**
     * Position 0 clears the filter flag and every other position sets it; the same position
     * indexes the GL filter list for the preview.
     */
    public void setInstantFilterToView(int position) {
        filterIndex = position;

        if (position == 0 ){
            isFilterApplied = false;
        }else{
            isFilterApplied = true;
        }


        playerView.setGlFilter(StringUtils.glFiltersArray[position]);

    }

    public void setStickers(int position) {
        stickerIndex = position;
    }

    public void setAllUnSelected() {

        tvMusic.setTextColor(getResources().getColor(R.color.colorWhite));
        tvFilter.setTextColor(getResources().getColor(R.color.colorWhite));
        tvFrame.setTextColor(getResources().getColor(R.color.colorWhite));
        tvText.setTextColor(getResources().getColor(R.color.colorWhite));
        tvSticker.setTextColor(getResources().getColor(R.color.colorWhite));

    }

    @SuppressLint("NewApi")
    public void setTextViewColor(int position) {
        textColorIndex = position;

        EditText editText = editTextDialog.findViewById(R.id.et_text);
        editText.setHintTextColor(StringUtils.colorArray[position]);
        editText.setTextColor(StringUtils.colorArray[position]);
        textNewColor = StringUtils.colorArray[textColorIndex];
        editTextDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Index 1 starts an empty new sticker in the first colour. Any other index prefills the text,
     * colours and cursor from the last selected sticker.
     */
    public void showEditTextView(int index) {

        editTextDialog = new Dialog(this);
        editTextDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editTextDialog.setContentView(R.layout.dialog_edit_text);
        Window dialogWindow = editTextDialog.getWindow();
        // Without a window the dialog cannot be sized, so the method stops before showing it.
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        editTextDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Resets the tool labels however the dialog closes, including after Done.
                setAllUnSelected();
            }
        });

        editTextDialog.show();

        RecyclerView colorPickerView = editTextDialog.findViewById(R.id.rv_color_list);
        ImageButton doneButton = editTextDialog.findViewById(R.id.ib_done);

        editText = editTextDialog.findViewById(R.id.et_text);

        colorPickerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));

        ColorAdapter colorAdapter = new ColorAdapter(this);
        colorPickerView.setAdapter(colorAdapter);
        // Resets the picker to the first colour before the mode branch, which may then override
        // it.
        setTextViewColor(0);
        if(index == 1) {
            editText.setBackgroundColor(1);
            textNewColor = StringUtils.colorArray[textColorIndex];
            editText.setTextColor(StringUtils.colorArray[textColorIndex]);
        } else {
            editText.setText(stickerText);
            editText.setTextColor(newSelectedTextColor);
            editText.setBackgroundColor(newSelectedBgColor);
            editText.setSelection(editText.getText().length());
            textNewColor = newSelectedTextColor;
        }

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds a new left-aligned text sticker with the dialog's text and current colour.
                // An empty field still adds a sticker.
                stickerHolderView.addStickerView(new TextStickerConfig(
                        editText.getText().toString(), Paint.Align.LEFT, textNewColor));
                editTextDialog.dismiss();
            }
        });
    }

    @Override
    public void onError() {

    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {

        // Builds an image sticker from the loaded bitmap with an id of stickerIndex offset by 500.
        // The list is emptied again right after, so it holds nothing between calls.
        bitmapSelected.add(bitmap);
        ImageStickerConfig imageStickerConfig = new ImageStickerConfig(bitmap,
                stickerIndex + 500, StickerConfigInterface.STICKER_TYPE.STICKER);
        stickerHolderView.addStickerView(imageStickerConfig);
        bitmapSelected.clear();
    }

    /**
     * Listens to player events. Each event is only logged, except track changes, which also seek
     * the chosen track to its start time.
     */
    public void setExoPlayerListeners(){

        exoPlayer.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

                Log.d("Player","onTimelineChanged");

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

                Log.d("Player","onTracksChanged");

                // An empty startTime means no track was chosen; otherwise the track is seeked to
                // the start in milliseconds, e.g. "5" seeks to 5,000.
                if (!startTime.equals("")) {
                    audioPlayer.seekTo(Integer.parseInt(startTime) * 1000);
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                Log.d("Player","onLoadingChanged");

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                Log.d("Player","onPlayerStateChanged");

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

                Log.d("PlayerABC","onRepeatModeChanged");

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
                Log.d("PlayerABC","onShuffleModeEnabledChanged");

            }


            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.d("PlayerABC","onPlayerError: " + error.toString());

            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                Log.d("PlayerABC","onPositionDiscontinuity");

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                Log.d("PlayerABC","onPlaybackParametersChanged");

            }

            @Override
            public void onSeekProcessed() {

                Log.d("PlayerABC","onSeekProcessed");

            }
        });

    }
}
