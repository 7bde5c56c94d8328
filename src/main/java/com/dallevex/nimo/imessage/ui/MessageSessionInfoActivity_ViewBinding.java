/*
 * Binds the two setting cells of MessageSessionInfoActivity, both ItemCellView, from the
 * activity's layout. unbind() nulls them again and may run only once.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.imessage.R;

public final class MessageSessionInfoActivity_ViewBinding implements Unbinder {
  private MessageSessionInfoActivity target;

  public MessageSessionInfoActivity_ViewBinding(MessageSessionInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageSessionInfoActivity_ViewBinding(MessageSessionInfoActivity target,
      View source) {
    this.target = target;

    // The notification switch field is filled from the view with id icv_mute_switch, not from an
    // id that matches its name.
    target.mNotificationSwitch = Utils.findRequiredViewAsType(source, R.id.icv_mute_switch, "field 'mNotificationSwitch'", ItemCellView.class);
    target.mIcvReport = Utils.findRequiredViewAsType(source, R.id.icv_report, "field 'mIcvReport'", ItemCellView.class);
  }

  @Override
  public void unbind() {
    MessageSessionInfoActivity target = this.target;
    // Throws when the bindings were already cleared by an earlier call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNotificationSwitch = null;
    target.mIcvReport = null;
  }
}
