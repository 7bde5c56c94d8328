/*
 * Shows a dialog that explains the room's chat restriction, picked by an integer mode: fan club
 * only, slow mode or follower only. newInstance puts the mode and an orientation flag in the
 * arguments. onCreateView binds the views, and onViewCreated fills in the title, tips and button
 * text for that mode. In fan club mode, the first access to fansViewModel also registers an
 * observer. When the follow badge arrives, that observer sets giftId and isActive and rebuilds the
 * tips, button and discount image. The button handler reads those same two fields to decide
 * whether to follow the anchor or send the fan ticket gift, then dismisses the dialog.
 */
package com.dallevex.nimo.living_room.ui.fragment

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.LoginUtil
import com.dallevex.nimo.NiMoApplication
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.commons.utils.applyWindowStyle
import com.dallevex.nimo.commons.views.widget.VerticalImageSpan
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.getFollowerModeLabel
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel
import com.dallevex.nimo.livingroom.manager.LivingRoomManager
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.living_room.bean.FollowResult
import com.dallevex.nimo.utils.BitmapUtils
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil
import com.calnorel.wup.nimo_buss.FollowBadgeView
import huya.com.image.config.RequestConfig
import huya.com.image.manager.ImageLoadManager
import java.util.regex.Pattern

class ChatModeDescriptionDialog : BaseDialogFragment() {

