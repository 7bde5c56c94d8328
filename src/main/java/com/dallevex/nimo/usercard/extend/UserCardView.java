package com.dallevex.nimo.usercard.extend;

import com.dallevex.nimo.usercard.ui.UserCardDialog;

/**
 * usercard
 * 对话框显示逻辑
 */
public interface UserCardView {
    /**
     * 显示用户卡片 loading
     */
    void showCardLoading();
    /**
     * 显示用户卡片对话框
     */
    void showCardDialog(UserCardDialog userCardDialog);

}
