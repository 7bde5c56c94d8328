/*
 * Abstract presenter for IMessageGroupInfoView whose subclasses fetch, mute and delete a group,
 * each identified by its group id.
 */
package com.dallevex.nimo.imessage.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupInfoView;

public abstract class AbsMessageGroupInfoPresenter extends AbsBasePresenter<IMessageGroupInfoView> {

	public abstract void fetchGroupInfo(long groupId);

	public abstract void muteGroup(long groupId);

	public abstract void deleteGroup(long groupId);

}
