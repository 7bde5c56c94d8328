/*
 * Shows the privacy web page inside the consent dialog on a transparent web view. initViews reads
 * the url and status arguments and binds a WebViewManager to the view. It then attaches the
 * JS-bridge and deep-link plugins, installs the clients and loads at once through onConnected.
 * Links the page opens in new windows go to the in-app browser, and URLs that a plugin claims are
 * not loaded by the view. A language update on the message bus reloads the page with the new
 * language id. onDestroyView unregisters the plugins and releases the manager.
 */
package com.dallevex.nimo.homepage.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.webview.NiMoWebViewClient;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.mine.bean.PrivacyLanguageBean;
import com.dallevex.nimo.utils.LanguageUtil;

import huya.com.libcommon.utils.Constant;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class PrivacyH5WebViewFragment extends BaseFragment implements ServiceConnectCallBack {
    public static final String TAG = "PrivacyH5WebViewFragment";

    /**
     * Both views are filled by PrivacyH5WebViewFragment_ViewBinding before initViews uses them.
     */
    @BindView(R.id.flt_root)
    FrameLayout mContainer;
    @BindView(R.id.web_view)
    NimoWebView mWebView;

    private WebViewManager webViewManager;
    private List<BaseWebViewPlugin> plugins;
    /**
     * Only the value 1 is passed on to the manager's setMode; 0, the default, leaves the mode
     * unchanged.
     */
    private int status = 0;
    private String url;

    /**
     * Arguments go in a Bundle so they are still there when the fragment is recreated.
     */
    public static PrivacyH5WebViewFragment newInstance(String url, int status) {
        PrivacyH5WebViewFragment fragment = new PrivacyH5WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    private void initPlugins() {
        // The same list is registered with the shared plugin manager and attached to this view's
        // manager. onDestroyView removes it again.
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
        // Replaces the url read from the arguments with the base URL plus the system language id;
        // this is the value onConnected loads.
        url = Constant.GDPR_PRIVACY_URL + LanguageUtil.getSystemLcid();
    }

    @Override
    public void onConnected() {
        // No extra headers are passed. This is called directly from initViews as the last setup
        // step.
        webViewManager.loadUrl(url, (Map) null);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null checks cover a view destroyed before initViews created these.
        if (plugins != null) {
            JsPluginManager.getInstance().removePlugins(plugins);
        }
        if (webViewManager != null) {
            webViewManager.release(mContainer);
        }
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog,
                                          boolean isUserGesture, Message resultMsg) {
                // Pages opened in a new window are shown in the in-app browser instead
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new NiMoWebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Every URL the spare window tries to load opens WebBrowserActivity with
                        // an empty title instead. Returning true keeps it out of the spare view.
                        new PageDispatcher.Builder()
                                .setContext(getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .launchActivity(WebBrowserActivity.class);
                        return true;
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request overload forwards to the string version so both callback
                        // forms share one path.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });

                // The new view goes back through the transport message. Returning true tells the
                // web view a window was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        mWebView.setWebViewClient(new NiMoWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Plugins hear about each page start before the base client handles it.
                JsPluginManager.getInstance().notifyEvent(url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including reloads after a language change.
                hideLoading2();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL skips plugin dispatch. A URL a plugin claims returns true so the
                // view does not load it; anything else goes to the base client.
                if (!TextUtils.isEmpty(url) && JsPluginManager.getInstance().dispatchToPlugins(url, plugins)) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
        showInfo("");
    }

    @Override
    protected View getLoadingTargetView() {
        return mContainer;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate with this fragment as owner. An update arriving before initViews
        // has created the manager, or a null bean, is dropped.
        NiMoMessageBus.getInstance()
                .with("fresh_privacy_language", PrivacyLanguageBean.class)
                .observe(this, new Observer<PrivacyLanguageBean>() {

                    @Override
                    public void onChanged(PrivacyLanguageBean o) {
                        onLanguageChanged(o);
                    }

                    public void onLanguageChanged(PrivacyLanguageBean bean) {
                        if (bean != null && webViewManager != null) {
                            url = Constant.GDPR_PRIVACY_URL + bean.languageLcid;
                            webViewManager.loadUrl(url, (Map) null);
                        }
                    }
                });
    }

    @Override
    protected void initViews() {
        // Without arguments, url stays null and status stays 0; initPlugins sets url anyway.
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("url", "");
            status = bundle.getInt("status", 0);
        }
        // Order matters: the manager must exist and be bound before setMode and initPlugins use
        // it, and the clients are set before onConnected loads.
        setLoadingViewHelper(new TransparentLoadingViewHelperController(getLoadingTargetView()));
        webViewManager = new WebViewManager(getActivity());
        setTransparentBackground();
        webViewManager.bindWebView(mWebView);
        if (status == 1) {
            webViewManager.setMode(status);
        }
        initPlugins();
        initWebView();
        onConnected();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.resource_fragment_webview;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    protected void loadData() {

    }

    /**
     * The transparent background lets the dialog body show through. A missing web view is skipped
     * and any exception is only printed.
     */
    private void setTransparentBackground() {
        try {
            if (mWebView == null) {
                return;
            }
            mWebView.setBackgroundColor(Color.TRANSPARENT);
            mWebView.getBackground().setAlpha(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }
}
