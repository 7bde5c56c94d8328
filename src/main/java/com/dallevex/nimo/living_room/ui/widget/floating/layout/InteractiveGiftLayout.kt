/*
 * Customises the base box-gift widget. It recolours the loading bar, gives the countdown a red
 * stroke and stops the progress before every countdown update. It maps box states to animation and
 * visibility, shows one less than the given box count, and uses a fixed description label.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dallevex.nimo.living_room.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class InteractiveGiftLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                      defStyle: Int = 0)
    : BoxGiftLayout(context, attrs, defStyle) {

    /**
     * Base inflation runs first, then only the loading bar's background colour is changed.
     */
    override fun inflateDefault() {
        super.inflateDefault()
        loadingBar.setProgressBackgroundColor(ResourceUtils.getColor(R.color.nm_floating_room_loading_color))
    }

    override fun styleCountDown() {
        countDownView.setStroke("#DA2121", "#DA2121", "#FFFFFFFF", 2F, 5)
    }

    /**
     * Progress is stopped before the base text update on every call, including when time is null.
     */
    override fun setCountDownText(time: Long?) {
        stopProgress()
        super.setCountDownText(time)
    }

    override fun setBoxInfo(boxState: Int, boxNum: Int, data: String?) {
        LogUtil.log("InteractiveGiftLayout", "updateView: island:$landscape status:$boxState num:$boxNum")
        // State 2 plays the animation and shows the count. State 3 does the same and also shows
        // the countdown and description. Every other state cancels the animation.
        when (boxState) {
            2 -> {
                boxIcon.playAnimation()
                setBoxNum(boxNum)
            }
            3 -> {
                boxIcon.playAnimation()
                setBoxNum(boxNum)
                this.countDownView.visibility = View.VISIBLE
                // A maximum width of MAX_VALUE and a minimum of 0 remove any width limits, so the
                // countdown text takes the width it needs.
                this.countDownView.maxWidth = Integer.MAX_VALUE
                this.countDownView.minWidth = 0
                setDescriptionText(description, 10)
            }
            else -> {
                boxIcon.cancelAnimation()
            }
        }
    }

    // 显示的数量减一，小于 1 时隐藏
    override fun setBoxNum(boxNum: Int) {
        // For example, boxNum 3 passes 2 to the base and shows it, while boxNum 1 passes 0 and
        // hides the counter.
        super.setBoxNum(boxNum - 1)
        if (boxNum - 1 < 1) {
            countNum.visibility = View.GONE
        } else countNum.visibility = View.VISIBLE
    }

    /**
     * A fixed English label, not loaded from string resources.
     */
    override fun getDescription(): String {
        return "Draw"
    }
}
