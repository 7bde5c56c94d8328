/*
 * Runs the purchase of a first-recharge package and reports how it ends, through a fragment that
 * has no layout of its own. onPurchase keeps the chosen package, puts it on the activity-scoped
 * DiamondRechargeViewModel and calls purchase, which builds PaymentParams and starts the purchase
 * controller. The DiamondPurchaseView made in createPurchaseView receives the success and failure
 * callbacks. They act only while the purchasing flag is set, and they track events tagged with the
 * package's gift type. initViews registers a balance listener, and onDestroy removes it.
 */
package com.dallevex.nimo.payments.ui

import androidx.lifecycle.ViewModelProviders
import com.dallevex.nimo.EventBusManager
import com.dallevex.nimo.RegionProvider
import com.dallevex.nimo.data_track.datastats.DataTrackerManager
import com.dallevex.nimo.delegate.PurchaseDelegate
import com.dallevex.nimo.delegate.PurchaseViewDelegate
import com.dallevex.nimo.event.FirstRechargeDialogEvent
import com.dallevex.nimo.libpayment.balance.BalanceManager
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener
import com.dallevex.nimo.libpayment.purchase.PurchaseManager
import com.dallevex.nimo.libpayment.purchase.PurchaseResult
import com.dallevex.nimo.libpayment.server.PaymentParams
import com.dallevex.nimo.payments.ui.base.PurchaseView
import com.dallevex.nimo.payments.ui.viewmodel.CoinDealerWhiteListViewModel
import com.dallevex.nimo.payments.ui.viewmodel.DiamondRechargeViewModel
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.repository.payments.bean.H5FirstRechargePkgItemBean
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

class FirstRechargePayFragment : BasePayFragment(), PurchaseDelegate {
    companion object {
        const val TAG = "FirstRechargePayFragment"
    }
    /**
     * Set only by onPurchase and read by both result callbacks for its giftType; while it is null
     * the tracked type parameter is left out.
     */
    private var firstRechargeBean:H5FirstRechargePkgItemBean? = null
    private var diamondRechargeViewModel: DiamondRechargeViewModel? = null
    private var coinDealerViewModel: CoinDealerWhiteListViewModel? = null
    private var balanceListener:BalanceUpdateListener? = null
    /**
     * True from just before startPurchase until the first success or failure callback, which
     * clears it so later callbacks are ignored.
     */
    private var purchasing = false

    override fun getLayoutId(): Int = 0

