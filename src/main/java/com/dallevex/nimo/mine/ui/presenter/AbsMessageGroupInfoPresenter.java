package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupInfoView;

/**
 * Loads a message group's info and members, and leaves the group.
 */
public abstract class AbsMessageGroupInfoPresenter extends AbsBasePresenter<IMessageGroupInfoView> {

    public abstract void loadGroupInfo(long groupId);

    public abstract void loadGroupMembers(long groupId);

    public abstract void exitGroup(long groupId);
}
