/*
 * Receives the outcome of a verification, with an error code and message.
 */
package com.dallevex.hysignal.wrapper.listener;

/**
 * 鉴权回调监听
 */

public interface HySignalVerifyListenerV2 {

  void onVerifyResult(boolean success, int errorCode, String errorMessage);

}
