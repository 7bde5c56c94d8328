/*
 * Declares the callbacks of a settings screen: the option list with its empty, loading and error
 * states, the live-notify switch, the version name, and confirmations of logout, cache clearing
 * and option selection.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;

import java.util.List;

public interface ISettingView extends IBaseActivityView{


    /**
     * 展示Setting页面
     */
    void showSettingOptions(List<String> options);
    void showSettingEmpty();
    void showSettingLoading();
    void showSettingError();

    void setSwitchState(boolean openLiveNotify);

    void showVersion(String versionName);

    void showLogoutDone();

    void showCacheCleared();

    void onOptionSelected(int status);
}
