/*
 * Screen contract for account details: a presenter pushes detail lists tagged with a direction
 * value, error codes with messages, a notice, bonus lists, or an empty state.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.AccountNoticeBean;
import com.dallevex.nimo.repository.payments.bean.BonusBean;
import com.dallevex.nimo.repository.payments.bean.DetailsBean;

import java.util.List;

public interface AccountDetailsView extends IBaseView {

    /**
     * 数据回调
     */
    void showDetails(int direction, List<? extends DetailsBean> results);

    /**
     * 错误信息
     */
    void showError(int errCode, String errMsg);

    /**
     * 显示通知
     */
    void showNotice(AccountNoticeBean resultBean);

    /**
     * 显示奖励信息
     */
    void showBonuses(List<BonusBean> bonusBeans);

    /**
     * 空数据
     */
    void showEmptyState();
}
