/*
 * Turns recharge orders that come from the web side into purchases, and passes purchase progress
 * and results to a PurchaseViewDelegate that the host supplies. The calls must come in lifecycle
 * order: onCreate adds a balance listener that onDestroy removes, and onActivityCreated builds the
 * PurchaseControllerImpl and attaches the fragment. After that, onOrderCreated maps the order
 * fields to PaymentParams and starts the purchase, and onActivityResult forwards results to the
 * controller. The PurchaseView callbacks go to viewDelegate through safe calls, so they are
 * dropped until setPurchaseViewDelegate has run.
 */
package com.dallevex.nimo.payments.ui

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.delegate.PurchaseDelegate
import com.dallevex.nimo.delegate.PurchaseViewDelegate
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.payments.ui.base.PurchaseController
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.base.impl.PurchaseControllerImpl
import com.dallevex.nimo.utils.LogUtil

class WebRechargeFragment : Fragment(), PurchaseDelegate, PurchaseView {
    private var balanceListener: BalanceUpdateListener? = null
    private var viewDelegate: PurchaseViewDelegate? = null
    private var mPurchaseController: PurchaseController? = null

    companion object {
        const val TAG = "WebRechargeFragmentTAG"
        fun newInstance(tag: String): WebRechargeFragment {
            return WebRechargeFragment().apply {
                arguments = Bundle().apply{
                    // The tag is stored in the arguments under the "callbackTag" key.
                    putString("callbackTag", tag)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is kept in a field so that onDestroy can remove this same instance. On each
        // diamond update it calls showError("null", 3) on the delegate.
        balanceListener = object : BalanceUpdateListener() {
            override fun onDiamondUpdated(diamondCount: Long) {
                viewDelegate?.showError("null", 3)
            }

        }
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        LogUtil.logMessage("jdoe onActivityCreated mPurchaseController?.attach")
        // The controller is created only here. Until this point mPurchaseController is null, so
        // onOrderCreated and onActivityResult do nothing.
        mPurchaseController = PurchaseControllerImpl(this)
        mPurchaseController?.attachFragment(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every request code is forwarded; this class does no filtering of its own.
        mPurchaseController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the add in onCreate. Without it the BalanceManager singleton would keep
        // the listener, and through it this fragment, after destruction.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener)
    }

    override fun setPurchaseViewDelegate(viewDelegate: PurchaseViewDelegate?) {
        this.viewDelegate = viewDelegate
    }

    override fun onOrderCreated(source: String?, anchorId: String?, fansExpressionId: String?, purchaseType: String?, productId: String?, productName: String?, extra: String?, extraInfo: String?, amount: String?, orderType: String?, reserved: String?, reservedInfo: String?, activityId: String?) {
        // only a zero (or unparsable) purchase type goes on to the purchase
        try {
            // For example, a null or "0" type goes on, "2" returns, and "abc" throws
            // NumberFormatException, which is caught and printed before the purchase continues.
            if (purchaseType != null && purchaseType.toInt() != 0) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A local copy lets the null check smart-cast, because the property is a mutable var.
        val controller = mPurchaseController
        if (controller != null) {
            // Product type, business id and channel id are fixed values. Source, purchaseType,
            // extra, extraInfo, reserved and reservedInfo do not go into the params.
            val paymentParams = PaymentParams.newBuilder()
                    .productId(productId)
                    .productType(0)
                    .productName(productName)
                    .orderType(orderType)
                    .anchorId(anchorId)
                    .businessId("1002")
                    .activityId(activityId)
                    .fansExpressionId(fansExpressionId)
                    .channelId("200")
                    .amount(amount)
                    .countryCode(RegionProvider.getCountryCode())
                    .build()
            controller.startPurchase(paymentParams)
        }

    }

    /**
     * The tracking callbacks below, setEmptyVisible and showNetworkError have empty bodies, so
     * those events are ignored here.
     */
    override fun onPaymentDone(event: String?, category: String?, label: String?, value: String?, extra: String?, flag: Boolean) {
    }

    override fun onPaymentStarted(event: String?, category: String?, label: String?, value: String?, extra: String?) {
    }

    override fun onPaymentResult(event: String?, category: String?, label: String?, value: String?, extra: String?, extraInfo: String?, reserved: String?) {
    }

    override fun onPurchaseSucceeded(result: PurchaseResult?) {
        if (result != null) {
            val businessOrderId = result.businessOrderId
            // Status is 1 when purchaseData is present and 2 when it is null; both cases reach the
            // delegate through showError along with the order id.
            val status = if (null == result.purchaseData) 2 else 1
            LogUtil.logMessage("jdoe showSuccess")
            viewDelegate?.showError(businessOrderId, status)
        }
    }

    override fun onPurchaseFailed(result: PurchaseResult?) {
        LogUtil.logMessage("jdoe showFailure")
        // A null result is logged but nothing is shown.
        if (result != null) {
            viewDelegate?.showMessage(result.reasonCode, result.businessOrderId)
        }
    }

    override fun setLoadingVisible(visible: Boolean) {
        // hideLoading does the same as setLoadingVisible(false); both pass 1 as the second
        // argument.
        viewDelegate?.setProgressVisible(visible, 1)
    }

    override fun setEmptyVisible(visible: Boolean) {
    }

    override fun hideLoading() {
        viewDelegate?.setProgressVisible(false, 1)
    }

    override fun showNetworkError() {
    }
}
