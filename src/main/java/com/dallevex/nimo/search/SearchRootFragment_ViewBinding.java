/*
 * Connects SearchRootFragment to its layout. The constructor looks up the required views, stores
 * three of them in the fragment's fields and routes clicks on four views to onViewClicked,
 * including the cancel text, which has no field. ButterKnife's debouncing listeners drop rapid
 * repeated taps. unbind reverses all of this and may run only once.
 */
package com.dallevex.nimo.search;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SearchRootFragment_ViewBinding implements Unbinder {
  private SearchRootFragment target;

  private View viewEtInput;

  private View viewIvClearText;

  private View viewTvCancel;

  private View viewFrameLayoutContent;

  @UiThread
  public SearchRootFragment_ViewBinding(final SearchRootFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string goes
    // into that error message.
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    viewEtInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    viewIvClearText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_layout_content, "field 'frameLayoutContent' and method 'onViewClicked'");
    target.frameLayoutContent = Utils.castView(view, R.id.frame_layout_content, "field 'frameLayoutContent'", FrameLayout.class);
    viewFrameLayoutContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cancel is looked up only to attach its listener; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchRootFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.ivClearText = null;
    target.frameLayoutContent = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    viewEtInput.setOnClickListener(null);
    viewEtInput = null;
    viewIvClearText.setOnClickListener(null);
    viewIvClearText = null;
    viewFrameLayoutContent.setOnClickListener(null);
    viewFrameLayoutContent = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
