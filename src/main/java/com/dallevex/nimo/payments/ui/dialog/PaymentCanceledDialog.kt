/*
 * Shows a dialog after a top-up is abandoned, and picks one of three layouts when its content view
 * is created. refreshContent reads ViewModels scoped to the host activity: the coin-dealer
 * whitelist response, plus DiamondRechargeViewModel's whiteListStatus and selectedPkg. Their
 * current values decide the branch and what the positive button hands back. The Builder holds the
 * give-up flag, the optional amount text and the callback that receives the selected package, and
 * the dialog reads that builder when it lays itself out. Every layout ends with the same feedback
 * line, whose trailing part is a link to the feedback page.
 */
package com.dallevex.nimo.payments.ui.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog
import com.dallevex.nimo.config.AppConfig
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.payments.R
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.router.PageFly
import com.dallevex.nimo.utils.ResourceUtils

/**
 * 支付挽留弹窗
 */
class PaymentCanceledDialog private constructor(private val activity: FragmentActivity, private val builder: Builder) : BaseDialog(activity) {
    /**
     * These views are assigned in createContentView before refreshContent runs. Reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var dialogTitle: TextView
    private lateinit var dialogSubTitle: TextView
    private lateinit var dialogTips: TextView
    private lateinit var dialogContentImage: ImageView
    private lateinit var dialogPositiveBtn: TextView
    private lateinit var dialogNegativeBtn: TextView
    private lateinit var dialogFeedback: TextView
    private lateinit var dialogCheapIndicator: TextView

    override fun createContentView(activity: Activity?, inflater: LayoutInflater): View? {
        // With a null parent the layout root's own layout params are not applied. BaseDialog hosts
        // the returned view.
        val view = inflater.inflate(R.layout.dialog_payment_canceled, null)
        dialogTitle = view.findViewById(R.id.dialog_title)!!
        dialogSubTitle = view.findViewById(R.id.dialog_sub_title)!!
        dialogTips = view.findViewById(R.id.dialog_tips)!!
        dialogContentImage = view.findViewById(R.id.dialog_content_image)!!
        dialogNegativeBtn = view.findViewById(R.id.dialog_btn_negative)!!
        dialogPositiveBtn = view.findViewById(R.id.dialog_btn_positive)!!
        dialogFeedback = view.findViewById(R.id.dialog_feedback)!!
        dialogCheapIndicator = view.findViewById(R.id.dialog_cheap_indicator)!!
        // This must come after all the lookups above, because refreshContent writes to every
        // field.
        refreshContent()
        return view
    }

    private fun refreshContent() {
        // The providers are scoped to the activity, so this returns the instance the activity
        // already holds if there is one. value is null if the LiveData was never set.
        val whitelistRsp = ViewModelProviders.of(activity as FragmentActivity).get(CoinDealerWhiteListViewModel::class.java).whiteListLiveData.value
        // A missing status counts as false, which rules out the dealer branch.
        val hasPayChannel = ViewModelProviders.of(activity as FragmentActivity).get(DiamondRechargeViewModel::class.java).whiteListStatus.value ?: false
        // This is true only when a response exists and its iCode is 1. A null response leaves it
        // false.
        val is0162 = whitelistRsp != null && whitelistRsp.iCode == 1
        val model = ViewModelProviders.of(activity as FragmentActivity).get(DiamondRechargeViewModel::class.java)
        // The branch order matters: isGiveUp wins no matter what the whitelist says. The dealer
        // branch needs hasPayChannel true and is0162 false, and anything else gets the default
        // layout.
        if (builder.isGiveUp) {
            //放弃充值
            dialogTitle.visibility = View.VISIBLE
            dialogTitle.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_tips2)
            dialogTips.visibility = View.VISIBLE
            dialogContentImage.visibility = View.VISIBLE
            dialogSubTitle.visibility = View.GONE
            dialogCheapIndicator.visibility = View.GONE
            dialogTips.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_first)
            dialogNegativeBtn.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_bottom2)
            dialogPositiveBtn.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_bottom1)
            dialogNegativeBtn.setOnClickListener { dismiss() }
            // The dialog is dismissed first. If selectedPkg or the callback is null, nothing else
            // happens.
            dialogPositiveBtn.setOnClickListener {
                this@PaymentCanceledDialog.dismiss()
                model.selectedPkg?.let {
                    builder.callback?.invoke(it)
                }
            }
        } else if (hasPayChannel && !is0162) {
            // The dealer layout shows the subtitle and the cheap indicator, and hides the title,
            // tips and image.
            dialogTitle.visibility = View.GONE
            dialogTips.visibility = View.GONE
            dialogContentImage.visibility = View.GONE
            dialogSubTitle.visibility = View.VISIBLE
            dialogCheapIndicator.visibility = View.VISIBLE
            dialogSubTitle.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_tips1)
            dialogNegativeBtn.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_bottom2)
            dialogPositiveBtn.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_reseller)
            dialogNegativeBtn.setOnClickListener { dismiss() }
            dialogPositiveBtn.setOnClickListener {
                this@PaymentCanceledDialog.dismiss()
                // only opens the dealer page for a logged-in user
                if (UserMgr.getInstance().getUserInfo() != null) {
                    // The browser page is opened by class name, with the URL read from AppConfig
                    // at click time and an empty title.
                    PageFly.startPageWithArgs(
                            getActivity() as Context,
                            "com.dallevex.nimo.common.webview.WebBrowserActivity", Bundle().apply {
                        putString("url", AppConfig.coinDealerChargeUrl.getValue())
                        putString("title", "")
                    })
                }
            }
        } else {
            dialogTitle.visibility = View.GONE
            dialogTips.visibility = View.GONE
            dialogContentImage.visibility = View.GONE
            dialogSubTitle.visibility = View.VISIBLE
            dialogCheapIndicator.visibility = View.GONE
            // A null or empty amount falls back to the generic tip. Otherwise the amount is the
            // single argument formatted into the giveup string.
            if (builder.amount.isNullOrEmpty()) {
                dialogSubTitle.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_tips1)
            } else {
                dialogSubTitle.text = String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup), builder.amount)
            }
            dialogNegativeBtn.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_bottom2)
            dialogPositiveBtn.text = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_giveup_bottom1)
            dialogNegativeBtn.setOnClickListener { dismiss() }
            dialogPositiveBtn.setOnClickListener {
                this@PaymentCanceledDialog.dismiss()
                model.selectedPkg?.let {
                    builder.callback?.invoke(it)
                }
            }
        }
        // All three branches share this feedback text, so it is set after the if-chain.
        dialogFeedback.text = buildFeedbackText()
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, and the
        // link would be dead.
        dialogFeedback.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun buildFeedbackText(): CharSequence {
        val feedbackText = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_feedback2)
        val formatText = ResourceUtils.getString(com.dallevex.nimo.R.string.topup_popups_live_feedback)
        // The link text is placed into the surrounding format string, and then located again in
        // the result to find where to put the span.
        val result = String.format(formatText, feedbackText)
        // indexOf finds the first match, so if the format text already held the same words
        // earlier, the span would start there.
        val searchIndex = result.indexOf(feedbackText)
        val span = SpannableStringBuilder(result)
        // If the inserted text is not found, a plain span with no link or colour is returned.
        if (searchIndex < 0 || searchIndex >= result.length) {
            return span
        }
        try {
            // The span runs from searchIndex to the end of result, not just to the end of
            // feedbackText. For example, with result of length 30 and the match at 20, characters
            // 20 to 30 become clickable, including any text after the inserted part.
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Dismissing before starting the page keeps the dialog from staying over the
                    // feedback screen.
                    this@PaymentCanceledDialog.dismiss()
                    PageFly.startPageWithArgs(
                            getActivity() as Context,
                            "com.dallevex.nimo.mine.ui.CustomerSystemFeedBackActivity",
                            Bundle().apply {
                                putInt("pageType", 2)
                            })
                }
            }, searchIndex, result.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            val foregroundColorSpan = ForegroundColorSpan(ResourceUtils.getColor(com.dallevex.nimo.R.color.color_622DF7))
            // The colour span covers the same range as the click span, so the linked part and the
            // coloured part always match.
            span.setSpan(foregroundColorSpan, searchIndex, result.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        } catch (e: Exception) {
            // A failure partway is only logged, and the span may come back with the click part but
            // no colour.
            e.printStackTrace()
        }
        return span
    }

    /**
     * The setters return the builder so calls can be chained, and private set keeps the fields
     * read-only from outside. The defaults are: not give-up, no amount, no callback. With no
     * callback the positive buttons of the give-up and default layouts only dismiss.
     */
    class Builder {
        var isGiveUp = false
            private set

        var amount: String? = null
            private set

        var callback: ((ChargePkgItemBean) -> Unit)? = null
            private set

        fun setGiveUp(giveUp: Boolean): Builder {
            isGiveUp = giveUp
            return this
        }

        fun setCallback(delegate: (ChargePkgItemBean) -> Unit): Builder {
            this.callback = delegate
            return this
        }

        fun setAmount(amount: String?): Builder {
            this.amount = amount
            return this
        }

        fun build(activity: FragmentActivity): PaymentCanceledDialog {
            // The dialog keeps a reference to this builder, not a copy of its values.
            return PaymentCanceledDialog(activity, this)
        }

    }
}
