/*
 * Holds process-wide static slots for the Android context and for each host-supplied delegate, and
 * the mini-app code reads them through the getters. Each delegate slot starts with a default.
 * Logging goes to android.util.Log, reports are only debug-logged, auth uses
 * HyExtAuthDialogFragment, the refresh interval is fixed and push messages are dropped. The
 * live-info, user-id, login and host defaults throw IllegalStateException on every call, so the
 * host must call setContext and those setters before anything reads them. A setter replaces the
 * slot for all later getter calls.
 */
package com.dallevex.oak.miniapp.proxy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.duowan.DEV.Message;
import com.duowan.MidExtComm.UserId;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.delegate.IDynamicConfigDelegate;
import com.dallevex.oak.miniapp.delegate.IHostDelegate;
import com.dallevex.oak.miniapp.delegate.ILiveInfoDelegate;
import com.dallevex.oak.miniapp.delegate.ILoginDelegate;
import com.dallevex.oak.miniapp.delegate.IMiniAppLogDelegate;
import com.dallevex.oak.miniapp.delegate.IPushMessageDelegate;
import com.dallevex.oak.miniapp.delegate.IReportDelegate;
import com.dallevex.oak.miniapp.delegate.IUserIdDelegate;
import com.dallevex.oak.miniapp.internal.ui.HyExtAuthDialogFragment;

public class MiniAppProxy {
    /**
     * Null until setContext runs; getContext refuses to return it while null.
     */
    private static Context context;
    /**
     * Default log sink passes level straight to Log.println, so it must be one of Log's priority
     * constants; the tag is prefixed, e.g. tag "Net" is logged as "[MP]Net".
     */
    private static IMiniAppLogDelegate miniAppLogDelegate = new IMiniAppLogDelegate() {
        @Override
        public void printLog(int level, String tag, String msg) {
            Log.println(level, "[MP]" + tag, msg);
        }
    };
    /**
     * Fail-fast placeholder: every getter throws instead of returning 0, so reading live info
     * before setLiveInfoDelegate stops at the first call rather than carrying a zero room or uid
     * onward.
     */
    private static ILiveInfoDelegate liveInfoDelegate = new ILiveInfoDelegate() {

        @Override
        public long getPresenterUid() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getGameId() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public long getRoomId() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getScreenType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getLiveSourceType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getStreamType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getLiveType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }

