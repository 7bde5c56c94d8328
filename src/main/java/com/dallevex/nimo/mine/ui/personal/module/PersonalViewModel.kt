/*
 * Backs a personal profile page: it fetches profile data, feeds and rooms, sends like and block
 * actions through several model objects, and publishes each result in its own MutableLiveData for
 * the screen to observe. Each method starts one request. Its success callback stores the response,
 * and its failure callback usually stores null; for four of the loads, a failure also ORs a bit
 * into errorFlags and overwrites errorCode. All like and unlike actions feed the single
 * likeOrFavor stream, tagged with the list position. Some requests use subscribe and hand the
 * result to addDisposable from BaseViewModel; others use subscribeWithCallbacks.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.ui.personal.bean.BlockChangeBean
import com.dallevex.nimo.mine.ui.personal.bean.PersonalDynamicDeleteBean
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.repository.living_room.bean.AnchorUnionResponse
import com.dallevex.nimo.repository.mine.model.IAnchorUnionModel
import com.dallevex.nimo.repository.mine.model.impl.AnchorUnionModelImpl
import com.dallevex.nimo.repository.mine.model.impl.UserPrivilegeModelImpl
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.AggregateVideosView
import com.calnorel.wup.nimo_buss.GameListView
import com.calnorel.wup.nimo_buss.GetContentDetailReq
import com.calnorel.wup.nimo_buss.GetInformationFeedByAuthorIdRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp
import com.calnorel.wup.nimo_buss.ScheduleForPersonalPageRsp
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp
import huya.com.network.api.ErrorCode

/**
 * Results never come back as return values; callers observe the LiveData fields below.
 */
class PersonalViewModel : BaseViewModel() {

    /**
     * The models are created eagerly but typed nullable, and every use goes through ?., so a null
     * model makes the matching method do nothing and post no value.
     */
    private var personalModel: PersonalModelImpl? = PersonalModelImpl()
    private var anchorUnionModel: IAnchorUnionModel? = AnchorUnionModelImpl()
    private var personalDynamicModel: PersonalDynamicModelImpl? = PersonalDynamicModelImpl()
    private var demandVideoInfoModel: DemandVideoInfoModelImpl? = DemandVideoInfoModelImpl()
    private var userPrivilegeModel: UserPrivilegeModelImpl? = UserPrivilegeModelImpl()

    /**
     * Each LiveData carries the latest result of one request, and a null value means the last
     * request for it failed.
     */
    var userInfoCard = MutableLiveData<GetUserInfoCardRsp>()
    var anchorUnion = MutableLiveData<AnchorUnionResponse>()
    var aggregateVideos = MutableLiveData<AggregateVideosView>()
    var gameList = MutableLiveData<GameListView>()
    var schedule = MutableLiveData<ScheduleForPersonalPageRsp>()
    var informationFeed = MutableLiveData<GetInformationFeedByAuthorIdRsp>()
    var postContent = MutableLiveData<PostContentToFeedRsp>()
    var dynamicDelete = MutableLiveData<PersonalDynamicDeleteBean>()
    var userRoomList = MutableLiveData<GetUserRoomListRsp>()
    var likeOrFavor = MutableLiveData<LikeOrFavorRsp>()
    /**
     * A bit set of failed sections: loadUserInfo adds 1, 2 and 4 (together 7), loadGameChannel
     * adds 8, loadUserVideos adds 0x10 and loadInformationFeed adds 0x20. Bits are only ORed in
     * and never cleared here, so a user info failure followed by a game list failure gives 7 or 8
     * = 15.
     */
    var errorFlags = MutableLiveData<Int>()
    /**
     * Unlike errorFlags, this holds only the code of the most recent failure: 1, 8, 16 or 32. User
     * info uses 1 even though it sets three flag bits.
     */
    var errorCode = MutableLiveData<Int>()
    var blockChange = MutableLiveData<BlockChangeBean>()

    init {

        // Both start at 0 because the failure handlers update errorFlags only inside value?.let,
        // and a null value would make every such update skip.
        errorFlags?.value = 0
        errorCode?.value = 0
    }

    /**
     * On failure anchorUnion is set to null, and errorFlags and errorCode are left unchanged.
     */
    fun loadAnchorUnionDetail(unionId: Long) {
        anchorUnionModel?.getAnchorUnionDetail(unionId)?.subscribeWithCallbacks({ rsp ->
            anchorUnion?.value = rsp
        }, { err ->
            anchorUnion?.value = null
            err?.printStackTrace()
        })
    }

