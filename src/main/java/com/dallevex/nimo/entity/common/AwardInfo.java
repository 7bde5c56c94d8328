package com.dallevex.nimo.entity.common;

import java.io.Serializable;

/**
 * Prize of a draw or PickMe round, carried with a share event to the share card. awardType 1 is
 * diamonds and 2 coins, both counted by awardAmount; any other type is described by
 * awardCustomDesc. The PickMe card shows the four texts below.
 */
public class AwardInfo implements Serializable {
    public String winnerTitle;
    public String awardName;
    public String pickMeTitle;
    public String winnerMsg;

    private int awardType;
    private long awardAmount;
    private String awardCustomDesc;

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public long getAwardAmount() {
        return awardAmount;
    }

    public void setAwardAmount(long awardAmount) {
        this.awardAmount = awardAmount;
    }

    public String getAwardCustomDesc() {
        return awardCustomDesc;
    }

    public void setAwardCustomDesc(String awardCustomDesc) {
        this.awardCustomDesc = awardCustomDesc;
    }
}
