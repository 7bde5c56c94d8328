/*
 * Carries an anchor id and an int value, both set in the constructor and changeable through
 * setters. Unlike the long anchor ids elsewhere in this package, this id is a String.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.io.Serializable;

public class FollowFromWebEvent implements Serializable {

    private String anchorId;
    private int value;

    public FollowFromWebEvent(String anchorId, int value) {
        this.anchorId = anchorId;
        this.value = value;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
