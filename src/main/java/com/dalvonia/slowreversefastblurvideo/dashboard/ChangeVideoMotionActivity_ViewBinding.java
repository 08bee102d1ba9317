/*
 * Connects a ChangeVideoMotionActivity to its layout using ButterKnife. The constructor looks up
 * each view by resource id under the source view, casts it to the activity field's type and
 * assigns it. Six views also get debouncing click listeners that forward to the activity's handler
 * methods, and those views are kept in private fields. unbind clears the activity's fields and
 * detaches those listeners. It must follow construction and may run only once; a second call
 * throws IllegalStateException.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.custom.ProgressBarView;
import com.dalvonia.slowreversefastblurvideo.custom.RangeSeekBarView;
import com.dalvonia.slowreversefastblurvideo.custom.TimeLineView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.warkiz.widget.IndicatorSeekBar;

public class ChangeVideoMotionActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings are cleared, which is how a
     * repeated unbind is detected.
     */
    private ChangeVideoMotionActivity target;

    /**
     * Views that carry click listeners are kept here so unbind can detach them, including the five
     * that have no matching field in the activity.
     */
    private View viewCut;
    private View viewFullPlayer;
    private View viewNext;
    private View viewBack;
    private View viewCutAudio;
    private View viewCancel;

    @UiThread
    public ChangeVideoMotionActivity_ViewBinding(ChangeVideoMotionActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set; otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeVideoMotionActivity_ViewBinding(final ChangeVideoMotionActivity target, View source) {
        this.target = target;

        // If the id is missing or the view has another type, each required lookup throws, and the
        // quoted text names the field in that exception's message.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTextView'", TextView.class);
        target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
        target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
        target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
        target.motionSpeedBar = Utils.findRequiredViewAsType(source, R.id.sb_motion_speed, "field 'motionSpeedBar'", IndicatorSeekBar.class);
        target.handlerTop = Utils.findRequiredViewAsType(source, R.id.sb_video_bar, "field 'handlerTop'", SeekBar.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.pb_time_video_bar, "field 'progressBarView'", ProgressBarView.class);
        target.timeLineView = Utils.findRequiredViewAsType(source, R.id.time_line_view, "field 'timeLineView'", TimeLineView.class);
        target.rangeSeekBarView = Utils.findRequiredViewAsType(source, R.id.time_line_bar, "field 'rangeSeekBarView'", RangeSeekBarView.class);
        target.selectionTextView = Utils.findRequiredViewAsType(source, R.id.tv_selection_time, "field 'selectionTextView'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
        target.stopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'stopTime'", TextView.class);
        target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
        target.audioCutTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_audio_cut_title_bar, "field 'audioCutTitleLayout'", RelativeLayout.class);

        View view;
        // cv_cut is both a field and a click target, so it is found once, cast for the field, and
        // kept in viewCut so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.cv_cut, "field 'cutBtnCardView' and method 'onClickCutBtn'");
        target.cutBtnCardView = Utils.castView(view, R.id.cv_cut, "field 'cutBtnCardView'", CardView.class);
        viewCut = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap runs onClickCutBtn once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCutBtn();
            }
        });

        target.seekRangLayout = Utils.findRequiredViewAsType(source, R.id.seek_rang_layout, "field 'seekRangLayout'", LinearLayout.class);

        // bt_full_player and the views after it are click targets only; the activity gets no field
        // for them, so this binding holds the only reference.
        view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
        viewFullPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickVideoPlayer();
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_next, "method 'onClickNext'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNext();
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBack();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_cut_audio, "method 'onClickCutAudio'");
        viewCutAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCutAudio();
            }
        });

        view = Utils.findRequiredView(source, R.id.ib_cancel, "method 'onClickRemove'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRemove();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before any other work, so a later call sees
        // null and throws instead of clearing twice.
        ChangeVideoMotionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields lets the views be released, but the activity must not touch them
        // after unbind.
        target.titleTextView = null;
        target.playerView = null;
        target.banner = null;
        target.playBtn = null;
        target.pauseBtn = null;
        target.motionSpeedBar = null;
        target.handlerTop = null;
        target.progressBarView = null;
        target.timeLineView = null;
        target.rangeSeekBarView = null;
        target.selectionTextView = null;
        target.startTime = null;
        target.stopTime = null;
        target.playerParentCardView = null;
        target.audioCutTitleLayout = null;
        target.cutBtnCardView = null;
        target.seekRangLayout = null;

        // Removing each listener breaks the link from the view to the anonymous listener, which
        // captures the activity; the view reference is then dropped as well.
        viewCut.setOnClickListener(null);
        viewCut = null;

        viewFullPlayer.setOnClickListener(null);
        viewFullPlayer = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCutAudio.setOnClickListener(null);
        viewCutAudio = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
