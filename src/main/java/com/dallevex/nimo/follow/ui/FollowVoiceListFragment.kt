/*
 * Shows a paged list of voice-room cards in one of two modes picked by the "type" argument: 1
 * lists joined rooms and any other value lists favorited rooms. initViews wires the adapter and
 * PagingManager, then observes one LiveData on a view model scoped to the host activity.
 * PagingManager calls loadPage, which asks the view model for data, and the observer appends the
 * cards and reports failure or completion back to PagingManager. Clicking a card opens its first
 * live room.
 */
package com.dallevex.nimo.follow.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.BindView
import com.dallevex.nimo.app_main.reporter.HomeVoiceRoomReporter
import com.dallevex.nimo.common.utils.AppMainPageHelper
import com.dallevex.nimo.common.widget.paging.PagingManager
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.follow.R
import com.dallevex.nimo.follow.ui.adapter.FollowVoiceAdapter
import com.dallevex.nimo.follow.ui.viewmodel.FollowVoiceViewModel
import com.dallevex.nimo.login.manager.UserMgr
import com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp
import kotlin.properties.Delegates

class FollowVoiceListFragment : BaseFragmentKt(), PagingManager.OnPageLoadingListener {

    companion object {
        /**
         * The value is stored under "type", the key onCreate reads back.
         */
        fun newInstance(type: Int): FollowVoiceListFragment {
            return FollowVoiceListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: SnapPlayRecyclerView

    @BindView(R.id.voice_empty)
    lateinit var mVideoEmpty: TextView

    private lateinit var adapter: FollowVoiceAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var pagingManager: PagingManager
    private var viewModel: FollowVoiceViewModel? = null

    // 1 lists the joined voice rooms, anything else the favorited ones
    private var type: Int by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the fragment falls back to 1, the joined mode. Delegates.notNull
        // throws on any read before this assignment.
        type = arguments?.getInt("type") ?: 1
    }

    override fun initViews() {
        adapter = FollowVoiceAdapter()
        layoutManager = LinearLayoutManager(activity)
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.setRecycleViewAdapter(adapter)

        pagingManager = PagingManager(mRecyclerView)
        // Pages count from 0, which loadPage relies on to spot the first favorites page.
        pagingManager.setStartPage(0)
        pagingManager.setOnPageLoadingListener(this)

        // Only the first live room of a card is used, and a card with none ignores the click.
        adapter.setOnItemClickListener { _, card, _ ->
            card?.liveRoomView?.firstOrNull()?.let { liveRoomView ->
                AppMainPageHelper.enterRoom(requireActivity(), liveRoomView, "follow_lists")
                HomeVoiceRoomReporter.reportEnterClick("follow_tab")
            }
        }

        // The instance is scoped to the activity, so other fragments of the same activity get the
        // same view model.
        viewModel = ViewModelProviders.of(requireActivity()).get(FollowVoiceViewModel::class.java)
        if (type == 1) {
            observeJoinedRooms()
        } else {
            observeFavRooms()
        }
    }

    private fun observeJoinedRooms() {
        viewModel?.getJoinedListData()?.observe(this, Observer<MyVoiceRoomRsp> { rsp ->
            if (pagingManager.currentPage < 0) {
                // A current page below zero means the response is a first page, so cards shown
                // earlier are dropped.
                adapter.clearData()
            }
            val cardList = rsp?.joinList?.cardList
            if (cardList.isNullOrEmpty()) {
                // A null or empty list reports a failed load. The empty label appears only on a
                // first page, so an empty later page leaves the loaded cards in place.
                pagingManager.pageLoadResult.onLoadFailed()
                if (pagingManager.currentPage < 0) {
                    mVideoEmpty.visibility = View.VISIBLE
                }
            } else {
                adapter.addData(cardList)
                if (adapter.itemCount == 0) {
                    pagingManager.pageLoadResult.onLoadFailed()
                    mVideoEmpty.visibility = View.VISIBLE
                } else {
                    // This reports the end of the list once the loaded count reaches totalCount.
                    // For example, 20 of 25 means more pages, and 30 of 25 means done. A missing
                    // totalCount counts as 0, so any non-empty page ends paging.
                    pagingManager.pageLoadResult.onLoadComplete(adapter.itemCount >= (rsp?.totalCount ?: 0))
                    mVideoEmpty.visibility = View.GONE
                }
            }
        })
    }

    private fun observeFavRooms() {
        // This matches observeJoinedRooms but reads favList from the response.
        viewModel?.getFavoriteListData()?.observe(this, Observer<MyVoiceRoomRsp> { rsp ->
            if (pagingManager.currentPage < 0) {
                adapter.clearData()
            }
            val cardList = rsp?.favList?.cardList
            if (cardList.isNullOrEmpty()) {
                pagingManager.pageLoadResult.onLoadFailed()
                if (pagingManager.currentPage < 0) {
                    mVideoEmpty.visibility = View.VISIBLE
                }
            } else {
                adapter.addData(cardList)
                if (adapter.itemCount == 0) {
                    pagingManager.pageLoadResult.onLoadFailed()
                    mVideoEmpty.visibility = View.VISIBLE
                } else {
                    pagingManager.pageLoadResult.onLoadComplete(adapter.itemCount >= (rsp?.totalCount ?: 0))
                    mVideoEmpty.visibility = View.GONE
                }
            }
        })
    }

    override fun loadPage(page: Int, pageSize: Int) {
        if (type == 1) {
            viewModel?.loadJoinedList(page, pageSize)
        } else {
            // Favorites page by the pos cursor of the last response, not by page number. The first
            // page, or a missing earlier response, starts from 0.
            var pos: Long = 0
            if (page != 0) {
                pos = viewModel?.getFavoriteListData()?.getValue()?.pos ?: 0
            }
            viewModel?.loadFavoriteList(pos, pageSize)
        }
    }

    override fun loadData() {
        if (UserMgr.getInstance().isLoggedIn) {
            // The refresh indicator is started only for logged-in users.
            mRecyclerView.setRefreshing(true)
        }
        HomeVoiceRoomReporter.reportTabShow(if (type == 1) "joined" else "favorited")
    }

    override fun onVisible() {
        // Tab exposure is reported each time the fragment becomes visible, as well as on the lazy
        // first load.
        HomeVoiceRoomReporter.reportTabShow(if (type == 1) "joined" else "favorited")
    }

    override fun isLazyLoadEnabled() = true
    override fun getLayoutId() = R.layout.fragment_follow_voice_list
}
