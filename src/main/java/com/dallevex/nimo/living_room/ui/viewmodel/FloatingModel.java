/*
 * Sends one-off living-room requests through static calls that need no instance. Each call builds
 * its request, runs it on the IO scheduler, delivers to the given callbacks on the main thread and
 * returns the Disposable, which the caller keeps to cancel the request. Vote data goes through one
 * of two services chosen by the gray-release config. The pick-me panel always uses the NS service
 * and fills in whether the current user is the room's anchor.
 */
package com.dallevex.nimo.living_room.ui.viewmodel;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.living_room.api.LivingRoomServiceNs;
import com.dallevex.nimo.repository.living_room.api.VoteService;
import com.dallevex.nimo.repository.living_room.api.VoteServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.GetPickMePanelReq;
import com.calnorel.wup.nimobase.GetPickMePanelRsp;
import com.calnorel.wup.nimobase.GetVoteDataReq;
import com.calnorel.wup.nimobase.GetVoteDataRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class FloatingModel {


    public static Disposable getVoteData(long roomId, Consumer<GetVoteDataRsp> success, Consumer<Throwable> error) {
        GetVoteDataReq getVoteDataReq = new GetVoteDataReq();
        getVoteDataReq.setLRoomId(roomId);
        getVoteDataReq.setUserid(RepositoryUtil.buildUserId());
        // A config value of 1 routes the request through VoteServiceNs, and any other value
        // through the Retrofit VoteService. The request, the threading and the callbacks are the
        // same either way.
        if (ABTestManager.getInstance().getRawIntConfig("taf_signal_gray_release") == 1) {
            return NS.get(VoteServiceNs.class)
                    .getVoteData(getVoteDataReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success,
                            error);
        } else {
            return RetrofitManager.get(VoteService.class)
                    .getVoteData(getVoteDataReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(success,
                            error);
        }
    }

    /**
     * Unlike getVoteData, this ignores the gray-release config and always sends through
     * LivingRoomServiceNs.
     */
    public static Disposable getPickMePanel2(long uid, Consumer<GetPickMePanelRsp> success, Consumer<Throwable> error) {
        GetPickMePanelReq getPickMePanelReq = new GetPickMePanelReq();
        getPickMePanelReq.setLRoomId(uid);
        getPickMePanelReq.setLRoomId(LivingRoomManager.getInstance().getRoomId());
        long userId = UserMgr.getInstance().getUdbUserId();
        // 1 only for a positive user id equal to the room's anchor id. A zero or negative id
        // never counts, even if the anchor id is the same value.
        getPickMePanelReq.iIsAnchor = userId > 0 && userId == LivingRoomManager.getInstance().getAnchorId() ? 1 : 0;
        getPickMePanelReq.setTUserId(RepositoryUtil.buildUserId());
        return NS.get(LivingRoomServiceNs.class)
                .getPickMePanel(getPickMePanelReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success,
                        error);
    }


}
