/*
 * Binds three views of StrangerMessageCenterActivity from its layout: the empty-state layout, the
 * message list and the tips text. By default it searches the window's decor view. A single allowed
 * unbind() sets the three fields back to null.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.imessage.R;

public final class StrangerMessageCenterActivity_ViewBinding implements Unbinder {
  private StrangerMessageCenterActivity target;

  public StrangerMessageCenterActivity_ViewBinding(StrangerMessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StrangerMessageCenterActivity_ViewBinding(StrangerMessageCenterActivity target,
      View source) {
    this.target = target;

    // Uses the same id llt_no_message as the interaction session screen, and here too the view
    // must be a RelativeLayout.
    target.llt_no_data_message = Utils.findRequiredViewAsType(source, R.id.llt_no_message, "field 'llt_no_data_message'", RelativeLayout.class);
    // The list field is filled from the view with id rcv_activity_nimo_message_list and is typed
    // only as RecyclerView.
    target.mRev_nimo_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_activity_nimo_message_list, "field 'mRev_nimo_message_list'", RecyclerView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    StrangerMessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_no_data_message = null;
    target.mRev_nimo_message_list = null;
    target.mTvTips = null;
  }
}
