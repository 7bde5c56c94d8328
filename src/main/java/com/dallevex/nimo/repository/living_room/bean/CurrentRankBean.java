/*
 * Extends CurrentLiveRankRsp with a public RankBean that the constructor builds complete.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimorank.CurrentLiveRankRsp;

import java.util.ArrayList;

public class CurrentRankBean extends CurrentLiveRankRsp {

    public RankBean rankBean;

    /**
     * Creates the RankBean, its Data and an empty rank list up front, so callers can read
     * rankBean.data and add ranks without null checks at these three levels.
     */
    public CurrentRankBean() {
        rankBean = new RankBean();
        rankBean.data = new RankBean.Data();
        rankBean.data.setRanks(new ArrayList<>());
    }
}
