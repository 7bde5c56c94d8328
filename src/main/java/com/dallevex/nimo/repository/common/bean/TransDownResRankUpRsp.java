package com.dallevex.nimo.repository.common.bean;

public class TransDownResRankUpRsp {
    public String fanCard;
    public String nickName;
    public int rank;
    public long roomId;

}
