/*
 * Issues the two balance queries to BalanceService through RetrofitManager. Each query runs on an
 * RxJava io thread, and its result reaches the caller's ResponseListener on the Android main
 * thread through a PaymentObserver.
 */
package com.dallevex.nimo.libpayment.balance;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.BalanceService;
import com.dallevex.nimo.libpayment.server.PaymentObserver;
import com.dallevex.nimo.libpayment.server.bean.ChargeBalanceDataBean;
import com.dallevex.nimo.libpayment.server.bean.CommissionBalanceDataBean;
import com.dallevex.nimo.libpayment.server.request.BalanceRequest;
import com.dallevex.nimo.libpayment.server.request.CommissionRequest;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class BalanceHelper {

    private BalanceHelper() {
    }

    /**
     * Sends the request's key type and encoded body, plus the nationality string from
     * PaymentUtils, as separate arguments to queryChargeBalance.
     */
    static void loadBalance(ResponseListener<ChargeBalanceDataBean> listener) {
        BalanceRequest request = new BalanceRequest();
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // makes the listener run on the main thread.
        RetrofitManager.get(BalanceService.class).queryChargeBalance(request.getKeyType(), request.encode(), PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentObserver(listener));
    }

    /**
     * Unlike loadBalance, this query sends its request as a single map from toMap().
     */
    static void loadCommission(ResponseListener<CommissionBalanceDataBean> listener) {
        CommissionRequest request = new CommissionRequest();
        RetrofitManager.get(BalanceService.class).queryCommissionBalance(request.toMap())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PaymentObserver(listener));
    }
}
