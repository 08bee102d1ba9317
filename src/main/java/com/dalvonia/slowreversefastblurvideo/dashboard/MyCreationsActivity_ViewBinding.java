/*
 * Connects MyCreationsActivity to its layout. The constructor fills the activity's two lists, its
 * error text, banner, underline buttons and tab buttons by id. It routes taps on the two tab
 * buttons and the back button to onClickAudioBtn, onClickVideoBtn and backOnClick. The three
 * clicked views are held privately so unbind can remove their listeners after clearing the
 * activity's fields; a second unbind throws.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonia.slowreversefastblurvideo.R;

public class MyCreationsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, which uses null to detect a repeated call.
   */
  private MyCreationsActivity target;

  private View viewBackCreation;

  private View viewAudio;

  private View viewVideo;

  @UiThread
  public MyCreationsActivity_ViewBinding(MyCreationsActivity target) {
    // Searches from the window's decor view, so the activity must have set its layout before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCreationsActivity_ViewBinding(final MyCreationsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when its id is missing or the view is another class, and the
    // quoted text names the field in that message.
    target.createVideoRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_creatvideo_recyclerview, "field 'createVideoRecyclerView'", RecyclerView.class);
    target.createdAudioRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_creataudio_recyclerview, "field 'createdAudioRecyclerView'", RecyclerView.class);
    target.creationErrorView = Utils.findRequiredViewAsType(source, R.id.tv_video_error_text, "field 'creationErrorView'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.videoLineBtn = Utils.findRequiredViewAsType(source, R.id.btn_video_line, "field 'videoLineBtn'", Button.class);
    target.audioLineBtn = Utils.findRequiredViewAsType(source, R.id.btn_audio_line, "field 'audioLineBtn'", Button.class);
    // Each tab button is both a field, whose text colour marks the open tab, and a click target,
    // so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.btn_audio, "field 'audio' and method 'onClickAudioBtn'");
    target.audio = Utils.castView(view, R.id.btn_audio, "field 'audio'", Button.class);
    viewAudio = view;
    // A repeat tap arriving before the first is handled is dropped, so a quick double tap runs
    // onClickAudioBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAudioBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'video' and method 'onClickVideoBtn'");
    target.video = Utils.castView(view, R.id.btn_video, "field 'video'", Button.class);
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back_creation, "method 'backOnClick'");
    viewBackCreation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backOnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCreationsActivity target = this.target;
    // target is cleared before anything else, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createVideoRecyclerView = null;
    target.createdAudioRecyclerView = null;
    target.creationErrorView = null;
    target.banner = null;
    target.videoLineBtn = null;
    target.audioLineBtn = null;
    target.audio = null;
    target.video = null;

    // Detaching the listeners ends their hold on the activity through the captured target.
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewBackCreation.setOnClickListener(null);
    viewBackCreation = null;
  }
}
