/*
 * Shows one page of the contact picker, either the follow list or the fan list depending on the
 * type argument. createWithType stores the type, onCreate reads it, and initViews sets up the
 * list, observes the matching LiveData in the activity-scoped ShareIMViewModel and requests the
 * first page. Each response moves the stored cursor forward and decides whether scrolling can load
 * more. When a contact is ticked or unticked, the selection is written to the view model and this
 * list's type is posted to selectedTypeLiveData. Other lists that observe it then resync their
 * checkmarks, while the list that made the change skips the resync.
 */
package com.dallevex.nimo.living_room.ui.widget

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.dallevex.nimo.common.widget.CommonItemDecoration
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.ContactAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.ShareIMViewModel
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import kotlin.jvm.JvmStatic

/**
 * 联系人列表Fragment（支持Following和Fans两种类型）
 */
class ShareContactListFragment : BaseFragmentKt(), OnLoadMoreListener {

    companion object {
        const val ARG_TYPE = "type"

        const val TYPE_FOLLOW = 0
        const val TYPE_FAN = 1

        @JvmStatic
        val TAG = "ShareContactListFragment"

        @JvmStatic
        fun newInstance() = ShareContactListFragment()

        /**
         * Defaults to TYPE_FOLLOW. newInstance sets no arguments, so its fragment also shows the
         * follow list.
         */
        fun createWithType(type: Int = TYPE_FOLLOW): ShareContactListFragment {
            return ShareContactListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                }
            }
        }
    }

    @BindView(R.id.list)
    lateinit var snapPlayRecyclerView: SnapPlayRecyclerView

    var viewModel: ShareIMViewModel? = null
    private var adapter: ContactAdapter? = null
    /**
     * Starts at 0 for the first request and is replaced by the pos of each response, which the
     * next page request sends back.
     */
    private var cursor: Long = 0
    private var pageSize = 20
    private var listType = TYPE_FOLLOW
    private var loadMoreView: CommonLoaderMoreView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // If reading the argument throws, the exception is swallowed and listType stays
            // TYPE_FOLLOW.
            kotlin.runCatching {
                listType = it.getInt(ARG_TYPE, TYPE_FOLLOW)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.contacts_list_layout

    override fun initViews() {
        adapter = ContactAdapter(context, listType)
        snapPlayRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ShareContactListFragment.context, RecyclerView.VERTICAL, false)
            adapter = this@ShareContactListFragment.adapter
            addItemDecoration(CommonItemDecoration(0, 0, 8f.dpToPx(), 8f.dpToPx()))

            // 加载更多
            val footerView = loadMoreFooterView
            // The footer is kept only if it is a CommonLoaderMoreView; otherwise loadMoreView
            // stays null and onLoadMore never requests a page.
            if (footerView is CommonLoaderMoreView) {
                loadMoreView = footerView
            }
            setOnLoadMoreListener(this@ShareContactListFragment)
        }

        activity?.let {
            viewModel = ViewModelProviders.of(it).get(ShareIMViewModel::class.java)
        }

        // Only the LiveData matching listType is observed, so a follow response never reaches the
        // fan list, and the reverse.
        viewModel?.let {
            if (listType == TYPE_FOLLOW) {
                it.followLiveData.observe(this, Observer { rsp ->
                    onFollowListLoaded(rsp)
                })
            } else {
                it.fanLiveData.observe(this, Observer { rsp ->
                    onFanListLoaded(rsp)
                })
            }

            // Both the select and deselect callbacks post listType here after changing the view
            // model, so every observing list learns which list made the change.
            it.selectedTypeLiveData.observe(this, Observer { type ->
                refreshList(it, type)
            })

            // 设置选中回调
            adapter?.selectCallback = { user ->
                it.addContact(user)
                it.selectedTypeLiveData.value = listType
            }

            adapter?.deselectCallback = { user ->
                it.removeContact(user)
                it.selectedTypeLiveData.value = listType
            }
        }

        // 加载数据
        requestPage()

    }

    private fun onFollowListLoaded(rsp: GetAnchorFollowOrFanListRsp?) {
        handleListResult(rsp)
    }

    private fun onFanListLoaded(rsp: GetAnchorFollowOrFanListRsp?) {
        handleListResult(rsp)
    }

    /**
     * For example, a tick on the fan list (type 1) posts 1: the follow list (0) reloads the
     * selected users, while the fan list skips, since its adapter already made the change.
     */
    private fun refreshList(vm: ShareIMViewModel, type: Int?) {
        // 当其他列表选中变化时，刷新当前列表以更新选中状态
        if (type == null || type != listType) {
            adapter?.setSelectedUsers(vm.selectedContacts)
        }
    }

    private fun handleListResult(rsp: GetAnchorFollowOrFanListRsp?) {
        // The footer is hidden first, so a null response or a null followInfos leaves it hidden
        // and does not change the load-more setting.
        loadMoreView?.status = CommonLoaderMoreView.Status.GONE
        if (rsp?.followInfos != null) {
            cursor = rsp.pos
            adapter?.appendFollowList(rsp.pos, rsp.followInfos!!)

            // More pages are allowed only when the server position is not -1 and the page came
            // back full. With a page size of 20, 20 items at pos 40 keep load-more on, while 12
            // items turn it off and show the tips footer.
            if (rsp.pos.toInt() != -1 && rsp.followInfos!!.size >= pageSize) {
                snapPlayRecyclerView.setLoadMoreEnabled(true)
                loadMoreView?.status = CommonLoaderMoreView.Status.GONE
            } else {
                snapPlayRecyclerView.setLoadMoreEnabled(false)
                loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
            }
        }
    }

    /**
     * Sends the current cursor, which is 0 on the first call from initViews and the last
     * response's pos afterwards.
     */
    fun requestPage() {
        if (listType == TYPE_FOLLOW) {
            viewModel?.loadFollowList(cursor, pageSize)
        } else {
            viewModel?.loadFanList(cursor, pageSize)
        }
    }

    override fun onLoadMore() {
        loadMoreView?.let {
            kotlin.runCatching {
                // A request is skipped while the footer is already LOADING, so repeated scroll
                // events do not fetch the same cursor twice. handleListResult sets the status back
                // to GONE or TIPS.
                if (CommonLoaderMoreView.Status.LOADING != it.status) {
                    it.status = CommonLoaderMoreView.Status.LOADING
                    requestPage()
                }
            }
        }
    }

    override fun onScrollUpdate(firstVisibleItem: Int, visibleItemCount: Int, scrolling: Boolean) {
    }

    override fun onPositionChanged(position: Int) {
    }

    /**
     * Re-applies the shared selection to this list on every call; unlike refreshList, it does not
     * check which list made the change.
     */
    fun reloadData() {
        // 刷新当前列表的选中状态
        val selectedUserIds = viewModel?.selectedContacts
        adapter?.setSelectedUsers(selectedUserIds)
    }
}
