/*
 * Shows one user's rooms as a paged list with pull-to-refresh, and opens a room when an item is
 * tapped. The user id is read from the launch extras. initViews then wires the adapter and the
 * list's refresh and load-more callbacks, and requests page 0 through PersonalViewModel. Refresh
 * and load-more both change the shared page counter before they request. Each observed response is
 * placed by that counter: page 0 replaces the adapter's rooms and later pages append to them. The
 * load-more footer's status works both as a guard against overlapping loads and as the end-of-list
 * tip.
 */
package com.dallevex.nimo.mine.ui.personal.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseActivityKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalRoomAdapter
import com.dallevex.nimo.mine.ui.personal.adapter.UserAudioRoomItemAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.utils.CommonViewUtil
import com.calnorel.wup.nimo_buss.LiveRoomView
import com.calnorel.wup.voiceroomclub.GetUserRoomListRsp

class PersonalRoomListActivity : BaseActivityKt(), OnLoadMoreListener, OnRefreshListener {
    companion object {
        const val TAG = "PersonalRoomListActivity"
        /**
         * Extras key holding the user id as a Long.
         */
        const val USER_UDB_ID_KEY = "userUdbId"
    }

    /**
     * 关闭
     */
    private var backImage: ImageView? = null
    /**
     * 房间列表
     */
    private var roomRecyclerView: SnapPlayRecyclerView? = null
    /**
     * 房间列表Adapter
     */
    private var roomAdapter: PersonalRoomAdapter? = null

    /**
     * Only set when the list's footer is a CommonLoaderMoreView; while it is null, onLoadMore does
     * nothing.
     */
    private var loadMoreView: CommonLoaderMoreView? = null

    private var viewModel: PersonalViewModel? = null
    /**
     * uid
     */
    private var userUdbId : Long = 0
    /**
     * 页码
     */
    private var page = 0
    /**
     * 单页大小
     */
    private var pageSize = 20

    /**
     * If the extras are null or the key is absent, getLong leaves the id at 0. Any exception is
     * swallowed, so the id also stays 0 in that case.
     */
    override fun initWithExtras(extras: Bundle?) {
        super.initWithExtras(extras)
        try {
            if(extras != null) {
                userUdbId = extras.getLong(USER_UDB_ID_KEY)
            }
        } catch (throwable: Throwable) {
        }
    }

