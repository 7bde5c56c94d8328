package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.core.Call;
import com.dallevex.hysignal.wrapper.SignalWrapConfig;
import com.dallevex.mtp.hyns.api.Request;

import java.util.Map;

/**
 * description：基类业务
 */
public interface BaseBiz {

    /**
     * @description Call调用
     */
    Call createCall(Request request);

    /**
     * @description 读取配置
     */
    boolean applyConfig(SignalWrapConfig signalWrapConfig);

    /**
     * @description 更新通用参数信息
     */
    void updateParams(Map<String, String> params);

    //判断初始化是否准备好
    boolean isReady();

}
