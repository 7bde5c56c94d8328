package com.dallevex.nimo.commons.views.widget;

/**
 * 下拉刷新完成滑动结束接口
 */

public interface OnRefreshEndListener {

    /**
     * 刷新结束滚动停止时，会回调该接口
     */
    void onRefreshEnd();
}
