/*
 * Penalty details: an end time held twice (penaltiesEndTime as a long and
 * penaltiesEndTimeForSecond as an int), a level, a reason, a type, two information ids and a
 * priority, all read-only.
 */
package com.dallevex.nimo.repository.common.bean;

public class TransDownPacketRspContent {
    private long penaltiesEndTime;
    /**
     * As an int this value tops out at 2147483647, while the long penaltiesEndTime has no such
     * limit; a reader must pick the field whose form it needs.
     */
    private int penaltiesEndTimeForSecond;
    private int penaltiesLevel;
    private String penaltiesReason;
    private int penaltiesType;
    private int penaltyInformationId;
    private int penaltyInformationIdV2;
    private int priority;

    public long getPenaltiesEndTime() {
        return penaltiesEndTime;
    }

    public int getPenaltiesEndTimeForSecond() {
        return penaltiesEndTimeForSecond;
    }

    public int getPenaltiesLevel() {
        return penaltiesLevel;
    }

    public String getPenaltiesReason() {
        return penaltiesReason;
    }

    public int getPenaltiesType() {
        return penaltiesType;
    }

    public int getPenaltyInformationId() {
        return penaltyInformationId;
    }

    public int getPenaltyInformationIdV2() {
        return penaltyInformationIdV2;
    }

    public int getPriority() {
        return priority;
    }

}
