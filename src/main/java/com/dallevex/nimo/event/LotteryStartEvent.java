package com.dallevex.nimo.event;

/**
 * An anchor lottery started in a room (pushed): how to take part (eventType, the barrage
 * keyword or the gift), who made it, its countdown and how many take part; showType 1 marks a
 * match live, whose rooms do not show the lottery entry.
 */
public class LotteryStartEvent {

    public long roomId;
    public long anchorUid;
    public int eventType;
    public int createrType;
    public int giftId;
    public String bulletContent;
    public long countDown;
    public int popularityCount;
    public int showType;
}
