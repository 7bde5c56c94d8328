package com.dallevex.nimo.repository.living_room.api;

import com.calnorel.wup.nimobase.JoinFansLotteryReq;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.calnorel.wup.nimobase.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventBackReq;
import com.calnorel.wup.nimobase.QueryLotteryEventBackRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;
import com.calnorel.wup.nimobase.QueryLotteryEventListRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;
import com.calnorel.wup.nimobase.QueryParticipantCountRsp;

import com.dallevex.nimo.network.base.annotation.ModuleParam;
import com.dallevex.nimo.network.base.annotation.UdbParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * @desc: 直播间抽奖页面相关
 */
public interface LotteryService {

    /**
     * 参加抽奖活动
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "joinFansLottery")
    @POST("https://wup.live.example")
    Observable<JoinFansLotteryRsp> joinFansLottery(@Body JoinFansLotteryReq request);

    /**
     * 查询活动列表（前台接口）
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryLotteryEventListFront")
    @POST("https://wup.live.example")
    Observable<QueryLotteryEventListRsp> queryLotteryEventListFront(@Body QueryLotteryEventListReq request);

    /**
     * 查询抽奖活动信息
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryLotteryEventFront")
    @POST("https://wup.live.example")
    Observable<QueryLotteryEventFrontRsp> queryLotteryInfo(@Body QueryLotteryEventFrontReq request);

    /**
     * 参与人数查询
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryParticipantCount")
    @POST("https://wup.live.example")
    Observable<QueryParticipantCountRsp> queryParticipantCount(@Body QueryParticipantCountReq request);

    /**
     * 历史抽奖信息查询
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryLotteryEventBack")
    @POST("https://wup.live.example")
    Observable<QueryLotteryEventBackRsp> queryLotteryHistory(@Body QueryLotteryEventBackReq request);

    /**
     * 查询抽奖活动结果
     */
    @ModuleParam(moduleName = "NIMO_TAF")
    @UdbParam(functionName = "queryEventResult")
    @POST("https://wup.live.example")
    Observable<QueryEventResultRsp> queryLotteryResult(@Body QueryEventResultReq request);
}
