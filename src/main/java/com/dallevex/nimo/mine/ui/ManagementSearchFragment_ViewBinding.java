/*
 * Connects ManagementSearchFragment's view fields and click handler to the inflated layout, and
 * detaches them in unbind. The constructor resolves etInput, managerRcv and fltResult by id. It
 * also stores tvSearch and ivClearText both as fields and as click targets that call onViewClicked
 * through debouncing listeners. etInput gets no click listener here. unbind clears every field and
 * listener once; a second call throws.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public class ManagementSearchFragment_ViewBinding implements Unbinder {
  private ManagementSearchFragment target;

  /**
   * Held separately from the fragment's tvSearch field so unbind can remove the listener after
   * that field is nulled.
   */
  private View tvSearchView;

  private View ivClearTextView;

  @UiThread
  public ManagementSearchFragment_ViewBinding(final ManagementSearchFragment target, View source) {
    this.target = target;

    View view;
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    // One lookup serves both the field and the click binding. castView then checks the view's type
    // and fails with the field name on a mismatch.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // The debouncing listener drops taps that arrive before the first has been handled, so a quick
    // double tap searches once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.managerRcv = Utils.findRequiredViewAsType(source, R.id.manager_rcv, "field 'managerRcv'", SnapPlayRecyclerView.class);
    target.fltResult = Utils.findRequiredViewAsType(source, R.id.flt_result, "field 'fltResult'", FrameLayout.class);
    // The clear icon is bound the same way, so it is both a visibility target for the text watcher
    // and a click target.
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearText' and method 'onViewClicked'");
    target.ivClearText = Utils.castView(view, R.id.iv_clear_text, "field 'ivClearText'", ImageView.class);
    ivClearTextView = view;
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
    ManagementSearchFragment target = this.target;
    // Nulling target before the fields turns a second unbind into an exception instead of a silent
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSearch = null;
    target.managerRcv = null;
    target.fltResult = null;
    target.ivClearText = null;

    // Removing listeners stops the views from calling onViewClicked on a fragment whose fields are
    // now null.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
  }
}
