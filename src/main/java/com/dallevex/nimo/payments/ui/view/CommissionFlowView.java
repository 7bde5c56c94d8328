package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.CommissionFlowBean;

/**
 * 佣金/分成 明细View
 */
public interface CommissionFlowView extends IBaseView {

    /**
     * 显示明细列表回调
     */
    void showCommissionFlow(CommissionFlowBean bean);
}
