/*
 * Drives the live rank entry through one RealTimeRankView. The rank state type passed to showRank
 * decides whether the helper starts or stops the countdown, and whether the countdown and top-five
 * panels are shown or hidden. setRealTimeHelper should run first, because until then every helper
 * call is skipped. The previous showRank type is kept, so a repeated countdown state refreshes the
 * panel instead of restarting the timer. The remaining methods forward text, icon, background and
 * waiting changes to the rank view.
 */
package com.dallevex.nimo.living_room.ui.widget.realTimeRank

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.livingroom.bean.GiftRankBean
import com.dallevex.nimo.utils.LogUtil

class RealTimeRankContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "RealTimeRankContainer"
    }

    private var containerView: View? = null;
    private var rankView: RealTimeRankView? = null;
    private var rankHelper: RealTimeRankHelper? = null;

    /**
     * 记录当前设置的类型
     */
    private var curType: RealTimeRankHelper.Type? = null

    /**
     * 获取当前的状态
     */
    fun getCurState(): RealTimeRankHelper.Type? {
        return curType
    }

    init {
        initViews()
    }

    private fun initViews() {
        // Inflating with this as root returns this container, so isContainerShown reads this
        // view's own visibility.
        containerView = View.inflate(context, R.layout.real_time_container, this)
        rankView = containerView?.findViewById(R.id.real_time_rank_view)
    }

    fun setRealTimeHelper(rankHelper: RealTimeRankHelper?) {
        this.rankHelper = rankHelper
        rankView?.setRealRankHelper(rankHelper)
    }

    fun isContainerShown(): Boolean {
        return containerView?.visibility == View.VISIBLE
    }

    /**
     * 显示排行榜入口
     * @param type 类型
     */
    fun showRank(type: RealTimeRankHelper.Type?,rankData: GiftRankBean?,showGiftDrawer: Boolean) {
        LogUtil.e(TAG,"RealTimeRankContainer : showRank " +
                "lastType: ${curType?.name ?: "null"}, curType: ${type?.name ?: "null"}")
        // A null type changes nothing on screen but still clears curType below.
        if (type != null) {
            try {
                when (type) {
                    is RealTimeRankHelper.Type.RealTimeLevel -> {
                        rankView?.showRankResult(rankData)
                        rankHelper?.stopCountdown()
                        rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeTop5Panel,false,false)
                        rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeCountDownPanel,false,false)
                    }
                    is RealTimeRankHelper.Type.RealTimeCountDownTips -> {
                        rankView?.showRankRemind(rankData)
                        rankHelper?.stopCountdown()
                        rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeTop5Panel,false,false)
                        rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeCountDownPanel,false,false)
                    }
                    is RealTimeRankHelper.Type.RealTimeCountDown -> {
                        rankView?.showBeforeFinish(rankData)
                        // Without a helper, or when the countdown is already running or shown, only refresh the panel
                        if (curType == RealTimeRankHelper.Type.RealTimeCountDown || rankHelper?.isPanelShowing(RealTimeRankHelper.Type.RealTimeCountDownPanel) != false) {
                            LogUtil.e(TAG,"RealTimeRankContainer showRank RealTimeCountDown update date")
                            rankHelper?.refreshCountDownPanel(RealTimeRankHelper.Type.RealTimeCountDownPanel)
                        } else {
                            // First entry into the countdown state. The panels are toggled before
                            // the timer starts, so a null rankData still toggles them even though
                            // the assertion below throws and is caught.
                            rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeTop5Panel,false,false)
                            rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeCountDownPanel,true,true)
                            try {
                                // Times are in milliseconds and the timer takes whole seconds.
                                // Example: a start of 1,000,000 and an end of 1,180,000 give a
                                // diff of 180,000 and call beginTimeCount(180). A diff of 500
                                // starts a count of 0, and a diff of zero or less starts nothing.
                                val diff = rankData!!.countdownEndTime - rankData.countdownStartTime
                                LogUtil.e(TAG,"RealTimeRankContainer showRank diff countTime: ${diff / 1000}")
                                if (diff > 0) {
                                    rankHelper?.beginTimeCount(diff / 1000)
                                }
                            }catch (t: Throwable) {

                            }
                        }
                    }
                    is RealTimeRankHelper.Type.RealTimeUserInRoom -> {
                        // Only the distance display changes; the countdown and both panels keep
                        // their state.
                        rankView?.showRankDistance(rankData)
                    }
                    is RealTimeRankHelper.Type.RealTimeTop5 -> {//展示前5
                        rankView?.showResult(rankData)
                        rankHelper?.stopCountdown()
                        rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeCountDownPanel,false,false)
                        // Without showGiftDrawer the top-five panel is not hidden, only left as it
                        // was.
                        if (showGiftDrawer) {
                            rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeTop5Panel,true,true)
                        }
                    }
                    else -> {
                        rankView?.showRankResult(rankData)
                        rankHelper?.stopCountdown()
                        rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeTop5Panel,false,false)
                        rankHelper?.updateVisibility(RealTimeRankHelper.Type.RealTimeCountDownPanel,false,false)
                    }
                }
            } catch (t: Throwable) {
            }
        }
        // This is recorded even when a branch threw, and the next countdown call reads it to tell
        // a repeat from a first entry.
        curType = type
    }

    fun showPanel(show: Boolean,type: RealTimeRankHelper.Type?) {
        rankView?.updatePanelBackground(show,type)
    }

    fun updateMessage(text: String?) {
        try {
            rankView?.setRankText(text)
        } catch (t: Throwable) {

        }
    }

    fun showMessage(show: Boolean,text: String?) {
        try {
            rankView?.updateDownIcon(show,text)
        } catch (t: Throwable) {

        }
    }

    /**
     * Switches the rank view to its waiting state without touching curType or the panels.
     */
    fun hideRank() {
        try {
            rankView?.showWaiting()
        } catch (t: Throwable) {

        }
    }

    /**
     * Asks the rank view to cancel its pending tasks; an exception is printed, not rethrown.
     */
    fun release() {
        try {
            rankView?.cancelPendingTasksSafely()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
