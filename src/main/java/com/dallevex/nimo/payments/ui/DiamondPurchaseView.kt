/*
 * Implements PurchaseView with dialogs for a diamond purchase. One PaymentDialog is created lazily
 * and reused for both the loading and the consuming states. A success opens a
 * PaymentSuccessDialog. A failure is routed by its codes to one of three outcomes: the consuming
 * state, a canceled dialog that can restart a purchase through chargeDelegate, or a failure dialog
 * plus a toast. The canceled and failure dialogs first dismiss the shared PaymentDialog, so only
 * one of them is on screen at a time.
 */
package com.dallevex.nimo.payments.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dallevex.nimo.R
import com.dallevex.nimo.common.widget.dialog.PaymentDialog
import com.dallevex.nimo.common.widget.dialog.PaymentSuccessDialog
import com.dallevex.nimo.common.widget.dialog.base.BaseCenterContentDialog
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.utils.PaymentUtils
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.dialog.PaymentCanceledDialog
import com.dallevex.nimo.payments.ui.dialog.PaymentFailureDialog
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil
import com.dallevex.nimo.utils.ResourceUtils
import com.dallevex.nimo.utils.ToastUtil

/**
 * purchase diamond view
 */
open class DiamondPurchaseView
/**
 * @param activity         Activity
 * *
 * @param amount           purchase amount
 * *
 * @param cancelable       whether the success dialog shows its negative button
 * *
 * @param orderId          passed to the canceled dialog
 * *
 * @param chargeDelegate   callback of the canceled dialog
 */
