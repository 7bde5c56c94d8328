/*
 * Pairs an isStore flag with a room id. It implements Serializable, so both fields form its
 * serialized state.
 */
package com.dallevex.nimo.event;

import java.io.Serializable;

public class LivingAudioFavorEvent implements Serializable {

    /**
     * The public field and the isStore()/setStore accessors read and write the same state.
     */
    public boolean isStore = false;
    public long roomId = 0;

    public LivingAudioFavorEvent(boolean isStore, long roomId) {
        this.isStore = isStore;
        this.roomId = roomId;
    }

    public boolean isStore() {
        return isStore;
    }

    public void setStore(boolean store) {
        isStore = store;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
