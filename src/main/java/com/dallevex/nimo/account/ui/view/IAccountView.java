/*
 * View contract an account screen implements on top of IBaseActivityView. It shows the available
 * login platforms and the bound phone number and email, and toggles a switch. It also has several
 * ways to show errors, warnings, toasts and plain messages, and it controls a loading dialog.
 */
package com.dallevex.nimo.account.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.entity.common.PlatformInfo;

import java.util.List;

public interface IAccountView extends IBaseActivityView {

    void showPlatforms(List<PlatformInfo> info);

    /***
     * 显示Loading对话框
     */
    void showLoadingDialog();

    /***
     * 移除Loading对话框
     */
    void dismissLoadingDialog();

    /***
     * 显示错误信息
     */
    void showError(int errorId, String msg);

    void showErrorWithCode(int error, String msg, int code);

    void showToast(int errId, String msg);

    void showMessage(String msg);

    void showWarning(final int errCode, final String msg);

    void showPhoneNumber(String phoneNumber);

    void setSwitchEnabled(boolean enabled);

    void showFailure(int errId, String msg);

    void showEmail(String emailAccount);
}