        @Override
        public int getAppType() {
            throw new IllegalStateException("ILiveInfoDelegate must be set");
        }
    };
    /**
     * Same fail-fast placeholder for the user id; it throws until setUserIdDelegate replaces it.
     */
    private static IUserIdDelegate userIdDelegate = new IUserIdDelegate() {
        @Override
        public UserId getUserId() {
            throw new IllegalStateException("IUserIdDelegate must be set");
        }
    };
    /**
     * Default reporting only writes the event id to the debug log; appInfo is not used.
     */
    private static IReportDelegate reportDelegate = new IReportDelegate() {
        @Override
        public void reportEvent(@NonNull String evtId, MiniAppInfo appInfo) {
            Log.d("[MID_MINI_APP]REPORT", "evtId " + evtId);
        }
    };
    /**
     * Fail-fast placeholder: both the login check and a login request throw until setLoginDelegate
     * is called.
     */
    private static ILoginDelegate loginDelegate = new ILoginDelegate() {

        @Override
        public boolean isLoggedIn() {
            throw new IllegalStateException("ILoginDelegate must be set");
        }

        @Override
        public void login(@NonNull Activity activity, @NonNull String reqCode) {
            throw new IllegalStateException("ILoginDelegate must be set");
        }
    };
    /**
     * Default auth UI shows the built-in dialog fragment and turns its consent or refusal into the
     * matching callback method.
     */
    private static IAuthUIDelegate authUIDelegate = new IAuthUIDelegate() {
        @Override
        public void showAuthUI(@NonNull Activity activity, @NonNull MiniAppInfo miniAppInfo, @NonNull final Callback callback) {
            HyExtAuthDialogFragment dialogFragment = HyExtAuthDialogFragment.getInstance(activity);
            // When no dialog fragment can be obtained for this activity, the caller is told
            // onAuthFailure at once, so the callback still receives an answer and no dialog is
            // shown.
            if (dialogFragment == null) {
                callback.onAuthFailure();
                return;
            }

            // The callback is attached before show() so it is already in place when the dialog
            // becomes visible.
            dialogFragment.setCallback(new HyExtAuthDialogFragment.AuthCallback() {
                @Override
                public void onConsent() {
                    callback.onAuthSuccess();
                }

                @Override
                public void onRefuse() {
                    callback.onAuthFailure();
                }
            });


            dialogFragment.show(activity, miniAppInfo);
        }

        @Override
        public boolean isAuthUIShowing() {
            return true;
        }
    };
    private static IHostDelegate hostDelegate = new IHostDelegate() {

        @NonNull
        @Override
        public String getHostAppId() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @NonNull
        @Override
        public String getHostAppName() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @NonNull
        @Override
        public String getHostVersionName() {
            throw new IllegalStateException("IHostDelegate must be set");
        }

        @NonNull
        @Override
        public String getHostUserId() {
            throw new IllegalStateException("IHostDelegate must be set");
        }
    };
    /**
     * Default refresh interval is 60000 ms, one minute.
     */
    private static IDynamicConfigDelegate dynamicConfigDelegate = new IDynamicConfigDelegate() {
        @Override
        public int getRefreshIntervalMillis() {
            return 60000;
        }
    };
    /**
     * Default push handler ignores every message.
     */
    private static IPushMessageDelegate pushMessageDelegate = new IPushMessageDelegate() {
        @Override
        public void onPushMessage(@NonNull Message message) {
        }
    };

    /**
     * Stores the context as given; a later call replaces it.
     */
    public static void setContext(@NonNull Context ctx) {
        context = ctx;
    }

    @NonNull
    public static Context getContext() {
        // The message points callers to OAKMiniAppSDK#setup as the call that must run first.
        if (context == null) {
            throw new IllegalStateException("OAKMiniAppSDK#setup must be call first!!!");
        }

        return context;
    }

    /**
     * Callers that fetched the previous delegate keep their reference; only later getter calls see
     * the new one.
     */
    public static void setMiniAppLogDelegate(@NonNull IMiniAppLogDelegate delegate) {
        miniAppLogDelegate = delegate;
    }

    @NonNull
    public static IMiniAppLogDelegate getMiniAppLogDelegate() {
        return miniAppLogDelegate;
    }

    @NonNull
    public static ILiveInfoDelegate getLiveInfoDelegate() {
        return liveInfoDelegate;
    }

    public static void setLiveInfoDelegate(@NonNull ILiveInfoDelegate delegate) {
        liveInfoDelegate = delegate;
    }

    public static void setUserIdDelegate(IUserIdDelegate userIdDelegate) {
        MiniAppProxy.userIdDelegate = userIdDelegate;
    }

    /**
     * Returns the throwing default until setUserIdDelegate has run.
     */
    public static IUserIdDelegate getUserIdDelegate() {
        return userIdDelegate;
    }

    public static void setReportDelegate(@NonNull IReportDelegate delegate) {
        reportDelegate = delegate;
    }

    @NonNull
    public static IReportDelegate getReportDelegate() {
        return reportDelegate;
    }

    public static void setLoginDelegate(@NonNull ILoginDelegate loginDelegate) {
        MiniAppProxy.loginDelegate = loginDelegate;
    }

    @NonNull
    public static ILoginDelegate getLoginDelegate() {
        return loginDelegate;
    }

    public static void setAuthUIDelegate(@NonNull IAuthUIDelegate authUIDelegate) {
        MiniAppProxy.authUIDelegate = authUIDelegate;
    }

    @NonNull
    public static IAuthUIDelegate getAuthUIDelegate() {
        return authUIDelegate;
    }

    public static void setHostDelegate(@NonNull IHostDelegate hostDelegate) {
        MiniAppProxy.hostDelegate = hostDelegate;
    }

    @NonNull
    public static IHostDelegate getHostDelegate() {
        return hostDelegate;
    }

    public static void setDynamicConfigDelegate(@NonNull IDynamicConfigDelegate dynamicConfigDelegate) {
        MiniAppProxy.dynamicConfigDelegate = dynamicConfigDelegate;
    }

    @NonNull
    public static IDynamicConfigDelegate getDynamicConfigDelegate() {
        return dynamicConfigDelegate;
    }

    public static void setPushMessageDelegate(@NonNull IPushMessageDelegate pushMessageDelegate) {
        MiniAppProxy.pushMessageDelegate = pushMessageDelegate;
    }

    @NonNull
    public static IPushMessageDelegate getPushMessageDelegate() {
        return pushMessageDelegate;
    }
}
