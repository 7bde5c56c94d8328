/*
 * Hosts a web page inside a fan-group dialog and lets the page call back into the app. initViews
 * runs three steps in a fixed order. initWebView installs the clients and creates the
 * WebViewManager, initPlugins registers URL plugins and named callbacks on that manager, and
 * loadUrl loads the address set through setUrl. Page callbacks can open the anchor or user ranking
 * dialogs, or post an event and close the parent JoinFansGroupDialog. Popup windows opened by the
 * page get extra WebViews that pass each navigation to WebBrowserActivity, and onDestroyView
 * removes the plugins and destroys those WebViews.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.utils.CommonViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FansGroupTaskFragment extends BaseFragment {
    @BindView(R.id.web_view)
    NimoWebView mWebView;

    @BindView(R.id.fl_root)
    FrameLayout mRoot;

    /**
     * loadUrl reads this field, so a value set after initViews takes effect only on a later
     * loadUrl call.
     */
    private String url;
    /**
     * Plugins offered every non-empty URL the main page tries to navigate to; a plugin that claims
     * a URL stops the WebView from loading it.
     */
    private List<BaseWebViewPlugin> jsPlugins;
    private WebViewManager webViewManager;
    private RegisterCallBackImp registerCallBack;
    /**
     * WebViews created for window.open requests, kept here so onDestroyView can destroy each one.
     */
    private final List<WebView> popupWebViews = new ArrayList<>();

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fan_group_task_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRoot;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void initViews() {
        // Stops when the activity can no longer be used or the fragment is not attached, so no
        // WebView setup runs on a screen that is going away.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (!isAdded()) {
            return;
        }
        /**初始化WebView**/
        initWebView();
        /**初始化注册各类webView的JavascriptInterface**/
        initPlugins();
        /**加载url**/
        loadUrl();
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    private void initWebView() {
        mWebView.setWebChromeClient(new WebChromeClient() {
            /**
             * 处理JS窗口(window.open)
             */
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // Creates a WebView for the page's window.open and hands it back through the
                // WebViewTransport carried in resultMsg; returning true tells WebView a window was
                // supplied.
                WebView newWebView = new WebView(view.getContext());
                popupWebViews.add(newWebView);
                newWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        new PageDispatcher.Builder().with(getActivity()).putString("url", url)
                                .putString("title", "").build().launchActivity(WebBrowserActivity.class);
                        return true;
                    }
                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest req) {
                        // The request-based overload converts the request to its URL string and
                        // reuses the string version.
                        return shouldOverrideUrlLoading(view, req.getUrl().toString());
                    }
                });
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }
        });
        /** 设置WebViewClient **/
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Starts the shared plugins each time a page begins loading, before the default
                // handling runs.
                JsPluginManager.getInstance().startPlugins();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-empty URL goes to jsPlugins first; if any plugin handles it, returning
                // true keeps the WebView from loading it, and otherwise the default handling
                // applies.
                if (!TextUtils.isEmpty(url)) {
                    if (JsPluginManager.getInstance().dispatchToPlugins(url, jsPlugins)) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The request-based overload converts the request to its URL string and reuses the
                // string version.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });

        // The manager is created here because initPlugins registers callbacks on it, so
        // initWebView must run before initPlugins.
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(mWebView);
    }

    private void initPlugins() {
        jsPlugins = new CopyOnWriteArrayList<>();
        jsPlugins.add(new JsBridgePlugin());
        jsPlugins.add(new DeepLinkPlugin());
        registerCallBack = new RegisterCallBackImp();
        // Each callback is registered on the manager under the name given as the first argument.
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String fragmentType) {
                // "02" opens the anchor ranking dialog and "03" the user ranking dialog; any other
                // value is ignored.
                if (TextUtils.equals("02", fragmentType)) {
                    showAnchorRank();
                }else if (TextUtils.equals("03", fragmentType)) {
                    showUserRank();
                }

            }
        });
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelAction(int pageIndex) {
                // Posts event 5006 carrying the page index sent by the page, then closes the
                // parent dialog if this fragment sits inside a JoinFansGroupDialog and the
                // activity is still usable.
                EventBusManager.post(new EventCenter(5006, pageIndex));
                if (getParentFragment() instanceof JoinFansGroupDialog) {
                    if (CommonViewUtil.isActivityInvalid(getActivity())) {
                        return;
                    }

                    ((JoinFansGroupDialog)getParentFragment()).dismissAllowingStateLoss();
                }
            }
        });
        // The plugins are added to the shared JsPluginManager singleton, so onDestroyView must
        // remove them again.
        JsPluginManager.getInstance().addPlugins(jsPlugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
    }

    private void showAnchorRank() {
        // The ranking dialog opens only when this fragment is hosted in JoinFansGroupDialog and
        // the activity is usable; it is shown on the activity's fragment manager, not as a child
        // of this fragment.
        if (getParentFragment() instanceof JoinFansGroupDialog) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }

            FansGroupTaskAnchorRankFragment fragment = new FansGroupTaskAnchorRankFragment();
            fragment.show(getActivity().getSupportFragmentManager(), FansGroupTaskAnchorRankFragment.class.getSimpleName());
        }
    }

    private void showUserRank() {
        // Same checks as showAnchorRank, but for the user ranking dialog.
        if (getParentFragment() instanceof JoinFansGroupDialog) {
            if (CommonViewUtil.isActivityInvalid(getActivity())) {
                return;
            }

            FansGroupTaskUserRankFragment fragment = new FansGroupTaskUserRankFragment();
            fragment.show(getActivity().getSupportFragmentManager(), FansGroupTaskUserRankFragment.class.getSimpleName());
        }
    }
    /**
     * 加载url
     */
    public void loadUrl() {
        // Does nothing until initWebView has created the manager; the page loads with no extra
        // headers.
        if (webViewManager != null) {
            webViewManager.loadUrl(url, (Map) null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment's plugins from the singleton, then has the manager release the
        // WebView using mRoot as its container.
        JsPluginManager.getInstance().removePlugins(jsPlugins);
        if (webViewManager != null) {
            webViewManager.release(mRoot);
        }
        // Popup WebViews are destroyed and the list is cleared, so a later view starts with no
        // popups.
        for (WebView popup : popupWebViews) {
            popup.destroy();
        }
        popupWebViews.clear();
    }

}
