/*
 * AbsAccountDetailsFragment whose getAccountType returns the account type string "1002".
 */
package com.dallevex.nimo.payments.ui;

public class DiamondAccountDetailFragment extends AbsAccountDetailsFragment {


    @Override
    public String getAccountType() {
        return "1002";
    }

}
