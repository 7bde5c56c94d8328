/*
 * A process-wide singleton that turns page requests into bridge calls through a given
 * WebViewManager and keeps string state between them. The request methods pass a stored or given
 * JS function name to handleJsCallback, so the answer comes back through script. The other methods
 * call callJavaFunction synchronously and either return its string or discard it. A null manager
 * makes each method return at once with a fixed fallback. It also keeps an atomic pending counter.
 */
package com.dallevex.nimo.common.webview.web.manager;

import com.dallevex.nimo.common.webview.utils.WebViewUtils;

import java.util.concurrent.atomic.AtomicInteger;

public class JsNativeCallManager {

    private static volatile JsNativeCallManager instance;
    /**
     * Passed as the JS callback-function name for the user-info request. While it is null or
     * empty, handleJsCallback drops requestUserInfo.
     */
    private String userInfoParams;
    /**
     * Plays the same role for requestLivingRoomInfo.
     */
    private String livingRoomInfoParams;
    private String extraParams;
    /**
     * Atomic, so increments and decrements made from different threads are not lost.
     */
    private AtomicInteger pendingCount = new AtomicInteger();

    private JsNativeCallManager() {

    }

    public static JsNativeCallManager getInstance() {
        if (instance == null) {
            synchronized (JsNativeCallManager.class) {
                if (instance == null) {
                    instance = new JsNativeCallManager();
                }
            }
        }
        return instance;
    }


    public void requestUserInfo(WebViewManager webViewManager) {
        if (webViewManager == null) {
            return;
        }
        // params is empty, so the bridge method receives an empty JSONObject and answers through
        // the named JS function.
        webViewManager.handleJsCallback(WebViewUtils.userInfoAction, userInfoParams, "");
    }

    public void requestShareParams(WebViewManager webViewManager, String callBackFuc) {
        if (webViewManager == null) {
            return;
        }
        // Here the callback name comes from the caller rather than from stored state.
        webViewManager.handleJsCallback(WebViewUtils.appFlyShareParamsAction, callBackFuc, "");
    }

    public void requestLivingRoomInfo(WebViewManager webViewManager) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.handleJsCallback(WebViewUtils.livingRoomInfoAction, livingRoomInfoParams, "");
    }

    public String queryAppLogin(WebViewManager webViewManager) {
        if (webViewManager == null) {
            // Returns "false" without a manager. Otherwise it returns whatever the bridge method
            // returns, which is "" when the lookup or call fails.
            return "false";
        }
        return webViewManager.callJavaFunction(WebViewUtils.isAppLoginAction, "");
    }


    /**
     * 上传参数
     */
    public void uploadParams(WebViewManager webViewManager, String param) {
        if (webViewManager == null) {
            return;
        }
        // The result string is discarded, so callers get no sign of success or failure. The same
        // holds for the navigation and update methods below.
        webViewManager.callJavaFunction(WebViewUtils.uploadParamsAction, param);
    }

    public void navToAnchorGameMain(WebViewManager webViewManager, String gameInfo) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.anchorGameMainAction, gameInfo);
    }

    public void navToDemandPlayer(WebViewManager webViewManager, String gameInfo) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.demandPlayerAction, gameInfo);
    }

    public void navToChatRoom(WebViewManager webViewManager, String info) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.chatRoomAction, info);
    }

    public void navToGameCategories(WebViewManager webViewManager, String gameInfo) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.gameCategoriesAction, gameInfo);
    }

    public void navToRechargeDiamond(WebViewManager webViewManager, String diamondAmount) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.rechargeDiamondAction, diamondAmount);
    }

    public void navToChargeDetail(WebViewManager webViewManager, String transType) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.chargeDetailAction, transType);
    }

    public void navToMessageCenter(WebViewManager webViewManager) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.messageCenterAction, "");
    }

    public void updateFollowList(WebViewManager webViewManager) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.updateFollowListAction, "");
    }

    public void updateWebFollowList(WebViewManager webViewManager, String uuid) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.updateWebFollowListAction, uuid);
    }

    public void closeWebDialog(WebViewManager webViewManager) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.closeWebDialogAction, "");
    }

    public void expandLivingWeb(WebViewManager webViewManager, String data) {
        if (webViewManager == null) {
            return;
        }
        webViewManager.callJavaFunction(WebViewUtils.expandLivingWebAction, data);
    }

    public boolean isNightShiftMode(WebViewManager webViewManager) {
        if (webViewManager == null) {
            return false;
        }
        String result = webViewManager.callJavaFunction(WebViewUtils.nightShiftModeAction, "");
        // parseBoolean is true only for "true" in any letter case. null, "" or any other string
        // gives false.
        return Boolean.parseBoolean(result);
    }

    public String getAppLanguageLcid(WebViewManager webViewManager) {
        if (webViewManager == null) {
            // Returns "" without a manager, the same value a failed bridge call yields.
            return "";
        }
        return webViewManager.callJavaFunction(WebViewUtils.languageLcidAction, "");
    }

    public String getUserInfoParams() {
        return userInfoParams;
    }

    public void setUserInfoParams(String userInfoParams) {
        // Setting a non-empty value enables requestUserInfo, including the call WebViewManager
        // makes on login.
        this.userInfoParams = userInfoParams;
    }

    public String getLivingRoomInfoParams() {
        return livingRoomInfoParams;
    }

    public void setLivingRoomInfoParams(String livingRoomInfoParams) {
        this.livingRoomInfoParams = livingRoomInfoParams;
    }

    public void incrementPending() {
        // Calls must pair with decrementPending. For example, two increments and one decrement
        // leave 1, so hasPending is true. An extra decrement can take the count below zero, and
        // hasPending reports that as false.
        pendingCount.incrementAndGet();
    }

    public void decrementPending() {
        pendingCount.decrementAndGet();
    }

    public boolean hasPending() {
        return pendingCount.get() > 0;
    }

    public void setExtraParams(String extraParams) {
        // Only stored here; WebViewManager.getExtraParams reads it back.
        this.extraParams = extraParams;
    }

    public String getExtraParams() {
        return extraParams;
    }
}
