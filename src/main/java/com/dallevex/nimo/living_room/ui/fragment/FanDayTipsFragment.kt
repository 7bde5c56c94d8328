/*
 * Full-screen dialog that shows fan-day tip text and closes itself after a countdown. newInstance
 * parcels the optional response into the arguments, and onCreate reads it back before onCreateView
 * fills in the description. onCreateView also wires the close and view buttons and reports the
 * popup as shown. A timer runs from onResume to onStop, relabelling the view button with the
 * seconds left and dismissing the dialog when it ends.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.statistics.LivingRoomDataTracker
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonViewUtil
import com.calnorel.wup.nimo_buss.FansDayIntimateRsp

class FanDayTipsFragment : BaseDialogFragment() {

    companion object {
        private const val TAG = "FanDayTipsFragment"
        /**
         * Key shared by newInstance for writing the response and onCreate for reading it back.
         */
        private const val ARG_RSP_KEY = "FansDayIntimateRsp"
        fun getTag(): String {
            return TAG
        }

        fun getArgKey(): String {
            return ARG_RSP_KEY
        }

        @JvmStatic
        fun newInstance(rsp: FansDayIntimateRsp?): FanDayTipsFragment {
            val fragment = FanDayTipsFragment()
            val args = Bundle()
            // A null response leaves the bundle empty, so onCreate reads null and the layout's
            // default description stays.
            rsp?.let {
                args.putParcelable(ARG_RSP_KEY, rsp)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var rsp: FansDayIntimateRsp? = null
    private lateinit var tvTitle: TextView
    private lateinit var tvDesc: TextView
    private lateinit var tvView: TextView
    private var countDownTimer: CountDownTimer? = null
    /**
     * Seconds left, lowered on each tick and never reset, so a resume after onStop restarts the
     * timer from whatever count remains.
     */
    private var countdown: Int = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomDialogFullScreenStyle)
        isCancelable = true
        arguments?.let {
            rsp = it.getParcelable(ARG_RSP_KEY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.living_room_fan_day_tips_layout, null, false)
        tvTitle = view.findViewById<TextView>(R.id.tv_fan_day_tips_title)!!
        tvDesc = view.findViewById<TextView>(R.id.tv_fan_day_tips_desc)!!
        tvView = view.findViewById<TextView>(R.id.tv_fan_day_tips_view_button)!!
        rsp?.let {
            // Empty content keeps the layout's default description rather than blanking it.
            if (!TextUtils.isEmpty(it.content)) {
                tvDesc.text = it.content
            }
        }
        // Tapping the shadow area outside the card closes the dialog.
        view.findViewById<View>(R.id.shadow)!!.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvView.setOnClickListener {
            // The view button only posts true on the "click_fanday" bus channel and records the
            // click; it does not dismiss the dialog itself.
            NiMoMessageBus.getInstance().getObservable("click_fanday", Boolean::class.java).post(true)
            LivingRoomDataTracker.trackFanDayPopupClick(LivingRoomManager.getInstance().anchorId)
        }
        // The show event is tracked each time the view is created.
        LivingRoomDataTracker.trackFanDayPopupShow(LivingRoomManager.getInstance().anchorId)
        return view
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
    }

    override fun onStop() {
        super.onStop()
        // Cancelling here stops the timer from dismissing the dialog while it is not visible;
        // onResume starts a new one.
        countDownTimer?.cancel()
    }

    private fun startCountdown() {
        // Drops any earlier timer so two timers never count down at once.
        countDownTimer?.cancel()
        updateButtonText()
        // Total length is the remaining seconds, ticking each second; with the starting count of 5
        // this is 5000 ms.
        countDownTimer = object : CountDownTimer(1000L * countdown, 1000) {
            override fun onFinish() {
                // The finish callback can arrive after the host activity is gone, so dismissal is
                // skipped unless it is still valid.
                if (CommonViewUtil.isActivityValid(activity)) {
                    dismissAllowingStateLoss()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                // Shows the current count before lowering it, so the label shows the value that
                // was current when the tick fired.
                updateButtonText()
                countdown--
            }
        }
        countDownTimer?.start()
    }

    private fun updateButtonText() {
        tvView.text = "${getString(R.string.living_view)} ($countdown)"
    }
}
