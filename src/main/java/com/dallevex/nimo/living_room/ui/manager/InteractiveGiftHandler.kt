/*
 * Companion-object helpers for interactive gifts on the live-room screen. One builds a winner
 * dialog from a winner notice. Another fills placeholders in a template URL and posts it on the
 * event bus. A third runs after a stream push result and decides whether to post that URL, run a
 * caller callback or show a toast. The push path goes through handleWorldGiftBanner or
 * showPushPrompt, and each of these can end in postInteractiveGiftUrl.
 */
package com.dallevex.nimo.living_room.ui.manager

import android.content.Context
import android.graphics.BitmapFactory
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.R
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.event.WorldGiftBannerEvent
import com.dallevex.nimo.living_room.ui.LivingRoomActivity
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.home.bean.RoomBean
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.interactivegiftservant.IGWinnerNotice
import huya.com.libcommon.utils.Constant
import java.util.regex.Pattern

interface InteractiveGiftHandler {

    companion object {

        /**
         * 中奖弹框
         */
        fun handleWinInteractiveGift(activity: FragmentActivity?, igWinnerNotice: IGWinnerNotice, roomBean: RoomBean) {
            activity?.apply {
                // The notice is dropped if the user is not logged in, if no locale id is set, or
                // if the notice's room id differs from the room currently open.
                if (!UserMgr.getInstance().isLoggedIn || RegionProvider.getLocaleId() == null || LivingRoomManager.getInstance().getRoomId() != igWinnerNotice.lRoomId) return

                //显示中奖弹框
                val list = Gson().fromJson<ArrayList<AwardNameBean>>(igWinnerNotice.sAwardNameLang, object : TypeToken<ArrayList<AwardNameBean>>() {}.type) ?: return
                // Above, sAwardNameLang is parsed as a JSON array of AwardNameBean, and a null
                // parse result returns early. Entries are matched by comparing langId as a string
                // with the locale id, so a locale "2052" matches langId 2052.
                val localeId = RegionProvider.getLocaleId()
                var bean = list.firstOrNull {
                    it.langId.toString() == localeId
                }
                // If no entry matches the locale, the entry with langId 1033 is used. If that is
                // also missing, bean stays null, value is null and the method returns without a
                // dialog.
                if (bean == null) {
                    bean = list.firstOrNull {
                        it.langId.toString() == "1033"
                    }
                }
                // The return inside this inline lambda leaves handleWinInteractiveGift itself, so
                // a null or blank award name shows nothing.
                bean?.value.also { value ->
                    if (value.isNullOrBlank()) return

                    // The tip template takes, in order, the anchor name, the award count as text
                    // and the award name.
                    var content = String.format(
                            ResourceUtils.getString5(R.string.barragegift_winning_tips),
                            roomBean.anchorName, "${igWinnerNotice.iAwardNum}",
                            value
                    )

                    val spannableString = SpannableString(content)

                    // For award type 2, each literal occurrence of the award name in the message
                    // is covered by a diamond-icon image span. Pattern.quote keeps regex
                    // characters in the name from being interpreted. A new bitmap is decoded for
                    // every match.
                    if (igWinnerNotice.iAwardType == 2) {
                        val pattern = Pattern.compile(Pattern.quote(value))
                        val matcher = pattern.matcher(content)
                        while (matcher.find()) {
                            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.lottery_diamond_icon)
                            val verticalImageSpan = VerticalImageSpan(activity, bitmap, true)
                            spannableString.setSpan(verticalImageSpan, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                        }
                    }
                    CommonTextDialog(activity).run {
                        setTitle(ResourceUtils.getString5(R.string.segments_congratulations))
                        setMessage(spannableString)
                                .setNegativeVisible(false)
                                .setCloseVisible(true)
                                .setCloseButtonClickListener { _, _ ->
                                    dismiss()
                                }
                        // When the chat-open property is false, the positive button follows the
                        // anchor, reporting with the "interactive_gift" tag, and then closes the
                        // dialog. Otherwise it only closes the dialog under an OK label. The
                        // negative button is hidden in both cases.
                        if (!LivingRoomManager.getInstance().chatOpenProperty.propertiesValue) {
                            setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {

                                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                    LivingRoomUtil.followAnchorWithReport(roomBean.anchorId, roomBean.id, LivingRoomUtil.ContentType.LIVE, "interactive_gift") {}
                                    dialog.dismiss()
                                }

                                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                }
                            })
                                    .setPositiveText(ResourceUtils.getString5(R.string.barragegift_winning_bottom))
                        } else {
                            setDialogButtonClickListener(object : BaseCommonDialog.DialogButtonClickListener {

                                override fun onPositiveClick(dialog: BaseCommonDialog, view: View) {
                                    dialog.dismiss()
                                }

                                override fun onNegativeClick(dialog: BaseCommonDialog, view: View) {
                                }
                            })
                                    .setPositiveText(ResourceUtils.getString5(R.string.sensitive_ok))
                        }
                        show()
                    }
                }
            }
        }

        /**
         * url参数设置
         */
        fun postInteractiveGiftUrl() {
            // The theme is passed as "2" in night mode and "1" otherwise.
            val darkModel = if (NightShiftManager.getInstance().isNightMode) "2" else "1"
            val lang = LanguageUtil.getSystemLcid()
            // The [RoomId], [AnchorUid], [lang] and [theme] placeholders are replaced with the
            // current room id, anchor id, system LCID and theme value. Each replace hits every
            // occurrence, and a placeholder absent from the template simply changes nothing.
            var url = Constant.INTERACTIVE_GIFT_URL.replace("[RoomId]", "${LivingRoomManager.getInstance().roomId}").replace("[AnchorUid]", "${LivingRoomManager.getInstance().anchorId}")
            url = url.replace("[lang]", lang).replace("[theme]", darkModel)

            // The finished URL is wrapped in an EventCenter with code 56 and handed to
            // postIfSubscribed.
            EventBusManager.postIfSubscribed(EventCenter(56, url))
        }

        /**
         * 推流成功回调后续操作
         */
        fun handleInteractiveGiftPush(context: Context, pushSuccess: Boolean, pushType: Int, subType: Int, gotoGiftOnResume: (() -> Unit)? = null) {
            // A successful push into a room whose normalized source is "giftbanner" takes the
            // banner path. Every other case, including any failed push, shows a prompt only when
            // auto push is enabled, so a successful giftbanner push never reaches showPushPrompt.
            if (pushSuccess && LivingRoomManager.getInstance().getNormalizedRoomSource() == "giftbanner") {
                handleWorldGiftBanner(context, pushSuccess, gotoGiftOnResume)
            } else if (LivingAutoPushManager.isAutoPushEnabled()) {
                showPushPrompt(pushSuccess, pushType, subType)
            }
        }

        /**
         * 从礼物条进入直播间
         */
        private fun handleWorldGiftBanner(context: Context, pushSuccess: Boolean, gotoGiftOnResume: (() -> Unit)? = null) {
            if (pushSuccess) {
                // The banner event comes from the "gift" serializable extra of the activity's
                // intent. A context that is not a LivingRoomActivity, or a missing or differently
                // typed extra, yields null and nothing happens.
                val worldGiftBannerEvent: WorldGiftBannerEvent? = (context as? LivingRoomActivity)?.run { intent.getSerializableExtra("gift") as? WorldGiftBannerEvent }
                // Only an event whose isPlay equals 8 posts the URL and then runs the optional
                // callback, in that order.
                if (worldGiftBannerEvent?.run { isPlay == 8 } == true) {
                    postInteractiveGiftUrl()
                    gotoGiftOnResume?.invoke()
                }
            }
        }

        private fun showPushPrompt(pushSuccess: Boolean, pushType: Int, subType: Int) {
            if (pushSuccess) {
                // On success, push types 2 and 3, and type 4 with subType above 1, post the URL
                // instead of toasting. For example, type 4 with subType 1 falls through to the
                // toast, which is the same toast a failed push shows.
                if (pushType == 2 || pushType == 3 || (pushType == 4 && subType > 1)) {
                    //这几种类型发送互动礼物页面地址，不弹toast
                    postInteractiveGiftUrl()
                } else {
                    ToastUtil.showLongText(ResourceUtils.getString5(R.string.push_interactive_gift))
                }
            } else {
                ToastUtil.showLongText(ResourceUtils.getString5(R.string.push_interactive_gift))
            }
        }

    }

}
