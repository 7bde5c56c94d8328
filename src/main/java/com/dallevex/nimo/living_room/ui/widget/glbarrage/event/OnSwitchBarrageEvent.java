package com.dallevex.nimo.living_room.ui.widget.glbarrage.event;

/**
 * Posted when the barrage switch changes: isOpen true shows barrages again, false pauses them.
 */
public class OnSwitchBarrageEvent {
    public final boolean isOpen;

    public OnSwitchBarrageEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
