/*
 * A horizontal card strip of match schedules: setData replaces the list, refreshes the adapter and
 * scrolls to the most relevant card. Each card's action button sends reserve or unreserve requests
 * through the presenter, opens the live room, or starts a replay, depending on the card's status.
 * The presenter reports back through onReserveSuccess and onCancelReserve, which only show toasts.
 * Status changes arrive as ReserveCompetitionEvent on the main thread, update the matching card
 * and rebind it. Events are received only between attach and detach, because registration is tied
 * to the window lifecycle.
 */
package com.dallevex.nimo.room_list.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.demand.activity.DemandPlayerActivity
import com.dallevex.nimo.entity.common.ReserveCompetitionResponse
import com.dallevex.nimo.event.ReserveCompetitionEvent
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.room_list.ui.presenter.EventsPresenter
import com.dallevex.nimo.room_list.ui.view.EventsLoadView
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.ScheduleListView
import com.calnorel.wup.nimo_buss.ScheduleView

import huya.com.image.manager.ImageLoadManager

import java.text.SimpleDateFormat
import java.util.Locale

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description : 赛事卡片列表
 */
class ScheduleCardListView : RecyclerView, EventsLoadView {
    /**
     * Assigned in initView, which every constructor calls, so it is set before any other method
     * uses it.
     */
    private lateinit var  scheduleAdapter: ScheduleAdapter
    private val scheduleViews = mutableListOf<ScheduleView>()
    private val cardMargin = DensityUtil.dpToPx(context, 16f)
    /**
     * One formatter shared by every card's bind, so changing the pattern changes the time text on
     * all cards.
     */
    var  sdfDate =  SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH)
    /**
     * Created and attached to this view in initView; request results come back through the
     * EventsLoadView callbacks below.
     */
    private var  presenter : EventsPresenter? = null
    /**
     * These three positions are reset and recomputed on each scrollToCurrentSchedule call, so
     * after setData they describe the current list.
     */
    var  endPosition = -1
    var streamingPosition = -1
    var  resultPosition = 0

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so a detached list gets no events.
        EventBusManager.register(this)
    }

    override fun onDetachedFromWindow() {
        EventBusManager.unregister(this)
        super.onDetachedFromWindow()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReserveCompetitionEvent(event: ReserveCompetitionEvent) {
        // Linear search by scheduleId that updates only the first match; an id not in the list
        // changes nothing.
        for(i in 0..scheduleViews.size-1) {
            if (scheduleViews[i].scheduleId == event.scheduleId) {
                scheduleViews[i].scheduleStatus = event.scheduleStatus
                // Rebinding this one card refreshes its label and background, and makes its action
                // button clickable again.
                scheduleAdapter.notifyItemChanged(i)
                break
            }
        }
    }

    private fun initView() {
        presenter = EventsPresenter()
        presenter?.attachView(this)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        scheduleAdapter = ScheduleAdapter()
        // The adapter reads scheduleViews directly, so it is installed with an empty list until
        // setData fills it.
        setAdapter(scheduleAdapter)
    }

    fun setData(data: ScheduleListView) {
        // Clear and then add, so the previous schedules are fully replaced by a copy of the
        // incoming list rather than merged with it.
        scheduleViews.clear()
        scheduleViews.addAll(data.scheduleViewList)
        scheduleAdapter.notifyDataSetChanged()
        // Runs after the notify so the scroll target matches the new data.
        scrollToCurrentSchedule()
    }

    // Scrolls to the first streaming schedule, otherwise to the last ended one
    // (stopping at an ended schedule whose end date is still in the future).
    private  fun scrollToCurrentSchedule() {
        // Example statuses [3 past, 3 future end, 3]: endPosition becomes 1, the loop breaks, and
        // the result is 1. Statuses [3, 1, 2] give streamingPosition 2. Statuses [1, 4] leave both
        // at -1, so the result is 0.
        val curTime = System.currentTimeMillis()
        streamingPosition = -1
        endPosition = -1
        resultPosition = 0

        for(i in 0..scheduleViews.size-1) {
            if (scheduleViews[i].scheduleStatus == 2) {
                streamingPosition = i
                break
            } else if (scheduleViews[i].scheduleStatus == 3) {
                endPosition = i
                if ((curTime - scheduleViews[i].endDate) < 0) {
                    break
                }
            }
        }
        if (streamingPosition > -1) {
            resultPosition = streamingPosition
        } else if (endPosition > -1) {
            resultPosition = endPosition
        }
        // With no streaming or ended schedule, the list scrolls to its first schedule.
        layoutManager?.scrollToPosition(resultPosition)
    }

    override fun onReserveSuccess(data: ReserveCompetitionResponse.Data?, position: Int) {
        // A toast appears only when the returned status is 4, the reserved state; the card itself
        // is updated only through ReserveCompetitionEvent.
        if (data!!.scheduleStatus == 4) {
            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.esports_button1_toast))
        }
    }

    override fun onCancelReserve(data: ReserveCompetitionResponse.Data?, position: Int) {
        // Status 1 means the schedule is reservable again, which confirms the cancellation.
        if (data!!.scheduleStatus == 1) {
            ToastUtil.showShortText3(ResourceUtils.getString5(R.string.esports_button2_toast))
        }
    }

    private inner class ScheduleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = LayoutInflater.from(parent.context)
                .inflate(com.dallevex.nimo.room_list.R.layout.item_schedule_card, parent, false)
            return ScheduleCardViewHolder(v)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates ScheduleCardViewHolder, so the cast holds.
            val viewHolder = holder as ScheduleCardViewHolder
            val data = scheduleViews[position]
            viewHolder.bind(data)
            // Holders are reused, and a click may have disabled this button for an earlier item,
            // so each bind re-enables it.
            viewHolder.actionText.setClickable(true)
            // The live-room link opens the room whatever the schedule's status is.
            viewHolder.toLiveText.setOnClickListener({navigateToLiveRoom(data)})
            // Status: 1 reservable, 4 reserved, 2 streaming, 5 replay available
            viewHolder.actionText.setOnClickListener {
                if (data.scheduleStatus == 1) {
                    // A guest does not reserve. Instead a toast is shown and login is launched
                    // with "from" set to "search_schedule", so the user has to tap again after
                    // logging in.
                    if (UserMgr.getInstance().isLoggedIn) {
                        presenter?.reserveEvent(data.scheduleId, position)
                        // Disabled to block repeat requests while one is pending; it becomes
                        // clickable again when the card is rebound, for example by
                        // notifyItemChanged.
                        viewHolder.actionText.setClickable(false)
                    } else {
                        ToastUtil.showShortResource2(R.string.login_first)
                        val params = Bundle()
                        params.putString("from", "search_schedule")
                        LoginUtil.launchLogin(context, params)
                    }
                } else if (data.scheduleStatus == 4) {
                    presenter?.unreserveEvent(data.scheduleId, position)
                    viewHolder.actionText.setClickable(false)
                } else if (data.scheduleStatus == 2) {
                    navigateToLiveRoom(data)
                } else if (data.scheduleStatus == 5) {
                    // Status 3 and any unlisted status fall through, so the tap does nothing.
                    playReplay(data)
                }
            }
        }

        override fun getItemCount(): Int {
            return scheduleViews.size
        }

        fun navigateToLiveRoom(scheduleBean: ScheduleView) {
            // Opens the room by roomId and anchorId, with template type 1, source
            // "matchcenter_schedule" and gameType as the room type, without passing a stream.
            LivingRoomJumper(context, scheduleBean.roomId, scheduleBean.anchorId)
                .templateType(1).from("matchcenter_schedule").roomType(scheduleBean.gameType.toLong()).jumpWithoutStream()
        }

        fun playReplay(scheduleBean: ScheduleView) {
            val videoId = scheduleBean.getVideoId()
            // With a null or empty videoId, the tap does nothing.
            if (!videoId.isNullOrEmpty()) {
                // Passes an empty string as the second argument, the schedule name as the title,
                // and the room, anchor and schedule ids, converted to Long where needed.
                DemandPlayerActivity.startWithSchedule(context , "", videoId, scheduleBean.getName(),
                    1, scheduleBean.roomId.toLong(), scheduleBean.anchorId.toLong(), scheduleBean.scheduleId, "matchcenter_schedule")
            }
        }
    }

    private inner class ScheduleCardViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Every view must exist in item_schedule_card; a missing id throws while the holder is
         * being built.
         */
        val leftImage: ImageView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.imv_left)!!
        val rightImage: ImageView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.imv_right)!!
        val oneImage : ImageView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.imv_one)!!
        val scheduleNameText: TextView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.txt_schedule_name)!!
        val timeText: TextView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.txt_time)!!
        val timeOneText : TextView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.txt_time_one)!!
        val toLiveText: TextView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.txt_to_live)!!
        val actionText: TextView = itemView.findViewById(com.dallevex.nimo.room_list.R.id.txt_action)!!
        val twoTeamLayout: RelativeLayout = itemView.findViewById(com.dallevex.nimo.room_list.R.id.rlt_two_team)!!
        val oneTeamLayout : LinearLayout = itemView.findViewById(com.dallevex.nimo.room_list.R.id.llt_one_team)!!

        fun bind(scheduleBean: ScheduleView) {
            // Only exactly two teams show both team logos; any other count, including zero, one or
            // three, shows the single event logo instead.
            if (scheduleBean.teamViewList.size == 2){
                twoTeamLayout.setVisibility(View.VISIBLE)
                oneTeamLayout.setVisibility(View.GONE)
                ImageLoadManager.getInstance()
                    .with(itemView.context)
                    .url(scheduleBean.teamViewList[0].teamLogo)
                    .placeHolder(R.drawable.team_logo_default)
                    .error(R.drawable.team_logo_default)
                    .into(leftImage)
                ImageLoadManager.getInstance()
                    .with(itemView.context)
                    .url(scheduleBean.teamViewList[1].teamLogo)
                    .placeHolder(R.drawable.team_logo_default)
                    .error(R.drawable.team_logo_default)
                    .into(rightImage)
            } else {
                oneTeamLayout.setVisibility(View.VISIBLE)
                twoTeamLayout.setVisibility(View.GONE)
                ImageLoadManager.getInstance()
                    .with(itemView.context)
                    .url(scheduleBean.eventLogo)
                    .placeHolder(R.drawable.team_logo_default)
                    .error(R.drawable.team_logo_default)
                    .into(oneImage)
            }
            scheduleNameText.text = scheduleBean.eventName
            // The same formatted start time is written to both layouts, so whichever layout is
            // visible shows it.
            val txtTime = TimeUtils.formatMillis(scheduleBean.startDate, sdfDate)
            timeText.setText(txtTime)
            timeOneText.setText(txtTime)
            // The grey default is set first so that a reused holder does not keep the yellow, red
            // or blue background of a previous status; statuses 4 and 3, and unknown ones, stay
            // grey.
            actionText.setBackground(ResourceUtils.getDrawable4(R.drawable.btn_sports_schedule_grey))
            if (scheduleBean.scheduleStatus == 1) {
                actionText.text = ResourceUtils.getString5(R.string.esports_button1)
                actionText.setBackground(ResourceUtils.getDrawable4(R.drawable.btn_sports_schedule_yellow))
            } else if (scheduleBean.scheduleStatus == 4) {
                actionText.text = ResourceUtils.getString5(R.string.esports_button2)
            } else if (scheduleBean.scheduleStatus == 2) {
                actionText.text = ResourceUtils.getString5(R.string.esports_button3)
                actionText.setBackground(ResourceUtils.getDrawable4(R.drawable.btn_sports_schedule_red))
            } else if (scheduleBean.scheduleStatus == 3) {
                actionText.text = ResourceUtils.getString5(R.string.esports_button4)
            } else if (scheduleBean.scheduleStatus == 5) {
                actionText.text = ResourceUtils.getString5(R.string.esports_button5)
                actionText.setBackground(ResourceUtils.getDrawable4(R.drawable.btn_sports_schedule_blue))
            } else {
                // Unknown statuses reuse the ended-state label (esports_button4).
                actionText.text = ResourceUtils.getString5(R.string.esports_button4)
            }
        }
    }
}
