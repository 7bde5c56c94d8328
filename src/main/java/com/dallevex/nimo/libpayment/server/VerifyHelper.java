package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.bean.VerifyResponseBean;
import com.dallevex.nimo.libpayment.server.request.VerifySignDataRequest;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Stateless, so every call fetches its own service proxy.
 */
public final class VerifyHelper {

    /**
     * 验证
     *
     * @param signData      商品详情和订单等信息
     * @param signature     签名结果字符串
     * @param purchaseToken 购买token
     * @param countryCode   国家码
     * @param listener      监听
     */
    public static DisposableObserver verify(String signData, String signature, String purchaseToken, String countryCode, ResponseListener<VerifyResponseBean> listener) {
        // The signed data, signature, token and countryCode all go in the encoded body. The path
        // country comes separately from PaymentUtils.getNationalityOrNullString(), not from
        // countryCode.
        VerifySignDataRequest request = new VerifySignDataRequest(signData, signature, purchaseToken, countryCode);
        // Runs on Schedulers.io() and delivers to the listener on the main thread through
        // PaymentObserver.
        return RetrofitManager.get(VerifyService.class)
                .verify(request.getKeyType(), request.encode(),PaymentUtils.getNationalityOrNullString() )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

}
