/*
 * Fetches the blue gemstone balance through AccountDetailsHelper and passes it to
 * BlueGemstoneView. A failed load also calls showBlueGemstoneData, but with null, so that view
 * method has to accept null.
 */
package com.dallevex.nimo.payments.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.payments.ui.view.BlueGemstoneView;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.repository.payments.model.AccountDetailsHelper;

import io.reactivex.functions.Consumer;

/**
 * Presenter for blue gemstones
 *
 */
public class BlueGemstonePresenter extends AbsBasePresenter<BlueGemstoneView> {

    private AccountDetailsHelper detailsHelper = new AccountDetailsHelper();

    /**
     * loadBalance
     */
    public void loadBalance() {
        // Both callbacks check getView() first, so a result that arrives after the view is
        // detached is dropped. The subscription is kept through addDisposable.
        addDisposable(detailsHelper.getBlueWhite().subscribe(new Consumer<BlueWhiteDataBean>() {
            @Override
            public void accept(BlueWhiteDataBean blueWhite) throws Exception {
                handleBalance(blueWhite);
            }

            public void handleBalance(BlueWhiteDataBean balance) throws Exception{
                if(getView() != null){
                    getView().showBlueGemstoneData(balance);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            public void handleError(Throwable throwable) throws Exception{
                if(getView() != null){
                    getView().showBlueGemstoneData(null);
                }
            }
        }));
    }
}
