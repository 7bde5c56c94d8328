/*
 * Connects MessageInteractionSessionActivity's view fields to the views in its layout, and later
 * releases them. A binder is built with the activity, searching either the window's decor view or
 * a root view passed in. The constructor fills eight fields of the activity in one pass. unbind()
 * detaches the binder and nulls the same eight fields, so it can be called only once. The activity
 * must already show its layout when the binder is built, because every lookup is required.
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;

public class MessageInteractionSessionActivity_ViewBinding implements Unbinder {
  private MessageInteractionSessionActivity target;

  public MessageInteractionSessionActivity_ViewBinding(MessageInteractionSessionActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated into the
    // window at this point.
    this(target, target.getWindow().getDecorView());
  }

  public MessageInteractionSessionActivity_ViewBinding(MessageInteractionSessionActivity target,
      View source) {
    this.target = target;

    target.rlt_input_bar_container = Utils.findRequiredViewAsType(source, R.id.rlt_input_bar_container, "field 'rlt_input_bar_container'", LivingKeyBoardRelativeLayout.class);
    // The field name and the layout id differ: this field takes the view with id llt_no_message,
    // which must be a RelativeLayout.
    target.llt_empty_layout = Utils.findRequiredViewAsType(source, R.id.llt_no_message, "field 'llt_empty_layout'", RelativeLayout.class);
    target.rcv_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcv_message_list'", SnapPlayRecyclerView.class);
    target.llt_input_keyboard = Utils.findRequiredViewAsType(source, R.id.llt_input_keyboard, "field 'llt_input_keyboard'", LinearLayout.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    target.iv_receiver_avatar = Utils.findRequiredViewAsType(source, R.id.iv_receiver_avatar, "field 'iv_receiver_avatar'", ImageView.class);
    target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", ImageView.class);
    target.ll_new_message = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'll_new_message'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageInteractionSessionActivity target = this.target;
    // Clearing target before the fields makes a second call fail here instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlt_input_bar_container = null;
    target.llt_empty_layout = null;
    target.rcv_message_list = null;
    target.llt_input_keyboard = null;
    target.et_msg = null;
    target.iv_receiver_avatar = null;
    target.btn_send_msg = null;
    target.ll_new_message = null;
  }
}
