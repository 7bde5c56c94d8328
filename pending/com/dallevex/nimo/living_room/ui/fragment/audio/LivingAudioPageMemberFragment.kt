/*
 * Shows a paged, pull-to-refresh list of an audio room's members and lets the room's anchor open a
 * member menu to remove people. initViews reads the room and anchor ids from the arguments, builds
 * the view model and adapter, and registers the observers before it calls onRefresh, so the first
 * page is requested only once the observers exist. onRefresh and onLoadMore ask the view model for
 * the page at pageIndex, and the answer arrives through roomMemberLiveData in onMemberListLoaded.
 * Removals go out through the view model and come back through removeMemberLiveData to
 * onMemberRemoved, which drops the row and lowers the cached count.
 */
package com.dallevex.nimo.living_room.ui.fragment.audio

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.LivingAudioPageMemberAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingAudioRoomPageViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioMemberInfoDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.LivingAudioRoomPageDialog
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.RemoveRoomMemberPositionRsp
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.CommonViewUtil
import com.calnorel.wup.voiceroomclub.GetRoomMemberListRsp
import com.calnorel.wup.voiceroomclub.MemberInfo

/**
 * The fragment is its own refresh and load-more listener, so the list widget calls onRefresh and
 * onLoadMore, and initViews also calls onRefresh directly.
 */
class LivingAudioPageMemberFragment : BaseFragmentKt(), OnLoadMoreListener, OnRefreshListener {

    /**
     * Zero-based page requested last. onRefresh resets it to 0 and onLoadMore advances it. In
     * onMemberListLoaded, 0 means replace the rows rather than append them.
     */
    private var pageIndex = 0
    private var roomId = 0L
    private var anchorUdbUserId = 0L
    /**
     * Kept from the last list response so onMemberRemoved can redraw the count label without a new
     * request.
     */
    private var maxMemberCount = 0L
    /**
     * Lowered by one on each removal, never below 0, and replaced by the next list response.
     */
    private var memberCount = 0L

    private var recyclerView: SnapPlayRecyclerView? = null
    private var adapter: LivingAudioPageMemberAdapter? = null
    private var memberCountText: TextView? = null
    private var loadMoreView: CommonLoaderMoreView? = null

    private var infoClickListener: LivingAudioMemberInfoDialog.IInfoClickListener? = null
    private var clickListener: LivingAudioPageMemberAdapter.IClickListener? = null

    private var viewModel: LivingAudioRoomPageViewModel? = null
    /**
     * The last member menu shown. The removal confirmation closes it after asking the view model
     * to remove the member.
     */
    private var infoDialog: LivingAudioMemberInfoDialog? = null

    /**
     * Also the full-page threshold: a response with fewer rows than this ends paging.
     */
    private var pageSize = 20

