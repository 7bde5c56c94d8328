/*
 * Fetches recommended rooms for an offline room. The request combines the base parameters, the
 * anchor and current room ids, and the app language and region. It is sent to the offline-room
 * service, subscribed on IO and delivered on the main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.repository.living_room.api.ILivingRoomOffLineService
import com.dallevex.nimo.repository.living_room.model.ILivingOffLineRoomModel
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.GetShowRoomOfflineRecommendForNewReq
import com.calnorel.wup.nimo_buss.LiveRoomListView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LivingOffLineRoomImpl : ILivingOffLineRoomModel {

    override fun getOffLineRoomList(currentRoomId: Long, anchorId: Long): Observable<LiveRoomListView> {
        val req = GetShowRoomOfflineRecommendForNewReq().apply {
            baseParam = RepositoryUtil.buildBaseParam()
            this.anchorId = anchorId
            this.currentRoomId = currentRoomId
            // Language and region are read each time a request is built, so a change to either
            // takes effect on the next call without recreating this model.
            language = AppProvider.getAppInfo().getLanguage()
            region = RegionProvider.getRegion()
        }
        return NS.get(ILivingRoomOffLineService::class.java)
                .getGameRoomRecommend(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