    /**
     * A failed user card marks three sections at once: 0 or 1 or 2 or 4 puts 7 into errorFlags.
     */
    fun loadUserInfo(userId: Long, otherUserId: Long) {
        personalModel?.getUserInfoCard2(userId, otherUserId)?.subscribeWithCallbacks({ rsp ->
            userInfoCard?.value = rsp
        }, { err ->
            userInfoCard?.value = null
            errorFlags?.value?.let {
                errorFlags?.value = it or 1 or 2 or 4
            }
            errorCode?.value = 1

            err?.printStackTrace()
        })
    }

    /**
     * count is passed straight to getAggregateVideos. A failure adds 0x10 (16) to the flags and
     * sets errorCode to the same 16.
     */
    fun loadUserVideos(userId: Long, count: Int) {
        personalModel?.getAggregateVideos(userId, count)?.subscribeWithCallbacks({ rsp ->
            aggregateVideos?.value = rsp
        }, { err ->

            aggregateVideos?.value = null
            errorFlags?.value?.let {
                errorFlags?.value = it or 0x10
            }
            errorCode?.value = 16
            err?.printStackTrace()
        })
    }

    /**
     * page is forwarded unchanged. A failure adds bit 8 and sets errorCode to 8.
     */
    fun loadGameChannel(userId: Long, page: Long) {
        personalModel?.getGameList(userId, page)?.subscribeWithCallbacks({ rsp ->
            gameList?.value = rsp
        }, { err ->
            gameList?.value = null
            errorFlags?.value?.let {
                errorFlags?.value = it or 8
            }
            errorCode?.value = 8
            err?.printStackTrace()
        })
    }

    /**
     * Unlike the flagged loads, a schedule failure only nulls the LiveData and leaves errorFlags
     * and errorCode as they were.
     */
    fun loadSchedule(userId: Long) {
        personalModel?.getSchedule(userId)?.subscribeWithCallbacks({ rsp ->
            schedule.value = rsp
        }, { err ->
            schedule?.value = null
        })
    }


    /**
     * syncKey is only logged here and passed on, so the caller has to supply the key for the page
     * it wants.
     */
    fun loadInformationFeed(authorId: String?, syncKey: String?, count: Int) {
        LogUtil.info(
            "PersonalViewModel",
            "PersonalViewModel : getInformationFeedByAuthorId myId: " + UserMgr.getInstance().getUdbUserId() + ", authorId : " + authorId
        )
        // This subscription and the ones below are passed to addDisposable, unlike the
        // subscribeWithCallbacks loads above.
        personalDynamicModel?.getInformationFeedByAuthorId2(authorId, syncKey, count)
            ?.subscribe({ rsp ->
                LogUtil.info(
                    "PersonalViewModel",
                    "PersonalViewModel : getInformationFeedByAuthorId data size : " + rsp?.content?.size + ", syncKey: " + syncKey
                )
                informationFeed.value = rsp
            }, { err ->
                LogUtil.info("PersonalViewModel", "PersonalViewModel : getInformationFeedByAuthorId data error")
                err?.printStackTrace()
                informationFeed.value = null
                errorFlags?.value?.let {
                    errorFlags?.value = it or 0x20
                }
                errorCode?.value = 32
                // Besides setting bit 0x20 and errorCode 32, a failure shows a toast with the
                // string form of the ErrorCode derived from the throwable.
                ToastUtil.showShortText(ErrorCode.fromThrowable(err).toString())
            })?.apply { addDisposable(this) }


    }

    fun deleteDynamic(position: Int, contentId: String?, feedId: String?) {
        // A missing contentId or feedId ends the call with no request, and dynamicDelete is not
        // touched.
        if (contentId == null || feedId == null) {
            return
        }
        // On success the response is wrapped with position and contentId so the observer can find
        // the affected item; a failure posts null instead.
        personalDynamicModel?.delContentInFeed2(contentId, feedId)
            ?.subscribe({ rsp ->
                dynamicDelete?.value = PersonalDynamicDeleteBean(rsp, position, contentId)
            }, { err ->
                err?.printStackTrace()
                dynamicDelete?.value = null
            })?.apply { addDisposable(this) }
    }

