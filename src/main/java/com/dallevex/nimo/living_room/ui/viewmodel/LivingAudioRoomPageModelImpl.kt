/*
 * Wraps the room page's network calls: follow, unfollow and follow-status checks, room member
 * paging and removal, the room level page, and room consumption totals. Each method fills a fresh
 * request object, looks up the service interface through NS.get by its class, and returns that
 * service's Observable. Work is subscribed on the Rx io scheduler and results are delivered on the
 * Android main thread. Every method returns null instead of an Observable if the service call
 * yields null, so callers must null-check before subscribing.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.repository.living_room.api.LivingAudioPageMemberService
import com.dallevex.nimo.repository.living_room.api.LivingAudioRoomPageService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.calnorel.wup.nimo_buss.ConsumeStatisticsReq
import com.calnorel.wup.nimo_buss.ConsumeStatisticsRsp
import com.calnorel.wup.nimo_buss.FavorReq
import com.calnorel.wup.nimo_buss.FavorRsp
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageReq
import com.calnorel.wup.roomlevelservant.GetRoomLevelPageRsp
import com.calnorel.wup.voiceroomclub.GetRoomMemberListReq
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberReq
import com.calnorel.wup.voiceroomclub.RemoveRoomMemberRsp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Holds no state, so one instance can serve any number of calls, and each call builds its own
 * request.
 */
class LivingAudioRoomPageModelImpl {
    /**
     * 关注主播
     */
    fun favor2(udbUserId: Long, toRoomId: Long): Observable<FavorRsp>?{
        val req = FavorReq()
        // Follow requests carry the shared base parameters, while the member and level requests
        // below send a user id field instead.
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.udbUserId = udbUserId
        req.toRoomId = toRoomId
        // Results arrive on the main thread, which is what lets callers write them straight into
        // LiveData with setValue.
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java).favor(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }
    /**
     * 取消关注主播
     */
    fun disFavor2(udbUserId: Long, toRoomId: Long): Observable<FavorRsp>? {
        val req = FavorReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.udbUserId = udbUserId
        req.toRoomId = toRoomId
        // Sends the same FavorReq shape as favor2; only the service method differs.
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java).disFavor(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 关注id是否关注
     */
    fun isFavourite2(udbUserId: Long, toRoomId: Long): Observable<FavorRsp>? {
        val req = FavorReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        req.udbUserId = udbUserId
        req.toRoomId = toRoomId
        // Also uses FavorReq, so the follow-status query takes the same user and room ids as the
        // follow calls.
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java).isFavourite(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取房间人员
     */
    fun getRoomMemberList2(iPage: Int, iPageSize: Int, lOwnerUid: Long): Observable<GetRoomMemberListRsp>? {
        val req = GetRoomMemberListReq()
        req.lOwnerUid = lOwnerUid
        req.iPage = iPage
        req.iPageSize = iPageSize
        // The caller's user id is rebuilt on every call rather than cached.
        req.tUser = RepositoryUtil.buildUserId()
        // Page number and page size are passed through unchanged; this method does no range
        // checking.
        return NS.get<LivingAudioPageMemberService>(LivingAudioPageMemberService::class.java).getRoomMemberList(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 移除房间人员
     */
    fun removeRoomMember2(lOwnerUid: Long, lMemberUid: Long): Observable<RemoveRoomMemberRsp>? {
        val req = RemoveRoomMemberReq()
        req.lOwnerUid = lOwnerUid
        req.lMemberUid = lMemberUid
        req.tUser = RepositoryUtil.buildUserId()
        return NS.get<LivingAudioPageMemberService>(LivingAudioPageMemberService::class.java).removeRoomMember(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 获取房间等级页
     */
    fun getRoomLevelPage2(lAnchorUid: Long): Observable<GetRoomLevelPageRsp>? {
        val req = GetRoomLevelPageReq()
        req.lAnchorUid = lAnchorUid
        // This request names its user field tUserId, not tUser as in the member requests.
        req.tUserId = RepositoryUtil.buildUserId()
        return NS.get<LivingAudioPageMemberService>(LivingAudioPageMemberService::class.java).getRoomLevelPage(req)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    fun getConsumeStatistics(
        roomId: Long,
        delayMillis: Long
    ): Observable<ConsumeStatisticsRsp>? {
        val req = ConsumeStatisticsReq()
        req.baseParam = RepositoryUtil.buildBaseParam()
        // The room id goes out as its decimal text, for example 12345L becomes "12345".
        req.roomId = roomId.toString()
        // Successful results are held back by delayMillis, for example 2000 means about two
        // seconds after the response arrives; this delay overload does not hold back errors.
        return NS.get<LivingAudioRoomPageService>(LivingAudioRoomPageService::class.java).sumOfConsumeByRoomId(req)?.delay(delayMillis, TimeUnit.MILLISECONDS)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }
}
