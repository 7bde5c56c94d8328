/*
 * A bottom-anchored dialog shows one recharge package's diamond total and USD price, lets the user
 * swap or drop its coupon through a web coupon page, and then starts the purchase. Callers set
 * pkgItem and the order fields before the view is created, because onCreateView renders straight
 * away through refreshViews. The coupon icon opens CouponActivity for a result. onActivityResult
 * then either replaces pkgItem with the returned package or clears its coupon fields, and renders
 * again. The pay button hands the current package to the host UserAccountActivity's
 * PurchaseController and records it in the activity-scoped DiamondRechargeViewModel.
 */
package com.dallevex.nimo.payments.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.google.gson.Gson
import com.dallevex.libnightshift.manager.NightShiftManager
import com.dallevex.nimo.R
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.commons.base.BaseDialogFragment
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.payments.ui.base.PurchaseController
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.payments.ui.widget.CouponsView
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.utils.LanguageUtil
import com.dallevex.nimo.utils.LogUtil

import java.util.HashMap
import java.util.Locale

class PayConfirmDialogFragment : BaseDialogFragment() {
    private lateinit var couponsView: CouponsView

    /**
     * The setter copies the package's coupon into couponsId, so couponsId tracks the coupon of the
     * package last assigned here. onActivityResult compares against it to tell a kept coupon from
     * a switched one.
     */
    var pkgItem: ChargePkgItemBean? = null
        set(value) {
            field = value
            couponsId = value?.couponsId
        }
    var anchorId: String = ""
    var orderType: String = ""
    var couponsId: String? = ""
    var businessId: String? = ""
    /**
     * Only tagging reads this: 1 reports "topuppackage" as the click source, and any other value
     * reports "couponuse".
     */
    var source: Int = 1

    private lateinit var finalDiamondView: TextView
    private lateinit var payView: TextView

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setStyle(STYLE_NO_TITLE, R.style.Dialog_DatePicker)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val rootView = inflater.inflate(com.dallevex.nimo.payments.R.layout.dialog_rechare_confirm_layout, container, false)
        // The `!!` calls make these ids mandatory in the layout. The three views must be bound
        // before refreshViews runs, since it writes to all of them.
        couponsView = rootView.findViewById(com.dallevex.nimo.payments.R.id.coupons)!!
        finalDiamondView = rootView.findViewById(com.dallevex.nimo.payments.R.id.tv_final_diamond)!!
        payView = rootView.findViewById(com.dallevex.nimo.payments.R.id.tv_pay)!!
        rootView.findViewById<ImageView>(com.dallevex.nimo.payments.R.id.iv_more)!!.setOnClickListener {
            openCouponPage()
        }
        payView.setOnClickListener { startPurchase() }

