/*
 * Hosts a payment web page in a WebView and routes its navigation through JS plugins. The URL
 * comes from the fragment arguments or the saved state in onActivityCreated. initViews then binds
 * the WebView to a WebViewManager, attaches the plugins, installs the clients and loads the URL.
 * Page loads consult the plugins first, and pages opened as new windows are sent on to
 * WebBrowserActivity. Every popup WebView created is kept in a list so onDestroyView can destroy
 * it along with the plugins and the manager.
 */
package com.dallevex.nimo.payments.ui;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.payments.R;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class WebChargeFragment extends BaseFragment implements ServiceConnectCallBack {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;

    @BindView(R.id.h5_container)
    RelativeLayout mContainer;

    @BindView(R.id.web_view)
    NimoWebView mWebView;

    @BindView(R.id.title_text_view)
    TextView mTitle;

    /**
     * Set in onActivityCreated, written back in onSaveInstanceState and loaded by onConnected; it
     * stays null if neither the saved state nor the arguments carry URL_KEY.
     */
    private String url;

    /**
     * Created in initPlugins; the same list is offered each intercepted URL and is removed from
     * JsPluginManager on destroy.
     */
    private List<BaseWebViewPlugin> plugins = null;
    /**
     * Holds every WebView made by onCreateWindow so each can be destroyed in onDestroyView; as a
     * copy-on-write list, that loop does not throw if a popup is added during it.
     */
    private final List<WebView> popupWebViews = new CopyOnWriteArrayList<>();
    private static final String URL_KEY = "url_key";
    private WebViewManager webViewManager;

    /**
     * Puts the URL into the arguments, so it survives the framework re-creating the fragment from
     * those arguments.
     */
    public static WebChargeFragment newInstance(String url) {
        WebChargeFragment fragment = new WebChargeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(URL_KEY, url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_h5_layout;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }


    /**
     * Needs webViewManager to be set first, since the plugins are attached to it; initViews keeps
     * that order.
     */
    private void initPlugins() {
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    /**
     * Loads the stored URL with no extra headers; initViews calls this directly once the WebView
     * clients are installed.
     */
    @Override
    public void onConnected() {
        webViewManager.loadUrl(url, (Map) null);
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
     * Undoes initViews in reverse: it detaches the plugins from the shared manager, destroys the
     * popup WebViews and then releases the main WebView from its container.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(plugins);
        for (WebView popupWebView : popupWebViews) {
            popupWebView.destroy();
        }
        popupWebViews.clear();
        if (webViewManager != null) {
            webViewManager.release(mContainer);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onRetry(int type) {

    }

    protected void initListeners() {
    }

    private void setupWebView() {

        // A popup window gets a fresh WebView that never shows a page itself; its client hands
        // each URL to WebBrowserActivity and returns true to cancel the load in the popup.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                final WebView newWebView = new WebView(view.getContext());
                popupWebViews.add(newWebView);
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {

                        // Every popup navigation opens a new browser screen with an empty title,
                        // leaving this fragment on the charge page.
                        new PageDispatcher.Builder()
                                .with(getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build().launchActivity(WebBrowserActivity.class);
                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
                // The requesting WebView hands over a transport in the message; setting the new
                // WebView on it and sending the message completes the window creation, and
                // returning true reports that a window was made.
                WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) resultMsg.obj;
                webViewTransport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Guarded because the bound views are set to null when the bindings are cleared,
                // while the WebView may still report a title.
                if (mTitle != null) {
                    mTitle.setText(title);
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Plugins are told when each page starts loading, before they handle its URLs.
                JsPluginManager.getInstance().startPlugins();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                hideLoading();

            }



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A non-empty URL is offered to the plugins first; if dispatchToPlugins returns
                // true a plugin has consumed it and the WebView does not load it, otherwise the
                // default handling applies.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchToPlugins(url, plugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload just forwards the URL string, so both entry points
                // share the same plugin routing.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // The loading view shown here on mContainer, the view returned by getLoadingTargetView, is
        // hidden by the first onPageFinished.
        showLoading();
    }


    @Override
    protected void loadData() {
    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }


    /**
     * Order matters: manager, then plugins (attached to the manager), then clients, then the load,
     * so the first page already runs through the clients and plugins.
     */
    @Override
    protected void initViews() {
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(mWebView);
        initPlugins();
        setupWebView();
        onConnected();

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // A saved state takes precedence over the arguments, so a URL restored from
        // onSaveInstanceState wins.
        if (savedInstanceState != null) {
            url = savedInstanceState.getString(URL_KEY);
        } else {
            if (getArguments() != null) {
                url = getArguments().getString(URL_KEY);
            }
        }

        if (mToolbar != null) {
            mToolbar.setVisibility(View.GONE);
        }
        // url is assigned and the toolbar hidden before the superclass call, so both are in place
        // for whatever that call runs.
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key the arguments use, so onActivityCreated reads either source
        // the same way.
        outState.putString(URL_KEY, url);
    }
}
