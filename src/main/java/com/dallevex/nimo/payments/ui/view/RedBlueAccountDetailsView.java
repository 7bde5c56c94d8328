/*
 * Account details view extended with red/blue detail lists carrying a total amount, an error
 * message, and a balance.
 */
package com.dallevex.nimo.payments.ui.view;

import com.dallevex.nimo.repository.payments.bean.DetailsBean;

import java.util.List;

public interface RedBlueAccountDetailsView extends AccountDetailsView {

    void showRedBlueDetails(int i, double totalAmt, List<? extends DetailsBean> results);

    void showRedBlueError(String msg);

    /**
     * 显示余额
     */
    void showBalance(double balance);
}
