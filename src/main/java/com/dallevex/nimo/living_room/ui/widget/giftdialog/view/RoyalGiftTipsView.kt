/*
 * Shows a strip in the gift panel for gifts tied to a royal level. It tells the viewer either how
 * many days their matching level stays valid or that they can open the level. The layout is
 * inflated once in the constructor, and its children are kept as fields. bindGift stores the gift
 * and then sends the call down one of two paths: updateNobleState for a logged-in viewer who owns
 * a noble level above zero, and showFallback for everyone else. Both paths look up the NobleConfig
 * for the gift's royal level and paint a horizontal gradient from that config's colour to the
 * common background. refreshGift reuses the stored gift, so bindGift must run first.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.commons.utils.formatSafely
import com.dallevex.nimo.living_room.ui.widget.show.MarqueeTextView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.noble.GetNobleInfoRsp
import com.calnorel.wup.noble.NobleConfig
import huya.com.image.manager.ImageLoadManager

@Suppress("DEPRECATION")
class RoyalGiftTipsView : ConstraintLayout {
    private var layoutView: View? = null
    private var bgImage: ImageView? = null
    private var royalImage: ImageView? = null
    private var arrowImage: ImageView? = null
    private var dayLayout: ViewGroup? = null
    private var dayText: MarqueeTextView? = null
    private var tipsText: TextView? = null
    private var openText: TextView? = null
    /**
     * Last gift given to bindGift. It is saved even when the response is unusable, so refreshGift
     * and both click handlers can read it later.
     */
    private var giftItem: GiftItem? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * Receives the gift's royal level when the day row or the open prompt is tapped. It gets 1
     * when the gift or its play data is missing.
     */
    private var listener: ((Int) -> Unit)? = null

    fun setListener(listener: ((Int) -> Unit)?) {
        this.listener = listener
    }

    private fun initViews() {
        // Inflating with this view as root attaches the layout and returns this view, so the
        // lookups below search this view's own children.
        layoutView = ConstraintLayout.inflate(context, R.layout.gift_royal_tips_layout, this)
        bgImage = layoutView?.findViewById(R.id.royal_bg)
        royalImage = layoutView?.findViewById(R.id.royal_image)
        arrowImage = layoutView?.findViewById(R.id.arrow_img)
        dayLayout = layoutView?.findViewById(R.id.royal_day_layout)
        dayText = layoutView?.findViewById(R.id.royal_day_text)
        tipsText = layoutView?.findViewById(R.id.royal_tips_text)
        openText = layoutView?.findViewById(R.id.open_royal_text)
        dayLayout?.setOnClickListener {
            listener?.invoke(giftItem?.tGiftPlay?.iRoyalLevel ?: 1)
        }
        openText?.setOnClickListener {
            listener?.invoke(giftItem?.tGiftPlay?.iRoyalLevel ?: 1)
        }
        CommonUtil.setTextDirectionForLocale(dayText)
        CommonUtil.setTextDirectionForLocale(tipsText)
    }

    /**
     * Checks the stored gift against a newer response. It does nothing until a non-null gift has
     * been bound.
     */
    fun refreshGift(rsp: GetNobleInfoRsp?) {
        bindGift(giftItem, rsp)
    }

    fun bindGift(item: GiftItem?, rsp: GetNobleInfoRsp?) {
        // Assigned before the null checks, so a response without noble info still records the gift
        // for a later refreshGift.
        giftItem = item
        if (rsp?.tNobleInfo == null) {
            return
        }
        item ?: return
        try {
            // The owned path needs all three conditions: a login, a noble level above 0, and noble
            // info whose lUid equals the current user id. A level-0 response or another user's
            // info goes to the fallback. Exceptions are swallowed, which leaves the views as the
            // previous bind set them.
            if (UserMgr.getInstance().isLoggedIn() &&
                (rsp.tNobleInfo?.iNobleLevel ?: 0) > 0 &&
                (rsp.tNobleInfo.lUid == UserMgr.getInstance().getUdbUserId())
            ) {
                updateNobleState(item, rsp)
            } else {
                showFallback(rsp)
            }
        } catch (e: Throwable) {
        }
    }

    private fun showFallback(rsp: GetNobleInfoRsp?) {
        rsp ?: return
        rsp.tNobleInfo ?: return
        // Level 1 is assumed when the gift has no play data, matching the click handlers.
        val giftLevel = giftItem?.tGiftPlay?.iRoyalLevel ?: 1
        val config = findConfig(giftLevel, rsp.vAllConfig)
        // With no config for the gift's level, a fixed #FCB899 gradient and the level-1 drawables
        // are used. The open prompt is shown before returning.
        if (config == null) {
            val giftColor = Color.parseColor("#FCB899")
            val commonColor = context.resources.getColor(com.dallevex.nimo.R.color.common_bg)
            layoutView?.let {
                val background = GradientDrawable()
                background.shape = GradientDrawable.RECTANGLE
                background.colors = intArrayOf(giftColor, commonColor)
                background.orientation = if (CommonUtil.isRtlLayout()) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
                background.gradientType = GradientDrawable.LINEAR_GRADIENT
                it.background = background
            }
            bgImage?.background = context.getDrawable(com.dallevex.nimo.R.drawable.bg_gift_level_1_knigt)
            royalImage?.background = context.getDrawable(com.dallevex.nimo.R.drawable.icon_level_1_knigt)
            dayText?.visibility = View.GONE
            arrowImage?.visibility = View.GONE
            openText?.visibility = View.VISIBLE
            return
        }

        try {
            // A config was found, so the tips text names the required level and the icon comes
            // from the config.
            tipsText?.text = context.resources.getString(com.dallevex.nimo.R.string.royal_gift_tips2).formatSafely(config.sName)
            ImageLoadManager.getInstance().with(context)
                .url(config.sIcon)
                .into(royalImage)
            val giftColor = if (NightShiftManager.getInstance().isNightMode) {
                // Color.parseColor throws IllegalArgumentException for a malformed colour string.
                // The catch then skips the remaining background updates.
                Color.parseColor(config.sColorNight)
            } else {
                Color.parseColor(config.sColor)
            }
            val commonColor = context.resources.getColor(com.dallevex.nimo.R.color.common_bg)
            layoutView?.let {
                val background = GradientDrawable()
                background.shape = GradientDrawable.RECTANGLE
                background.colors = intArrayOf(giftColor, commonColor)
                background.orientation = if (CommonUtil.isRtlLayout()) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
                background.gradientType = GradientDrawable.LINEAR_GRADIENT
                it.background = background
            }
            // This path always sets the level-1 background drawable and never loads the config's
            // background URL as updateNobleState does.
            bgImage?.background = context.getDrawable(com.dallevex.nimo.R.drawable.bg_gift_level_1_knigt)
        } catch (e: Throwable) {
        }

        // Runs whether or not the try failed, so the fallback always ends with the open prompt
        // shown and the day row hidden.
        dayText?.visibility = View.GONE
        arrowImage?.visibility = View.GONE
        openText?.visibility = View.VISIBLE
    }

    private fun updateNobleState(item: GiftItem?, rsp: GetNobleInfoRsp?) {
        // A null response is handed to showFallback, which returns at once for null, so nothing
        // changes.
        rsp ?: run {
            showFallback(rsp)
            return
        }
        rsp.tNobleInfo ?: return

        // Starts by assuming an owned level. The else branch below and any call to showFallback
        // undo these settings.
        dayText?.visibility = View.VISIBLE
        arrowImage?.visibility = View.VISIBLE
        openText?.visibility = View.GONE

        val giftLevel = item?.tGiftPlay?.iRoyalLevel ?: 1
        val config = findConfig(giftLevel, rsp.vAllConfig)

        // If no config matches the gift's level, the fallback repaints the view and restores the
        // open prompt.
        config ?: run {
            showFallback(rsp)
            return
        }
        try {
            val giftColor = if (NightShiftManager.getInstance().isNightMode) {
                Color.parseColor(config.sColorNight)
            } else {
                Color.parseColor(config.sColor)
            }
            val commonColor = context.resources.getColor(com.dallevex.nimo.R.color.common_bg)
            layoutView?.let {
                val background = GradientDrawable()
                background.shape = GradientDrawable.RECTANGLE
                background.colors = intArrayOf(giftColor, commonColor)
                background.orientation = if (CommonUtil.isRtlLayout()) GradientDrawable.Orientation.RIGHT_LEFT else GradientDrawable.Orientation.LEFT_RIGHT
                background.gradientType = GradientDrawable.LINEAR_GRADIENT
                it.background = background
            }

            when {
                // The viewer's level covers the gift when it is equal or higher. For example, with
                // gift level 3 and noble level 5 the remaining valid days are shown. With gift
                // level 6 and noble level 5 the prompt to open the level appears instead.
                giftLevel <= (rsp.tNobleInfo?.iNobleLevel ?: 0) -> {
                    tipsText?.text = context.resources.getString(com.dallevex.nimo.R.string.royal_gift).formatSafely(config.sName)
                    dayText?.text = context.resources.getString(com.dallevex.nimo.R.string.royal_valid_period).formatSafely(rsp.tNobleInfo.iValidDayRemain)
                }
                else -> {
                    tipsText?.text = context.resources.getString(com.dallevex.nimo.R.string.royal_gift_tips2).formatSafely(config.sName)
                    dayText?.visibility = View.GONE
                    arrowImage?.visibility = View.GONE
                    openText?.visibility = View.VISIBLE
                }
            }
            // 夜间模式背景
            val url = if (NightShiftManager.getInstance().isNightMode) {
                config.sBackgroundNight
            } else {
                config.sBackground
            }
            // The background image and icon are loaded last. A bad colour string throws before
            // them, so neither is attempted in that case.
            ImageLoadManager.getInstance().with(context)
                .url(url)
                .into(bgImage)
            ImageLoadManager.getInstance().with(context)
                .url(config.sIcon)
                .into(royalImage)
        } catch (e: Throwable) {
            // Any failure, such as a malformed colour string, goes to showFallback. If the
            // fallback hits the same parse error, its own catch still leaves the open prompt
            // visible.
            e.printStackTrace()
            showFallback(rsp)
        }

    }

    /**
     * Scans the list in order and returns the first config whose iLevel equals level, so with
     * duplicate levels the earlier entry wins. It returns null for a null list, a null element
     * never matches, and no match also gives null.
     */
    private fun findConfig(level: Int, all: ArrayList<NobleConfig>?): NobleConfig? {
        all ?: return null
        for (config in all) {
            if (config?.iLevel == level) {
                return config
            }
        }
        return null
    }

    companion object {
        const val TAG = "RoyalGiftTipsView"
    }
}
