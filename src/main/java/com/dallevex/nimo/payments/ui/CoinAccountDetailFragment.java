/*
 * Account-details fragment reporting account type "1003", ChargeActivity's coin-mode business id.
 */
package com.dallevex.nimo.payments.ui;

/**
 * 游戏币消费明细
 */

public class CoinAccountDetailFragment extends AbsAccountDetailsFragment {

    @Override
    public String getAccountType() {
        return "1003";
    }

}