    companion object {
        private const val ROOM_ID_KEY: String = "room_id"
        private const val ANCHOR_UDB_USER_ID_KEY: String = "anchor_udb_user_id"

        const val TAG: String = "LivingAudioPageMemberFragment"

        fun newInstance(roomId: Long, anchorUdbUserId: Long): LivingAudioPageMemberFragment {
            val bundle = Bundle()
            val fragment = LivingAudioPageMemberFragment()
            bundle.putLong(ROOM_ID_KEY, roomId)
            bundle.putLong(ANCHOR_UDB_USER_ID_KEY, anchorUdbUserId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.living_audio_page_member_layout
    }

    override fun initViews() {
        recyclerView = view?.findViewById(R.id.audio_page_member_recycler)
        memberCountText = view?.findViewById(R.id.member_count_text)

        // If reading the arguments fails, the error is swallowed and both ids stay 0L.
        // Bundle.getLong also returns 0L for a missing key.
        arguments?.let {
            runCatching {
                roomId = it.getLong(ROOM_ID_KEY)
                anchorUdbUserId = it.getLong(ANCHOR_UDB_USER_ID_KEY)
            }
        }

        // Without a context, viewModel and adapter stay null, and every later safe call on them
        // does nothing, including the first load in onRefresh.
        context?.let {
            runCatching {
                viewModel = ViewModelProviders.of(this).get(LivingAudioRoomPageViewModel::class.java)

                adapter = LivingAudioPageMemberAdapter(it, roomId, anchorUdbUserId)
                recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                recyclerView?.setRecycleViewAdapter(adapter)
                recyclerView?.itemAnimator = null
                recyclerView?.setRefreshEnabled(true)
                recyclerView?.setLoadMoreEnabled(true)
                recyclerView?.setOnRefreshListener(this@LivingAudioPageMemberFragment)
                recyclerView?.setOnLoadMoreListener(this@LivingAudioPageMemberFragment)
                // The footer is kept only when it is a CommonLoaderMoreView. Otherwise
                // loadMoreView stays null and onLoadMore never requests another page.
                if (recyclerView?.loadMoreFooterView is CommonLoaderMoreView) {
                    loadMoreView = recyclerView?.loadMoreFooterView as CommonLoaderMoreView
                }
            }
        }

        // The listeners and observers must be set before onRefresh, or the first response could
        // arrive with nothing observing it and no click listener on the adapter.
        setListeners()
        onRefresh()
    }

    private fun setListeners() {
        infoClickListener = object : LivingAudioMemberInfoDialog.IInfoClickListener {
            override fun onItemClick(action: Int, udbUserId: Long, position: Int) {
                when (action) {
                    // Action 2 asks for confirmation before removing the member, and only while
                    // the fragment is attached and its activity is alive.
                    2 -> {
                        if (!CommonViewUtil.isActivityDestroyed(activity)
                                && isAdded) {
                            CommonTextDialog(activity)
                                    .setPositiveText(context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_member_delete_tip_no) ?: "")
                                    .setNegativeText(context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_member_delete_tip_yes) ?: "")
                                    .setMessage(context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_member_delete_tip1) ?: "")
                                    .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                        // The negative button, labelled with the ..._tip_yes
                                        // string, performs the removal. Inside the let, dialog is
                                        // the member menu, not this confirmation. The confirmation
                                        // is closed afterwards even if no menu exists.
                                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                            infoDialog?.let { dialog ->
                                                runCatching {
                                                    viewModel?.removeRoomMember(anchorUdbUserId,
                                                            udbUserId, position)
                                                    // The member menu may already be detached by the
                                                    // time the user confirms, so it is dismissed only
                                                    // when it is still added and its activity is alive.
                                                    if (dialog.isAdded && !CommonViewUtil.isActivityDestroyed(dialog.activity)) {
                                                        dialog.dismiss()
                                                    }
                                                }
                                            }
                                            dialog.dismiss()
                                        }

                                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                           dialog.dismiss()
                                        }
                                    }).show()
                        }
                    }

                    // Action 1 opens the tapped member's personal page. Any other action is
                    // ignored.
                    1 -> {
                        PersonalUtil.openPersonal(context, udbUserId, PersonalUtil.FromEnum.FROM_VOICE_SEAT_ME.ordinal)
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }

        clickListener = object : LivingAudioPageMemberAdapter.IClickListener {
            override fun onMemberClick(id: Long, udbUserId: Long, position: Int, info: MemberInfo) {
                // Only a logged-in anchor tapping someone other than themself gets the member
                // menu. Every other viewer, and the anchor tapping their own row, goes straight to
                // the profile.
                if (checkViewerIsAnchor() && udbUserId != anchorUdbUserId) {
                    infoDialog = LivingAudioMemberInfoDialog.newInstance(udbUserId, position)
                    infoDialog?.show(infoClickListener,
                            fragmentManager, "PersonalMoreDialog")
                } else {
                    PersonalUtil.openPersonal(context, udbUserId, PersonalUtil.FromEnum.FROM_VOICE_SEAT_ME.ordinal)
                }
            }
        }

        adapter?.setClickListener(clickListener)

        // The observers are bound to this fragment's lifecycle, so responses reach the callbacks
        // only while it is active.
        viewModel?.roomMemberLiveData?.observe(this, Observer<GetRoomMemberListRsp> {
            onMemberListLoaded(it)
        })

        viewModel?.removeMemberLiveData?.observe(this, Observer<RemoveRoomMemberPositionRsp> {
            onMemberRemoved(it)
        })
    }

    private fun onMemberListLoaded(data: GetRoomMemberListRsp?) {
        // A null response stops the spinner, hides the footer and turns off further loading. The
        // let below is then skipped.
        if (data == null) {
            recyclerView?.setRefreshing(false)
            loadMoreView?.status = CommonLoaderMoreView.Status.GONE
            recyclerView?.setLoadMoreEnabled(false)
        }

        data?.let {
            runCatching {
                loadMoreView?.status = CommonLoaderMoreView.Status.GONE
                if (it.vMemberList != null && it.vMemberList.size > 0) {
                    recyclerView?.setRefreshing(false)

                    // Page 0 replaces the list, so a pull-to-refresh discards earlier pages. Later
                    // pages append.
                    if (pageIndex == 0) {
                        adapter?.setData(it.vMemberList)
                    } else {
                        adapter?.appendData(it.vMemberList)
                    }


                    // Example with pageSize 20: page 0 returns 20 rows with iMaxPage 3, so
                    // load-more stays on. If it returns 12 rows instead, load-more is turned off
                    // and the end tip is shown.
                    if (it.vMemberList.size >= pageSize && it.iMaxPage > pageIndex) {
                        recyclerView?.setLoadMoreEnabled(true)
                    } else {
                        recyclerView?.setLoadMoreEnabled(false)
                        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                    }
                } else {
                    // An empty page shows the tip only when it is the first page and the adapter
                    // holds no rows. A missing adapter counts as empty. An empty later page just
                    // ends paging.
                    if (pageIndex == 0 && adapter?.itemCount ?: 0 <= 0) {
                        loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                    }
                    recyclerView?.setLoadMoreEnabled(false)
                    recyclerView?.setRefreshing(false)
                }

                // The counts come from every non-null response, empty or not, so they replace any
                // local changes made by onMemberRemoved.
                memberCount = it.iMemberCount.toLong()
                maxMemberCount = it.iMaxMemberCount.toLong()

                // If resources are unavailable, the label falls back to "Member" and the highlight
                // colour falls back to 0.
                memberCountText?.text = SpannableStringBuilder((context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_member) ?: "Member") + ": ")
                        .append(LivingAudioRoomPageDialog.formatMemberCount(it.iMemberCount, it.iMaxMemberCount,
                                context?.resources?.getColor(com.dallevex.nimo.R.color.color_622df7) ?: 0))
            }
        }
    }

    private fun onMemberRemoved(data: RemoveRoomMemberPositionRsp?) {
        data?.let {
            runCatching {
                // The row is located using the position and user id echoed in the response, not
                // the values the user tapped.
                adapter?.removeMember(it.position, it.memberUdbUserId)

                // The count is clamped at zero, so extra removal responses cannot make it
                // negative.
                if (memberCount > 0) {
                    memberCount -= 1
                } else {
                    memberCount = 0L
                }

                memberCountText?.text = SpannableStringBuilder((context?.resources?.getString(com.dallevex.nimo.R.string.voiceroom_room_info_member) ?: "Member") + ": ")
                        .append(LivingAudioRoomPageDialog.formatMemberCount(if (memberCount > 0)
                            memberCount else 0L, maxMemberCount, context?.resources?.getColor(com.dallevex.nimo.R.color.color_622df7) ?: 0))
            }
        }
    }

    /**
     * A guest viewer is never treated as the anchor, even if anchorUdbUserId is 0L.
     */
    private fun checkViewerIsAnchor(): Boolean {
        if (UserMgr.getInstance().isLoggedIn) {
            return UserMgr.getInstance().udbUserId == anchorUdbUserId
        }

        return false
    }

    /**
     * Restarts from page 0 and shows the spinner. onMemberListLoaded clears the spinner in every
     * outcome.
     */
    override fun onRefresh() {
        pageIndex = 0
        recyclerView?.setRefreshing(true)

        viewModel?.loadRoomMembers(pageIndex, pageSize, anchorUdbUserId)
    }

    override fun onLoadMore() {
        loadMoreView?.let {
            runCatching {
                // While the footer shows LOADING, repeated load-more callbacks are ignored, so one
                // page is never requested twice at once.
                if (it.status != CommonLoaderMoreView.Status.LOADING) {
                    pageIndex += 1
                    it.status = CommonLoaderMoreView.Status.LOADING

                    viewModel?.loadRoomMembers(pageIndex, pageSize, anchorUdbUserId)
                }
            }
        }
    }

    /**
     * Scroll and position callbacks are ignored; the list reacts only to refresh and load-more.
     */
    override fun onScrollUpdate(firstVisible: Int, lastVisible: Int, isDown: Boolean) {
        //do nothing
    }

    override fun onPositionChanged(position: Int) {
        //do nothing
    }
}
