/*
 * Screen contract that receives a single BlueWhiteDataBean to display.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;

public interface BlueGemstoneView extends IBaseView {
    void showBlueGemstoneData(BlueWhiteDataBean data);
}
