/*
 * Fetches the weekly rank for an anchor through the NS-resolved RankServiceNs, running the call on
 * the IO scheduler and delivering the WeekRankEntryRsp on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.RankServiceNs;
import com.dallevex.nimo.repository.living_room.bean.RankReq;
import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.dallevex.nimo.repository.living_room.model.IRankServiceModel;
import com.dallevex.nimo.repository.utils.RepositoryUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RankServiceModelImpl implements IRankServiceModel {

    @Override
    public Observable<WeekRankEntryRsp> getWeekRank2(long pid, long aid) {
        // The request holds only the caller's user id built by RepositoryUtil and the anchor id
        // aid.
        RankReq req = new RankReq();
        req.user = RepositoryUtil.buildUserId();
        req.anchorId = aid;
        return NS.get(RankServiceNs.class)
                .getWeekRank(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
