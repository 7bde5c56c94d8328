/*
 * Account details view that can also be told which section to show.
 */
package com.dallevex.nimo.payments.ui.view;

/**
 * 用于多种类型的流水
 */
public interface MultiAccountDetailsView extends AccountDetailsView {
    void showAccountSection(int direction);
}
