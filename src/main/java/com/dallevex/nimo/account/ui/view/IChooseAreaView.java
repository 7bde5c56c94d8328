/*
 * View contract for an area-code chooser; it adds only a callback that receives a loaded AreaCode.
 */
package com.dallevex.nimo.account.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.home.bean.AreaCode;

public interface IChooseAreaView extends IBaseActivityView {

    /**
     * 显示areaCode地址
     *
     * @param model
     */
    void showAreaCode(AreaCode model);
}
