package com.dallevex.nimo.homepage.splash.api

import com.calnorel.wup.adxserver.AdRspV2

/**
 * adRsp is nullable, so a load callback may still carry no ad.
 */
interface IAdCallback {

    /**
     * 广告获取成功回调
     * @param adRsp 回调内容
     */
    fun onAdLoaded(adRsp: AdRspV2?)

    /**
     * 广告获取失败回调
     * @param code 错误码
     */
    fun onAdFailed(code: Int)

}
