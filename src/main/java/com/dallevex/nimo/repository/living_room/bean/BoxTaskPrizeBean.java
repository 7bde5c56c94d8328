/*
 * Pairs a GetBoxTaskPrizeRsp result with the int position given at construction; both fields are
 * public and can be reassigned later.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp;

/**
 * 宝箱任务领奖结果及所领宝箱的位置
 */
public class BoxTaskPrizeBean {
    public GetBoxTaskPrizeRsp getBoxTaskPrizeRsp;
    public int position;

    public BoxTaskPrizeBean(GetBoxTaskPrizeRsp getBoxTaskPrizeRsp, int position) {
        this.getBoxTaskPrizeRsp = getBoxTaskPrizeRsp;
        this.position = position;
    }
}
