/*
 * Bridges native code and the network service layer. Once Hydt has a context, init sets up Config
 * storage and registers listeners that forward link state changes, pushes and guids to native
 * methods. sendRequest turns native arguments into a long-link Request and hands the response back
 * through nativeOnResponse. The other static methods answer native queries about network type,
 * link status and DNS. All state is static, and init must run after Hydt.init, since it needs the
 * context that call stores.
 */
package com.dallevex.hydt.modules.SignalChannel;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.hydt.Hydt;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.Callback;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.mtp.hyns.api.NSLaunchApi;
import com.dallevex.mtp.hyns.api.NSLongLinkApi;
import com.dallevex.mtp.hyns.api.Request;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.NetworkUtils;

public class HydtSignalClient {

    private static final String TAG = "HydtSignalClient";
    private static final Object lock = new Object();
    private static boolean initialized = false;
    private static Context appContext = null;


    public static void init() {

        // The flag is set only after a non-null context is found, so a call before Hydt.init
        // leaves it unset and a later call can still succeed.
        if (!initialized) {
            Context context = Hydt.getInstance().getContext();

            if (context != null) {
                Config.init(context, new MmkvConfigImpl());
                KLog.info(TAG,"HySignalClient init");
                appContext = context;

                // Listeners are added only once, since initialized then blocks a second pass.
                registerPushListener();
                registerGuidListener();

                initialized = true;
                KLog.info(TAG, "init finish");
            }
        }
    }

    /**
     * Each byte flag counts as true when nonzero: useVuaMaster sets limitFlow, usePac sets
     * sendOnly and useLocalReq sets useHttp, while uAuthorization is passed on as the retry count.
     */
    public static void sendRequest(byte useVuaMaster, byte usePac, byte useLocalReq,
                                   int reqCmdID, int uAuthorization, int netType, int reqTimeout,
                                   String szActionApi, byte[] reqData) {
        KLog.info(TAG, "cmdId="+ reqCmdID + ",cgi="+szActionApi + ",retryCount="+uAuthorization + ",channelType="+netType + ",totalTimeout="+reqTimeout);
        // The lock covers building and enqueueing the request; the response arrives later through
        // the callback.
        synchronized (lock) {
            Request request = new Request.Builder()
                    .cmdId(reqCmdID)
                    .cgi(szActionApi)
                    .retryCount(uAuthorization)
                    .body(reqData)
                    .channelSelect(netType)
                    .limitFlow(useVuaMaster != 0)
                    .sendOnly(usePac != 0)
                    .totalTimeout(reqTimeout)
                    .useHttp(useLocalReq != 0)
                    .build();
            NS.get(NSLongLinkApi.class).newCall(request).enqueue(new Callback() {
                @Override
                public void onResponse(byte[] data, int errorType, int errorCode) {
                    // A null payload logs an empty length instead of throwing.
                    KLog.info(TAG, new StringBuilder().append("[onResponse]data len: ").append(data == null ? "" :  data.length).append(" errorType = ").append(errorType).append(",errorCode = ").append(errorCode).toString());
                    try {
                        nativeOnResponse(data, errorCode, errorType);
                    } catch (UnsatisfiedLinkError e) {
                        KLog.info(TAG, "nativeOnResponse, exception=" + e.getMessage());
                        nativeOnResponse(data, errorCode, errorType);
                    }
                }
            });
        }
    }

    public static String getNetworkType() {
        // Stays a single space when init has not yet stored a context.
        String netType = " ";

        if (appContext != null) {
            netType = NetworkUtils.getNetworkName();

            // 2G, 3G and 4G all report as "mobile", and wifi gets a suffix from NetworkUtils.getWifiSsid().
            // Any other value is returned unchanged.
            if (netType.equals("2G") || netType.equals("3G") || netType.equals("4G")) {
                netType = "mobile";
            } else if (netType.equals("wifi")) {
                netType = "wifi-" + NetworkUtils.getWifiSsid();
            }
        }
        return netType;
    }

    public static int getLinkStatus() {
        // Reads the status from the long-link service on each call; nothing is cached here.
        int status = NS.get(NSLongLinkApi.class).getLongLinkStatus();
        KLog.info(TAG, "getLinkStatus finish, status: "+status);
        return status;
    }

    public static String[] getIpListFromHttpDns(String domain) {
        String[] ipList = NS.get(NSDnsApi.class).getIpList(domain, 0L, false);
        KLog.info(TAG,"getIpListFromHttpDns domain:"+domain);
        return ipList;
    }

    private static void registerPushListener() {
        NSLongLinkApi.PushListener pushListener = new NSLongLinkApi.PushListener() {
            @Override
            public void onLinkStateChange(int state) {
                KLog.info(TAG, "onLinkStateChange: "+ state);
                nativeOnLinkStateChange(state);
            }
            @Override
            public void onPush(NSLongLinkApi.HySignalMessage sfcMessage) {
                // groupId reaches native code as bytes in the platform default charset, which is
                // UTF-8 on Android; uri and data pass through as they are.
                nativeOnPush(sfcMessage.uri, sfcMessage.data, sfcMessage.groupId.getBytes());
                KLog.info(TAG, "##hydt##onPush, "+" uri = "+sfcMessage.uri);
            }
        };
        NS.get(NSLongLinkApi.class).addPushListener(pushListener);
        KLog.info(TAG, "addPushListener finish, "+"PushListener, "+" uri = "+pushListener);
    }

    private static void registerGuidListener() {
        NSLaunchApi.NSGuidListener guidListener = new NSLaunchApi.NSGuidListener() {
            @Override
            public void onGuid(String guid) {
                // TextUtils.isEmpty is true for null as well as "", so neither value reaches
                // native code.
                if (!TextUtils.isEmpty(guid)) {
                    KLog.info(TAG, "onGuid: " + guid);
                    nativeOnDidGetGuid(guid);
                }
            }
        };
        NS.get(NSLaunchApi.class).addGuidListener(guidListener);
    }

    /**
     * These are implemented in the hydt library loaded by Hydt; calling one before that load
     * throws UnsatisfiedLinkError.
     */
    private static native void nativeOnResponse(byte[] data, int errorType, int cmdId);
    private static native void nativeOnLinkStateChange(int netStatus);
    private static native void nativeOnDidGetGuid(String guid);
    private static native void nativeOnPush(int uSfcUri, byte[] reserved, byte[] rspData);
}
