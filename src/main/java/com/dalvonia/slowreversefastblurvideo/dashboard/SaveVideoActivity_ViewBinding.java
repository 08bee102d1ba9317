/*
 * Connects SaveVideoActivity to its layout. The constructor looks up by id the player view and its
 * card, the play and pause images, a seek bar with two time texts, the audio card and path text,
 * the ringtone card and four share icons, and stores them in the activity's fields. Nine views get
 * click listeners that call the activity's handlers for the ringtone, audio playback, the four
 * share icons, the full player, back and home. Each clicked view is also kept privately so unbind
 * can detach it. unbind releases everything once, and calling it again throws.
 */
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

public class SaveVideoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, where null means the binding is already
   * released.
   */
  private SaveVideoActivity target;

  /**
   * Held only so unbind can remove their listeners; the ringtone card, the play-audio button and
   * two of the share icons are also stored in the activity's fields.
   */
  private View viewRingtone;

  private View viewPlayAudio;

  private View viewFacebook;

  private View viewInstagram;

  private View viewFullPlayer;

  private View viewBack;

  private View viewHome;

  private View viewWhatsapp;

  private View viewMessenger;

  @UiThread
  public SaveVideoActivity_ViewBinding(SaveVideoActivity target) {
    // Binds against the window's decor view, so the ids are found anywhere in the activity's
    // layout once that layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveVideoActivity_ViewBinding(final SaveVideoActivity target, View source) {
    this.target = target;

    View view;
    // These lookups only fill fields; each throws if its id is missing or the view is another
    // class, naming the field in the message.
    target.playerParentCardView = Utils.findRequiredViewAsType(source, R.id.cv_player_parent, "field 'playerParentCardView'", CardView.class);
    // PlayerView is ExoPlayer's UI class, so the layout must declare that type at this id or the
    // cast check throws.
    target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.sb_audio, "field 'seekBar'", SeekBar.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'startTime'", TextView.class);
    target.songTime = Utils.findRequiredViewAsType(source, R.id.tv_song_time, "field 'songTime'", TextView.class);
    target.audioFormatCv = Utils.findRequiredViewAsType(source, R.id.cv_audio_format, "field 'audioFormatCv'", CardView.class);
    // The ringtone card is both a field and a click target; the cast checks that it is a CardView
    // before the listener is set.
    view = Utils.findRequiredView(source, R.id.cv_ringtone, "field 'audioRingtone' and method 'onClickRingTone'");
    target.audioRingtone = Utils.castView(view, R.id.cv_ringtone, "field 'audioRingtone'", CardView.class);
    viewRingtone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRingTone();
      }
    });
    // Each lookup stands alone, so their order only decides which missing id is reported first.
    target.audioPathName = Utils.findRequiredViewAsType(source, R.id.tv_audio_path, "field 'audioPathName'", TextView.class);
    // The play-audio button calls onClickPlayAudio; the debounce drops a second tap that arrives
    // before the first is handled.
    view = Utils.findRequiredView(source, R.id.ib_play_audio, "field 'playAudio' and method 'onClickPlayAudio'");
    target.playAudio = Utils.castView(view, R.id.ib_play_audio, "field 'playAudio'", ImageButton.class);
    viewPlayAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPlayAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_facebook, "field 'facebook' and method 'onClickFacebook'");
    target.facebook = Utils.castView(view, R.id.iv_facebook, "field 'facebook'", ImageView.class);
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_instagram, "field 'instagram' and method 'onClickInstagram'");
    target.instagram = Utils.castView(view, R.id.iv_instagram, "field 'instagram'", ImageView.class);
    viewInstagram = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickInstagram();
      }
    });
    // From here on the views have no activity field and are found only to attach handlers: full
    // player, back, home and two share icons.
    view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
    viewFullPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoPlayer();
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
    view = Utils.findRequiredView(source, R.id.ib_home, "method 'onClickHome'");
    viewHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_whatsapp, "method 'onClickWhatsapp'");
    viewWhatsapp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWhatsapp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_messenger, "method 'onClickMessenger'");
    viewMessenger = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMessenger();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveVideoActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so the activity must not use them after unbind.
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

    // Removing each listener drops the activity reference that the anonymous listener captured.
    viewRingtone.setOnClickListener(null);
    viewRingtone = null;
    viewPlayAudio.setOnClickListener(null);
    viewPlayAudio = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewInstagram.setOnClickListener(null);
    viewInstagram = null;
    viewFullPlayer.setOnClickListener(null);
    viewFullPlayer = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewHome.setOnClickListener(null);
    viewHome = null;
    viewWhatsapp.setOnClickListener(null);
    viewWhatsapp = null;
    viewMessenger.setOnClickListener(null);
    viewMessenger = null;
  }
}
