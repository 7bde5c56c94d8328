/*
 * Serves the IWebBinder interface by handing JavaScript bridge calls to JsBridgeManager and
 * keeping a list of remote callbacks. runWithCallback returns whatever callJava returns right
 * away, while any later result is relayed to the caller's IWebBinderResultCallBack. Register and
 * unregister edit the RemoteCallbackList supplied at construction.
 */
package com.dallevex.nimo.common.webview.main.binder;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.dallevex.nimo.IRemoteServiceCallBack;
import com.dallevex.nimo.IWebBinder;
import com.dallevex.nimo.IWebBinderResultCallBack;
import com.dallevex.nimo.common.webview.main.manager.JsBridgeManager;
import com.dallevex.nimo.utils.LogUtil;

public class WebBinder extends IWebBinder.Stub {
    private Context context;

    /**
     * Supplied by whoever creates the binder; when it is null, register and unregister do nothing.
     */
    final RemoteCallbackList<IRemoteServiceCallBack> callbacks;

    public WebBinder(Context context, RemoteCallbackList<IRemoteServiceCallBack> callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    @Override
    public String runWithCallback(String jsFunction, String callbackId, String params, IWebBinderResultCallBack resultCallBack) {

        LogUtil.infoFormatted("WebViewUtils", "(WebBinder.handleJsFunction（methodName:（%s） params:（%s）", jsFunction, params);

        return JsBridgeManager.getInstance().callJava(jsFunction, params, new JsBridgeManager.WebBinderResultCallBack() {
            @Override
            public void onResult(int eventCode, String message) {
                // A null result callback means the caller wants no result, so results are dropped.
                if (resultCallBack == null) {
                    return;
                }
                try {
                    resultCallBack.onResult(eventCode, message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void registerCallback(IRemoteServiceCallBack callback) throws RemoteException {
        if (callbacks != null) {
            callbacks.register(callback);
        }
    }

    @Override
    public void unregisterCallback(IRemoteServiceCallBack callback) throws RemoteException {
        if (callbacks != null) {
            callbacks.unregister(callback);
        }
    }


}
