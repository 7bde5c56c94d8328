/*
 * Initializes the message push manager at startup and keeps its user binding in step with login
 * changes. execute initializes push, stores the current user id, schedules a push state sync
 * fifteen seconds later and installs a push listener. onLoginStateChanged then stops and unbinds
 * on status 0, or restarts the notice connection on status 1 and 2. Only status 1 also reads the
 * user id from UserMgr and binds it to the server.
 */
package com.dallevex.nimo.initializer.tasks;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dallevex.nimo.common.push.PushListener;
import com.dallevex.nimo.common.websocket.PushNoticeUtil;
import com.dallevex.nimo.initializer.InitializerTask;
import com.dallevex.nimo.login.LoginStateObserver;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class PushInitialTask extends InitializerTask implements LoginStateObserver {
    public PushInitialTask(Context context) {
        super(context, "PushInitialTask");
    }

    @Override
    protected void execute(Context context) {
        LogUtil.log("PushInitialTask", "PushInitialTask executing");
        MessagePushManager.getInstance().initPush();
        long uid = UserMgr.getInstance().getUserId();
        MessagePushManager.getInstance().setUdbUserId(uid);
        // The timer runs on its own after execute returns, and execute does not wait for it before
        // the listener below is set.
        scheduleDelayedPushStart();
        MessagePushManager.getInstance().setOnNimoPushListener(new PushListener());
    }

    @Override
    public void onLoginStateChanged(int newStatus) {
        switch(newStatus) {
            // Status 0 stops the notice connection, unbinds cached push and resets the stored user
            // id to -1.
            case 0:
                PushNoticeUtil.getInstance().stop();
                MessagePushManager.getInstance().unbindCachedPush();
                MessagePushManager.getInstance().setUdbUserId(-1);
                break;
            // State 1 restarts the push notice connection and runs the logged-in handler once,
            // then binds the user id.
            case 1:
                PushNoticeUtil.getInstance().restart();
                PushNoticeUtil.getInstance().onLogged();
                long uid = UserMgr.getInstance().getUserId();
                MessagePushManager.getInstance().setUdbUserId(uid);
                MessagePushManager.getInstance().bindPushToServer(uid);
                break;
            // Status 2 restarts the connection and runs the logged-in handler but leaves the
            // stored user id and server binding unchanged.
            case 2:
                PushNoticeUtil.getInstance().restart();
                PushNoticeUtil.getInstance().onLogged();
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void scheduleDelayedPushStart() {
        // The returned Disposable is not kept, so the subscription cannot be cancelled and the
        // sync fires once, 15 seconds after subscribing.
        Observable.timer(15L, TimeUnit.SECONDS).subscribe(PushInitialTask::onDelayedPushStart);
    }

    /**
     * The value emitted by the timer is unused, and only its arrival matters.
     */
    private static void onDelayedPushStart(Long interval) throws Exception {
        MessagePushManager.getInstance().syncPushState();
    }
}
