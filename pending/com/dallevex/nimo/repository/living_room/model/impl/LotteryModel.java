package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LotteryServiceNs;
import com.dallevex.nimo.repository.living_room.model.ILotteryModel;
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
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Lottery queries where the caller builds the whole request, including any user field. This class
 * only picks the endpoint and sets the threads.
 */
public class LotteryModel implements ILotteryModel {

    /**
     * The service is looked up on every call rather than held in a field.
     */
    private LotteryServiceNs getLotteryService() {
        return NS.get(LotteryServiceNs.class);
    }

    /**
     * Method names do not match the service names. Front maps to queryLotteryInfo, back to
     * queryLotteryHistory, list to queryLotteryEventListFront and result to queryLotteryResult.
     */
    @Override
    public Observable<QueryLotteryEventFrontRsp> queryLotteryEventFront(QueryLotteryEventFrontReq request) {
        return getLotteryService().queryLotteryInfo(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QueryLotteryEventBackRsp> queryLotteryEventBack(QueryLotteryEventBackReq request) {
        return getLotteryService().queryLotteryHistory(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QueryLotteryEventListRsp> queryLotteryEventList(QueryLotteryEventListReq request) {
        return getLotteryService().queryLotteryEventListFront(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QueryEventResultRsp> queryEventResult(QueryEventResultReq request) {
        return getLotteryService().queryLotteryResult(request).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<QueryParticipantCountRsp> queryParticipantCount2(QueryParticipantCountReq request) {
        // As with the other queries, there is no HttpResultFunc step, so the response arrives
        // unmapped on the main thread.
        return getLotteryService().queryParticipantCount(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
