/*
 * Shows a web page as the header of a two-column pull-to-refresh list and loads it lazily.
 * initViews builds a HomeWebView and binds it to a WebViewManager. It then registers JS bridge and
 * deep-link plugins, installs the web clients and adds the view as the list header. onVisible,
 * onConnected and the retry action all reach startLoad, which calls loadUrl on its first run and
 * afterwards only sets the list refreshing. Pull-to-refresh calls loadUrl directly. onPageFinished
 * sets pageLoaded and clears the loading and refresh indicators.
 */
package com.dallevex.nimo.home.ui;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.UserInfoEvent;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.HomeTabRecyclerViewAdapter;
import com.dallevex.nimo.home.ui.widget.HomeWebView;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements ServiceConnectCallBack so a service connection can trigger loadData, and
 * OnRefreshListener so the list's pull-to-refresh reloads the URL.
 */
public class HomeWebFragment extends BaseFragment implements ServiceConnectCallBack, OnRefreshListener {

    /**
     * Also returned by getLoadingTargetView, so the loading and retry views cover this container.
     */
    @BindView(R.id.root_container)
    FrameLayout mRootContainer;
    /**
     * Holds the web view as its header and owns the refresh indicator that the load paths turn on
     * and off.
     */
    @BindView(R.id.list_view)
    SnapPlayRecyclerView mRecyclerView;

    /**
     * Stays null if the HomeWebView constructor throws in initViews; onDestroy checks it before
     * releasing.
     */
    protected WebViewManager webViewManager;

    /**
     * Set only in onPageFinished and never reset here, so once a page has finished, onVisible and
     * loadData stop starting loads.
     */
    private boolean pageLoaded = false;
    private HomeWebView webView;
    private List<BaseWebViewPlugin> plugins;
    private String url;
    /**
     * initViews hands the current value to the web view once, so the listener must be set before
     * initViews to have any effect.
     */
    private HomeWebView.OnScrollChangeListener scrollChangeListener;
    /**
     * Wall-clock millis of the last startLoad; the initial 0 makes the first refreshIfExpired
     * check pass.
     */
    private long lastRefreshTime = 0;
    /**
     * False until startLoad first calls loadUrl; later startLoad calls take the refresh-indicator
     * branch instead.
     */
    private boolean hasLoaded = false;

