package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseView;

import huya.com.libdatabase.bean.HistoryListBean;

/**
 * Extends IBaseView, not the activity view. Each history bean arrives together with its position.
 */
public interface WatchHistoryView extends IBaseView {

    /**
     * 展示观看历史
     *
     * @param dataBean 观看历史数据bean
     * @param position 观看位置
     */
    void showHistoryItem(HistoryListBean dataBean, int position);

    /**
     * 展示加载更多状态
     */
    void showHistoryLoadMoreStatus(CommonLoaderMoreView.Status loadStatus);

    /**
     * 展示空白页面
     */
    void showHistoryEmpty();

    /**
     * 清除后,展示
     *
     * @param response 清除历史响应体
     */
    void onClearResult(Boolean response);

    /**
     * Loading failed: shows msg with a retry action.
     */
    void showError(String msg);
}
