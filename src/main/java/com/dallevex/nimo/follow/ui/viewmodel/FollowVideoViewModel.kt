/*
 * Backs the followed-video feed: it loads feed pages and an unread count through IFollowListModel,
 * and sends like and unlike actions, topics through IFollowListModel and videos through
 * DemandVideoInfoModelImpl.favorAction. Results go out through three MutableLiveData fields that
 * the UI observes. The read-time cutoff sits in the companion object, so every instance shares it;
 * it starts from the stored preference and then changes only through setFollowReadTime. Each like
 * or unlike attempt, whether it succeeds or fails, posts a LikeOrFavorRsp that carries the feedVo
 * and the position, so the list can update that one item.
 */
package com.dallevex.nimo.follow.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.R
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.demand.model.impl.DemandVideoInfoModelImpl
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.personal.bean.LikeOrFavorRsp
import com.dallevex.nimo.repository.common.bean.CommonResponseBean
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.SharedPreferenceManager
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.GetFollowPostFeedRsp
import com.calnorel.wup.nimo_buss.InformationFeedVo
import com.calnorel.wup.nimo_buss.LikeTopicRsp
import com.calnorel.wup.nimo_buss.UnLikeTopicRsp
import huya.com.network.api.ErrorCode
import io.reactivex.functions.Consumer

class FollowVideoViewModel : BaseViewModel(){
    private val tag = "FollowVideoViewModel"

    companion object {
        // 关注视频动态阅读时间
        private var followReadTime: Int = SharedPreferenceManager.getInt("home_preference",
            "follow_dynamic_read_time",
            0)

        fun getFollowReadTime():Int{
            return followReadTime
        }

        /**
         * Changes only the in-memory value; nothing here writes it back to the preference.
         */
        fun setFollowReadTime(time : Int){
            followReadTime = time
        }
    }

    private val followListModel: IFollowListModel = FollowListModelImpl()
    private val demandVideoInfoModel: DemandVideoInfoModelImpl = DemandVideoInfoModelImpl()

    /**
     * This one is a var, unlike the other LiveData fields, so setLikeOrFavorData can swap in
     * another instance; observers still attached to the old instance then get no later like
     * results.
     */
    private var likeOrFavorData = MutableLiveData<LikeOrFavorRsp>()
    private val followPostFeedData = MutableLiveData<GetFollowPostFeedRsp>()
    private val unreadCountData = MutableLiveData<Int>()

    fun getLikeOrFavorData(): MutableLiveData<LikeOrFavorRsp> {
        return likeOrFavorData
    }

    fun setLikeOrFavorData(likeOrFavorData: MutableLiveData<LikeOrFavorRsp>) {
        this.likeOrFavorData = likeOrFavorData
    }

    fun getFollowPostFeedData(): MutableLiveData<GetFollowPostFeedRsp> {
        return followPostFeedData
    }

    fun getUnreadCountData(): MutableLiveData<Int> {
        return unreadCountData
    }

    fun getFollowPostFeed(postType: Int, lastPostId: String?) {
        LogUtil.info(tag, "getFollowPostFeed")

        // Asks for postType with lastPostId as the key and 20 as the last argument; on error the
        // feed LiveData is set to null, so observers must treat null as a failed load.
        val getFollowPostFeed = followListModel.getFollowPostFeed2(postType, lastPostId, 20)
        getFollowPostFeed.subscribeWithCallbacks(
            { getFollowPostFeedData().value = it }, { getFollowPostFeedData().value = null }
        )
    }

    // 获取未读关注动态
    fun getFollowPostFeedUnRead(){
        // 未登录直接不做处理
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }

        LogUtil.info(tag,"getFollowPostFeedUnRead time: $followReadTime")

