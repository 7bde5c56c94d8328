/*
 * Lets outside code supply the factory that the HyAgoraProxy singleton uses to create
 * BeautyKitFilter instances.
 */
package com.dallevex.nimo.delegate;

import huya.com.libagora.BeautyKitFilter;
import huya.com.libagora.HyAgoraProxy;
import huya.com.libagora.InstanceFactory;

/**
 *  注入主播端需要外部修改的实例
 */
public class StreamerInstanceInjector {
    /**
     * Private, so the class is used only through its static method.
     */
    private StreamerInstanceInjector(){}

    public static void injectBeautyFilterFactory(InstanceFactory<BeautyKitFilter> beautyKitFilterInstanceFactory){
        HyAgoraProxy.getInstance().setBeautyKitFilterFactory(beautyKitFilterInstanceFactory);
    }
}
