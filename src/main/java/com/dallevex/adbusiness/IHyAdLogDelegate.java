package com.dallevex.adbusiness;

/**
 * Where the ad toolbox writes its log when the app hands one (HyAdManagerInner.setLogDelegate).
 */
public interface IHyAdLogDelegate {

    void log(int level, String tag, String msg);
}
