package com.dallevex.nimo.living_room.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;

import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

/**
 * Share report view. The raw response, success and error code are three separate callbacks.
 */
public interface ILivingShareReportView  extends IBaseFragmentView {

    void showShareReportResult(TafNoReturnRsp bean);

    void showShareReportError(int code);

    void showShareReportSuccess();

    void hideShareReportLoading();
}
