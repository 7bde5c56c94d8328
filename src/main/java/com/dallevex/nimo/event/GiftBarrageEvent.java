package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.GiftItem;

/**
 * A gift shown as a barrage over the video (a bullet effect of a broadcast gift): the gift, its
 * sender, the text shown beside it and the count, shown as count times multiple.
 */
public class GiftBarrageEvent {

    public GiftItem gift;

    public long senderUid;

    public String content;

    public int count;

    public int multiple;
}
