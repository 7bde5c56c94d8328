package com.dallevex.nimo.livingroom.utils;

/**
 * Which anchor lotteries this version can show. A lottery of another kind (added on the server
 * later) is ignored: its start, winners and entry are not shown.
 */
public final class LotteryFilter {

    /**
     * Ways to take part: 1 send the keyword barrage, 2 follow, 3 join the fan club, 4 send a gift.
     */
    private static final int MIN_EVENT_TYPE = 1;
    private static final int MAX_EVENT_TYPE = 4;

    /**
     * Prizes: 1 coins, 2 diamonds, 3 a custom prize described in text, 4 a prize shared with a
     * friend.
     */
    private static final int MIN_AWARD_TYPE = 1;
    private static final int MAX_AWARD_TYPE = 4;

    private LotteryFilter() {
    }

    public static boolean isSupported(int eventType, int awardType) {
        return eventType >= MIN_EVENT_TYPE && eventType <= MAX_EVENT_TYPE
                && awardType >= MIN_AWARD_TYPE && awardType <= MAX_AWARD_TYPE;
    }
}
