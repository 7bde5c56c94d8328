/*
 * Implements IWalletBannerModel by passing each request straight to a service and subscribing on
 * Schedulers.io(), with no unwrapping or mapping. Three methods send their request objects
 * unchanged through NS.get(WalletBannerService.class). The bonus list instead goes through
 * RetrofitManager, as a key type plus an encoded body. Nothing is stored between calls, so the
 * methods are independent of one another.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.api.BonusUserService;
import com.dallevex.nimo.repository.payments.api.WalletBannerService;
import com.dallevex.nimo.repository.payments.bean.BonusUserListBean;
import com.dallevex.nimo.repository.payments.request.BonusUserListRequest;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.calnorel.wup.nimo_buss.WalletBannerReq;
import com.calnorel.wup.nimo_buss.WalletBannerRsp;

import huya.com.network.manager.RetrofitManager;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * None of these methods add observeOn, so results come back on the thread of Schedulers.io().
 * Callers must move to the main thread before touching views.
 */
public class WalletBannerModel implements IWalletBannerModel {

    @Override
    public Observable<WalletBannerRsp> getWalletBanner2(WalletBannerReq walletBannerReq) {
        return NS.get(WalletBannerService.class).getWalletBanner(walletBannerReq).subscribeOn(Schedulers.io());
    }

    /**
     * The BaseBean envelope is emitted unchanged, so whatever it reports arrives through onNext
     * and the caller must inspect it before using the bonus list.
     */
    @Override
    public Observable<BaseBean<BonusUserListBean>> getBonusUserList2(BonusUserListRequest request) {
        return RetrofitManager.get(BonusUserService.class).getBonusUserList(request.getKeyType(), request.encode())
                .subscribeOn(Schedulers.io());
    }

    @Override
    public Observable<BlackCardSubscribeRelationRsp> getBlackCardSubscribeRelation(BlackCardSubscribeRelationReq blackCardSubscribeRelationReq) {
        return NS.get(WalletBannerService.class).blackCardSubscribeRelation(blackCardSubscribeRelationReq).subscribeOn(Schedulers.io());
    }

    /**
     * The WalletBannerService method here is named ChargeInfo with a capital C, and it receives
     * the ChargeReq exactly as passed in.
     */
    @Override
    public Observable<ChargeRsp> getChargeInfo(ChargeReq req) {
        return NS.get(WalletBannerService.class).ChargeInfo(req).subscribeOn(Schedulers.io());
    }
}
