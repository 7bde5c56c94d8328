package com.dallevex.hybrid.react.core;

import androidx.annotation.Nullable;

import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;

import java.util.Map;

/**
 * Receives React Native errors in three kinds: fatal JS exceptions, soft JS exceptions, and
 * throwables not raised by JS. Both info maps may be null, so implementations must check them
 * before reading.
 */
public interface IReactExceptionHandler {

    /**
     * 处理 ReactNative 的 JS 异常
     *
     * @param e           异常对象
     * @param extraInfos  扩展信息
     * @param moduleInfos 模块信息
     */
    void handleJavascriptException(JavascriptException e, @Nullable Map<String, String > extraInfos, @Nullable Map<String, Object > moduleInfos);

    /**
     * 处理 ReactNative 的 JS 软异常
     *
     * @param e           异常对象
     * @param extraInfos  扩展信息
     * @param moduleInfos 模块信息
     */
    void handleSoftJavascriptException(JavascriptSoftException e, @Nullable Map<String, String > extraInfos, @Nullable Map<String, Object > moduleInfos);

    /**
     * 其他异常捕获，非JS问题抛出的异常
     * @param e           异常对象
     * @param extraInfos  扩展信息
     * @param moduleInfos 模块信息
     */
    void handleException(Throwable e, @Nullable Map<String, String> extraInfos, @Nullable Map<String, Object> moduleInfos);
}
