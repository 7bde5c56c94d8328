/*
 * Declares the callbacks for a fragment listing user search results: the whole result list as an
 * ArrayList of UserInfo, the removal of one entry by its position, and an empty state.
 */
package com.dallevex.nimo.mine.ui.view;

import com.dallevex.nimo.commons.base.view.IBaseFragmentWithListView;
import com.calnorel.wup.nimobase.UserInfo;

import java.util.ArrayList;

public interface ISearchManagementView extends IBaseFragmentWithListView {

    /**
     * 显示搜索用户
     */
    void showSearchedUsers(ArrayList<UserInfo> mCurSearchUsers);

    /**
     * 移除搜索用户
     *
     * @param position 删除位置
     */
    void onSearchUserRemoved(int position);

    /**
     * 显示搜索为空
     */
    void showSearchEmpty();
}
