/*
 * Builds a lottery whitelist check request for the current user and sends it through the gaming
 * service API, subscribing on the IO scheduler so the network work stays off the caller's thread.
 */
package com.dallevex.nimo.common.config.model.impl;

import com.dallevex.mtp.hyns.NS;
import com.dallevex.nimo.common.config.model.IGamingModel;
import com.dallevex.nimo.common.config.serviceapi.api.GamingServiceNs;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeReq;
import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GamingSwitchImpl implements IGamingModel {
    public GamingSwitchImpl() {
    }

    @Override
    public Observable<CheckLotteryWhiteListTypeRsp> checkLotteryWhiteList() {
        ArrayList<Integer> iReqList = new ArrayList();
        iReqList.add(1002);
        iReqList.add(3008);
        CheckLotteryWhiteListTypeReq req = new CheckLotteryWhiteListTypeReq(RepositoryUtil.buildUserId(), iReqList);
        // No retry is applied here, unlike the switch config call, so the first error reaches the
        // subscriber directly.
        return NS.get(GamingServiceNs.class).checkLotteryWhiteList(req).subscribeOn(Schedulers.io());
    }
}
