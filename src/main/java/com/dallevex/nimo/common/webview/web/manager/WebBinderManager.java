/*
 * Connects the web side to NiMoMainService and exposes the web binder that service hands out.
 * bindMainService starts a bind and blocks until onServiceConnected stores the IBinderManager
 * proxy or unbindMainService releases the wait. fetchBinder then asks that proxy for the binder
 * registered as webBinderId. A death recipient clears the proxy and binds again with the saved
 * context.
 */
package com.dallevex.nimo.common.webview.web.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.dallevex.nimo.IBinderManager;
import com.dallevex.nimo.common.service.NiMoMainService;
import com.dallevex.nimo.common.webview.main.manager.BinderManager;
import com.dallevex.nimo.common.webview.utils.WebViewUtils;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;

public class WebBinderManager {

    /**
     * Replaced on each bind attempt, and counted down by onServiceConnected or unbindMainService.
     */
    private CountDownLatch connectLatch;

    private IBinderManager binderManager;

    private ServiceConnectImpl connection;

    private volatile static WebBinderManager instance;

    private WebBinderManager() {

    }

    public static WebBinderManager getInstance() {
        if (instance == null) {
            synchronized (WebBinderManager.class) {
                if (instance == null) {
                    instance = new WebBinderManager();
                }
            }
        }
        return instance;
    }

    public void bindMainService(Context context) {
        // Returns at once when the service is already bound for this same context.
        // ServiceConnection callbacks arrive on the main thread, so the wait below needs to run on
        // another thread for the count-down to reach it.
        if (isServiceBound(context)) {
            return;
        }
        connectLatch = new CountDownLatch(1);
        Intent intent = new Intent(context, NiMoMainService.class);
        // An existing connection is reused and keeps the context it was made with. Only
        // unbindMainService clears it.
        if (connection == null) {
            connection = new ServiceConnectImpl(context);
        }
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        try {
            LogUtil.debug(WebViewUtils.logTag, "bindMainService start");
            connectLatch.await();
            LogUtil.debug(WebViewUtils.logTag, "bindMainService end");
        } catch (Exception e) {
            LogUtil.warn(WebViewUtils.logTag, String.format("fail to bindMainService:%s", e.getMessage()));
            e.printStackTrace();
        }
    }

    public boolean isServiceBound(Context context) {
        // True only when the service binder is alive and context is the very instance the
        // connection holds. A different Activity counts as unbound.
        IBinder iBinder = fetchBinder();
        Context lastContext = null;
        if (iBinder == null) {
            return false;
        }
        if (connection != null && connection.getContextRef() != null) {
            lastContext = connection.getContextRef().get();
        }
        if (iBinder.isBinderAlive() && lastContext != null && context != null && lastContext == context) {
            return true;
        } else {
            return false;
        }
    }

    public IBinder fetchBinder() {
        try {
            // Each call is a remote getBinder, and on the service side BinderManager builds a new
            // WebBinder for it. Returns null before connection or on RemoteException.
            if (null != binderManager) {
                return binderManager.getBinder(BinderManager.webBinderId);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void unbindMainService(Context context) {
        try {
            if (connection != null) {
                context.unbindService(connection);
                // Releases a bind that is still waiting, so the calling thread does not stay
                // blocked after the unbind.
                if (connectLatch != null) {
                    connectLatch.countDown();
                }
                connection = null;
            }
        } catch (Exception e) {
            LogUtil.warn(WebViewUtils.logTag, String.format("fail unbindMainService %s", e.getMessage()));
        }
    }

    private class ServiceConnectImpl implements ServiceConnection {

        private WeakReference<Context> contextRef;

        public ServiceConnectImpl(Context context) {
            contextRef = new WeakReference<>(context);
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binderManager = IBinderManager.Stub.asInterface(service);
            LogUtil.debug(WebViewUtils.logTag, "onServiceConnected");
            try {
                // Watches the service process. When it dies, the proxy is dropped, and
                // bindMainService runs again if the saved context is still reachable.
                binderManager.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                    @Override
                    public void binderDied() {
                        LogUtil.debug(WebViewUtils.logTag, "binderDied");
                        binderManager.asBinder().unlinkToDeath(this, 0);
                        binderManager = null;
                        Context context = contextRef.get();
                        if (context != null) {
                            bindMainService(context);
                        }
                    }
                }, 0);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Counted down even if linking failed, so bindMainService resumes once the proxy is
            // set.
            connectLatch.countDown();
        }

        public WeakReference<Context> getContextRef() {
            return contextRef;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
