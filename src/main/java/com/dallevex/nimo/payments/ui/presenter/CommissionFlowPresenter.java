/*
 * Loads a commission flow for a url and locale through CommissionFlowHelper and shows it in
 * CommissionFlowView. Any error shows an empty error message.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;
import com.dallevex.nimo.repository.payments.bean.CommissionBean;
import com.dallevex.nimo.repository.payments.model.CommissionFlowHelper;

import io.reactivex.functions.Consumer;

/**
 * Presenter for commission flows
 *
 */
public class CommissionFlowPresenter extends AbsBasePresenter<CommissionFlowView> {
    private CommissionFlowHelper flowHelper = new CommissionFlowHelper();

    /**
     * load commission flows
     *
     * @param url
     * @param preferredLocale
     */
    public void loadFlow(String url, String preferredLocale) {
        addDisposable(flowHelper.getCommissionFlow(url, preferredLocale).subscribe(new Consumer<CommissionBean>() {
            @Override
            public void accept(CommissionBean commissionBean) throws Exception {
                handleFlow(commissionBean);
            }

            public void handleFlow(CommissionBean bean) throws Exception{
                // A response with a null flow shows nothing, neither the flow nor an error.
                if(getView() != null && bean.getFlow() != null){
                    getView().showCommissionFlow(bean.getFlow());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception{
                if(getView() != null){
                    // Every error gives the same empty message, so the view cannot tell one cause
                    // from another.
                    getView().showErrorMessage("");
                }
            }
        }));
    }
}