    /**
     * Sends a like for a topic and posts a LikeOrFavorRsp on both success and error. Across the
     * four like methods the three boolean arguments follow one pattern: the first is true for
     * topic calls and false for demand video calls, the second is true for like and false for
     * unlike, and the third is true only on failure paths.
     */
    fun likeTopic(
        mySelfUid: Long?,
        topicId: String?,
        feedVo: InformationFeedVo?,
        pos: Int
    ) {
        // A null topicId skips the request, so no likeOrFavor value is posted.
        topicId?.let {
            personalDynamicModel?.likeTopic2(it)
                ?.subscribe({ rsp ->
                    LogUtil.debug("PersonalViewModel", "PersonalViewModel : likeTopic")
                    likeOrFavor?.value = topicId?.let { topicIdParam ->
                        LikeOrFavorRsp(
                            UserMgr.getInstance().getUdbUserId(),
                            topicIdParam, true, true, false, feedVo, pos
                        )
                    }
                    // The status report with value 1 is sent only on success, after likeOrFavor is
                    // updated.
                    PersonalDataReport.reportStatus(
                        "usr/click/post/like",
                        mySelfUid,
                        1,
                        UserMgr.getInstance().getUdbUserId()
                    )
                }, { error: Throwable? ->
                    error?.printStackTrace()
                    // The error path posts the same flags as success except that the last flag is
                    // true.
                    likeOrFavor?.value = topicId?.let { it1 ->
                        LikeOrFavorRsp(
                            UserMgr.getInstance().getUdbUserId(),
                            it1, true, true, true, feedVo, pos
                        )
                    }
                })?.apply { addDisposable(this) }
        }
    }

    /**
     * Mirrors likeTopic, with the second flag false and a report value of 0 on success.
     */
    fun unLikeTopic(
        mySelfUid: Long?,
        topicId: String?,
        feedVo: InformationFeedVo?,
        pos: Int
    ) {

        topicId?.let {
            personalDynamicModel?.unLikeTopic2(it)?.subscribe({ rsp ->
                LogUtil.debug("PersonalViewModel", "PersonalViewModel : unLikeTopic")
                likeOrFavor?.value = topicId?.let { topicIdParam ->
                    LikeOrFavorRsp(
                        UserMgr.getInstance().getUdbUserId(),
                        topicIdParam, true, false, false, feedVo, pos
                    )
                }
                PersonalDataReport.reportStatus(
                    "usr/click/post/like",
                    mySelfUid,
                    0,
                    UserMgr.getInstance().getUdbUserId()
                )
            },
                { error: Throwable? ->
                    error?.printStackTrace()
                    likeOrFavor?.value = topicId?.let { it1 ->
                        LikeOrFavorRsp(
                            UserMgr.getInstance().getUdbUserId(),
                            it1, true, false, true, feedVo, pos
                        )
                    }
                })?.apply { addDisposable(this) }
        }

    }

    /**
     * Calls favorAction with 0 to like; unlikeDemandVideo passes 1. A request that completes can
     * still fail by its code, because only 200 counts as success.
     */
    fun likeDemandVideo(
        mySelfUid: Long?,
        topicId: String?,
        feedVo: InformationFeedVo?,
        pos: Int
    ) {

        topicId?.let {
            demandVideoInfoModel?.favorAction(it, 0)
                ?.subscribe({ rsp ->
                    LogUtil.debug("PersonalViewModel", "PersonalViewModel : likeTopic")
                    if (rsp.code == 200) {
                        likeOrFavor?.value = topicId?.let { topicIdParam ->
                            LikeOrFavorRsp(
                                UserMgr.getInstance().getUdbUserId(),
                                topicIdParam, false, true, false, feedVo, pos
                            )
                        }
                        PersonalDataReport.reportStatus(
                            "usr/click/post/like",
                            mySelfUid,
                            1,
                            UserMgr.getInstance().getUdbUserId()
                        )
                    } else {
                        // Any code other than 200 posts the failure flags. A code of 15070 picks
                        // the block_08 string for the toast, and every other code picks
                        // photo_save_failed.
                        likeOrFavor?.value = topicId?.let { it1 ->
                            LikeOrFavorRsp(
                                UserMgr.getInstance().getUdbUserId(),
                                it1, false, true, true, feedVo, pos
                            )
                        }
                        if (rsp.code == 15070) {
                            ToastUtil.showShortResource(R.string.block_08)
                        } else {
                            ToastUtil.showShortResource(R.string.photo_save_failed)
                        }
                    }
                }, { error: Throwable? ->
                    error?.printStackTrace()
                    // A thrown error always shows photo_save_failed, never block_08.
                    likeOrFavor?.value = topicId?.let { it1 ->
                        LikeOrFavorRsp(
                            UserMgr.getInstance().getUdbUserId(),
                            it1, false, true, true, feedVo, pos
                        )
                    }
                    ToastUtil.showShortResource(R.string.photo_save_failed)
                })?.apply { addDisposable(this) }
        }

    }

