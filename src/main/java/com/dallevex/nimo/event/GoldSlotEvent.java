/*
 * Describes the display state of one slot: its index, unlocked and highlighted flags, a title and
 * an optional subtitle. Every field is mutable through a setter.
 */
package com.dallevex.nimo.event;

public class GoldSlotEvent {
    private int slotIndex;
    private boolean unlocked;
    private boolean highlighted;
    private String title;
    private String subtitle;

    /**
     * Leaves subtitle null, so readers of getSubtitle must allow for it unless setSubtitle is
     * called later.
     */
    public GoldSlotEvent(int slotIndex, boolean unlocked, boolean highlighted, String title) {
        this.slotIndex = slotIndex;
        this.unlocked = unlocked;
        this.highlighted = highlighted;
        this.title = title;
    }

    /**
     * Same as the four-argument form but also sets the subtitle.
     */
    public GoldSlotEvent(int slotIndex, boolean unlocked, boolean highlighted, String title, String subtitle) {
        this.slotIndex = slotIndex;
        this.unlocked = unlocked;
        this.highlighted = highlighted;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public boolean getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public boolean getHighlighted() {
        return highlighted;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
