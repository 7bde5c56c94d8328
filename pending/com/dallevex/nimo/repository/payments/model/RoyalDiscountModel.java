package com.dallevex.nimo.repository.payments.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.payments.api.IRoyalDiscountService;
import com.calnorel.wup.noble.CheckNobleDiscountReq;
import com.calnorel.wup.noble.CheckNobleDiscountRsp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * 贵族折扣
 */

public class RoyalDiscountModel {

    /**
     * There is no observeOn here, so the response arrives on the thread of Schedulers.io(). Callers
     * that touch views must switch to the main thread themselves.
     */
    public Observable<CheckNobleDiscountRsp> checkNobleDiscount2(CheckNobleDiscountReq checkNobleDiscountReq) {
        return NS.get(IRoyalDiscountService.class).checkNobleDiscount(checkNobleDiscountReq).subscribeOn(Schedulers.io());
    }
}
