/*
 * Configures the exchange screen with business type 1003 and payment type 2, and reloading opens
 * account details with 2.
 */
package com.dallevex.nimo.payments.ui

/**
 * "Exchange Coins"
 */

class ExchangeCoinFragment : AbsExchangeCurrencyFragment() {

    override fun reloadData() {
        ChargeAccountDetailsActivity.start(activity, 2)
    }


    override fun getBusinessType(): Int {
        return 1003
    }

    override fun getPaymentType(): Int {
        return 2
    }
}
