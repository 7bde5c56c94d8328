/*
 * Holds mini-app requests until the user is logged in and the app is authorized, with one manager
 * per MiniAppInfo. enqueueRequest queues each request and then, depending on visibility and login
 * state, waits, starts the authorization UI flow, or asks the server whether the app is already
 * authorized. Login and visibility events arrive through AuthorizationManagerProxy and resume the
 * same flow. A successful check or consent drains the queue into Request.onAuthorized. A refusal
 * or failure drains it into Request.onFail and marks the app rejected. attach and detach
 * reference-count the activity and the event registration.
 */
package com.dallevex.oak.miniapp.core;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtAuth.GetUserExtAuthorizeReq;
import com.duowan.MidExtAuth.GetUserExtAuthorizeResp;
import com.duowan.MidExtAuth.UserExtAuthorizeReq;
import com.duowan.MidExtAuth.UserExtAuthorizeResp;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.delegate.IAuthUIDelegate;
import com.dallevex.oak.miniapp.impl.internal.MiniAppStateManager;
import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.net.NetService;
import com.dallevex.oak.miniapp.net.RequestCallback;
import com.dallevex.oak.miniapp.proxy.MiniAppProxy;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AuthorizationManager
        implements AuthorizationManagerProxy.SupportedDelegate {
    /**
     * When typeAuthority.isNeedAuth equals this value, checkIfAuth and consentAuth report success
     * locally without any network call.
     */
    private static final int AUTH_NEED_FLAG = 2;
    /**
     * Values read from the server's userExtAuthorizeMap. Only RESULT_AUTHORIZED counts as success;
     * RESULT_OK is also the default when the uuid is missing from the map.
     */
    private static final int RESULT_OK = 0;
    private static final int RESULT_AUTHORIZED =  1;
    private static final int RESULT_REFUSED = 2;

    // 未知错误
    private static final int ERROR_UNKNOWN = -1;
    /**
     * Codes passed to Request.onFail. ERROR_USER_REJECTED is also returned at once for every
     * request made after the app has been marked rejected.
     */
    private static final int ERROR_NOT_VISIBLE = 9001;
    private static final int ERROR_USER_REJECTED = 9002;
    // 未登录，登录请求失败
    private static final int ERROR_LOGIN_FAILED = 9003;

    private static final int ERROR_NO_INFO = -1;

    /**
     * Keyed by MiniAppInfo equality, so callers passing equal infos share one manager. Access goes
     * through the class lock in getInstance.
     */
    private static final Map<MiniAppInfo, AuthorizationManager> instances
            = new HashMap<MiniAppInfo, AuthorizationManager>();

    /**
     * Creates the manager on first use. For an existing manager, updateInfo stores the caller's
     * info object in place of the old one.
     */
    public static synchronized AuthorizationManager getInstance(@NonNull MiniAppInfo info) {
        AuthorizationManager instance = instances.get(info);
        if (instance == null) {
            instance = new AuthorizationManager(info);
            instances.put(info, instance);
        }
        else {
            instance.updateInfo(info);
        }
        return instance;
    }

    private AuthorizationManager(MiniAppInfo info) {
        updateInfo(info);
    }

    /**
     * Requests waiting for authorization. It is drained in one pass by dispatchPendingRequests,
     * rejectAuth or clearTaskQueue, depending on how the flow ends.
     */
    private final Queue<Request> requestQueue
            = new ConcurrentLinkedQueue<Request>();
    private WeakReference<Activity> activityRef = null;
    private MiniAppInfo miniAppInfo = null;
    /**
     * Number of attach calls minus detach calls. Registration happens when it rises from 0 to 1,
     * and teardown when it falls from 1 to 0.
     */
    private AtomicInteger refCount = new AtomicInteger(0);
    // 标识调用userLogin登录后是否继续调用authorize授权
    private boolean authWhenNotLogin = false;
    /**
     * Set in showAuthDialog before any branch runs, so later dialog requests return early. It is
     * cleared when the flow ends in consent, refusal, login failure, a successful check in
     * onUserLoggedIn, or the final detach.
     */
    private AtomicBoolean authorizing = new AtomicBoolean(false);
    /**
     * Caches a positive server or local result so that later checkIfAuth calls with a listener
     * skip the network. It is reset only by the final detach.
     */
    private AtomicBoolean authorizeConsented = new AtomicBoolean(false);
    /**
     * The proxy keeps only a weak reference back to this manager and is registered by attach.
     */
    private final AuthorizationManagerProxy proxy
            = new AuthorizationManagerProxy(this);

    public synchronized void updateInfo(MiniAppInfo newInfo) {
        if (miniAppInfo != null) {
            if (!miniAppInfo.equals(newInfo)) {
                HyExtLogger.warn(this, "update with different info");
            }
        }
        miniAppInfo = newInfo;
    }

    public void attach(Activity activity) {
        // Only the first attach stores the activity and registers the proxy; an activity passed to
        // a later attach is ignored while the count stays above zero.
        if (refCount.getAndIncrement() != 0) {
            return;
        }
        activityRef = new WeakReference<Activity>(activity);
        proxy.register();
    }

    public void detach() {
        // Example: two attaches followed by one detach leave the count at 1, so nothing is torn
        // down; the second detach reaches 0 and runs the cleanup.
        if (refCount.decrementAndGet() != 0) {
            return;
        }
        // Unregistering before the queue is drained stops login and visibility events from
        // reaching this manager while queued requests are failed with ERROR_UNKNOWN.
        authorizing.set(false);
        proxy.unregister();
        clearTaskQueue();
        resetState();
    }

    private void resetState() {
        activityRef = null;
        authWhenNotLogin = false;
        authorizeConsented.set(false);
    }

    private void clearTaskQueue() {
        HyExtLogger.info(this, "clearTaskQueue isEmpty=%b", requestQueue.isEmpty());
        Request request;
        // Calling peek, then poll, then checking for null tolerates another thread emptying the
        // queue between the two calls.
        while (requestQueue.peek() != null) {
            request = requestQueue.poll();
            if (request == null) {
                continue;
            }
            request.onFail(ERROR_UNKNOWN, "unknown");
        }
    }

    // AuthorizationManagerProxy.SupportedDelegate
    @Override
    public void onVisibilityChanged(Map<MiniAppInfo, Boolean> visibilityStates) {
        // Ignores maps that do not mention this manager's app; an entry that is missing or false
        // means there is nothing to do.
        if (miniAppInfo == null
                || visibilityStates == null
                || !visibilityStates.containsKey(miniAppInfo)) {
            return;
        }
        Boolean visible = visibilityStates.get(miniAppInfo);
        if (visible != null && visible) {
            onVisibleToUser(miniAppInfo);
        }
    }

    @Override
    public void onLoginSuccess() {
        final MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            return;
        }
        HyExtLogger.debug(this, "app %s onLoginSuccess", info.getUuid());
        onUserLoggedIn(info);
    }

    @Override
    public void onLoginFail() {
        final MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            return;
        }
        HyExtLogger.debug(this, "app %s OnLoginFail", info.getUuid());
        // A failed login fails all queued requests with ERROR_LOGIN_FAILED and marks the app
        // rejected, so later enqueueRequest calls fail at once with ERROR_USER_REJECTED.
        rejectAuth(info, ERROR_LOGIN_FAILED);
        authorizing.set(false);
    }

    private boolean isTaskQueueEmpty() {
        return requestQueue.isEmpty();
    }

    private void onVisibleToUser(@NonNull final MiniAppInfo info) {
        HyExtLogger.debug(this, "app %s onVisibleToUser", info.getUuid());
        // Resumes only if requests were queued while the app was hidden; otherwise becoming
        // visible does nothing.
        if (isTaskQueueEmpty()) {
            return;
        }
        if (isNotLoggedIn()) {
            showAuthDialog(info);
        }
        else {
            onUserLoggedIn(info);
        }
    }

    /**
     * Runs after a successful login, or when the app of a logged-in user becomes visible. It stops
     * if the queue is empty or the app is still hidden; otherwise it asks checkIfAuth.
     */
    private void onUserLoggedIn(@NonNull final MiniAppInfo info) {
        HyExtLogger.debug(this, "onUserLoggedIn %s", info.getUuid());
        if (isTaskQueueEmpty()) {
            return;
        }
        if (isVisible(info)) {
            return;
        }
        checkIfAuth(info, new OnAuthStatusListener() {
            @Override
            public void onSuccess() {
                HyExtLogger.debug(this, "checkIfAuth success %s", info.getUuid());
                dispatchPendingRequests(info);
                authorizing.set(false);
            }
            @Override
            public void onFailure(int error) {
                HyExtLogger.debug(this, "checkIfAuth failed %d %s", error, info.getUuid());
                // onConsentAuth sets authWhenNotLogin when it had to request login, which means
                // consent was already given. Consent is therefore sent directly, because
                // showAuthDialog would return early while authorizing is still true from that
                // earlier flow.
                if (authWhenNotLogin) {
                    HyExtLogger.debug(this, "mIsAuthWhenNotLogin=true %s", info.getUuid());
                    authWhenNotLogin = false;
                    onConsentAuth(info);
                }
                else {
                    HyExtLogger.debug(this, "mIsAuthWhenNotLogin=false %s", info.getUuid());
                    showAuthDialog(info);
                }
            }
        });
    }

    @Nullable
    public Activity getActivity() {
        // The activity is held weakly, so this returns null after the final detach or once the
        // activity has been collected.
        Activity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            HyExtLogger.error(this, "activity is null");
        }
        return activity;
    }

    @Nullable
    private MiniAppInfo getMiniAppInfo() {
        return miniAppInfo;
    }

    @Nullable
    private ExtMain getExtMain() {
        return miniAppInfo == null ? null : miniAppInfo.main;
    }

    @Nullable
    private ExtComEndpoint getExtComEndpoint() {
        return miniAppInfo == null ? null : miniAppInfo.comEndpoint;
    }

    /**
     * Fails at once when there is no activity, no info, or the app was already rejected. Otherwise
     * the request is queued, and one of three branches decides when it runs.
     */
    public void enqueueRequest(Request request) {
        if (getActivity() == null) {
            HyExtLogger.error(this, "activity is null");
            request.onFail(ERROR_UNKNOWN, "activity is null");
            return;
        }
        final MiniAppInfo info = getMiniAppInfo();
        if (info == null) {
            HyExtLogger.error(this, "ext info is null");
            request.onFail(ERROR_UNKNOWN, "ext info is null");
            return;
        }
        if (AuthorizationManagerProxy.isRejected(miniAppInfo)) {
            request.onFail(ERROR_USER_REJECTED, "user had reject auth");
            return;
        }
        // isVisible returns true when MiniAppStateManager reports the app as not visible. A hidden
        // app therefore only queues the request and waits for onVisibilityChanged to reach
        // onVisibleToUser.
        if (isVisible(info)) {
            // 放入队列等待用户操作触发用户登录、用户授权
            requestQueue.offer(request);
        } else if (isNotLoggedIn()) {
            requestQueue.offer(request);
            showAuthDialog(info);
        } else {
            requestQueue.offer(request);
            // While a dialog flow is running, the request only waits in the queue; that flow's
            // success or refusal drains it together with the others.
            if (authorizing.get()) {
                return;
            }
            // This success path leaves authorizing alone because it never set it. A failure hands
            // over to showAuthDialog, which does set it.
            checkIfAuth(info, new OnAuthStatusListener() {
                @Override
                public void onSuccess() {
                    HyExtLogger.debug(this, "checkIfAuth success %s", info.getUuid());
                    dispatchPendingRequests(info);
                }
                @Override
                public void onFailure(int error) {
                    HyExtLogger.debug(this, "checkIfAuth failed %d,%s", error, info.getUuid());
                    showAuthDialog(info);
                }
            });
        }
    }

    public interface OnAuthStatusListener {
        void onSuccess();
        void onFailure(int error);
    }
    public interface OnConsentAuthListener {
        void onSuccess();
        void onError();
    }

    /**
     * Returns the negation of the state manager's answer, so true means the app is currently not
     * visible.
     */
    private boolean isVisible(@NonNull MiniAppInfo info) {
        boolean isVisible = MiniAppStateManager.getInstance().isVisible(info);
        HyExtLogger.debug(this, "checkIfVisible %s = %b", info.getUuid(), isVisible);
        return !isVisible;
    }

    private boolean isNotLoggedIn() {
        boolean isNotLoggedIn = !MiniAppProxy.getLoginDelegate().isLoggedIn();
        HyExtLogger.debug(this, "checkIfNotLoggedIn = %b", isNotLoggedIn);
        return isNotLoggedIn;
    }

    private void requestLogin() {
        HyExtLogger.debug(this, "requestLogin");
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        MiniAppProxy.getLoginDelegate().login(activity, "小程序请求登录");
    }

    /**
     * Returns early without any change when there is no activity. Otherwise it sets authorizing
     * before branching; each branch then consents directly, rejects, or waits for the UI callback.
     */
    private void showAuthDialog(@NonNull final MiniAppInfo info) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (authorizing.get()) {
            HyExtLogger.debug(this, "isAuthorizing=true %s", info.getUuid());
            return;
        }
        authorizing.set(true);
        // When the app's typeAuthority flag equals AUTH_NEED_FLAG, consent goes ahead without any
        // dialog.
        if (isNeedAuth(getMiniAppInfo())) {
            onConsentAuth(info);
            return;
        }
        if (!MiniAppProxy.getAuthUIDelegate().isAuthUIShowing()) {
            HyExtLogger.debug(this, "needAuthDialog=false %s", info.getUuid());
            onConsentAuth(info);
            return;
        }

        // With no stored info, every queued request fails with ERROR_NO_INFO (-1) and the app is
        // marked rejected.
        if (miniAppInfo == null) {
            HyExtLogger.debug(this, "mMiniAppInfo=null %s", info.getUuid());
            rejectAuth(info, ERROR_NO_INFO);
            return;
        }
        HyExtLogger.debug(this, "showAuthDialog %s", info.getUuid());
        // The callback either goes on to consent, or refuses; a refusal marks the app rejected,
        // fails the queue with ERROR_USER_REJECTED and clears authorizing.
        MiniAppProxy.getAuthUIDelegate().showAuthUI(activity, miniAppInfo,
                new IAuthUIDelegate.Callback() {
                    @Override
                    public void onAuthSuccess() {
                        onConsentAuth(info);
                    }

                    @Override
                    public void onAuthFailure() {
                        rejectAuth(info, ERROR_USER_REJECTED);
                        authorizing.set(false);
                    }
                });

        MiniAppProxy.getReportDelegate().reportEvent("pageview/hyext/%s/%d/showauth/hyapp", miniAppInfo);
    }

    // 查询某小程序授权状态
    private void checkIfAuth(@NonNull final MiniAppInfo info,
                             final OnAuthStatusListener authListener) {
        HyExtLogger.debug(this, "checkIfAuth");
        // The cached consent short-circuits only when a listener is given; with a null listener
        // the check goes on to isNeedAuth and the server query.
        if (authorizeConsented.get() && authListener != null) {
            HyExtLogger.debug(this, "isAuthorizeConsent=true %s", info.getUuid());
            authListener.onSuccess();
            return;
        }
        if (isNeedAuth(info)) {
            if (authListener != null) {
                authListener.onSuccess();
            }
            authorizeConsented.set(true);
            return;
        }
        final GetUserExtAuthorizeReq req = new GetUserExtAuthorizeReq();
        // Asks about a single uuid, and the response map is looked up by that same uuid.
        req.extUuids = new ArrayList<String>(Collections.singletonList(info.getUuid()));
        NetService.fetchUserExtAuthorizeInfo(req,
                new RequestCallback<GetUserExtAuthorizeReq, GetUserExtAuthorizeResp>() {
            @Override
            public void onSuccess(@NonNull GetUserExtAuthorizeReq request,
                                  @NonNull GetUserExtAuthorizeResp response) {
                // Worked cases: res 0 with the map entry {uuid: 1} succeeds and caches consent.
                // res 0 with the uuid absent leaves status at 0 and reports onFailure(0). A map
                // value of 2 logs an error and reports onFailure(2). A non-zero res reports
                // onFailure(0).
                int status = RESULT_OK;
                if (response.response.res == 0) {
                    final String uuid = info.getUuid();
                    if (response.userExtAuthorizeMap.containsKey(uuid)) {
                        final Integer retVal = response.userExtAuthorizeMap.get(uuid);
                        if (retVal != null) {
                            status = retVal;
                        }
                    }
                    if (status == RESULT_AUTHORIZED) {
                        if (authListener != null) {
                            authListener.onSuccess();
                        }
                        authorizeConsented.set(true);
                        return;
                    }
                    if (status == RESULT_REFUSED) {
                        HyExtLogger.error(this, "getUserExtAuthorizeInfo auth refuse?");
                    }
                }
                if (authListener != null) {
                    authListener.onFailure(status);
                }
            }

            @Override
            public void onError(@NonNull GetUserExtAuthorizeReq req,
                                @Nullable Exception e) {
                if (authListener != null) {
                    // Network errors are reported as ERROR_UNKNOWN (-1), which sends callers on to
                    // the dialog or the consent path.
                    authListener.onFailure(ERROR_UNKNOWN);
                }
            }
        });
    }

    // 判断是否需要弹授权框
    private boolean isNeedAuth(@NonNull final MiniAppInfo info) {
        // 检测是否需要用户授权
        ExtTypeAuthority authority = info.comEndpoint.typeAuthority;
        if (authority != null) {
            HyExtLogger.info(this, "authority.isNeedAuth = %s", authority.isNeedAuth);
        }
        else {
            HyExtLogger.warn(this, "authority is null");
        }
        // A null typeAuthority counts as false. Example: an isNeedAuth value of 2 returns true,
        // and any other value returns false.
        return authority != null && authority.isNeedAuth == AUTH_NEED_FLAG;
    }

    // 通知到后台
    private void consentAuth(@NonNull final MiniAppInfo info,
                             final OnConsentAuthListener consentListener) {
        if (isNeedAuth(info)) {
            consentListener.onSuccess();
            authorizeConsented.set(true);
            return;
        }
        // Sends isAuthorize = 1 for this uuid. Only a response with res 0 counts as consent and
        // sets authorizeConsented.
        final UserExtAuthorizeReq req = new UserExtAuthorizeReq();
        req.extUuid = info.getUuid();
        req.isAuthorize = 1;
        NetService.postUserExtAuthorize(req, new RequestCallback<UserExtAuthorizeReq, UserExtAuthorizeResp>() {
            @Override
            public void onSuccess(@NonNull UserExtAuthorizeReq request,
                                  @NonNull UserExtAuthorizeResp response) {
                if (consentListener != null) {
                    if (response.response.res == 0) {
                        consentListener.onSuccess();
                        authorizeConsented.set(true);
                    }
                    else {
                        consentListener.onError();
                    }
                }
            }
            @Override
            public void onError(@NonNull UserExtAuthorizeReq request,
                                @Nullable Exception e) {
                if (consentListener != null) {
                    consentListener.onError();
                }
            }
        });
    }

    /**
     * Reached from the dialog's consent, from the no-dialog branches of showAuthDialog, or from
     * onUserLoggedIn after login.
     */
    private void onConsentAuth(@NonNull final MiniAppInfo info) {
        HyExtLogger.debug(this, "onConsentAuth %s", info.getUuid());
        MiniAppProxy.getReportDelegate().reportEvent("click/hyext/%s/%d/allowauth/hyapp", miniAppInfo);

        // 如果没登录，则拉起登录界面
        if (isNotLoggedIn()) {
            // Keeps the consent across the login round trip. onLoginSuccess leads back through
            // onUserLoggedIn, which, if the server check fails, sees this flag and calls
            // onConsentAuth again without a dialog. authorizing stays true in the meantime.
            authWhenNotLogin = true;
            requestLogin();
            return;
        }
        // Success drains the queue into onAuthorized, and any error rejects the app and fails the
        // queue with ERROR_UNKNOWN; both outcomes clear authorizing.
        consentAuth(info, new OnConsentAuthListener() {
            @Override
            public void onSuccess() {
                HyExtLogger.debug(this, "consentAuth success %s", info.getUuid());
                // 放行队列
                dispatchPendingRequests(info);
                authorizing.set(false);
            }
            @Override
            public void onError() {
                HyExtLogger.error(this, "consentAuth error %s", info.getUuid());
                rejectAuth(info, ERROR_UNKNOWN);
                authorizing.set(false);
            }
        });
    }

    /**
     * Marks the app rejected before failing the queue. Because the mark is set first,
     * enqueueRequest refuses new requests instead of queueing them behind this drain.
     */
    private void rejectAuth(
            @NonNull MiniAppInfo info,
            int authError) {
        MiniAppProxy.getReportDelegate().reportEvent("click/hyext/%s/%d/rejectauth/hyapp", miniAppInfo);
        AuthorizationManagerProxy.markRejected(info);
        Request request;
        while (requestQueue.peek() != null) {
            request = requestQueue.poll();
            if (request == null) {
                continue;
            }
            request.onFail(authError, "user not authorized");
        }
    }

    /**
     * Hands each queued request the info it was authorized for, and keeps polling until the queue
     * reads empty.
     */
    private void dispatchPendingRequests(@NonNull MiniAppInfo info) {
        Request request;
        while (requestQueue.peek() != null) {
            request = requestQueue.poll();
            if (request == null) {
                continue;
            }
            request.onAuthorized(info);
        }
    }
}
