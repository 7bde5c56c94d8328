/*
 * Bound service that hands a binding client a BinderManager and, while it lives, listens on the
 * event bus for login state changes to pass on through that binder. It registers with the bus in
 * onCreate and unregisters in onDestroy, so no events reach it after it is destroyed.
 */
package com.dallevex.nimo.common.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.main.manager.BinderManager;
import com.dallevex.nimo.login.server.event.LoginStateEvent;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;

public class NiMoMainService extends Service {

    private static final String TAG = "NiMoMainService";

    private BinderManager binderManager;

    public NiMoMainService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusManager.register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.debug(TAG, "onBind");
        binderManager = new BinderManager(NiMoMainService.this);
        return binderManager;
    }

    @Override
    public void onDestroy() {
        LogUtil.debug(TAG, "onDestroy");
        EventBusManager.unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onLoginStateEvent(LoginStateEvent event) {
        // Before any client binds there is no binder manager, so login events are dropped.
        if (binderManager != null) {
            binderManager.broadcastEvent(1);
        }
    }
}
