/*
 * Lists the audience of the current voice room so a user can be picked for an invite, with pull to
 * refresh and load more. PagingManager calls loadPage, which asks the activity-scoped
 * VoiceManagerViewModel for one page. The response comes back through audienceListLiveData, where
 * the observer strips the logged-in user from the server list, replaces the items on the first
 * page or appends them otherwise, and on the first page puts the logged-in user back at the top.
 * It also pushes the item count to a parent InviteUserDialog and tells the paging manager whether
 * more pages remain. A tap on a row passes that row's lUserId to userClickListener.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.dallevex.nimo.common.utils.checkLoggedInWithUser
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.InviteUserAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.UserLevelViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.VoiceManagerViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.InviteUserDialog
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr
import com.calnorel.wup.nimobase.GetRoomAudienceListRsp
import com.calnorel.wup.nimobase.RoomListUserInfo
import com.calnorel.wup.userlevelservant.UserLevelPageInfo

class InviteUserFragment : BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    @BindView(R.id.ll_error_layout)
    lateinit var mErrorLayout: View

    private lateinit var mPagingManager: PagingManager

    /**
     * Both view models come from the activity, so this fragment shares their state with anything
     * else using the same activity.
     */
    private var voiceManagerViewModel: VoiceManagerViewModel? = null
    private var userLevelViewModel: UserLevelViewModel? = null
    private lateinit var mAdapter: InviteUserAdapter

    var userClickListener: ((Long) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.voice_room_audience_list_fragment
    }

    override fun initViews() {
        activity?.let {
            voiceManagerViewModel = ViewModelProviders.of(it).get(VoiceManagerViewModel::class.java)
            userLevelViewModel = ViewModelProviders.of(it).get(UserLevelViewModel::class.java)
            voiceManagerViewModel!!.audienceListLiveData.observe(this, Observer { updateRsp ->
                updateRsp?.apply {
                    // The user is removed before the list is used, so on the first page the copy
                    // built below is the only entry for them and sits at index 0.
                    removeCurrentUserFromList(this)
                    mErrorLayout.visibility = View.GONE
                    val currentPage = mPagingManager.currentPage
                    // A page below 1 counts as a fresh load that replaces all items; any other
                    // page adds to them.
                    if (currentPage < 1) {
                        mAdapter.setItems(vUserList)
                        // 第一页时把当前登录用户插到列表最前面
                        if (UserMgr.getInstance().isLoggedIn) {
                            val userInfo = UserMgr.getInstance().getUserInfo()
                            val userRoyalInfo = RoomListUserInfo().apply {
                                iSex = userInfo.sex
                                sNickName = userInfo.nickName
                                iRoyalLevel = UserRoyalMgr.getInstance().royalLevel
                                sAvatarUrl = userInfo.avatarUrl
                                sDynamicAvatarBoxUrl = userInfo.dynamicAvatarBoxUrl
                                lUserId = userInfo.udbUserId
                                iUserLevel = userInfo.userLevel
                            }
                            // The inserted row is built from local user data, not from the server
                            // response.
                            mAdapter.items.add(0, userRoyalInfo)
                        }
                    } else {
                        mAdapter.addItems(vUserList)
                    }
                    ((parentFragment as? InviteUserDialog)?.setInviteCount(mAdapter.items.size))
                    // An empty list ends paging; otherwise paging stops once iCurPage reaches
                    // iMaxPage, so iMaxPage 3 with iCurPage 2 passes false and with iCurPage 3
                    // passes true.
                    if (mAdapter.items.size == 0) {
                        mPagingManager.pageLoadResult.onLoadComplete(true)
                        showEmptyViewIfNeeded()
                    } else {
                        mPagingManager.pageLoadResult.onLoadComplete(iMaxPage <= iCurPage)
                    }
                }
                // A null response only shows the empty view, and only when the adapter holds no
                // items.
                if (updateRsp == null) {
                    showEmptyViewIfNeeded()
                }
            })
        }

        // The block fetches the user's level and, when it arrives, writes iLevel into the user
        // info and saves it, so the row inserted at the top shows the fresh level.
        checkLoggedInWithUser { userInfo ->
            userLevelViewModel?.fetchCurrentUserLevel(userInfo.udbUserId)
            userLevelViewModel?.currentLevelInfo?.observe(this, Observer<UserLevelPageInfo?> { levelInfo ->
                levelInfo?.let { info ->
                    userInfo.userLevel = info.iLevel
                    UserMgr.getInstance().saveUserInfo(userInfo)
                }
            })
        }

        // mAdapter and mPagingManager are assigned only here, while the observer above already
        // reads both.
        with(mRecyclerView) {
            mAdapter = InviteUserAdapter()
            layoutManager = LinearLayoutManager(context)
            setRecycleViewAdapter(mAdapter)
            // With no item animator, replacing or appending rows happens without change
            // animations.
            itemAnimator = null
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
            mPagingManager = PagingManager(this)
            mPagingManager.setOnPageLoadingListener(this@InviteUserFragment)
            mPagingManager.setStartPage(1)
            mAdapter.setOnItemClickListener { view, position ->
                userClickListener?.let {
                    // The item at the tapped position is cast to RoomListUserInfo, the type used
                    // both for server rows and for the inserted current-user row.
                    it.invoke((mAdapter.items[position] as RoomListUserInfo).lUserId)
                }
            }
        }
        mRecyclerView.setRefreshing(true)
    }

    /**
     * Only the first entry with the current user's id is removed, and the return right after the
     * removal keeps forEach from going on over the list it has just changed.
     */
    private fun removeCurrentUserFromList(rsp: GetRoomAudienceListRsp) {
        rsp.vUserList.forEach { item ->
            if (item.lUserId == UserMgr.getInstance().udbUserId) {
                rsp.vUserList.remove(item)
                return
            }
        }
    }

    /**
     * This only shows the error layout; hiding it happens in the observer whenever a response
     * arrives.
     */
    private fun showEmptyViewIfNeeded() {
        if (mAdapter.items.size == 0) {
            mErrorLayout.visibility = View.VISIBLE
        }
    }

    override fun loadPage(page: Int, pageSize: Int) {
        // The request uses the room id from LivingRoomManager and the page number, while pageSize
        // is not passed on.
        voiceManagerViewModel?.reqAudienceList(LivingRoomManager.getInstance().roomId, page)
    }

}
