/*
 * Loads an anchor's fan list by two routes: getFanList hands off to FollowMgr unchanged, while
 * getAnchorFanList builds a wup request and calls FollowServiceNs through NS.
 */
package com.dallevex.nimo.repository.mine.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.follow.api.FollowServiceNs;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.mine.bean.FanListResponse;
import com.dallevex.nimo.repository.mine.model.IFansModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimo_buss.GetAnchorFanListReq;
import com.calnorel.wup.nimo_buss.GetAnchorFanListRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FansModelImpl implements IFansModel {

    @Override
    public Observable<FanListResponse> getFanList(long uid, int offset, int limit) {
        // No schedulers are set here, so threading is whatever FollowMgr's Observable uses.
        return FollowMgr.getAnchorFanList(uid, offset, limit);
    }

    @Override
    public Observable<GetAnchorFanListRsp> getAnchorFanList(String wupPosType, long wupPos, int wupSize) {

        GetAnchorFanListReq wupReqInfo = new GetAnchorFanListReq();
        // Base parameters come from RepositoryUtil on every call; pos, size and posType are copied
        // from the arguments without checks.
        wupReqInfo.setBaseParam(RepositoryUtil.buildBaseParam());
        wupReqInfo.pos = wupPos;
        wupReqInfo.size = wupSize;
        wupReqInfo.posType = wupPosType;

        return NS.get(FollowServiceNs.class).getAnchorFanlListForApp(wupReqInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
