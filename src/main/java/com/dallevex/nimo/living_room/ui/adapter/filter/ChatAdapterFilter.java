/*
 * Base for chat message filters: each subclass fills noticeTypes and implements accept to decide
 * whether a notice enters the message list, and setRoom stores the current room.
 */
package com.dallevex.nimo.living_room.ui.adapter.filter;

import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import java.util.HashSet;
import java.util.Set;

/**
 * 根据消息类型进行过滤, 只有满足过滤条件的消息才有进入消息列表
 */
public abstract class ChatAdapterFilter {

    protected Set noticeTypes = new HashSet();

    protected RoomBean room;

    protected ChatAdapterFilter(){

    }

    public void setRoom(RoomBean room){
        this.room = room;
    }

    public abstract boolean accept(AbsNotice notice);
}
