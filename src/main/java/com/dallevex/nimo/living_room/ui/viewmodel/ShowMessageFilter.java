/*
 * Narrows ChatRoomMessageFilter to notices whose type field equals 12 and rejects every other
 * notice.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import com.dallevex.nimo.event.AbsNotice;

public class ShowMessageFilter extends ChatRoomMessageFilter {

    @Override
    boolean accept(AbsNotice notice) {
        return notice.type == 12;
    }
}
