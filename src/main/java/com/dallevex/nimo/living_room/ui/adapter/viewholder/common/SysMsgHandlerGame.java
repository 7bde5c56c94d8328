/*
 * Game-room system message handler: initStyle sets the title and content colours and the icon from
 * resources, and getMessageText puts the notice's sContent into a string resource's format, which
 * buildMessage then wraps in its own template for type-1 events.
 */
package com.dallevex.nimo.living_room.ui.adapter.viewholder.common;

import android.content.Context;

import com.dallevex.nimo.event.LivingRoomMessageEvent;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.MessageNotice;

/**
 * <p>
 * 游戏系统消息处理器
 * </p>
 */
public class SysMsgHandlerGame extends SysMsgHandler {

    public SysMsgHandlerGame(Context context) {
        super(context);
    }

    @Override
    protected void initStyle() {
        primaryColor = ResourceUtils.getColor(context, 2131100680);
        secondaryColor = ResourceUtils.getColor(context, 2131100679);
        icon = ResourceUtils.loadDrawable(2131233238);
    }

    @Override
    protected String getMessageText(LivingRoomMessageEvent messageEvent) {
        return String.format(ResourceUtils.getString(2131755850),
                ((MessageNotice)messageEvent.getData()).sContent);
    }
}
