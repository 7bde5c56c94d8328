/*
 * Report-page view contract on IBaseView, receiving an int status code after reporting, the reason
 * list, a loading signal and a call to hide the list.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

import java.util.List;

/**
 * @Description: 主播卡片，底部 举报页面view
 */
public interface INimoShowLivingAnchorReportView extends IBaseView {
    void showReportResult(int statusCode);

    void showReportList(List<ReportReasonBean> data);
    
    void showReportLoading();
    
    void hideReportList();
}
