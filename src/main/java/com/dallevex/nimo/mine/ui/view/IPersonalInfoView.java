/*
 * Declares the callbacks for a personal-info screen: the user view list, profile items, display
 * name, tags and counts, plus the outcomes of saving a profile field. Success callbacks pair the
 * field with a code string, while the failure callback takes an int type and an error message.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;

import java.util.List;

public interface IPersonalInfoView extends IBaseActivityView {


    /**
     * 展示UserViewList对象
     */
    void showUserViewList(UserPageUserInfoRsp.DataBean.UserViewListBean viewList);

    /**
     * 个人资料页单个item更新完毕
     */
    void onProfileFieldSaved(String profile, String code);

    /**
     * 更新字段
     */
    void onFieldUpdated(int fieldName, String code);

    /**
     * 显示个人信息
     */
    void showProfileItems(List<ItemDataBean> dataBeans);
    /**
     * Empty, error and loading states for the profile list; none of them carries data.
     */
    void showProfileEmpty();
    void showProfileError();
    void showProfileLoading();

    /**
     * 更新字段
     */
    void onFieldUpdateFailed(int type, String errMsg);

    /**
     * 显示用户名
     *
     * @param displayId displayid
     */
    void showDisplayName(String displayId);

    /**
     * 显示标签
     *
     * @param dataList data
     */
    void showTags(List<String> dataList);

    /**
     * 显示关注数量
     *
     * @param followCount follow
     */
    void showFollowerCount(int followCount);

    /**
     * 显示粉丝数量
     *
     * @param followCount follow
     */
    void showFriendCount(int followCount);
}
