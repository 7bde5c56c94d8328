package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.account.bean.RecruitActivityItemBean;

import java.util.List;

/**
 * View with a single callback, where isClear decides whether the list replaces the page content.
 */
public interface IRecruitCenterView extends IBaseActivityView {

    /**
     * 显示招募中心列表
     *
     * @param lists   招募中心列表
     * @param isClear 是否清空页面
     */
    void showRecruitActivities(List<RecruitActivityItemBean> lists, boolean isClear);

    /**
     * A load has ended (with or without data, or with an error): the refreshing state stops.
     */
    void onLoadFinished();
}
