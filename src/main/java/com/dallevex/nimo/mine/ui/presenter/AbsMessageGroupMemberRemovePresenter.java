/*
 * Abstract presenter bound to IMessageGroupMemberRemoveView; a subclass supplies the removal call
 * and how its result reaches that view.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageGroupMemberRemoveView;
import java.util.ArrayList;

/**
 * Removes members from a message group.
 */
public abstract class AbsMessageGroupMemberRemovePresenter extends AbsBasePresenter<IMessageGroupMemberRemoveView> {

    /**
     * Takes the group and the ids of the members to remove; the request and its reporting are left
     * to the subclass.
     */
    public abstract void removeMembers(long groupId, ArrayList<Long> userIds);
}
