/*
 * Shows a user card from a FragmentManager and a UserCardBuilder, and receives activity events and
 * card events.
 */
package com.dallevex.nimo.card_api;

import androidx.fragment.app.FragmentManager;

/**
 * 用户卡片统一接口
 */
public interface UserCardApi {
    /**
     * 显示用户卡片
     */
    void showUserCard(FragmentManager fragmentManager, UserCardBuilder userCardBuilder);

    void onUserCardActivityEvent(UserCardActivityEvent event);

    void onUserCardEvent(UserCardEvent event);
}
