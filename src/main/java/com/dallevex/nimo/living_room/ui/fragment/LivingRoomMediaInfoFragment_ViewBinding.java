/*
 * Binds the views of LivingRoomMediaInfoFragment: the constructor finds ten views under a source
 * root and writes them into the fragment's fields, and unbind() sets the same fields back to null.
 * Construction must come first; unbind() may then run only once.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.living_room.R;

public class LivingRoomMediaInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind(). Null means the bindings are already
     * cleared.
     */
    private LivingRoomMediaInfoFragment target;

    @UiThread
    public LivingRoomMediaInfoFragment_ViewBinding(LivingRoomMediaInfoFragment target, View source) {
        this.target = target;

        target.mRoomMediaInfo = Utils.findRequiredViewAsType(source, R.id.living_media_info_layout, "field 'mRoomMediaInfo'", FrameLayout.class);
        target.llt_next_live = Utils.findRequiredViewAsType(source, R.id.llt_next_live, "field 'llt_next_live'", LinearLayout.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", AvatarView.class);
        target.txt_last_time = Utils.findRequiredViewAsType(source, R.id.txt_last_time, "field 'txt_last_time'", TextView.class);
        target.txt_room_type_name = Utils.findRequiredViewAsType(source, R.id.txt_room_type_name, "field 'txt_room_type_name'", TextView.class);
        target.txt_no_next = Utils.findRequiredViewAsType(source, R.id.txt_no_next, "field 'txt_no_next'", TextView.class);
        target.tvFollowAndNotice = Utils.findRequiredViewAsType(source, R.id.tv_follow_and_notice, "field 'tvFollowAndNotice'", TextView.class);
        target.txt_next_time = Utils.findRequiredViewAsType(source, R.id.txt_next_time, "field 'txt_next_time'", TextView.class);
        target.txt_next_tips = Utils.findRequiredViewAsType(source, R.id.txt_next_tips, "field 'txt_next_tips'", TextView.class);
        target.txt_open_push = Utils.findRequiredViewAsType(source, R.id.txt_open_push, "field 'txt_open_push'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingRoomMediaInfoFragment target = this.target;
        // A second unbind() fails loudly here instead of quietly nulling fields on a fragment that
        // may already hold new views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so even if clearing failed part
        // way, the binding would count as cleared.
        this.target = null;

        target.mRoomMediaInfo = null;
        target.llt_next_live = null;
        target.iv_avatar = null;
        target.txt_last_time = null;
        target.txt_room_type_name = null;
        target.txt_no_next = null;
        target.tvFollowAndNotice = null;
        target.txt_next_time = null;
        target.txt_next_tips = null;
        target.txt_open_push = null;
    }
}
