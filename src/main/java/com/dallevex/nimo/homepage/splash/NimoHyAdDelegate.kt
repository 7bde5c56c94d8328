/*
 * Supplies the ad SDK, through IHyAdDelegate, with a thread factory and device and app details.
 * The user agent, IP, carrier, Android ID and IMEI come from AndroidDeviceParamUtils, several of
 * them using the application context from AppProvider. No extra params are given and onEvent does
 * nothing.
 */
package com.dallevex.nimo.homepage.splash

import com.dallevex.adbusiness.IHyAdDelegate
import com.dallevex.nimo.provider.AppProvider
import com.dallevex.nimo.utils.CommonViewUtil
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

class NimoHyAdDelegate : IHyAdDelegate {
    override fun getThreadFactory(): ThreadFactory {
        return Executors.defaultThreadFactory()
    }

    override fun getExtraParams(): MutableMap<String, String>? {
        return null
    }

    override fun getUserAgent(): String {
        return AndroidDeviceParamUtils.getUserAgent(AppProvider.getApplicationContext())
    }

    override fun getIp(): String {
        return AndroidDeviceParamUtils.getIp()
    }

    override fun getCarrierName(): String? {
        return AndroidDeviceParamUtils.getCarrierName(AppProvider.getApplicationContext())
    }

    override fun getAppVersionCode(): String {
        // The interface wants a String, so the numeric version code from CommonViewUtil is turned
        // into its decimal text.
        return CommonViewUtil.getVersionCode().toString()
    }

    override fun getAndroidId(): String {
        return AndroidDeviceParamUtils.getAndroidId()
    }

    override fun getImei(): String {
        return AndroidDeviceParamUtils.getImei()
    }

    override fun onEvent() {

    }
}
