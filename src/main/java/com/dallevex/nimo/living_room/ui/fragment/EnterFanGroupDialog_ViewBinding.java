/*
 * Binds the message text, badge, Cancel and Join views of EnterFanGroupDialog by id into its
 * fields, and clears them on unbind.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;

public class EnterFanGroupDialog_ViewBinding implements Unbinder {
  private EnterFanGroupDialog target;

  @UiThread
  public EnterFanGroupDialog_ViewBinding(EnterFanGroupDialog target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view has a
    // different type. A missing view therefore fails at binding time.
    target.tvFanMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg_fans, "field 'tvFanMsg'", TextView.class);
    target.fansBadgeView = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'fansBadgeView'", FansBadgeView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvJoinClub = Utils.findRequiredViewAsType(source, R.id.tv_join_club, "field 'tvJoinClub'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterFanGroupDialog target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's view fields become null, so onClick and onViewCreated must not run after
    // unbind.
    target.tvFanMsg = null;
    target.fansBadgeView = null;
    target.tvCancel = null;
    target.tvJoinClub = null;
  }
}
