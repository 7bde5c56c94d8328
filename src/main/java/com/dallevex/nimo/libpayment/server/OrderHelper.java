/*
 * Turns the payment order endpoints into RxJava chains. Each request object supplies a keyType and
 * its encoded body, and the user's nationality from PaymentUtils fills the country path segment.
 * The reply goes through PaymentObserver into a ResponseListener, and the returned
 * DisposableObserver lets the caller cancel the call. cancelOrder and getChargeInfo instead go
 * through NS.get(ChargeInfoService.class) and return the Observable without subscribing, so the
 * caller must subscribe and handle errors itself.
 */
package com.dallevex.nimo.libpayment.server;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.libpayment.listener.ResponseListener;
import com.dallevex.nimo.libpayment.server.bean.OrderResponseBean;
import com.dallevex.nimo.libpayment.server.bean.OrderStatusBean;
import com.dallevex.nimo.libpayment.server.bean.TokenResponseBean;
import com.dallevex.nimo.libpayment.server.request.CheckOrderStatusRequest;
import com.dallevex.nimo.libpayment.server.request.GetOrderIdRequest;
import com.dallevex.nimo.libpayment.server.request.GetTokenRequest;
import com.dallevex.nimo.libpayment.server.request.OrderRequest;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.calnorel.wup.nimo_buss.CancelOrderParamV2;
import com.calnorel.wup.nimo_buss.CancelOrderRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Every call here runs on Schedulers.io() and delivers on the Android main thread, so listeners may
 * touch the UI.
 */
public class OrderHelper {

    /**
     * Fetched once per helper, in the constructor, and shared by the four listener-based calls
     * below.
     */
    private OrderService mOrderService;

    public OrderHelper(){
        mOrderService = RetrofitManager.get(OrderService.class);
    }

    /**
     * 获取token
     */
    public DisposableObserver<BaseBean<TokenResponseBean>> getToken(ResponseListener<TokenResponseBean> listener) {
        GetTokenRequest request = new GetTokenRequest();
        // The listener gets 200 when the server code is 200 or 12015, the server's own code
        // otherwise, and 110 when the call fails or ends without data.
        return mOrderService.getToken(request.getKeyType(), request.encode(), PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 获取orderId
     */
    @Deprecated
    public DisposableObserver getOrderId(String token, ResponseListener<String> listener) {
        // The token is wrapped in GetOrderIdRequest, and the reply's data is the order id as a
        // bare String.
        GetOrderIdRequest request = new GetOrderIdRequest(token);
        return mOrderService.getOrderId(request.getKeyType(), request.encode(), PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 服务器生成订单号
     */
    public DisposableObserver orderInServer(OrderRequest request, ResponseListener<OrderResponseBean> listener) {
        // Unlike the other calls, the caller builds the request; PaymentParams.createOrderRequest
        // can produce one from a token, an order id and an ad id.
        return mOrderService.order(request.getKeyType(), request.encode(),PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 查询订单状态
     */
    public DisposableObserver checkOrderStatus(String orderId, ResponseListener<OrderStatusBean> listener) {
        // The order id is wrapped in CheckOrderStatusRequest, and the status comes back as an
        // OrderStatusBean.
        CheckOrderStatusRequest request = new CheckOrderStatusRequest(orderId);
        return mOrderService.checkOrderStatus(request.getKeyType(), request.encode(),PaymentUtils.getNationalityOrNullString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new PaymentObserver<>(listener));
    }

    /**
     * 取消订单
     */
    public Observable<CancelOrderRsp> cancelOrder(CancelOrderParamV2 req) {
        // Only the threading is applied here; nothing runs until the caller subscribes, and
        // failures reach the caller's onError, not a ResponseListener.
        return NS.get(ChargeInfoService.class)
                .cancelOrderV2(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }


    /**
     * 请求充值信息
     */
    public Observable<ChargeRsp> getChargeInfo(ChargeReq req) {
        // Same shape as cancelOrder: the schedulers are set, but subscribing and disposing are
        // left to the caller.
        return NS.get(ChargeInfoService.class)
                .ChargeInfo(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

}
