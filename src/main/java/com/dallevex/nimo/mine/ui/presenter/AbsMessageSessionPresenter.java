/*
 * Abstract presenter bound to IMessageSessionView; every operation here is left to a subclass,
 * which reports back to that view type.
 */
package com.dallevex.nimo.mine.ui.presenter;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.mine.ui.view.IMessageSessionView;
import java.util.ArrayList;

/**
 * Loads a message session and sends, marks read and follows from it.
 */
public abstract class AbsMessageSessionPresenter extends AbsBasePresenter<IMessageSessionView> {

    public abstract void markRead(long groupId, long msgId);

    public abstract void sendPicture(long receiverId, String tag, String picUrl, boolean isFromSelector);

    /**
     * The text arrives as raw bytes with an int type, a client message id and the ids mentioned in
     * it.
     */
    public abstract void sendText(long receiverId, int type, byte[] content, long clientMsgId, ArrayList<Long> atIds);

    public abstract void loadGroupInfo(long groupId);

    /**
     * Takes a session id and a sync key string.
     */
    public abstract void loadSession(long sessionId, String syncKey);
}
