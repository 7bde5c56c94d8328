/*
 * Shows one user's follower or following list, picked by the type argument, as a paged list whose
 * rows can be selected for an @ mention. Arguments are read in onCreate, and the views, adapter
 * and LiveData observer are then set up in initViews, which requests the first page. Each response
 * goes through handleListResult, which appends rows, chooses the empty text and decides whether
 * load-more stays enabled. The pos value from each response is sent back with the next request.
 * Row clicks and loaded pages are forwarded to the listeners given through setListeners.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalAtFollowAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalFollowViewModel
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.repository.mine.bean.PersonalAtBean
import com.dallevex.nimo.repository.mine.bean.PersonalAtFollowBean
import com.dallevex.nimo.repository.mine.bean.PersonalAtRankBean
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp

/**
 * description : 展示@关注列表列表页
 */
class PersonalPostAtFollowFragment : BaseFragmentKt(), OnLoadMoreListener {

    /**
     * Built in initViews with the type and ownerId read in onCreate, so it is null until the view
     * exists.
     */
    private var adapter: PersonalAtFollowAdapter? = null
    private var viewModel: PersonalFollowViewModel? = null
    /**
     * Stays null until setListeners is called; row clicks arriving before then are dropped by the
     * safe calls.
     */
    private var clickListener: PersonalAtDialog.IOnClickListener? = null
    private var dataListener: PersonalAtDialog.IDataListener? = null
    // 关注或者粉丝列表
    private var type: Int = 0
    /**
     * Paging cursor: reset to 0 for the first request, then replaced by the pos of each response
     * and sent with the next request.
     */
    private var pos: Long = 0
    /**
     * Copy of the last response's pos, passed to the view model next to pos.
     */
    private var nextPos: Long = 0
    private var recyclerView: SnapPlayRecyclerView? = null
    private var loadMoreView: CommonLoaderMoreView? = null
    private var statusLayout: FrameLayout? = null
    private var emptyLayout: LinearLayout? = null
    private var emptyText: TextView? = null
    private var noSeeLayout: LinearLayout? = null
    /**
     * Stays 0 when no owner argument is given; isOwnPage and the adapter treat null as 0.
     */
    private var ownerId: Long? = 0
    /**
     * Page size sent with every request.
     */
    private var pageSize: Int = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing or unreadable arguments leave ownerId at 0 and type at TYPE_FOLLOWER.
        arguments?.runCatching {
            ownerId = getLong(ARG_OWNER_UDB_USER_ID, 0L)
            type = getInt(ARG_TYPE, 0)
        }
        // Scoped to this fragment, so the follower or following data survives a configuration
        // change.
        viewModel = ViewModelProviders.of(this).get(PersonalFollowViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_post_at_fragment
    }

    override fun initViews() {
        statusLayout = view?.findViewById(R.id.status_layout)
        emptyLayout = view?.findViewById(R.id.empty_layout)
        emptyText = view?.findViewById(R.id.empty_text)
        noSeeLayout = view?.findViewById(R.id.no_see_layout)

        recyclerView = view?.findViewById(R.id.follow_recycler_view)
        (recyclerView?.loadMoreFooterView as? CommonLoaderMoreView)?.let {
            loadMoreView = it
        }
        // The anonymous listener forwards row events to clickListener, which is read when the
        // event fires, so setListeners may be called after initViews.
        adapter = PersonalAtFollowAdapter(type, ownerId ?: 0, object : PersonalAtDialog.IOnClickListener {
            override fun onFollowItemClick(isSelected: Boolean, listBean: PersonalAtFollowBean?, pos: Int, followCallback: ((Boolean) -> Unit)?) {
                clickListener?.onFollowItemClick(isSelected, listBean, pos, followCallback)
            }

            override fun onRankItemClick(isSelected: Boolean, rankBean: PersonalAtRankBean?, followCallback: ((Boolean) -> Unit)?) {
                clickListener?.onRankItemClick(isSelected, rankBean, followCallback)
            }

            override fun onSelectionConfirmed(selectedList: java.util.ArrayList<PersonalAtBean>?) {
                clickListener?.onSelectionConfirmed(selectedList)
            }

            override fun onSelectionCountChanged(listSize: Int) {
                LogUtil.debug("PersonalPostAtFollowFragment","PersonalPostAtFollowFragment : updateAdatper ")
                // Refreshes the row at the index equal to the reported count, only when that index
                // exists; with 3 rows, a count of 3 is skipped.
                if (listSize in 0 until (adapter?.itemCount ?: 0)) {
                    adapter?.notifyItemChanged(listSize)
                }
            }

        })
        recyclerView?.run {
            // Without an item animator, notifyItemChanged redraws a row without a change
            // animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@PersonalPostAtFollowFragment.context)
            addItemDecoration((NormalItemDecoration(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_splitline))))
            setRecycleViewAdapter(this@PersonalPostAtFollowFragment.adapter)
            setOnLoadMoreListener(this@PersonalPostAtFollowFragment)
        }

