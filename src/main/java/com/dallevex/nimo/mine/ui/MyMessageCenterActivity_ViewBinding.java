/*
 * Assigns MyMessageCenterActivity's four @BindView fields from a view tree and sets them back to
 * null on unbind.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.mine.R;

public class MyMessageCenterActivity_ViewBinding implements Unbinder {
  private MyMessageCenterActivity target;

  @UiThread
  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMessageCenterActivity_ViewBinding(MyMessageCenterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is of another type, and the
    // quoted field name goes into that error message.
    target.llt_messageCenter_root = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.messageCenter_root, "field 'llt_messageCenter_root'", LinearLayout.class);
    target.llt_no_data_message = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.llt_no_message, "field 'llt_no_data_message'", LinearLayout.class);
    target.mRev_nimo_message_list = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rcv_activity_nimo_message_list, "field 'mRev_nimo_message_list'", RecyclerView.class);
    target.mTvTips = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyMessageCenterActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llt_messageCenter_root = null;
    target.llt_no_data_message = null;
    target.mRev_nimo_message_list = null;
    target.mTvTips = null;
  }
}
