/*
 * Declares how a fans screen receives a page of fans with the total count, an empty state,
 * load-more status, follow results and pull-to-refresh state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.mine.bean.FanListResponse;

import java.util.List;

public interface IFansView extends IBaseActivityView{

    /**
     * 显示粉丝列表数据
     */
    void showFans(List<FanListResponse.Content> datas, int totalCount);

    /**
     * 显示粉丝列表数据为空
     */
    void showFansEmpty();

    /**
     * 显示粉丝列表加载更多前端动画
     */
    void showFansLoadMoreStatus(CommonLoaderMoreView.Status status);

    /**
     * 关注或取消关注用户成功
     *
     * @param follow follow
     */
    void onFollowStateChanged(Boolean follow);
    /**
     * Error counterpart to showFans and showFansEmpty; it carries no detail about the failure.
     */
    void showFansError();

    /**
     * Shows or stops the list's pull-to-refresh indicator.
     */
    void setRefreshing(Boolean refreshing);
}
