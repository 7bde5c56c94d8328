package com.dallevex.nimo.event;

/**
 * A special (blind) box was set (operation 2) or removed in a room's daily reward chests.
 */
public class SpecialBoxEvent {

    public final int operation;
    public final int boxId;
    public final String boxIcon;
    public final String boxName;
    public final long roomId;
    public final int boxType;

    public SpecialBoxEvent(int operation, int boxId, String boxIcon, String boxName, long roomId, int boxType) {
        this.operation = operation;
        this.boxId = boxId;
        this.boxIcon = boxIcon;
        this.boxName = boxName;
        this.roomId = roomId;
        this.boxType = boxType;
    }
}
