/*
 * Binds the follow-list fragment's layout to its fields and sends clicks from three views to the
 * fragment's single onClick handler. The constructor must run once per inflated layout; it looks
 * each view up by id in the source view. Every click listener is a debouncing one, so rapid repeat
 * taps are dropped. unbind() reverses the work by nulling the fragment's fields and detaching each
 * listener, and it may run only once.
 */
package com.dallevex.nimo.follow.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.follow.R;

public class FollowListFragment_ViewBinding implements Unbinder {
  private FollowListFragment target;

  /**
   * Bound views are kept here only so unbind() can detach their click listeners after the
   * fragment's own references are cleared.
   */
  private View notificationSettingTipsView;

  private View notificationCloseView;

  private View openSystemSettingView;

  @UiThread
  public FollowListFragment_ViewBinding(final FollowListFragment target, View source) {
    this.target = target;

    View view;
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.rl_root_view, "field 'mRootView'", RelativeLayout.class);
    target.mRcvFollow = Utils.findRequiredViewAsType(source, R.id.rcv_follow_list, "field 'mRcvFollow'", SnapPlayRecyclerView.class);
    // This view is both stored on the fragment and wired to onClick, which is why its lookup
    // description names a field and a method.
    view = Utils.findRequiredView(source, R.id.wrap_sys_notification_setting_tips, "field 'wrap_sys_notification_setting_tips' and method 'onClick'");
    target.wrap_sys_notification_setting_tips = view;
    notificationSettingTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon and the settings link are not stored on the fragment; only this binding holds
    // them, for unbind().
    view = Utils.findRequiredView(source, R.id.iv_notification_close_icon, "method 'onClick'");
    notificationCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_system_notification_setting, "method 'onClick'");
    openSystemSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListFragment target = this.target;
    // A second unbind() call finds target already null and throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are released, so a half-finished unbind still counts
    // as done.
    this.target = null;

    target.mRootView = null;
    target.mRcvFollow = null;
    target.wrap_sys_notification_setting_tips = null;

    notificationSettingTipsView.setOnClickListener(null);
    notificationSettingTipsView = null;
    notificationCloseView.setOnClickListener(null);
    notificationCloseView = null;
    openSystemSettingView.setOnClickListener(null);
    openSystemSettingView = null;
  }
}
