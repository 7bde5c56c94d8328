package com.dallevex.oak.miniapp.delegate;

/**
 * Settings of the mini-app layer that the host app may change at run time.
 */
public interface IDynamicConfigDelegate {

    /**
     * The interval of a shown mini app's repeated heartbeat report, in milliseconds.
     */
    int getRefreshIntervalMillis();
}
