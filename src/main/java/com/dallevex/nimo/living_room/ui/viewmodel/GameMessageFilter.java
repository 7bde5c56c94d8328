/*
 * Accepts a chat notice when its type is in the inherited notices collection or is 12; type 16
 * gets a rank check, and all other types are rejected.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import com.dallevex.nimo.event.AbsNotice;
import com.calnorel.wup.nimobase.NewUserEnterRoomNotice;

/**
 * 消息过滤
 */
public class GameMessageFilter extends ChatRoomMessageFilter{

    @Override
    boolean accept(AbsNotice absNotice) {
        int type = absNotice.type;
        if (notices.contains(type)) {
            return true;
        }

        if (type == 12) {
            return true;
        }

        if (type == 16) {
            NewUserEnterRoomNotice enterRoomNotice = (NewUserEnterRoomNotice) absNotice.getData();
            // Rank 2 is dropped, while rank 0 or 4 is accepted.
            if (enterRoomNotice.getIRank() > 0 && enterRoomNotice.getIRank() <= 3) {
                // 过滤前3名
                return false;
            }
            return true;
        }
        return false;
    }
}
