/*
 * Drops a random number of gift items across this layout and recycles them. startFall picks a
 * count from the config's limits, takes item views from a small pool or adds new hidden children,
 * and posts fallRunnable to lay them out and show them. Collected or vanished items come back
 * through the listener methods into the pool, and a collection also reports the config's gift id.
 */
package com.dallevex.nimo.living_room.ui.widget.fallgift

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.dallevex.nimo.common.utils.RandomGenerator
import com.dallevex.nimo.utils.CommonUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.fallgiftservant.FallGiftConfigInfo

class FallGiftView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0) :
        RelativeLayout(context, attributeSet, defStyleAttr), FallGiftItemView.OnFallListener {

    private val tag = "FallGiftView"

    private var giftBoxLocation: IntArray? = null
    private val maxRecycledItems = 3
    private val recycledItemViews = mutableListOf<FallGiftItemView>()
    /**
     * Items chosen by startFall and waiting for fallRunnable; emptied each time it runs.
     */
    private val preparedItemViews = mutableListOf<FallGiftItemView>()

    private var fallGiftConfig: FallGiftConfigInfo? = null

    private val randomGenerator = RandomGenerator()

    var onFallGiftViewListener: OnFallViewGiftListener? = null
    /**
     * Runs on the view's handler, so setup reads measuredWidth and measuredHeight at that moment
     * rather than when startFall ran; the count is reported before the list is cleared.
     */
    private val fallRunnable = Runnable {
        for (view in preparedItemViews) {
            view.setup(measuredWidth, measuredHeight, giftBoxLocation)
            view.show()
        }
        onFallGiftViewListener?.onGiftsFallen(preparedItemViews.size)
        preparedItemViews.clear()
    }

    init {
        initView()

    }

    private fun initView() {
        CommonUtil.applyRtlLayout(this, false)
    }

    /**
     * A null config clears the stored one and drops nothing. Two calls before the runnable runs
     * fill the same pending list and post it twice, so the first run shows both batches and the
     * second reports zero.
     */
    fun startFall(fallGiftConfigInfo: FallGiftConfigInfo?) {
        fallGiftConfig = fallGiftConfigInfo
        fallGiftConfigInfo?.also {
            val giftNum = randomGenerator.randomIntInRange(it.iMinLimitNum, it.iMaxLimitNum)
            LogUtil.info(tag, "startFall mPrepareItemViews.size ${preparedItemViews.size}" + "giftNum : $giftNum")
            if (giftNum > 0) {
                for (i in 0 until giftNum) {
                    val fallGiftItemView = getItemView()
                    preparedItemViews.add(fallGiftItemView)
                }
            }
            // Without a handler, such as before the view is attached, nothing is posted and the
            // prepared items wait for a later run.
            handler?.post(fallRunnable)
        }
    }

    private fun createItemView(): FallGiftItemView {
        val fallGiftItemView = FallGiftItemView(context)
        val rlParams = RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(fallGiftItemView, rlParams)
        fallGiftItemView.visibility = View.INVISIBLE
        return fallGiftItemView
    }

    private fun getItemView(): FallGiftItemView {
        val fallGiftItemView: FallGiftItemView
        // Reuses the oldest pooled item; only new ones need the listener and an initial setup,
        // since pooled ones keep theirs.
        if (recycledItemViews.size > 0) {
            fallGiftItemView = recycledItemViews.removeAt(0)
        } else {
            fallGiftItemView = createItemView()
            fallGiftItemView.setOnFallListener(this)
            fallGiftItemView.setup(measuredWidth, measuredHeight, giftBoxLocation)
        }
        return fallGiftItemView
    }

    /**
     * Drops the item from the pending list if it ended before being shown, then pools it; once
     * three are pooled, further items are removed from the layout, e.g. five ending with an empty
     * pool leaves three pooled and two removed.
     */
    private fun recycleItemView(fallGiftItemView: FallGiftItemView?) {
        synchronized(this@FallGiftView) {
            if (fallGiftItemView != null) {
                if (preparedItemViews.contains(fallGiftItemView)) {
                    preparedItemViews.remove(fallGiftItemView)
                }
                if (recycledItemViews.size < maxRecycledItems) {
                    recycledItemViews.add(fallGiftItemView)
                } else {
                    removeView(fallGiftItemView)
                }
            }
        }
    }

    fun setGiftBoxLocation(location: IntArray?) {
        giftBoxLocation = location
        childCount.takeIf { it > 0 }?.let { count ->
            for (i in 0 until count) {
                (getChildAt(i) as? FallGiftItemView)?.setGiftBoxLocation(giftBoxLocation)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(fallRunnable)
    }

    /**
     * Reports the gift id of the config from the latest startFall, if there is one, before reusing
     * the item.
     */
    override fun onGiftCollected(fallItemView: FallGiftItemView) {
        fallGiftConfig?.let { config ->
            onFallGiftViewListener?.onFallGift(config.iFallGiftId)
        }
        recycleItemView(fallItemView)
    }

    override fun onGiftDisappeared(fallItemView: FallGiftItemView) {
        recycleItemView(fallItemView)
    }

    interface OnFallViewGiftListener : OnFallGiftListener {
        fun onGiftsFallen(number: Int)
    }
}
