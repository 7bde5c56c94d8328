/*
 * Asks the NS-resolved ShortChainServiceNs to turn a long link into a short one, running the
 * request on the IO scheduler and delivering the ShortChainRsp on the Android main thread.
 */
package com.dallevex.nimo.repository.living_room.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.repository.living_room.api.ShortChainServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.calnorel.wup.nimo_buss.ShortChainReq;
import com.calnorel.wup.nimo_buss.ShortChainRsp;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShortLinkConvertModel {
    public Observable<ShortChainRsp> convertToShortLink(String longLink, int chainType) {
        ShortChainReq shortChainReq = new ShortChainReq();
        shortChainReq.setBaseParam(RepositoryUtil.buildBaseParam());
        // The device's Android id is sent as the unique identifier, alongside the shared base
        // parameters, the original link and the caller-chosen chain type.
        shortChainReq.setUniquelyIdentifies(CommonUtil.getAndroidId());
        shortChainReq.setOriginalLink(longLink);
        shortChainReq.setShortChainType(chainType);

        return NS.get(ShortChainServiceNs.class)
                .gentShortChain(shortChainReq)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
