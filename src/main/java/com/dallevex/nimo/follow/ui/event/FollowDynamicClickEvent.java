package com.dallevex.nimo.follow.ui.event;

/**
 * Posted by the follow page's post button; type 1 opens the post page.
 */
public class FollowDynamicClickEvent {
    private final int type;

    public FollowDynamicClickEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
