/*
 * Backs a share-to-contacts screen: it keeps the item being shared, pages of the anchor's follow
 * and fan lists, and the contacts the user has picked. List requests go through FollowModelImpl
 * with the logged-in user's id. Each posts its page, or null on failure, to its own LiveData, and
 * their subscriptions are disposed in onCleared. The selection is a plain in-memory list that the
 * add, remove and query methods edit and read directly.
 */
package com.dallevex.nimo.living_room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dallevex.nimo.entity.common.ContactUser
import com.dallevex.nimo.entity.common.ShareIMDate
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.model.IFollowInfoApi
import com.dallevex.nimo.repository.living_room.model.impl.FollowModelImpl
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

import io.reactivex.disposables.CompositeDisposable

class ShareIMViewModel : ViewModel() {

    var shareDate: ShareIMDate? = null

    fun setShareDate2(data: ShareIMDate?) {
        shareDate = data
    }

    val disposables = CompositeDisposable()

    val followLiveData = MutableLiveData<GetAnchorFollowOrFanListRsp>()
    val fanLiveData = MutableLiveData<GetAnchorFollowOrFanListRsp>()

    private var followApi: IFollowInfoApi = FollowModelImpl()

    /**
     * Keeps the order in which contacts were added; duplicates are not filtered out.
     */
    val selectedContacts: ArrayList<ContactUser> = arrayListOf()
    /**
     * Starts at -1, and nothing in this class changes it.
     */
    val selectedTypeLiveData = MutableLiveData<Int>(-1)

    var searchText: String? = ""

    /**
     * On error, null is posted to followLiveData, as loadFanList does for fanLiveData.
     */
    fun loadFollowList(uid: Long, page: Int) {
        // No observeOn is set here, so results go out through postValue, which LiveData accepts
        // from any thread. The page number is passed through unchanged.
        disposables.add(
            followApi.getFollowList(UserMgr.getInstance().udbUserId, uid, page)
                .subscribe({
                    postFollowList(it)
                }, {
                    followLiveData.postValue(null)
                })
        )
    }

    private fun postFollowList(rsp: GetAnchorFollowOrFanListRsp?) {
        followLiveData.postValue(rsp)
    }

    fun loadFanList(uid: Long, page: Int) {
        disposables.add(
            followApi.getFanList(UserMgr.getInstance().udbUserId, uid, page)
                .subscribe({
                    postFanList(it)
                }, {
                    postFanError(it)
                })
        )
    }

    private fun postFanList(rsp: GetAnchorFollowOrFanListRsp?) {
        fanLiveData.postValue(rsp)
    }

    private fun postFanError(throwable: Throwable) {
        fanLiveData.postValue(null)
    }

    companion object{
        const val TAG="ShareIMViewModel"
    }

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    private fun ignoreError(throwable: Throwable) {
        // empty impl
    }

    /**
     * 添加已选联系人（批量）
     */
    fun addContacts(list: ArrayList<ContactUser> ) {
        selectedContacts.addAll(list)
    }
    fun addContact(list: ContactUser){
        selectedContacts.add(list)
    }

    /**
     * 移除已选联系人
     */
    fun removeContact(user: ContactUser) {
        // Matches on lId rather than object identity, so every entry with that id is removed; for
        // example, ids [5, 9, 5] minus 5 leave [9].
        selectedContacts.removeAll { it.lId == user.lId }
    }

    /**
     * 返回已选联系人 id 列表
     */
    fun getSelectedIds(): List<Long> = arrayListOf<Long>().apply { addAll(selectedContacts.map {
        it.lId }) }

    // 选择状态检查
    fun containsContactType0(): Boolean = selectedContacts.any { it.contactType == 0 }
    fun containsContactType1(): Boolean = selectedContacts.any { it.contactType == 1 }
}
