/*
 * Declares paged loading of a user's fans, by page and page size, for IFansView.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IFansView;

public abstract class AbsFansPresenter extends AbsBasePresenter<IFansView> {

    public abstract void loadFans(long uid, int page, int pageSize);

}
