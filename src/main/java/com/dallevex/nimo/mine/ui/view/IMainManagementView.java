/*
 * Declares the callbacks for a fragment listing managed users: the whole list as an ArrayList of
 * UserInfo, the removal of one entry by its position, and an empty state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentWithListView;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;

public interface IMainManagementView extends IBaseFragmentWithListView {

    /**
     * 显示管理用户
     */
    void showManagedUsers(ArrayList<UserInfo> mManageUsers);

    /**
     * 删除管理用户
     *
     * @param position 删除位置
     */
    void onUserRemoved(int position);

    /**
     * 显示管理员为空
     */
    void showManagementEmpty();
}
