/*
 * Builds a star-level request for the given uid plus the current user id, and returns the service
 * call as an Observable that does its work on the IO scheduler and emits on the Android main
 * thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.DailyTaskService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.starlevelbase.GetStarLevelReq
import com.calnorel.wup.starlevelbase.GetStarLevelRsp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DailyTaskModelImpl {

    /**
     * If getStarLevel returns null, the safe calls skip both scheduler steps and this method
     * returns null, so callers must check before subscribing.
     */
    fun loadStarLevel(lUid: Long): Observable<GetStarLevelRsp>? {
        val request = GetStarLevelReq().apply {
            this.lUid = lUid
            this.tUser = RepositoryUtil.buildUserId()
        }

        // 查询明星等级
        return NS.get(DailyTaskService::class.java)
                .getStarLevel(request)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
    }

}
