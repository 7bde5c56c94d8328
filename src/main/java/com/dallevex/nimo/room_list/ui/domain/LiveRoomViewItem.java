package com.dallevex.nimo.room_list.ui.domain;

import com.calnorel.wup.nimo_buss.LiveRoomView;

/**
 * A entity class for hold single live room data and it's position in UI.
 */

public class LiveRoomViewItem {
    /**
     * This pairs the room data with its list position, so a click handler gets both without a
     * lookup.
     */
    public LiveRoomView roomView;  // live room data.
    public int position;  // position of this live room item.
}
