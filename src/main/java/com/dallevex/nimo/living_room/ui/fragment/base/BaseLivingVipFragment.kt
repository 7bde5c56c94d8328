/*
 * Shows a paged, pull-to-refresh list of VIP audience members for the current living room, with a
 * header that shows the VIP count, an empty state that shows the anchor avatar, and a bottom tip
 * that links to royal membership. initViews wires the recycler, adapter and listeners, adds the
 * header and starts the first refresh. loadVipList then asks the view model for the current page,
 * and appendVipList merges each reply into the adapter. The fields page, loadedCount and
 * loadedUserIds are shared paging state: onRefresh resets them, onLoadMore advances the page, and
 * the reply handler reads them. EventBus and message-bus events can also refresh the list, replace
 * page one, or update the count.
 */
package com.dallevex.nimo.living_room.ui.fragment.base

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.BindView

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.common.utils.checkLoginThenRun
import com.dallevex.nimo.common.utils.JsUrlBuilder
import com.dallevex.nimo.common.widget.CommonLoaderMoreView
import com.dallevex.nimo.common.widget.CornerWebDialog
import com.dallevex.nimo.commons.base.BaseFragmentKt
import com.dallevex.nimo.commons.utils.setDebounceClickListener
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener
import com.dallevex.nimo.commons.views.widget.OnRefreshListener
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout
import com.dallevex.nimo.entity.common.FullScreenBean
import com.dallevex.nimo.event.FullScreenEvent
import com.dallevex.nimo.event.LivingVipCountEvent
import com.dallevex.nimo.event.UpdateRankEvent
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomGameAudienceListAdapter
import com.dallevex.nimo.living_room.ui.viewmodel.LivingGameTopViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.RoyalManager
import com.dallevex.nimo.login.server.event.LoginStateEvent
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.usercard.ui.UserCardDialog
import com.dallevex.nimo.usersystem.manager.UserRoyalMgr
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.VipBarItem
import com.calnorel.wup.nimobase.VipBarListRsp

import huya.com.image.manager.ImageLoadManager
import huya.com.libcommon.utils.Constant

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Subclasses can override the loading, appending, header and empty-state steps, which are all
 * open.
 */
abstract class BaseLivingVipFragment: BaseFragmentKt(), OnLoadMoreListener, OnRefreshListener {

    protected lateinit var mLivingGameTopViewModel: LivingGameTopViewModel

    @BindView(R.id.lay_bottom_tip)
    protected lateinit var layBottomTip: ShadowFrameLayout
    @BindView(R.id.iv_discount)
    protected lateinit var ivDiscount: ImageView
    @BindView(R.id.iv_royal)
    protected lateinit var ivRoyal: ImageView

    @BindView(R.id.flt_not_rank)
    protected lateinit var fltNotRank: RelativeLayout
    @BindView(R.id.flt_info)
    protected lateinit var emptyLayout: LinearLayout

    /**
     * Stays null until addHeaderView inflates the header, so anything that writes the count must
     * run after that.
     */
    @JvmField
    var vipNumText: TextView? = null

    /**
     * Counts raw items received across pages, including ones dropped as duplicates, and is
     * compared with the server total to decide whether more pages exist.
     */
    @JvmField
    protected var loadedCount = 0

    @BindView(R.id.audience_list)
    protected lateinit var mRecyclerView: SnapPlayRecyclerView

    @JvmField
    protected var roomId:Long = 0
    /**
     * The 1-based page to request next. Page 1 means replace the list rather than append to it.
     */
    @JvmField
    protected var page = 1
    /**
     * User ids already shown, used to drop repeats when pages overlap. It is cleared only when a
     * page-1 reply is appended.
     */
    protected val loadedUserIds:HashSet<Long> = HashSet()
    protected lateinit var mAdapter: LivingRoomGameAudienceListAdapter

    protected lateinit var mLoaderMoreView:CommonLoaderMoreView

    @BindView(R.id.btn_gift)
    protected lateinit var btnGift: TextView

