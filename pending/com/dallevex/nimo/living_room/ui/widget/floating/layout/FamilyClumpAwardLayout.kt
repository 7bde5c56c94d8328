package com.dallevex.nimo.living_room.ui.widget.floating.layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dallevex.nimo.R
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils

class FamilyClumpAwardLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BoxGiftLayout(context, attrs, defStyle) {


    /**
     * Status values accepted by updateView.
     */
    companion object {
        const val STATE_UPDATE_BOX = 1
        const val STATE_SHOW_AWARD = 2
    }

    override fun getDescription(): String {
        return "Draw"
    }

    override fun initView() {
        super.initView()

        cProgressBar.setProgressBackgroundColor(ResourceUtils.getColor(R.color.color_472D37))
        cIcon.setImageResource(R.drawable.livingroom_ic_family_clump_award)
    }


    override fun applyTextStyle() {
        cCountdown.setStrokeStyle("#472D37", "#472D37", "#FFFFFFFF", 2F, 5)
    }

    /**
     * STATE_UPDATE_BOX only updates the count. STATE_SHOW_AWARD also shows the countdown with
     * width limits lifted and hides the description. Other statuses are ignored.
     */
    override fun updateView(statu: Int, count: Int,desc:String?) {
        LogUtil.debug("FamilyClumpAwardLayout", "updateView: island:$isLandscape status:$statu num:$count")
        when (statu) {
            STATE_UPDATE_BOX -> setBoxNum(count)
            STATE_SHOW_AWARD -> {
                setBoxNum(count)
                cCountdown.visibility = View.VISIBLE
                cCountdown.maxWidth = Int.MAX_VALUE
                cCountdown.minWidth = 0
                showDescription(description, View.GONE)
            }
        }
    }

    override fun setBoxNum(num: Int) {
        super.setBoxNum(num)
        // The count badge is hidden for counts below 1.
        if (num < 1) {
            tvBoxNum.visibility = View.GONE
        } else {
            tvBoxNum.visibility = View.VISIBLE
        }
    }

}
