/*
 * Web view fragment that turns purchase selections made on the page into native purchases. During
 * initViews it attaches a headless fragment that FragmentFactory creates from a class-name tag. If
 * that fragment implements PurchaseDelegate, it is kept and this fragment registers as its view
 * delegate. A "FirstChargeTab" plugin then receives package info from the page, URL-decodes it,
 * parses it as JSON and hands the item to the delegate. Error, message and progress callbacks are
 * ignored.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog

import android.net.Uri
import android.os.Bundle
import com.google.gson.Gson
import com.dallevex.nimo.common.webview.web.plugin.callback.CouponCallBack
import com.dallevex.nimo.common.widget.WebViewFragment
import com.dallevex.nimo.delegate.PurchaseDelegate
import com.dallevex.nimo.delegate.PurchaseViewDelegate
import com.dallevex.nimo.repository.payments.bean.H5FirstRechargePkgItemBean
import com.dallevex.nimo.router.FragmentFactory
import com.dallevex.nimo.utils.CommonViewUtil
import com.dallevex.nimo.utils.LogUtil

class FirstRechargePayWebFragment : WebViewFragment(), PurchaseViewDelegate {
    private var purchaseDelegate: PurchaseDelegate? = null

    companion object {
        const val TAG = "FirstRechargePayWebFragment"
        /**
         * status is stored alongside url; the dialog passes 1.
         */
        fun newInstance(url: String?, status: Int) = FirstRechargePayWebFragment().apply {
            this.arguments = Bundle().apply {
                putString("url", url)
                putInt("status", status)
            }
        }
    }

    override fun showError(message: String?, code: Int) {

    }

    override fun showMessage(code: Int, message: String?) {

    }


    override fun onConnected() {
        super.onConnected()
    }

    override fun initViews() {
        super.initViews()

        initPlugins()
        webViewManager?.let {
            try {
                it.registerPlugin("FirstChargeTab",object :CouponCallBack{
                    override fun onCouponTabSelected(pkgInfoStr: String?) {
                        pkgInfoStr?.let {
                            try {
                                // Drops the call when the fragment is detached, the activity is
                                // gone, or initPlugins found no delegate.
                                if (!isAdded || CommonViewUtil.isActivityDestroyed(this@FirstRechargePayWebFragment.activity) || purchaseDelegate == null) {
                                    return
                                }
                                // The payload arrives URL-encoded, so it is decoded to plain JSON
                                // before Gson maps it onto H5FirstRechargePkgItemBean.
                                val pkgInfo = Uri.decode(pkgInfoStr)
                                LogUtil.info(TAG, "FirstRechargePayWebFragment : callUpPurchase pkgInfo : $pkgInfo")
                                if (pkgInfo != null) {
                                    try {
                                        // Malformed JSON throws here and is only printed, so no
                                        // purchase starts.
                                        val itemBean: H5FirstRechargePkgItemBean = Gson().fromJson(pkgInfo, H5FirstRechargePkgItemBean::class.java)
                                        LogUtil.info(TAG, "FirstRechargePayWebFragment : callUpPurchase itemBean : $itemBean")
                                        purchaseDelegate?.onPurchase(itemBean, itemBean.businessId)
                                    } catch (th: Throwable) {
                                        th.printStackTrace()
                                    }

                                }
                            } catch (th: Throwable) {
                            }
                        }
                    }

                    override fun onCouponClick() {

                    }
                })

            }catch (th:Throwable){

            }


        }

    }

    private fun initPlugins() {
        try {
            val fManager = childFragmentManager
            // Reuses any fragment already added under this tag, so repeated initViews calls do not
            // add a second copy.
            var firstChargeFragment = fManager.findFragmentByTag(
                "com.dallevex.nimo.payments.ui.FirstRechargePayFragment"
            )
            if (null == firstChargeFragment) {
                // createFragment may return null, in which case nothing is added and no delegate
                // is set.
                firstChargeFragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.FirstRechargePayFragment")
                firstChargeFragment?.let {
                    val transaction = fManager.beginTransaction()
                    // Commit the fragment transaction to make it active in the UI
                    transaction.add(it, "com.dallevex.nimo.payments.ui.FirstRechargePayFragment").commit()
                    LogUtil.info(TAG, "FirstRechargePayWebFragment addFistChargeFragment addFistChargeFragment")
                }
            }
            // A fragment that does not implement PurchaseDelegate is still added but leaves
            // purchaseDelegate null, so page selections are ignored.
            if (firstChargeFragment is PurchaseDelegate) {
                purchaseDelegate = firstChargeFragment
                purchaseDelegate?.setPurchaseViewDelegate(this)
            }
        } catch (th: Exception) {
            th.printStackTrace()
        }
    }

    override fun setProgressVisible(visible: Boolean, code: Int) {
    }


}
