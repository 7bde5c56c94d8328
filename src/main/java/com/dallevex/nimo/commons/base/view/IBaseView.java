package com.dallevex.nimo.commons.base.view;

/**
 * The states every MVP view can show: loading, content, empty, and messages.
 */
public interface IBaseView {

    void showToast(String msg);

    void showWarning(String msg);

    void showLoading();

    void showInfo(String msg);

    void showErrorMessage(String msg);

    void dismissDialog();

    void hideLoading();

    void showContent();

    void showEmptyView();
}