    /**
     * Same flow as likeDemandVideo, with action 1 and the second flag false.
     */
    fun unlikeDemandVideo(
        mySelfUid: Long?,
        topicId: String?,
        feedVo: InformationFeedVo?,
        pos: Int
    ) {
        topicId?.let {
            demandVideoInfoModel?.favorAction(it, 1)
                ?.subscribe({ rsp ->
                    LogUtil.debug("PersonalViewModel", "PersonalViewModel : unLikeTopic")
                    // Here the report with value 0 runs before the code check, so it is sent even
                    // when the code is not 200. likeDemandVideo reports only on 200.
                    PersonalDataReport.reportStatus(
                        "usr/click/post/like",
                        mySelfUid,
                        0,
                        UserMgr.getInstance().getUdbUserId()
                    )
                    if (rsp.code == 200) {
                        likeOrFavor?.value = topicId?.let { topicIdParam ->
                            LikeOrFavorRsp(
                                UserMgr.getInstance().getUdbUserId(),
                                topicIdParam, false, false, false, feedVo, pos
                            )
                        }
                    } else {
                        if (rsp.code == 15070) {
                            ToastUtil.showShortResource(R.string.block_08)
                        } else {
                            ToastUtil.showShortResource(R.string.photo_save_failed)
                        }
                        // The toast is chosen before the failure value is posted, which is the
                        // reverse of the order in likeDemandVideo.
                        likeOrFavor?.value = topicId?.let { it1 ->
                            LikeOrFavorRsp(
                                UserMgr.getInstance().getUdbUserId(),
                                it1, false, false, true, feedVo, pos
                            )
                        }
                    }
                },
                    { error: Throwable? ->
                        error?.printStackTrace()
                        likeOrFavor?.value = topicId?.let { it1 ->
                            LikeOrFavorRsp(
                                UserMgr.getInstance().getUdbUserId(),
                                it1, false, false, true, feedVo, pos
                            )
                        }
                        ToastUtil.showShortResource(R.string.photo_save_failed)
                    })?.apply { addDisposable(this) }
        }

    }

    /**
     * pageId and pageSize are forwarded as given. A failure nulls userRoomList without touching
     * the error flags.
     */
    fun loadUserRoomList(bodyId: Long, pageId: Int, pageSize: Int) {
        personalModel?.getUserRoomList2(bodyId, pageId, pageSize)?.subscribe({ rsp ->
            LogUtil.debug("PersonalViewModel", "PersonalViewModel : unLikeTopic")
            userRoomList.value = rsp
        },
            { error: Throwable? ->
                userRoomList.value = null
                error?.printStackTrace()
            })?.apply { addDisposable(this) }
    }

    /**
     * blockStatus is forwarded to setUserBlockStatus2 and echoed back in BlockChangeBean.
     */
    fun blockUser(userId: Long, blockStatus: Int) {
        userPrivilegeModel?.setUserBlockStatus2(userId, blockStatus)?.subscribe({ rsp ->
            LogUtil.debug("PersonalViewModel", "PersonalViewModel : setUserBlockStatus" + rsp.iCode)
            // Only an iCode of 0 publishes a change. Any other code, or a thrown error, leaves
            // blockChange untouched, so the observer sees nothing when a block fails.
            if (rsp.iCode == 0) {
                blockChange.value = BlockChangeBean(userId, blockStatus)
            }
        },
            { error: Throwable? ->
                error?.printStackTrace()
            })?.apply { addDisposable(this) }
    }

    /**
     * Takes the request but makes no call, so no LiveData changes.
     */
    fun getContentDetail(req: GetContentDetailReq) {
        // Intentionally left empty.
    }


}
