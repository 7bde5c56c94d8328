/*
 * Connects the close button of ExitRecommendRoomDialog to its onViewClick method, and disconnects
 * it on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class ExitRecommendRoomDialog_ViewBinding implements Unbinder {
  private ExitRecommendRoomDialog target;

  private View closeView;

  @UiThread
  public ExitRecommendRoomDialog_ViewBinding(final ExitRecommendRoomDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws if iv_close is missing, so the layout must contain that id.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    closeView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops the close view from calling into the dialog after unbind.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
