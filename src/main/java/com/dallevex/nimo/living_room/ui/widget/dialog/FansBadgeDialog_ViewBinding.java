/*
 * Connects FansBadgeDialog's four clickable views to its onViewClick handler. The constructor
 * finds each view by id, keeps it in a field and gives it a debouncing listener that forwards the
 * clicked view, so onViewClick can switch on its id. unbind removes the listeners and drops the
 * views.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class FansBadgeDialog_ViewBinding implements Unbinder {
  private FansBadgeDialog target;

  private View viewClose;

  private View viewAvatar;

  private View viewAnchor;

  private View viewFanInfo;

  @UiThread
  public FansBadgeDialog_ViewBinding(final FansBadgeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The description text names the
    // handler that needed the view in that error.
    view = Utils.findRequiredView(source, R.id.tv_fan_info, "method 'onViewClick'");
    viewFanInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "method 'onViewClick'");
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anchor, "method 'onViewClick'");
    viewAnchor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures the dialog, so clearing it stops the views from keeping the dialog
    // reachable.
    viewFanInfo.setOnClickListener(null);
    viewFanInfo = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewAnchor.setOnClickListener(null);
    viewAnchor = null;
  }
}
