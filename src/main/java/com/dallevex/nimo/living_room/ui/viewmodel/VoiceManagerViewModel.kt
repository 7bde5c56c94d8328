/*
 * Runs voice-room management actions for the UI: each req method builds a request from the room
 * and anchor ids held by LivingRoomManager or UserMgr, sends it through a model or through a
 * service taken from RetrofitManager or NS, and posts the reply to one of the public LiveData
 * fields. Several club calls also update the shared clubInfo in LivingAudioManager and show a
 * toast. The cover upload chains three calls: fetch a presigned URL, put the file bytes to it,
 * then report the query-free URL to the server, and only then post the path. Many error paths post
 * null, so observers can tell a failed load from an empty one. resetLiveData clears six of the
 * fields.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dallevex.mtp.hyns.NS
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.common.utils.handleWupError
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.event.VoiceTitleUpdateEvent
import com.dallevex.nimo.livingroom.manager.LivingAudioManager
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.api.LivingRoomReportService
import com.dallevex.nimo.repository.living_room.api.LivingShowTopServiceNs
import com.dallevex.nimo.repository.living_room.api.VoiceManagerService
import com.dallevex.nimo.repository.living_room.api.VoiceManagerServiceTaf
import com.dallevex.nimo.repository.living_room.api.VoiceRoomService
import com.dallevex.nimo.repository.living_room.bean.GetLevelCoverResponse
import com.dallevex.nimo.repository.living_room.bean.RoomCoverUpLoadResponse
import com.dallevex.nimo.repository.living_room.bean.S3PresignedResponse
import com.dallevex.nimo.repository.living_room.model.impl.RoomJoinModel
import com.dallevex.nimo.repository.living_room.model.impl.RoomUpgradeModel
import com.dallevex.nimo.repository.living_room.model.impl.VoiceRoomManageModel
import com.dallevex.nimo.repository.living_room.request.GetLevelCoverRequest
import com.dallevex.nimo.repository.living_room.request.LiveSettingReq
import com.dallevex.nimo.repository.living_room.request.RoomCoverUpLoadRequest
import com.dallevex.nimo.repository.living_room.request.S3PreSignedRequest
import com.dallevex.nimo.utils.AESUtil
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.livemeetingserverbase.InviteMeetingUpReq
import com.calnorel.wup.livemeetingserverbase.KickMeetingUserReq
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatReq
import com.calnorel.wup.livemeetingserverbase.LockMeetingSeatRsp
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserReq
import com.calnorel.wup.livemeetingserverbase.MuteMeetingUserRsp
import com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminReq
import com.calnorel.wup.nimo_buss.VoiceRoomTitleConfigRsp
import com.calnorel.wup.nimobase.GetRoomAudienceListReq
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp
import com.calnorel.wup.voiceroomclub.CancelRoomClubRsp
import com.calnorel.wup.voiceroomclub.GetJoinFeeRsp
import com.calnorel.wup.voiceroomclub.GetRoomClubInfoRsp
import com.calnorel.wup.voiceroomclub.JoinRoomClubRsp
import com.calnorel.wup.voiceroomclub.UpdateJoinFeeRsp
import com.calnorel.wup.voiceroomgrade.GetVoiceRoomGradeInfoRsp

import huya.com.network.manager.RetrofitManager
import com.dallevex.nimo.network.rx.HttpResultFunc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType
import okhttp3.RequestBody

class VoiceManagerViewModel : BaseViewModel() {
    /**
     * Each LiveData here receives the reply of one request method; the types are nullable because
     * error handlers and resetLiveData post null.
     */
    val lockSeatLiveData = MutableLiveData<LockMeetingSeatRsp?>()
    val audienceListLiveData = MutableLiveData<GetRoomAudienceListRsp?>()
    val muteLiveData = MutableLiveData<MuteMeetingUserRsp?>()
    /**
     * Holds the uploaded cover URL with its query string removed, posted only after the whole
     * three-step upload chain succeeds.
     */
    val coverPathLiveData = MutableLiveData<String?>()
    val levelCoverLiveData = MutableLiveData<GetLevelCoverResponse?>()
    /**
     * Holds the announcement text the caller submitted, not a value read back from the server.
     */
    val announcementLiveData = MutableLiveData<String?>()
    val gradeInfoLiveData = MutableLiveData<GetVoiceRoomGradeInfoRsp?>()
    val joinFeeUpdateLiveData = MutableLiveData<UpdateJoinFeeRsp?>()
    val joinRoomLiveData = MutableLiveData<JoinRoomClubRsp?>()
    val quitRoomLiveData = MutableLiveData<CancelRoomClubRsp?>()
    val roomClubInfoLiveData = MutableLiveData<GetRoomClubInfoRsp?>()
    val joinFeeLiveData = MutableLiveData<GetJoinFeeRsp?>()
    /**
     * Receives every title reply, including ones whose result is non-zero, so observers must check
     * result themselves.
     */
    val titleConfigLiveData = MutableLiveData<VoiceRoomTitleConfigRsp?>()

    /**
     * The three models supply the observables for grade, club membership and title calls; other
     * requests go straight to services.
     */
    private val roomUpgradeModel = RoomUpgradeModel()
    private val roomJoinModel = RoomJoinModel()
    private val voiceRoomManageModel = VoiceRoomManageModel()



    /**
     * 修改直播间标题
     */
    fun reqUpdateTitle(title: String) {
        // The reply is posted before the result check, so a failed update still reaches observers;
        // only result 0 triggers the event and the success toast.
        subscribeWithCallbacks(
            voiceRoomManageModel.updateRoomTitle(LivingRoomManager.getInstance().roomId, title),
            onNext = {
                titleConfigLiveData.setValue(it)
                it?.takeIf { it.result == 0 }?.let {
                    // The event is built from the code 10003 and the title the caller passed, not
                    // from any field of the reply.
                    EventBusManager.postIfSubscribed(VoiceTitleUpdateEvent(10003, title))
                    ToastUtil.showShortText3(ResourceUtils.getString(R.string.voiceroom_roomtitle_save_success))
                }
            },
            onError = {
                it?.handleWupError { wupError ->
                    LogUtil.error(javaClass.simpleName, "${wupError?.mCode} from  abc.")
                    // The failure toast is shown from inside the handleWupError callback, right
                    // after the error code is logged.
                    ToastUtil.showShortText3(ResourceUtils.getString(R.string.voiceroom_roomtitle_save_fail))

                }
            })
    }



    /**
     * 请求语音包厢俱乐部、贵宾信息
     */
    fun reqRoomClubInfo() {
        // An anchorId of 0 means no anchor is loaded; the request is skipped and
        // roomClubInfoLiveData keeps its previous value.
        val anchorId = LivingRoomManager.getInstance().anchorId
        if (anchorId == 0L) { //anchorId为空
            return
        }
        subscribeWithErrorToast(roomJoinModel.queryRoomClubInfo(anchorId),
                onNext = { roomClubInfoLiveData.setValue(it) })
    }


    /**
     * 请求加入语音包厢俱乐部
     */
    fun reqJoinRoom() {
        // The anchorId is passed as read, with no check for 0 here.
        subscribeWithErrorToast(roomJoinModel.joinRoom(LivingRoomManager.getInstance().anchorId),
            onNext = {
                it?.let {
                    // On a non-null reply the shared clubInfo is marked as joined before the
                    // LiveData is posted, so observers that read clubInfo already see status 1.
                    LivingAudioManager.getInstance().clubInfo.iJoinStatus = 1
                    ToastUtil.showShortText3(ResourceUtils.getString(R.string.voiceroom_member_join_toast1))
                }
                joinRoomLiveData.setValue(it)

            }
        )
    }

    /**
     * 请求退出语音包厢俱乐部
     */
    fun reqQuitRoom() {
        // Mirrors reqJoinRoom: a non-null reply resets the shared join status to 0, and the
        // LiveData receives the reply even when it is null.
        subscribeWithErrorToast(roomJoinModel.quitRoom(LivingRoomManager.getInstance().anchorId),
            onNext = {
                it?.let {
                    LivingAudioManager.getInstance().clubInfo.iJoinStatus = 0
                    ToastUtil.showShortText3(ResourceUtils.getString(R.string.voiceroom_member_unjoin_toast))
                }
                quitRoomLiveData.setValue(it)
            })
    }


    /**
     * 请求加入语音包厢费用
     */
    fun reqJoinFee() {
        val anchorId = LivingRoomManager.getInstance().anchorId
        // Same guard as reqRoomClubInfo: with no anchor loaded, joinFeeLiveData is left untouched.
        if (anchorId == 0L) return
        subscribeWithErrorToast(roomJoinModel.queryJoinFee(anchorId),
            onNext = {
                joinFeeLiveData.setValue(it)
            }
        )
    }

    /**
     * 修改包厢费用
     */
    fun reqUpdateFee(fee: Int) {
        subscribeWithErrorToast(roomJoinModel.updateJoinFee2(LivingRoomManager.getInstance().anchorId, fee),
            onNext = {
                it?.let {
                    // The stored fee is copied from the reply, so clubInfo reflects what the
                    // server accepted rather than the fee argument.
                    LivingAudioManager.getInstance().clubInfo.iJoinFee = it.iJoinFee
                    ToastUtil.showShortText3(ResourceUtils.getString(R.string.voiceroom_setting_memberfee_toast))
                }
                joinFeeUpdateLiveData.setValue(it)
            })
    }




    //请求等级信息
    fun reqGradeInfo() {
        subscribeWithCallbacks(roomUpgradeModel.getGradeInfo(LivingRoomManager.getInstance().anchorId),
            onNext = {
                it?.let {
                    // Only iCode 0 counts as success; any other code shows a toast and posts null,
                    // and a null reply posts nothing at all.
                    if (it.iCode == 0) {
                        gradeInfoLiveData.setValue(it)
                    } else {
                        var errMsg = it.sErrMsg
                        if (errMsg == null) {
                            // When the server sends no message, the fallback joins the generic
                            // network error text with the code, e.g. iCode 5 gives "<network error
                            // text> 5".
                            errMsg = ResourceUtils.getString(R.string.network_error) + " ${it.iCode}"
                        }
                        ToastUtil.showShortText3(errMsg)
                        gradeInfoLiveData.setValue(null)
                    }
                }
            },
            onError = {
                gradeInfoLiveData.setValue(null)
            })
    }


    /**
     * 设置房间公告
     */
    fun reqEditAnnouncement(announcement: String?) {
        // The current user is the anchor when their udb id equals the room's anchorId; the anchor
        // uses VoiceRoomService, while anyone else goes through the admin call on
        // VoiceManagerServiceTaf.
        if (UserMgr.getInstance().udbUserId == LivingRoomManager.getInstance().anchorId) {
            val req = LiveSettingReq().also {
                it.anchorId = UserMgr.getInstance().udbUserId
                it.roomId = LivingRoomManager.getInstance().roomId
                it.anchorAnnouncement = announcement
            }
            subscribeWithCallbacks(RetrofitManager.get(VoiceRoomService::class.java).updateAnchorAnnouncement(req),
                onNext = {
                    if (it != null && it.code == 200) {
                        announcementLiveData.setValue(announcement)
                        ToastUtil.showShortText3(ResourceUtils.getString(R.string.voiceroom_room_announcement_save))
                    } else {
                        ToastUtil.showShortText3(ResourceUtils.getString(R.string.url_fail_prompt_message4))
                    }
                },
                onError = {
                    handleRequestError(it)
                })
        } else {
            // The admin request identifies the room by the anchor's udb id plus the shared base
            // params, not by room id.
            val req = AnnouncementSettingByAdminReq().also {
                it.baseParam = RequestParamsHelper.getBaseParam()
                it.anchorAnnouncement = announcement
                it.anchorUdbId = LivingRoomManager.getInstance().anchorId
            }
            // On the admin path any reply counts as success and the submitted text is posted
            // without reading the reply.
            subscribeWithCallbacks(NS.get(VoiceManagerServiceTaf::class.java).announcementSettingByAdmin(req),
                onNext = {
                    announcementLiveData.setValue(announcement)
                    ToastUtil.showShortText3(ResourceUtils.getString(R.string.voiceroom_room_announcement_save))
                },
                onError = {
                    handleRequestError(it)
                })
        }

    }

    /**
     * Shared error handler for both announcement paths; it always logs, and it adds a toast only
     * for one specific server code.
     */
    private fun handleRequestError(el: Throwable?) {
        // 服务端错误码包在第三层 cause 中
        val e: Throwable? = el?.cause?.cause?.cause
        // If any of the three cause levels is missing, e is null and no toast is shown; a WupError
        // at a shallower level is not checked.
        if (e != null && e is WupError) {
            val wupError = e
            if (wupError.mCode == 10408) {
                ToastUtil.showShortText3(ResourceUtils.getString(R.string.url_fail_prompt_message4))
            }
        }
        LogUtil.error(javaClass.simpleName, " from  abc.")
    }

    /**
     * 踢人
     */
    fun reqKickUser(participantId: Long, sessionId: String) {
        // The kick reply is only logged and no LiveData is posted, so the UI learns the outcome
        // from elsewhere; failure shows the network error toast.
        val req = KickMeetingUserReq().also {
            it.tUser = RequestParamsHelper.getUserIdentity()
            it.lAnchorUID = LivingRoomManager.getInstance().anchorId
            it.lParticipantUID = participantId
            it.sSessionID = sessionId
        }

        subscribeWithCallbacks(NS.get(VoiceManagerService::class.java).kickMeetingUser(req),
            onNext = {
                LogUtil.error(javaClass.simpleName, " from reqKickUser OK abc.")
            },
            onError = {
                ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
                LogUtil.error(javaClass.simpleName, " from reqKickUser ERROR abc.")
            })
    }

    /**
     * 邀请上麦
     */
    fun reqInviteUser(participantId: Long, sessionId: String, seatIndex: Int) {
        // Like reqKickUser, but also carries the target seat index; the result is only logged.
        val req = InviteMeetingUpReq().also {
            it.tUser = RequestParamsHelper.getUserIdentity()
            it.lAnchorUID = LivingRoomManager.getInstance().anchorId
            it.lParticipantUID = participantId
            it.sSessionID = sessionId
            it.iIndex = seatIndex
        }
        subscribeWithCallbacks(NS.get(VoiceManagerService::class.java).inviteMeetingUp(req),
            onNext = {
                LogUtil.error(javaClass.simpleName, " from reqInviteUser OK abc.")
            },
            onError = {
                ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
                LogUtil.error(javaClass.simpleName, " from reqInviteUser ERROR abc.")
            })
    }

    /**
     * 锁麦
     */
    fun reqLockSeat(applyAll: Boolean, locked: Boolean, sessionId: String, seatIndex: Int) {
        // applyAll and locked are passed through unchanged; seatIndex picks the seat.
        val req = LockMeetingSeatReq().also {
            it.tUser = RequestParamsHelper.getUserIdentity()
            it.lAnchorUID = LivingRoomManager.getInstance().anchorId
            it.sSessionID = sessionId
            it.iIndex = seatIndex
            // Seat index 10000 also sets iHostSeat to 1; every other index leaves that field at
            // its default.
            if (seatIndex == 10000) {
                it.iHostSeat = 1
            }
            it.bApplyAll = applyAll
            it.bLocked = locked
        }
        // The reply goes to lockSeatLiveData, and an error posts null before the toast so
        // observers can undo any optimistic UI change.
        subscribeWithCallbacks(NS.get(VoiceManagerService::class.java).lockMeetingSeat(req),
            onNext = {
                lockSeatLiveData.setValue(it)
                LogUtil.error(javaClass.simpleName, " from reqLockSeat OK abc.")
            },
            onError = {
                lockSeatLiveData.setValue(null)
                ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
                LogUtil.error(javaClass.simpleName, " from reqLockSeat ERROR abc.")
            })
    }

    /**
     * 闭麦
     */
    fun reqCloseMic(lParticipantUID: Long, bApplyAll: Boolean, bMuted: Boolean, sessionId: String) {
        // Mutes or unmutes one participant, or all when bApplyAll is set; the reply goes to
        // muteLiveData, or null on error.
        val req = MuteMeetingUserReq().also {
            it.tUser = RequestParamsHelper.getUserIdentity()
            it.lAnchorUID = LivingRoomManager.getInstance().anchorId
            it.sSessionID = sessionId
            it.lParticipantUID = lParticipantUID
            it.bApplyAll = bApplyAll
            it.bMuted = bMuted
        }
        subscribeWithCallbacks(NS.get(VoiceManagerService::class.java).closeMic(req),
            onNext = {
                muteLiveData.setValue(it)
                LogUtil.error(javaClass.simpleName, " from closeMic OK abc.")
            },
            onError = {
                muteLiveData.setValue(null)
                ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
                LogUtil.error(javaClass.simpleName, " from closeMic ERROR abc.")
            })
    }

    /**
     * 获取观众列表
     */
    fun reqAudienceList(roomId: Long, page: Int) {
        val req = GetRoomAudienceListReq().also {
            it.lRoomId = roomId
            it.iPage = page
            // The page size is fixed at 20, so page is a page number, e.g. page 2 asks for the
            // second block of 20 audience entries.
            it.iPageSize = 20
            it.user = RequestParamsHelper.getUserIdentity()
        }
        subscribeWithCallbacks(NS.get(LivingShowTopServiceNs::class.java).getShowRoomAudienceList(req),
            onNext = {
                audienceListLiveData.setValue(it)
            },
            onError = {
                ToastUtil.showShortText3(ResourceUtils.getString(R.string.network_error))
                audienceListLiveData.setValue(null)
            })
    }

    /**
     * 等级对应的封面
     */
    fun getRoomScreenShots(typeId: Long, level: Long) {
        // The request's string form is encrypted with a key derived from its keyType, and keyType
        // is also sent in clear so the server can pick the matching key.
        val request = GetLevelCoverRequest(level, typeId)
        val keyType = CommonUtil.getEncodedValue(request.keyType)
        val encode = AESUtil.encrypt(keyType, request.toString())
        val loadRoomScreenShots = RetrofitManager.get(LivingRoomReportService::class.java)
                .getRoomScreenShots(encode, request.keyType)
        subscribeWithCallbacks(loadRoomScreenShots,
            onNext = {
                levelCoverLiveData.setValue(it)
            },
            onError = {
                levelCoverLiveData.setValue(null)
            })
    }

    /**
     * 上传房间封面
     */
    fun uploadRoomCover(normalPath: String, isPortrait: Int, roomId: Long, id: Long) {
        // Captured by the lambdas below: the second flatMap writes it, and the final consumer
        // reads it, so it is only valid once the chain has finished.
        var s3ToServerNormalPath = ""
        val ts = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd").format(Date(ts))
        // The object key is the yyyyMMdd date followed directly by the millisecond timestamp, then
        // the id and a fixed suffix, e.g. id 42 gives "<yyyyMMdd><millis>_42_cover.png".
        val objectKey = "$simpleDateFormat${ts}_${id}_cover.png"
        val observable = S3PreSignedRequest().apply {
            this.objectKey = objectKey
        }.run {
            getS3PresignedUrl(this)
        }.flatMap {
            // A missing or empty presigned URL does not stop the chain; the upload step is still
            // called with an empty URL.
            val url = it.getData()?.url
            if (!url.isNullOrEmpty() && !TextUtils.isEmpty(url)) {
                putShowImageToS3(url!!, normalPath)
            } else {
                putShowImageToS3("", normalPath)
            }
        }.flatMap {
            // The query-free URL from the upload step is saved for the final consumer and sent to
            // the server as the cover path.
            s3ToServerNormalPath = it
            uploadRoomScreenShots(RoomCoverUpLoadRequest(isPortrait, it, id, roomId))
        }
        val subscribe = observable.subscribe(
                Consumer<RoomCoverUpLoadResponse> {
                    // An empty path means the upload step found no '?' in the URL, so the failure
                    // toast is shown even though the server call itself returned.
                    if (!s3ToServerNormalPath.isNullOrEmpty()) {
                        coverPathLiveData.setValue(s3ToServerNormalPath)
                    } else {
                        ToastUtil.show7(ResourceUtils.getString(R.string.voiceroom_cover_fail_customer_toast), 0)
                    }
                },
                Consumer<Throwable> {
                    // Any error in the three-step chain ends here with the same failure toast used
                    // for an empty path.
                    ToastUtil.show7(ResourceUtils.getString(R.string.voiceroom_cover_fail_customer_toast), 0)
                    it.printStackTrace()
                }
        )
        // The subscription is handed to addDisposable from BaseViewModel together with the other
        // requests.
        addDisposable(subscribe)

    }


    /**
     * 获取上传封面的 url
     */
    fun getS3PresignedUrl(request: S3PreSignedRequest): Observable<S3PresignedResponse> {
        // Uses the same encrypt-then-send pattern as getRoomScreenShots; HttpResultFunc maps the
        // raw result, the network call runs on the io scheduler, and the result is delivered on
        // the main thread.
        return CommonUtil.getEncodedValue(request.keyType).let {
            AESUtil.encrypt(it, request.toString())
        }.let {
            RetrofitManager.get(LivingRoomReportService::class.java)
                    .getShowS3Url(it, request.keyType).map(HttpResultFunc()).subscribeOn(
                            Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * 把文件上传到云端
     */
    fun putShowImageToS3(url: String, filePath: String?): Observable<String> = RequestBody.create(
            MediaType.parse("application/octet-stream"), File(filePath)
    ).let {
        // The file is sent as an octet-stream body; the response body is ignored, and the emitted
        // value is the request URL cut at its first '?', e.g. "x/a.png?sig=1" becomes "x/a.png".
        RetrofitManager.get(LivingRoomReportService::class.java).putImageToS3(url, it)
                .map { responseBody -> // 去掉 url 中的查询参数
                    val lastIndexOf = url.indexOf('?')
                    // With no '?' (index -1), or a '?' at index 0, the result is an empty string,
                    // which uploadRoomCover treats as failure.
                    if (lastIndexOf > 0) url.substring(0, lastIndexOf) else ""
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 上传显示截图
     */
    fun uploadRoomScreenShots(request: RoomCoverUpLoadRequest): Observable<RoomCoverUpLoadResponse> {
        // Final step of the cover upload: the request carrying the cover path is encrypted like
        // the other report calls and mapped through HttpResultFunc.
        return CommonUtil.getEncodedValue(request.keyType)
                .let { AESUtil.encrypt(it, request.toString()) }
                .let {
                    RetrofitManager.get(LivingRoomReportService::class.java)
                            .upLoadRoomScreenShots(it, request.keyType)
                            .map(HttpResultFunc()).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                }
    }

    /**
     * Clears six request fields; the grade, club, fee, join, quit and title fields keep their last
     * values.
     */
    fun resetLiveData(){
        lockSeatLiveData.setValue(null)
        audienceListLiveData.setValue(null)
        muteLiveData.setValue(null)
        coverPathLiveData.setValue(null)
        levelCoverLiveData.setValue(null)
        announcementLiveData.setValue(null)
    }
}
