/*
 * Fragment view contract for report reasons: a list on success, an int code on failure, an empty
 * state and a loading-hide call.
 */
package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

import java.util.List;

public interface ILivingReportView extends IBaseFragmentView {
    void showReportReasons(List<ReportReasonBean> bean);

    void showReportError(int code);

    void showReportEmpty();

    void hideReportLoading();
}
