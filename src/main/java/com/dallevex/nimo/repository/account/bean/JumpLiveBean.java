/*
 * Holds the target of a jump into a live room: anchor id, room id, a template type and a live
 * type.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

public class JumpLiveBean implements Serializable {
    private long anchor_id;
    private long room_id;
    private int template_type;
    private int live_type;

    /**
     * Sets only the two ids; template_type and live_type stay 0 until their setters run, and the
     * class has no no-argument constructor.
     */
    public JumpLiveBean(long anchor_id, long room_id) {
        this.anchor_id = anchor_id;
        this.room_id = room_id;
    }

    public long getAnchor_id() {
        return anchor_id;
    }

    public void setAnchor_id(long anchor_id) {
        this.anchor_id = anchor_id;
    }

    public long getRoom_id() {
        return room_id;
    }

    public void setRoom_id(long room_id) {
        this.room_id = room_id;
    }

    public int getTemplate_type() {
        return template_type;
    }

    public void setTemplate_type(int template_type) {
        this.template_type = template_type;
    }

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }
}