        // Always asks for postType 2 with no lastPostId, so the count can be no larger than the
        // number of items in the returned content.
        val getFollowPostFeed = followListModel.getFollowPostFeed2(2, null, 20)
        getFollowPostFeed.subscribeWithCallbacks(
            {
                followPostFeedRsp ->
                var count = 0
                followPostFeedRsp?.content!!.forEach {
                    // The comparison is strict, so a post created exactly at followReadTime counts
                    // as read. For example, createTime values 100, 200 and 300 with followReadTime
                    // 150 give a count of 2.
                    if (it.createTime > followReadTime) {
                        count ++
                    }
                }
                unreadCountData.value = count
                LogUtil.info(tag,"getFollowPostFeedUnRead count: $count")
            },
            {
                // On failure unreadCountData is left as it was, so observers keep the last count.
                LogUtil.info(tag,"getFollowPostFeedUnRead error")
            }
        )
    }

    /**
     * A null topicId returns without posting anything. Across the four like methods, the
     * LikeOrFavorRsp flags follow one pattern: the first is true for topics and false for videos,
     * the second is true for like and false for unlike, and the third is false on success and true
     * on every error path.
     */
    fun likeTopic(userId: Long?,topicId: String?,feedVo:InformationFeedVo?,position:Int) {
        if (topicId == null) {
            return
        }
        followListModel.likeTopic3(topicId)?.subscribe(Consumer<LikeTopicRsp> { _ ->
            getLikeOrFavorData()?.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,topicId,true, true, false, feedVo, position))
            LogUtil.debug("PersonalViewModel", "PersonalViewModel : likeTopic")
        }, Consumer { throwable: Throwable ->
            getLikeOrFavorData()?.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,topicId,true, true, true, feedVo, position))
            // Error code 15070 shows the block_08 text; any other error shows photo_save_failed.
            if (ErrorCode.fromThrowable(throwable) == 15070) {
                ToastUtil.showShortText3(ResourceUtils.getString5(R.string.block_08))
            } else {
                ToastUtil.showShortResource2(R.string.photo_save_failed)
            }
            throwable.printStackTrace()
        })?.let { addDisposable(it) }
    }

    fun unlikeTopic(userId: Long?,topicId: String?,feedVo:InformationFeedVo?,position:Int) {
        if (topicId == null){
            return
        }
        followListModel.unlikeTopic(topicId)?.subscribe(Consumer<UnLikeTopicRsp> { _ ->
            getLikeOrFavorData()?.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,topicId,true, false, false, feedVo, position))
            LogUtil.debug("PersonalViewModel", "PersonalViewModel : unLikeTopic")
        }, Consumer { throwable: Throwable ->
            getLikeOrFavorData()?.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,topicId,true, false, true, feedVo, position))
            // Unlike likeTopic, errors other than 15070 show no toast here.
            if (ErrorCode.fromThrowable(throwable) == 15070) {
                ToastUtil.showShortText3(ResourceUtils.getString5(R.string.block_08))
            }
            throwable.printStackTrace()
        })?.let { addDisposable(it) }
    }

    fun likeVideo(topicId: Long?,videoId: String?,feedVo:InformationFeedVo?,position:Int){
        if (videoId == null) {
            return
        }
        // The action is 0 here and 1 in unlikeVideo. A response whose code is not 200 counts as a
        // failure even though no exception was thrown.
        demandVideoInfoModel.favorAction(videoId, 0)
            ?.subscribe(
                { response:CommonResponseBean<*> ->
                    if (response.code == 200) {
                        likeOrFavorData.value = LikeOrFavorRsp(UserMgr.getInstance().udbUserId,videoId,false, true, false, feedVo, position)
                    } else {
                        // A response code of 15070 shows block_08; any other code that is not 200
                        // shows photo_save_failed.
                        if (response.code == 15070) {
                            ToastUtil.showShortResource2(R.string.block_08)
                        } else {
                            ToastUtil.showShortResource2(R.string.photo_save_failed)
                        }
                        likeOrFavorData.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,videoId,false, true, true, feedVo, position))
                    }
                    LogUtil.debug("PersonalViewModel", "PersonalViewModel : likeTopic")
                }
            ) { throwable: Throwable ->
                likeOrFavorData.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,videoId,false, true, true, feedVo, position))
                ToastUtil.showShortResource2(R.string.photo_save_failed)
                throwable.printStackTrace()
            }
            ?.let { addDisposable(it) }
    }

    fun unlikeVideo(topicId: Long?,videoId: String?,feedVo:InformationFeedVo?,position:Int){
        if (videoId == null) {
            return
        }
        demandVideoInfoModel.favorAction(videoId, 1)?.subscribe({
                response:CommonResponseBean<*> ->
            if (response.code == 200) {
                likeOrFavorData.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,videoId,false, false, false, feedVo, position))
            } else {
                if (response.code == 15070) {
                    ToastUtil.showShortResource2(R.string.block_08)
                } else {
                    ToastUtil.showShortResource2(R.string.photo_save_failed)
                }
                likeOrFavorData.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,videoId,false, false, true, feedVo, position))
            }
            LogUtil.debug("PersonalViewModel", "PersonalViewModel : unLikeTopic")
        }) { throwable: Throwable ->
            likeOrFavorData.value = (LikeOrFavorRsp(UserMgr.getInstance().udbUserId,videoId,false, false, true, feedVo, position))
            ToastUtil.showShortResource2(R.string.photo_save_failed)
            throwable.printStackTrace()
        }
            ?.let { addDisposable(it) }
    }
}
