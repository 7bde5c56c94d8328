/*
 * Shows a web page, set through setUrl(), in a WebView built in code, and can swap it for an empty
 * view when a message-bus flag reports that the video cannot play. initViews() creates the WebView
 * and its manager, then the JS plugins, then the clients, and only then subscribes to that flag.
 * The fields currentUrl, urlLoaded, dataLoaded and videoAbnormal together gate loadUrl().
 * loadUrl() is reached from loadData(), onVisible(), setUrl() and a retry click. An HTML cache
 * update for the current URL reloads it directly, and onDestroy() releases the WebView and
 * unregisters the plugins.
 */
package com.dallevex.nimo.demand.activity;

import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.NiMoWebViewClient;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.JsNativeCallManager;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.NightLoadingViewHelperController;
import com.dallevex.nimo.commons.views.HomeWebView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HtmlCacheUpdateEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.tracker.NiMoWebViewCollectorHelper;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DemandCommentFragment extends BaseFragment {

    @BindView(R.id.root_container)
    FrameLayout mRootContainer;

    @BindView(R.id.empty_layout)
    RelativeLayout rlt_empty;

    @BindView(R.id.txt_empty)
    TextView txt_empty;

    private HomeWebView webView;
    protected WebViewManager webViewManager;
    /**
     * Plugins are registered with the shared JsPluginManager, and each URL is offered to them
     * before the WebView navigates. They are removed again in onDestroy().
     */
    private List<BaseWebViewPlugin> plugins;
    /**
     * URL to show; while it is null or empty, loadUrl() does nothing.
     */
    private String currentUrl;
    /**
     * True once a load of currentUrl has started, including a load that threw.
     */
    private boolean urlLoaded = false;
    /**
     * Set by loadData(); until then, setUrl() and onVisible() only store state and never load.
     */
    private boolean dataLoaded = false;
    /**
     * Mirrors the message-bus flag; while it is true, no load starts.
     */
    private boolean videoAbnormal = false;

    /**
     * Read only in initViews(), so setShowNightLoading() must be called before the views are built
     * to have any effect.
     */
    private boolean showNightLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_comment;
    }

    @Override
    protected void initViews() {
        // The WebView is created in code rather than inflated, and it fills its parent.
        webView = new HomeWebView(getActivity());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webViewManager = new WebViewManager(getActivity());
        // Bound before the plugins are set up, because attachPlugins() receives this manager.
        webViewManager.bindWebView(webView);
        // Index 0 draws the WebView behind the container's other children.
        mRootContainer.addView(webView, 0);
        if(showNightLoading){
            setLoadingViewHelperController(new NightLoadingViewHelperController(getLoadingTargetView()));
        }
        // Plugins come first, then the clients, because the WebViewClient's callbacks use the
        // plugins list.
        initPlugins();
        initWebClients();
        observeVideoAbnormal();
    }

    /**
     * 无法播放视频时展示空视图
     */
    private void observeVideoAbnormal(){
        // Listens for a Boolean under this key: true shows the empty view with the abnormal-video
        // text, false hides it.
        NiMoMessageBus.getInstance().with("messagebus_video_no_show_info", Boolean.class)
                .observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean show) {
                        updateEmptyState(show);
                    }

                    public void updateEmptyState(Boolean visible) {
                        // Clearing this flag does not start a load by itself; the next onVisible()
                        // or setUrl() does.
                        videoAbnormal = visible;

                        if (visible) {
                            txt_empty.setText(ResourceUtils.
                                    getString5(R.string.video_abnormal_comment));
                            rlt_empty.setVisibility(View.VISIBLE);
                        } else {
                            rlt_empty.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void initPlugins(){
        // A CopyOnWriteArrayList, so iterating the plugins while the list changes does not throw.
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());

        // Registers the plugins, binds them to this WebView's manager and starts them;
        // removePlugins() in onDestroy() undoes the registration.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
        JsPluginManager.getInstance().startPlugins();
    }

    private void initWebClients(){
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                WebView newView = new WebView(view.getContext());
                newView.setWebViewClient(new NiMoWebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder().setContext(getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .launchActivity(WebBrowserActivity.class);

                        // Returning true keeps the throwaway view from loading the URL itself.
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request overload forwards to the string overload, so both callback
                        // paths share the same handling.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                ((WebView.WebViewTransport) resultMsg.obj).setWebView(newView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        webView.setWebViewClient(new NiMoWebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Plugins are told about each page start before the base client runs.
                JsPluginManager.getInstance().notifyEvent(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Clears the loading state that loadUrl() turned on.
                toggleLoading(false, (String) null);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL is offered to the plugins first. If one handles it, returning
                // true stops the WebView from navigating; otherwise the base client decides.
                if(!TextUtils.isEmpty(url)) {
                    if (JsPluginManager.getInstance().dispatchToPlugins(url, plugins)){
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    @Override
    protected void loadData() {
        // Marks data loading as started and makes a first load attempt, which does nothing if no
        // URL has been set yet.
        super.loadData();
        dataLoaded = true;
        loadUrl();
    }

    @Override
    protected void onVisible() {
        // Tries again each time the fragment becomes visible; once a load has started, urlLoaded
        // makes this a no-op.
        super.onVisible();
        if(dataLoaded){
            loadUrl();
        }
    }

    private void loadUrl(){
        // At most one load per URL: urlLoaded is set before the call and reset by setUrl() with a
        // different or empty URL, or by a retry.
        if(!CommonUtil.isNullOrEmpty(currentUrl) && !urlLoaded && !videoAbnormal){
            try{
                toggleLoading(true, "");
                urlLoaded = true;
                webViewManager.loadUrlWithCache(currentUrl, null);
            }catch (Exception e){
                // On failure, an error report is built with the event id, the exception message
                // ("unknown" when there is none) and the URL, serialized with Gson and passed to
                // the JS native-call manager. urlLoaded stays true, so a later onVisible() does
                // not retry on its own.
                Map map = new HashMap();
                map.put("event_id", "web_browser_event_id");
                map.put("error_reason",
                        e.getMessage() != null ? e.getMessage() : "unknown");
                map.put("error_url", currentUrl);
                String json = new Gson().toJson(map);
                JsNativeCallManager.getInstance().uploadParams(webViewManager,json);

                // The loading state is turned off, then turned on again with currentUrl and a
                // click handler that calls onRetryClick().
                toggleLoading(false, (String) null);
                toggleLoading(true, currentUrl, view -> onRetryClick(view));
            }
        }
    }
    private void onRetryClick(View v){
        // Clearing the flag lets loadUrl() attempt the same URL again.
        urlLoaded = false;
        loadUrl();
    }

    public void setUrl(String url){
        // Passing the same non-empty URL keeps urlLoaded as it was, so a loaded page does not
        // reload. A new or empty URL marks it not loaded.
        urlLoaded = urlLoaded && !TextUtils.isEmpty(url) && url.equals(currentUrl);

        // Read before currentUrl is overwritten, so a first URL loads even while the fragment is
        // hidden.
        boolean urlWasEmpty = TextUtils.isEmpty(currentUrl);
        currentUrl = url;
        // Example: setUrl("a") before loadData() only stores it, and loadData() later loads it. A
        // later setUrl("b") loads right away if the fragment is visible; if it is hidden, the load
        // waits for onVisible().
        if(dataLoaded && (urlWasEmpty || this.isVisibleToUser)){
            loadUrl();
        }
    }

    /**
     * 是否展示夜间模式loading
     */
    public void setShowNightLoading(boolean showNightLoading){
        this.showNightLoading = showNightLoading;
    }

    @Override
    protected void onNetStateChanged(int state) {

    }


    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter center) {
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter is used.
        return null;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        // Loading states target the root container, the same view that holds the WebView.
        return mRootContainer;
    }

    @Override
    public void onDestroy() {
        // The WebView is released from the container before the plugins are unregistered and the
        // base class tears down.
        if(this.webViewManager != null)
            webViewManager.release(mRootContainer);
        JsPluginManager.getInstance().removePlugins(plugins);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHtmlCacheUpdate(HtmlCacheUpdateEvent event) {
        // Acts only when the updated cache belongs to the current URL. It then calls loadUrl() on
        // the manager directly, skipping the urlLoaded, dataLoaded and videoAbnormal checks, and
        // reports the start of that load.
        if (TextUtils.equals(event.getOriginalUrl(), currentUrl)) {
            if (webViewManager != null) {
                webViewManager.loadUrl(currentUrl, (Map<String,String>)null);
                NiMoWebViewCollectorHelper.reportStartLoad(currentUrl,true);
            }
        }
    }
}
