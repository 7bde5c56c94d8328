/*
 * Builds the request objects for the personal page's network calls and returns the service
 * Observables obtained from NS.get. Each method fills one request type with the caller's ids plus
 * context from RepositoryUtil, RegionProvider and LanguageUtil, such as the current user, base
 * params, country, region and language. Nothing is cached between calls.
 */
package com.dallevex.nimo.mine.ui.personal.module

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalApi
import com.dallevex.nimo.mine.ui.personal.iInterface.PersonalService
import com.dallevex.nimo.repository.living_room.api.UserCardInfoService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LanguageUtil
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.LiveNoticeParam
import com.calnorel.wup.nimo_buss.LiveRoomParam
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import com.calnorel.wup.nimo_buss.VideoReq
import com.calnorel.wup.userinfocard.GetUserInfoCardReq
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import com.calnorel.wup.voiceroomclub.GetUserRoomListReq
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each call builds a fresh request. Only getUserRoomList2 sets schedulers, so callers of the other
 * methods must choose threads themselves.
 */
class PersonalModelImpl : IPersonalApi {

    override fun getUserInfoCard2(clickedUid: Long, roomId: Long): Observable<GetUserInfoCardRsp> {
        // Fixed iVersion and iSource values go with every card request; only the clicked uid and
        // room id come from the caller.
        val req = GetUserInfoCardReq().apply {
            lClickedUid = clickedUid
            lRoomId = roomId
            // The user id is rebuilt on each call, so it reflects the user at request time.
            tUser = RepositoryUtil.buildUserId()
            iVersion = 2
            iSource = 1
        }
        return NS.get(UserCardInfoService::class.java).getUserInfoCard(req)
    }

    override fun getAggregateVideos(anchorId: Long, pageSize: Int): Observable<AggregateVideosView> {
        val req = VideoReq().apply {
            this.anchorId = anchorId
            baseParam = RepositoryUtil.buildBaseParam()
            language = LanguageUtil.getSystemLcid()
            // pageNum is always 1, so only the first page of aggregated videos can be requested;
            // pageSize is the only paging input.
            pageNum = 1
            this.pageSize = pageSize
            countryCode = RegionProvider.getCountry()
            regionCode = RegionProvider.getRegion()
        }
        return NS.get(PersonalService::class.java).aggregateVideos(req)
    }

    override fun getGameList(anchorId: Long, roomId: Long): Observable<GameListView> {
        val param = LiveRoomParam().apply {
            this.anchorId = anchorId
            this.roomId = roomId
            baseParam = RepositoryUtil.buildBaseParam()
            userId = RepositoryUtil.buildUserId()
            countryCode = RegionProvider.getCountry()
            language = LanguageUtil.getSystemLcid()
            // lcid comes from RegionProvider and is converted to Int, while language above uses
            // the system setting, so the two values can differ.
            lcid = RegionProvider.getLcid().toInt()
        }
        return NS.get(PersonalService::class.java).anchorGameTagList(param)
    }

    override fun getSchedule(anchorId: Long): Observable<ScheduleForPersonalPageRsp> {
        // The schedule request carries only the anchor id and base params, with no user, region or
        // language fields.
        val param = LiveNoticeParam().apply {
            this.anchorId = anchorId
            baseParam = RepositoryUtil.buildBaseParam()
        }
        return NS.get(PersonalService::class.java).scheduleForPersonalPage(param)
    }

    // Already scheduled for delivery on the main thread
    override fun getUserRoomList2(uid: Long, page: Int, pageSize: Int): Observable<GetUserRoomListRsp> {
        val req = GetUserRoomListReq().apply {
            lUid = uid
            // Paging here takes both page number and size from the caller, unlike the video call,
            // which fixes page 1.
            iPage = page
            iPageSize = pageSize
            tUser = RepositoryUtil.buildUserId()
        }
        // subscribeOn(io) runs the request on a background thread even when the caller subscribes
        // from the main thread.
        return NS.get(UserCardInfoService::class.java).getUserRoomList(req).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
