/*
 * Declares one action that sets the recruit status from a join flag, for a presenter bound to
 * IRecruitCenterView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IRecruitCenterView;

public abstract class AbsRecruitCenterPresenter extends AbsBasePresenter<IRecruitCenterView> {

    public abstract void setRecruitStatus(boolean isJoinRecruit);

}
