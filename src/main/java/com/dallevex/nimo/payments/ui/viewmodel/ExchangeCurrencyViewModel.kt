/*
 * Drives currency exchange for the logged-in user. It loads exchange packages and the exchange
 * rate for a target currency, and submits an exchange either by a chosen package or by a raw
 * source amount. Each public method returns early when logged out. Otherwise it builds a param,
 * calls ExchangeCurrencyService through NS on the IO scheduler and handles the reply on the main
 * thread. Results go to paired data and error LiveData, where a success clears the error and a
 * failure clears the data. Both exchange paths share one result pair, and all subscriptions sit in
 * one CompositeDisposable disposed in onCleared.
 */
package com.dallevex.nimo.payments.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dallevex.mtp.hyns.NS
import com.dallevex.nimo.login.manager.UserMgr
import com.dallevex.nimo.repository.payments.api.ExchangeCurrencyService
import com.dallevex.nimo.repository.utils.RepositoryUtil
import com.dallevex.nimo.utils.LogUtil
import com.calnorel.wup.nimo_buss_payment.AccountExchangeParam
import com.calnorel.wup.nimo_buss_payment.AccountExchangeRsp
import com.calnorel.wup.nimo_buss_payment.ExchangePackageParam
import com.calnorel.wup.nimo_buss_payment.ExchangePackageRsp
import com.calnorel.wup.nimo_buss_payment.ExchangePackageView
import com.calnorel.wup.nimo_buss_payment.ExchangeRateParam
import com.calnorel.wup.nimo_buss_payment.ExchangeRateRsp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ExchangeCurrencyViewModel : ViewModel() {

    /**
     * Holds every request subscription started here, so onCleared can cancel all pending requests
     * at once.
     */
    private val disposables = CompositeDisposable()

    val exchangePackageLiveData = MutableLiveData<ExchangePackageRsp>()
    val exchangePackageErrorLiveData = MutableLiveData<Throwable>()
    val exchangeRateLiveData = MutableLiveData<ExchangeRateRsp>()
    /**
     * Shared by exchangeByPackage and exchangeByAmount, so observers cannot tell from the value
     * which call produced it.
     */
    val accountExchangeLiveData = MutableLiveData<AccountExchangeRsp>()
    val accountExchangeErrorLiveData = MutableLiveData<Throwable>()

    fun loadExchangePackages(destCurrency: Int) {
        if (!UserMgr.getInstance().isLoggedIn) {
            // Logged-out callers get no request and no LiveData change; the other public methods
            // follow the same rule.
            return
        }
        val param = ExchangePackageParam()
        // The source currency is fixed at 1002 and only the destination comes from the caller;
        // loadExchangeRate and exchangeByAmount use the same fixed source.
        param.srcCurrency = 1002
        param.destCurrency = destCurrency
        val disposable = NS.get(ExchangeCurrencyService::class.java)
            .exchangePackageInfos(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.onExchangePackagesLoaded(it)
            }, {
                this.onExchangePackagesError(it)
            })
        addDisposable(disposable)
    }

    private fun onExchangePackagesLoaded(resp: ExchangePackageRsp) {
        // Clearing the error on success lets observers read the pair as one state: data set, error
        // null.
        exchangePackageLiveData.postValue(resp)
        exchangePackageErrorLiveData.postValue(null)
    }

    private fun onExchangePackagesError(t: Throwable) {
        exchangePackageErrorLiveData.postValue(t)
        // Posting null data with the error means a package list from an earlier load is not left
        // showing after a failed reload.
        exchangePackageLiveData.postValue(null)
        LogUtil.d("ExchangeCurrencyViewModel", "loadExchangePkgList fail:" + t.message)
    }

    fun loadExchangeRate(exchangeTo: Int) {
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }
        val param = ExchangeRateParam()
        param.exchangeFrom = 1002
        param.exchangeTo = exchangeTo
        val disposable = NS.get(ExchangeCurrencyService::class.java)
            .exchangeRate(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.onExchangeRateLoaded(it)
            }, {
                this.onExchangeRateError(it)
            })
        addDisposable(disposable)
    }

    private fun onExchangeRateLoaded(resp: ExchangeRateRsp) {
        exchangeRateLiveData.postValue(resp)
    }

    private fun onExchangeRateError(t: Throwable) {
        // The rate has no error LiveData, so a null here is the only failure signal observers get.
        exchangeRateLiveData.postValue(null)
        LogUtil.d("ExchangeCurrencyViewModel", "getExchangeRate fail:" + t.message)
    }


    fun exchangeByPackage(pkg: ExchangePackageView) {
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }
        val param = AccountExchangeParam()
        // Exchange requests carry a base parameter from RepositoryUtil, which the package and rate
        // queries do not send.
        param.baseParam = RepositoryUtil.buildBaseParam()
        // Every field comes from the chosen package, including its packageId and the expected
        // target amount.
        param.exchangeFrom = pkg.srcCurrency
        param.exchangeTo = pkg.destCurrency
        param.packageId = pkg.packageId
        param.srcAmount = pkg.srcAmount
        param.targetAmount = pkg.destAmount
        val disposable = NS.get(ExchangeCurrencyService::class.java)
            .exchangeWithoutCode(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.onExchangeByPackageSuccess(it)
            }, {
                this.onExchangeByPackageError(it)
            })
        addDisposable(disposable)
    }

    private fun onExchangeByPackageSuccess(resp: AccountExchangeRsp) {
        accountExchangeLiveData.postValue(resp)
        accountExchangeErrorLiveData.postValue(null)
    }

    private fun onExchangeByPackageError(t: Throwable) {
        accountExchangeLiveData.postValue(null)
        accountExchangeErrorLiveData.postValue(t)
        LogUtil.d("ExchangeCurrencyViewModel", "exchangeCurrencyByPkgId fail:" + t.message)
    }

    fun exchangeByAmount(srcAmount: Int, exchangeTo: Int) {
        if (!UserMgr.getInstance().isLoggedIn) {
            return
        }
        val param = AccountExchangeParam()
        // Unlike exchangeByPackage, packageId and targetAmount are left unset, so the request
        // carries only the source amount and the two currencies.
        param.baseParam = RepositoryUtil.buildBaseParam()
        param.exchangeFrom = 1002
        param.exchangeTo = exchangeTo
        param.srcAmount = srcAmount
        val disposable = NS.get(ExchangeCurrencyService::class.java)
            .exchangeWithoutCode(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                this.onExchangeByAmountSuccess(it)
            }, {
                this.onExchangeByAmountError(it)
            })
        addDisposable(disposable)
    }

    private fun onExchangeByAmountSuccess(resp: AccountExchangeRsp) {
        accountExchangeLiveData.postValue(resp)
        accountExchangeErrorLiveData.postValue(null)
    }

    /**
     * Same handling as onExchangeByPackageError apart from the log message, so a failure from
     * either path lands in the same error LiveData.
     */
    private fun onExchangeByAmountError(t: Throwable) {
        accountExchangeLiveData.postValue(null)
        accountExchangeErrorLiveData.postValue(t)
        LogUtil.d("ExchangeCurrencyViewModel", "exchangeCurrencyBySrcAmount fail:" + t.message)
    }

    private fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing cancels unfinished requests, so no handler posts into a cleared ViewModel.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
