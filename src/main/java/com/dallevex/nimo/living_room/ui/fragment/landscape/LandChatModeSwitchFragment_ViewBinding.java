/*
 * Binds the chat-mode panel's three icon-and-label pairs and its container views into a
 * LandChatModeSwitchFragment, and routes clicks on the three mode rows to the fragment's onClick.
 * Each row view is kept in a field so that unbind can detach its listener. unbind clears the
 * fields and listeners and throws if called a second time.
 */
package com.dallevex.nimo.living_room.ui.fragment.landscape;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dallevex.nimo.living_room.R;

public class LandChatModeSwitchFragment_ViewBinding implements Unbinder {
    private LandChatModeSwitchFragment target;

    /**
     * Held only so that unbind can remove the listeners installed on these rows.
     */
    private View chatRoomClickView;
    private View bubbleClickView;
    private View barrageClickView;

    @UiThread
    public LandChatModeSwitchFragment_ViewBinding(final LandChatModeSwitchFragment target, View source) {
        this.target = target;

        target.ivChatModeBarrage = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_barrage, "field 'ivChatModeBarrage'", ImageView.class);
        target.tvChatModeBarrage = Utils.findRequiredViewAsType(source, R.id.tv_chat_mode_barrage, "field 'tvChatModeBarrage'", TextView.class);
        target.wrapChatMode = Utils.findRequiredViewAsType(source, R.id.wrap_chat_mode, "field 'wrapChatMode'", LinearLayout.class);
        target.ivLandSettingArrowDown = Utils.findRequiredViewAsType(source, R.id.iv_land_setting_arrow_down, "field 'ivLandSettingArrowDown'", ImageView.class);
        target.rootChatModeContainer = Utils.findRequiredViewAsType(source, R.id.root_chat_mode_container, "field 'rootChatModeContainer'", RelativeLayout.class);
        target.ivChatModeBubble = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_bubble, "field 'ivChatModeBubble'", ImageView.class);
        target.tvChatModeBubble = Utils.findRequiredViewAsType(source, R.id.tv_chat_mode_bubble, "field 'tvChatModeBubble'", TextView.class);
        target.ivChatModeChatRoom = Utils.findRequiredViewAsType(source, R.id.iv_chat_mode_chatroom, "field 'ivChatModeChatRoom'", ImageView.class);
        target.tvChatModeChatRoom = Utils.findRequiredViewAsType(source, R.id.tv_chat_mode_chatroom, "field 'tvChatModeChatRoom'", TextView.class);
        
        // findRequiredView throws if the id is absent from the layout, and names the bound method
        // in the message.
        barrageClickView = Utils.findRequiredView(source, R.id.ll_chat_mode_barrage, "method 'onClick'");
        // The debouncing listener drops any click that arrives before the main thread runs the
        // re-enable it posts after a click, so rapid taps reach onClick once. All three rows share
        // one handler, which tells them apart by view id.
        barrageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        
        bubbleClickView = Utils.findRequiredView(source, R.id.ll_chat_mode_bubble, "method 'onClick'");
        bubbleClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        
        chatRoomClickView = Utils.findRequiredView(source, R.id.ll_chat_mode_chat_room, "method 'onClick'");
        chatRoomClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LandChatModeSwitchFragment target = this.target;
        // Nulling the target first makes a repeat call fail here rather than dereference the
        // already-cleared row fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivChatModeBarrage = null;
        target.tvChatModeBarrage = null;
        target.wrapChatMode = null;
        target.ivLandSettingArrowDown = null;
        target.rootChatModeContainer = null;
        target.ivChatModeBubble = null;
        target.tvChatModeBubble = null;
        target.ivChatModeChatRoom = null;
        target.tvChatModeChatRoom = null;

        // Removing the listeners stops the anonymous classes, which hold the fragment, from being
        // called after unbind.
        barrageClickView.setOnClickListener(null);
        this.barrageClickView = null;
        bubbleClickView.setOnClickListener(null);
        this.bubbleClickView = null;
        chatRoomClickView.setOnClickListener(null);
        this.chatRoomClickView = null;
    }
}
