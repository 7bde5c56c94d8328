package com.dallevex.nimo.event;

/**
 * A chat message shown as a barrage that the viewer may copy: its text, colour and badge icon,
 * and whether the viewer wrote it.
 */
public class CopyChatBarrageGuideEvent {

    public String content;
    public boolean isSelf;
    public String iconUrl;
    public int fontColor;
}
