/*
 * Hosts a web page in a fragment and bridges in-page purchases to a child recharge fragment.
 * loadData runs setup in a fixed order: it reads the url and status arguments, installs the
 * loading helper, creates the WebViewManager, makes the web view transparent, binds it, attaches
 * the JS plugins, installs the clients, loads the url and finally registers a "WebPayCallBack"
 * handler. The first onPay call attaches the child fragment and forwards the order after 1000 ms,
 * and later calls forward it at once. Purchase results come back through showError and
 * showMessage, which call the page's stored callback with a status code and post a
 * WebRechargeEvent. onDestroyView unregisters the plugins and releases the manager.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.WebPayCallBack;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.delegate.PurchaseDelegate;
import com.dallevex.nimo.delegate.PurchaseViewDelegate;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ExpressionUpdateEvent;
import com.dallevex.nimo.event.WebRechargeEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.utils.PaymentUtils;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * 资源位H5 webview fragment
 */
public class ResourcePositionH5WebViewFragment extends BaseFragment<Object, AbsBasePresenter<Object>> implements ServiceConnectCallBack,
        PurchaseViewDelegate {

    /**
     * Log tag used by showError and showMessage.
     */
    public static final String TAG = "ResourcePositionH5WebViewFragment";

    @BindView(R.id.webview_container)
    FrameLayout mContainer;
    @BindView(R.id.webView)
    NimoWebView mWebView;

    /**
     * Filled from the fragment arguments in loadData; if there are no arguments, url stays null
     * and status stays 0.
     */
    private String url;
    /**
     * Only the value 1 is passed on to WebViewManager.setMode; any other value leaves the
     * manager's default mode.
     */
    private int status;

    private PurchaseDelegate purchaseDelegate;
    /**
     * Overwritten by every onPay call, so notifyJs always answers the callback named by the most
     * recent purchase request.
     */
    private String callbackName;
    /**
     * The same list is registered with the JsPluginManager singleton, offered each overridden URL
     * in shouldOverrideUrlLoading, and removed again in onDestroyView.
     */
    private List<BaseWebViewPlugin> webViewPlugins;
    private WebViewManager webViewManager;

    /**
     * Makes the child fragment attach, and the 1000 ms wait, happen only on the first onPay of
     * this fragment instance.
     */
    private boolean webRechargeInitialized = false;

    /**
     * Stores url and status in the arguments Bundle, which the platform restores when the fragment
     * is recreated; loadData reads them back under the same keys.
     */
    public static ResourcePositionH5WebViewFragment newInstance(String url, int status) {
        ResourcePositionH5WebViewFragment frag = new ResourcePositionH5WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("status", status);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_view_fragment;
    }

    @Override
    protected void initViews() {
    }

    /**
     * Needs webViewManager to exist already because attachPlugins receives it; loadData creates
     * the manager before calling this.
     */
    private void initPlugins() {
        webViewPlugins = new CopyOnWriteArrayList<>();
        webViewPlugins.add(new JsBridgePlugin());
        webViewPlugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(webViewPlugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, webViewPlugins);
    }

    /**
     * Loads the url read from the arguments, with null as the manager's second argument.
     */
    public void loadUrl() {
        webViewManager.loadUrl(url, null);
    }

    @Override
    protected void onNetConnected() {
    }



    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void setProgressVisible(boolean visible, int bizType) {
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Plugins are removed from the process-wide JsPluginManager so they do not outlive this view.
     * Both null checks cover a view destroyed before loadData ran. The container is handed to
     * release together with the manager.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (webViewPlugins != null) {
            JsPluginManager.getInstance().removePlugins(webViewPlugins);
        }
        if (webViewManager != null) {
            webViewManager.release(mContainer);
        }
    }

    /**
     * Installs the chrome and page clients, then shows the loading overlay, which onPageFinished
     * hides once the first page completes.
     */
    private void setupWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView childView = new WebView(view.getContext());
                childView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder().
                                with(getActivity()).
                                putString("url", url).
                                putString("title", "").
                                build().
                                launchActivity(WebBrowserActivity.class);
                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request-based overload forwards the URL string to the String
                        // overload, so both paths behave the same.
                        return shouldOverrideUrlLoading(view,request.getUrl().toString());
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(childView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every page start is reported to the plugin manager before the default handling
                // runs.
                JsPluginManager.getInstance().notifyEvent(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL is first offered to the plugins; when any plugin handles it,
                // true stops the WebView from navigating. An empty URL, or one no plugin claims,
                // gets the default WebViewClient behaviour.
                if (!TextUtils.isEmpty(url)) {
                    boolean processed = JsPluginManager.getInstance().dispatchToPlugins(url, webViewPlugins);
                    if (processed) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegates to the String overload so plugin dispatch also applies on newer API
                // levels.
                return shouldOverrideUrlLoading(view,request.getUrl().toString());
            }
        });
        // The loading helper was installed in loadData before this call, so the overlay has a
        // target.
        showLoading();
    }


    @Override
    protected void onNetStateChanged(int layoutType) {

    }

    @Override
    protected View getLoadingTargetView() {
        // The loading overlay is placed over the web view container.
        return mContainer;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            url = bundle.getString("url", "");
            status = bundle.getInt("status", 0);
        }
        // Must be installed before setupWebView, because that method calls showLoading.
        setLoadingViewHelper(new TransparentLoadingViewHelperController(getLoadingTargetView()));
        webViewManager = new WebViewManager(getActivity());
        configureWebViewBackground();
        // The background is made transparent before the view is bound to the manager.
        webViewManager.bindWebView(mWebView);
        if (status == 1) {
            webViewManager.setMode(status);
        }
        // Plugins, clients and the url load follow binding, so the manager already owns the view
        // when the page starts.
        initPlugins();
        setupWebView();
        loadUrl();
        if (webViewManager != null) {
            // Registered under the name "WebPayCallBack" on the manager after loading starts;
            // onPay receives the purchase fields from the page.
            webViewManager.registerPlugin("WebPayCallBack", new WebPayCallBack() {
                @Override
                public void onPay(@Nullable String callbackName,
                                  @Nullable String subType,
                                  @Nullable String emoteGroupId,
                                  @Nullable String emoteGroupName,
                                  @Nullable String emoteChannelId,
                                  @Nullable String emoteChannelName,
                                  @Nullable String anchorAvatar,
                                  @Nullable String videoTitle,
                                  @Nullable String productCode,
                                  @Nullable String subjectId,
                                  @Nullable String uid,
                                  @Nullable String nickName,
                                  @Nullable String avatar) {
                    // The parameter shadows the field, so the qualified name is needed to keep the
                    // callback for notifyJs.
                    ResourcePositionH5WebViewFragment.this.callbackName = callbackName;
                    LogUtil.log("kmoss init webRecharge : callbackName: " + callbackName + "     emoteGroupId : " + emoteGroupId+"     fragment : " + ResourcePositionH5WebViewFragment.this);
                    // Example: the first onPay attaches the child fragment and posts the forward
                    // 1000 ms later, and a second onPay posts it with 0 ms delay.
                    int delayMillis = 0;
                    if (!webRechargeInitialized) {
                        webRechargeInitialized = true;
                        LogUtil.log("kmoss init fragment : " + this);
                        attachWebRechargeFragment();
                        delayMillis = 1000;
                    }
                    // After the view is unbound the container is null and the request is dropped,
                    // though webRechargeInitialized has already been set.
                    if(mContainer == null){
                        return;
                    }
                    mContainer.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // The delayed task may run after the fragment is detached or the
                                // activity is finishing, in which case nothing is forwarded.
                                if (!isAdded() || CommonViewUtil.isActivityFinishing(getActivity())) {
                                    return;
                                }
                                // purchaseDelegate stays null when the factory returned null or
                                // the fragment is not a PurchaseDelegate, and then the order is
                                // silently skipped.
                                if (null != purchaseDelegate) {
                                    LogUtil.log("kmoss mPurchaseDelegate != null");
                                    // An ExpressionUpdateEvent(true) is posted before the order is
                                    // passed on with every onPay argument unchanged.
                                    EventBusManager.post(new ExpressionUpdateEvent(true));
                                    purchaseDelegate.onOrderCreated(callbackName, subType, emoteGroupId, emoteGroupName, emoteChannelId, emoteChannelName, anchorAvatar, videoTitle, productCode, subjectId, uid, nickName, avatar);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, delayMillis);

                }
            });
        }
    }

    /**
     * Sets a fully transparent colour and zero background alpha so content behind the web view
     * shows through; exceptions are printed and setup continues.
     */
    private void configureWebViewBackground() {
        try {
            if(mWebView == null){
                return;
            }
            mWebView.setBackgroundColor(0x00000000);
            mWebView.getBackground().setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by the purchase delegate. When toastType is 3, only a log line is written and the
     * page is not told anything. Otherwise the page callback gets status 1, a success toast is
     * shown, and WebRechargeEvent(1, 0, true) is posted.
     */
    @Override
    public void showError(String title, int toastType) {
        if (toastType == 3) {
            LogUtil.log("kmoss callback 1 type == 3");
            return;
        }
        LogUtil.debug(TAG, "kmoss showSuccess call back");
        notifyJs(callbackName, 1);
        ToastUtil.showShort(R.string.common_show_success);
        //通知充值结果
        EventBusManager.post(new WebRechargeEvent(1, 0, true));
    }

    /**
     * The raw error code is first mapped by PaymentUtils.parsedResponseCode. Example: a parsed
     * code of 113 sends status 4 to the page and shows the diamond-empty toast. Any other parsed
     * code sends status 2 and shows the network error toast. Either way, WebRechargeEvent(1, code,
     * false) carries the parsed code.
     */
    @Override
    public void showMessage(int errorCode, String errorMsg) {
        LogUtil.debug(TAG, "kmoss showFailure");
        int code = PaymentUtils.parsedResponseCode(errorCode);
        if(code == 113){
            notifyJs(callbackName, 4);
            ToastUtil.showShort(R.string.diamond_empty_reminder);//余额不足
        }else{
            notifyJs(callbackName, 2);
            ToastUtil.showShort(R.string.common_network_error);
        }
        EventBusManager.post(new WebRechargeEvent(1, code, false));
    }


    /**
     * Builds {"status":code} and passes it through JSONObject.quote, so the page function receives
     * a JSON string rather than an object; for example, code 1 gives
     * javascript:name("{\"status\":1}"). The function name comes from the callbackName field.
     * Nothing runs before the manager exists, and any failure is printed.
     */
    private void notifyJs(String callback, int code) {
        try {
            Map<String, Object> data = new HashMap<>();
            data.put("status", code);
            JSONObject json = new JSONObject(data);
            if (null != webViewManager) {
                LogUtil.log("kmoss callback 1 : javascript:" + callbackName + "(" + JSONObject.quote(json.toString())  + ")");
                webViewManager.evaluateScript("javascript:" + callbackName + "(" + JSONObject.quote(json.toString()) + ")");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A fragment already present under the tag in the child manager is reused, for example after
     * recreation; otherwise one is created by class name through FragmentFactory. This fragment
     * registers itself as the view delegate, so purchase results return to showError and
     * showMessage. Failures are printed and leave purchaseDelegate unchanged.
     */
    private void attachWebRechargeFragment() {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            //加载充值框
            Fragment mWebRechargeFragment = fragmentManager.findFragmentByTag("com.dallevex.nimo.payments.ui.WebRechargeFragment");
            if (mWebRechargeFragment == null) {
                mWebRechargeFragment = FragmentFactory.createFragment("com.dallevex.nimo.payments.ui.WebRechargeFragment");
                if (mWebRechargeFragment != null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.add(mWebRechargeFragment, "com.dallevex.nimo.payments.ui.WebRechargeFragment");
                    // commitNow adds the fragment synchronously, so it is attached before the
                    // delayed forward runs.
                    transaction.commitNowAllowingStateLoss();
                    LogUtil.log("kmoss addFragment");
                }
            }
            if (mWebRechargeFragment instanceof PurchaseDelegate) {
                purchaseDelegate = (PurchaseDelegate) mWebRechargeFragment;
                purchaseDelegate.setPurchaseViewDelegate(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
