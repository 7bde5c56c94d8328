/*
 * Binds LivingLandDialogFragment's views through Butter Knife: the constructor looks up nine
 * required views by id in the source view and assigns them to the fragment's fields. unbind nulls
 * the same nine fields, and it may be called only once. No click listeners are attached, so unbind
 * only clears fields.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.FansBadgeView;
import com.dallevex.nimo.living_room.ui.widget.LivingHomeKeyRelativeLayout;

public class LivingLandDialogFragment_ViewBinding implements Unbinder {
    private LivingLandDialogFragment target;

    @UiThread
    public LivingLandDialogFragment_ViewBinding(LivingLandDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.mInputDialogContainer = Utils.findRequiredViewAsType(source, R.id.room_input_bar_container, "field 'mInputDialogContainer'", LivingHomeKeyRelativeLayout.class);
        target.llt_fbv = Utils.findRequiredViewAsType(source, R.id.llt_fbv, "field 'llt_fbv'", FansBadgeView.class);
        target.imv_face = Utils.findRequiredViewAsType(source, R.id.imv_face, "field 'imv_face'", ImageView.class);
        // view_holder and wrap_chat_limit_tips are bound as plain View, so no cast is applied.
        target.view_holder = Utils.findRequiredView(source, R.id.view_holder, "field 'view_holder'");
        target.mRecyclerViewQuickChat = Utils.findRequiredViewAsType(source, R.id.recycler_view_quick_chat, "field 'mRecyclerViewQuickChat'", RecyclerView.class);
        target.tv_chat_tips = Utils.findRequiredViewAsType(source, R.id.tv_chat_tips, "field 'tv_chat_tips'", TextView.class);
        target.iv_chat_tips = Utils.findRequiredViewAsType(source, R.id.iv_chat_tips, "field 'iv_chat_tips'", ImageView.class);
        target.wrap_chat_limit_tips = Utils.findRequiredView(source, R.id.wrap_chat_limit_tips, "field 'wrap_chat_limit_tips'");
        target.mCbTopMsg = Utils.findRequiredViewAsType(source, R.id.cb_top_msg, "field 'mCbTopMsg'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingLandDialogFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared in the same order they were bound.
        target.mInputDialogContainer = null;
        target.llt_fbv = null;
        target.imv_face = null;
        target.view_holder = null;
        target.mRecyclerViewQuickChat = null;
        target.tv_chat_tips = null;
        target.iv_chat_tips = null;
        target.wrap_chat_limit_tips = null;
        target.mCbTopMsg = null;

    }
}
