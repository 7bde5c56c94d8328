package com.dallevex.nimo.repository.living_room.model;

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

/**
 * Every method takes a prebuilt com.calnorel.wup request object, so the caller sets all fields. Each
 * Req pairs with the Rsp of the same name.
 */
public interface ILotteryModel {

    Observable<QueryEventResultRsp> queryEventResult(QueryEventResultReq req);

    Observable<QueryLotteryEventBackRsp> queryLotteryEventBack(QueryLotteryEventBackReq req);

    Observable<QueryLotteryEventFrontRsp> queryLotteryEventFront(QueryLotteryEventFrontReq req);

    Observable<QueryLotteryEventListRsp> queryLotteryEventList(QueryLotteryEventListReq req);

    Observable<QueryParticipantCountRsp> queryParticipantCount2(QueryParticipantCountReq req);
}
