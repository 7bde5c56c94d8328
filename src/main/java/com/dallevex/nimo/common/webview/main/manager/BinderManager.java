/*
 * Serves the IBinderManager stub on the service side. getBinder hands out a WebBinder for
 * webBinderId, and every WebBinder it builds shares the one callbacks list, so broadcastEvent
 * reaches each callback registered through any of them.
 */
package com.dallevex.nimo.common.webview.main.manager;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.dallevex.nimo.IBinderManager;
import com.dallevex.nimo.IRemoteServiceCallBack;
import com.dallevex.nimo.common.webview.main.binder.WebBinder;

public class BinderManager extends IBinderManager.Stub {

    private Context context;

    IBinder binder = null;

    public static final int webBinderId = 0x0101;

    private RemoteCallbackList<IRemoteServiceCallBack> callbacks;

    public BinderManager(Context context) {
        this.context = context;
        callbacks = new RemoteCallbackList();
    }

    @Override
    public IBinder getBinder(int BinderId) throws RemoteException {
        switch (BinderId) {
            case webBinderId:
                binder = new WebBinder(context, callbacks);
                break;
            default:
                break;
        }
        return binder;
    }

    public void broadcastEvent(int eventCode){
        // beginBroadcast and finishBroadcast must pair. A RemoteException from one callback is
        // printed, and the loop goes on with the next callback.
        int count = callbacks.beginBroadcast();

        for ( int i = 0 ;i < count ;i++){
            try {
                callbacks.getBroadcastItem(i).notify(eventCode);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        callbacks.finishBroadcast();
    }
}
