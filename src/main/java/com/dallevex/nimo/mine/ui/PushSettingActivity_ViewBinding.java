/*
 * Binds PushSettingActivity's root group, back button and list. Back-button clicks are routed to
 * the activity's onClick through a debouncing listener. unbind detaches that listener and nulls
 * the three fields.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.mine.R;

public final class PushSettingActivity_ViewBinding implements Unbinder {
  private PushSettingActivity target;

  /**
   * Kept so unbind can remove the click listener after the activity's own field has been nulled.
   */
  private View backView;

  @UiThread
  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    target.mPushSettingRoot = Utils.findRequiredViewAsType(source, R.id.wrap_push_setting_root, "field 'mPushSettingRoot'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_push_toolbar_back, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = view;
    backView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvFollowPushList = Utils.findRequiredViewAsType(source, R.id.rv_setting_push_list, "field 'rvFollowPushList'", SnapPlayRecyclerView.class);
  }

  @Override
  public void unbind() {
    PushSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPushSettingRoot = null;
    target.mIvBack = null;
    target.rvFollowPushList = null;

    // Removing the listener drops the view's reference to the target through the anonymous
    // listener, which captures target.
    backView.setOnClickListener(null);
    backView = null;
  }
}
