/*
 * Connects HomeActivity to its layout. The constructor looks up the drawer, the banner and the
 * remove-ad image by id and stores them in the activity's fields. It then gives nine views click
 * listeners: the remove-ad image, the seven tool cards and the menu icon, each calling one handler
 * method on the activity. Each clicked view is kept in a private field so unbind can later detach
 * its listener. unbind clears the activity's fields and the listeners, and may be called only
 * once.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonia.slowreversefastblurvideo.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so null here means the binding is already
   * released.
   */
  private HomeActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on this view.
   */
  private View viewRemoveAd;

  private View viewFastVideo;

  private View viewSlowVideo;

  private View viewBlurVideo;

  private View viewVideoReverse;

  private View viewVideoBoomerang;

  private View viewVideoToAudio;

  private View viewVideoCutter;

  private View viewMenu;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches from the window's decor view, so an id is found anywhere in the activity's layout;
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    // One lookup serves both the field and the handler: the same view is cast into gifViewImage
    // and also receives the click listener.
    view = Utils.findRequiredView(source, R.id.remove_ad, "field 'gifViewImage' and method 'onClickRemoveAd'");
    target.gifViewImage = Utils.castView(view, R.id.remove_ad, "field 'gifViewImage'", ImageView.class);
    viewRemoveAd = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap calls onClickRemoveAd once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemoveAd();
      }
    });
    // The tool cards have no fields in the activity; they are looked up only to attach their
    // handlers, and a missing card id still throws.
    view = Utils.findRequiredView(source, R.id.cv_fast_video, "method 'onClickFastMotion'");
    viewFastVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFastMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_slow_video, "method 'onClickSlowMotion'");
    viewSlowVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSlowMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_blur_video, "method 'onClickBlurMotion'");
    viewBlurVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBlurMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_reverse, "method 'onClickReverseMotion'");
    viewVideoReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReverseMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_boomerang, "method 'onClickBoomerang'");
    viewVideoBoomerang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBoomerang();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_to_audio, "method 'OnClickMp3Convert'");
    viewVideoToAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickMp3Convert();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_cutter, "method 'OnClickVideoCutter'");
    viewVideoCutter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickVideoCutter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menuOnClick'");
    viewMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.menuOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // target is nulled before anything else, so a second call finds it null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind these activity fields are null, so HomeActivity must not use them afterwards.
    target.drawerLayout = null;
    target.banner = null;
    target.gifViewImage = null;

    // Each anonymous listener captured target; removing it ends the views' hold on the activity.
    viewRemoveAd.setOnClickListener(null);
    viewRemoveAd = null;
    viewFastVideo.setOnClickListener(null);
    viewFastVideo = null;
    viewSlowVideo.setOnClickListener(null);
    viewSlowVideo = null;
    viewBlurVideo.setOnClickListener(null);
    viewBlurVideo = null;
    viewVideoReverse.setOnClickListener(null);
    viewVideoReverse = null;
    viewVideoBoomerang.setOnClickListener(null);
    viewVideoBoomerang = null;
    viewVideoToAudio.setOnClickListener(null);
    viewVideoToAudio = null;
    viewVideoCutter.setOnClickListener(null);
    viewVideoCutter = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
  }
}
