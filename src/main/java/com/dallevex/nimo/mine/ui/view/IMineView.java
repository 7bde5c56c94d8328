/*
 * Declares the callbacks for the main profile fragment: login state, user info refresh, wallet
 * balance, follow and fan counts, union account data, menu items and the message badge. Several of
 * them take no arguments, so the data they show is not passed through these methods.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.NewUnionAccountResponse;

import java.util.List;

public interface IMineView extends IBaseFragmentView{

    /**
     * 显示登录状态
     */
    void showLoginState();

    /**
     * 用户信息更新
     */
    void refreshUserInfo();

    /**
     * 显示钱包余额
     */
    void showWalletBalance();

    /**
     * 显示关注人数
     */
    void showFollowCount(int follows);

    /**
     * 显示粉丝人数
     */
    void showFanCount(int fans);

    /**
     * 显示协会信息
     */
    void showUnionAccount(NewUnionAccountResponse.DataBean response);

    /**
     * 显示菜单
     *
     * @param mItemList 菜单
     */
    void showMenuItems(List<ItemDataBean> mItemList);

    /**
     * 显示Message角标
     */
    void showMessageBadge();

    /**
     * Error state with no failure detail; the next method shows or hides the VIP entry.
     */
    void showMineError();

    void setVipEntryVisible(boolean show);
}
