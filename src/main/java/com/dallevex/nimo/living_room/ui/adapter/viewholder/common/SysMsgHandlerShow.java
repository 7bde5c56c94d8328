/*
 * Show-room system message handler: initStyle loads the icon and both colours from resources, and
 * getMessageText formats the notice's sContent with a string resource before buildMessage wraps it
 * for type-1 events.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common;

import android.content.Context;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

/**
 * <p>
 * 秀场消息处理器
 * </p>
 */
public class SysMsgHandlerShow extends SysMsgHandler {

    public SysMsgHandlerShow(Context context) {
        super(context);
    }

    /**
     * Skips initStyle and leaves context unset, so the colours stay 0 and icon stays null.
     */
    public SysMsgHandlerShow() {
    }

    @Override
    protected void initStyle() {
        icon = ResourceUtils.loadDrawable(2131233239);
        primaryColor = ResourceUtils.getColor(context, 2131100703);
        secondaryColor = ResourceUtils.getColor(context, 2131100317);
    }

    @Override
    protected String getMessageText(LivingRoomMessageEvent messageEvent) {
        String message = ((MessageNotice) messageEvent.getData()).sContent;
        return String.format(ResourceUtils.getString(2131757634), message);
    }
}