    /**
     * The URL is stored in the arguments bundle under "url", which initViews reads back; arguments
     * survive fragment recreation.
     */
    public static HomeWebFragment newInstance(String url) {
        Bundle args = new Bundle();
        HomeWebFragment fragment = new HomeWebFragment();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_web;
    }

    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        // If constructing the view throws, initViews returns here, leaving webView, webViewManager
        // and plugins null and the list without adapter or refresh listener.
        try {
            webView = new HomeWebView(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
            //不支持webview
            return;
        }

        webView.setBackgroundColor(ResourceUtils.getColor(R.color.color_FFFFFF));
        // The height is the display height minus the status bar and the home bottom tab bar, for
        // example 2340 - 80 - 150 = 2110 px, so the page fills the space between them.
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , SystemUI.getDisplayHeight() - SystemUI.getStatusBarHeight() - ResourceUtils.getDimensionPixelSize(R.dimen.home_bottom_tab_height)));

        // initPlugins attaches the plugins to this manager, so the manager must exist before that
        // call.
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(webView);
        webView.setOnScrollChangeListener(scrollChangeListener);
        initPlugins();
        setupWebClients();

        mRecyclerView.setRefreshEnabled(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setRecycleViewAdapter(new HomeTabRecyclerViewAdapter(getContext(), false));
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addHeaderView(webView);
    }

    /**
     * Registers the plugins with the JsPluginManager singleton, attaches them to this fragment's
     * manager and starts them; the same list is later used by dispatchToPlugins for URL routing
     * and by removePlugins in onDestroy.
     */
    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());

        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
        JsPluginManager.getInstance().startPlugins();
    }

    private void setupWebClients() {
        // A page that opens a new window gets a throwaway WebView; that view's first navigation
        // opens WebBrowserActivity with the URL and an empty title instead of loading, and the
        // view is then destroyed.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newTab = new WebView(view.getContext());
                newTab.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder()
                                .with(HomeWebFragment.this.getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .launchActivity(WebBrowserActivity.class);
                        // The destroy is posted to the main looper so it runs after this callback
                        // has returned, not while the view is still inside it.
                        new Handler(Looper.getMainLooper()).post(view::destroy);
                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request overload delegates to the string overload, so both API
                        // levels take the same path.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                // The new view is handed back through the WebViewTransport carried in resultMsg;
                // sending the message completes the window creation.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newTab);
                resultMsg.sendToTarget();
                return true;
            }


            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });


        webView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // startPlugins runs again on every page start, not only once in initPlugins.
                JsPluginManager.getInstance().startPlugins();
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Marking the page loaded stops onVisible from showing the loading view and
                // loadData from starting new loads.
                pageLoaded = true;
                hideLoading();
                mRecyclerView.setRefreshing(false);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // Non-empty URLs go to the registered plugins first; if one handles the URL,
                    // the WebView does not load it, and otherwise default handling applies.
                    boolean shouldOverrideLoad = JsPluginManager.getInstance().dispatchToPlugins(url, plugins);
                    if (shouldOverrideLoad) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi (api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    @Override
    protected void onVisible() {
        // The loading view shows only until the first page finishes; loadData applies the same
        // pageLoaded check itself.
        if (!pageLoaded) {
            toggleLoading(true, "");
        }
        loadData();
    }

    /**
     * Acts only when more than 5 * 60 * 1000 = 300000 ms have passed since the last startLoad, for
     * example 301 s later, and only if a web view exists. It locks scrolling and jumps to the top,
     * then after 200 ms unlocks and calls startLoad, which chooses its branch by hasLoaded.
     */
    protected void refreshIfExpired() {
        long diff = System.currentTimeMillis() - lastRefreshTime;
        if (diff > 5 * 60 * 1000 && webView != null) {
            webView.setScrollLocked(true);
            webView.scrollTo(0, 0);
            webView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.setScrollLocked(false);
                    startLoad();
                }
            }, 200);
        }
    }

    @Override
    public void loadData() {
        if (!pageLoaded) {
            startLoad();
        }
    }

    /**
     * The first call loads the URL. Later calls, with the list present, only set the list
     * refreshing and do not call loadUrl. If the list is null they call loadUrl again. Every call
     * stamps lastRefreshTime.
     */
    private void startLoad() {
        if (hasLoaded && mRecyclerView != null) {
            mRecyclerView.setRefreshing(true);
        } else {
            hasLoaded = true;
            loadUrl();
        }

        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * Adds a _theme query parameter when the URL lacks one: "2" in night mode, "1" otherwise, so
     * in day mode page?a=1 becomes page?a=1&_theme=1. An existing _theme value is kept as is.
     */
    public void loadUrl() {
        if (!CommonUtil.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String themeId = uri.getQueryParameter("_theme");
                Uri.Builder newUri = uri.buildUpon();
                if (CommonUtil.isEmpty(themeId)) {
                    newUri.appendQueryParameter("_theme", NightShiftManager.getInstance().isNightMode() ? "2" : "1");
                }
                webViewManager.loadUrl(newUri.build().toString(), null);
            } catch (Exception e) {
                // On a parse or load failure, the event id, the reason (or "unknown" when the
                // exception has no message) and the URL are sent as JSON through
                // JsNativeCallManager. Both indicators are cleared and the retry view is shown,
                // with onRetry as its action.
                Map<String, String> protocolParams = new HashMap<>();
                protocolParams.put("event_id", "web_browser_event_id");
                protocolParams.put("error_reason", e.getMessage() != null ? e.getMessage() : "unknown");
                protocolParams.put("error_url", url);
                Gson gson = new Gson();
                JsNativeCallManager.getInstance().uploadParams(webViewManager, gson.toJson(protocolParams));
                hideLoading();
                mRecyclerView.setRefreshing(false);
                toggleLoading3(true, url, this::onRetry);
            }
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected void onLazyLoad() {

    }

    protected void onPageChanged(int position) {

    }

    /**
     * Retry goes through startLoad, so after the first load it sets the list refreshing instead of
     * calling loadUrl.
     */
    private void onRetry(View view) {
        startLoad();
    }

    @Override
    public void onRefresh() {
        loadUrl();
    }

    /**
     * The web service is connected: the page loads if it has not loaded yet.
     */
    @Override
    public void onConnected() {
        loadData();
    }

    /**
     * On becoming visible, asks a parent HomePageFragment to update its app bar; any other parent
     * is ignored.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (getParentFragment() instanceof HomePageFragment) {
                ((HomePageFragment) getParentFragment()).updateAppBarState();
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootContainer;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // Drops the listener, releases the web view through the manager together with the list's
        // header container, and unregisters the plugins from the shared JsPluginManager. The
        // manager check covers the early return in initViews.
        scrollChangeListener = null;
        if (webViewManager != null && mRecyclerView != null) {
            webViewManager.release(mRecyclerView.getHeaderContainer());
        }
        JsPluginManager.getInstance().removePlugins(plugins);
        super.onDestroy();
    }


    public void setOnScrollChangeListener(HomeWebView.OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;

    }


    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Reacts only while resumed and visible, and only to a UserInfoEvent with code 1038. It
        // builds arguments from the event's user id and origin, creates the fragment by class
        // name, and shows it in the child fragment manager only if it is a DialogFragment.
        if (isResumed() && isVisible() && eventCenter instanceof UserInfoEvent && eventCenter.getCode() == 1038) {
            UserInfoEvent.UserInfoData userInfo = (UserInfoEvent.UserInfoData) eventCenter.getData();

            Bundle args = new Bundle();
            args.putLong("currentUdbId", userInfo.userId);
            args.putString("from", userInfo.from);
            Fragment fragment = FragmentFactory.createFragmentWithArgs("com.dallevex.nimo.usercard.ui.UserCardDialog", args);
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).show(getChildFragmentManager(), "com.dallevex.nimo.living_room.ui.widget.usercard.ui.UserCardDialog");
            }
        }
    }
}
