package com.dallevex.nimo.repository.common.bean;

import com.dallevex.nimo.entity.common.BaseTransDownPacketRsp;

public class TransDownResRankUpRsp extends BaseTransDownPacketRsp {
    public String fanCard;
    public String nickName;
    public int rank;
    public long roomId;

}
