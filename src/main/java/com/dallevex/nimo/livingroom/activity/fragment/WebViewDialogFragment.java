/*
 * Shows the page named by the "url" argument in a full-window dialog and bridges that page's
 * JavaScript to the living room. onCreate reads the arguments and style, and onCreateView inflates
 * the root with its web container and loading layout. onViewCreated then builds the manager and
 * web view, registers the JS callbacks, and loads the URL with a _theme parameter; the order
 * matters because the web view and callbacks must exist before loading. Page progress drives the
 * retry flags and loading state. Event bus messages are forwarded to the page or trigger a reload,
 * and onDestroyView undoes the plugin registration.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.HttpAuthHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.NiMoWebViewClient;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.BlackCardCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.PickMeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.commons.base.BaseDialogFragment;
import com.dallevex.nimo.commons.ui.loading.LoadingNoAutomaticManager;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.event.ShowPkRuleEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.manager.BlackCardManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.livingroom.widget.BlackCardPayView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.Constant;
import huya.com.libmonitor.LivingMonitorManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * WebView预览全屏对话框fragment
 */
public class WebViewDialogFragment extends BaseDialogFragment {

    private final static String TAG22 = "WebViewDialogFragment";
    public static final String TAG = "WebViewDialogFragment";

    /**
     * Read from the "url" argument; stays null without arguments. It is loaded with _theme added,
     * compared against cache-update events, and decides whether black card handling is wired.
     */
    private String url;
    /**
     * Read as a serializable argument and may be null; passed unchanged to both loadUrlWithCache
     * and loadUrl.
     */
    private HashMap<String, String> header; //URL的HTTP HEADER
    /**
     * Filled by WebViewDialogFragment_ViewBinding; it hosts webContainer and dismisses the dialog
     * when tapped.
     */
    @BindView(R.id.root_container)
    FrameLayout rootContainer;

    /**
     * Created in initWebView; stays null when the NimoWebView constructor throws.
     */
    protected NimoWebView webView;

    // webView container
    protected ViewGroup webContainer;

    // loading view
    protected View loadingView;
    /**
     * Created at the end of initWebView over webContainer, so it stays null if web view creation
     * failed.
     */
    protected LoadingNoAutomaticManager loadingManager;
    private WebViewManager webViewManager;
    private List<BaseWebViewPlugin> jsPlugins;

    /**
     * Kept so onEventMainThread can check which socket callbacks the page registered.
     */
    private RegisterCallBackImp registerCallBack;

