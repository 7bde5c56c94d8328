/*
 * Fetches interactive-gift data for a room as an Observable, unwrapped by HttpResultFunc, run on
 * the I/O scheduler and delivered on the main thread; the class holds no state.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.InteractiveGiftServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataReq;
import com.calnorel.wup.interactivegiftservant.GetInteractiveGiftDataRsp;

import com.dallevex.nimo.network.rx.HttpResultFunc;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class InteractiveGiftModel {

    public  Observable<GetInteractiveGiftDataRsp> getInteractiveGiftData2(long roomId, boolean isFromRePlay) {

        GetInteractiveGiftDataReq request = new GetInteractiveGiftDataReq();
        request.setTUserId(RepositoryUtil.buildUserId());
        request.setLRoomId(roomId);
        // The replay flag is sent as an int source type: true gives 1, false gives 0.
        request.setIReqSourceType(isFromRePlay ? 1 : 0);

        return NS.get(InteractiveGiftServiceNs.class)
                .getInteractiveGiftData(request)
                .map(new HttpResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
