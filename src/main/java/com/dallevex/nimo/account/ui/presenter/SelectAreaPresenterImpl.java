/*
 * Loads area codes through AreaCodeUtil and passes the outcome to the attached IChooseAreaView.
 */
package com.dallevex.nimo.account.ui.presenter;

import com.dallevex.nimo.account.ui.view.IChooseAreaView;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;

public class SelectAreaPresenterImpl extends AbsSelectAreaPresenter {

    @Override
    public void loadAreaCodes() {
        // The listener is the only path back to the view: a loaded AreaCode goes to showAreaCode
        // and an error message goes to showErrorMessage.
        AreaCodeUtil.loadAreaCodes(new AreaCodeUtil.OnLoadListener() {
            @Override
            public void onAreaCodesLoaded(AreaCode model) {
                getView().showAreaCode(model);
            }

            @Override
            public void onAreaCodesError(String message) {
                getView().showErrorMessage(message);
            }
        });
    }
}
