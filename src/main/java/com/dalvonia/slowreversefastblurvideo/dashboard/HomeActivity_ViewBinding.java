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

/**
 * Connects HomeActivity's view fields and click handlers to views found under one root view, and
 * unbind() undoes all of it. Each clickable view is also kept in a field of its own so unbind()
 * can remove its listener after the activity's fields are cleared.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  private View view7f090109;

  private View view7f0900af;

  private View view7f0900be;

  private View view7f0900c1;

  private View view7f0900bb;

  private View view7f0900bf;

  private View view7f0900ba;

  private View view7f0900c0;

  private View view7f09010e;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout. This has to run after setContentView, because a required lookup throws when its id
    // is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerLayout'", DrawerLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    // remove_ad is both the gifViewImage field and the onClickRemoveAd target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.remove_ad, "field 'gifViewImage' and method 'onClickRemoveAd'");
    target.gifViewImage = Utils.castView(view, R.id.remove_ad, "field 'gifViewImage'", ImageView.class);
    view7f090109 = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled, so a double tap starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoveAd();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_fast_video, "method 'onClickFastMotion'");
    view7f0900af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFastMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_slow_video, "method 'onClickSlowMotion'");
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSlowMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_blur_video, "method 'onClickBlurMotion'");
    view7f0900c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBlurMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_reverse, "method 'onClickReverseMotion'");
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReverseMotion();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_boomerang, "method 'onClickBoomerang'");
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBoomerang();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_to_audio, "method 'OnClickMp3Convert'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickMp3Convert();
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_video_cutter, "method 'OnClickVideoCutter'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickVideoCutter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu, "method 'menuOnClick'");
    view7f09010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // Bindings can be cleared only once; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so that any repeated call hits the check above.
    this.target = null;

    target.drawerLayout = null;
    target.banner = null;
    target.gifViewImage = null;

    // Removing the listeners drops the inner classes that reference the activity, so views that
    // outlive it no longer keep it alive.
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
    view7f0900af.setOnClickListener(null);
    view7f0900af = null;
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0900c1.setOnClickListener(null);
    view7f0900c1 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
    view7f09010e.setOnClickListener(null);
    view7f09010e = null;
  }
}