        // Only the LiveData matching type is observed, and the fragment's view is the lifecycle
        // owner, so the observer lasts as long as this fragment's view.
        activity?.runCatching {
            when (type) {
                TYPE_FOLLOWER -> viewModel?.followersData?.observe(this@PersonalPostAtFollowFragment.viewLifecycleOwner) {
                    handleListResult(it)
                }
                TYPE_FOLLOWING -> viewModel?.followingData?.observe(this@PersonalPostAtFollowFragment.viewLifecycleOwner) {
                    handleListResult(it)
                }
                else -> {}
            }
        }

        // Runs after the observer is registered, so the first response reaches handleListResult.
        requestData(true)
    }


    fun setListeners(clickListener: PersonalAtDialog.IOnClickListener?, dataListener: PersonalAtDialog.IDataListener?) {
        this.clickListener = clickListener
        this.dataListener = dataListener
    }

    /**
     * 更新指定用户的选择状态
     */
    fun updateSelectedState(udbUserId: Long, selected: Boolean) {
        // Every item whose udbUserId matches has its isSelected flag set, and the whole list is
        // redrawn for each match.
        adapter?.getBeans()?.let { pos->
            pos.forEach { item ->
                item?.run {
                    if (data?.udbUserId == udbUserId) {
                        isSelected = selected
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun isOwnPage(): Boolean {
        // Needs a logged-in user whose udbUserId equals the owner, with a null owner counted as 0.
        return (UserMgr.getInstance().isLoggedIn && (ownerId
                ?: 0L) == UserMgr.getInstance().udbUserId)
    }

    /**
     * 处理列表数据返回结果
     */
    private fun handleListResult(data: GetAnchorFollowOrFanListRsp?) {
        // Resets the footer first, which also ends the LOADING state that onLoadMore uses to block
        // repeated requests.
        loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
        if (null != data) {
            runCatching {
                pos = data.pos
                // Runs before addBeans, so the row count it checks is the count before this page;
                // once earlier pages have rows, the empty view is left alone.
                showEmptyTips(type, (data.followInfos?.size ?: 0) <= 0)
                val list = arrayListOf<PersonalAtFollowBean>()
                data.followInfos?.forEach {
                    list.add(PersonalAtFollowBean(it, false))
                }
                adapter?.addBeans(list)
                nextPos = data.pos
                LogUtil.info("PersonalPostAtFollowFragment", "PersonalPostAtFollowFragment : observerData from: ${when (type) {
                    0 -> "follower"
                    1 -> "following"
                    else -> "else"
                }}, pos: $nextPos")
                // A pos of -1 or below turns load-more off and leaves the footer showing TIPS. Any
                // other pos keeps paging on.
                if (data.pos <= -1) {
                    recyclerView?.setLoadMoreEnabled(false)
                    loadMoreView?.setStatus(CommonLoaderMoreView.Status.TIPS)
                } else {
                    recyclerView?.setLoadMoreEnabled(true)
                    loadMoreView?.setStatus(CommonLoaderMoreView.Status.GONE)
                }
                // Only the callback matching this fragment's type is called, with the raw
                // response.
                when(type){
                    TYPE_FOLLOWER -> dataListener?.onFollowersLoaded(data)
                    TYPE_FOLLOWING -> dataListener?.onFollowingLoaded(data)
                    else -> {}
                }
            }
        } else {
            // 上拉加载更多没结果，或者首页无结果，设置不显示
            recyclerView?.setLoadMoreEnabled(false)
            // A null response with no rows yet shows the empty view. If rows already exist,
            // showEmptyTips returns early and only load-more is turned off.
            showEmptyTips(type, true)
        }
    }

    private fun showEmptyTips(type: Int, isEmpty: Boolean) {
        statusLayout?.runCatching {
            // Returning from the runCatching block keeps the status layout unchanged whenever any
            // row is shown.
            if ((adapter?.itemCount ?: 0) > 0) {
                return@runCatching
            }

            val isFollowerData = type == TYPE_FOLLOWER

            if (isEmpty) {
                visibility = View.VISIBLE
                emptyLayout?.visibility = View.VISIBLE
                // Four texts are possible: own page or another user's page, each in a follower and
                // a following version.
                if (isOwnPage()) { // 自己界面
                    emptyText?.text = if (isFollowerData) ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_follower_tips1) else ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_followeing_tips1)
                } else { // 别人的界面
                    emptyText?.text = if (isFollowerData) ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_followerslist_notyet) else ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_followinglist_notyet)
                }
            } else {
                visibility = View.GONE
                emptyLayout?.visibility = View.GONE
            }
        }

    }

    /**
     * 关注他人
     */
    fun follow(activity: Activity, position: Long = 0, anchorId: Long = 0) {
        // A logged-in user's follow goes to the view model and is reported with the current user,
        // the owner and the value 1. Otherwise the login screen is opened with a "from" extra.
        if (UserMgr.getInstance().isLoggedIn) {
            viewModel?.followAnchor(position, anchorId)
            PersonalDataReport.reportFollowStatus("usr/click/followlist/follow-status", UserMgr.getInstance().udbUserId, ownerId, 1)
        } else {
            val bundle = Bundle()
            bundle.putString("from", "personal")
            LoginUtil.launchLogin(activity, 2029, bundle)
        }
    }

    /**
     * 根据地接口获取对应的数据
     */
    private fun requestData(isFirst: Boolean) {
        // Only the first request resets pos. Later pages reuse the pos stored from the last
        // response.
        if (isFirst) {
            pos = 0
        }
        // An unknown type sends no request.
        when (type) {
            TYPE_FOLLOWER -> {
                viewModel?.getFollowers(ownerId ?: 0, pos, pageSize, nextPos)
            }
            TYPE_FOLLOWING -> {
                viewModel?.getFollowing(ownerId ?: 0, pos, pageSize, nextPos)
            }
        }
    }

    override fun onLoadMore() {
        loadMoreView?.runCatching {
            // Skips the call while a page is still loading, so fast repeated scrolling sends one
            // request until handleListResult resets the status.
            if (status != CommonLoaderMoreView.Status.LOADING) {
                setStatus(CommonLoaderMoreView.Status.LOADING)
                LogUtil.debug(TAG, "PersonalFollowFragment : onLoadMore page : $pos")
                requestData(false)
            }
        }
    }

    /**
     * Scroll updates from the list are not used here.
     */
    override fun onScrollUpdate(visibleFirstItem: Int, visibleItemCount: Int, userPlay: Boolean) {

    }

    /**
     * Position changes from the list are not used here.
     */
    override fun onPositionChanged(position: Int) {

    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    companion object {
        const val TAG = "PersonalFollowFragment"
        const val ARG_OWNER_UDB_USER_ID = "owner_udbUserId"
        const val ARG_TYPE = "type"

        /** 粉丝 */
        const val TYPE_FOLLOWER = 0
        /** 关注 */
        const val TYPE_FOLLOWING = 1

        /**
         * Stores the owner id and type under the keys that onCreate reads back. With no arguments
         * it builds a follower list for owner 0.
         */
        fun newInstance(udbUserId: Long = 0, type: Int = TYPE_FOLLOWER): PersonalPostAtFollowFragment {
            val fragment = PersonalPostAtFollowFragment()
            val args = Bundle()
            args.putLong(ARG_OWNER_UDB_USER_ID, udbUserId)
            args.putInt(ARG_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }

}