(private val activity: FragmentActivity,
 private val amount: Int,
 private val cancelable: Boolean = false,
 private val orderId: String? = null,
 private val chargeDelegate: Function1<ChargePkgItemBean, Unit>) : PurchaseView {


    private var paymentDialog: PaymentDialog? = null

    override fun setLoadingVisible(isLoading: Boolean) {
        // Loading always uses state 1.
        toggleDialog(isLoading, 1)
    }

    override fun setEmptyVisible(visible: Boolean) {
        // The consuming phase of the purchase controller is the dialog's state 4.
        toggleDialog(visible, 4)
    }

    // Dismisses the shared dialog whatever state it is showing, so this also hides the consuming
    // state.
    override fun hideLoading() {
        toggleDialog(false, 1)
    }

    // Network errors produce no UI here.
    override fun showNetworkError() {
    }

    override fun onPurchaseSucceeded(purchaseResult: PurchaseResult?) {
        // The !! operator throws on a null result, so callers must pass one.
        val info = purchaseResult!!.purchaseData

        // The negative button shows only when cancelable is true. The negative, positive and close
        // buttons all just dismiss the dialog.
        val dialog = PaymentSuccessDialog(activity, info, amount)
                .setTitle(ResourceUtils.getString5(R.string.dialog_recharge_success))
                .setCancelText(ResourceUtils.getString5(R.string.topup_bonuscoupon_event))
                .setNegativeVisible(cancelable)
                .setCloseVisible(true).setCloseButtonClickListener { dialog, _ -> dialog.dismiss() }
        dialog.setDialogButtonClickListener(object : BaseCenterContentDialog.DialogButtonClickListener {

            override fun onNegativeClick(dialog: BaseCenterContentDialog, view: View) {
                //取消
                dialog.dismiss()
            }

            override fun onPositiveClick(dialog: BaseCenterContentDialog, view: View) {
                //确定
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    override fun onPurchaseFailed(result: PurchaseResult) {
        // Result code 101 is checked first and shows the consuming state, whatever the reason code
        // is. Otherwise, reason codes 128 and 129 open the canceled dialog, and every other result
        // counts as a failure.
        when {
            result.resultCode == 101 -> toggleDialog(true, 4)
            result.reasonCode == 128 || result.reasonCode == 129 -> showCanceledDialog(result)
            else -> {
                try {
                    // An exception while showing the failure dialog is printed, and the toast
                    // below still appears.
                    showFailureDialog()
                } catch (e : Exception) {
                    e.printStackTrace()
                }
                // The toast shows the raw reason code, then the message that getErrorMessage gives
                // for the parsed code.
                ToastUtil.showLongText("[response code]:" +
                        "${result.reasonCode}-----" +
                        "${getErrorMessage(PaymentUtils.parsedResponseCode(result.reasonCode))}")
            }
        }
    }

    // Creates the PaymentDialog on first use and keeps it in paymentDialog, so later calls reuse
    // one instance. When showing, it sets the state first and calls show only if the dialog is not
    // already up. Switching from state 1 to state 4 therefore updates the open dialog in place.
    // When hiding, it dismisses the dialog regardless of the type passed.
    private fun toggleDialog(show: Boolean, type: Int) {
        var dialog: PaymentDialog? = paymentDialog
        if (dialog == null) {
            dialog = PaymentDialog(activity, amount)
            paymentDialog = dialog
        }

        if (show) {
            dialog.setState(type)

            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            dialog.dismiss()
        }
    }

    private fun showCanceledDialog(merge: PurchaseResult) {
        // When the activity is already destroyed, nothing is shown and only a log line is written.
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            LogUtil.info("AbsUserAccountFragment",
                    "should open PaymentDialog, but activity is null.")
            return
        }

        if (paymentDialog != null && paymentDialog!!.isShowing) {
            paymentDialog!!.dismiss()
        }

        // Reason 128 sets give-up and 129 does not. orderId is passed to setAmount, and
        // chargeDelegate becomes the callback that can start a new purchase.
        PaymentCanceledDialog.Builder()
                .setGiveUp(merge.reasonCode == 128)
                .setAmount(orderId)
                .setCallback(chargeDelegate).build(activity).show()
    }

    private fun showFailureDialog() {
        // Same guard as the canceled dialog: a destroyed activity gets a log line instead of a
        // dialog.
        if (CommonViewUtil.isActivityDestroyed(activity)) {
            LogUtil.info("AbsUserAccountFragment",
                    "should open PaymentDialog, but activity is null.")
            return
        }

        if (paymentDialog != null && paymentDialog!!.isShowing) {
            paymentDialog!!.dismiss()
        }

        PaymentFailureDialog(activity).show()
    }

    // Maps a parsed response code to a localized message. Codes 113, 128 and 129 share the cancel
    // text, and any code not listed gets the unknown-error text.
    private fun getErrorMessage(parsedResponseCode: Int): String? {
        return when (parsedResponseCode) {
            101 -> ResourceUtils.getString5(R.string.recharge_orderfailed_tips)
            105 -> ResourceUtils.getString5(R.string.server_error_tips_text)

            102 -> ResourceUtils.getString5(R.string.recharge_blacklist_tips)

            112 -> ResourceUtils.getString5(R.string.recharge_networkfailed_tips)

            119 -> ResourceUtils.getString5(R.string.recharge_playstore_tips)

            118 -> ResourceUtils.getString5(R.string.recharge_playstore_tips2)

            120 -> ResourceUtils.getString5(R.string.recharge_impossible_tips)

            115 -> ResourceUtils.getString5(R.string.recharge_failedrequest_tips)


            117 -> ResourceUtils.getString5(R.string.recharge_abnormal_tips)

            114 -> ResourceUtils.getString5(R.string.recharge_exchangerate_tips)

            116 -> ResourceUtils.getString5(R.string.recharge_reregister_tips)

            121 -> ResourceUtils.getString5(R.string.recharge_upgrade_tips)

            122 -> ResourceUtils.getString5(R.string.recharge_failed_purchase_tips)

            113, 128, 129 -> ResourceUtils.getString5(R.string.charge_cancel_text)

            123 -> ResourceUtils.getString5(R.string.stop_seller_topup_tips)

            130 -> ResourceUtils.getString5(R.string.charge_risk_tips)

            124 -> ResourceUtils.getString5(R.string.bonus_coupons_notuse_toast1)

            109 -> ResourceUtils.getString5(R.string.recharge_frequent_operation_tips)

            else -> ResourceUtils.getString5(R.string.unknown_error_tips_text)
        }
    }

}
