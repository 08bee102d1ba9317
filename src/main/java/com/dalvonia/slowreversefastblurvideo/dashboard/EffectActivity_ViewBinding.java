/*
 * Connects an EffectActivity to its layout using ButterKnife. The constructor finds each view by
 * id under the source view, casts it to the field's type and stores it in the activity. Eleven
 * views get debouncing click listeners that call the activity's handlers: play, pause, mute, music
 * list, filter, frame, text, sticker, back, done and music. Those views are also kept here so
 * unbind can detach them. unbind nulls every field it set and removes every listener, and it may
 * run only once.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.custom.sticker.StickerHolderView;

public class EffectActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect and reject a second
     * call.
     */
    private EffectActivity target;

    /**
     * One field per click target, so unbind can remove listeners from views whose activity fields
     * it has already nulled or never set.
     */
    private View viewPlay;
    private View viewPause;
    private View viewMute;
    private View viewMusicList;
    private View viewFilter;
    private View viewFrame;
    private View viewText;
    private View viewSticker;
    private View viewBack;
    private View viewDone;
    private View viewMusic;

    @UiThread
    public EffectActivity_ViewBinding(EffectActivity target) {
        // Looks views up under the window's decor view, which only works after the activity has
        // set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EffectActivity_ViewBinding(final EffectActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view cannot be cast; the quoted text
        // names the field in that error.
        target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
        target.stickerHolderView = Utils.findRequiredViewAsType(source, R.id.sh_stickerHolderView, "field 'stickerHolderView'", StickerHolderView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);

        View view;
        // iv_play is both the playBtn field and the play click target, so it is looked up once and
        // used for both.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'playBtn' and method 'onClickVideoPlay'");
        target.playBtn = Utils.castView(view, R.id.iv_play, "field 'playBtn'", ImageView.class);
        viewPlay = view;
        // The debouncing wrapper ignores a click that arrives while a previous one is still
        // pending, so a double tap plays once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVideoPlay();
            }
        });

        // Pause mirrors play: a single lookup feeds both the pauseBtn field and the
        // onClickVideoPause listener.
        view = Utils.findRequiredView(source, R.id.iv_pause, "field 'pauseBtn' and method 'onClickVideoPause'");
        target.pauseBtn = Utils.castView(view, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
        viewPause = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVideoPause();
            }
        });

        // The three RecyclerViews and two layouts are plain fields with no click handling, so only
        // the activity refers to them.
        target.filterRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_filters, "field 'filterRecycleView'", RecyclerView.class);
        target.frameRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_frames, "field 'frameRecycleView'", RecyclerView.class);
        target.stickerRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_stickers, "field 'stickerRecycleView'", RecyclerView.class);
        target.audioOptionView = Utils.findRequiredViewAsType(source, R.id.rv_audio_option, "field 'audioOptionView'", RelativeLayout.class);
        target.frameView = Utils.findRequiredViewAsType(source, R.id.rl_frame_view, "field 'frameView'", RelativeLayout.class);

        // The mute button calls onClickEnableMusic; the handler decides what a tap toggles.
        view = Utils.findRequiredView(source, R.id.ib_mute, "field 'muteBtn' and method 'onClickEnableMusic'");
        target.muteBtn = Utils.castView(view, R.id.ib_mute, "field 'muteBtn'", ImageView.class);
        viewMute = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEnableMusic();
            }
        });

        // The iv_music_list image calls onClickMusic, which is a different handler from
        // onClickAudioList on ib_music further down.
        view = Utils.findRequiredView(source, R.id.iv_music_list, "field 'ivMusic' and method 'onClickMusic'");
        target.ivMusic = Utils.castView(view, R.id.iv_music_list, "field 'ivMusic'", ImageView.class);
        viewMusicList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickMusic();
            }
        });

        // The filter, frame, text and sticker icons each follow the same pattern: one lookup, a
        // cast into the field, a kept view and a listener.
        view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onClickFilter'");
        target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFilter();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_frame, "field 'ivFrame' and method 'onClickFrame'");
        target.ivFrame = Utils.castView(view, R.id.iv_frame, "field 'ivFrame'", ImageView.class);
        viewFrame = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFrame();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_text, "field 'ivText' and method 'onClickText'");
        target.ivText = Utils.castView(view, R.id.iv_text, "field 'ivText'", ImageView.class);
        viewText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickText();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_sticker, "field 'ivSticker' and method 'onClickSticker'");
        target.ivSticker = Utils.castView(view, R.id.iv_sticker, "field 'ivSticker'", ImageView.class);
        viewSticker = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSticker();
            }
        });

        // These labels sit beside the icons above but are not clickable.
        target.tvMusic = Utils.findRequiredViewAsType(source, R.id.tv_music, "field 'tvMusic'", TextView.class);
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.tvFrame = Utils.findRequiredViewAsType(source, R.id.tv_frame, "field 'tvFrame'", TextView.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.tvSticker = Utils.findRequiredViewAsType(source, R.id.tv_sticker, "field 'tvSticker'", TextView.class);
        target.loaderView = Utils.findRequiredViewAsType(source, R.id.pb_loader, "field 'loaderView'", ProgressBar.class);

        // Back, done and music have no field in the activity; this binding holds the only
        // reference used to detach their listeners.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });

        // A tap on done calls onClickCreateVideo.
        view = Utils.findRequiredView(source, R.id.iv_done, "method 'onClickCreateVideo'");
        viewDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCreateVideo();
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_music, "method 'onClickAudioList'");
        viewMusic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAudioList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The activity reference is read into a local and the field is cleared first, so a
        // repeated unbind throws IllegalStateException.
        EffectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 22 fields set in the constructor are nulled here, so the activity must not use them
        // after unbind.
        target.playerParentCardView = null;
        target.stickerHolderView = null;
        target.banner = null;
        target.playBtn = null;
        target.pauseBtn = null;
        target.filterRecycleView = null;
        target.frameRecycleView = null;
        target.stickerRecycleView = null;
        target.audioOptionView = null;
        target.frameView = null;
        target.muteBtn = null;
        target.ivMusic = null;
        target.ivFilter = null;
        target.ivFrame = null;
        target.ivText = null;
        target.ivSticker = null;
        target.tvMusic = null;
        target.tvFilter = null;
        target.tvFrame = null;
        target.tvText = null;
        target.tvSticker = null;
        target.loaderView = null;

        // Each listener captures the activity, so removing it and dropping the view reference
        // stops the views from keeping the activity reachable.
        viewPlay.setOnClickListener(null);
        viewPlay = null;
        viewPause.setOnClickListener(null);
        viewPause = null;
        viewMute.setOnClickListener(null);
        viewMute = null;
        viewMusicList.setOnClickListener(null);
        viewMusicList = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;
        viewFrame.setOnClickListener(null);
        viewFrame = null;
        viewText.setOnClickListener(null);
        viewText = null;
        viewSticker.setOnClickListener(null);
        viewSticker = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewDone.setOnClickListener(null);
        viewDone = null;
        viewMusic.setOnClickListener(null);
        viewMusic = null;
    }
}
