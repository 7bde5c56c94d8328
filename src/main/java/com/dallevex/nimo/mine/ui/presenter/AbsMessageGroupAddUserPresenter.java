/*
 * Abstract presenter bound to IMessageGroupAddUserView; a subclass supplies how users are invited
 * and how the result reaches that view.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupAddUserView;
import java.util.ArrayList;

/**
 * Invites users into a message group.
 */
public abstract class AbsMessageGroupAddUserPresenter extends AbsBasePresenter<IMessageGroupAddUserView> {

    /**
     * Takes the target group and the ids to invite; sending the request and reporting back are
     * left to the subclass.
     */
    public abstract void addUsers(long groupId, ArrayList<Long> userIds);
}
