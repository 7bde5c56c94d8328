/*
 * Shows a dialog that offers a free reward on one of two panels, slot or roulette, and reports the
 * choice to the living room through an event. onCreate reads the room type and anchor id from the
 * arguments. onCreateView then takes a GamblingViewModel scoped to the host activity, asks it to
 * fetch promote info for the anchor, and redraws through updateViews each time that LiveData emits
 * a non-null value. A click on an enabled panel calls acceptPromote, and a successful acceptResult
 * posts a GoldSlotEvent and closes the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.event.GoldSlotEvent
import com.dallevex.nimo.living_room.ui.viewmodel.GamblingViewModel
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp

class GamblingDialog : DialogFragment() {

    /**
     * Starts as the parcel from the arguments, but each value the promoteInfo LiveData delivers
     * replaces it. updateViews reads only this field.
     */
    private var promoteInfo : GetGamePromoteInfoRsp? = null
    var viewModel: GamblingViewModel? = null

    private var rootView: View? = null
    private var slotLayout:LinearLayout? = null
    private var rouletteLayout:LinearLayout? = null
    private var remainingLayout : LinearLayout? = null
    private var remainingTimesView:TextView? = null
    private var subTitleView:TextView? = null
    private var stampView:ImageView? = null

    private var roomType = 0
    private var anchorId = 0L


    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Because the ViewModel is scoped to the activity, it and its LiveData values outlive this
        // dialog.
        viewModel = ViewModelProviders.of(activity!!).get(GamblingViewModel::class.java)
        inflateViews(inflater, container)

        // The fetch starts before the observers are attached. LiveData still hands its latest
        // value to an observer that registers later, so an early result is not lost.
        viewModel?.fetchPromoteInfo(anchorId)

        viewModel?.promoteInfo?.observe(this, Observer {
            it?.let {
                promoteInfo = it
                updateViews()
            }

        })

        viewModel?.acceptResult?.observe(this, Observer {
            it?.let {
                // Only a zero iCode counts as success. Any other code leaves the dialog open and
                // the value in place.
                if (it.iCode == 0) {
                    // A rewardType of 0 maps to the gold tag and 1 to the roulette tag. Any other
                    // value posts nothing and keeps the dialog open.
                    when(viewModel?.rewardType) {
                        0 -> {
                            EventBusManager.postIfSubscribed(GoldSlotEvent(this@GamblingDialog.roomType, true, false, GoldWebFragment.TAG_GOLD))
                            dismiss()
                        }
                        1 -> {
                            EventBusManager.postIfSubscribed(GoldSlotEvent(this@GamblingDialog.roomType, true, false, GoldWebFragment.TAG_ROULETTE))
                            dismiss()
                        }
                    }
                    // Clears the result because the activity-scoped LiveData would otherwise
                    // replay this success to the next dialog that observes it, which would post
                    // the event and dismiss at once.
                    viewModel?.acceptResult?.value = null
                }
            }
        })

        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.VoteDialog)
        arguments?.let {
            promoteInfo = it.getParcelable(DATA)
            roomType = arguments?.getInt(ROOM_TYPE) ?: 0
            anchorId = arguments?.getLong(ANCHOR_ID) ?: 0L
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    /**
     * The close button and a successful accept both end here, so closing does not throw after
     * state has been saved.
     */
    override fun dismiss() {
        dismissAllowingStateLoss()
    }

    private fun updateViews() {
        // The remaining block shows the unclaimed count only when the anchor's total is positive.
        // A null promoteInfo hides it.
        val hasRemaining = promoteInfo?.let { it.iAnchorTotalNum > 0 } ?: false
        if(hasRemaining) {
            remainingLayout?.visibility = View.VISIBLE
            remainingTimesView?.text = promoteInfo?.iAnchorUnclaimedNum.toString()
        } else {
            remainingLayout?.visibility = View.GONE
        }

        val isFreeTimes = promoteInfo?.iRewardStatus == 1
        // Takes the first reward's amount, or "0" when the list is null or empty. A real amount of
        // 0 also gives "0", so iRewardStatus 1 with amount 0 still lands in the disabled branch.
        val tipTimes = if (promoteInfo?.vRewardConf.isNullOrEmpty()) "0" else promoteInfo?.vRewardConf!![0].iAmount.toString()
        if (isFreeTimes && tipTimes != "0") {
            val content = String.format(ResourceUtils.getString5(R.string.goldenbean_freetimes),tipTimes)

            // highlight the times count inside the tip
            val timesIndex = content.indexOf(tipTimes)
            val spannable = SpannableString(content)
            // The span covers the whole amount from the first match. For example, amount "12"
            // found at index 5 is styled over 5 to 7. A match at index 0 is not styled.
            if (timesIndex > 0) {
                val what = ForegroundColorSpan(ResourceUtils.getColor4(R.color.color_c46114));
                spannable.setSpan(what, timesIndex, timesIndex + tipTimes.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                spannable.setSpan(StyleSpan(Typeface.BOLD),timesIndex, timesIndex + tipTimes.length,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            subTitleView?.text = spannable
            stampView?.visibility = View.GONE

            slotLayout?.alpha = 1f
            rouletteLayout?.alpha = 1f

            // The slot panel claims vRewardConf[0] and the roulette panel vRewardConf[1]. The
            // outcome arrives later through the acceptResult observer.
            slotLayout?.setOnClickListener { viewModel?.acceptPromote(anchorId, promoteInfo?.vRewardConf?.get(0)) }
            rouletteLayout?.setOnClickListener { viewModel?.acceptPromote(anchorId, promoteInfo?.vRewardConf?.get(1)) }
        } else {
            subTitleView?.text = ResourceUtils.getString5(R.string.goldenbean_system_tips)
            stampView?.visibility = View.VISIBLE

            slotLayout?.alpha = 0.2f
            rouletteLayout?.alpha = 0.2f

            // Empty listeners replace the ones set by an earlier enabled update, so the panels
            // stop claiming rewards once the state turns off.
            slotLayout?.setOnClickListener { }
            rouletteLayout?.setOnClickListener { }
        }
    }

    private fun inflateViews(inflater: LayoutInflater, container: ViewGroup?) {
        // The view is inflated without attaching to the container, because the dialog attaches the
        // returned root itself.
        rootView = inflater.inflate(com.dallevex.nimo.living_room.R.layout.gambling_dialog_layout, container, false)

        remainingLayout = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.llt_remaining)

        slotLayout = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.llt_slot)
        rouletteLayout = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.llt_roulette)

        remainingTimesView = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.tv_remaining_times)
        subTitleView = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.tv_sub_title)
        stampView = rootView?.findViewById(com.dallevex.nimo.living_room.R.id.iv_stamp)
        rootView?.findViewById<ImageView>(com.dallevex.nimo.living_room.R.id.iv_close)?.setOnClickListener { dismiss() }
    }

    companion object {

        private const val DATA: String = "data"
        private const val ROOM_TYPE: String = "roomType"
        private const val ANCHOR_ID: String = "anchorId"

        /**
         * Stores the response as a Parcelable under DATA; onCreate reads it back along with the
         * room type and anchor id.
         */
        @JvmStatic
        fun newInstance(data: GetGamePromoteInfoRsp,  roomType:Int, anchorId: Long): GamblingDialog {
            val fragment = GamblingDialog()
            val args = Bundle()
            args.putParcelable(DATA, data)
            args.putInt(ROOM_TYPE, roomType)
            args.putLong(ANCHOR_ID, anchorId)
            fragment.arguments = args
            return fragment
        }
    }
}
