/*
 * Shows or hides a blind-box gift entry inside a circular scrolling entrance view in a live room,
 * and turns the box's reward responses into toasts or dialogs. The activity, an activity-scoped
 * BoxGiftViewModel and a BoxGiftLayout are resolved lazily, but init forces all three at
 * construction. observeBoxGift must be called to connect anything: LiveData updates from the view
 * model add, remove or refresh the layout. Clicking the layout asks for the reward or opens login,
 * and the reward result comes back through awardResult to showAwardResult. After every add or
 * remove, the entrance view's current children are handed back to it through setShowViews.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.os.Bundle
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.SpannedStringBuilder
import com.dallevex.nimo.common.widget.dialog.CommonSpannedTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.ui.fragment.show.LivingShowFloatViewFragment
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog
import com.dallevex.nimo.living_room.ui.widget.floating.layout.BoxGiftLayout
import com.dallevex.nimo.living_room.ui.widget.floating.layout.CircleScrollEntranceView
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp
import java.util.HashMap

/**
 * Description：盲盒管理类
 */
class BoxGiftManager(val fragment : LivingShowFloatViewFragment,
                     private val circleScrollEntranceView: CircleScrollEntranceView,
                     val isLandscape : Boolean,
                     val isFullScreen : Boolean) {

    /**
     * Resolved on first access, which happens during init through boxGiftLayout, so the activity
     * attached at construction is kept for this object's whole life; it is null if the fragment
     * had no activity then.
     */
    private val contextLazy = lazy {
        fragment.activity
    }

    val context by contextLazy

    /**
     * Scoped to the activity rather than the fragment, so the same BoxGiftViewModel instance is
     * shared with anything else in that activity; null when there is no activity.
     */
    private val boxGiftViewModelLazy = lazy {
        fragment.activity?.let { ViewModelProviders.of(it).get(BoxGiftViewModel::class.java) }
    }

    private val boxGiftViewModel by boxGiftViewModelLazy

    /**
     * Null when context is null, and then every layout call below is skipped through the safe
     * calls.
     */
    private val boxGiftLayoutLazy = lazy {
        context?.let { BoxGiftLayout(it) }
    }

    private val boxGiftLayout by boxGiftLayoutLazy

    /**
     * Properties and init run in declaration order, so the lazies above already exist here; the
     * layout is inflated and styled for the orientation and screen mode before any observer can
     * attach it.
     */
    init {
        boxGiftLayout?.apply {
            inflateDefault()
            updateBackground(isLandscape, isFullScreen)
        }
    }

    /**
     * Starts false and becomes true after the first boxGift emission, including a null one;
     * trackShownLayout uses it to replay the layout's content once the first update has been
     * handled.
     */
    private var pendingShow = false

    fun observeBoxGift(type : Int, roomId: Long) {
        boxGiftViewModel?.apply {
            // Each emission drives the layout's placement: statuses 2 and 3 attach it, any other
            // status or a null value detach it.
            boxGift.observe(fragment, Observer { info->
                val enableType42 = LivingAutoPushManager.isType42()
                if(info != null) {
                    // Called before the layout is attached or removed, so the visibility it checks
                    // reflects the state from the previous emission.
                    trackShownLayout(type, roomId)
                    if(info.iStatus == 2 || info.iStatus == 3) {
                        // 显示盲盒礼物
                        circleScrollEntranceView.visibility = View.VISIBLE
                        // A View can have only one parent, and addView throws if it is still
                        // attached elsewhere, so the layout is detached from its current parent
                        // first.
                        val parent = boxGiftLayout?.parent as? ViewGroup
                        parent?.removeView(boxGiftLayout)
                        circleScrollEntranceView.addView(boxGiftLayout)
                        collectChildViews()
                    }else {
                        // 隐藏盲盒礼物
                        circleScrollEntranceView.removeView(boxGiftLayout)
                        collectChildViews()
                    }
                    // iStatus == 2,参与抽奖，sBoxIcon.split(",")[0],sBoxIcon.split(",")[1]是领奖
                    val boxIcons = info.sBoxIcon.split(",")
                    val boxIcon = if(info.iStatus == 2 && boxIcons.isNotEmpty()) {
                        boxIcons[0]
                    }else if(info.iStatus == 3 && boxIcons.size > 1){
                        boxIcons[1]
                    }else {
                        ""
                    }
                    boxGiftLayout?.setBoxInfo(info.iStatus, info.iBoxNum, boxIcon)
                    // Status 4 with type 42 enabled tells LivingAutoPushManager that service type
                    // 42 is set.
                    if(enableType42 && info.iStatus == 4){
                        LivingAutoPushManager.onServiceTypeSet("42")
                    }
                }else {
                    circleScrollEntranceView.removeView(boxGiftLayout)
                    collectChildViews()
                    // A null value in non-fullscreen mode also reports service type 42 when it is
                    // enabled.
                    if(enableType42 && !isFullScreen){
                        LivingAutoPushManager.onServiceTypeSet("42")
                    }
                }
                pendingShow = true
            })
            awardResult.observe(fragment, Observer { result->
                result?.apply {
                    // Code 0 starts the layout's progress before the result is shown; every code,
                    // 0 included, then goes to showAwardResult.
                    if(iCode == 0) {
                        // 领奖成功
                        boxGiftLayout?.startProgress()
                    }
                    showAwardResult(result)
                }
            })
            remainingTime.observe(fragment, Observer { time->
                boxGiftLayout?.setCountDownText(time)
            })
            // Only a true value removes the layout; false or null leaves it where it is.
            noBoxLeft.observe(fragment, Observer { result->
                if(result != null && result) {
                    circleScrollEntranceView.removeView(boxGiftLayout)
                    collectChildViews()
                }
            })
            // Logged-in users request the reward directly, others are sent to login; the click is
            // tracked in both cases.
            boxGiftLayout?.setOnClickListener {
                if (UserMgr.getInstance().isLoggedIn()) {
                    requestBoxGiftAward(isFullScreen)
                } else {
                    openLogin("coin_tab", type)
                }
                trackClick(type)

            }
        }
    }

    private fun trackShownLayout(type : Int, roomId: Long) {
        // The shown event fires only while the layout is missing or not visible and roomId is
        // nonzero, so repeated updates while it stays visible are not counted again.
        if ((boxGiftLayout == null || boxGiftLayout?.visibility != View.VISIBLE) && roomId != 0L) {
            val params = HashMap<String,String>()
            params["type"] = if(type == 1) "game" else "show"
            params["place"] = if(isFullScreen) "mobile_fullscreen" else "mobile_halfscreen"
            params["room"] = roomId.toString()
            DataTrackerManager.getInstance().trackEvent("luxurygift_box_shown",params)
        }
        // Once pendingShow is set, a layout that is not visible has its content hidden and shown
        // again.
        if((boxGiftLayout == null || boxGiftLayout?.visibility != View.VISIBLE) && pendingShow) {
            boxGiftLayout?.hideContent()
            boxGiftLayout?.showContent()
        }
    }

    private fun collectChildViews() {
        val childViews = arrayListOf<View>()
        // The range is inclusive, so the last index equals childCount; getChildAt returns null for
        // it and the safe call skips it. Example: 2 children gives indices 0, 1 and 2, and 2 views
        // are collected.
        for(index in 0..circleScrollEntranceView.childCount) {
            circleScrollEntranceView.getChildAt(index)?.apply {
                childViews.add(this)
            }
        }
        circleScrollEntranceView.setShowViews(childViews)
    }

    private fun showAwardResult(result : GetBoxGiftAwardRsp) {
        // Nothing is shown when there is no activity; this receiver also supplies the context to
        // the builders and dialogs below.
        context?.apply {
            when (result.iCode) {
            // 在抽奖中
            1604 -> {
                val info = boxGiftViewModel?.boxGift?.value
                if(info != null && info.iStatus == 2) {
                    BoxGiftInTheDrawDialog.newInstance(info.sNickName, info.sAvatarUrl).show(fragment.compatFragmentManager, "BoxGiftInTheDrawDialog")
                }
            }
            // 领奖成功
            0 -> {

                val senderName = result.sSenderName
                // Success is tracked before the award type is checked, so unknown award types are
                // still tracked even though nothing is shown for them.
                trackSuccess(result.iAwardId, result.iGiftId, result.iAwardType)
                when (result.iAwardType) {
                // Award type 1 gives a toast only, with sender name and award name coloured as two
                // segments of the template.
                1 -> {
                    val value = ResourceUtils.getString(R.string.nimo_box_gift_result_toast_text)
                    val successText = SpannedStringBuilder().setContext(this)
                        .setTemplate(value)
                        .setFirstText(senderName)
                        .setFirstColor(R.color.box_gift_toast_name)
                        .setSecondText(result.sAwardNameLang)
                        .setSecondColor(R.color.box_gift_toast_text)
                        .setSegmentCount(2)
                        .build()
                    ToastUtil.showSpannable(R.layout.common_toast_resident, successText)
                }
                // Types 2 and 4 build the same text and the same single-button dialog; only the
                // negative button is visible, and it dismisses the dialog.
                2 -> {
                    val value = ResourceUtils.getString(R.string.nimo_box_gift_result_goods_text)
                    val successText = SpannedStringBuilder().setContext(this)
                        .setTemplate(value)
                        .setFirstText(senderName)
                        .setFirstColor(R.color.color_a140FF)
                        .setSecondText(result.sAwardNameLang)
                        .setSecondColor(R.color.white_80)
                        .setSegmentCount(2)
                        .setBold(true)
                        .build()
                    CommonSpannedTextDialog(this)
                        .setSpannedText(successText)
                        .setPositiveVisible(false)
                        .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                            override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                dialog.dismiss()
                            }

                            override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {

                            }
                        })
                        .setNegativeText(ResourceUtils.getString(R.string.nimo_box_gift_result_i_konw))
                        .show()
                }
                // Type 3 offers a second button that opens the message center.
                3 -> {
                    val integralText = ResourceUtils.getString(R.string.nimo_box_gift_result_integral_text)
                    val successText = SpannedStringBuilder().setContext(this)
                        .setTemplate(integralText)
                        .setFirstText(senderName)
                        .setFirstColor(R.color.white_80)
                        .setSecondText(result.sAwardNameLang)
                        .setSecondColor(R.color.color_a140FF)
                        .setSegmentCount(2)
                        .setBold(true)
                        .build()
                    CommonSpannedTextDialog(this)
                        .setSpannedText(successText)
                        .setPositiveText(ResourceUtils.getString(R.string.nimo_box_gift_result_to_see))
                        .setNegativeText(ResourceUtils.getString(R.string.nimo_box_gift_result_i_konw))
                        .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                            override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                // This handler does not dismiss the dialog before opening the
                                // message center page.
                                DataTrackerManager.getInstance().trackEvent("card_pops_look_click", null)
                                PageFly.startPage(this@apply, "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity")
                            }

                            override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                dialog.dismiss()
                            }

                        })
                        .show()
                }
                4 -> {
                    val value = ResourceUtils.getString(R.string.nimo_box_gift_result_goods_text)
                    val successText = SpannedStringBuilder().setContext(this)
                        .setTemplate(value)
                        .setFirstText(senderName)
                        .setFirstColor(R.color.color_a140FF)
                        .setSecondText(result.sAwardNameLang)
                        .setSecondColor(R.color.white_80)
                        .setSegmentCount(2)
                        .setBold(true)
                        .build()

                    CommonSpannedTextDialog(this)
                        .setSpannedText(successText)
                        .setPositiveVisible(false)
                        .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                            override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                dialog.dismiss()
                            }

                            override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {

                            }
                        })
                        .setNegativeText(ResourceUtils.getString(R.string.nimo_box_gift_result_i_konw))
                        .show()
                }
                else -> {
                }
            }
        }

            // 其他情况
            else -> {
                // Any other code shows the in-the-draw dialog if the status is 2; otherwise the
                // code is tracked as the failure reason and a generic failure toast is shown.
                val info = boxGiftViewModel?.boxGift?.value
                if(info != null && info.iStatus == 2) {
                    BoxGiftInTheDrawDialog.newInstance(info.sNickName, info.sAvatarUrl).show(fragment.compatFragmentManager, "BoxGiftInTheDrawDialog")
                }else {
                    val params1 = HashMap<String,String>()
                    params1["reason"] = result.iCode.toString()
                    DataTrackerManager.getInstance().trackEvent("luxurygift_box_fail",params1)
                    val failedText = SpannableString(ResourceUtils.getString(R.string.nimo_box_gift_result_failed_text))
                    ToastUtil.showSpannable(R.layout.common_toast_resident, failedText)
                }
            }
        }

    }
    }

    private fun openLogin(from: String, templateType: Int) {
        val bundle = Bundle()
        bundle.putString("from", from)
        bundle.putInt("templateType", templateType)
        // The same template type is sent under both templateType and businessType.
        bundle.putInt("businessType", templateType)
        LoginUtil.launchLogin(context, bundle)
    }

    private fun trackClick(type : Int) {
        // Reads the current box value, so no click event is sent before the first non-null
        // emission.
        boxGiftViewModel?.boxGift?.value?.apply {
            val params = HashMap<String,String>()
            params["type"] = if(type == 1) "game" else "show"
            params["place"] = if(isFullScreen) "mobile_fullscreen" else "mobile_halfscreen"
            params["giftid"] = iGiftId.toString()
            // Only statuses 2 and 3 add a status key; other statuses send the event without one.
            when(iStatus) {
                2 -> params["status"] = "count"
                3 -> params["status"] = "receive"
            }
            DataTrackerManager.getInstance().trackEvent("luxurygift_box_click",params)
        }
    }

    private fun trackSuccess(awardId : Int, giftId: Int, awardType : Int) {
        val params = HashMap<String,String>()
        // Award types 3 and 4 swap codes in the event, so type 3 reports "4" and type 4 reports
        // "3"; any other type omits the type key.
        when(awardType){
            1, 2 -> params["type"] = awardType.toString()
            3 -> params["type"] = "4"
            4 -> params["type"] = "3"
            else -> null
        }
        params["rewardID"] = awardId.toString()
        params["giftid"] = giftId.toString()
        DataTrackerManager.getInstance().trackEvent("luxurygift_box_success", params)
    }
}
