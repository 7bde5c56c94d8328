/*
 * Issues the lottery calls used by the floating lottery entry: one queries the current lottery for
 * a room and one joins a fans lottery. Each builds its request with the current user's id from
 * RepositoryUtil.buildUserId(), sends it through LotteryServiceNs, runs on the IO scheduler and
 * delivers on the main thread, with no response mapping.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.LotteryServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.JoinFansLotteryReq;
import com.calnorel.wup.nimobase.JoinFansLotteryRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LotteryFloatingModel {

    /**
     * Calls the same queryLotteryInfo endpoint as LotteryModel.queryLotteryEventFront, but builds
     * the request here from a room id.
     */
    public Observable<QueryLotteryEventFrontRsp> queryLotteryInfo2(long lRoomId) {
        QueryLotteryEventFrontReq request = new QueryLotteryEventFrontReq();
        request.setLRoomId(lRoomId);
        request.setUser(RepositoryUtil.buildUserId());
        return NS.get(LotteryServiceNs.class).queryLotteryInfo(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<JoinFansLotteryRsp> joinFansLottery2(long lLoveLotteryEventId) {
        JoinFansLotteryReq request = new JoinFansLotteryReq();
        // The single argument is stored with setLRoomId, and the user field is set with setTUser
        // rather than setUser as in the query request.
        request.setLRoomId(lLoveLotteryEventId);
        request.setTUser(RepositoryUtil.buildUserId());
        return NS.get(LotteryServiceNs.class).joinFansLottery(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
