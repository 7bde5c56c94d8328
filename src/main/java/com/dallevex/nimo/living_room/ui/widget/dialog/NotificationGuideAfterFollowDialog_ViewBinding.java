/*
 * Connects the close, positive and negative buttons of a NotificationGuideAfterFollowDialog to its
 * onViewClick through debouncing listeners. No view is stored in the dialog; this class keeps the
 * three views itself, so unbind can detach their listeners later.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public final class NotificationGuideAfterFollowDialog_ViewBinding implements Unbinder {
  private NotificationGuideAfterFollowDialog target;

  private View closeView;

  private View positiveButtonView;

  private View negativeButtonView;

  /**
   * The close button, positive button and negative button all route to the same onViewClick, which
   * receives the clicked view.
   */
  public NotificationGuideAfterFollowDialog_ViewBinding(final NotificationGuideAfterFollowDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so the layout must contain all three buttons.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    closeView = view;
    // A DebouncingOnClickListener ignores a click that arrives before the previous click's
    // re-enable has been posted, so a fast double tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification_positive, "method 'onViewClick'");
    positiveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_notification_negative, "method 'onViewClick'");
    negativeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; the listeners are then removed, so later
    // taps can no longer reach the dialog.
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    positiveButtonView.setOnClickListener(null);
    positiveButtonView = null;
    negativeButtonView.setOnClickListener(null);
    negativeButtonView = null;
  }
}
