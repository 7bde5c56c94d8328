/*
 * Abstract presenter for IMessageGroupMemberRemoveView with one abstract operation that takes a
 * group id and a list of member ids to remove.
 */
package com.dallevex.nimo.imessage.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupMemberRemoveView;

import java.util.ArrayList;

public abstract class AbsMessageGroupMemberRemovePresenter extends AbsBasePresenter<IMessageGroupMemberRemoveView> {

	public abstract void removeMembers(long groupId, ArrayList<Long> remove);
}
