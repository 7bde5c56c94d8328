/*
 * Callbacks through which the gift panel's buttons and open/close state reach their implementer.
 */
package com.dallevex.nimo.living_room.ui.widget.giftsend.listener;

public interface IGiftButtonActionListener {
    void onGiftSend();

    void onGiftSelectChanged(boolean isAll);

    void onRechargeClick();

    void onCancelClick();

    void onPanelOpened();

    void onPanelClosed();

    void onComboClick();
}
