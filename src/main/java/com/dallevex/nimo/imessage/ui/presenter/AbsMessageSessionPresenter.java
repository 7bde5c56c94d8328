/*
 * Abstract presenter for IMessageSessionView declaring session operations keyed by a session id:
 * loading, sending text, files, raw and custom messages, marking messages read and clearing. A
 * file is passed as a DocumentFile, and a raw message carries a type code, byte content, a message
 * id and a receiver list.
 */
package com.dallevex.nimo.imessage.ui.presenter;

import androidx.documentfile.provider.DocumentFile;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.imessage.ui.view.IMessageSessionView;

import java.util.ArrayList;

public abstract class AbsMessageSessionPresenter extends AbsBasePresenter<IMessageSessionView> {

    public abstract void loadSession(long sessionId);

    public abstract void sendMessage(long sessionId, int messageType, byte[] content, long msgId, ArrayList<Long> receivers);

    public abstract void sendText(long sessionId, String content);

    public abstract void sendFile(long sessionId, DocumentFile file, String fileId, boolean isOriginal);

    public abstract void markRead(long sessionId, long messageId);

    public abstract void sendCustomMessage(long sessionId, String content, String attach, boolean needTransfer);

    public abstract void clearSession(long sessionId);
}
