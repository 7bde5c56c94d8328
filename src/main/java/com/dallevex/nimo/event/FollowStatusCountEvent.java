/*
 * Pairs a count with a followed flag in public fields that the constructor sets and anyone may
 * change.
 */
package com.dallevex.nimo.event;

/**
 * 关注事件
 */
public class FollowStatusCountEvent {

    public int count;
    public boolean followed;

    public FollowStatusCountEvent(int count, boolean followed) {
        this.count = count;
        this.followed = followed;
    }
}
