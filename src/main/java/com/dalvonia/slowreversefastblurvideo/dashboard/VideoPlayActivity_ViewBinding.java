/*
 * Connects VideoPlayActivity to its layout: it finds each required view by id, assigns it to the
 * activity's public fields, and attaches click listeners that call the activity's handler methods.
 * ButterKnife.bind in the activity's onCreate creates it with the window's decor view as the root.
 * It keeps each clickable view in a field so unbind can remove the listeners, and it clears the
 * activity's view fields so they no longer point at the views.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonia.slowreversefastblurvideo.R;
import com.google.android.exoplayer2.ui.PlayerView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private VideoPlayActivity target;

  /**
   * These views hold the click listeners and are kept so unbind can detach them.
   */
  private View viewIconBack;

  private View viewCreateButton;

  private View viewShare;

  private View viewDelete;

  private View viewFullPlayer;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // Uses the decor view as the search root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message built from this description if the id is missing, rather than leaving a
    // null field.
    view = Utils.findRequiredView(source, R.id.ib_icon_back, "field 'backBtn' and method 'onBackButtonPressed'");
    target.backBtn = Utils.castView(view, R.id.ib_icon_back, "field 'backBtn'", ImageButton.class);
    viewIconBack = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after the previous
    // one, which limits double taps on the back button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonPressed();
      }
    });
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.pb_loader, "field 'loaderView'", ProgressBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createVideoBtn' and method 'onStartButtonTap'");
    target.createVideoBtn = Utils.castView(view, R.id.create_button, "field 'createVideoBtn'", CardView.class);
    viewCreateButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onStartButtonTap();
      }
    });
    target.videoActionLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_action, "field 'videoActionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_share, "field 'shareVideoCardView' and method 'onShareButtonClicked'");
    target.shareVideoCardView = Utils.castView(view, R.id.cv_share, "field 'shareVideoCardView'", CardView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_delete, "field 'deleteVideoCardView' and method 'onDeleteButtonClicked'");
    target.deleteVideoCardView = Utils.castView(view, R.id.cv_delete, "field 'deleteVideoCardView'", CardView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteButtonClicked();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
    // This view is bound only for its click handler and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
    viewFullPlayer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoPlayer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // Guards against a second call after the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields means it no longer holds any of these views.
    target.backBtn = null;
    target.playBtn = null;
    target.pauseBtn = null;
    target.loaderView = null;
    target.banner = null;
    target.createVideoBtn = null;
    target.videoActionLayout = null;
    target.shareVideoCardView = null;
    target.deleteVideoCardView = null;
    target.playerView = null;

    // The listeners capture target, so they are detached as well.
    viewIconBack.setOnClickListener(null);
    viewIconBack = null;
    viewCreateButton.setOnClickListener(null);
    viewCreateButton = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewFullPlayer.setOnClickListener(null);
    viewFullPlayer = null;
  }
}
