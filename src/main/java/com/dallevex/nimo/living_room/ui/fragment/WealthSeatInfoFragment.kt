/*
 * Dialog that shows who holds the current room's wealth seat, or the entry threshold when nobody
 * does, plus the viewer's own standing. onCreate applies the dialog style and fetches the
 * activity-scoped ShowUserInfoViewModel. onCreateView inflates the layout, wires the go-to-seat
 * button and the shadow area, subscribes to wealthSeatInfo and then asks the ViewModel to load
 * data for the current anchor and room. Each response that arrives through that LiveData is
 * rendered by updateSeatInfo, which switches between the occupied and empty layouts and colours
 * the numeric part of the built strings.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.AvatarView
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.homepage.util.NumberConvertUtil
import com.dallevex.nimo.living_room.ui.viewmodel.ShowUserInfoViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.messagebus.NiMoMessageBus
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.wealthseatservant.GetWealthSeatDetailInfoRsp

class WealthSeatInfoFragment:BaseDialogFragment() {
    /**
     * Bound in onCreateView; they must not be touched before it runs.
     */
    private lateinit var tvSeatUser: TextView
    private lateinit var tvSeatDiamondCount: TextView
    private lateinit var tvSeatNobodyTip: TextView
    private lateinit var tvSeatMeInfo: TextView
    private lateinit var ivAvatar: AvatarView

    private lateinit var tvGoSeatButton: TextView
    private lateinit var fltSeat: FrameLayout


    /**
     * Shared with the activity; it stays null if no activity is attached at onCreate, and in that
     * case neither observing nor loading happens.
     */
    private var viewModel: ShowUserInfoViewModel?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Style 0 is DialogFragment.STYLE_NORMAL, combined with the LandInputDialog theme.
        setStyle(0, R.style.LandInputDialog)
        // Lets back presses cancel the dialog; the shadow click below dismisses it explicitly.
        isCancelable = true
        viewModel = this.activity?.let { ViewModelProviders.of(it).get(ShowUserInfoViewModel::class.java) };
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a null parent from this context rather than the supplied inflater.
        val inflaterN = LayoutInflater.from(context)
        val rootLayout = inflaterN.inflate(com.dallevex.nimo.living_room.R.layout.anchor_wish_wealth_seat_show_layout, null, false) as View
        CommonUtil.applyRtlLayout(rootLayout, true)

        tvSeatUser = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.tv_seat_user)!!
        tvSeatDiamondCount = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.tv_seat_diamond_count)!!
        tvSeatNobodyTip = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.tv_seat_nobody_tip)!!
        tvSeatMeInfo = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.tv_seat_me_info)!!
        ivAvatar = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.iv_avatar)!!

        tvGoSeatButton = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.tv_go_seat_button)!!
        fltSeat = rootLayout.findViewById(com.dallevex.nimo.living_room.R.id.flt_seat)!!

        // Posts 0 on the open_gift_dialog bus channel, dismisses without a state-loss check and
        // records the click with no extra parameters.
        tvGoSeatButton.setOnClickListener {
            NiMoMessageBus.getInstance().with("open_gift_dialog").post(0)
            dismissAllowingStateLoss()
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/gotoseat/liveroom", null)
        }
        //点击阴影处要dismiss
        rootLayout.findViewById<View>(com.dallevex.nimo.living_room.R.id.shadow)!!.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // Registered before loadSeatInfo so that the response is delivered to updateSeatInfo; the
        // fragment is the lifecycle owner.
        viewModel?.wealthSeatInfo?.observe(this){
            updateSeatInfo(it)
        }

        // Loading is skipped when no room property is set, and the layout then keeps its inflated
        // defaults.
        if (LivingRoomManager.getInstance().roomProperty != null) {
            viewModel?.loadSeatInfo(LivingRoomManager.getInstance().anchorId, LivingRoomManager.getInstance().roomId)
        }

        return rootLayout
    }

    /**
     * Does nothing for a null response, a null tInfo or an iState other than 1, so the previous
     * content stays on screen.
     */
    private fun updateSeatInfo(seatInfo: GetWealthSeatDetailInfoRsp?) {
        seatInfo?.let {
            GetWealthSeatDetailInfoRsp ->
            if (GetWealthSeatDetailInfoRsp.tInfo != null && GetWealthSeatDetailInfoRsp.tInfo.iState == 1) {
                var isMeInfo = false
                // An occupied seat shows only the first entry of vWealthUserList.
                if (GetWealthSeatDetailInfoRsp.tInfo.vWealthUserList != null
                        && GetWealthSeatDetailInfoRsp.tInfo.vWealthUserList.size > 0) {
                    tvSeatUser.visibility = View.VISIBLE
                    tvSeatDiamondCount.visibility = View.VISIBLE
                    tvSeatNobodyTip.visibility = View.GONE
                    ivAvatar.visibility   = View.VISIBLE
                    fltSeat.background=resources.getDrawable(R.drawable.bg_wealth_seat_cur)

                    val curUser = GetWealthSeatDetailInfoRsp.tInfo.vWealthUserList[0]
                    tvSeatUser.text = curUser.sNick
                    val payInfo = curUser.tPayInfo
                    // A missing pay record is shown as 0 diamonds.
                    val curUserDiamond = payInfo?.lPayNum ?: 0L
                    tvSeatDiamondCount.text = NumberConvertUtil.formatCountLowerK(curUserDiamond)
                    ivAvatar.setAvatar(curUser.sAvatarUrl)

                    //判断大咖是不是我自己
                    if (curUser.lUid == UserMgr.getInstance().udbUserId) {
                        isMeInfo = true
                    }
                } else {
                    tvSeatUser.visibility = View.GONE
                    tvSeatDiamondCount.visibility = View.GONE
                    tvSeatNobodyTip.visibility = View.VISIBLE
                    ivAvatar.visibility   = View.GONE
                    fltSeat.background=resources.getDrawable(R.drawable.bg_wealth_seat_nobody)


                    // Empty seat: the tip shows the threshold from tSettingInfo's condition, or 0
                    // when any link in that chain is null.
                    val villageSetVal = resources.getString(R.string.live_vipseat_rules_3)

                    val settingInfo = GetWealthSeatDetailInfoRsp.tInfo.tSettingInfo
                    val conditionInfo = settingInfo?.tConditionInfo
                    val condition = conditionInfo?.lPayNum ?: 0L
                    val seatInfo = villageSetVal+": "+condition
                    // The span starts one character past the label, at the space after the colon.
                    // For a 5-character label and threshold 500, the text "Rules: 500" has length
                    // 10, and the span 6..10 colours " 500".
                    val spStart= villageSetVal.length+1
                    var seatForSpannableString = SpannableString(seatInfo)
                    seatForSpannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF622DF7")), spStart, seatInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvSeatNobodyTip.text = seatForSpannableString
                }

                // isMeInfo is true only when the first seat holder's lUid equals the logged-in
                // user's udbUserId; an empty seat always takes the else branch.
                if (isMeInfo) {
                    tvSeatMeInfo.text =resources.getString(R.string.live_vipseat_gotvipseat)
                } else {
                    val diamondVal = resources.getString(R.string.live_vipseat_dimonds)
                    // The viewer's own paid total comes from tUserInfo and falls back to 0 when it
                    // or its pay info is null.
                    val diamondInfo = GetWealthSeatDetailInfoRsp.tUserInfo
                    val payInfo = diamondInfo?.tPayInfo
                    val myDiamond = payInfo?.lPayNum ?: 0L
                    val dimondInfo = diamondVal+": "+NumberConvertUtil.formatCountLowerK(myDiamond)
                    // Uses the same offset rule as the threshold span, colouring the space and the
                    // formatted count.
                    val spStart= diamondVal.length+1
                    var dimondForSpannableString = SpannableString(dimondInfo)
                    dimondForSpannableString.setSpan(ForegroundColorSpan(Color.parseColor("#FF4DC4FF")), spStart, dimondInfo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvSeatMeInfo.text = dimondForSpannableString
                }
            }
        }
    }

    companion object {
        val TAG: String = "WealthSeatInfoFragment"

        /**
         * Factory returning a new dialog with no arguments Bundle.
         */
        @JvmStatic
        fun  newInstance()= WealthSeatInfoFragment()
    }

}
