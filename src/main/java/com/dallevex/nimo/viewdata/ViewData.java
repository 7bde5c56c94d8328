/*
 * Pairs a row's raw data with one of the four TYPE_ constants that pick its view.
 */
package com.dallevex.nimo.viewdata;

public interface ViewData<T> {

    int TYPE_ITEM = 0;
    int TYPE_TITLE = 1;
    int TYPE_MY_LOCATION = 2;
    int TYPE_TIPS = 3;

    /**
     * 获取原始的数据
     */
    T getData();

    /**
     * 显示的类型
     */
    int getViewType();
}
