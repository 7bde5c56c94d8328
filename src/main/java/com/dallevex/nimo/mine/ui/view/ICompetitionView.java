/*
 * Declares the screen callbacks for a paged competition list. They cover a full display with a
 * page number and flags for further pages and clearing, appending, the empty and load-more states,
 * and the results of subscribing, joining and leaving. Join and leave results carry the
 * competition id and an error code, so the screen can find the row to update.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;

import java.util.List;

public interface ICompetitionView extends IBaseActivityView {

    /**
     * 显示赛事列表
     */
    void showCompetitionList(List<CompetitionListResponse.Content> contents, int pageNo, boolean hasNext, boolean cleared);

    /**
     * 追加赛事列表
     */
    void appendCompetitionList(List<CompetitionListResponse.Content> contents, boolean hasNext, boolean refresh);

    /**
     * 显示赛事列表空
     */
    void showEmpty();

    /**
     * 显示加载更多状态
     */
    void showLoadMoreStatus(CommonLoaderMoreView.Status moreType);

    /**
     * 赛事预约结果
     *
     * @param success success
     */
    void onSubscribeResult(Boolean success);

    /**
     * 加入赛事结果
     *
     * @param competeId compete
     */
    void onJoinResult(long competeId, int errorCode);

    /**
     * 退出赛事回调
     *
     * @param competeId compete
     */
    void onLeaveResult(long competeId, int errorCode);

    /**
     * 显示网络错误
     */
    void showError();

    /**
     * Another list-delivery path beside show and append; like them it carries a has-next flag and
     * a flag for clearing the current items.
     */
    void  showRefreshedCompetitions(List<CompetitionListResponse.Content> datas, boolean hasNext, boolean clear);
}
