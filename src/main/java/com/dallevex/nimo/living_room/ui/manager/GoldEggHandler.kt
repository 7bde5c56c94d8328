/*
 * Turns the result of claiming a gold-egg box gift into user feedback and analytics events, and
 * shows the dialog listing the last awards. The helpers live in the companion object of an
 * interface, so callers use them without an instance. takeActionWithAwardRsp chooses the feedback
 * by the response code: on success (0) it tracks the award and then branches on the award type to
 * show a toast or a dialog; code 1604 opens the in-the-draw dialog, and any other code tracks a
 * failure and shows a "nothing collected" toast. trackBoxClick and showLastBoxGiftAwardInfo are
 * separate entry points that share no state with the award flow.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.SpannedStringBuilder
import com.dallevex.nimo.common.widget.dialog.CommonSpannedTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftInTheDrawDialog
import com.dallevex.nimo.living_room.ui.widget.dialog.BoxGiftLastAwardDialog
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.boxgift.BoxGiftAwardData
import com.calnorel.wup.nimobase.GetBoxGiftAwardRsp

interface GoldEggHandler {
    /**
     * No member keeps state, so each call depends only on its arguments.
     */
    companion object {
        /**
         * 处理所有金蛋领奖结果
         * 1.成功领取相应的奖励提示
         * 2.没抽到奖励的情况
         */
        fun takeActionWithAwardRsp(
            context: Context?,
            rsp: GetBoxGiftAwardRsp,
            mSenderName: String = "",
            mSenderPortrait: String = ""
        ) {
            // A FragmentActivity is required because the 1604 branch needs its
            // supportFragmentManager and the dialogs are built on this context; any other context,
            // or null, makes the call do nothing.
            if (context !is FragmentActivity) return
            when (rsp.iCode) {
                0 -> {
                    // On success, the sender name comes from the response and shadows the
                    // parameter, so the mSenderName argument is used only by the 1604 branch.
                    val mSenderName = rsp.sSenderName
                    val type = rsp.iAwardType
                    // 埋点
                    trackBoxSuccess(rsp.iAwardId,rsp.iGiftId,type)
                    // Award types other than 1 to 4 are still tracked as a success but show
                    // nothing to the user.
                    when (type) {
                        // 金币
                        1 -> {
                            val resId = ResourceUtils.getString(R.string.biggift_collect_coin_info)
                            // The template gets two colored segments: the sender name first and
                            // the localized award name second.
                            val spannable = SpannedStringBuilder()
                                    .setContext(context)
                                    .setTemplate(resId)
                                    .setFirstText(mSenderName)
                                    .setFirstColor(R.color.color_ff1e1e1e)
                                    .setSecondText(rsp.getSAwardNameLang())
                                    .setSecondColor(R.color.common_btn_color_yellow)
                                    .setSegmentCount(2)
                                    .build()
                            ToastUtil.showSpannable(R.layout.toast_transient_notification, spannable)
                        }
                        // 钻石
                        2 -> {
                            val resId = ResourceUtils.getString(R.string.biggift_collect_diamond_info)
                            val spannable = SpannedStringBuilder()
                                    .setContext(context)
                                    .setTemplate(resId)
                                    .setFirstText(mSenderName)
                                    .setFirstColor(R.color.common_text_color_dark_grey)
                                    .setSecondText(rsp.getSAwardNameLang())
                                    .setSecondColor(R.color.common_text_color_blue)
                                    .setSegmentCount(2)
                                    .setBold(true)
                                    .build()
                            // The dialog has only a positive button, which dismisses it; the
                            // negative callback is empty because that button is hidden.
                            CommonSpannedTextDialog(context)
                                    .setSpannedText(spannable)
                                    .setNegativeVisible(false)
                                    .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                            dialog.dismiss()
                                        }

                                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                        }
                                    })
                                    .setPositiveText(ResourceUtils.getString(R.string.biggift_point_info_know))
                                    .show()
                        }
                        // ("卡片");
                        3 -> {
                            val resId = ResourceUtils.getString(R.string.biggift_collect_point_info)
                            val spannable = SpannedStringBuilder()
                                    .setContext(context)
                                    .setTemplate(resId)
                                    .setFirstText(mSenderName)
                                    .setFirstColor(R.color.common_text_color_blue)
                                    .setSecondText(rsp.sAwardNameLang)
                                    .setSecondColor(R.color.common_text_color_dark_grey)
                                    .setSegmentCount(2)
                                    .setBold(true)
                                    .build()
                            // The card award dialog keeps both buttons: positive dismisses it, and
                            // negative tracks a click and opens the message center page by class
                            // name.
                            CommonSpannedTextDialog(context)
                                    .setSpannedText(spannable)
                                    .setNegativeText(ResourceUtils.getString(R.string.biggift_point_info_look))
                                    .setPositiveText(ResourceUtils.getString(R.string.biggift_point_info_know))
                                    .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                            dialog.dismiss()
                                        }

                                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                            DataTrackerManager.getInstance().trackEventWithoutExtra("card_pops_look_click",null)
                                            PageFly.startPage(context, "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity")
                                        }
                                    })
                                    .show()
                        }
                        // ("钻石");
                        4 -> {
                            // Type 4 builds the same dialog as type 2, with the same template and
                            // colors.
                            val resId = ResourceUtils.getString(R.string.biggift_collect_diamond_info)
                            val spannable = SpannedStringBuilder()
                                    .setContext(context)
                                    .setTemplate(resId)
                                    .setFirstText(mSenderName)
                                    .setFirstColor(R.color.common_text_color_dark_grey)
                                    .setSecondText(rsp.sAwardNameLang)
                                    .setSecondColor(R.color.common_text_color_blue)
                                    .setSegmentCount(2)
                                    .setBold(true)
                                    .build()
                            CommonSpannedTextDialog(context)
                                    .setSpannedText(spannable)
                                    .setNegativeVisible(false)
                                    .setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {
                                        override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                            dialog.dismiss()
                                        }

                                        override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                        }
                                    })
                                    .setPositiveText(ResourceUtils.getString(R.string.biggift_point_info_know))
                                    .show()
                        }
                    }
                }
                // For 1604 the dialog is given the caller-supplied sender name and portrait, which
                // default to empty strings.
                1604 -> BoxGiftInTheDrawDialog
                        .newInstance(mSenderName, mSenderPortrait).show(context.supportFragmentManager, "BoxGiftInTheDrawDialog")
                else -> {
                    // The numeric error code is sent as the reason parameter; for example, code
                    // 500 gives {reason: "500"}.
                    val params =HashMap<String,String>()
                    params["reason"] = rsp.iCode.toString()
                    DataTrackerManager.getInstance().trackEventWithoutExtra("luxurygift_box_fail",params)

                    val spannable = ResourceUtils.getString(R.string.biggift_collect_nothing_info)
                    ToastUtil.showSpannable(R.layout.toast_transient_notification, SpannableString(spannable))
                }
            }
        }

        /**
         * Award types 3 and 4 swap their reported values, and types outside 1 to 4 send no type
         * key; for example, type 3 with reward 10 and gift 20 sends {type: "4", rewardID: "10",
         * giftid: "20"}.
         */
        private fun trackBoxSuccess(mRewardId:Int,mGiftId:Int,type: Int){
            val params = HashMap<String, String>()
            if (type == 1 || type == 2){
                params["type"] = type.toString()
            }else if (type == 3){
                params["type"] = "4"
            }else if (type == 4){
                params["type"] = "3"
            }
            params["rewardID"] = mRewardId.toString()
            params["giftid"] = mGiftId.toString()
            DataTrackerManager.getInstance().trackEventWithoutExtra("luxurygift_box_success",params)
        }

        /**
         * giftId may be null, and Kotlin's toString on a null Int? gives the text "null";
         * buttonType values other than 2 and 3 send no status key, so roomType 1, giftId 7, full
         * screen and buttonType 3 give {type: "game", place: "mobile_fullscreen", giftid: "7",
         * status: "receive"}.
         */
        fun trackBoxClick(roomType:Int,giftId:Int? = 0,isFullScreen:Boolean, buttonType :Int){
            val params = HashMap<String, String>()

            // roomType:1(游戏直播间) 否则是秀场
            if (roomType==1){
                params["type"] = "game"
            }else{
                params["type"] = "show"
            }

            // 全屏半屏
            if (isFullScreen){
                params["place"] = "mobile_fullscreen"
            }else{
                params["place"] = "mobile_halfscreen"
            }

            // 金蛋id
            params["giftid"] = giftId.toString()

            // 按钮类型
            if (buttonType==2){
                params["status"] = "count"
            }else if (buttonType ==3){
                params["status"] = "receive"
            }

            DataTrackerManager.getInstance().trackEventWithoutExtra("luxurygift_box_click",params)


        }

        /**
         * A null activity or data list shows nothing, but an empty list still opens the dialog.
         */
        fun showLastBoxGiftAwardInfo(
            activity: Activity?,
            data: List<BoxGiftAwardData>?
        ) {
            if (activity == null || data == null) return
            // The negative button is hidden, and the confirm button and the close button both just
            // dismiss the dialog.
            BoxGiftLastAwardDialog(activity, data)
                    .setTitle(ResourceUtils.getString(R.string.push_goldegg1))
                    .setNegativeVisible(false)
                    .setConfirmText(ResourceUtils.getString(R.string.push_goldegg5))
                    .setDialogButtonClickListener(object : BaseCenterContentDialog.DialogButtonClickListener {
                        override fun onNegativeClick(dialog: BaseCenterContentDialog, view: View) {
                            dialog.dismiss()
                        }

                        override fun onPositiveClick(dialog: BaseCenterContentDialog, view: View) {
                            dialog.dismiss()
                        }
                    })
                    .setCloseVisible(true)
                    .setCloseButtonClickListener { dialog, view -> dismissDialog(dialog, view) }
                    .show()
        }

        /**
         * This helper matches the close listener's (dialog, view) signature so it can be passed as
         * that callback.
         */
        private fun dismissDialog(dialog: BaseCenterContentDialog, view: View) {
            dialog.dismiss()
        }
    }
}
