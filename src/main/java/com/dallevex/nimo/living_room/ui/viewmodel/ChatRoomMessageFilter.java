/*
 * Base for chat notice filters: each subclass decides in accept whether a notice passes, using the
 * room given through setRoom and a shared notices set.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import com.dallevex.nimo.event.AbsNotice;
import com.dallevex.nimo.repository.home.bean.RoomBean;

import java.util.HashSet;
import java.util.Set;

public abstract class ChatRoomMessageFilter {

    protected RoomBean room;
    protected Set notices = new HashSet<>();

    protected ChatRoomMessageFilter() {
    }

    abstract boolean accept(AbsNotice notice);

    public void setRoom(RoomBean room) {
        this.room = room;
    }
}
