/*
 * Declares loading management data for a user and updating a management relation, for a presenter
 * bound to IMainManagementView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMainManagementView;

public abstract class AbsMainManagementPresenter extends AbsBasePresenter<IMainManagementView> {

    public abstract void loadManagement(long uid);

    public abstract void updateManagementRelation(long switchTo, long uhid);

}
