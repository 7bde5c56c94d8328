/*
 * Declares searching managers by a uid and a target uid, and searching users by a text key, for
 * ISearchManagementView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ISearchManagementView;

public abstract class AbsSearchManagementPresenter extends AbsBasePresenter<ISearchManagementView> {

    public abstract void searchManagers(long uid, long targetUid);

    public abstract void searchUser(String key);

}
