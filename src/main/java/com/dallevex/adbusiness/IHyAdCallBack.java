package com.dallevex.adbusiness;

/**
 * Answer of an ad click: the ad's config JSON, what the click resolved to (or its error) and the
 * caller's own extra object, handed back unchanged.
 */
public interface IHyAdCallBack {

    void clickCallback(String adConfig, HyAdCallbackParam param, Object extraParam);
}
