/*
 * Family reward box built on BoxGiftLayout, with its own progress colour, icon and countdown
 * stroke. setBoxInfo acts on two status codes. Status 1 updates only the box count. Status 2 also
 * reveals the countdown view with unbounded width and hides the description. setBoxNum hides the
 * count badge when the number is below 1.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class FamilyClumpAwardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BoxGiftLayout(context, attrs, defStyle) {


    /**
     * Status values accepted by setBoxInfo.
     */
    companion object {
        const val STATE_UPDATE_BOX = 1
        const val STATE_SHOW_AWARD = 2
    }

    /**
     * Fixed description text for this box type.
     */
    override fun getDescription(): String {
        return "Draw"
    }

    override fun inflateDefault() {
        super.inflateDefault()

        loadingBar.setProgressBackgroundColor(ResourceUtils.getColor(R.color.color_472D37))
        boxIcon.setImageResource(R.drawable.livingroom_ic_family_clump_award)
    }


    override fun styleCountDown() {
        countDownView.setStroke("#472D37", "#472D37", "#FFFFFFFF", 2F, 5)
    }

    /**
     * Statuses other than STATE_UPDATE_BOX and STATE_SHOW_AWARD fall through and change nothing.
     */
    override fun setBoxInfo(statu: Int, count: Int,desc:String?) {
        LogUtil.debug("FamilyClumpAwardLayout", "updateView: island:$landscape status:$statu num:$count")
        when (statu) {
            STATE_UPDATE_BOX -> setBoxNum(count)
            STATE_SHOW_AWARD -> {
                setBoxNum(count)
                countDownView.visibility = View.VISIBLE
                // Max width unbounded and min width 0 let the countdown text size itself to its
                // content.
                countDownView.maxWidth = Int.MAX_VALUE
                countDownView.minWidth = 0
                showDescription(description, View.GONE)
            }
        }
    }

    override fun setBoxNum(num: Int) {
        super.setBoxNum(num)
        // A count of 0 or less hides the number badge; 1 or more shows it.
        if (num < 1) {
            countNum.visibility = View.GONE
        } else {
            countNum.visibility = View.VISIBLE
        }
    }

}
