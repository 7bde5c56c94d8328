/*
 * Shows a popup for one scheduled contest, described by a ScheduleView passed in fragment
 * arguments, and lets the viewer subscribe to it or, if logged out, start a login. create() packs
 * the orientation flag and schedule into arguments, and onCreate unpacks them before onCreateView
 * builds the view, so the fields are ready when the layout is chosen. In landscape,
 * dismissRunnable on the main-thread handler closes the dialog after ten seconds, and autoClosed
 * tells the close report whether the timer or the user closed it. The subscribe and login actions
 * go to the listener, and show, click and landscape close events go to DataTrackerManager.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.common.utils.TimeUtils
import com.dallevex.nimo.commons.views.widget.CornersDrawable
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.dpToPx
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimo_buss.ScheduleView
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class EventsSubscriptionDialog : DialogFragment() {
    /**
     * Chooses the layout, window placement, auto-close timer and tracking event names; filled from
     * arguments in onCreate.
     */
    private var isLand = false
    private var schedule: ScheduleView? = null

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Renders the start time like "03-07 20:30"; onCreateView sets the zone to the device default
     * before formatting.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.ENGLISH)
    private var scheduleButton : TextView? = null
    private var scheduleId : Long = 0
    /**
     * Set by the host. If it is null, subscribing does nothing, and the logged-out path launches
     * login but leaves the dialog open.
     */
    var listener: EventListenerDialog? = null
    /**
     * Set only by dismissRunnable just before it calls dismiss, so trackCloseEvent reports
     * "auto_close" instead of "user_close".
     */
    private var autoClosed = false

    companion object {
        @JvmStatic
        fun create(isLand : Boolean, data: ScheduleView) : EventsSubscriptionDialog {
            val dialog = EventsSubscriptionDialog()
            val bundle = Bundle()
            bundle.putBoolean("isLand", isLand)
            bundle.putParcelable("data", data)
            dialog.arguments = bundle
            return dialog
        }
    }
    override fun onStart() {
        super.onStart()
        // Outside taps do not cancel, so the dialog closes only through the close icon, the button
        // paths, the timer or a caller's dismiss.
        dialog?.setCanceledOnTouchOutside(false)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(if (isLand) R.layout.event_sub_dialog_land_layout else R.layout.event_sub_dialog_layout, container, false)
        val llt_body = view.findViewById<LinearLayout>(R.id.llt_body)
        scheduleButton = view.findViewById<TextView>(R.id.btn_schedule)

        view.findViewById<ImageView>(R.id.iv_close)!!.setOnClickListener { dismiss() }
        if (isLand) {
            // 10 * 1000 = 10000 ms. Both dismiss and the logged-out click path remove this
            // callback.
            handler.postDelayed(dismissRunnable, 10 * 1000)

            // Pins the landscape dialog to the top-right corner with wrap-content width.
            dialog?.window?.apply {
                setGravity( Gravity.RIGHT or Gravity.TOP)
                attributes?.apply {
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    dialog?.window?.attributes = this
                }
            }
        }
        val tv_vote_header_tips = view.findViewById<TextView>(R.id.tv_vote_header_tips)!!
        dateFormat.timeZone = TimeZone.getDefault()
        // The !! throws if the schedule or its startDate is missing.
        val time = "${TimeUtils.formatMillis(schedule?.startDate!!,dateFormat)}"
        // The leading space is the character that the span over 0..1 below replaces with the 16dp
        // schedule icon.
        val spanStr = SpannableString(" $time")
        var drawable = if (!isLand)
            ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_schedule_selected) else ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.ic_schedule_selected_land)
        drawable.setBounds(0, 0, 16f.dpToPx(), 16f.dpToPx())
        spanStr.setSpan(VerticalImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tv_vote_header_tips.setText(spanStr)

        val desc = view.findViewById<TextView>(R.id.tv_title)!!
        val teamViewList = schedule?.teamViewList
        // The title reads "TeamA VS TeamB" only with exactly two teams; with any other count it is
        // hidden. The tracking methods use the same two-team test for content_type.
        if (teamViewList != null && teamViewList.size == 2) {
            desc.text = teamViewList?.joinToString (" VS ") { it.teamName }
        } else {
            desc.visibility = View.GONE
        }
        scheduleButton?.apply {
            background = CornersDrawable(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622df7), floatArrayOf(
                4f.dpToPx().toFloat(),4f.dpToPx().toFloat(),4f.dpToPx().toFloat(),4f.dpToPx().toFloat()))
        }
        // Copied once here so the click handler does not reread the nullable schedule; the !!
        // throws if the id is null.
        scheduleId = schedule?.id!!
        scheduleButton?.setOnClickListener {
            // Tracked before the login check, so clicks are counted whether the user is logged in
            // or not.
            trackClickEvent()
            if (UserMgr.getInstance().isLoggedIn) {
                subscribe(scheduleId)
            } else {
                // The auto-close timer is cancelled before login is launched, so the timer does
                // not close the dialog during that flow.
                handler.removeCallbacks(dismissRunnable)
                val bundle = Bundle()
                bundle.putString("from", "live_gift")
                bundle.putInt("businessType", 1)
                LoginUtil.launchLogin(activity, 4024, bundle)
                if (listener != null) {
                    listener?.onLoginRequested(scheduleId)
                    dismiss()
                }
            }
        }
        // Landscape gives all four values 8dp. Portrait gives 0 to the first two and 16dp to the
        // last two.
        val radius = if (isLand) arrayOf(8f.dpToPx(), 8f.dpToPx(), 8f.dpToPx(), 8f.dpToPx()) else arrayOf(0, 0, 16f.dpToPx(), 16f.dpToPx())
        llt_body.background = CornersDrawable(if (isLand) ResourceUtils.getColor(com.dallevex.nimo.R.color.color_192161) else Color.parseColor("#ffffffff"),
            floatArrayOf(radius[0].toFloat(),radius[1].toFloat(),radius[2].toFloat(),radius[3].toFloat()))
        trackShowEvent()
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, com.dallevex.nimo.R.style.VoteDialog)
        if (arguments != null) {
            isLand = arguments?.getBoolean("isLand") ?: false
            schedule = arguments?.getParcelable("data")
        }
    }

    /**
     * Adds the fragment with a plain add-and-commit transaction instead of the superclass show.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragmentTransaction = manager.beginTransaction()
        fragmentTransaction.add(this, tag)
        fragmentTransaction.commit()
    }

    /**
     * Close tracking runs first so it still reads autoClosed. Removing the callback stops a
     * pending timer from calling dismiss a second time. The state-loss variant lets dismissal
     * proceed even after state is saved.
     */
    override fun dismiss() {
        if (isLand) { trackCloseEvent() }
        handler.removeCallbacks(dismissRunnable)
        dismissAllowingStateLoss()
    }

    fun dismissIf(condition: Boolean) {
        if (condition) dismiss()
    }

    private fun subscribe(scheduleId: Long) {
        listener?.onSubscribe(scheduleId)
    }

    /**
     * A public field, so callers can also remove or post it through their own handler.
     */
    val dismissRunnable = Runnable {
        autoClosed = true
        dismiss()
    }

    /**
     * show界面需要上报
     */
    private fun trackShowEvent() {
        // If schedule is null, toString on the null anchorId yields the text "null".
        val params = mapOf(
                "streamer_uid" to schedule?.anchorId.toString(),
                "content_type" to if (schedule?.teamViewList != null && schedule?.teamViewList!!.size == 2) "with_contest_team" else "without_contest_team"
        )
        DataTrackerManager.getInstance().trackEvent(if (isLand) "sys/show/contestroom_schedule_horizontal_popup"
            else "sys/show/contestroom_schedule_vertical_popup", params)
    }

    /**
     * show界面的比赛日程按钮点击需要上报
     */
    private fun trackClickEvent() {
        val params = mapOf(
                "streamer_uid" to schedule?.anchorId.toString(),
                "content_type" to if (schedule?.teamViewList != null && schedule?.teamViewList!!.size == 2) "with_contest_team" else "without_contest_team"
        )
        DataTrackerManager.getInstance().trackEvent(if (isLand) "usr/click/contestroom_schedule_horizontal_popup_button"
            else "usr/click/contestroom_schedule_vertical_popup_button", params)
    }

    /**
     * show界面的比赛日程关闭需要上报
     */
    private fun trackCloseEvent() {
        val params = mapOf(
                "streamer_uid" to schedule?.anchorId.toString(),
                "content_type" to if (schedule?.teamViewList != null && schedule?.teamViewList!!.size == 2) "with_contest_team" else "without_contest_team",
                "type" to if (autoClosed) "auto_close" else "user_close"
        )
        // Only dismiss calls this, and only in landscape, so the event name is always the
        // horizontal one.
        DataTrackerManager.getInstance().trackEvent("usr/click/contestroom_schedule_horizontal_popup_close", params)
    }

    /**
     * Implemented by the host to receive the schedule id for either action.
     */
    interface EventListenerDialog {
        fun onSubscribe(scheduleId: Long)
        fun onLoginRequested(scheduleId: Long)
    }
}
