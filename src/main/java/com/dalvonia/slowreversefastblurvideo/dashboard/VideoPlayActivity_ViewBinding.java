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

/**
 * ButterKnife binding for VideoPlayActivity. It looks up required views and wires debounced click
 * handlers to the activity methods.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View view7f090106;

  private View view7f0900a4;

  private View view7f0900b3;

  private View view7f0900ad;

  private View view7f090074;

  @UiThread
  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    // The decor view is used as the root, so binding must happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.ib_icon_back, "field 'backBtn' and method 'onBackButtonPressed'");
    target.backBtn = Utils.castView(view, R.id.ib_icon_back, "field 'backBtn'", ImageButton.class);
    view7f090106 = view;
    // The debounced listener drops further clicks until its reset runs on the main thread, so a
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
    target.playBtn = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'playBtn'", ImageView.class);
    target.pauseBtn = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'pauseBtn'", ImageView.class);
    target.loaderView = Utils.findRequiredViewAsType(source, R.id.pb_loader, "field 'loaderView'", ProgressBar.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.create_button, "field 'createVideoBtn' and method 'onStartButtonTap'");
    target.createVideoBtn = Utils.castView(view, R.id.create_button, "field 'createVideoBtn'", CardView.class);
    view7f0900a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartButtonTap();
      }
    });
    target.videoActionLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_action, "field 'videoActionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cv_share, "field 'shareVideoCardView' and method 'onShareButtonClicked'");
    target.shareVideoCardView = Utils.castView(view, R.id.cv_share, "field 'shareVideoCardView'", CardView.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_delete, "field 'deleteVideoCardView' and method 'onDeleteButtonClicked'");
    target.deleteVideoCardView = Utils.castView(view, R.id.cv_delete, "field 'deleteVideoCardView'", CardView.class);
    view7f0900ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClicked();
      }
    });
    target.playerView = Utils.findRequiredViewAsType(source, R.id.pv_video_player, "field 'playerView'", PlayerView.class);
    // bt_full_player is bound to a click method only, with no field.
    view = Utils.findRequiredView(source, R.id.bt_full_player, "method 'onClickVideoPlayer'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickVideoPlayer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached so the views stop calling into the released activity.
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
  }
}
