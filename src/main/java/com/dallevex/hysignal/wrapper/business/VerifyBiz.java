/*
 * Extends the push interface with calls to register verification result listeners, in a first and
 * a V2 form, and to remove first-form listeners.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener;
import com.dallevex.hysignal.wrapper.listener.HySignalVerifyListenerV2;

public interface VerifyBiz extends PushBiz {

  /**
   * 添加鉴权监听
   */
  void addVerifyBizListener(HySignalVerifyBizListener listener);

  /**
   * 添加鉴权监听（V2）
   */
  void addVerifyListenerV2(HySignalVerifyListenerV2 listener);

  /**
   * 移除鉴权监听
   */
  void removeVerifyBizListener(HySignalVerifyBizListener listener);


}
