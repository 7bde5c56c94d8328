/*
 * Fills the view fields of MessageSessionActivity from its layout and clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root it is given. Each of the twelve fields is looked up by id and checked against its declared
 * type. unbind() detaches from the activity and nulls the same twelve fields, so a binder can be
 * unbound only once. A field added to the constructor must also be cleared in unbind().
 */
package com.dallevex.nimo.imessage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.livingroom.widget.LivingKeyBoardRelativeLayout;

public class MessageSessionActivity_ViewBinding implements Unbinder {
    private MessageSessionActivity target;

    public MessageSessionActivity_ViewBinding(MessageSessionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageSessionActivity_ViewBinding(MessageSessionActivity target,
                                              View source) {
        this.target = target;

        // Each lookup is required. ButterKnife's Utils throws an IllegalStateException naming the
        // field when the id is not found under the root, or when the view has another type.
        target.rlt_input_bar_container = Utils.findRequiredViewAsType(source, R.id.rlt_input_bar_container, "field 'rlt_input_bar_container'", LivingKeyBoardRelativeLayout.class);
        target.flt_list_root = Utils.findRequiredViewAsType(source, R.id.flt_list_root, "field 'flt_list_root'", FrameLayout.class);
        target.rcv_message_list = Utils.findRequiredViewAsType(source, R.id.rcv_message_list, "field 'rcv_message_list'", SnapPlayRecyclerView.class);
        target.llt_input_keyboard = Utils.findRequiredViewAsType(source, R.id.llt_input_keyboard, "field 'llt_input_keyboard'", LinearLayout.class);
        target.view_expression_container = Utils.findRequiredViewAsType(source, R.id.view_expression_container, "field 'view_expression_container'", FrameLayout.class);
        target.et_msg = Utils.findRequiredViewAsType(source, R.id.et_msg, "field 'et_msg'", EditText.class);
        // Here the send button must be a TextView or a subclass of it, so the layout behind this
        // activity has to declare it that way.
        target.btn_send_msg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btn_send_msg'", TextView.class);
        target.imv_expression = Utils.findRequiredViewAsType(source, R.id.imv_expression, "field 'imv_expression'", ImageView.class);
        target.imv_picture = Utils.findRequiredViewAsType(source, R.id.imv_picture, "field 'imv_picture'", ImageView.class);
        target.ll_new_message = Utils.findRequiredViewAsType(source, R.id.ll_new_message, "field 'll_new_message'", LinearLayout.class);
        target.txt_at_you = Utils.findRequiredViewAsType(source, R.id.txt_at_you, "field 'txt_at_you'", TextView.class);
        // The field and the id differ: rcv_quick_list is filled from the view with id
        // rcv_quick_speech.
        target.rcv_quick_list = Utils.findRequiredViewAsType(source, R.id.rcv_quick_speech, "field 'rcv_quick_list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MessageSessionActivity target = this.target;
        // A null target means unbind() already ran, so a second call throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlt_input_bar_container = null;
        target.flt_list_root = null;
        target.rcv_message_list = null;
        target.llt_input_keyboard = null;
        target.view_expression_container = null;
        target.et_msg = null;
        target.btn_send_msg = null;
        target.imv_expression = null;
        target.imv_picture = null;
        target.ll_new_message = null;
        target.txt_at_you = null;
        target.rcv_quick_list = null;
    }
}
