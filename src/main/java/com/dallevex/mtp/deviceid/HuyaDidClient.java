package com.dallevex.mtp.deviceid;

/**
 * Callbacks made by HuyaDidSdk when an OAID or a QIMEI pair arrives.
 */
public interface HuyaDidClient {
    /**
     * 获取oaid回调
     * @param oaid
     */
    void onOaidReceived(String oaid);

    /**
     * 获取qimei回调
     * @param qimei16
     * @param qimei36
     */
    void onQimeiReceived(String qimei16, String qimei36);
}
