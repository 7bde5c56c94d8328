/*
 * Declares guid listener registration and removal, plus getters for the launch token and source.
 * It holds no state or code of its own.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.listener.HySignalGuidListener;

/**
 * description：guid数据实体
 */
public interface LiveLaunchBiz {
    /**
    * @description guid回调
    */
    boolean registerGuidListener(HySignalGuidListener hySignalGuidListener);

    boolean unregisterGuidListener(HySignalGuidListener hySignalGuidListener);

    /**
     * @description 启动时的token
     */
    String getLaunchToken();

    /**
     * @description 启动时的source
     */
    String getLaunchSource();
}