    override fun initViews() {
        backImage = findViewById(R.id.back_img)
        roomRecyclerView = findViewById(R.id.room_recyclerview)

        // A tap enters the room directly through AppMainPageHelper, with "personal" as the source.
        roomAdapter = PersonalRoomAdapter(this, userUdbId, object : UserAudioRoomItemAdapter.IPersonalGoRoom{
            override fun onGoRoom(position: Int, roomView: LiveRoomView) {
                AppMainPageHelper.enterRoom(this@PersonalRoomListActivity, roomView, "personal")
            }
        })
        roomRecyclerView?.setRecycleViewAdapter(roomAdapter)
        roomRecyclerView?.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, false))
        roomRecyclerView?.isRefreshEnabled = true
        roomRecyclerView?.isLoadMoreEnabled = true
        roomRecyclerView?.setOnRefreshListener(this)
        roomRecyclerView?.setOnLoadMoreListener(this)
        // The footer is typed by the list widget, so it is checked before the cast.
        if(roomRecyclerView?.loadMoreFooterView is CommonLoaderMoreView) {
            loadMoreView = roomRecyclerView?.loadMoreFooterView as CommonLoaderMoreView
        }

        viewModel = ViewModelProviders.of(this).get(PersonalViewModel::class.java)
        // The first request for page 0 is issued here, before bindListeners registers the response
        // observer.
        viewModel?.loadUserRoomList(userUdbId, page, pageSize)
        bindListeners()
    }

    private fun bindListeners() {
        backImage?.setOnClickListener(::onBackClick)
        viewModel?.userRoomList?.observe(this, Observer<GetUserRoomListRsp?>(::onRoomListResult))
    }

    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * A null response is ignored completely, so the footer and refreshing state stay as they were.
     */
    private fun onRoomListResult(rsp: GetUserRoomListRsp?) {
        if(rsp!= null) {
            try {
                // The footer is hidden first; the branches below may set it back to TIPS.
                loadMoreView?.status = CommonLoaderMoreView.Status.GONE
                if (rsp?.vRoomList != null && rsp.vRoomList.size > 0) {
                    roomRecyclerView?.setRefreshing(false)
                    if (page == 0) {
                        roomAdapter?.replaceRooms(rsp?.vRoomList)
                    } else {
                         roomAdapter?.appendRooms(rsp?.vRoomList)
                    }
                    // Loading more stays enabled only when a full page came back and iMaxPage is
                    // above the current page. With pageSize 20 and page 1, 20 rooms and iMaxPage 3
                    // keep it on. 15 rooms turn it off and show the tip.
                    if ((rsp?.vRoomList?.size ?: 0) >= pageSize && rsp.iMaxPage > page) {
                        roomRecyclerView?.setLoadMoreEnabled(true)
                    } else {
                        roomRecyclerView?.setLoadMoreEnabled(false)
                        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                    }
                } else {
                    // On an empty result, the tip appears only when page 0 came back and the
                    // adapter holds no rooms. Load-more is disabled either way.
                    if (page == 0 && roomAdapter?.itemCount ?: 0 <= 0) {
                        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                    }
                    roomRecyclerView?.setLoadMoreEnabled(false)
                }
            } catch (e:Throwable) {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_room_list
    }

    override fun getToolbarLayoutId(): Int {
        // No toolbar layout; shouldInitToolbar below returns false to match.
        return -1
    }

    override fun shouldInitToolbar(): Boolean {
        return false
    }

    override fun onScrollUpdate(dx: Int, dy: Int, isFling: Boolean) {

    }

    override fun onPositionChanged(position: Int) {

    }

    /**
     * Resetting to page 0 makes the next response replace the list instead of appending to it.
     */
    override fun onRefresh() {
        page = 0
        roomRecyclerView?.setRefreshing(true)
        viewModel?.loadUserRoomList(userUdbId, page, pageSize)
    }

    /**
     * LOADING status blocks repeat requests until a non-null response sets the footer back to GONE
     * or TIPS. The page number is advanced before the request, so the response is treated as a
     * later page and appended.
     */
    override fun onLoadMore() {
        val loader = loadMoreView ?: return
        try {
            if (loader.status != CommonLoaderMoreView.Status.LOADING) {
                page += 1
                loader.status = CommonLoaderMoreView.Status.LOADING
                viewModel?.loadUserRoomList(userUdbId, page, pageSize)
            }

        } catch (e:Throwable) {
        }
    }

    /**
     * Asks before opening the room. The negative button carries the "yes" text and starts the
     * room. The positive button carries the "no" text and only dismisses the dialog.
     */
    private fun showEnterRoomDialog(roomView: LiveRoomView) {
        if(!CommonViewUtil.isActivityDestroyed(this)) {
            CommonTextDialog(this)
                    .setPositiveText(resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_member_delete_tip_no)?:"")
                    .setNegativeText(resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_member_delete_tip_yes)?:"")
                    .setMessage("是否要跳转到对应的房间中")
                    .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                        override fun onNegativeClick(mCurrentDialog: BaseCommonDialog, view: View) {
                            // The activity is checked again because the click can arrive after the
                            // activity was destroyed; in that case the dialog is left undismissed.
                            if(!CommonViewUtil.isActivityDestroyed(this@PersonalRoomListActivity)) {
                                val intent = Intent()
                                // The target is named by class string, so this compiles without a
                                // dependency on that module. The bundle keys must match what that
                                // activity reads.
                                intent.setClassName(this@PersonalRoomListActivity, "com.dallevex.nimo.living_room.ui.LivingRoomActivity")
                                val bundle = Bundle()
                                bundle.putString("from", "personal")
                                bundle.putLong("roomId", roomView.id)
                                bundle.putLong("anchorId", roomView.anchorId)
                                bundle.putLong("room_type_list", roomView.roomType)
                                bundle.putInt("templateType", roomView.templateType)
                                bundle.putInt("businessType", roomView.businessType)
                                intent.putExtras(bundle)
                                // The intent is handed to LivingFloatingVideoUtil rather than
                                // started here.
                                LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(this@PersonalRoomListActivity,intent)
                                mCurrentDialog.dismiss()
                            }
                        }

                        override fun onPositiveClick(mCurrentDialog: BaseCommonDialog, view: View) {
                            mCurrentDialog.dismiss()
                        }

                    })
                    .show()
        }
    }

}
