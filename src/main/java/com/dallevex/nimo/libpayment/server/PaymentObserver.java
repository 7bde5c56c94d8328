/*
 * Maps each BaseBean reply to a call on a ResponseListener with a code and the data. When the
 * stream fails, or completes without emitting any item, it reports code 110 with null data
 * instead.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.observers.DisposableObserver;

/**
 * @Description 数据观察者
 */
public class PaymentObserver<T> extends DisposableObserver<BaseBean<T>> {

    private ResponseListener<T> mResponseListener;

    // 标识是否已经回调
    private boolean isOnNextEmit;

    public PaymentObserver(ResponseListener<T> listener) {
        mResponseListener = listener;
    }

    @Override
    public void onNext(BaseBean<T> response) {
        isOnNextEmit = true;
        // Example: code 12015 reaches the listener as 200 with its data, while code 500 passes
        // through as 500, still forwarding the data and logging the message.
        if (response.getCode() == 200 || response.getCode() == 12015/*12015 也走成功回调，其他错误都走失败回调*/) {
            mResponseListener.onResponse(200, response.getData());
        } else {
            mResponseListener.onResponse(response.getCode(), response.getData());
            if (response != null)
                LogUtil.e("PaymentObserver","PaymentObserver : onNext message:"+response.getMessage() + ", code: "+response.getCode());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is dropped, so every transport or parsing failure looks the same to the
        // listener: code 110.
        mResponseListener.onResponse(110, null);
    }

    @Override
    public void onComplete() {
        // The flag set in onNext keeps a normal reply from being followed by a second, failing
        // callback.
        if (!isOnNextEmit){ // 未收到数据时按失败回调
            mResponseListener.onResponse(110, null);
        }
    }
}
