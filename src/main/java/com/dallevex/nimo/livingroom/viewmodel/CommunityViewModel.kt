/*
 * Exposes community-tab actions to the UI as LiveData: liking and unliking topics, favoriting and
 * unfavoriting posts, following anchors, and loading the tab config, post pages and trending
 * videos. Each method starts one RxJava request on a model or service. Its callbacks write the
 * outcome into a LiveData field that observers read. The four like and favor methods share
 * likeOrFavorLiveData, so one observer sees every such result and tells them apart by the flags in
 * LikeOrFavorRsp. The callbacks use LiveData.setValue, so the returned streams must deliver on the
 * main thread.
 */
package com.dallevex.nimo.livingroom.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.RequestParamsHelper
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.livingroom.utils.FollowReporter
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.CommunityPostListBean
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.repository.common.bean.CommonResponseBean
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.repository.room_list.model.CommunityModel
import com.dallevex.nimo.repository.search.model.impl.SearchServiceImpl
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.CommunityTabConfigRsp
import com.calnorel.wup.nimo_buss.CommunityTabPostListRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.LiveVideoListView
import huya.com.network.api.ErrorCode
import io.reactivex.functions.Consumer

class CommunityViewModel : BaseViewModel() {

    /**
     * Written by likeTopic, unlikeTopic, favorPost and unfavorPost. By argument position, the
     * third flag is true for topic calls and false for post calls, the fourth is true for like or
     * favor and false for the reverse, and the fifth is true when the request failed. Example: a
     * failed unfavorPost posts false, false, true.
     */
    var likeOrFavorLiveData = MutableLiveData<LikeOrFavorRsp>()
    private val communityModel = CommunityModel()
    val followResultLiveData = MutableLiveData<FollowResult>()
    val liveVideoListLiveData = MutableLiveData<LiveVideoListView>()
    val communityTabConfigLiveData = MutableLiveData<CommunityTabConfigRsp>()
    val communityPostListLiveData = MutableLiveData<CommunityPostListBean>()
    private val followListModel: IFollowListModel = FollowListModelImpl()
    private val searchService = SearchServiceImpl()
    private val demandVideoInfoModel = DemandVideoInfoModelImpl()

