/*
 * Hosts a countdown rank panel and a top-five rank panel inside this layout, and sends show, hide,
 * data and visibility requests to one of them by RealTimeRankHelper.Type. bind should run before
 * show, because the helper it stores supplies the left margin that show applies to this view's
 * RelativeLayout params. Every public method except bind catches exceptions from the panels.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil

class RealTimePanelContainer @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RealTimePanelContainer"
    }

    private var containerView: View? = null;
    private var rankHelper: RealTimeRankHelper? = null;
    private var clickListener: RealTimeRankHelper.IClickListener? = null;

    private var countDownPanel: RealTimeCountDownPanel? = null
    private var top5Panel: RealTimeTop5Panel? = null
    // Last margin applied by show, kept as a float so layout params are reassigned only when the
    // helper's value changes.
    private var leftMargin = 0f

    init {
        initViews()
    }

    private fun initViews() {
        containerView = View.inflate(context, R.layout.real_time_panel_container, this)
        countDownPanel = containerView?.findViewById(R.id.real_time_count_down_panel)
        top5Panel = containerView?.findViewById(R.id.real_time_top5_panel)
    }

    // Either argument may be null; both panels receive the same helper and listener this container
    // keeps.
    fun bind(rankHelper: RealTimeRankHelper?,clickListener: RealTimeRankHelper.IClickListener?) {
        this.rankHelper = rankHelper
        this.clickListener = clickListener

        countDownPanel?.setListeners(rankHelper,clickListener)
        top5Panel?.setup(rankHelper,clickListener)
    }

    // Null, and any type other than the two panel types, reports false.
    fun isPanelVisible(type: RealTimeRankHelper.Type?): Boolean {
        try {
            return when(type) {
                is RealTimeRankHelper.Type.RealTimeCountDownPanel -> countDownPanel?.visibility == View.VISIBLE
                is RealTimeRankHelper.Type.RealTimeTop5Panel -> top5Panel?.visibility == View.VISIBLE
                else -> false
            }
        } catch (t: Throwable) {
        }
        return false
    }

    // Only the countdown panel accepts rank updates; the top-five type and every other type are
    // ignored.
    fun updateData(type: RealTimeRankHelper.Type?,rankData: GiftRankBean?) {
        try {
            when(type) {
                is RealTimeRankHelper.Type.RealTimeCountDownPanel -> {
                    LogUtil.e(TAG,"RealTimePanelContainer : updateData RealTimeCountDownPanel " +
                            "rank: ${rankData?.rank ?: "null"}," +
                            "distance: ${rankData?.distance ?: "null"}")
                    countDownPanel?.updateRank(rankData)
                }
                else -> {
                }
            }
        } catch (t: Throwable) {

        }
    }

    fun show(show: Boolean,type: RealTimeRankHelper.Type?,rankData: GiftRankBean?,canClose: Boolean) {
        LogUtil.e(TAG,"RealTimePanelContainer : show : $show" +
                ", type: ${type?.name ?: "null"}" +
                ", isAutoShow: $canClose")
        if (show) {
            // With no helper the margin is 0f, which equals the initial cache, so nothing changes.
            // Example: containerLeft returning 24.7f sets a 24 px margin and caches 24.7f, so a
            // repeat with 24.7f skips this block; negative values are never applied.
            val margin = rankHelper?.containerLeft() ?:0f
            if (margin != leftMargin && margin >= 0f) {
                try {
                    val lp = layoutParams
                    if (lp is RelativeLayout.LayoutParams) {
                        // Outside RTL the start margin is set; in RTL the absolute left margin is
                        // set instead.
                        if (!CommonUtil.isRtlLayout()) {
                            lp.marginStart = margin.toInt()
                        } else {
                            lp.leftMargin = margin.toInt()
                        }
                        // The cache is updated only after the params are applied, so a parent
                        // whose params aren't RelativeLayout.LayoutParams leaves it unchanged.
                        layoutParams = lp
                        leftMargin = margin
                    }
                } catch (t: Throwable) {

                }
            }
        }

        try {
            // canClose becomes each panel's autoHide flag; the top-five anchor list comes from the
            // same bean and is null when rankData is null.
            when(type) {
                is RealTimeRankHelper.Type.RealTimeCountDownPanel -> {
                    when(show) {
                        true -> countDownPanel?.showRank(rankData,autoHide = canClose)
                        false -> countDownPanel?.hide()
                    }
                }
                is RealTimeRankHelper.Type.RealTimeTop5Panel -> {
                    when(show) {
                        true -> {
                            top5Panel?.show(rankData?.anchorRankList,rankData,autoHide = canClose)
                        }
                        false -> top5Panel?.hide()
                    }
                }
                else -> {}
            }
        } catch (t: Throwable) {

        }
    }

    // Asks both panels to cancel their pending hides; a failure is only printed.
    fun release() {
        try {
            countDownPanel?.cancelHideSafely()
            top5Panel?.cancelHideQuietly()
        }catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
