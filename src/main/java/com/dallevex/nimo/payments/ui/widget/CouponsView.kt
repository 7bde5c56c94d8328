/*
 * Draws one recharge coupon card inside a ConstraintLayout with a soft shadow, or an empty card
 * when no usable coupon is set. Every constructor runs initView, which builds the shadow, inflates
 * coupons_layout, caches the child views and renders the empty state. setData stores a
 * ChargePkgItemBean and calls updateView, which switches visibility and backgrounds and fills the
 * texts from the coupon fields. The expand arrow toggles the channel text between one and three
 * lines. onSizeChanged paints the shadow once the view has a real size.
 */
package com.dallevex.nimo.payments.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dallevex.nimo.R
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowWrapper
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.utils.ResourceUtils

class CouponsView : ConstraintLayout {

    private var tvHead: TextView? = null
    private var tvTitle: TextView? = null
    private var ivHeadDiamond: ImageView? = null
    private var tvContent: TextView? = null
    private var tvExpire: TextView? = null
    private var tvChannel: TextView? = null
    private var bgHead: ImageView? = null
    private var bgContent: ImageView? = null
    private var ivExpand: ImageView? = null
    private var tvNotUse: TextView? = null
    private var chargePkg: ChargePkgItemBean? = null
    /**
     * False means the channel list is collapsed to one line; onExpandClick flips it after applying
     * the new state.
     */
    private var expanded: Boolean = false
    /**
     * Pixel size of R.dimen.dp2, set in initView and used as the shadow offset.
     */
    var dp2 = 0f
    /**
     * Built in initView before any layout pass, so it is ready when onSizeChanged calls
     * applyBackground.
     */
    private lateinit var shadowBuilder: ShadowWrapper.Builder
    private var shadowEnabled = true

    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Forces left-to-right layout for this card regardless of the locale's direction.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        dp2 = resources.getDimensionPixelSize(R.dimen.dp2).toFloat()
        shadowBuilder = ShadowWrapper.Builder(this)
            .setShadowColor(Color.parseColor("#10000000"))
            .setShadowOffset(dp2, dp2, dp2)
            .setHideLeftShadow(true)
            .setHideTopShadow(true)
            .setCornerRadius(resources.getDimensionPixelSize(R.dimen.dp8).toFloat())
            .applyPadding()
        inflate(context, com.dallevex.nimo.payments.R.layout.coupons_layout, this)
        tvHead = findViewById(com.dallevex.nimo.payments.R.id.tv_head)
        ivHeadDiamond = findViewById(com.dallevex.nimo.payments.R.id.iv_head_diamond)
        tvTitle = findViewById(com.dallevex.nimo.payments.R.id.tv_title)
        tvContent = findViewById(com.dallevex.nimo.payments.R.id.tv_content)
        tvExpire = findViewById(com.dallevex.nimo.payments.R.id.tv_expire)
        tvChannel = findViewById(com.dallevex.nimo.payments.R.id.tv_channel)
        bgHead = findViewById(com.dallevex.nimo.payments.R.id.bg_head)
        bgContent = findViewById(com.dallevex.nimo.payments.R.id.bg_content)
        ivExpand = findViewById(com.dallevex.nimo.payments.R.id.iv_expand)
        tvNotUse = findViewById(com.dallevex.nimo.payments.R.id.tv_not_use)
        ivExpand?.setOnClickListener { view -> onExpandClick(view) }
        // chargePkg is still null here, so a new card starts in the empty state until setData is
        // called.
        updateView()
    }

    private fun onExpandClick(v: View) {
        // Reads the old state: a collapsed card (expanded false) gets 3 lines and the arrow turned
        // 180 degrees, while an expanded one goes back to 1 line and 0 degrees.
        tvChannel?.maxLines = if (expanded) 1 else 3
        ivExpand?.rotation = if (expanded) 0F else 180F
        expanded = !expanded
    }

    fun setData(t: ChargePkgItemBean?) {
        this.chargePkg = t
        updateView()
    }

    private fun updateView() {
        // A coupon counts as usable only if the bean exists and couponsId is non-empty; a null
        // bean or empty id falls to the empty-card branch.
        if (chargePkg != null && !TextUtils.isEmpty(chargePkg?.couponsId)) {
            tvHead?.visibility = View.VISIBLE
            tvTitle?.visibility = View.VISIBLE
            tvContent?.visibility = View.VISIBLE
            tvExpire?.visibility = View.VISIBLE
            tvChannel?.visibility = View.VISIBLE
            ivExpand?.visibility = View.VISIBLE
            tvNotUse?.visibility = View.GONE
            bgHead?.setImageResource(R.drawable.bg_coupon_lead)
            bgContent?.setImageResource(R.drawable.bg_coupons_content)

            if (chargePkg?.rebateType == 1) {
                // 赠送钻石的优惠券，大字为折扣钻石数
                ivHeadDiamond?.visibility = View.VISIBLE
                tvHead?.text = chargePkg?.couponsDiamond.toString()
            } else {
                // 赠送比例的优惠券， 大字为折扣率
                ivHeadDiamond?.visibility = View.GONE
                // For example, rebatePercentage 10 shows "+10%".
                tvHead?.text = "+" + chargePkg?.rebatePercentage + "%"
            }

            // The non-null assertion relies on the check above; a lower limit of 0 or below shows
            // the no-threshold text, otherwise the limit is formatted into the needed text.
            if(chargePkg!!.lowerLimit <= 0L){
                // 满X多用，X不是正数，显示无门槛
                tvTitle?.text = ResourceUtils.getString5(R.string.topup_bonuscoupon_noneeded)
            } else {
                // 满X多用，X是正数，正常显示X
                tvTitle?.text =  ResourceUtils.getFormattedString(R.string.topup_bonuscoupon_needed, chargePkg!!.lowerLimit)
            }

            // A null upLimit counts as 0, so the cap line is hidden unless the limit is positive.
            if ((chargePkg?.upLimit ?: 0L) > 0){
                tvContent?.visibility = View.VISIBLE
                tvContent?.text = ResourceUtils.getString5(R.string.topup_bonuscoupon_highest) + chargePkg?.upLimit.toString()
            } else {
                tvContent?.visibility = View.GONE
            }

            // A missing expiredTime becomes 0, which is in the past and so shows 00:00:00.
            tvExpire?.text = ResourceUtils.getString5(R.string.topup_bonuscoupon_period) + ":" + formatExpireTime(chargePkg?.expiredTime ?: 0L)
            tvChannel?.text = ResourceUtils.getString5(R.string.topup_bonuscoupon_channels) + ":" + chargePkg?.channelNameList
        } else {
            // no usable coupon
            tvHead?.visibility = View.GONE
            tvTitle?.visibility = View.GONE
            tvContent?.visibility = View.GONE
            tvExpire?.visibility = View.GONE
            tvChannel?.visibility = View.GONE
            ivExpand?.visibility = View.GONE
            tvNotUse?.visibility = View.VISIBLE
            bgHead?.setImageResource(R.drawable.bg_coupon_lead_empty)
            bgContent?.setImageResource(R.drawable.bg_coupon_content_empty)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skips zero sizes so the shadow background is only applied once the view is measured, and
        // again on each later size change.
        if (w > 0 && h > 0 && shadowEnabled) {
            shadowBuilder.applyBackground()
        }
    }

    /**
     * 格式化优惠券过期时间
     */
    private fun formatExpireTime(time: Long): String {
        //只要小于等于0表示过期
        val timeDiff = time - System.currentTimeMillis()
        val dayString = ResourceUtils.getString5(R.string.recharge_incentive_2490)

        return if (timeDiff > 0) {
            // Days are counted only above 24 hours; for example, 90061000 ms left gives day 1,
            // hour 1, minute 1 and second 1, so the result is "1", the day text, then "1:1:1".
            val day = if (timeDiff > 86400000L) (timeDiff / 86400000L).toInt() else 0
            val hour = timeDiff % 86400000L / 3600000L
            val minute = timeDiff % 3600000L / 60000L
            val second = timeDiff % 60000L / 1000
            if (day > 0) {
                "$day $dayString $hour:$minute:$second"
            } else {
                "$hour:$minute:$second"
            }
        } else {
            //显示为零
            "00:00:00"
        }
    }
}
