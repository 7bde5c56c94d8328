/*
 * Loads the user's voice room lists and publishes each through its own LiveData: a combined first
 * screen, plus separately paged joined and favorite lists. loadMyVoiceRooms zips the first page of
 * both requests, so it emits only after both succeed and fails as a whole if either one fails.
 * Every error path posts null, so observers must read null as a failure.
 */
package com.dallevex.nimo.follow.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.repository.follow.model.FollowListModelImpl
import com.dallevex.nimo.repository.follow.model.IFollowListModel
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class FollowVoiceViewModel : BaseViewModel() {

    private val followListModel: IFollowListModel = FollowListModelImpl()

    private val joinedListData = MutableLiveData<MyVoiceRoomRsp>()
    private val favoriteListData = MutableLiveData<MyVoiceRoomRsp>()
    private val myRoomListData = MutableLiveData<MyVoiceRoomRsp>()

    fun getJoinedListData(): MutableLiveData<MyVoiceRoomRsp> {
        return joinedListData
    }

    fun getFavoriteListData(): MutableLiveData<MyVoiceRoomRsp> {
        return favoriteListData
    }

    fun getMyRoomListData(): MutableLiveData<MyVoiceRoomRsp> {
        return myRoomListData
    }

    /**
     * 加载我的语音房的房间数据（关注、加入的、自己是主持人的）
     */
    fun loadMyVoiceRooms() {
        val joined = followListModel.getMyVoiceRoomListByPage(0, 20)
        val favorite = followListModel.getMyVoiceRoomListByPos(0, 20)
        // The merged result takes myLiveRoom and joinList from the page-based call and favList
        // from the position-based call; all other fields of both responses are dropped.
        val observable = Observable.zip(joined, favorite, BiFunction<MyVoiceRoomRsp, MyVoiceRoomRsp, MyVoiceRoomRsp> {
                t1, t2 -> mergeRoomRsp(t1, t2)
        })
            .subscribe({
                onMyRoomsLoaded(it)
            }, {
                onMyRoomsError(it)
            })
        addDisposable(observable)
    }

    private fun mergeRoomRsp(t1: MyVoiceRoomRsp, t2: MyVoiceRoomRsp): MyVoiceRoomRsp {
        val data = MyVoiceRoomRsp()
        data.myLiveRoom = t1.myLiveRoom
        data.joinList = t1.joinList
        data.favList = t2.favList
        return data
    }

    private fun onMyRoomsLoaded(result: MyVoiceRoomRsp) {
        myRoomListData.value = result
    }

    private fun onMyRoomsError(throwable: Throwable) {
        // Null marks the failure; the throwable is only logged by its message.
        myRoomListData.value = null
        LogUtil.info("HomeData", "getMyVoiceRoomList " + throwable.message)
    }

    /**
     * 分页加载我加入的语音房间数据
     */
    fun loadJoinedList(page : Int, pageSize : Int) {
        // page and pageSize are passed through unchanged; the combined first screen uses page 0
        // with 20.
        val disposable = followListModel.getMyVoiceRoomListByPage(page, pageSize)
            .subscribe({
                onJoinedListLoaded(it)
            }, {
                onJoinedListError(it)
            })
        addDisposable(disposable)
    }

    private fun onJoinedListLoaded(result: MyVoiceRoomRsp) {
        joinedListData.value = result
    }

    private fun onJoinedListError(throwable: Throwable) {
        joinedListData.value = null
        LogUtil.info("HomeData", "getVoiceRoomJoinedList " + throwable.message)
    }

    /**
     * 分页加载自己关注的语音房间数据
     */
    fun loadFavoriteList(pos: Long, count: Int) {
        // Paging here uses a Long position instead of a page number; the combined first screen
        // starts it at 0 with a count of 20.
        val disposable = followListModel.getMyVoiceRoomListByPos(pos, count)
            .subscribe({
                onFavoriteListLoaded(it)
            }, {
                onFavoriteListError(it)
            })
        addDisposable(disposable)
    }

    private fun onFavoriteListLoaded(result: MyVoiceRoomRsp) {
        favoriteListData.value = result
    }

    private fun onFavoriteListError(throwable: Throwable) {
        favoriteListData.value = null
        LogUtil.info("HomeData", "getVoiceRoomFavoriteList " + throwable.message)
    }

}
