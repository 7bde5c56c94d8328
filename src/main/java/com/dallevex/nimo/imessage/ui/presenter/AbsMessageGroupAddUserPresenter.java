/*
 * Abstract presenter for IMessageGroupAddUserView whose subclasses add the given member ids to a
 * session.
 */
package com.dallevex.nimo.imessage.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupAddUserView;

import java.util.ArrayList;

public abstract class AbsMessageGroupAddUserPresenter extends AbsBasePresenter<IMessageGroupAddUserView> {

    public abstract void addMembers(long sessionId, ArrayList<Long> members);
}
