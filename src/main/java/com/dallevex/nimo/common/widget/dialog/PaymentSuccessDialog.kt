/*
 * Builds the centre content of a post-purchase dialog from a PurchaseData and a unit type.
 * createCenterView picks one of two layouts. When couponDiamond is positive, it shows an itemised
 * breakdown of base, coupon, presented and total amounts. Otherwise it shows a single line of the
 * base amount plus any presented bonus. applyUnitIcon sets each shown currency icon from unitType.
 * For a logged-in user with an empty mobileMask, a clickable tip from buildBindPhoneTip is added;
 * tapping it dismisses the dialog and opens the phone-binding page.
 */
package com.dallevex.nimo.common.widget.dialog

import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.libpayment.purchase.PurchaseData
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils

class PaymentSuccessDialog(activity: Activity, resultData: PurchaseData, unitType: Int) : BaseCenterContentDialog(activity) {
    var purchaseData: PurchaseData = resultData
    /**
     * Read only by applyUnitIcon, so it decides every currency icon in the dialog.
     */
    var unitType = unitType


    override fun createCenterView(activity: Activity?, inflater: LayoutInflater?): View {
        val rootView = inflater!!.inflate(R.layout.dialog_recharge_success_content, null, false)
        val bgCoupon = rootView.findViewById<ImageView>(R.id.bg_coupon)!!
        val tvOrigin = rootView.findViewById<TextView>(R.id.tv_origin)!!
        val tvCoupon = rootView.findViewById<TextView>(R.id.tv_coupon)!!
        val tvOther = rootView.findViewById<TextView>(R.id.tv_other)!!
        val tvTotal = rootView.findViewById<TextView>(R.id.tv_total)!!
        val ivUnitOrigin = rootView.findViewById<ImageView>(R.id.iv_unit_origin)!!
        val ivUnitCoupon = rootView.findViewById<ImageView>(R.id.iv_unit_coupon)!!
        val ivUnitOther = rootView.findViewById<ImageView>(R.id.iv_unit_other)!!
        val ivUnitTotal = rootView.findViewById<ImageView>(R.id.iv_unit_total)!!
        val tvOriginDiamond = rootView.findViewById<TextView>(R.id.tv_origin_diamond)!!
        val tvCouponDiamond = rootView.findViewById<TextView>(R.id.tv_coupon_diamond)!!
        val tvLuckyDiamond = rootView.findViewById<TextView>(R.id.tv_lucky_diamond)!!
        val tvFinalDiamond = rootView.findViewById<TextView>(R.id.tv_final_diamond)!!
        val lnNormalDiamond = rootView.findViewById<LinearLayout>(R.id.ln_normal_diamond)!!
        val tvNormalDiamond = rootView.findViewById<TextView>(R.id.tv_normal_diamond)!!
        val ivNormalDiamond = rootView.findViewById<ImageView>(R.id.iv_normal_diamond)!!

        val tvCongratulateInfo = rootView.findViewById<TextView>(R.id.tv_congratulate_info)!!

        val tvBindPhoneTips = rootView.findViewById<TextView>(R.id.tv_bind_phone_tips)!!
        // Only a luckUser value of exactly 1 shows the congratulation line; any other value hides
        // it.
        if (purchaseData.luckUser == 1) {
            tvCongratulateInfo.visibility = View.VISIBLE
        } else {
            tvCongratulateInfo.visibility = View.GONE
        }
        // A positive coupon switches to the itemised breakdown and hides the single-line layout; a
        // zero or negative coupon goes to the else branch.
        if (purchaseData.couponDiamond > 0) {
            bgCoupon.visibility = View.VISIBLE
            tvOrigin.visibility = View.VISIBLE
            tvCoupon.visibility = View.VISIBLE
            tvTotal.visibility = View.VISIBLE
            ivUnitOrigin.visibility = View.VISIBLE
            ivUnitCoupon.visibility = View.VISIBLE
            ivUnitOther.visibility = View.VISIBLE
            ivUnitTotal.visibility = View.VISIBLE
            tvOriginDiamond.visibility = View.VISIBLE
            tvCouponDiamond.visibility = View.VISIBLE
            tvLuckyDiamond.visibility = View.VISIBLE
            tvFinalDiamond.visibility = View.VISIBLE
            lnNormalDiamond.visibility = View.GONE

            applyUnitIcon(ivUnitOrigin)
            applyUnitIcon(ivUnitCoupon)
            applyUnitIcon(ivUnitOther)
            applyUnitIcon(ivUnitTotal)

            // The base amount is the total minus the coupon and presented parts. For example,
            // appCurrency 150 with coupon 30 and presented 20 shows 100 here, and tvFinalDiamond
            // shows 150.
            tvOriginDiamond.text = (purchaseData.appCurrency - purchaseData.couponDiamond - purchaseData.presentedDiamond).toString()
            tvCouponDiamond.text = (purchaseData.couponDiamond).toString()
            // In the coupon layout, tvOther is set only here, so this branch decides whether the
            // presented-bonus row appears and which coupon background is used.
            if (purchaseData.presentedDiamond > 0) {
                tvOther.visibility = View.VISIBLE
                ivUnitOther.visibility = View.VISIBLE
                tvLuckyDiamond.visibility = View.VISIBLE
                tvLuckyDiamond.text = (purchaseData.presentedDiamond).toString()
                bgCoupon.setBackgroundResource(R.drawable.bg_recharge_coupon_lucky)
            } else {
                ivUnitOther.visibility = View.GONE
                tvOther.visibility = View.GONE
                tvLuckyDiamond.visibility = View.GONE
                bgCoupon.setBackgroundResource(R.drawable.bg_recharge_coupon)
            }
            tvFinalDiamond.text = (purchaseData.appCurrency).toString()
        } else {
            // Without a coupon, every breakdown view is hidden and only the single-line layout
            // shows.
            bgCoupon.visibility = View.GONE
            tvOrigin.visibility = View.GONE
            tvCoupon.visibility = View.GONE
            tvTotal.visibility = View.GONE
            ivUnitOrigin.visibility = View.GONE
            ivUnitCoupon.visibility = View.GONE
            ivUnitOther.visibility = View.GONE
            ivUnitTotal.visibility = View.GONE
            tvOriginDiamond.visibility = View.GONE
            tvCouponDiamond.visibility = View.GONE
            tvLuckyDiamond.visibility = View.GONE
            tvFinalDiamond.visibility = View.GONE
            lnNormalDiamond.visibility = View.VISIBLE
            // For example, appCurrency 120 with presented 20 renders "100+20" with "+20" in red.
            // With no presented bonus it renders just "120".
            tvNormalDiamond.text = buildDiamondText(purchaseData.appCurrency - purchaseData.presentedDiamond, purchaseData.presentedDiamond)
            // The background differs depending on whether a bonus part is shown in the text.
            lnNormalDiamond.setBackgroundResource(if (purchaseData.presentedDiamond > 0) R.drawable.bg_recharge_success_text else R.drawable.bg_f5f8ff_4_radius)
            applyUnitIcon(ivNormalDiamond)
        }

        // The tip appears only when a user is logged in and has an empty mobileMask; activity is
        // forced non-null inside this branch.
        if ((UserMgr.getInstance().isLoggedIn() && TextUtils.isEmpty(UserMgr.getInstance().userInfo.mobileMask))) {
            tvBindPhoneTips.visibility = View.VISIBLE
            tvBindPhoneTips.text = buildBindPhoneTip(activity!!)
            // LinkMovementMethod is what lets the ClickableSpan in the tip receive taps; without
            // it the link text is not clickable.
            tvBindPhoneTips.movementMethod = LinkMovementMethod.getInstance()
        } else {
            tvBindPhoneTips.visibility = View.GONE
        }

        return rootView
    }

