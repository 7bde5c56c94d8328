// Stand-in for com.dallevex.nimo.livingroom.manager.LivingRoomManager (living room part, still in
// pending/), with only the members the start path calls: no room is open, so the room counts as
// closed. Delete when the living-room part brings the real class back.
package com.dallevex.nimo.livingroom.manager;

public class LivingRoomManager {

    private static final LivingRoomManager INSTANCE = new LivingRoomManager();

    private long roomId;

    public static LivingRoomManager getInstance() {
        return INSTANCE;
    }

    public long getRoomId() {
        return roomId;
    }

    public boolean isRoomClosed() {
        return roomId == 0;
    }
}
