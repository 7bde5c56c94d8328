/*
 * Configures the exchange screen with business type 3008 and payment type 4, and reloading opens
 * account details with 3.
 */
package com.dallevex.nimo.payments.ui

/**
 * "Exchange Chips"
 */

class ExchangeChipsFragment : AbsExchangeCurrencyFragment() {

    override fun reloadData() {
        ChargeAccountDetailsActivity.start(activity, 3)
    }

    override fun getBusinessType(): Int {
        return 3008
    }

    override fun getPaymentType(): Int {
        return 4
    }
}
