/*
 * Account-details fragment whose getAccountType reports account type "3008".
 */
package com.dallevex.nimo.payments.ui;

public class ChipsAccountDetailFragment extends AbsAccountDetailsFragment {

    @Override
    public String getAccountType() {
        return "3008";
    }

}
