/*
 * Carries one copied barrage, either as text or as a TYPE_ constant, with a highlight flag and a
 * priority. Each constructor sets only one of text and type, so the other stays null or 0.
 */
package com.dallevex.nimo.living_room.ui.widget.glbarrage.event;

public class BarrageCopyEvent {
    public String text;
    public int type;
    public boolean highlighted;
    public final static int TYPE_EXPRESSION = 1;
    public final static int TYPE_TEXT = 2;
    public int priority;

    public BarrageCopyEvent(String text,boolean highlighted, int priority) {
        this.text = text;
        this.highlighted = highlighted;
        this.priority = priority;
    }

    public BarrageCopyEvent(int type,boolean highlighted, int priority) {
        this.type = type;
        this.highlighted = highlighted;
        this.priority = priority;
    }
}
