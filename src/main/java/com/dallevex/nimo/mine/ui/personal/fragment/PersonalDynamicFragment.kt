package com.dallevex.nimo.mine.ui.personal.fragment

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.nimo.common.widget.CommonBottomDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalDynamicAdapter
import com.dallevex.nimo.mine.ui.personal.module.PersonalViewModel
import com.dallevex.nimo.personal.view.base.IPersonalDynamicClick
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss.InformationFeedVo

/**
 * Posts page of a personal page: the author's feed, a page of FEED_COUNT posts at a time. The next
 * page is asked with the sync key of the last answer when the list is scrolled to its end and the
 * server said there is more. The view model is the activity's, shared with the other pages.
 */
class PersonalDynamicFragment : BaseFragmentKt() {

    private var recyclerView: RecyclerView? = null
    private var viewModel: PersonalViewModel? = null
    private var adapter: PersonalDynamicAdapter? = null

    private var userInfo: PersonalUserInfoBean? = null
    private var syncKey: String = ""
    private var hasMore = false
    private var loading = false
    private var retryCount = 0
    private var errorCode = 0

    /**
     * The cards' taps: 12 likes the post (unlikes a liked one), 13 (more) offers its author to
     * delete it.
     */
    private val cardClick = object : IPersonalDynamicClick {
        override fun onClick(from: Int, action: Int, data: InformationFeedVo?, position: Int, event: PointF?, extras: HashMap<String?, String?>?) {
            data ?: return
            if (action == 12) {
                if (data.favor == 1) {
                    viewModel?.unLikeTopic(userInfo?.udbUserId, data.contentId, data, position)
                } else {
                    viewModel?.likeTopic(userInfo?.udbUserId, data.contentId, data, position)
                }
            } else if (action == 13 && data.authorId == UserMgr.getInstance().udbUserId.toString()) {
                CommonBottomDialog(requireActivity())
                    .setItems(listOf(getString(R.string.message_center_delete)))
                    .setClickListener(object : CommonBottomDialog.BottomDialogClickListener {
                        override fun onItemSelected(index: Int) {
                            viewModel?.deleteDynamic(position, data.contentId, data.authorId)
                        }

                        override fun onCancel() {}
                    }).show()
            }
        }
    }

    companion object {
        const val TAG = "PersonalDynamicFragment"

        const val ARG_UDB_USER_ID = "personalUserUdbUserId"
        const val ARG_ROOM_ID = "personalUserRoomId"
        const val ARG_IS_FOLLOW = "personalUserIsFollow"

        const val FEED_COUNT = 10

        /**
         * Error flag the view model sets when the feed could not be loaded.
         */
        const val FEED_ERROR_FLAG = 32

        fun newInstance(userInfo: PersonalUserInfoBean?): PersonalDynamicFragment {
            val fragment = PersonalDynamicFragment()
            val bundle = Bundle()
            bundle.putLong(ARG_UDB_USER_ID, userInfo?.udbUserId ?: 0)
            bundle.putLong(ARG_ROOM_ID, userInfo?.roomId ?: 0)
            bundle.putBoolean(ARG_IS_FOLLOW, userInfo?.isFollow ?: false)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_personal_dynamic
    }

    override fun isLazyLoadEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userInfo = PersonalUserInfoBean().apply {
                udbUserId = it.getLong(ARG_UDB_USER_ID)
                roomId = it.getLong(ARG_ROOM_ID)
                isFollow = it.getBoolean(ARG_IS_FOLLOW)
            }
        }
    }

    override fun initViews() {
        context ?: return
        recyclerView = view?.findViewById(R.id.recyclerview)
        viewModel = ViewModelProviders.of(requireActivity())[PersonalViewModel::class.java]
        adapter = PersonalDynamicAdapter()
        recyclerView?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scrolled to the end: the next page, if the server has more.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    requestFeed(false)
                }
            }
        })
        if (getLoadingTargetView() != null) {
            showLoading()
        }
    }

    override fun getLoadingTargetView(): View? {
        return view?.findViewById(R.id.loading_layout)
    }

    override fun loadData() {
        super.loadData()
        observeViewModel()
    }

    /**
     * True once the page was shown and its first load started.
     */
    fun isStarted(): Boolean {
        return isDataLoaded
    }

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    /**
     * Loads the feed again from its first page; clear empties the list at once instead of when the
     * answer comes.
     */
    fun refresh(clear: Boolean) {
        if (clear) {
            adapter?.clearData()
        }
        requestFeed(true)
    }

    /**
     * Asks the feed again after it failed to load, at most three times in the page's life.
     */
    fun retryIfNeeded() {
        LogUtil.debug(TAG, "$TAG : retryIfNeeded IS_DATA_ERROR : $errorCode, retryCount : $retryCount")
        if (hasFeedError() && retryCount <= 2) {
            retryCount++
            requestFeed(true)
        }
    }

    fun updateUserInfo(newUserInfo: PersonalUserInfoBean?) {
        errorCode = 0
        newUserInfo ?: return
        userInfo?.let {
            it.udbUserId = newUserInfo.udbUserId
            it.isFollow = newUserInfo.isFollow
            it.roomId = newUserInfo.roomId
        }
    }

    private fun hasFeedError(): Boolean {
        return (errorCode and FEED_ERROR_FLAG) == FEED_ERROR_FLAG
    }

    private fun requestFeed(fromStart: Boolean) {
        errorCode = 0
        loading = true
        if (fromStart) {
            syncKey = ""
        }
        viewModel?.loadInformationFeed((userInfo?.udbUserId ?: 0).toString(), syncKey, FEED_COUNT)
    }

    private fun observeViewModel() {
        viewModel?.informationFeed?.observe(this, Observer { rsp ->
            if (getLoadingTargetView() != null) {
                hideLoading()
            }
            // A failed load answers null: the list stays as it is.
            rsp ?: return@Observer
            // An empty sync key in the request means the first page: it replaces the list.
            if (syncKey.isEmpty()) {
                adapter?.clearData()
            }
            loading = false
            hasMore = rsp.hasMore == 1
            syncKey = rsp.syncKey ?: ""
            adapter?.setData(rsp.content, cardClick)
        })
        viewModel?.likeOrFavor?.observe(this, Observer { rsp ->
            if (rsp == null || rsp.isFail) return@Observer
            val count = (rsp.data?.likeCount ?: 0) + if (rsp.isLike) 1 else -1
            adapter?.updateLikeState(rsp.dynamicType, rsp.contentId, rsp.isLike, count)
        })
        viewModel?.dynamicDelete?.observe(this, Observer { rsp ->
            rsp ?: return@Observer
            adapter?.removeItem(rsp.positionInAdapter, rsp.contentId)
        })
        viewModel?.errorFlags?.observe(this, Observer {
            errorCode = it ?: 0
            if (hasFeedError()) {
                loading = false
            }
        })
        requestFeed(true)
    }
}
