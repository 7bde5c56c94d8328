/*
 * Shows an anchor's bonus level and award amount from an AnchorBounsInfoRsp. The layout is
 * inflated into this ConstraintLayout once, at construction. After that, setBonusInfo fills the
 * two text views and picks a gem icon for the amount by business id. The icon goes on whichever
 * side is read first in the current layout direction.
 */
package com.dallevex.nimo.mine.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.nimo.mine.R
import com.dallevex.nimo.utils.CommonUtil
import com.calnorel.wup.nimo_buss.AnchorBounsInfoRsp

class AnchorBonusView
@JvmOverloads constructor(context: Context,
                          attrs: AttributeSet? = null,
                          defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var container : View? = null
    private var levelText : TextView? = null
    private var bonusText : TextView? = null

    init {
        initView()
    }

    private fun initView() {
        // Passing this as the root attaches the layout and returns this view itself, so container
        // is the AnchorBonusView and the background lands on it.
        container = inflate(context, R.layout.anchor_bonus_view, this)
        // The background comes from com.dallevex.nimo.R, not this module's R.
        container?.background = context.resources.getDrawable(com.dallevex.nimo.R.drawable.anchor_bonus_bg)
        levelText = container?.findViewById(R.id.level_text)
        bonusText = container?.findViewById(R.id.bonus_text)
    }

    fun setBonusInfo(rsp : AnchorBounsInfoRsp?) {
        // A null response leaves the previous text and icon unchanged.
        rsp ?: return
        // runCatching swallows any failure from the drawable lookup or from setting text, which
        // can leave the view partly updated.
        runCatching {
            // Business id 1004 gets the red gem and 1041 the blue gem. Any other id keeps whatever
            // icon was set before. In left-to-right layouts the icon goes in the left slot and in
            // RTL layouts in the right slot, so it comes before the number as read.
            if (rsp.businessId == 1004) {
                if (!CommonUtil.isRtlLayout()) {
                    bonusText?.setCompoundDrawablesWithIntrinsicBounds(context?.resources?.getDrawable(com.dallevex.nimo.R.drawable.red_gem_small), null, null, null)
                } else {
                    bonusText?.setCompoundDrawablesWithIntrinsicBounds( null, null, context?.resources?.getDrawable(com.dallevex.nimo.R.drawable.red_gem_small), null)
                }
            } else if (rsp.businessId == 1041) {
                if (!CommonUtil.isRtlLayout()) {
                    bonusText?.setCompoundDrawablesWithIntrinsicBounds(context?.resources?.getDrawable(com.dallevex.nimo.R.drawable.blue_gem_small), null, null, null)
                } else {
                    bonusText?.setCompoundDrawablesWithIntrinsicBounds(null, null, context?.resources?.getDrawable(com.dallevex.nimo.R.drawable.blue_gem_small), null)
                }

            }
            // TextUtils.isEmpty covers null as well, so a missing or empty name or amount falls
            // back to the literal "Bonus" or "0".
            levelText?.text = if (!TextUtils.isEmpty(rsp.currLevelName)) rsp.currLevelName else "Bonus"
            bonusText?.text = if (!TextUtils.isEmpty(rsp.currAwardAmount)) rsp.currAwardAmount else "0"
        }
    }
}
