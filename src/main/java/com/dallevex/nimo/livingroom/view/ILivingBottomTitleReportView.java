package com.dallevex.nimo.livingroom.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;

import java.util.List;

public interface ILivingBottomTitleReportView extends IBaseFragmentView {

    void showLoading();

    void showReportReasons(List<ReportReasonBean> reasons);

    /**
     * The result arrives as a bare int. This interface gives no meaning to its values.
     */
    void showReportResult(int code);

    void hideLoading();

    /**
     * The report could not be sent. Views that show more than the loading state override this.
     */
    default void onReportFailed() {
        hideLoading();
    }
}
