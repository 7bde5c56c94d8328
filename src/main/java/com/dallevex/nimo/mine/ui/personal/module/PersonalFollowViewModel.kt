/*
 * Holds the results of the personal page's follow and fan list requests, and of follow or unfollow
 * actions, as LiveData for observers. The list methods call PersonalFollowModelImpl and write each
 * response, possibly null, straight into followersData or followingData. Failures are only printed
 * and leave the old value in place. followAnchor and unFollowAnchor go through LivingRoomUtil with
 * the OTHER content type and the "Personal" tag. Both post into followResultData and hand their
 * subscriptions to the base class through addDisposable.
 */
package com.dallevex.nimo.mine.ui.personal.module

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

class PersonalFollowViewModel : BaseViewModel() {

    private var model: PersonalFollowModelImpl? = PersonalFollowModelImpl()

    /**
     * A null response is stored as it is, so observers must handle null.
     */
    var followersData = MutableLiveData<GetAnchorFollowOrFanListRsp?>()

    var followingData = MutableLiveData<GetAnchorFollowOrFanListRsp?>()

    var followResultData = MutableLiveData<FollowResult?>()

    fun getFollowers(anchorId: Long, pageIndex: Long, pageCount: Int, lastId: Long) {
        LogUtil.debug(
            "PersonalFollowViewModel",
            "PersonalFollowViewModel : getFollowers pageIndex: $pageIndex, pageCount: $pageCount"
        )
        // The fan list request feeds followersData; anchor id, page index, page size and lastId
        // are passed through unchanged.
        model?.getFanList(anchorId, pageIndex, pageCount, lastId)?.let {
            it.subscribeWithCallbacks(
                callback = {
                    followersData?.value = it
                    if (it != null) {
                        // A missing followInfos list is logged as size 0 rather than failing.
                        LogUtil.info("PersonalFollowViewModel", "PersonalFollowViewModel : getFollowers size : ${it.followInfos?.size ?: 0}, fanCount: ${it.fanCount}")
                    }
                },
                errorCallback = {
                    it?.printStackTrace()
                }
            )
        }
    }

    /**
     * This loads through getFollowList into followingData and logs subscribeCount rather than
     * fanCount.
     */
    fun getFollowing(anchorId: Long, pageIndex: Long, pageCount: Int, lastId: Long) {
        model?.getFollowList(anchorId, pageIndex, pageCount, lastId)?.let {
            it.subscribeWithCallbacks(
                callback = {
                    followingData?.value = it
                    if (it != null) {
                        LogUtil.info("PersonalFollowViewModel", "PersonalFollowViewModel : getFollowing size : ${it.followInfos?.size ?: 0}, subscribeCount: ${it.subscribeCount}")
                    }
                },
                errorCallback = {
                    it?.printStackTrace()
                }
            )
        }
    }

    fun followAnchor(anchorId: Long, roomId: Long) {
        // The trailing lambda receives the follow result and posts it to followResultData for
        // observers.
        LivingRoomUtil.followAnchorWithReport(anchorId, roomId, LivingRoomUtil.ContentType.OTHER, "Personal"){
            postFollowResult(it)
        }.apply {
            addDisposable(this)
        }
    }

    private fun postFollowResult(it: FollowResult?) {

        followResultData?.value = it
    }


    fun unFollowAnchor(anchorId: Long) {
        LivingRoomUtil.unfollowAnchorWithReport(anchorId, LivingRoomUtil.ContentType.OTHER, "Personal"){
            postUnfollowResult(it)
        }.apply {
            addDisposable(this)
        }
    }

    // Unfollow results share the follow result stream
    private fun postUnfollowResult(it: FollowResult?) {
        followResultData?.value = it
    }

}
