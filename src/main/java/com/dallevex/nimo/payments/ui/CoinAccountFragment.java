/*
 * User-account fragment for coins: charge type 2, source "1003", details opened with argument 2,
 * plus a refresh-time label.
 */
package com.dallevex.nimo.payments.ui;

import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.utils.ResourceUtils;

/**
 * 游戏币充值
 */

public class CoinAccountFragment extends AbsUserAccountFragment {

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews(), stamping the label with the current time at view setup.
        mTvTipsRefreshTime.setText(String.format(ResourceUtils.getString(R.string.charge_recently_refresh), TimeUtils.formatDateTime(System.currentTimeMillis())));
    }

    @Override
    protected int getChargeType() {
        return 2;
    }

    @Override
    public void onPaymentReset() {
        ChargeAccountDetailsActivity.start(getActivity(), 2);

    }

    @Override
    protected void loadData() {
        // Base loading runs first, then the coin-recharge shown event is tracked.
        super.loadData();
        DataTrackerManager.getInstance().onEvent( "sys/shown/coinrecharge", null);
    }

    @Override
    public String getChargeSource() {
        return "1003";
    }
}