    /**
     * Maps unitType 3, 2 and 4 to their own drawables and any other value to the diamond drawable.
     */
    private fun applyUnitIcon(view: ImageView) {
        when (unitType) {
            3 -> view.setImageResource(R.drawable.ic_account_unit_r_diamond)// 给它对应图片
            2 -> view.setImageResource(R.drawable.ic_account_unit_coin)// 给它对应图片
            4 -> view.setImageResource(R.drawable.ic_account_unit_chips)// 给它对应图片
            else -> view.setImageResource(R.drawable.ic_account_unit_diamond)
        }
    }

    /**
     * With no bonus, returns the amount as plain text. Otherwise returns "amount+bonus" with the
     * part from "+" to the end coloured.
     */
    private fun buildDiamondText(amount: Int, presentedDiamond: Int): CharSequence {
        if (presentedDiamond > 0) {
            val bet = "$amount+$presentedDiamond"
            val spannableString = SpannableString(bet)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF4040"))
            // Int.toString never produces a "+", so the first "+" is always the separator, even
            // when amount is negative.
            spannableString.setSpan(colorSpan, bet.indexOf("+"), bet.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            return spannableString
        } else {
            return "" + amount
        }
    }

    /**
     * Inserts tips2 into the tips1 template, then finds tips2 inside the result and turns that
     * substring into a coloured, clickable link.
     */
    private fun buildBindPhoneTip(activity: Activity):CharSequence{
        val tips2 = ResourceUtils.getString(R.string.recharge_acsecurity_tips2)
        var tips1 =ResourceUtils.getFormattedString(R.string.recharge_acsecurity_tips1, tips2)
        tips1 = String.format(tips1)
        val index = tips1.indexOf(tips2)
        val spannableStringBuilder = SpannableStringBuilder(tips1)
        // If tips2 cannot be found in the formatted text, the tip is returned with no span and has
        // no link.
        if (index<0 || index >= tips1.length){
            return spannableStringBuilder
        }
        try {
            // Tapping the link dismisses this dialog first, then starts the bind-phone screen by
            // class name through PageFly.
            spannableStringBuilder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    dismiss()
                    PageFly.startPage(
                        activity,
                        "com.dallevex.nimo.account.ui.BindPhoneActivity"
                    )
                }
            }, index, index + tips2.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            // Uses the same range as the click span, so exactly the clickable text gets the
            // colour.
            spannableStringBuilder.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_622DF7)), index, index + tips2.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        } catch (e: Exception) {
            // A span failure is only printed; the text is still returned, possibly without some
            // spans.
            e.printStackTrace()
        }
        return spannableStringBuilder
    }

}
