/*
 * Packet built on BaseTransDownPacketRsp carrying a room id and that room's fan ranking as a list
 * of RanksBean, both read-only here.
 */
package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;

import java.util.List;

public class TransDownFansRankChangeRsp extends BaseTransDownPacketRsp {
    private List<RanksBean> ranks;
    private long roomId;

    public List<RanksBean> getRanks() {
        return ranks;
    }

    public long getRoomId() {
        return roomId;
    }

}