    /**
     * A null anchorId returns before any request is made, so nothing is posted.
     */
    fun likeTopic(position : Long?,anchorId: String?,data: InformationFeedVo?,bottomViewPosition:Int){
        if (anchorId == null ){
            return
        }
        // If likeTopic3 returns null, the ?. chain skips subscribe and addDisposable, and no
        // result is posted.
        followListModel.likeTopic3(anchorId)
            ?.subscribe(Consumer {
                likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),anchorId,true,true,false,data,bottomViewPosition)
                LogUtil.debug("PersonalViewModel", "PersonalViewModel : likeTopic")
            }, Consumer {
                // Failure posts the same data and bottomViewPosition as success and differs only
                // in the fifth flag.
                likeOrFavorLiveData.value = LikeOrFavorRsp(
                    UserMgr.getInstance().getUdbUserId(),
                    anchorId,
                    true,
                    true,
                    true,
                    data,
                    bottomViewPosition)
                // Error code 15070 gets the block_08 text; every other code gets the
                // photo_save_failed text.
                val code = ErrorCode.fromThrowable(it)
                if (code == 15070) {
                    ToastUtil.showShortText3(ResourceUtils.getString5(R.string.block_08))
                } else {
                    ToastUtil.showShortResource2(R.string.photo_save_failed)
                }
                it.printStackTrace()
            })
            ?.let { addDisposable(it) }
    }

    fun favorPost(position : Long?,postId: String?,data: InformationFeedVo?,bottomViewPosition:Int){
        if (postId == null ){
            return
        }
        // favorPost passes 0 and unfavorPost passes 1 as the second argument, and that is the only
        // difference in the request.
        demandVideoInfoModel.favorAction(postId,0)
            ?.subscribe(
                { t: CommonResponseBean<*> ->
                    if (t.code == 200){
                        likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),postId,false,true,false,data,bottomViewPosition)
                    }else{
                        // A reply whose code is not 200 arrives through the success callback but
                        // is posted as a failure, with the toast chosen by the same 15070 check.
                        likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),postId,false,true,true,data,bottomViewPosition)
                        if (t.code == 15070) {
                            ToastUtil.showShortResource2(R.string.block_08)
                        } else {
                            ToastUtil.showShortResource2(R.string.photo_save_failed)
                        }
                    }
                    LogUtil.debug("PersonalViewModel", "PersonalViewModel : likeTopic")
                },
                {
                    // A stream error gets the photo_save_failed toast whatever its cause, unlike a
                    // non-200 reply, which is checked for 15070.
                    likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),postId,false,true,true,data,bottomViewPosition)
                    ToastUtil.showShortResource2(R.string.photo_save_failed)
                    it.printStackTrace()
                })
            ?.let { addDisposable(it) }
    }

    /**取消点赞*/
    fun unfavorPost(position : Long?,postId: String?,data: InformationFeedVo?,bottomViewPosition:Int){
        if (postId == null ){
            return
        }
        // Mirrors favorPost, with 1 as the favorAction argument and the fourth flag false in every
        // posted result.
        demandVideoInfoModel.favorAction(postId,1)
            ?.subscribe(
                { t: CommonResponseBean<*> ->
                    if (t.code == 200){
                        likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),postId,false,false,false,data,bottomViewPosition)
                    }else{
                        if (t.code == 15070) {
                            ToastUtil.showShortResource2(R.string.block_08)
                        } else {
                            ToastUtil.showShortResource2(R.string.photo_save_failed)
                        }
                        likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),postId,false,false,true,data,bottomViewPosition)
                    }
                    LogUtil.debug("PersonalViewModel", "PersonalViewModel : unLikeTopic")
                },
                {
                    likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),postId,false,false,true,data,bottomViewPosition)
                    ToastUtil.showShortResource2(R.string.photo_save_failed)
                    it.printStackTrace()
                })
            ?.let { addDisposable(it) }
    }

    /**取消点赞*/
    fun unlikeTopic(position : Long?,anchorId: String?,data: InformationFeedVo?,bottomViewPosition:Int){
        if (anchorId == null ){
            return
        }
        followListModel.unlikeTopic(anchorId)
            ?.subscribe({
                likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),anchorId,true,false,false,data,bottomViewPosition)
                LogUtil.debug("PersonalViewModel", "PersonalViewModel : unLikeTopic")
            }, {
                // On failure only code 15070 shows a toast; other errors post the failed result
                // and print the stack trace without a message.
                likeOrFavorLiveData.value = LikeOrFavorRsp(UserMgr.getInstance().getUdbUserId(),anchorId,true,false,true,data,bottomViewPosition)
                val code = ErrorCode.fromThrowable(it)
                if (code == 15070) {
                    ToastUtil.showShortResource2(R.string.block_08)
                }
                it.printStackTrace();
            })
            ?.let { addDisposable(it) }
    }

    fun loadCommunityTabConfig(){
        // Sends the region from RequestParamsHelper. A failure posts null, so observers of
        // communityTabConfigLiveData must accept null.
        subscribeWithCallbacks(communityModel.loadCommunityTabConfig(RequestParamsHelper.getRegion()), {
                communityTabConfigLiveData.value = it
            }, {
                communityTabConfigLiveData.value = null
            })
    }

    fun loadPostList(gameId : Int,postId : String?,page : Int,pageCount : Int){
        subscribeWithCallbacks(communityModel.loadCommunityTabPostList(gameId,postId,page,pageCount,RequestParamsHelper.getRegion()),
            { t : CommunityTabPostListRsp? ->
                t?.let {
                    // Wraps the returned posts with this request's postId and gameId, so the
                    // posted value carries the query it answers.
                    val bean = CommunityPostListBean(it.postList,postId,gameId)
                    communityPostListLiveData.value = bean
                }
            },{
                // On failure the network error is shown first, then null is posted.
                showNetworkError()
                communityPostListLiveData.value = null
            })
    }

    fun unfollowAnchor(uid : Long,from : String?){
        // The source is set on FollowReporter before the request starts, not in the result
        // callback.
        FollowReporter.setCurrentSource(from)
        // The callback posts each FollowResult it receives into followResultLiveData, which
        // followAnchor2 writes as well.
        val d =
            LivingRoomUtil.unfollowAnchorWithReport(
                uid,
                LivingRoomUtil.ContentType.POST,
                "community"
            ) { result ->
                followResultLiveData.value = result
            }
        addDisposable(d)
    }

    fun followAnchor2(pid : Long,uid : Long,from : String?){
        FollowReporter.setCurrentSource(from)
        val d =
            LivingRoomUtil.followAnchorWithReport(pid,
                uid,
                LivingRoomUtil.ContentType.POST,
                "community"
            ) { result ->
                followResultLiveData.value = result
            }
        addDisposable(d)
    }
    fun loadTrendingVideos(){
        // Errors are only printed, and liveVideoListLiveData keeps its last value, so no null is
        // posted on failure.
        val d = searchService.getTrendingVideoList(10, 1, 0)
            .subscribe({ it ->
                liveVideoListLiveData.value = it
            }, {
                it.printStackTrace()
            })
        addDisposable(d)
    }
}
