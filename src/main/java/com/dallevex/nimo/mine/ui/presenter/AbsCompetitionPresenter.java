/*
 * Declares the competition actions a presenter bound to ICompetitionView must implement: loading a
 * competition, its ranking and rewards, joining it, and updating its status for a period, each
 * keyed by a user id.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.ICompetitionView;

public abstract class AbsCompetitionPresenter extends AbsBasePresenter<ICompetitionView> {

    public abstract void loadCompetition(long uid);

    public abstract void updateCompetitionStatus(long uid, int period);

    public abstract void loadCompetitionRanking(long uid);

    public abstract void loadCompetitionRewards(long uid);

    public abstract void joinCompetition(long uid);

}