    @BindView(R.id.iv_avatar)
    protected lateinit var ivAvatar: ImageView

    override fun onRefresh() {
        // Resetting to page 1 makes the reply handler replace the adapter data and clear
        // loadedUserIds.
        page = 1
        loadedCount = 0
        loadVipList()
    }

    override fun onLoadMore() {
        // This guard stops a second scroll-triggered load from advancing the page again before the
        // current request replies.
        if (mLoaderMoreView.status != CommonLoaderMoreView.Status.LOADING) {
            page ++
            mLoaderMoreView.status = CommonLoaderMoreView.Status.LOADING
            loadVipList()
        }
    }

    override fun onScrollUpdate(dx: Int, dy: Int, inVisibleArea: Boolean) {
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        mLivingGameTopViewModel = ViewModelProviders.of(this).get(LivingGameTopViewModel::class.java)
        roomId = (LivingRoomManager.getInstance().getRoomId())
        // The footer must be cast before its status is set below. The cast assumes the recycler's
        // footer is a CommonLoaderMoreView.
        mLoaderMoreView = mRecyclerView.loadMoreFooterView as CommonLoaderMoreView
        mAdapter = LivingRoomGameAudienceListAdapter(false)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.setRecycleViewAdapter(mAdapter)
        mRecyclerView.setOnLoadMoreListener(this)
        mRecyclerView.setOnRefreshListener(this);
        mLoaderMoreView.status = CommonLoaderMoreView.Status.GONE
        mAdapter.setOnItemClickListener(BaseRcvAdapter.OnItemClickListener<VipBarItem> { itemView, item, position ->
            showUserCard(item.lUserId)
        })
        // The header is added before the first refresh so vipNumText exists when a count arrives.
        addHeaderView()
        onRefresh()
        // A true value posted under this key reloads from page 1, and observing with this fragment
        // ties the subscription to its lifecycle.
        NiMoMessageBus.getInstance().with("messagebus_vip_rank_fragment", Boolean::class.java).observe(this, Observer<Boolean> { isConsumed ->
            if (isConsumed != null && isConsumed) {
                onRefresh()
            }
        })
        initBottomTip()
    }

