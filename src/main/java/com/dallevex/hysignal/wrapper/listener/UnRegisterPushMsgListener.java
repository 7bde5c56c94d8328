/*
 * Callbacks for the outcome of unregistering push messages, each carrying the server's code and
 * message.
 */
package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

public interface UnRegisterPushMsgListener {
    void onUnRegisterSucceed(RegistResultInfo registResultInfo);

    void onUnRegisterFailed(RegistResultInfo registResultInfo);
}
