/*
 * Abstract presenter for IMessageGroupCreateView declaring two createGroup overloads: one takes
 * only a name and an avatar, and the other also takes a session id.
 */
package com.dallevex.nimo.imessage.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupCreateView;

public abstract class AbsMessageGroupCreatePresenter extends AbsBasePresenter<IMessageGroupCreateView> {
    public abstract void createGroup(String groupName, String avatar);
    public abstract void createGroup(long sessionId, String groupName, String avatar);

}
