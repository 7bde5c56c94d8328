/*
 * Contract for fetching the lottery whitelist check response as an RxJava Observable.
 */
package com.dallevex.nimo.common.config.model;

import com.calnorel.wup.nimobase.CheckLotteryWhiteListTypeRsp;

import io.reactivex.Observable;

public interface IGamingModel {
    Observable<CheckLotteryWhiteListTypeRsp> checkLotteryWhiteList();
}