    companion object {

        /**
         * Argument keys that newInstance writes and the chatMode and setupWindow reads use.
         */
        const val KEY_CHAT_MODE = "chat_mode"
        const val KEY_IS_LAND = "is_land"
        @JvmField
        var TAG = "ChatModeDescriptionDialog"

        @JvmStatic
        fun newInstance(chatMode: Int, isLand: Boolean): ChatModeDescriptionDialog {
            return ChatModeDescriptionDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_CHAT_MODE, chatMode)
                    putBoolean(KEY_IS_LAND, isLand)
                }
            }
        }

        /**
         * Touches no dialog state, so it can still show the toast after the click handler has
         * dismissed the dialog. A null or failed result shows nothing.
         */
        @JvmStatic
        private fun onFollowResult(result: FollowResult?) {
            if (result?.isSuccess == true) {
                val msg = ResourceUtils.getString(com.dallevex.nimo.R.string.follower_only_chat_toast)
                ToastUtil.showShortText3(msg)
            }
        }
    }

    private var titleView: TextView? = null
    private var tipsView: TextView? = null
    private var gotItButton: TextView? = null
    private var discountImage: ImageView? = null

    // 1: fan club only, 2: slow mode, 3: follower only
    private val chatMode: Int by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt(KEY_CHAT_MODE) ?: 2
    }

    /**
     * Built on first access, which happens only in the fan club branch of onViewCreated, so the
     * observer is registered once. The view model is scoped to the activity, and the whole value
     * is null when the fragment has no activity.
     */
    private val fansViewModel: FansViewModel? by lazy {
        activity?.let {
            ViewModelProviders.of(it)[FansViewModel::class.java].apply {
                followBadge?.observe(this@ChatModeDescriptionDialog, Observer<FollowBadgeView> {
                    // Badge updates are applied only in fan club mode. A status of 2 marks the
                    // viewer as active, which turns the button into a plain dismiss.
                    if (chatMode == 1) {
                        giftId = it.fanTicketGiftId
                        isActive = it.status == 2

                        tipsView?.text = buildStyledText(
                            ResourceUtils.getString(if (isActive) com.dallevex.nimo.R.string.fanclub_only_chat_guide2 else com.dallevex.nimo.R.string.fanclub_only_chat_guide1))

                        val giftItem = GiftDataListManager.getInstance().getGiftItem(giftId)
                        // The gift icon is loaded only for a known gift while the viewer is
                        // inactive. Otherwise the button falls back to the plain got-it text.
                        if (giftItem != null && !isActive) {
                            val gotItResource = ResourceUtils.getString(com.dallevex.nimo.R.string.follower_only_chat_donate)
                            ImageLoadManager.getInstance().with(context)
                                    .url(giftItem.tGiftResource.sIcon)
                                    .asBitmap(object : RequestConfig.BitmapListener<Any> {
                                        private fun showDonateIcon(bitmap: Bitmap) {
                                            val bitmapSource = BitmapUtils.scaleBitmap(bitmap, DensityUtil.dpToPx(NiMoApplication.getContext(), 28f))
                                            val result = SpannableStringBuilder(gotItResource)
                                            val verticalImageSpan = VerticalImageSpan(NiMoApplication.getContext(), bitmapSource, true)
                                            // Covers the four characters of the placeholder "%1$s"
                                            // with the scaled icon. For example, a placeholder at
                                            // index 7 is spanned over 7 to 11, so the icon appears
                                            // in its place.
                                            result.setSpan(verticalImageSpan, gotItResource.indexOf("%1\$s"), gotItResource.indexOf("%1\$s") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                            gotItButton?.text = result
                                        }

                                        override fun onSuccess(resource: Any?) {
                                            showDonateIcon(resource as Bitmap)
                                        }

                                        // Without an icon, the gift name is formatted into the
                                        // placeholder. With no name either, the generic got-it
                                        // text is shown.
                                        override fun onFail(s: String, drawable: Drawable) {
                                            if (CommonUtil.isNullOrEmpty(giftItem.sGiftName)) {
                                                gotItButton?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.chatrules_gotit)
                                            } else {
                                                gotItButton?.text = String.format(gotItResource, giftItem.sGiftName)
                                            }
                                        }
                                    })
                        } else {
                            gotItButton?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.chatrules_gotit)
                        }

                        // The discount image is loaded only when the badge carries a non-empty
                        // icon URL. The URL goes through the replacement hook before loading.
                        if (it.discountIcon.isNotEmpty()) {
                            ImageLoadManager.getInstance().with(context)
                                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                    .url(it.discountIcon)
                                    .into(discountImage)
                        }
                    }
                })
            }
        }
    }

    /**
     * Stays 0 until a fan club badge arrives, and the gift is looked up by this id when sending.
     */
    private var giftId = 0
    /**
     * Starts true, so slow mode and a fan club dialog whose badge has not arrived yet only dismiss
     * on click. Follower mode overwrites it in onViewCreated.
     */
    private var isActive = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.chat_mode_description_layout, container, false).apply {
            titleView = findViewById(R.id.dialog_title)
            tipsView = findViewById(R.id.dialog_tips)
            discountImage = findViewById(R.id.img_discount_subs)
            gotItButton = findViewById<TextView>(R.id.btn_got_it)?.apply {
                setOnClickListener { onGotItClicked(it) }
            }
        }
    }

    /**
     * Acts only for an inactive viewer. Follower mode tracks the click and follows the anchor, and
     * fan club mode tracks it and sends one fan ticket gift. Every path except the login redirect
     * ends by dismissing.
     */
    private fun onGotItClicked(view: View) {
        if (!isActive) {
            if (chatMode == 3) {
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/follow/followeronly_popup", null)
                if (!UserMgr.getInstance().isLoggedIn()) {
                    LoginUtil.launchLogin(this, 4001, Bundle().apply {
                        putString("from", "chat_mode_desc")
                    })
                    // Returns before dismissing, so the dialog stays open while the login screen
                    // is shown.
                    return
                }
                LivingRoomUtil.followAnchorWithReport(LivingRoomManager.getInstance().getAnchorId(),
                        LivingRoomManager.getInstance().getRoomId(),
                        LivingRoomUtil.ContentType.LIVE, "followeronly_popup", { ChatModeDescriptionDialog.onFollowResult(it) })
            } else if (chatMode == 1) {
                activity?.apply {
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/donate/fansonly_popup", null)
                    // Records the click source for this anchor before the gift is sent.
                    LivingRoomManager.getInstance().fansJoinSourceMap.put(LivingRoomManager.getInstance().getAnchorId(), "usr/click/donate/fansonly_popup")
                    ViewModelProviders.of(this)[GiftViewModel::class.java]
                            .sendGift(this, LivingRoomManager.getInstance().getRoomProperty()?.value, GiftDataListManager.getInstance().getGiftItem(giftId), 1, false, 0L)
                }
            }
        }

        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (chatMode) {
            2 -> {
                titleView?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.slowmode)
                var tips: String = ResourceUtils.getString(com.dallevex.nimo.R.string.slowmode_guide)
                // Slow mode fills "%2$s" with the subscriber count property's value. The anchor
                // name placeholder is left for buildStyledText.
                tips = tips.replace("%2\$s", "${LivingRoomManager.getInstance().getSubscriberCountProperty().getPropertiesValue()}")
                tipsView?.text = buildStyledText(tips)
            }
            1 -> {
                titleView?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.fanclub_only_chat)
                tipsView?.text = buildStyledText(
                        ResourceUtils.getString(if (isActive) com.dallevex.nimo.R.string.fanclub_only_chat_guide2 else com.dallevex.nimo.R.string.fanclub_only_chat_guide1))
                fansViewModel?.loadFollowBadge(LivingRoomManager.getInstance().getAnchorId())
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/fansonly_popup/channel", null)
            }
            3 -> {
                // A missing chat open value counts as inactive, which shows the follow guide and
                // the follow button.
                isActive = LivingRoomManager.getInstance().getChatOpenProperty()?.value ?: false
                val followerModeDuration = LivingRoomManager.getInstance().getViewerTotalProperty().getPropertiesValue() as Long
                titleView?.text = ResourceUtils.getString(com.dallevex.nimo.R.string.follower_only_chat)
                var tips: String = if (isActive) {
                    // A positive duration from the viewer total property picks the brief text with
                    // a formatted duration label. A zero or negative value falls back to the plain
                    // active guide.
                    if (followerModeDuration > 0)
                        String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.follower_only_chat_durationtoast_brief), getFollowerModeLabel(followerModeDuration))
                    else ResourceUtils.getString(com.dallevex.nimo.R.string.follower_only_chat_guide2)
                } else ResourceUtils.getString(com.dallevex.nimo.R.string.follower_only_chat_guide1)

                tipsView?.text = buildStyledText(tips)
                gotItButton?.text = ResourceUtils.getString(if (isActive) com.dallevex.nimo.R.string.chatrules_gotit else com.dallevex.nimo.R.string.follower_only_chat_follow)
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/followeronly_popup/channel", null)
            }
        }
    }

    /**
     * Replaces every "%1$s" with the anchor name, or an empty string when the room is unknown. It
     * then colors the first occurrence of the name purple and makes it bold. For example, "Follow
     * %1$s now" with the name Ann becomes "Follow Ann now", with the span covering 7 to 10.
     */
    private fun buildStyledText(tips: String): SpannableStringBuilder {
        var anchorName = LivingRoomManager.getInstance().getRoomProperty()?.value?.anchorName ?: ""
        val anchorNameTxt = tips.replace("%1\$s", anchorName)
        return SpannableStringBuilder(anchorNameTxt).apply {
            try {
                // Pattern.quote makes the name match literally, even if it contains regex
                // characters. Any error is swallowed, so the text comes back unstyled rather than
                // failing.
                val matcher = Pattern.compile(Pattern.quote(anchorName)).matcher(anchorNameTxt)
                if (matcher.find()) {
                    setSpan(ForegroundColorSpan(ResourceUtils.getColor4(com.dallevex.nimo.R.color.common_text_purple)), matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            } catch (e: Throwable) {
            }
        }
    }

    override fun setupWindow(window: Window?) {
        super.setupWindow(window)
        // Landscape gets 45% of the screen width and portrait 85%. On a 1080px wide screen, that
        // gives 486px or 918px.
        if (arguments?.getBoolean(KEY_IS_LAND) ?: false) {
            window?.applyWindowStyle(width = (CommonUtil.getScreenWidth(context) * 0.45f).toInt())
        } else {
            window?.applyWindowStyle(width = (CommonUtil.getScreenWidth(context) * 0.85f).toInt())
        }
    }
}
