/*
 * Shows a tappable panel with a live gift rank and the diamond distance to a neighbouring place,
 * inflated from real_time_count_down_panel into this ConstraintLayout. showRank and updateRank
 * store the GiftRankBean and fill the three text views. showRank can also schedule a hide that,
 * after ten seconds, asks the RealTimeRankHelper to hide this panel type. Clicks pass the stored
 * bean to the click listener. The helper and the listener stay null until setListeners is called,
 * and until then clicks and the timed hide do nothing.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

import kotlin.math.abs

/**
 *@Desc  取钻面板
 */
class RealTimeCountDownPanel : ConstraintLayout {
    private var rankCoinText: TextView? = null
    private var placeText: TextView? = null
    private var levelText: TextView? = null
    private var panelView: View? = null
    private var clickListener: RealTimeRankHelper.IClickListener? = null
    private var rankBean: GiftRankBean? = null
    private var rankHelper: RealTimeRankHelper? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        panelView = LayoutInflater.from(context).inflate(R.layout.real_time_count_down_panel, this)
        levelText = panelView?.findViewById(R.id.level_text)
        placeText = panelView?.findViewById(R.id.place_text)
        rankCoinText = panelView?.findViewById(R.id.rank_coin_text)
        panelView?.setOnClickListener { v ->
            clickListener?.onTypeClicked(RealTimeRankHelper.Type.RealTimeCountDownPanel, this.rankBean)
        }
        // Posted by showRank when autoHide is set. It leaves hiding to the helper instead of
        // calling hide() on this view.
        hideRunnable = Runnable {
            LogUtil.e("RealTimeCountDownPanel", "RealTimeCountDownPanel : runnable hide")
            rankHelper?.updateVisibility(
                RealTimeRankHelper.Type.RealTimeCountDownPanel,
                false, false
            )
        }
    }

    fun setListeners(rankHelper: RealTimeRankHelper?, clickListener: RealTimeRankHelper.IClickListener?) {
        this.rankHelper = rankHelper
        this.clickListener = clickListener
    }

    fun setLevelText(bean: GiftRankBean?) {
        if (bean == null) {
            return
        }
        runCatching {
            var rankText = ""
            // Only rankStatus 1 shows a number, so rank 3 gives "No.3"; any other status shows
            // "--".
            if (bean.rankStatus == 1) {
                rankText = bean.rank.toString() + ""
            }
            if (!TextUtils.isEmpty(rankText)) {
                levelText?.text = "No.${rankText}"
            } else {
                levelText?.text = "--"
            }
        }
    }

    fun setDiamondText(bean: GiftRankBean?) {
        if (bean == null) {
            return
        }
        runCatching {
            try {
                // The sign of distance is dropped, so -150 and 150 both display as 150.
                val diffvalue: Long = abs(bean.distance).toLong()
                var r: String?
                val rankStatus = bean.rankStatus
                // Rank 1 with status 1 takes the lead-over-second label; every other case takes
                // the distance-to-previous label.
                if (rankStatus == 1) {
                    if (bean.rank == 1) {
                        //"领先第二名"
                        r = ResourceUtils.getString(com.dallevex.nimo.R.string.hour_rank_remind2)
                    } else {
                        //"距离上一名需要"
                        r = ResourceUtils.getString(com.dallevex.nimo.R.string.hour_rank_remind3)
                    }
                } else {
                    r = ResourceUtils.getString(com.dallevex.nimo.R.string.hour_rank_remind3)
                }
                // A null or empty string result is shown as empty text.
                if (TextUtils.isEmpty(r)) {
                    r = ""
                }
                placeText?.text = r
                rankCoinText?.text = "$diffvalue"
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun updateRank(bean: GiftRankBean?) {
        // The bean is stored before the null check. A null therefore clears the bean that later
        // clicks pass on, while the texts keep their old values.
        this.rankBean = bean
        if (rankBean == null) {
            return
        }
        runCatching {
            //当前正常排名
            setLevelText(bean)
            setDiamondText(bean)
        }
    }

    /**
     * 显示
     *
     * @param bean
     * @param autoHide 是否自动隐藏
     */
    fun showRank(bean: GiftRankBean?, autoHide: Boolean) {
        this.rankBean = bean
        visibility = View.VISIBLE
        if (rankBean != null) {
            runCatching {
                //当前正常排名
                setLevelText(bean)
                setDiamondText(bean)
            }
        }
        // Any pending hide is removed first. Repeated shows restart the ten-second timer, and a
        // show without autoHide cancels the timer.
        if (autoHide) {
            removeHideCallback()
            postDelayed(hideRunnable, 10000)
        } else {
            removeHideCallback()
        }
    }

    /**
     * Only changes visibility. A hide that is already posted still runs and calls the helper.
     */
    fun hide() {
        visibility = View.GONE
    }

    fun removeHideCallback() {

        // Guards the window before initViews has assigned the runnable.
        if (hideRunnable == null) return

        runCatching {
            removeCallbacks(hideRunnable)
            LogUtil.e("RealTimeCountDownPanel", "RealTimeCountDownPanel : removeRunnable ")
        }
    }

    /**
     * Declared below the constructor, yet the assignment in initViews is kept, because property
     * initializers run before the secondary constructor body.
     */
    private var hideRunnable: Runnable? = null


    /**
     * 安全取消隐藏
     */
    fun cancelHideSafely() {
        // The failure is printed and swallowed, so callers never see an exception from cancelling.
        kotlin.runCatching {
            removeHideCallback()
        }.onFailure {
            it.printStackTrace()
        }

    }
}
