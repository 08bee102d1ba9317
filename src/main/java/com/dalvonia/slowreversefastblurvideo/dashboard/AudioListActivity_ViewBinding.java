/*
 * Binds AudioListActivity's views and click handlers to match its @BindView and @OnClick
 * annotations. The two-argument constructor looks up five views by id into the activity's fields.
 * It also attaches debouncing click listeners to back, next and search that call onClickBack,
 * onClickNext and onClickSearch. The one-argument form searches from the window's decor view.
 * unbind clears those fields and listeners and may run only once.
 */
package com.dalvonia.slowreversefastblurvideo.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalvonia.slowreversefastblurvideo.R;

public class AudioListActivity_ViewBinding implements Unbinder {
  private AudioListActivity target;

  /**
   * Kept so unbind can remove the back button's click listener; nextView and searchView serve next
   * and search the same way.
   */
  private View backView;

  private View nextView;

  private View searchView;

  @UiThread
  public AudioListActivity_ViewBinding(AudioListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioListActivity_ViewBinding(final AudioListActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the quoted text names the field in that
    // error.
    target.audioListRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_audio_list, "field 'audioListRecyclerView'", RecyclerView.class);
    target.audioErrorView = Utils.findRequiredViewAsType(source, R.id.no_audio_view, "field 'audioErrorView'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleView'", TextView.class);
    target.searchText = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'searchText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ib_icon_back_audio, "method 'onClickBack'");
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls onClickBack
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onClickNext'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClickSearch'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioListActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioListRecyclerView = null;
    target.audioErrorView = null;
    target.banner = null;
    target.titleView = null;
    target.searchText = null;

    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
