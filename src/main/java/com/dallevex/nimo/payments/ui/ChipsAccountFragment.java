/*
 * User-account fragment with charge type 4 and charge source "3008"; a payment reset opens account
 * details with argument 3.
 */
package com.dallevex.nimo.payments.ui;

import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.PaymentWhiteListBean;
import com.dallevex.nimo.payments.ui.presenter.UserAccountPresenter;

public class ChipsAccountFragment extends AbsUserAccountFragment {

    @Override
    protected void initViews() {
        // Set before super.initViews() so the base setup already sees mChargeLoaded as true.
        mChargeLoaded = true;
        super.initViews();
    }

    @Override
    protected int getChargeType() {
        return 4;
    }

    @Override
    protected void loadData() {
        // Whitelist status is requested only when the switch config exists with status 1;
        // otherwise loading is turned off.
        PaymentWhiteListBean bean = (PaymentWhiteListBean) SwitchManager.getInstance().getConfig(PaymentWhiteListBean.class);
        if(bean != null && bean.getStatus() == 1){
            ((UserAccountPresenter) presenter).loadWhitelistStatus();
        }else{
            setLoading(false);
        }
    }

    @Override
    public void onPaymentReset() {
        ChargeAccountDetailsActivity.start(getActivity(), 3);
    }


    @Override
    public String getChargeSource() {
        return "3008";
    }
}
