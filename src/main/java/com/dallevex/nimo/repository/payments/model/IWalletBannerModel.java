/*
 * Contract for four wallet-screen calls, each returning an Observable; WalletBannerModel
 * implements it.
 */
package com.dallevex.nimo.repository.payments.model;

import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.repository.payments.bean.BonusUserListBean;
import com.dallevex.nimo.repository.payments.request.BonusUserListRequest;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationReq;
import com.calnorel.wup.nimo_buss.BlackCardSubscribeRelationRsp;
import com.calnorel.wup.nimo_buss.ChargeReq;
import com.calnorel.wup.nimo_buss.ChargeRsp;
import com.calnorel.wup.nimo_buss.WalletBannerReq;
import com.calnorel.wup.nimo_buss.WalletBannerRsp;

import io.reactivex.Observable;

public interface IWalletBannerModel {

    /**
     * Unlike the other three methods, this one yields the BaseBean envelope itself, so callers
     * have to unwrap the payload themselves.
     */
    Observable<BaseBean<BonusUserListBean>> getBonusUserList2(BonusUserListRequest request);

    Observable<WalletBannerRsp> getWalletBanner2(WalletBannerReq walletBannerReq);

    Observable<BlackCardSubscribeRelationRsp> getBlackCardSubscribeRelation(BlackCardSubscribeRelationReq blackCardSubscribeRelationReq);

    Observable<ChargeRsp> getChargeInfo(ChargeReq req);
}