        // If pkgItem is still null here, only couponsView receives data (null), and the two text
        // views keep their layout text.
        refreshViews()
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // Runs once the dialog window exists. Writing the attributes back makes the dialog
        // full-width, content-high and pinned to the bottom of the screen.
        val windowParams = dialog?.window?.attributes
        windowParams?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            dialog?.window?.attributes = this
        }
    }

    /**
     * Assigning through the property setter also moves couponsId to the new package's coupon.
     */
    private fun applyPkgItem(pkgItem: ChargePkgItemBean) {
        this.pkgItem = pkgItem
        refreshViews()
    }

    private fun refreshViews() {
        couponsView.setData(pkgItem)

        pkgItem?.run {
            // This builds "base+bonus" text and colours everything from the first '+' to the end.
            // For example, diamond 100, presentedDiamond 20 and couponsDiamond 5 give "100+20+5";
            // the span starts at index 3, so "100" keeps the default colour. When neither bonus is
            // positive, the plain base number is shown.
            if (couponsDiamond > 0 && presentedDiamond > 0) {
                var diamondText = "$diamond+$presentedDiamond+$couponsDiamond"
                val spannableString = SpannableString(diamondText)
                val index = diamondText.indexOf('+', 0, true)
                spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.coupons_text_expire)),
                        index, diamondText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                finalDiamondView.text = spannableString
            } else {
                if (couponsDiamond > 0) {
                    var diamondText = "$diamond+$couponsDiamond"
                    val spannableString = SpannableString(diamondText)
                    val index = diamondText.indexOf('+', 0, true)
                    spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.coupons_text_expire)),
                            index, diamondText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    finalDiamondView.text = spannableString
                } else if (presentedDiamond > 0) {
                    var diamondText = "$diamond+$presentedDiamond"
                    val spannableString = SpannableString(diamondText)
                    val index = diamondText.indexOf('+', 0, true)
                    spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.coupons_text_expire)),
                            index, diamondText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                    finalDiamondView.text = spannableString
                } else {
                    finalDiamondView.text = "$diamond"
                }
            }
            // The price is formatted with the device locale; for example, money 4.99 gives "USD
            // 4.99", and the decimal separator follows that locale.
            payView.text = String.format(Locale.getDefault(), "USD %.2f", money)
        }
    }

    /**
     * The coupon page URL carries the theme, the system language id, the package's product and
     * channel, and its current coupon, with productId and couponId URL-encoded. Inside run these
     * names resolve to the package bean. Launching with this fragment and REQUEST_CODE_COUPON
     * sends the result back to onActivityResult below.
     */
    private fun openCouponPage() {
        pkgItem?.run {
            if (activity != null) {
                if (pkgItem != null) {
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/wallet/popups/switchentrance", null)
                    // 2: night theme, 1: day theme
                    val theme: Int = if (NightShiftManager.getInstance().isNightMode) {
                        2
                    } else {
                        1
                    }
                    val url = AppConfig.couponUrl.value + "?_theme=" + theme + "&_lang=" + LanguageUtil.getSystemLcid().toString() + "&businessId=1002&produceId=" + Uri.encode(productId).toString() + "&channelId=" + channelId + "&couponId=" + Uri.encode(couponsId)
                    CouponActivity.launch(this@PayConfirmDialogFragment, url, REQUEST_CODE_COUPON)
                }
            }
        }
    }

    /**
     * This needs both an attached activity and a package. The host must be a UserAccountActivity,
     * or the cast throws. The coupon sent is the package's own couponsId, which is "" after the
     * user chooses not to use one.
     */
    private fun startPurchase() {
        if (activity != null && pkgItem != null) {
            val extra = HashMap<String, String>()
            extra["from"] = if (source == 1) "topuppackage" else "couponuse"
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/wallet/popups/couponprice", extra)

            val paymentActivity = activity as UserAccountActivity
            val controller: PurchaseController = paymentActivity.purchaseController
            controller.startPurchase(
                    PaymentParams.newBuilder()
                            .productId(pkgItem!!.productId)  // 商品 SKU
                            .productType(0)
                            .productName(pkgItem!!.productName)   // 商品名称
                            .businessId(businessId)                // 业务标识
                            .channelId(pkgItem!!.channelId.toString())
                            .amount(pkgItem!!.money.toString())   // 商品金额
                            .couponsId(pkgItem!!.couponsId)
                            .countryCode(RegionProvider.getCountry()) // 国家
                            .orderType(orderType)
                            .anchorId(anchorId)
                            .build())

            // Storing the package in the activity-scoped model makes it visible to anything else
            // in UserAccountActivity that reads the same DiamondRechargeViewModel.
            val model = ViewModelProviders.of(activity as UserAccountActivity).get<DiamondRechargeViewModel>(DiamondRechargeViewModel::class.java)
            model.selectedPkg = pkgItem
        }
    }

    /**
     * Only a RESULT_OK reply to the coupon request is handled. A non-empty "pkgInfo" extra carries
     * the chosen package as JSON, and a missing or empty one means no coupon is to be used.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtil.error(TAG, "onActivityResult :$requestCode")
        if (requestCode == REQUEST_CODE_COUPON) {
            if (Activity.RESULT_OK == resultCode) {
                val noUseDone = TextUtils.isEmpty(data?.getStringExtra("pkgInfo"))
                when {
                    !noUseDone -> {
                        try {
                            // If the JSON fails to parse, the error is logged and the current
                            // package and view stay as they were.
                            val newPkgItem = Gson().fromJson(data?.getStringExtra("pkgInfo"), ChargePkgItemBean::class.java)
                            val extra = HashMap<String, String>()
                            // This comparison must come before applyPkgItem, because the setter
                            // overwrites couponsId with the new package's coupon.
                            extra["from"] = if (newPkgItem?.couponsId?.equals(couponsId) == true) "default" else "others"
                            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/wallet/popups/switch", extra)
                            applyPkgItem(newPkgItem)
                        } catch (e: Exception) {
                            LogUtil.error(TAG, "parse pkgItem fail :${data?.getStringExtra("pkgInfo")}")
                        }
                    }
                    else -> {
                        // Inside run these assignments change the package bean's fields, not the
                        // fragment's couponsId. The bean therefore shows no coupon bonus, and a
                        // later purchase sends an empty coupon id.
                        pkgItem?.run {
                            couponsId = ""
                            couponsDiamond = 0
                            rebatePercentage = 0
                        }
                        val extra = HashMap<String, String>()
                        extra["from"] = "notuse"
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/wallet/popups/switch", extra)
                        refreshViews()
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "PayConfirmDialogFragment"
        /**
         * The same code is used to launch the coupon page and to recognise its result.
         */
        private const val REQUEST_CODE_COUPON = 12002
    }
}
