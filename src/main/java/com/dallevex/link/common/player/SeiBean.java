package com.dallevex.link.common.player;

/**
 * One SEI unit of a video frame as {@link SeiHelper} reads it: its type, its tag (the SEI prefix
 * and the unit's id, e.g. "HUYA:00000301") and its content.
 */
public class SeiBean {

    public int type;
    public String tag;
    public String content;

    @Override
    public String toString() {
        return "SeiBean{type=" + type + ", tag=" + tag + ", content=" + content + "}";
    }
}
