package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupCreateView;

/**
 * Creates a message group or edits its name and notice.
 */
public abstract class AbsMessageGroupCreatePresenter extends AbsBasePresenter<IMessageGroupCreateView> {

    public abstract void createGroup(String groupName, String groupNotice);

    public abstract void updateGroupInfo(long groupId, String groupName, String groupNotice);
}