    override fun initViews() {
        activity?.run {
            runCatching {
                // Everything runs inside runCatching, so any exception leaves the view models and
                // listener null; the later ?. calls and the null check in onDestroy then do
                // nothing.
                if (!CommonViewUtil.isActivityDestroyed(this)) {
                    // ViewModelProviders.of(activity) scopes both view models to the host
                    // activity, so the activity and its other fragments share the same instances.
                    coinDealerViewModel = ViewModelProviders.of(this).get(CoinDealerWhiteListViewModel::class.java)
                    coinDealerViewModel?.fetchCoinDealerWhiteList()
                    diamondRechargeViewModel = ViewModelProviders.of(this).get(DiamondRechargeViewModel::class.java)
                    balanceListener = object :BalanceUpdateListener(){
                        override fun onDiamondUpdated(diamonds: Long) {
                        }
                    }
                    // The instance is kept in a field because removal in onDestroy must pass the
                    // same object that was added.
                    BalanceManager.getInstance().addOnBalanceUpdateListener(balanceListener)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (balanceListener != null){
            runCatching{
                BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceListener)
            }
        }
    }

    override fun createPurchaseView(): PurchaseView {
        // The constructor lambda sends every package the view asks to buy into purchase, the same
        // path onPurchase uses.
        return object :DiamondPurchaseView(
                requireActivity(),
                1,
                false, "", {
            purchase(it)}){
            override fun onPurchaseSucceeded(result: PurchaseResult?) {
                this@FirstRechargePayFragment.activity?.run {
                    runCatching {
                        // If any check fails, the whole result is dropped, including the base
                        // class handling in super.onPurchaseSucceeded.
                        if (!CommonViewUtil.isActivityDestroyed(this) && isAdded && purchasing) {
                            super.onPurchaseSucceeded(result)
                            purchasing = false
                            val params = HashMap<String, String>()
                            // Gift type 6 becomes "kiss", 7 becomes "ticket", and any other value
                            // such as 3 is sent as "3".
                            firstRechargeBean?.giftType?.let {
                                params["type"] = it.toString()
                                if (it == 6) {//kiss
                                    params["type"] = "kiss"
                                }
                                if (it == 7) {
                                    params["type"] = "ticket"
                                }
                            }
                            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/firstcharge/show/success",params)
                            // Posts the event only if something is subscribed to
                            // FirstRechargeDialogEvent.
                            EventBusManager.postIfSubscribed(FirstRechargeDialogEvent())
                        }
                    }
                }
            }

            override fun onPurchaseFailed(purchaseResult: PurchaseResult) {
                this@FirstRechargePayFragment.activity?.run {
                    runCatching {
                        if (!CommonViewUtil.isActivityDestroyed(this) && isAdded && purchasing) {
                            super.onPurchaseFailed(purchaseResult)
                            // charge_fail_shown is tracked for every failure with its reason code
                            // and business order id, before the first-charge specific event.
                            val reasonCode = purchaseResult.reasonCode
                            val params = HashMap<String, String>()
                            params["reason"] = reasonCode.toString()
                            params["orderId"] = purchaseResult.businessOrderId
                            DataTrackerManager.getInstance().trackEventWithoutExtra("charge_fail_shown",params)
                            // Cleared before the cancel or fail event is chosen, so a second
                            // failure callback for the same purchase tracks nothing.
                            purchasing = false
                            val params2 = HashMap<String, String>()
                            firstRechargeBean?.giftType?.let {
                                params2["type"] = it.toString()
                                if (it == 6) {//kiss
                                    params2["type"] = "kiss"
                                }
                                if (it == 7) {
                                    params2["type"] = "ticket"
                                }
                            }
                            // Reason codes 128 and 129 are tracked as cancel; any other code, for
                            // example 500, is tracked as fail. Both events carry the same type
                            // mapping as the success path.
                            if (reasonCode == 128 || reasonCode == 129){
                                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/firstcharge/show/cancel",params2)
                            }else{
                                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/firstcharge/show/fail",params2)
                            }
                        }
                    }
                }
            }
        }
    }

    // Builds the payment params for a first-recharge package and hands them to the purchase controller
    private fun purchase(bean: ChargePkgItemBean?) {
        // Stays null if the bean is null, is not an H5FirstRechargePkgItemBean, or the builder
        // throws; then no purchase starts and purchasing is left as it was.
        var itemBean: PaymentParams? = null
        runCatching {
            bean?.let {
                if (it is H5FirstRechargePkgItemBean) {
                    itemBean = it.run {
                        // The channel id comes from PurchaseManager and the country from
                        // RegionProvider at call time, not from the package; the amount is the
                        // package's money value as a string.
                        PaymentParams.newBuilder()
                                .productId(productId)
                                .productType(0)
                                .productName(productName)
                                .businessId(businessId)
                                .channelId(PurchaseManager.getChannelId())
                                .orderType(orderType)
                                .amount(money.toString())
                                .couponsId(couponsId)
                                .countryCode(RegionProvider.getCountry())
                                .chargeGroup(chargeGroup)
                                .build()
                    }
                    LogUtil.e(TAG, "FirstRechargePayFragment : purchase : " + PurchaseManager.getChannelId())
                }
            }

        }.onFailure {
            it.printStackTrace()
        }
        itemBean?.let { params ->
            runCatching {
                // Set before the call so that onPurchaseSucceeded and onPurchaseFailed act only on a
                // purchase this fragment started; both reset it, so each started purchase is
                // reported at most once.
                purchasing = true
                getPurchaseController()?.startPurchase(params)
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * Only H5FirstRechargePkgItemBean packages are handled; other types return without any effect.
     * The bean is stored before purchase runs so the result callbacks can read its giftType.
     */
    override fun onPurchase(bean: ChargePkgItemBean?, arg: String?) {
        (bean as? H5FirstRechargePkgItemBean)?.run {
            firstRechargeBean = this
            diamondRechargeViewModel?.selectedPkg = this
            purchase(this)
        }
    }

    /**
     * This and the payment-stage callbacks below have empty bodies, so this fragment takes no
     * action on a view delegate or on started, created, result or done notifications.
     */
    override fun setPurchaseViewDelegate(delegate: PurchaseViewDelegate?) {
    }

    override fun onPaymentStarted(s: String?, s1: String?, s2: String?, s3: String?, s4: String?) {
    }

    override fun onPaymentResult(s: String?, s1: String?, s2: String?, s3: String?, s4: String?, s5: String?, s6: String?) {
    }

    override fun onOrderCreated(s: String?, s1: String?, s2: String?, s3: String?, s4: String?, s5: String?, s6: String?, s7: String?, s8: String?, s9: String?, s10: String?, s11: String?, s12: String?) {
    }

    override fun onPaymentDone(s: String?, s1: String?, s2: String?, s3: String?, s4: String?, b: Boolean) {
    }
}