    private fun initBottomTip() {
        layBottomTip.visibility = View.VISIBLE
        val tvContent =
            layBottomTip.findViewById<TextView>(R.id.tv_content)
        val tvSelfJoin =
            layBottomTip.findViewById<TextView>(R.id.tv_self_join)

        val isFullScreen = LivingRoomManager.getInstance().showFlagProperty.propertiesValue
        // In night mode or full screen, the tip gets a dark background and light text. In day mode
        // outside full screen, only the background changes and the text keeps its layout colour.
        if(!NightShiftManager.getInstance().isNightMode) {
            if (!isFullScreen) {
                layBottomTip.getShadowBuilder().setBackgroundColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_fff9ef));
            } else {
                layBottomTip.getShadowBuilder().setBackgroundColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_333333));
                tvContent.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_f0ffffff))
            }
        }else{
            layBottomTip.getShadowBuilder().setBackgroundColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_333333))
            tvContent.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_f0ffffff))
        }
        tvSelfJoin.setBackgroundResource(com.dallevex.nimo.R.drawable.bg_royal_btn)
        tvSelfJoin.setTextColor(ResourceUtils.getColor4(com.dallevex.nimo.R.color.color_1a1a1a))
        // If no discount check has been made yet, this requests one and waits for the live data.
        // Otherwise it uses the cached result right away, so the icons show in either case once a
        // discount exists.
        if(!RoyalManager.instance.isDiscountChecked()) {
            RoyalManager.instance.requestDiscount()
            RoyalManager.instance.discountLiveData.observe(this, androidx.lifecycle.Observer { isDiscounted ->
                if (isDiscounted) {
                    showRoyalIcons()
                }
            })
        }else{
            if (RoyalManager.instance.isDiscounted()) {
                showRoyalIcons()
            }
        }
        tvContent.text = ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard5)
        tvSelfJoin.text = ResourceUtils.getString(com.dallevex.nimo.R.string.liveroom_leaderboard3)

        // The click first requires login, then leaves full screen so the web dialog is not shown
        // over a full-screen player.
        tvSelfJoin.setDebounceClickListener {
            checkLoginThenRun(requireActivity()) {
                exitFullScreen()
                CornerWebDialog.newInstance(
                    JsUrlBuilder().startUrlWithCommonParams(Constant.ROYAL_URL).build()
                ).show(childFragmentManager, "CornerWebDialog")
            }
        }
    }

    private fun showRoyalIcons(){
        ivDiscount.visibility = View.VISIBLE
        ivRoyal.visibility = View.VISIBLE
        // Both icons are resized to 16 dp when the view already has layout params.
        val layoutParams = ivRoyal.layoutParams
        if(layoutParams!=null){
            layoutParams.width = 16f.dpToPx()
            layoutParams.height = 16f.dpToPx()
        }
    }

    /**
     * 退出全屏
     */
    open fun exitFullScreen() {
        val isFullScreen: Boolean = LivingRoomManager.getInstance().showFlagProperty.propertiesValue
        // Nothing is posted when the room is not full screen, so calling this is harmless in the
        // normal layout.
        if (isFullScreen) {
            val fullScreenBean =
                FullScreenBean(false, false, false)
            EventBusManager.postIfSubscribed(
                FullScreenEvent(
                    1001,
                    fullScreenBean
                )
            )
        }
    }

    protected open fun appendVipList(rsp: VipBarListRsp){
        // A reply with no list is ignored entirely, leaving the list, load-more state and empty
        // state untouched.
        val rankList = rsp.vVipList ?: return
        if(page == 1){
            loadedUserIds.clear()
        }
        val appendList = ArrayList<VipBarItem>()
        // Items whose user id was seen on an earlier page are skipped. The set is updated before
        // the next item, so repeats within one reply are also dropped.
        rankList.forEach {
            val anchorId = it.lUserId
            if(!loadedUserIds.contains(anchorId)){
                loadedUserIds.add(anchorId)
                appendList.add(it)
            }
        }
        // On page 1, loadedCount is zeroed here before the add below, so a page-1 update from an
        // event also restarts the count.
        if(page == 1) {
            mAdapter.setData(appendList)
            loadedCount =0
        }else {
            mAdapter.addData(appendList)
        }
        // Example: with a total of 45 and pages of 20, loadedCount goes 20, 40, 45. Load more
        // stays enabled after pages one and two, then is disabled once 45 is not below 45.
        loadedCount += rankList.size
        val hasMore = loadedCount < rsp.getITotal()
        mRecyclerView.setLoadMoreEnabled(hasMore)
        setEmptyState(mAdapter.getItemCount()<=0)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUpdateRankEvent(event: UpdateRankEvent?) {
        // A pushed ranking is applied only while the user is still on page 1 and it holds at least
        // one item, so a later page is never overwritten by a first-page list.
        if (event != null && page == 1 && event.rank != null && event.rank.vVipList != null && event.rank.vVipList.size > 0) {
            val rsp = event.rank
            appendVipList(rsp)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onVipCountEvent(event: LivingVipCountEvent?) {
        // The count is applied only once the header exists, and then it is forwarded on the
        // message bus under the same key as VIP_COUNT_MESSAGE_KEY.
        if(event!=null && vipNumText!=null) {
            updateVipCount(event.count)
            NiMoMessageBus.getInstance().with("ekvc", Int::class.java).post(event.count)
        }
    }

    protected fun updateVipCount(count:Int){
        val testString = ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist_num)
        // The count is put into the format string as a spaced-K value, and a second string is
        // appended after it.
        val dillReward2 = String.format(testString, NumberConvertUtil.formatCountWithSpacedK(count.toLong()))
        val dillReward = dillReward2 + ResourceUtils.getString(com.dallevex.nimo.R.string.vip_audience_onlist)
        // The non-null assertion relies on callers to have checked vipNumText or just set it.
        vipNumText!!.text = dillReward
    }

    protected open fun loadVipList(){
        roomId = LivingRoomManager.getInstance().getRoomId()
        // Captured so that the observer can tell whether its reply still matches the current page.
        val requestPage = page
        mLivingGameTopViewModel.getVipBarList2(roomId, page).observe(this@BaseLivingVipFragment, Observer { t: Any? ->
            // A reply for a page other than the current one belongs to an earlier request.
            if (requestPage != page) return@Observer
            val rsp = t as VipBarListRsp?
            mRecyclerView.setRefreshing(false)
            mLoaderMoreView.status = CommonLoaderMoreView.Status.GONE
            if (rsp != null) {
                // An empty list on page 1 means the room has no VIPs. On later pages, even an
                // empty reply goes through appendVipList so the load-more state is updated.
                if ((rsp.vVipList != null && rsp.vVipList.size != 0) || page != 1) {
                    addHeaderView()
                    EventBusManager.postIfSubscribed(LivingVipCountEvent(rsp.iTotal))
                    appendVipList(rsp)
                } else {
                    setEmptyState(true)
                    EventBusManager.postIfSubscribed(LivingVipCountEvent(0))
                }
            } else if (mAdapter.getItemCount() == 0) {
                setEmptyState(true)
            }
        })
    }

    protected open fun setEmptyState(isEmpty:Boolean){
        // The empty view and the list are always set to opposite visibility.
        fltNotRank.visibility = if (isEmpty) View.VISIBLE else View.GONE
        val audienceVisibility = if (isEmpty) View.GONE else View.VISIBLE
        mRecyclerView.visibility = audienceVisibility
        if(isEmpty){
            loadAnchorAvatar()
        }
    }

    protected open fun loadAnchorAvatar(){
        val roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue()
        // The avatar loads only while the empty view is visible, which setEmptyState has just made
        // so, and only if the room has a non-blank avatar URL.
        if((roomBean!=null) && roomBean.getAnchorAvatarUrl() != null && roomBean.getAnchorAvatarUrl() != "" && fltNotRank.visibility == View.VISIBLE) {
            ImageLoadManager.getInstance().with(context).url(LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorAvatarUrl())
                .into(ivAvatar)
        }
    }

    protected open fun addHeaderView(){
        // The header is added at most once, because the check on the container's children makes
        // repeated calls from each load do nothing.
        if(mRecyclerView.getHeaderContainer().childCount == 0){
            val headView = layoutInflater.inflate(R.layout.living_vip_list_head, null)
            mRecyclerView.addHeaderView(headView)
            vipNumText = headView.findViewById(R.id.vip_num_text)
            // The count starts at zero until a LivingVipCountEvent arrives.
            updateVipCount(0)
        }
    }

    protected open fun showUserCard(uid: Long) {
        // This returns early when the host activity is gone, and the dialog is shown only when it
        // reports that it can be shown.
        if (CommonViewUtil.isActivityDestroyed(activity)) return
        val userCardDialog = UserCardDialog.newInstance(uid, "from_game_rank")
        if (userCardDialog.canShowDialog(activity)) {
            userCardDialog.show(
                childFragmentManager,
                UserCardDialog::class.java.name
            )
        }

    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread, unlike the MAIN
     * handlers above.
     */
    @Subscribe
    open fun onLoginStateEvent(loginStateEvent: LoginStateEvent?) {

        onRefresh()
        // Users who already have a royal level no longer see the join prompt.
        if (UserRoyalMgr.getInstance().getRoyalLevel() > 0) {
            layBottomTip.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Activity.RESULT_OK && resultCode== Activity.RESULT_OK){
            mRecyclerView.setRefreshing(true)
        }
    }

    companion object {
        const val VIP_COUNT_MESSAGE_KEY = "ekvc"
    }
}
