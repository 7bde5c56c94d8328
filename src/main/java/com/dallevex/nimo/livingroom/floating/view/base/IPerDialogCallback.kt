package com.dallevex.nimo.livingroom.floating.view.base

/**
 * 传递给弹框弹出按钮的回调接口
 */
interface IPerDialogCallback {

    /**
     * 用户选择同意结果
     */
    fun onDialogResult(result: Boolean)
}
