/*
 * Callbacks for the outcome of registering push messages, each carrying the server's answer.
 */
package com.dallevex.hysignal.wrapper.listener;

import com.dallevex.hysignal.wrapper.RegistResultInfo;

public interface RegisterPushMsgListener {
    void onRegisterSucceed(RegistResultInfo registResultInfo);

    void onRegisterFailed(RegistResultInfo registResultInfo);
}
