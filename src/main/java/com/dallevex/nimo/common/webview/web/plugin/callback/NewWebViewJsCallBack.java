package com.dallevex.nimo.common.webview.web.plugin.callback;

import com.dallevex.nimo.common.webview.web.plugin.BaseJsCallBackPlugin;
import com.dallevex.nimo.event.H5OpenDialogBean;

/**
 * The isOpenDialog value, 0 to 3, inside the bean picks close or one of three dialog sizes.
 */
public interface NewWebViewJsCallBack extends BaseJsCallBackPlugin {

    String CALLBACK_NAME = "NewWebViewJsCallBack";



    /**
     *
     * isOpenDialog = 0  关闭dialog
     * isOpenDialog = 1  开启dialog，尺寸默认与LargeFragment一致
     * isOpenDialog = 2  开启dialog，尺寸默认与SmallFragment一致
     * isOpenDialog = 3  开启dialog，尺寸默认全屏
     * @param dialog webview dialog action info
     */
    void onOpenWebViewDialog(H5OpenDialogBean dialog);
}
