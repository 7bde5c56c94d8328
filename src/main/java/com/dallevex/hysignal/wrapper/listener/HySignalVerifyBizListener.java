/*
 * Callback that reports whether a verification succeeded, with a message.
 */
package com.dallevex.hysignal.wrapper.listener;

/**
 * 鉴权结果监听
 */
public interface HySignalVerifyBizListener {

  void onVerifyResult(boolean success, String message);

}
