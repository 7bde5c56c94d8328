/*
 * Wraps two group-up activity requests, a share-reward query and a lottery-result query, as RxJava
 * Observables. Each method builds its request, calls its API interface and unwraps the response
 * through HttpResultFunc. It then runs the call on the I/O scheduler and delivers the result on
 * the main thread. The class holds no state.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.IGroupUpApi;
import com.dallevex.nimo.repository.living_room.api.IGroupUpResultApi;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.OpenLotteryRecordReq;
import com.calnorel.wup.nimobase.OpenLotteryRecordRsp;
import com.calnorel.wup.nimosailactivity.QueryShareRewardReq;
import com.calnorel.wup.nimosailactivity.QueryShareRewardRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupUpModelImpl {

    /**
     * Only the udb user id is set on this request; unlike queryOpenLotteryRecord2 it attaches no
     * user id object from RepositoryUtil.
     */
    public  Observable<QueryShareRewardRsp> queryShareReward2(long lUdbUserId) {
        QueryShareRewardReq queryShareRewardReq = new QueryShareRewardReq();
        queryShareRewardReq.udbUserId = lUdbUserId;
        return NS.get(IGroupUpApi.class)
                .queryShareReward(queryShareRewardReq)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取开奖结果
     */
    public  Observable<OpenLotteryRecordRsp> queryOpenLotteryRecord2(String sOrderBatchId) {

        OpenLotteryRecordReq request = new OpenLotteryRecordReq();
        request.setTUser(RepositoryUtil.buildUserId());
        request.setSOrderBatchId(sOrderBatchId);
        // Fixed paging asks only for page 1 with up to 50 records, so records past the fiftieth
        // for a batch are not fetched by this method.
        request.setIPageNum(1);
        request.setIPageSize(50);

        return NS.get(IGroupUpResultApi.class)
                .queryOpenLotteryRecord(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
