/*
 * Declares, without implementing, the operations an anchor center presenter must provide;
 * AbsBasePresenter's type parameter ties every subclass to an IAnchorCenterView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IAnchorCenterView;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;

public abstract class AbsAnchorCenterPresenter extends AbsBasePresenter<IAnchorCenterView> {

    public abstract void loadAnchorCenter();

    /**
     * How duration is interpreted is left entirely to subclasses.
     */
    public abstract void loadAnchorInfo(long duration);

    public abstract void checkUnionAccount(CheckUnionAccountRequest request);

    public abstract void refreshData();

    public abstract void fetchRecruitStatus();

}
