/*
 * Shows one AnchorWishItemView per wish record, one at a time, and cross-fades to the next one
 * every five seconds. setRecords stores the list and publishes it through wishRecords on the
 * AnchorWishViewModel. The observer registered in onFinishInflate turns each published list into
 * child views and starts the rotation runnable. Android calls onFinishInflate only after XML
 * inflation, and the view model exists only when the context is a FragmentActivity; otherwise
 * nothing is observed. reset stops the countdown, detaches the observer and clears the published
 * value.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.living_room.ui.viewmodel.AnchorWishViewModel
import com.dallevex.nimo.utils.CommonViewUtil
import com.calnorel.wup.itemtallybase.ItemTallyRecord
import java.util.concurrent.atomic.AtomicInteger

class AnchorWishListContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Position of the child now on screen. showNextItem moves it forward and wraps it to 0 when it
     * reaches the records size.
     */
    private val currentIndex = AtomicInteger(0)

    private var animating = false

    private var viewModel: AnchorWishViewModel? = null

    private var records:java.util.ArrayList<ItemTallyRecord>? = null


    init {
         (context as? FragmentActivity)?.let {
             // The view model is scoped to the activity, so every view in that activity that asks
             // for AnchorWishViewModel shares the same wishRecords and countdown.
             viewModel = ViewModelProviders.of(it).get(AnchorWishViewModel::class.java)
         }
    }

     /**
      * Reschedules itself only at the end of a normal rotation step. A destroyed activity, no
      * children or a single child all end the loop until the observer posts it again.
      */
     private val exchangeWishTypeRunnable = object :Runnable{
        override fun run() {

            (context as? FragmentActivity)?.let {
                if (!CommonViewUtil.isActivityDestroyed(it) && childCount > 0) {

                    val childCount = childCount
                    // With one record there is nothing to rotate, so that child is shown and the
                    // runnable returns without reposting.
                    if (childCount == 1) {
                        currentIndex.set(0)
                        getChildAt(0)?.visibility = VISIBLE
                        return
                    }

                    // Freshly built children are all GONE, so the first pass shows child 0 instead
                    // of animating.
                    val hasVisibile = children.any {
                        it.visibility == View.VISIBLE
                    }

                    if (!hasVisibile) {
                        currentIndex.set(0)
                        getChildAt(0)?.visibility = VISIBLE
                    } else {
                        showNextItem()
                    }

                    // Runs the next step 5000 ms later.
                    postDelayed(this, 5 * 1000)
                }
            }


        }
    }

    /**
     * Example with three records: index 2 becomes 3, which equals the size, so it wraps to 0.
     * Child 2 then fades out while child 0 fades in.
     */
    private fun showNextItem() {
        val previous = getChildAt(currentIndex.get())
        val next = currentIndex.incrementAndGet()

        if (next == records?.size) {
            currentIndex.set(0)
        }

        val current = getChildAt(currentIndex.get())
        if (previous != null && current != null) {
            animateSwap(current, previous)
        }

    }

    /**
     * Both views are made visible so they overlap during the fade. The new one goes from alpha 0
     * to 1 in 500 ms while the old one fades out, started from the first animation's start action.
     * The old one becomes GONE only at the end.
     */
    private fun animateSwap(current: View, hidded: View) {

        current.visibility = VISIBLE
        hidded.visibility = VISIBLE

        hidded.alpha = 1f
        current.alpha = 0f

        val bv1 = current.animate().alpha(1f).setDuration(500)
        val bv2 = hidded.animate().alpha(0f).setDuration(500)

        bv1.withStartAction {
            bv2.start()
        }.withEndAction {
            hidded.visibility = View.GONE
            animating = false
        }.start()
    }

    fun setRecords(records: java.util.ArrayList<ItemTallyRecord>?) {
        this.records = records
        // Publishing here reaches the observer from onFinishInflate, which rebuilds or rebinds the
        // children.
        viewModel?.wishRecords?.value = records
        if (records != null && records.any { it.iLeftTime in 1..300 }) {
            //有记录剩余时间在 1..300 秒内时开始倒计时
            startExchange()
        } else {
            stopExchange()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (context as? FragmentActivity)?.let {

            viewModel?.wishRecords?.apply {
                observe(it, Observer {
                    val currentChildCount = childCount
                    // Rebuilds when the list is null or its size differs from the child count.
                    // Pending rotation is cancelled first so it cannot step through views that are
                    // about to be removed. For null the posted runnable finds no children and
                    // stops.
                    if (it == null || currentChildCount != it.size) {
                        removeCallbacks(exchangeWishTypeRunnable)
                        removeAllViews()
                        it?.forEach {
                            addView(AnchorWishItemView(context).apply {
                                bindData(it)
                                // Starts hidden so the runnable's visibility check reveals the
                                // first child.
                                visibility = View.GONE
                            }, -1, -1)
                        }
                        post(exchangeWishTypeRunnable)
                    } else {
                        // Same size: rebinds in place, keeping the visible child and the running
                        // rotation.
                        it.forEachIndexed { index, record ->
                            (getChildAt(index) as? AnchorWishItemView)?.bindData(record)
                        }
                    }
                })
            }

        }
    }

    private fun stopExchange() {
        viewModel?.stopCountDown()
    }

    private fun startExchange() {
        viewModel?.startCountDown()
    }

    fun reset() {
        stopExchange()
        (context as? FragmentActivity)?.let {
            viewModel?.wishRecords?.removeObservers(it)
        }
        // Observers are removed before the value is cleared, so the existing children are not torn
        // down by this null.
        viewModel?.wishRecords?.value = null
    }
}
