/*
 * Binds QuizResultDialog's title, result list and button fields to their views in the inflated
 * layout, and sends taps on the button to onViewClicked. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.MaxHeightRecyclerView;
import com.dallevex.nimo.living_room.R;

public class QuizResultDialog_ViewBinding implements Unbinder {
  private QuizResultDialog target;

  /**
   * Kept so that unbind can take off the listener that refers to the dialog.
   */
  private View clickableView;
  @UiThread
  public QuizResultDialog_ViewBinding(final QuizResultDialog target, View source) {
    View view;
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvResult = Utils.findRequiredViewAsType(source, R.id.rcv_result, "field 'rcvResult'", MaxHeightRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_got_it, "field 'btnGotIt' and method 'onViewClicked'");
    target.btnGotIt = Utils.castView(view, R.id.btn_got_it, "field 'btnGotIt'", TextView.class);
    clickableView = view;
    // The debouncing listener ignores taps that come while a previous click is still being
    // handled, so one dismissal runs per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuizResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rcvResult = null;
    target.btnGotIt = null;

    // Clearing the listener lets go of the dialog, so a tap after unbind cannot reach it.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
