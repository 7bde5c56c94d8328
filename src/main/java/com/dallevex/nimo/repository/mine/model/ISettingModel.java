/*
 * Declares the settings calls as RxJava Observables: setting and reading the IM notification
 * switch, fetching settings text, and refreshSetting.
 */
package com.dallevex.nimo.repository.mine.model;

import com.dallevex.nimo.repository.account.bean.SetImNotifiSwitchRsp;

import io.reactivex.Observable;

/**
 * @Description: 设置接口
 */
public interface ISettingModel {

    Observable<SetImNotifiSwitchRsp> setImNotifiSwitch(int iSwitch);

    Observable<Boolean> getImNotifiSwitch();

    Observable<String> getSettingText();

    /**
     * 清除缓存：删除缓存目录，全部删除成功时发出 true
     */
    Observable<Boolean> refreshSetting();
}
