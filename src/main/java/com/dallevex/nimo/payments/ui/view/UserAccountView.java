/*
 * User account screen contract: receives the diamond package list, errors with a code and message,
 * and a loading flag.
 */
package com.dallevex.nimo.payments.ui.view;

import androidx.annotation.NonNull;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.ChargePkgBean;

public interface UserAccountView extends IBaseView {

    /**
     * 获得充值钻石列表
     */
    void showPackage(@NonNull ChargePkgBean pkgBean);

    void showAccountError(int code, String msg);

    /**
     * progressbar
     */
    void setLoading(boolean visiable);

}
