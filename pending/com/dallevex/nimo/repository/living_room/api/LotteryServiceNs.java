package com.dallevex.nimo.repository.living_room.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.wup.WupFunc;
import com.dallevex.mtp.hyns.wup.WupProtocol;
import com.dallevex.mtp.hyns.wup.WupServant;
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

import io.reactivex.Observable;

import retrofit2.http.Body;

/**
 * All lottery calls go to "nimoui". Several Java names differ from the remote functions:
 * queryLotteryInfo calls queryLotteryEventFront, queryLotteryHistory calls queryLotteryEventBack,
 * and queryLotteryResult calls queryEventResult. Trace server behaviour by the function string.
 */
@NSApi(protocol = WupProtocol.class)
@WupServant("nimoui")
public interface LotteryServiceNs {

    //查询抽奖列表
    @WupFunc("queryLotteryEventListFront")
    Observable<QueryLotteryEventListRsp> queryLotteryEventListFront(@Body QueryLotteryEventListReq queryLotteryEventListReq);

    //抽奖参与
    @WupFunc("joinFansLottery")
    Observable<JoinFansLotteryRsp> joinFansLottery(@Body JoinFansLotteryReq joinFansLotteryReq);

    //查询抽奖项
    @WupFunc("queryLotteryEventFront")
    Observable<QueryLotteryEventFrontRsp> queryLotteryInfo(@Body QueryLotteryEventFrontReq queryLotteryEventFrontReq);

    //获取参与当前抽奖的人数
    @WupFunc("queryParticipantCount")
    Observable<QueryParticipantCountRsp> queryParticipantCount(@Body QueryParticipantCountReq queryParticipantCountReq);

    //查询抽奖历史
    @WupFunc("queryLotteryEventBack")
    Observable<QueryLotteryEventBackRsp> queryLotteryHistory(@Body QueryLotteryEventBackReq queryLotteryEventBackReq);

    //查询中奖结果
    @WupFunc("queryEventResult")
    Observable<QueryEventResultRsp> queryLotteryResult(@Body QueryEventResultReq queryEventResultReq);

}
