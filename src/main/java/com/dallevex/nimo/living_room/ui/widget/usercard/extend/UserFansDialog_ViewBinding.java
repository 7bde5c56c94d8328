/*
 * Binds the rank views and the root container of UserFansDialog by id, and sends clicks on the
 * close icon to onViewClick. The click goes through a debouncing listener, so rapid repeated
 * clicks are dropped. unbind nulls the bound fields and removes that listener, and a second call
 * throws because the target is already cleared.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.extend;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.living_room.R;

public class UserFansDialog_ViewBinding implements Unbinder {
  private UserFansDialog target;

  /**
   * Kept so that unbind can remove the click listener from the close icon.
   */
  private View viewFanRankClose;

  @UiThread
  public UserFansDialog_ViewBinding(UserFansDialog target, View source) {
    this.target = target;

    target.fl_fan_rank = Utils.findRequiredViewAsType(source, R.id.fl_fan_rank, "field 'fl_fan_rank'", FrameLayout.class);
    target.tv_fan_rank_title = Utils.findRequiredViewAsType(source, R.id.tv_fan_rank_title, "field 'tv_fan_rank_title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_fan_rank, "field 'mRecyclerView'", SnapPlayRecyclerView.class);
    target.list_rank_empty = Utils.findRequiredViewAsType(source, R.id.list_rank_empty, "field 'list_rank_empty'", FrameLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
    // The description string names the bound method in the exception thrown when the close icon's
    // id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_fan_rank_close, "method 'onViewClick'");
    viewFanRankClose = view;
    // DebouncingOnClickListener ignores further clicks that fire in quick succession, so
    // onViewClick is not run repeatedly by a double tap.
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
    UserFansDialog target = this.target;
    // Calling unbind twice reaches this throw, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_fan_rank = null;
    target.tv_fan_rank_title = null;
    target.mRecyclerView = null;
    target.list_rank_empty = null;
    target.flRoot = null;

    // Removing the listener stops the close icon from holding a reference to the dialog after
    // unbinding.
    viewFanRankClose.setOnClickListener(null);
    viewFanRankClose = null;
  }
}
