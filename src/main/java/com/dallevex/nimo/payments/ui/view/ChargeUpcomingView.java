/*
 * Screen contract that receives the RoyalDiamondDetail list for a package type, or a failure
 * string.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.calnorel.wup.nimo_buss.RoyalDiamondDetail;

import java.util.List;

public interface ChargeUpcomingView extends IBaseView {
    /**
     * 获得套餐
     */
    void showUpcomingCharges(int pkgType, List<RoyalDiamondDetail> rdDetails);

    /**
     * 失败
     */
    void showUpcomingError(String result);
}
