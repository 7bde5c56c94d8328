/*
 * Wraps one rank list response, which callers replace with setRank.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.VipBarListRsp;

/**
 * 更新龙虎榜
 */
public class UpdateRankEvent {

    private VipBarListRsp rank;

    /**
     * Creates and stores an empty response when none is set, so callers never receive null here.
     */
    public VipBarListRsp getRank() {
        if (rank == null) {
            rank = new VipBarListRsp();
        }
        return rank;
    }

    public void setRank(VipBarListRsp rank) {
        this.rank = rank;
    }
}
