/*
 * Binds fourteen view fields of MessageSessionActivity by id through ButterKnife and clears the
 * same fourteen in unbind(). Each lookup goes through Utils.findRequiredViewAsType, so a missing
 * id or a view of another class stops binding with an error naming the field. unbind() works once
 * per binding; the target reference is dropped first so a repeat call throws.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;
import com.dallevex.nimo.mine.R;

public class MessageSessionActivity_ViewBinding implements Unbinder {
  private MessageSessionActivity target;

  @UiThread
  public MessageSessionActivity_ViewBinding(MessageSessionActivity target) {
    // Uses the decor view as the search root, so every view in the window is in reach.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageSessionActivity_ViewBinding(MessageSessionActivity target, View source) {
    this.target = target;

    // The expected types include the project's own LivingKeyBoardRelativeLayout and
    // SnapPlayRecyclerView; the layout must declare these classes or a subclass, or the type check
    // fails.
    target.rlt_input_bar_container = Utils.findRequiredViewAsType(source, R.id.rlt_input_bar_container, "field 'rlt_input_bar_container'", LivingKeyBoardRelativeLayout.class);
    target.flt_list_root = Utils.findRequiredViewAsType(source, R.id.flt_list_root, "field 'flt_list_root'", FrameLayout.class);
    target.rcv_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcv_message_list'", SnapPlayRecyclerView.class);
    target.llt_input_keyboard = Utils.findRequiredViewAsType(source, R.id.llt_input_keyboard, "field 'llt_input_keyboard'", LinearLayout.class);
    target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
    // btn_send_msg is typed as TextView, so any TextView subclass in the layout, a Button for
    // instance, passes the check.
    target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
    target.imv_expression = Utils.findRequiredViewAsType(source, R.id.imv_expression, "field 'imv_expression'", ImageView.class);
    target.imv_picture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imv_picture'", ImageView.class);
    target.ll_new_message = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'll_new_message'", LinearLayout.class);
    target.llt_follow_card = Utils.findRequiredViewAsType(source, R.id.llt_follow_card, "field 'llt_follow_card'", LinearLayout.class);
    target.txt_im_follow_tips = Utils.findRequiredViewAsType(source, R.id.txt_im_follow_tips, "field 'txt_im_follow_tips'", TextView.class);
    target.txt_follow = Utils.findRequiredViewAsType(source, R.id.txt_follow, "field 'txt_follow'", TextView.class);
    target.txt_close = Utils.findRequiredViewAsType(source, R.id.txt_close, "field 'txt_close'", TextView.class);
    target.txt_at_you = Utils.findRequiredViewAsType(source, R.id.txt_at_you, "field 'txt_at_you'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSessionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity keeps no view reference
    // after unbind.
    target.rlt_input_bar_container = null;
    target.flt_list_root = null;
    target.rcv_message_list = null;
    target.llt_input_keyboard = null;
    target.et_msg = null;
    target.btn_send_msg = null;
    target.imv_expression = null;
    target.imv_picture = null;
    target.ll_new_message = null;
    target.llt_follow_card = null;
    target.txt_im_follow_tips = null;
    target.txt_follow = null;
    target.txt_close = null;
    target.txt_at_you = null;
  }
}
