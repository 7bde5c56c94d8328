/*
 * Fetches the family clump info list for one room over the NS channel. The request carries the
 * current user id, the caller's room id and a clump type of 2. The call runs on the io scheduler
 * and the result is delivered on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.FamilyClumpAwardServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListReq;
import com.calnorel.wup.familyclumpservant.GetRoomFamilyClumpInfoListRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FamilyClumpAwardModel {
    public Observable<GetRoomFamilyClumpInfoListRsp> getRoomFamilyClumpInfoList2(long id) {
        GetRoomFamilyClumpInfoListReq req = new GetRoomFamilyClumpInfoListReq();
        // The user id is built fresh from RepositoryUtil on each call, so a login change is picked
        // up on the next request.
        req.setTUserId(RepositoryUtil.buildUserId());
        req.setLRoomId(id);
        // The clump type is fixed at 2 for every call made through this method, and only the room
        // id varies.
        req.setIClumpType(2);
        return NS.get(FamilyClumpAwardServiceNs.class)
                .getRoomFamilyClumpInfoList(req)
                .map(new HttpResultFunc<GetRoomFamilyClumpInfoListRsp>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }
}
