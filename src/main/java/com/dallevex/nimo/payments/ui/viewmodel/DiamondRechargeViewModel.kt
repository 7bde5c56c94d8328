/*
 * Backs a diamond recharge screen with three LiveData feeds: recharge packages, the user's coupons
 * and a whitelist flag. Each load method starts an RxJava request and hands its success and error
 * handlers to subscribeWithCallbacks from BaseViewModel. Those handlers post the outcome to the
 * matching LiveData. Packages are posted sorted by diamond count, smallest first. selectedPkg is
 * only stored here; no method in this class reads or sets it.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dallevex.nimo.common.SwitchConfig.SwitchManager
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean
import com.dallevex.nimo.commons.base.BaseViewModel
import com.dallevex.nimo.libpayment.utils.PaymentUtils
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.CouponService
import com.dallevex.nimo.repository.payments.bean.ChargePkgItemBean
import com.dallevex.nimo.repository.payments.bean.CouponListBean
import com.dallevex.nimo.repository.payments.model.ChargeHelper
import com.dallevex.nimo.repository.payments.model.UserAccountHelper
import com.dallevex.nimo.repository.payments.request.CouponListRequest
import com.dallevex.nimo.utils.LogUtil
import huya.com.network.manager.RetrofitManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DiamondRechargeViewModel : BaseViewModel() {
    var pkgList = MutableLiveData<List<ChargePkgItemBean>>()
    var couponList = MutableLiveData<CouponListBean>()
    @JvmField
    var whiteListStatus = MutableLiveData<Boolean>()
    var selectedPkg : ChargePkgItemBean? = null

    private val chargeHelper = ChargeHelper()
    private val userAccountHelper = UserAccountHelper()

    fun loadChargePackages(channelId : String, businessId: String) {
        // The user's nationality from PaymentUtils is sent along with the channel and business
        // ids.
        val ob = chargeHelper.getChargePkgs(channelId, businessId, PaymentUtils.getNationalityOrNullString())
        ob.subscribeWithCallbacks(
            {
                // A response without a package list posts nothing, while an error posts null, so
                // observers see null only on failure.
                if (it != null && it.chargePkgList != null) {
                    this.sortPkgList(it.chargePkgList)
                    // The list posted is the same object just sorted in place by sortPkgList.
                    this.pkgList.postValue(it.chargePkgList)
                }
            },
            {
                this.pkgList.postValue(null)
            })
    }


    fun loadCouponList() {
        // Same flow as CouponViewModel.loadCouponList, except that the subscription is passed to
        // subscribeWithCallbacks rather than held here; logged-out callers get no update.
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }
        val request = CouponListRequest()
        request.businessId = "1002"
        val ob = RetrofitManager.get(CouponService::class.java).getCouponList(request.getKeyType(), request.encode())
        val couponOb = ob.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        couponOb.subscribeWithCallbacks(
            { couponList.postValue(it?.data) },
            { LogUtil.d("CouponViewModel", "getCouponList fail:" + it?.message) }
            )
    }

    fun checkWhiteList() {
        val whiteListBean = SwitchManager.getInstance().getConfig(PaymentWhiteListBean::class.java)
        // The remote switch must exist and have status 1 before the server is asked; a missing
        // config or any other status posts false without a request.
        if (whiteListBean != null && whiteListBean.status == 1) {
            val ob = userAccountHelper.checkWhiteListUser2()
            ob.subscribeWithCallbacks(
                { whiteListStatus.postValue(it != null && it.isWhitelistedUser) },
                { whiteListStatus.postValue(false) }
            )
        } else {
            whiteListStatus.postValue(false)
        }
    }

    private fun sortPkgList(pkgList: MutableList<ChargePkgItemBean>) {
        pkgList.sortWith(Comparator { left, right -> compareByDiamond(left, right) })
    }

    private fun compareByDiamond(left: ChargePkgItemBean?, right: ChargePkgItemBean?): Int {
        // Missing items or diamond counts count as 0; for 100 and 500 diamonds the result is -400,
        // so the 100 package sorts first.
        return ((left?.diamond ?: 0L) - (right?.diamond ?: 0L)).toInt()
    }
}
