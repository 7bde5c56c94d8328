/*
 * A header view for the gift dialog. It shows the viewer's experience within the current level,
 * the experience a pending gift would add, and the span needed to reach the next level, along with
 * a royal badge. The constructor inflates the layout, caches the child views, applies night-mode
 * colours once and wires the clicks. updateProgress fills in the numbers and the two-layer
 * progress bar, and setNobleInfo stores the noble response. Both of these go through refreshRoyal
 * to bindNobleInfo, which falls back to showDefaultRoyal when there is no usable level config.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.common.widget.progressbar.TextRoundCornerProgressBar
import com.dallevex.nimo.commons.utils.setRoundCorners
import com.dallevex.nimo.commons.views.widget.NiMoUserLevelView
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.DensityUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.calnorel.wup.nimobase.GiftItem
import com.calnorel.wup.noble.GetNobleInfoRsp
import com.calnorel.wup.noble.NobleConfig
import com.calnorel.wup.userlevelservant.UserLevelPageInfo

import huya.com.image.manager.ImageLoadManager

import java.util.ArrayList

import kotlin.math.roundToInt

class UserLevelProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {


    /**
     * These are keys into mTaskInfo. The gift's cost field decides which of them is looked up.
     */
    companion object {
        const val TYPE_DIAMOND = "DIAMOND"
        const val TYPE_COIN = "COIN"
        const val TYPE_GOLDBEAN = "GOLDBEAN"
    }

    /**
     * This is invoked when clickableLayout is tapped. It can be assigned directly or through
     * setListener.
     */
    var funcListener: (() -> Unit)? = null

    private var royalListener: ((Int) -> Unit)? = null

    /**
     * This holds a response only if it belongs to the logged-in user. It is read when the badge is
     * clicked, so the click always reports the latest stored level.
     */
    private var nobleInfoRsp: GetNobleInfoRsp? = null

    private var titleView: TextView? = null
    private var userLevelView: NiMoUserLevelView? = null
    private var progressBar: TextRoundCornerProgressBar? = null
    private var levelProgressText: TextView? = null
    private var giftProgressText: TextView? = null
    private var totalProgressText: TextView? = null

    private var clickableLayout: FrameLayout? = null

    private var royalLayout: ViewGroup? = null
    private var royalIconView: ImageView? = null
    private var royalTipsText: TextView? = null
    private var moreIconView: ImageView? = null
    private var splashText: TextView? = null

    init {
        inflate(context, R.layout.living_room_user_level_progress, this)

        titleView = findViewById(R.id.tv_user_level_title) as TextView?
        userLevelView = findViewById(R.id.fbv_fans) as NiMoUserLevelView?
        progressBar = findViewById(R.id.pb_fans) as TextRoundCornerProgressBar?
        levelProgressText = findViewById(R.id.tv_user_level_pb) as TextView?
        giftProgressText = findViewById(R.id.tv_user_level_gift_pb) as TextView?
        totalProgressText = findViewById(R.id.tv_user_level_total_pb) as TextView?
        clickableLayout = findViewById(R.id.flt_aer) as FrameLayout?

        royalLayout = findViewById(R.id.royal_layout)
        royalIconView = findViewById(R.id.royal_tips_icon)
        royalTipsText = findViewById(R.id.royal_tips_text)
        moreIconView = findViewById(R.id.iv_user_level_more)
        splashText = findViewById(R.id.tv_splash)

        findViewById<View?>(R.id.llt_pb_text_root)?.let {
            CommonUtil.applyRtlLayout(it, true)
        }

        clickableLayout?.setOnClickListener {
            this.funcListener?.invoke()
        }

        // Night mode is checked only at construction. Switching modes later does not recolour
        // these views.
        if (NightShiftManager.getInstance().isNightMode) {
            titleView?.setTextColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.white_transparency_95_percent))
            levelProgressText?.setTextColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.white_transparency_95_percent))
            totalProgressText?.setTextColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.white_transparency_95_percent))
            splashText?.setTextColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.white_transparency_95_percent))
            progressBar?.setProgressBackgroundColor(ContextCompat.getColor(context, com.dallevex.nimo.R.color.color_0a090b))
        }

        titleView?.text = "${ResourceUtils.getString(com.dallevex.nimo.R.string.user_grade_levelup)}:"

        royalLayout?.let { royalLayout ->
            royalLayout.setRoundCorners(DensityUtil.dip2px(context, 15F))
        }

        royalLayout?.setOnClickListener {
            // The level passed is 0 when no response is stored or it has no tNobleInfo.
            royalListener?.invoke(nobleInfoRsp?.tNobleInfo?.iNobleLevel ?: 0)
        }
    }

    fun setRoyalListener(listener:((Int) -> Unit)?) {
        royalListener = listener
    }

    fun setListener(listener:(() -> Unit)?) {
        funcListener = listener
    }

    /**
     * 显示本等级经验及送礼物增加的经验值
     */
    fun updateProgress(richInfo: UserLevelPageInfo?, giftItem: GiftItem, giftCount: Int) {
        // The badge is refreshed on every progress update, including when richInfo is null and the
        // numbers are left untouched.
        refreshRoyal()

        richInfo?.apply {
            userLevelView?.updateLevel(iLevel)
            // For example, lExp 1500, lower limit 1000 and next limit 3000 give 500 of 2000.
            val lBeforeLevelupExp = lExp - lExpLowerLimit
            val lLevelUpNeedExp = lNextLevelExpLimit - lExpLowerLimit
            // 本等级经验
            levelProgressText?.text = lBeforeLevelupExp.toString()
            setVisibility(View.VISIBLE)
            totalProgressText?.text = lLevelUpNeedExp.toString()

            //本等级增经验
            var lLevelupAddExp = 0.0
            // A value of 1 means the gift would exceed the remaining daily allowance. The shown
            // gain is then replaced by the daily-limit text.
            var notLimit = 0
            // Only the first branch with a positive cost runs, so diamonds win over coins and
            // beans. If the matching task entry is missing, the gain stays 0 and "+0" is shown.
            if (giftItem.iCostDiamond > 0) {//消耗的是钻石
                val diamondTaskInfo = mTaskInfo?.get(TYPE_DIAMOND)
                diamondTaskInfo?.run {
                    // An iNotLimit of 1 skips the cap check. For example, a limit of 100 with 90
                    // already gained and 5 diamonds × 3 gifts needs 15, which is more than the 10
                    // left, so notLimit becomes 1.
                    notLimit = if (iNotLimit == 1) 0 else {if (lLimitNum - lGetNum < giftItem.iCostDiamond * giftCount) 1 else 0}
                    lLevelupAddExp = (giftItem.iCostDiamond * giftCount * dUserExpRate)
                }
            } else if (giftItem.iCostCoin > 0) {//金币
                val coinTaskInfo = mTaskInfo?.get(TYPE_COIN)
                coinTaskInfo?.run {
                    // For coins, the remaining allowance is compared with the gift count alone,
                    // and the gain is count × rate regardless of price.
                    notLimit = if (iNotLimit == 1) 0 else {if (lLimitNum - lGetNum < giftCount) 1 else 0}
                    lLevelupAddExp = (giftCount * dUserExpRate)
                }
            } else if (giftItem.iCostBean > 0){//gold豆
                val coinTaskInfo = mTaskInfo?.get(TYPE_GOLDBEAN)
                coinTaskInfo?.run {
                    notLimit = if (iNotLimit == 1) 0 else {if (lLimitNum - lGetNum < giftCount) 1 else 0}
                    lLevelupAddExp = giftItem.iCostBean * giftCount * dUserExpRate
                }
            }
            // roundToInt rounds halves up, so 2.5 shows as 3.
            var text:String = if (notLimit == 1) ResourceUtils.getString(com.dallevex.nimo.R.string.user_grade_dailylimit) else (lLevelupAddExp.roundToInt()).toString()
            giftProgressText?.text = "+$text"

            var realProgress = 0F
            var currentProgress = 0F
            // This guard avoids dividing by zero. With a zero span, both layers stay at 0.
            if (lLevelUpNeedExp > 0) {
                // The secondary layer adds the rounded gain even when the daily-limit text is
                // shown. For example, (500 + 300) × 100 / 2000 = 40, against a real 25. A gift
                // that crosses the level can push it past 100.
                currentProgress = (lBeforeLevelupExp + lLevelupAddExp.roundToInt()) * 100F / lLevelUpNeedExp.toFloat()
                realProgress = lBeforeLevelupExp * 100F / lLevelUpNeedExp.toFloat()
            }
            progressBar?.progress = realProgress
            // Any value at or below 1 becomes 1, so a sliver of the secondary bar is always drawn.
            progressBar?.setSecondaryProgress(if (currentProgress > 1) currentProgress else 1F)
        }
    }

    fun setNobleInfo(nobleInfo: GetNobleInfoRsp?) {
        // A null response compares null with the user id. In that case, or for another user's uid,
        // nobleInfoRsp ends up null and the default badge is shown.
        val isCurrentUserNobleInfo = nobleInfo?.tNobleInfo?.lUid == UserMgr.getInstance().getUdbUserId()
        nobleInfoRsp = if (isCurrentUserNobleInfo) nobleInfo else null
        refreshRoyal()
    }

    private fun refreshRoyal() {
        // Without these views, binding is skipped and the badge keeps whatever it last showed.
        if (royalLayout == null) return
        if (royalIconView == null || royalTipsText == null) return
        bindNobleInfo(nobleInfoRsp)
    }

    private fun bindNobleInfo(nobleInfoRsp: GetNobleInfoRsp?) {
        if (nobleInfoRsp == null) {
            showDefaultRoyal()
            return
        }
        // A response without tNobleInfo changes nothing, leaving the previous badge in place.
        nobleInfoRsp.tNobleInfo?.let { nobleInfo ->
            if (nobleInfo.iNobleLevel == 0) {
                showDefaultRoyal()
            } else {
                // A level with no matching entry in vAllConfig falls back to the default badge.
                findNobleConfig(nobleInfo.iNobleLevel, nobleInfoRsp.vAllConfig)?.let { it ->
                    runCatching{
                        royalTipsText?.text = it.sName
                        val color = if (NightShiftManager.getInstance().isNightMode) it.sColorNight else it.sColor
                        royalLayout?.setBackgroundColor(Color.parseColor(color))
                        ImageLoadManager.getInstance().with(context).url(it.sIcon).into(royalIconView)
                    }.onFailure {
                        it.printStackTrace()
                        showDefaultRoyal()
                    }
                } ?: showDefaultRoyal()
            }
        }
    }

    private fun showDefaultRoyal() {
        val icon = ResourceUtils.getDrawable(com.dallevex.nimo.R.drawable.icon_royal_noble)
        val color = ResourceUtils.getColor(com.dallevex.nimo.R.color.color_f6f7fa_to_333333)
        royalIconView?.setImageDrawable(icon)
        royalTipsText?.text = context.resources.getString(com.dallevex.nimo.R.string.royal_title)
        royalLayout?.setBackgroundColor(color)
    }

    /**
     * This is a linear search that returns the first entry whose iLevel matches, skipping null
     * entries. A null list or no match gives null.
     */
    private fun findNobleConfig(level: Int, configs: ArrayList<NobleConfig>?): NobleConfig? {
        configs?.let {
            for (it in it) {
                if (it != null && it.iLevel == level) {
                    return it
                }
            }
        }
        return null
    }

}
