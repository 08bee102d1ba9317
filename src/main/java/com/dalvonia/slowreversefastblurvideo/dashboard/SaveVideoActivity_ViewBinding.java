package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Connects SaveVideoActivity's fourteen view fields and nine click handlers to views found under
 * one root view, and unbind() reverses every assignment.
 */
public class SaveVideoActivity_ViewBinding implements Unbinder {
  private SaveVideoActivity target;

  private View view7f0900c5;

  private View view7f0900ed;

  private View view7f09011b;

  private View view7f0900f8;

  private View view7f09008a;

  private View view7f0900a3;

  private View view7f0900c3;

  private View view7f0900f5;

  private View view7f0900f3;

  @UiThread
  public SaveVideoActivity_ViewBinding(SaveVideoActivity target) {
    // Uses the decor view as the root, so this has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id or a wrong view type throws during construction, and
    // fields later in the list stay unassigned.
    target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
    // The type check means pv_video_player in the layout has to be a PlayerView.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'seekBar'", SeekBar.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.songTime = Utils.findRequiredViewAsType(source, R.id.tv_song_time, "field 'songTime'", TextView.class);
    target.audioFormatCv = Utils.findRequiredViewAsType(source, R.id.cv_audio_format, "field 'audioFormatCv'", CardView.class);
    // cv_ringtone, ib_play_audio, iv_facebook and iv_instagram are both fields and click targets,
    // so each is found once and then cast.
    view = Utils.findRequiredView(source, R.id.cv_ringtone, "field 'audioRingtone' and method 'onClickRingTone'");
    target.audioRingtone = Utils.castView(view, R.id.cv_ringtone, "field 'audioRingtone'", CardView.class);
    view7f0900c5 = view;
    // Debounced, so a rapid second tap on any bound view is dropped while the first is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRingTone();
      }
    });
    target.audioPathName = Utils.findRequiredViewAsType(source, R.id.tv_audio_path, "field 'audioPathName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_play_audio, "field 'playAudio' and method 'onClickPlayAudio'");
    target.playAudio = Utils.castView(view, R.id.ib_play_audio, "field 'playAudio'", ImageButton.class);
    view7f0900ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPlayAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "field 'facebook' and method 'onClickFacebook'");
    target.facebook = Utils.castView(view, R.id.iv_facebook, "field 'facebook'", ImageView.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_instagram, "field 'instagram' and method 'onClickInstagram'");
    target.instagram = Utils.castView(view, R.id.iv_instagram, "field 'instagram'", ImageView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInstagram();
      }
    });
    // bt_full_player, ib_back, ib_home, iv_whatsapp and iv_messenger are click targets only, with
    // no field on the activity.
    view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoPlayer();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_home, "method 'onClickHome'");
    view7f0900c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whatsapp, "method 'onClickWhatsapp'");
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_messenger, "method 'onClickMessenger'");
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMessenger();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveVideoActivity target = this.target;
    // Bindings can be cleared only once; a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerParentCardView = null;
    target.playerView = null;
    target.banner = null;
    target.playBtn = null;
    target.pauseBtn = null;
    target.seekBar = null;
    target.startTime = null;
    target.songTime = null;
    target.audioFormatCv = null;
    target.audioRingtone = null;
    target.audioPathName = null;
    target.playAudio = null;
    target.facebook = null;
    target.instagram = null;

    // Every view stored above has its listener cleared here. A new click binding needs both a
    // field and a matching pair of lines.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f0900ed.setOnClickListener(null);
    view7f0900ed = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900c3.setOnClickListener(null);
    view7f0900c3 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
