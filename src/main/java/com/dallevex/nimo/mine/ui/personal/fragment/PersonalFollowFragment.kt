/*
 * Shows one owner's followers or followed users as a paged list, with empty and hidden states and
 * follow and unfollow actions. onCreate reads the owner, list type and open flag from the
 * arguments and takes the view model from the activity, so other fragments in the same activity
 * share it. initViews builds the adapter, observes the LiveData for its type, and sends the first
 * request. Each response goes through renderList, which appends rows, keeps pos as the next page
 * cursor and switches load-more on or off. Follow results change the following response's
 * subscribe count and post it again.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.event.LivingFollowStatusEvent
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.mine.ui.personal.activity.PersonalFollowListActivity
import com.dallevex.nimo.mine.ui.personal.adapter.PersonalFollowAdapter
import com.dallevex.nimo.mine.ui.personal.iInterface.IPersonalAdapterClickListener
import com.dallevex.nimo.mine.ui.personal.module.PersonalFollowViewModel
import com.dallevex.nimo.personal.util.PersonalDataReport
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.usersystem.widget.NormalItemDecoration
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.GetAnchorFollowOrFanListRsp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PersonalFollowFragment : BaseFragmentKt(), OnLoadMoreListener {

    companion object {
        const val LOG_TAG2 = "PersonalFollowFragment"
        const val OWNER_USER_ID_KEY = "owner_udbUserId"
        const val TYPE_KEY = "type"
        const val IS_OPEN_KEY = "isOpen"
        const val TYPE_FOLLOWER = 0
        const val TYPE_FOLLOWING = 1

        /**
         * The values are read back in onCreate. The default type 0 is TYPE_FOLLOWER.
         */
        fun newInstance(ownerUdbUserId: Long = 0, type: Int = 0, isOpen: Boolean) : PersonalFollowFragment {
            val fragment = PersonalFollowFragment()
            val args = Bundle()
            args.putLong(OWNER_USER_ID_KEY, ownerUdbUserId)
            args.putInt(TYPE_KEY, type)
            args.putBoolean(IS_OPEN_KEY, isOpen)
            fragment.arguments = args
            return fragment
        }
    }

    private var adapter: PersonalFollowAdapter? = null
    private var viewModel: PersonalFollowViewModel? = null
    /**
     * Only TYPE_FOLLOWER and TYPE_FOLLOWING take effect. Any other value leaves the list
     * unobserved, and requestData sends nothing.
     */
    private var type:Int = 0
    /**
     * Page cursor sent with the next request. requestData(true) resets it to 0, and renderList
     * sets it from each response's pos.
     */
    private var nextPos: Long = 0
    /**
     * Whether a viewer who is not the owner may see the list; see canShowList.
     */
    private var isOpenFlag: Boolean = true
    /**
     * Holds the pos of the last rendered page and is sent with every request next to nextPos. A
     * refresh leaves it unchanged.
     */
    private var lastPos: Long = 0
    // The follow result re-posts the shown response to update the counts; its rows are not added
    // again.
    private var renderedRsp: GetAnchorFollowOrFanListRsp? = null

    private var recyclerView: SnapPlayRecyclerView? = null
    private var loadMoreView: CommonLoaderMoreView? = null

    private var statusLayout: FrameLayout? = null
    private var emptyLayout: LinearLayout? = null
    private var emptyText: TextView? = null
    private var inviteText: TextView? = null
    private var noSeeLayout: LinearLayout? = null

    /**
     * Nullable, but every use falls back to 0.
     */
    private var ownerUdbUserId: Long? = 0
    private var pageSize: Int = 20

    override fun getLayoutId() = R.layout.fragment_personal_follow

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * If reading the arguments throws, the defaults stay: type 0, open flag true, owner 0. If the
     * view model lookup fails, viewModel stays null and every later viewModel call does nothing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //接收传参
        arguments?.run {
            try {
                ownerUdbUserId = getLong(OWNER_USER_ID_KEY, 0)
                type = getInt(TYPE_KEY, 0)
                isOpenFlag = getBoolean(IS_OPEN_KEY, true)
                LogUtil.debug(LOG_TAG2, "PersonalFollowFragment : onCreate isOpen: $isOpenFlag, type: $type")
            }catch (e: Throwable){
                //忽略异常
            }
        }

        //初始化model
        activity?.run {
            try {
                viewModel = ViewModelProviders.of(this).get(PersonalFollowViewModel::class.java)
            }catch (e: Throwable){
                //忽略异常
            }
        }
    }

    override fun initViews() {

        statusLayout = view?.findViewById(R.id.status_layout)
        emptyLayout = view?.findViewById(R.id.empty_layout)
        emptyText = view?.findViewById(R.id.empty_text)
        inviteText = view?.findViewById(R.id.invite_text)
        noSeeLayout = view?.findViewById(R.id.no_see_layout)
        recyclerView = view?.findViewById(R.id.follow_recycler_view)
        // loadMoreView is set only when the footer is a CommonLoaderMoreView. Otherwise onLoadMore
        // never requests a page.
        recyclerView?.loadMoreFooterView?.run { if (this is CommonLoaderMoreView) loadMoreView = this}

        //初始化列表和回调
        adapter = PersonalFollowAdapter(type, ownerUdbUserId ?: 0, object : IPersonalAdapterClickListener{
            // followStatus 1 follows, 2 asks for confirmation before unfollowing, and 3 opens the
            // personal page; other values are ignored. The ownerUdbUserId parameter hides the
            // fragment field inside this method.
            override fun onClick(v: View, position: Int, followStatus: Int, anchorNickname: String?, ownerUdbUserId: Long?, anchorUdbUserId: Long?) {
                if (CommonViewUtil.isActivityDestroyed(activity)) return
                activity?.takeIf { it != null }?.run {
                    try {
                        when(followStatus){
                            //未关注
                            1 -> {
                                followUser(this, ownerUdbUserId ?: 0, anchorUdbUserId ?:0)
                            }
                            //已关注
                            2 -> {
                                confirmUnfollow(this, ownerUdbUserId ?: 0)
                            }
                            //跳个人页
                            3 -> {
                                PersonalUtil.openPersonalWithRoom(this, ownerUdbUserId ?: 0, anchorUdbUserId ?:0)
                            }
                        }

                    }catch (e: Throwable){
                        //忽略异常
                    }
                }
            }
        })
        // With no item animator, rows refresh in place when follow status changes.
        recyclerView?.itemAnimator = null
        val manager = LinearLayoutManager(context)
        recyclerView?.layoutManager = manager
        recyclerView?.addItemDecoration(NormalItemDecoration(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_splitline)))
        recyclerView?.setRecycleViewAdapter(adapter)
        recyclerView?.setOnLoadMoreListener(this)
        inviteText?.setOnClickListener {
            activity?.takeIf { it != null }?.run {
                try {
                    if (!CommonViewUtil.isActivityDestroyed(this)) {
                        if (this is PersonalFollowListActivity) {
                            this.share(27)
                        }
                    }
                }catch (t: Throwable){
                    //忽略异常
                }

            }
        }

        //生命周期订阅
        activity?.takeIf { it != null }?.run {
            try {
                when(type){
                    // The observer is bound to the activity's lifecycle, not the fragment's. If
                    // the shared LiveData already holds a response, renderList gets it as soon as
                    // the activity is started.
                    TYPE_FOLLOWER -> viewModel?.followersData?.observe(this, Observer<GetAnchorFollowOrFanListRsp?> {
                        //观察者数据更新回调
                        renderList(it)
                    })

                    TYPE_FOLLOWING -> viewModel?.followingData?.observe(this, Observer<GetAnchorFollowOrFanListRsp?> {
                        //关注用户数据更新回调
                        renderList(it)
                    })
                    else -> {}
                }
            }catch (e: Throwable){
                //忽略异常
            }

        }


        //初始化不可见布局
        if (!canShowList()) {
            // Covers the list for a viewer who is not the owner when the list is closed.
            // requestData sends no request in that case, so nothing replaces this state.
            statusLayout?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
            noSeeLayout?.visibility = View.VISIBLE
        }

        //请求关注人和被关注人数据
        requestData(true)

        // Only a follower-type fragment acts on follow results. It changes the count on the
        // following response and posts the same object again. For example, a count of 5 becomes 6
        // after a follow (relationShip > 0) and goes back to 5 after an unfollow. A count of 0
        // never goes below 0. renderList skips the reposted object because it is identical to
        // renderedRsp.
        viewModel?.followResultData?.observe(this, Observer {
            //关注状态结果回调。关注数据本地刷新
            if (type == TYPE_FOLLOWER){
                val rsp = viewModel?.followingData?.value
                it?.apply {
                    if (relationShip > 0){
                        //更新订阅人数
                        rsp?.let { it.subscribeCount = (it.subscribeCount ?: 0) + 1 }
                    }else{
                        if ((rsp?.subscribeCount ?: 0) > 0){
                            rsp?.let { it.subscribeCount = (it.subscribeCount ?: 0) - 1 }
                        }
                    }
                }
                viewModel?.followingData?.value = rsp
            }
        })
    }

    /**
     * Runs on the main thread while the base class registers the fragment, since isEventBusEnabled
     * returns true. The adapter looks up matching rows by roomId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLivingFollowStatusEvent(event: LivingFollowStatusEvent){
        if (!CommonViewUtil.isActivityDestroyed(activity)){
            adapter?.updateFollowStatus(event.roomId, event.source)
        }
    }

    override fun onScrollUpdate(scrollY: Int, total: Int, isDown: Boolean) {

    }

    /**
     * The LOADING status keeps a second scroll-end from sending a duplicate request. renderList
     * sets the status back to GONE or TIPS when the page arrives.
     */
    override fun onLoadMore() {
        loadMoreView?.run {
            try {
                if (status != CommonLoaderMoreView.Status.LOADING) {
                    status = CommonLoaderMoreView.Status.LOADING
                    LogUtil.debug(LOG_TAG2, "PersonalFollowFragment : onLoadMore page : $nextPos")
                    requestData(false)
                }
            }catch (t: Throwable){
                //忽略异常
            }

        }
    }

    override fun onPositionChanged(position: Int) {
        //No Op
    }

    /**
     * Empty state is decided before the new rows are appended. showEmptyState leaves the layout
     * alone once the adapter has rows, so an empty later page never hides earlier ones. For
     * example, pos 40 makes the next request start at 40, and pos -1 turns load-more off and shows
     * the TIPS footer. A null response turns load-more off and shows the empty state.
     */
    private fun renderList(rsp: GetAnchorFollowOrFanListRsp?) {
        if (rsp != null && rsp === renderedRsp) return
        renderedRsp = rsp
        loadMoreView?.status = CommonLoaderMoreView.Status.GONE
        rsp?.run {
            try {
                nextPos = pos
                showEmptyState(!(followInfos?.run { size > 0} ?: false), type == TYPE_FOLLOWER)
                adapter?.appendFollows(followInfos)
                lastPos = pos

                val from = when(type){
                    TYPE_FOLLOWER -> "follower"
                    TYPE_FOLLOWING -> "following"
                    else -> "else"
                }

                LogUtil.info(LOG_TAG2, "PersonalFollowFragment : observerData from: $from, pos: $lastPos")

                if (pos <= -1) {
                    recyclerView?.isLoadMoreEnabled = false
                    loadMoreView?.status = CommonLoaderMoreView.Status.TIPS
                } else {
                    recyclerView?.isLoadMoreEnabled = true
                    loadMoreView?.status = CommonLoaderMoreView.Status.GONE
                }
            }catch (t: Throwable){
                //忽略异常
            }
        } ?: run {
            recyclerView?.isLoadMoreEnabled = false
            showEmptyState(true, type == TYPE_FOLLOWER)
        }
    }

    /**
     * isFollowList is true for the follower list. Together with owner versus visitor, it picks one
     * of four empty messages. The early return keeps the current status layout whenever rows
     * exist. The invite link shows only to the owner on an empty follower list.
     */
    private fun showEmptyState(empty: Boolean, isFollowList: Boolean) {
        statusLayout?.run {
            try {
                if ((adapter?.itemCount ?: 0) > 0) return
                if (empty) {
                    visibility = View.VISIBLE
                    emptyLayout?.visibility = View.VISIBLE
                    if (isOwnerSelf()) {
                        emptyText?.text = if (isFollowList) ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_follower_tips1)
                            else ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_followeing_tips1)
                    } else {
                        emptyText?.text = if (isFollowList) ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_followerslist_notyet)
                            else ResourceUtils.getString5(com.dallevex.nimo.R.string.user_followlist_followinglist_notyet)
                    }
                } else {
                    visibility = View.GONE
                    emptyLayout?.visibility = View.GONE
                }
                inviteText?.visibility = if (isOwnerSelf() && isFollowList && empty) View.VISIBLE else View.GONE
            }catch (t: Throwable){
                //忽略异常
            }

        }
    }


    /**
     * A logged-in user follows through the view model, and a follow-status of 1 is reported.
     * Anyone else is sent to login with request code 2029 and from set to personal, and no follow
     * is made.
     */
    fun followUser(activity: Activity, anchorNickName: Long = 0, anchorUdbUserId: Long = 0) {
        if (UserMgr.getInstance().isLoggedIn) {
            viewModel?.followAnchor(anchorNickName, anchorUdbUserId)
            PersonalDataReport.reportFollowStatus("usr/click/followlist/follow-status", UserMgr.getInstance().udbUserId, ownerUdbUserId, 1)
        } else {
            val bundle = Bundle()
            bundle.putString("from", "personal")
            LoginUtil.launchLogin(activity, 2029, bundle)
        }
    }

    fun confirmUnfollow(activity: Activity, anchorNickName: Long = 0) {
        showUnfollowDialog(activity, anchorNickName)
    }

    /**
     * Nothing is shown if the activity is already destroyed. The positive button ("never mind")
     * only closes the dialog. The negative button unfollows and reports a follow-status of 0.
     */
    private fun showUnfollowDialog(activity: Activity, anchorNickName: Long = 0) {
        if (CommonViewUtil.isActivityDestroyed(activity)) return
        CommonTextDialog(activity)
                .setPositiveText(ResourceUtils.getString5(com.dallevex.nimo.R.string.never_mind))
                .setNegativeText(ResourceUtils.getString5(com.dallevex.nimo.R.string.unfollow))
                .setMessage(ResourceUtils.getString5(com.dallevex.nimo.R.string.unfollow_dialog))
                .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                    override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                        //取消关注
                        viewModel?.unFollowAnchor(anchorNickName)
                        PersonalDataReport.reportFollowStatus("usr/click/followlist/follow-status",
                                UserMgr.getInstance().udbUserId, ownerUdbUserId, 0)
                    }

                    override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                        dialog.dismiss()
                    }
                }).show()
    }

    //请求关注和被关注数据
    private fun requestData(refresh: Boolean = false) {
        // Only a refresh restarts from position 0. Load-more continues from the pos of the last
        // response.
        if (refresh) {
            nextPos = 0
        }
        when(type){
            TYPE_FOLLOWER -> {
                //查看被关注者数据
                if (canShowList()) viewModel?.getFollowers(ownerUdbUserId ?: 0, nextPos, pageSize, lastPos)
            }

            TYPE_FOLLOWING -> {
                //查看关注用户数据
                if (canShowList()) viewModel?.getFollowing(ownerUdbUserId ?: 0, nextPos, pageSize, lastPos)
            }
        }
    }


    /**
     * Needs a login, and a null owner counts as 0.
     */
    private fun isOwnerSelf(): Boolean {
        return UserMgr.getInstance().isLoggedIn && (ownerUdbUserId ?: 0) == UserMgr.getInstance().udbUserId
    }

    /**
     * The owner always sees their own list. Other viewers see it only when the open flag is set.
     */
    private fun canShowList(): Boolean {
        if (isOwnerSelf()) {
            return true
        }
        return isOpenFlag
    }
}
