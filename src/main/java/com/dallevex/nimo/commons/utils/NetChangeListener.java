/*
 * Callback contract for network disconnect and connect-with-type notifications.
 */
package com.dallevex.nimo.commons.utils;

/**
 * 网络监听接口
 */
public interface NetChangeListener {

    void onNetDisconnected();

    void onNetConnected(int networkType);
}
