/*
 * A search-result card that shows one streamer's profile header above a horizontal strip of one
 * day's scheduled matches, with previous and next day arrows. setData is the entry point: bindUser
 * fills the header and wires its clicks, and bindSchedules copies the day's schedules into
 * scheduleList, which the inner adapter reads directly. The arrows do not load data themselves;
 * they post a target page offset on a message bus and stay disabled until a later setData rebinds
 * them. Reserve and cancel taps go through SchedulePresenter, which reports back through
 * onReserved and onCanceled. Status changes arrive as ReserveCompetitionEvent while the view is
 * attached and refresh the matching row.
 */
package com.dallevex.nimo.search.widget

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse
import com.dallevex.nimo.event.ReserveCompetitionEvent
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.repository.search.bean.ScheduleBean
import com.dallevex.nimo.repository.search.bean.ScheduleListBean
import com.dallevex.nimo.repository.search.bean.SearchScheduleBean
import com.dallevex.nimo.repository.search.bean.SearchUserBean
import com.dallevex.nimo.search.R
import com.dallevex.nimo.search.adapter.viewholder.ScheduleHorizontalViewHolder
import com.dallevex.nimo.search.presenter.SchedulePresenter
import com.dallevex.nimo.search.utils.SearchPageHelper
import com.dallevex.nimo.search.view.ISearchScheduleView
import com.dallevex.nimo.usersystem.util.PersonalUtil
import com.dallevex.nimo.utils.BitmapPoolUtil
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ScheduleListHorizontalView : FrameLayout,ISearchScheduleView {
    @BindView(R.id.tv_anchor)
    lateinit var tv_anchor:AvatarView

    @BindView(R.id.txt_user_name)
    lateinit var txt_user_name:TextView

    @BindView(R.id.view_authed_bg)
    lateinit var view_authed_bg:View

    @BindView(R.id.txt_follower_count)
    lateinit var txt_follower_count: TextView

    @BindView(R.id.rlt_match_list)
    lateinit var rlt_match_list:RelativeLayout

    @BindView(R.id.txt_date)
    lateinit var txt_date:TextView

    @BindView(R.id.txt_pre)
    lateinit var txt_pre:TextView

    @BindView(R.id.txt_next)
    lateinit var txt_next:TextView

    @BindView(R.id.rlv_match)
    lateinit var rlv_match:RecyclerView

    @BindView(R.id.iv_follow_btn)
    lateinit var iv_follow_btn:ImageView

    @BindView(R.id.tv_desc)
    lateinit var tv_desc:TextView

    @BindView(R.id.rlt_schedule_user_info)
    lateinit var rlt_schedule_user_info:RelativeLayout

    private var scheduleUser: SearchUserBean? = null
    private var scheduleListBean:ScheduleListBean? = null
    /**
     * Backing list for ScheduleAdapter. bindSchedules clears and refills it in place, and
     * onReserveCompetitionEvent edits its items, so the adapter must be notified after each
     * change.
     */
    private val scheduleList = ArrayList<ScheduleBean>()
    private var presenter: SchedulePresenter? = null
    private lateinit var scheduleAdapter: ScheduleAdapter
    /**
     * Pixel size the noble icon bitmap is scaled to in bindUser.
     */
    private val royalIconSize = DensityUtil.dpToPx(context, 16f)

    /**
     * Receives follow-button taps. This view never changes follow state or the follow icon itself;
     * a new setData must do that.
     */
    var onUserFollowListener:OnUserFollowListener? = null

    /**
     * Delivered on the main thread, where adapter notifications must run. A linear search finds
     * the row by scheduleId, and only the first match is updated and redrawn. Events for schedules
     * not on the current page are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveCompetitionEvent(event: ReserveCompetitionEvent){
        for(i in 0 until scheduleList.size){
            if(scheduleList[i].scheduleId == event.scheduleId){
                scheduleList[i].scheduleStatus = event.scheduleStatus
                scheduleAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    /**
     * Events are received only between attach and detach, so a card that is off screen misses
     * status changes until it is bound again.
     */
    override fun onAttachedToWindow() {
        EventBusManager.register(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        EventBusManager.unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Formats the header date through TimeUtils.reformatDate. The English locale keeps digits and
     * month handling independent of the device language.
     */
    var sdfDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

    constructor(context: Context): super(context){
        init()
    }

    constructor(context: Context, attr: AttributeSet?): super(context, attr){
        init()
    }

    constructor(context: Context, attr: AttributeSet?, def: Int): super(context, attr, def){
        init()
    }

    private fun init(){
        val view =  LayoutInflater.from(context).inflate(R.layout.search_match_layout, this)
        ButterKnife.bind(view)

        presenter = SchedulePresenter()
        presenter!!.attachView(this)

        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rlv_match.layoutManager = layoutManager
        scheduleAdapter = ScheduleAdapter()

        rlv_match?.adapter = scheduleAdapter

        // Does nothing until a page has been bound. The arrow disables itself so repeated taps
        // post only once; bindSchedules re-enables it when the next page arrives. For example,
        // offset 2 posts 3.
        txt_next.setOnClickListener {
            scheduleListBean?.let {
                txt_next.isClickable = false
                val observable = NiMoMessageBus.getInstance().getObservable("messagebus_search_schedule_switch_day", Int::class.java)
                observable.post(it.pageInfo.offset + 1)
            }
        }

        // Mirror of the next arrow: offset 2 posts 1. bindSchedules has already made it
        // unclickable at offset 0.
        txt_pre.setOnClickListener {
            scheduleListBean?.let {
                txt_pre.isClickable = false
                val observable = NiMoMessageBus.getInstance().getObservable("messagebus_search_schedule_switch_day", Int::class.java)
                observable.post(it.pageInfo.offset - 1)
            }
        }
    }

    /**
     * The header is hidden when liveStatus is 1 or udbUserId is below 1. Clicks and text are bound
     * either way.
     */
    private fun bindUser(user:SearchUserBean){
        this.scheduleUser = user
        if(user.liveStatus == 1 || (user.udbUserId < 1)){
            rlt_schedule_user_info.visibility = View.GONE
        }else{
            rlt_schedule_user_info.visibility = View.VISIBLE
        }

        rlt_schedule_user_info.setOnClickListener {
            // The background is the second screenshot when at least two exist, otherwise an empty
            // string.
            val backgroundUrl = if (user.roomScreenshotsArray != null && user.roomScreenshotsArray.size >= 2) {
                user.roomScreenshotsArray[1] as String
            }else {
                ""
            }
            if (user.anchorStatus == 1) {
                SearchPageHelper.openLivingRoom(context, user.userId, user.udbUserId, user.roomType, user.getmStreamPkg(), user.businessType, user.templateType, backgroundUrl, "search_hot_streamer", user.liveStatus == 1)
            } else { //非主播
                PersonalUtil.openPersonal(it.context, user.udbUserId, PersonalUtil.FromEnum.FROM_SEARCH.ordinal)
            }
        }

        iv_follow_btn.setOnClickListener {
            // The live flag needs liveStatus 1 and udbUserId above 1. The first argument is the
            // current followed state: status 1 or 2 count as followed.
            var islive = user.liveStatus == 1 && user.udbUserId > 1
            onUserFollowListener?.onFollowStatusChanged(user.userFollowStatus == 1 || user.userFollowStatus == 2, user, if (islive) 1 else 0)
        }

        tv_desc.text = user.lastLiveGame

        var strFollowers = ResourceUtils.getString(com.dallevex.nimo.R.string.followers)
        var strForamt = String.format(strFollowers, user.followers.toString())
        txt_follower_count.text = strForamt

        // The level is clamped to 5 on the bean itself, so a level of 7 looks up "NobleVIP_5" and
        // stays 5 afterwards. If the pooled bitmap is missing or recycled, the plain nickname is
        // shown.
        if(user.royalLevel > 0){
            if (user.royalLevel > 5)
                user.royalLevel = 5
            val bitmap = BitmapPoolUtil.getInstance().getBitmap("NobleVIP_" + user.royalLevel)
            if (bitmap != null && !bitmap.isRecycled){
                val royalIconBitmap =  BitmapUtils.scaleBitmap(bitmap, royalIconSize)
                val span =  VerticalImageSpan(NiMoApplication.getContext(), royalIconBitmap,true)
                // the leading "0" is a placeholder that the noble icon span replaces
                val ss = SpannableStringBuilder("0 ${user.nickName}")
                ss.setSpan(span,0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                txt_user_name.text = ss
            }else {
                txt_user_name.text = user.nickName
            }
        }else{
            txt_user_name.text = user.nickName
        }

        // Certified users get a trailing badge and a highlight background. Both are cleared
        // otherwise, because a recycled card may still carry the previous user's badge.
        if(user.authed == 1){
            txt_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, com.dallevex.nimo.R.drawable.anchor_avtor_certifation_pic, 0)
            txt_user_name.compoundDrawablePadding = DensityUtil.dpToPx(context, 2.toFloat())
            view_authed_bg.visibility = View.VISIBLE
        }else{
            txt_user_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            view_authed_bg.visibility = View.GONE
        }

        tv_anchor.loadAvatar(user.avatarUrl,"")

        if (user.userFollowStatus == 1 || user.userFollowStatus == 2) {
            iv_follow_btn.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_had_follow)
        }else {
            iv_follow_btn.setImageResource(com.dallevex.nimo.R.drawable.ic_anchor_follow)
        }
    }

    /**
     * The user header is always bound. The schedule strip appears only when pageList is non-empty;
     * otherwise it is hidden and scheduleListBean keeps whatever page was bound before.
     */
    fun setData(data: SearchScheduleBean) {
        val user = data.scheduleUser
        bindUser(user)
        val listBean = data.scheduleListBean
        if(listBean != null && listBean.pageList.size > 0) {
            rlt_match_list.visibility = View.VISIBLE
            bindSchedules(listBean)
        }else{
            rlt_match_list.visibility = View.GONE
        }
    }

    /**
     * Stores the page for the arrow handlers, then sets each arrow's clickability, color and icon
     * from pageInfo. In RTL layouts the icons are swapped so each arrow still points in its
     * on-screen direction.
     */
    private fun bindSchedules(listBean:ScheduleListBean){
        scheduleListBean = listBean
        // Offset 0 is the first page, so there is nothing before it.
        if (listBean.pageInfo.offset < 1) {
            txt_pre.isClickable = false
            txt_pre.setTextColor(resources.getColor(com.dallevex.nimo.R.color.color_search_match_text_disable))
            if (CommonUtil.isRtlLayout()) {
                CommonUtil.setDrawablesCompat(txt_pre, com.dallevex.nimo.R.drawable.icon_search_match_right_disable, 0, 0, 0)
            }else {
                CommonUtil.setDrawablesCompat(txt_pre, com.dallevex.nimo.R.drawable.icon_search_match_left_disable, 0, 0, 0)
            }
        }else {
            txt_pre.isClickable = true
            txt_pre.setTextColor(resources.getColor(com.dallevex.nimo.R.color.common_text_level1))
            if (CommonUtil.isRtlLayout()) {
                CommonUtil.setDrawablesCompat(txt_pre, com.dallevex.nimo.R.drawable.icon_search_match_right, 0, 0, 0)
            }else {
                CommonUtil.setDrawablesCompat(txt_pre, com.dallevex.nimo.R.drawable.icon_search_match_left, 0, 0, 0)
            }
        }
        // Next is disabled once this page reaches the total. For example, offset 2 with pageSize 1
        // and totalCount 3 gives 3 >= 3, so it is disabled; offset 1 gives 2 < 3, so it is
        // enabled.
        if ((listBean.pageInfo.offset + 1) * listBean.pageInfo.pageSize >= listBean.pageInfo.totalCount) {
            txt_next.isClickable = false
            txt_next.setTextColor(resources.getColor(com.dallevex.nimo.R.color.color_search_match_text_disable))
            if (CommonUtil.isRtlLayout()) {
                CommonUtil.setDrawablesCompat(txt_next, 0, 0, com.dallevex.nimo.R.drawable.icon_search_match_left_disable, 0)
            }else {
                CommonUtil.setDrawablesCompat(txt_next, 0, 0, com.dallevex.nimo.R.drawable.icon_search_match_right_disable, 0)
            }
        }else {
            txt_next.isClickable = true
            txt_next.setTextColor(resources.getColor(com.dallevex.nimo.R.color.common_text_level1))
            if (CommonUtil.isRtlLayout()) {
                CommonUtil.setDrawablesCompat(txt_next, 0, 0, com.dallevex.nimo.R.drawable.icon_search_match_left, 0)
            }else {
                CommonUtil.setDrawablesCompat(txt_next, 0, 0, com.dallevex.nimo.R.drawable.icon_search_match_right, 0)
            }
        }

        // Only the first pageList entry is shown. position stays 0 when no schedule belongs to the
        // shown streamer.
        var position = 0
        scheduleList.clear()

        if (listBean.pageList.size > 0){
            txt_date.text = TimeUtils.reformatDate(listBean.pageList[0].date, sdfDate)
            val pageScheduleList = listBean.pageList[0].scheduleList
            scheduleList.addAll(pageScheduleList)
            // find the first schedule hosted by the shown streamer
            for (k in 0 until scheduleList.size) {
                // Compared against the header user's udbUserId. It is null before bindUser has
                // run, so setData binds the user first.
                if (scheduleList[k].anchorId == scheduleUser?.udbUserId) {
                    position = k
                    break
                }
            }
        }

        // A full refresh is needed because the list was cleared and refilled in place.
        scheduleAdapter.notifyDataSetChanged()

        // The strip scrolls only when the streamer's match is not first. At 0 no scroll call is
        // made, so the strip keeps its previous scroll offset.
        if (position > 0) {
            rlv_match.layoutManager?.let { layoutManager ->
                layoutManager.scrollToPosition(position)
            }
        }
    }

    /**
     * Presenter callback after a reserve request. A toast appears only when the returned status is
     * 4; the row itself is not touched here.
     */
    override fun onReserved(data: ReserveCompetitionResponse.Data, position: Int) {
        if (data!!.scheduleStatus == 4){
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.R.string.esports_button1_toast))
        }
    }

    /**
     * Presenter callback after a cancel request. A toast appears only when the returned status is
     * 1.
     */
    override fun onCanceled(data: ReserveCompetitionResponse.Data, position: Int) {
        if (data!!.scheduleStatus == 1){
            ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.R.string.esports_button2_toast))
        }
    }

    /**
     * Inner class, so it reads the outer scheduleList and presenter directly instead of holding
     * its own copy.
     */
    private inner class ScheduleAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_match, parent, false)
            return ScheduleHorizontalViewHolder(view)
        }

        /**
         * Listeners are rebound on every bind and capture this row's bean and position. The action
         * button's clickability is restored only when this holder is bound again, for example
         * through notifyItemChanged from the event handler.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ScheduleHorizontalViewHolder
            val scheduleBean = scheduleList[position]
            holder.bind(scheduleBean)
            holder.itemView.setOnClickListener {
                openSchedule(scheduleBean)
            }

            // Status 1 reserves, but only for a logged-in user; otherwise a toast is shown and
            // login opens with a "from" tag. Status 4 cancels, and status 2 or 5 opens the room
            // like a row tap. Any other status does nothing.
            holder.txtAction.setOnClickListener {
                if (scheduleBean.scheduleStatus == 1) {
                    if (UserMgr.getInstance().isLoggedIn()) {
                        presenter?.reserveSchedule(scheduleBean.scheduleId, position)
                        // Disabled after the request is sent to stop duplicate requests while it
                        // is pending.
                        holder.txtAction.isClickable = false
                    }else {
                        ToastUtil.showShortResource(com.dallevex.nimo.R.string.login_first)
                        val bundle = Bundle()
                        bundle.putString("from", "search_schedule")
                        LoginUtil.launchLogin(this@ScheduleListHorizontalView.context, bundle)
                    }
                }else if (scheduleBean.scheduleStatus == 4) {
                    presenter?.cancelSchedule(scheduleBean.scheduleId, position)
                    holder.txtAction.isClickable = false
                }else if (scheduleBean.scheduleStatus == 2 || scheduleBean.scheduleStatus == 5) {
                    openSchedule(scheduleBean)
                }
            }
        }

        /**
         * Opens the schedule's room by roomId and anchorId with an empty stream package and fixed
         * values for the other arguments. The event cover is passed where bindUser passes the
         * background URL.
         */
        fun openSchedule(scheduleBean: ScheduleBean){
            val game = scheduleBean.eventCover
            SearchPageHelper.openLivingRoom(this@ScheduleListHorizontalView.context, scheduleBean.roomId,scheduleBean.anchorId, scheduleBean.gameType, "",
                    1,
                    1
                    , game, "search_result_schedule", false)
        }

        override fun getItemCount(): Int {
            return scheduleList.size
        }
    }


    /**
     * subscribe is true when the user is already followed, so the listener can choose to unfollow.
     * islive is 1 or 0, as computed in bindUser.
     */
    interface OnUserFollowListener {
        fun onFollowStatusChanged(subscribe:Boolean, user: SearchUserBean, islive:Int)
    }
}
