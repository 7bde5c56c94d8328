/*
 * Shows a web page inside a fragment. The factory methods store the URL and display options as
 * arguments, and initViews reads them, sets up the title bar, a WebViewManager, the JavaScript
 * plugins and the web view clients, then starts the load. Navigation is first offered to the
 * plugin list, new windows go to the in-app browser, and each page finish hides the loading view
 * and notifies an optional listener. Event-bus messages from native code reach JavaScript only
 * when the page has registered for them. A fast-load time, from onCreate to 70 percent progress,
 * is reported at most once per instance.
 */
package com.dallevex.nimo.common.widget;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.NiMoWebViewClient;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.AndroidJavascriptInterface;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.NightLoadingViewHelperController;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.usersystem.widget.UserPagerWebView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libmonitor.LivingMonitorManager;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewFragment extends BaseFragment implements ServiceConnectCallBack {
    public static final String TAG = WebViewFragment.class.getSimpleName();

    @BindView(R.id.web_view)
    UserPagerWebView mWebView;
    @BindView(R.id.flt_root)
    FrameLayout mContainer;
    private String url;
    private String title;
    private boolean landscape;
    private WebViewManager webViewManager;
    /**
     * Created fresh by initPlugins. The same list is added to, dispatched through and finally
     * removed from the shared JsPluginManager. Being copy-on-write, any iteration over it runs on
     * a snapshot.
     */
    private List<BaseWebViewPlugin> jsPlugins;
    /**
     * Start time for the fast-load metric. It is set in onCreate and measured against the first
     * progress callback at 70 percent or more.
     */
    public long createdAt = 0L;
    /**
     * Latched by the first progress callback at 70 percent or more and never reset in this class,
     * so the fast-load report goes out at most once.
     */
    private volatile boolean progressReached = false;
    private NiMoWebViewCollectorHelper collectorHelper;
    @BindView(R.id.llt_title)
    LinearLayout mTitleLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Overwritten from the arguments in initViews, with false as the default, so setHideBackground
     * only takes effect when called after that. Even then, the transparent background is not
     * applied again.
     */
    private boolean hideBackground = false;
    private boolean reloadOnFinish = false;
    /**
     * Only 1 and 2 are passed to WebViewManager.setMode in initViews; any other value leaves the
     * mode as it is.
     */
    private int status = 0;
    private RegisterCallBackImp registerCallBack;
    private BusinessCallBackImp businessCallBack;
    /**
     * When non-null, it is called with true after every page finish, reloads included.
     */
    private Consumer<Boolean> loadListener = null;

    /**
     * Every factory stores its values under keys that initViews reads back, and marks the URL as
     * pending open with the collector at creation time.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        NiMoWebViewCollectorHelper.markPendingOpen(url);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, int status) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("status", status);
        fragment.setArguments(args);
        NiMoWebViewCollectorHelper.markPendingOpen(url);
        return fragment;
    }


    /**
     * A non-empty title shows the title bar with a back button, and isLand switches that bar and
     * the container to dark colours.
     */
    public static WebViewFragment newInstance(String url, String title, boolean isLand) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("isLand", isLand);
        fragment.setArguments(args);
        NiMoWebViewCollectorHelper.markPendingOpen(url);
        return fragment;
    }

    public static WebViewFragment newInstance(String url, boolean isHideBackGround, int status) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isHideBackGround", isHideBackGround);
        args.putInt("status", status);
        fragment.setArguments(args);
        NiMoWebViewCollectorHelper.markPendingOpen(url);
        return fragment;
    }

    /**
     * Must run after webViewManager exists, because attachPlugins is given it. It must also run
     * before any navigation, because shouldOverrideUrlLoading dispatches through jsPlugins.
     */
    private void initPlugins() {
        jsPlugins = new CopyOnWriteArrayList<>();
        JsBridgePlugin jsBridgePlugin = new JsBridgePlugin();
        jsPlugins.add(jsBridgePlugin);
        DeepLinkPlugin deepLinkPlugin = new DeepLinkPlugin();
        jsPlugins.add(deepLinkPlugin);
        JsPluginManager.getInstance().addPlugins(jsPlugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
    }

    @Override
    public void onConnected() {
        LogUtil.debug(TAG, "dq-webview loadUrl:" + url);
        if (!TextUtils.isEmpty(url)) {
            webViewManager.loadUrlWithCache(url, null);
            NiMoWebViewCollectorHelper.markStartLoad(url);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        if (TextUtils.equals(event.getOriginalUrl(), url) && webViewManager != null) {
            webViewManager.loadUrl(url, null);
            NiMoWebViewCollectorHelper.reportStartLoad(url, true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        CommonViewUtil.toggleKeyboardIfShown(getActivity());
        if (jsPlugins != null) {
            JsPluginManager.getInstance().removePlugins(jsPlugins);
        }
        if (null != webViewManager) {
            webViewManager.release(mContainer);
        }
    }

    public void setHideBackground(boolean hideBackground) {
        this.hideBackground = hideBackground;
    }

    private void initWebView() {
        // Exposes a native bridge object to page scripts under the name _native_call_.
        mWebView.addJavascriptInterface(new AndroidJavascriptInterface(), "_native_call_");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                android.webkit.WebView newWebView = new android.webkit.WebView(view.getContext());
                // Pages opened as new windows are shown in the in-app browser instead.
                newWebView.setWebViewClient(new NiMoWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                        new PageDispatcher.Builder()
                                .setContext(WebViewFragment.this.getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .launchActivity(WebBrowserActivity.class);
                        // Returning true stops the throwaway view from loading the URL itself;
                        // only the in-app browser opens it.
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                        // The request-based callback delegates to the string form, so both
                        // callback forms route a URL the same way.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
                // The transport must carry the new view before the message is sent, or the
                // platform has no view to open the popup in. Returning true reports that the
                // window request is being handled.
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 70 &&
                        !WebViewFragment.this.progressReached) {
                    WebViewFragment.this.progressReached = true;
                    // Reported once, when progress first reaches 70, if online. value is now
                    // minus createdAt: created at 1000 ms with progress at 1800 ms gives "800".
                    if (NetworkUtils.isNetworkAvailable()) {
                        long currentTime = System.currentTimeMillis();
                        reportFastLoad(WebViewFragment.this.createdAt, currentTime);
                    }
                }
            }
        });
        mWebView.setWebViewClient(new NiMoWebViewClient() {

            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                // Plugins are told about each page start before the base client handles it.
                JsPluginManager.getInstance().notifyEvent(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                super.onPageFinished(view, url);
                // Paired with the showInfo call at the end of initWebView. Both are skipped
                // when the background is hidden.
                if(!hideBackground){
                    hideLoading2();
                }
                notifyLoaded();
                // With reloadOnFinish set, each finished page is scrolled to the bottom. mWebView
                // is null once the views are unbound, hence the check.
                if (reloadOnFinish && mWebView != null) {
                    mWebView.scrollToBottom();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                // A plugin that claims the URL consumes it, and the web view does not navigate.
                // Empty URLs skip the plugins and go to the base client.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchToPlugins(url, jsPlugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
        if (!hideBackground) {
            showInfo("");
        }
    }


    private void reportFastLoad(long createdAt, long currentTime) {
        Map<String, String> dims = new HashMap<>();

        // Logged-out users are reported with uid 0.
        long uid = UserMgr.getInstance().isLoggedIn() ? UserMgr.getInstance().getUdbUserId() : 0;
        dims.put("_uid", "" + uid);
        dims.put("way", "fastload");
        dims.put("url", this.url);
        // Elapsed milliseconds between onCreate and the first progress at 70 percent or more,
        // written as a decimal string.
        dims.put("value", "" + (currentTime - createdAt));
        dims.put("country_code", LanguageUtil.getSystemCountry());

        LivingMonitorManager.getInstance().setDimensionParams(dims, 4);

    }


    public boolean isReloadOnFinish() {
        return reloadOnFinish;
    }

    public void setReloadOnFinish(boolean reloadOnFinish) {
        this.reloadOnFinish = reloadOnFinish;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }


    /**
     * Listener exceptions are printed and swallowed, so onPageFinished still reaches its scroll
     * step.
     */
    private void notifyLoaded() {
        if (loadListener != null) {
            try {
                loadListener.accept(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int type) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdAt = System.currentTimeMillis();
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            url = getArguments().getString("url", "");
            title = getArguments().getString("title", "");
            landscape = getArguments().getBoolean("isLand", false);
            hideBackground = getArguments().getBoolean("isHideBackGround", false);
            status = getArguments().getInt("status", 0);
            NiMoWebViewCollectorHelper.markWebPageOnCreate(url);
        }
        // Without arguments, title stays null, which also takes this branch and shows the title
        // bar.
        if (!"".equals(title)) {
            tvTitle.setText(title);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Allowing state loss lets the back button remove the fragment even after the
                    // host has saved its state.
                    FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                    fragmentTransaction.remove(WebViewFragment.this);
                    fragmentTransaction.commitAllowingStateLoss();
                }
            });
            if (landscape) {
                setLoadingViewHelper(new NightLoadingViewHelperController(getLoadingTargetView()));
                mContainer.setBackgroundResource(0);
                mContainer.setBackgroundColor(getResources().getColor(R.color.color_ff1e1e1e));
                mTitleLayout.setBackgroundResource(0);
                mTitleLayout.setBackgroundColor(getResources().getColor(R.color.color_e6000000));
            }
        } else {
            mTitleLayout.setVisibility(View.GONE);
        }

        webViewManager = new WebViewManager(getActivity());
        // Transparency is applied before the web view is bound to the manager, and only when the
        // arguments asked for it.
        if (hideBackground) {
            applyTransparentBackground();
        }
        webViewManager.bindWebView(mWebView);
        if (status == 1 || status == 2) {
            webViewManager.setMode(status);
        }
        initPlugins();
        initWebView();
        onConnected();

        // The callbacks are kept in fields because the event handlers below ask them what the page
        // has registered.
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        businessCallBack = new BusinessCallBackImp();
        webViewManager.registerPlugin("BusinessCallBack", businessCallBack);
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void close() {
                // A close request takes effect only while the activity is alive and this fragment
                // sits inside a parent fragment; otherwise it is ignored.
                if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
                    Fragment parentFragment = getParentFragment();
                    if (parentFragment != null) {
                        parentFragment.getChildFragmentManager().beginTransaction().remove(WebViewFragment.this).commitAllowingStateLoss();
                    }
                }
            }
        });
    }

    public WebViewManager getWebViewManager() {
        return webViewManager;
    }

    private void applyTransparentBackground() {
        try {
            if (null == mWebView) {
                return;
            }
            // Colour 0 is fully transparent, and the background drawable's alpha is also zeroed.
            // Any exception is printed, and the web view keeps its previous look.
            mWebView.setBackgroundColor(0);
            mWebView.getBackground().setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requires initViews to have run. Before that, webViewManager is null and this call throws.
     */
    public void setStatus(int mode) {
        webViewManager.setMode(mode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean msgBean) {
        String type = null;
        if (msgBean.getMessageType() == 1) {
            type = String.valueOf(msgBean.getId());
        } else if (msgBean.getMessageType() == 2) {
            type = msgBean.getProtocol();
        }
        if (type != null && registerCallBack != null && registerCallBack.isRegistered(type)) {
            String msgStr = new Gson().toJson(msgBean);
            if (msgStr != null && webViewManager != null) {
                String jsName = webViewManager.getUrlForMode(msgBean.getMessageType());
                if (jsName != null) {
                    webViewManager.handleJsCallback("sendSocketMsg", jsName, msgStr);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5BusinessMsgBean msgBean) {

        if (msgBean != null && businessCallBack != null && businessCallBack.isRegistered(String.valueOf(msgBean.getMessageCode())) && businessCallBack.getBusinessName() != null) {
            if (msgBean.getContent() != null) {
                String msgStr = new Gson().toJson(msgBean);
                if (msgStr != null && webViewManager != null) {
                    String jsName = businessCallBack.getBusinessName();
                    webViewManager.handleJsCallback("sendBusinessMsg", jsName, msgStr);
                }
            }
        }
    }

    public void setLoadListener(Consumer<Boolean> loadListener) {
        this.loadListener = loadListener;
    }

    /**
     * Null before the views are bound and after they are unbound.
     */
    public UserPagerWebView getWebView() {
        return mWebView;
    }
}