    private View rootView;
    /**
     * Picks the dialog style in onCreate.
     */
    private boolean isPersonal = false;
    /**
     * Set when the user taps retry in the offline state; cleared once a retried load crosses the
     * progress threshold with loadSucceeded still true.
     */
    private volatile boolean retryPending = false;
    /**
     * Makes the threshold branch in onProgressChanged run once per load; only the retry click
     * clears it.
     */
    private volatile boolean progressComplete = false;
    /**
     * Reset to true at every page start; set to false when the threshold is reached with no
     * network.
     */
    private volatile boolean loadSucceeded = true;
    /**
     * Set only when the black card child fragment implements PurchaseDelegate; while null, pay
     * results are dropped.
     */
    private PurchaseDelegate purchaseDelegate;
    private BlackCardPayView blackCardPayView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("url");
            header = (HashMap<String, String>)getArguments().getSerializable("header");
            isPersonal = getArguments().getBoolean("isPersonal");
        }
        // Personal dialogs get no title bar and their own style; all others use the subscribe
        // dialog style.
        if(isPersonal) {
            setStyle(STYLE_NO_TITLE, R.style.DialogPersonalCardStyle);
        } else {
            setStyle(STYLE_NORMAL, R.style.LivingRoomSubscribeDialog);
        }
        LogUtil.debug(TAG22, "dq-webview loadUrl:" + url);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Load timing starts here, and reportLoadTime measures up to the moment progress reaches
        // the threshold.
        startTime = System.currentTimeMillis();
        Window window = getDialog().getWindow();
        if (window != null) {
            View contentView = window.findViewById(R.id.content);
            if (contentView == null) {
                LogUtil.debug(TAG22, "contentView is null");
            }

            // contentView only supplies layout params because attachToRoot is false; a null
            // contentView means the root is inflated without a parent. Setting the window to
            // MATCH_PARENT makes the dialog fill the screen.
            rootView = inflater.inflate(R.layout.web_brower_dialog_fragment_layout, (ViewGroup) contentView, false);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            rootView = inflater.inflate(R.layout.web_brower_dialog_fragment_layout, container, false);
            LogUtil.debug(TAG22, "window is null");
        }
        // The container is created first so the loading layout can be inflated into it. With
        // attachToRoot true, LayoutInflater returns the container itself, so loadingView refers to
        // webContainer.
        webContainer = createWebContainer(inflater, (ViewGroup) rootView);
        loadingView = inflateLoadingLayout(inflater, webContainer);

        return rootView;
    }

    /**
     * Hook for subclasses; the default ignores both arguments and returns an empty wrap-content
     * FrameLayout.
     */
    protected ViewGroup createWebContainer(LayoutInflater inflater, ViewGroup container) {
        ViewGroup root = new FrameLayout(getContext());
        root.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    protected View inflateLoadingLayout(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.common_no_auto_loading_layout, container, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new manager is built each time the view is created and is released in onDestroyView.
        webViewManager = new WebViewManager(getActivity());
        webViewManager.setMode(2);

        // The container must be in the hierarchy before initWebView inserts the web view into it.
        rootContainer.addView(webContainer);
        initWebView();
        // Binding is skipped when creation failed; initWebView has then already requested
        // dismissal.
        if (webView != null) {
            webViewManager.bindWebView(webView);
        }

        // Plugins are attached after binding so they attach to a manager that already holds the
        // web view.
        initJsPlugins();

        registerCallBack = new RegisterCallBackImp();

        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        // Lets the page close the dialog, allowing state loss.
        webViewManager.registerPlugin("CloseCallBack", (CloseCallBack) () -> WebViewDialogFragment.this.dismissAllowingStateLoss());
        // Accept opens the fans group dialog only inside LivingRoomActivity, but tracking runs in
        // every case. Cancel posts a subscribe event with period 7 instead.
        webViewManager.registerPlugin(PickMeJsCallBack.CALLBACK_NAME, new PickMeJsCallBack(){
            @Override
            public void onPickMeAccept() {
                // 展示粉丝团领取Dialog
                if (getActivity() instanceof LivingRoomActivity) {
                    ((LivingRoomActivity) getActivity()).showJoinFansGroupDialog();
                }
                PickMeTrackerUtil.trackFanclubGuideShow();
            }

            @Override
            public void onPickMeCancel() {
                // 显示订阅Dialog
                ShowSubscribeEvent event = new ShowSubscribeEvent(true, true);
                event.setPeriod(7);
                EventBusManager.postIfSubscribed(event);
                PickMeTrackerUtil.trackSubscribeShow();
            }
        });

        // Posts EventCenter code 5001 with the page's action, then closes the dialog.
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack(){

            @Override
            public void onGiftPanelAction(int action) {
                EventBusManager.postIfSubscribed(new EventCenter(5001, action));
                WebViewDialogFragment.this.dismissAllowingStateLoss();
            }

        });
        // Forwards the page's message to whoever shows the PK rule.
        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack(){

            @Override
            public void onOpenWebViewDialog(H5OpenDialogBean data) {
                EventBusManager.postIfSubscribed(new ShowPkRuleEvent(data.getMessage()));
            }

        });

        // Black card handling is wired only for pages whose URL contains BLACK_CARD_URL. A null
        // url skips it.
        if (url != null && url.contains(Constant.BLACK_CARD_URL)) {
            // The callback id is stored on the pay view before dispatching, and the manager is
            // marked pending afterwards. Page fields map to the delegate in order, with period
            // passed as the id and number as the auto-renew flag.
            webViewManager.registerPlugin("BlackCardCallBack", new BlackCardCallBack() {
                @Override
                public void onBlackCardResult(String payType, String payWay, String couponCode, String type, String period,
                                              String number, String callBackId) {
                    if (blackCardPayView != null) {
                        blackCardPayView.setCallbackId(callBackId);
                    }
                    dispatchBlackCardPay(payType, payWay, couponCode, type, period, number);
                    BlackCardManager.Companion.getInstance().setPending(true);
                }
            });
            // Called after registering the callback, so the pay view and delegate exist before the
            // page can report a result.
            initBlackCard();
        }

        rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping outside the page closes the dialog only when it is cancelable.
                if(isCancelable()){
                    dismissIfNotDetached();
                }
            }
        });
        // Loading last ensures every callback above is registered before the page starts.
        loadUrl();
    }

    /**
     * The same list is added to the global JsPluginManager here, removed in onDestroyView, and
     * consulted by shouldOverrideUrlLoading. CopyOnWriteArrayList allows it to be read while it is
     * changed.
     */
    private void initJsPlugins() {
        // 加载支持js的协议
        jsPlugins = new CopyOnWriteArrayList<>();
        jsPlugins.add(new JsBridgePlugin());
        jsPlugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(jsPlugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
    }

    /**
     * Null or empty url loads nothing. An existing _theme is kept; otherwise "2" is appended in
     * night mode and "1" otherwise, e.g. "page?a=1" becomes "page?a=1&_theme=2" at night. Parse or
     * load exceptions are printed and swallowed.
     */
    public void loadUrl() {
        if (!CommonUtil.isNullOrEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String theme = uri.getQueryParameter("_theme");
                Uri.Builder builder = uri.buildUpon();
                if (CommonUtil.isNullOrEmpty(theme)) {
                    builder.appendQueryParameter("_theme", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                }
                LogUtil.debug(TAG22, "dq-webview loadUrl:" + url);
                webViewManager.loadUrlWithCache(builder.build().toString(), header);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void initWebView() {
        Context context = getContext();
        try{
            // If construction fails, the dialog is dismissed and nothing below runs, leaving the
            // clients and loadingManager unset.
            webView = new NimoWebView(context);
        }catch (Exception e){
            e.printStackTrace();
            dismissAllowingStateLoss();
            return;
        }
        if(context != null)
            webView.setBackgroundColor(context.getResources().getColor(R.color.common_bg));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Index 0 puts the web view beneath the loading layout already in the container, so that
        // layout draws on top.
        webContainer.addView(webView, 0,layoutParams);
        JsPluginManager.getInstance().startPlugins();
        // Remote debugging is enabled only in the API test environment on versions above KitKat.
        if(BuildChannel.isApiTestEnv() && Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT){
            WebView.setWebContentsDebuggingEnabled(true);
        }

        //新窗口
        webView.setWebChromeClient(new WebChromeClient() {

            // Acts once per load when progress reaches 70. Offline, it marks the load failed and
            // shows state 1 with a retry; retry sets retryPending, clears progressComplete and
            // reloads. Online, a first load calls showLoading, while a retry hides the loading
            // views only if loadSucceeded; every online crossing reports the load time. Example:
            // progress 30, 75, 100 online triggers only at 75.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtil.error(TAG22,"onProgressChanged---" + newProgress);
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 70 && !progressComplete) {
                    progressComplete = true;
                    if (!NetworkUtils.isNetworkAvailable()) {
                        loadSucceeded = false;
                        loadingManager.showState(1,
                                new LoadingNoAutomaticManager.LoadingManagerClickListener() {
                            @Override
                            public void onClick2(View v) {
                                // A tap after the activity is destroyed does nothing, so reload is
                                // never called on a dead page.
                                if (CommonViewUtil.isActivityDestroyed(getActivity())) {
                                    return;
                                }
                                retryPending = true;
                                progressComplete = false;
                                webView.reload();
                            }
                        });
                    } else {
                        if (!retryPending) {
                            showLoading();
                        } else {
                            if (loadSucceeded) {
                                retryPending = false;
                                hideLoading();
                            }
                        }
                        long endTime = System.currentTimeMillis();
                        reportLoadTime(startTime, endTime);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // The popup WebView never loads pages itself. Its first navigation opens
            // WebBrowserActivity, but only when Lock.tryAcquireWithTag(500) grants; returning true
            // keeps the URL out of the popup. The transport hands the popup to the requesting
            // WebView.
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new NiMoWebViewClient(){

                    @Override
                    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
                        LogUtil.debug(TAG, "onCreateWindow:" + url);
                        if(Lock.tryAcquireWithTag(500)){
                            new PageDispatcher.Builder()
                                    .setContext(WebViewDialogFragment.this.getActivity())
                                    .putString("url", url)
                                    .putString("title", "")
                                    .build()
                                    .launchActivity(WebBrowserActivity.class);
                        }
                        return true;
                    }
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return shouldOverrideUrlLoading(view,  request.getUrl().toString());
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

        });

        // Main-page client: the logging overrides defer to NiMoWebViewClient, and URLs are offered
        // to jsPlugins before normal handling.
        NiMoWebViewClient webViewClient = new NiMoWebViewClient(){

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                LogUtil.info(TAG22,"onReceivedHttpError---");
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view,  request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtil.info(TAG22,"shouldOverrideUrlLoading---");
                if (!TextUtils.isEmpty(url)) {
                    boolean result = JsPluginManager.getInstance()
                            .dispatchToPlugins(url, jsPlugins);
                    // A URL consumed by a plugin is not loaded by the web view.
                    if (result) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtil.info(TAG22,"onPageStarted---");
                // Each new page starts as successful, so after a retry the threshold branch can
                // hide the error views unless the network is still absent.
                loadSucceeded = true;
                JsPluginManager.getInstance().notifyEvent(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtil.info(TAG22,"onPageFinished---");
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtil.info(TAG22,"onReceivedError---");
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                LogUtil.info(TAG22,"onReceivedHttpAuthRequest---");
                super.onReceivedHttpAuthRequest(view, handler, host, realm);
            }

            @Override
            public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
                LogUtil.info(TAG22,"onReceivedLoginRequest---");
                super.onReceivedLoginRequest(view, realm, account, args);
            }

            @Override
            public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
                LogUtil.info(TAG22,"onTooManyRedirects---");
                super.onTooManyRedirects(view, cancelMsg, continueMsg);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                LogUtil.info(TAG22,"onFormResubmission---");
                super.onFormResubmission(view, dontResend, resend);
            }
        };
        webView.setWebViewClient(webViewClient);
        // Created after the clients are set; the initial state is 4.
        loadingManager = new LoadingNoAutomaticManager(webContainer);
        loadingManager.showState(4, null);
    }

    /**
     * Called after a successful retry; delegates to hideErrorAndEmptyViews.
     */
    public void hideLoading() {
        loadingManager.hideErrorAndEmptyViews();
    }

    /**
     * Called on a first online load; delegates to loadingManager.hideLoading().
     */
    public void showLoading() {
        loadingManager.hideLoading();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Dismisses and closes any open keyboard only when canShowDialog accepts the current activity;
     * otherwise nothing happens.
     */
    private void dismissIfNotDetached() {
        FragmentActivity act = getActivity();
        if(canShowDialog(act)){
            dismissAllowingStateLoss();
            // 主动取消键盘显示
            CommonViewUtil.toggleKeyboardIfShown(act);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rotation closes the dialog, as the existing comment says.
        super.onConfigurationChanged(newConfig);
        //横竖屏切换会收起Dialog
        dismissIfNotDetached();
    }


    @Override
    protected boolean isEventBusEnabled(){
        // Required for the two @Subscribe methods below to receive events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean socketMsgBean){
        String callbackKey = null;
        if (socketMsgBean.getMessageType() == 1) { // id
            callbackKey = String.valueOf(socketMsgBean.getId());
        } else if (socketMsgBean.getMessageType() == 2) { // PID
            callbackKey = socketMsgBean.getProtocol();
        }
        if (callbackKey == null || registerCallBack == null || !registerCallBack.isRegistered(callbackKey)) {
            // 没有对应的JS回调
            return;
        }
        Gson gson = new Gson();
        String response = gson.toJson(socketMsgBean);
        if (response == null) {
            return;
        }
        if (webViewManager != null) {
            String url = webViewManager.getUrlForMode(socketMsgBean.getMessageType());
            if (url != null) {
                webViewManager.handleJsCallback("sendSocketMsg", url, response);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        if (TextUtils.equals(event.getOriginalUrl(), url) && webViewManager != null) {
            Uri uri = Uri.parse(url);
            String theme = uri.getQueryParameter("_theme");
            Uri.Builder builder = uri.buildUpon();
            if (CommonUtil.isNullOrEmpty(theme)) {
                builder.appendQueryParameter("_theme", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
            }
            webViewManager.loadUrl(builder.build().toString(), header);
            NiMoWebViewCollectorHelper.reportStartLoad(url, true);
        }
    }

    @Override
    public void onDestroyView() {
        // Removes this dialog's plugins from the global manager and releases the manager's hold on
        // the container.
        super.onDestroyView();
        LogUtil.debug("dq-webview", "onDestroyView");
        JsPluginManager.getInstance().removePlugins(jsPlugins);
        if (webViewManager != null) {
            webViewManager.release(webContainer);
        }
    }

    protected WebViewManager getWebViewManager() {
        return webViewManager;
    }

    /**
     * Public; set in onCreateView and read by the progress callback.
     */
    public long startTime = 0L;

    /**
     * Reports elapsed milliseconds as "value", with uid 0 when logged out, under dimension 4.
     */
    private void reportLoadTime(long startTime, long endTime) {
        Map<String, String> extra = new HashMap<>();
        extra.put("_uid", "" + (UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUdbUserId() : 0L));
        extra.put("way", "fastload");
        extra.put("url", url);
        extra.put("value", "" + (endTime - startTime));
        extra.put("country_code", LanguageUtil.getSystemCountry());
        LivingMonitorManager.getInstance().setDimensionParams(extra, 4);
    }

    private void initBlackCard() {
        // The pay view is built once and reused if black card setup runs again.
        if (blackCardPayView == null) {
            blackCardPayView = new BlackCardPayView(webViewManager);
        }
        attachBlackCardFragment();
    }

    private void attachBlackCardFragment() {
        FragmentManager fm = getChildFragmentManager();
        // Looking the fragment up by tag first avoids adding a second one when the child manager
        // already holds it. A null from FragmentFactory adds nothing and leaves purchaseDelegate
        // null. The instance is usable at once even though commitAllowingStateLoss runs later.
        Fragment fragment = fm.findFragmentByTag("black_card_control_fragment");
        if (fragment == null) {
            fragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.blackcard.BlackCardFragment");
            if (fragment != null) {
                FragmentTransaction transaction = fm.beginTransaction();
                transaction.add(fragment, "black_card_control_fragment");
                transaction.commitAllowingStateLoss();
            }
        }
        if (fragment instanceof PurchaseDelegate) {
            purchaseDelegate = (PurchaseDelegate) fragment;
            if (blackCardPayView != null) {
                purchaseDelegate.setPurchaseViewDelegate(blackCardPayView);
            }
        }
    }

    private void dispatchBlackCardPay(String paymentType, String paymentPartner,
                                String promoCode, String orderType, String id, String autoRenew) {
        if (purchaseDelegate != null) {
            // Auto-renew is true only for the exact string "1"; null or any other value means
            // false.
            boolean renew = "1".equals(autoRenew);
            purchaseDelegate.onPaymentDone(paymentType, paymentPartner, promoCode, orderType, id, renew);
        }
    }

    /**
     * Looks a view up in this dialog's layout; null before the layout is created or when no view
     * has the id.
     */
    protected View findViewSafely(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Shows another dialog fragment from the same fragment manager as this one, allowing state
     * loss; nothing is shown once this dialog is no longer attached.
     */
    protected void addDialog(DialogFragment dialog, String tag) {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }
}
