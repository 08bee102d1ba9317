/*
 * Connects BoomerangActivity's annotated fields and click methods to the views of its layout, and
 * disconnects them again. The constructor looks each id up under the given root view and casts it
 * to the field's type. For the camera switch, flash and back views it installs a
 * DebouncingOnClickListener that calls the matching method. unbind nulls those fields and
 * listeners and may be called only once.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonia.slowreversefastblurvideo.R;
import com.dalvonia.slowreversefastblurvideo.custom.Circle;

public class BoomerangActivity_ViewBinding implements Unbinder {
  private BoomerangActivity target;

  private View cameraSwitchView;

  private View flashIconView;

  private View backView;

  @UiThread
  public BoomerangActivity_ViewBinding(BoomerangActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView, as
    // ButterKnife.bind does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoomerangActivity_ViewBinding(final BoomerangActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change fails here at bind time.
    target.startRecordingCardView = Utils.findRequiredViewAsType(source, R.id.cv_record_video, "field 'startRecordingCardView'", CardView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", Circle.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_camera, "field 'relativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_camera_switch, "field 'cameraSwitchImage' and method 'onClickSwitchCamera'");
    target.cameraSwitchImage = Utils.castView(view, R.id.iv_camera_switch, "field 'cameraSwitchImage'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    cameraSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSwitchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_flash_icon, "field 'flashIcon' and method 'onClickFlash'");
    target.flashIcon = Utils.castView(view, R.id.iv_flash_icon, "field 'flashIcon'", ImageView.class);
    flashIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickFlash();
      }
    });
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoomerangActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRecordingCardView = null;
    target.circle = null;
    target.relativeLayout = null;
    target.cameraSwitchImage = null;
    target.flashIcon = null;

    cameraSwitchView.setOnClickListener(null);
    cameraSwitchView = null;
    flashIconView.setOnClickListener(null);
    flashIconView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
