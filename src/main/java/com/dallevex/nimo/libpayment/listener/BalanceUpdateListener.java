/*
 * Receives balance change notifications for each currency, either one value at a time or as a
 * batch bean, plus a failure callback. Every method body is empty, so a subclass overrides only
 * the callbacks it needs and the rest do nothing.
 */
package com.dallevex.nimo.libpayment.listener;

import com.dallevex.nimo.libpayment.server.bean.BalanceGemstoneV3Bean;
import com.dallevex.nimo.libpayment.server.bean.BalanceOperativeV3Bean;

/**
 * 余额更新监听器
 */
public class BalanceUpdateListener {

    /**
     * 指定币种余额更新
     *
     * @param gem
     */
    public void onGemStoreUpdated(long gem) {
    }

    /**
     * 指定币种余额更新
     *
     * @param balance
     */
    public void onOperativeUpdated(long balance) {
    }

    /**
     * 批量
     *
     * @param bean
     */
    public void onOperativeBalanceBean(BalanceOperativeV3Bean bean) {

    }


    public void onCoinUpdated(long balance) {
    }

    /**
     * 批量
     *
     * @param bean
     */
    public void onGemstoneBalanceBean(BalanceGemstoneV3Bean bean) {
    }

    /**
     * 指定币种余额更新
     *
     * @param balance
     */
    public void onCommissionUpdated(String balance) {
    }


    public void onDiamondUpdated(long balance) {
    }

    public void onFCoinUpdated(long balance) {
    }

    public void onRDiamondUpdated(long balance) {
    }

    public void onChipsUpdated(long balance) {
    }

    /**
     * Called with an error text instead of a balance; the default body does nothing.
     */
    public void onBalanceUpdateFailed(String err) {

    }
}
