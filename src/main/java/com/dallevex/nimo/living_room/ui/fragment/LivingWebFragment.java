/*
 * Embeds a web page in the living room and bridges its script to native actions through a
 * WebViewManager, JS plugins and the IOpenDialog listener, which can open dialogs, fragments or
 * the gift panel. The url and fullScreen values are read by setupWebView, so they need to be set
 * before it runs. setupWebView lays out the view, installs the web clients, binds a new
 * WebViewManager, registers the bridge and then loads the url. Socket messages from the event bus
 * reach the page as JSON only for keys the page has registered. In non-full-screen mode the root
 * stays invisible until a page finishes loading; in full-screen mode it slides in and out
 * horizontally.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.DeepLinkPlugin;
import com.dallevex.nimo.common.webview.web.plugin.JsBridgePlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.NimoWebView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingWebFragment extends LivingRoomNoteAnimatorFragment<Object, AbsBasePresenter<Object>> implements ServiceConnectCallBack {

    public static final String TAG = "LivingWebFragment";
    /**
     * Passed as delayTime by updateHeightWithDelay.
     */
    private static final long LOAD_DELAY_MS = 500L;

    /**
     * Filled by LivingWebFragment_ViewBinding from R.id.expand_web and set back to null when the
     * binding is unbound.
     */
    @BindView(R.id.expand_web)
    NimoWebView expand_web;

    /**
     * Replaced by a new instance on each setupWebView or reloadWebView and null before the first,
     * which is why onConnected, onDestroyView and the socket handler check it.
     */
    private WebViewManager webViewManager;
    private String url;
    /**
     * Target height for updateHeight mode 0, read from a dimension resource only in
     * non-full-screen setup; otherwise it stays 0.
     */
    private float defaultHeight;
    /**
     * Cached by setupLayout; onPageFinished and measureViewHeight use it, and release receives it
     * on destroy.
     */
    private ViewGroup rootView;
    private ActivityWebFragment.IOpenDialog openDialog;
    /**
     * Built fresh by each initJsBridge; shouldOverrideUrlLoading dispatches to this list, and
     * reloadWebView and onDestroyView remove it from the shared JsPluginManager.
     */
    private List<BaseWebViewPlugin> plugins;
    /**
     * Root height measured after layout; updateHeight mode 1 uses it.
     */
    private int viewHeight;
    /**
     * False gives a hidden-until-loaded layout pinned to its measured height; true leaves the
     * layout as inflated and animates show and hide in createAnimator.
     */
    private boolean fullScreen;
    /**
     * Consulted by onEventMainThread so that only socket messages whose key the page registered
     * are forwarded.
     */
    private RegisterCallBackImp registerCallBack;

    /**
     * Returns an unconfigured instance; url, fullScreen and openDialog come through the setters.
     */
    public static LivingWebFragment newInstance() {
        return new LivingWebFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return this.url;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    /**
     * 初始化JS通讯
     */
    private void initJsBridge() {
        // Only these two plugins see urls intercepted in shouldOverrideUrlLoading; the named
        // callbacks below are registered on webViewManager directly instead.
        plugins = new CopyOnWriteArrayList<>();
        plugins.add(new JsBridgePlugin());
        plugins.add(new DeepLinkPlugin());
        registerCallBack = new RegisterCallBackImp();
        // The same instance is kept in registerCallBack so onEventMainThread can ask which socket
        // keys the page registered.
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenWebViewDialog(H5OpenDialogBean h5OpenDialogBean) {
                // Each of the three callbacks first hides this fragment with animation and then
                // forwards to openDialog; with no listener set, the page is still hidden.
                setVisibleAnimated(false, true);
                // Only the dialog path also waits for Lock.tryAcquire(). The fragment and gift
                // panel paths do not.
                if (openDialog != null && Lock.tryAcquire()) {
                    openDialog.onOpenDialog(h5OpenDialogBean.getMessage(), h5OpenDialogBean.getTitle());
                }
            }
        });

        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String type) {
                setVisibleAnimated(false, true);
                if (openDialog != null) {
                    openDialog.onOpenFragment(type);
                }
            }
        });

        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelAction(int defaultGiftId) {
                setVisibleAnimated(false, true);
                if (openDialog != null) {
                    openDialog.onGiftPanel(defaultGiftId);
                }
            }
        });
        // Adding the list to the shared JsPluginManager means it has to be removed again, which
        // onDestroyView and reloadWebView do.
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.expand_web_fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object mvpView) {
                super.attachView(mvpView);
            }
        };
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

    protected View getLoadingTargetView() {
        return expand_web;
    }

    /**
     * Does nothing when the activity is unusable or the fragment is detached, since setupLayout
     * needs getView() and WebViewManager needs the activity. The manager must exist before
     * initJsBridge and reloadUrl, and the bridge is registered before the first load so the page
     * can reach it from the start.
     */
    protected void setupWebView() {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }

        setupLayout();
        setupWebClients();
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(expand_web);
        initJsBridge();
        reloadUrl();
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
        // Undoes setupWebView: the plugins leave the shared JsPluginManager and the manager
        // releases its web view against rootView.
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(plugins);
        if (webViewManager != null) {
            webViewManager.release(rootView);
        }
    }

    /**
     * Only the non-full-screen mode changes sizes, colours and visibility; full-screen mode just
     * caches rootView.
     */
    private void setupLayout() {
        rootView = (ViewGroup) getView();
        if (!fullScreen) {
            setViewHeight(rootView, ViewGroup.LayoutParams.MATCH_PARENT);
            setViewHeight(expand_web, ViewGroup.LayoutParams.MATCH_PARENT);
            rootView.setBackgroundColor(getResources().getColor(2131099770));

            // stays hidden until the page has finished loading
            rootView.setVisibility(View.INVISIBLE);
            expand_web.setBackgroundColor(getResources().getColor(2131099770));
            // defaultHeight is kept for mode 0, while measureViewHeight pins the root to its
            // measured size through mode 1.
            defaultHeight = ResourceUtils.getDimension(NiMoApplication.getContext(), 2131165360);
            measureViewHeight();
        }
    }

    private void setupWebClients() {
        // Makes the web view transparent so the root's background shows through.
        hideWebBackground();

        expand_web.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                // A page asking for a new window gets a throwaway WebView whose first navigation
                // is sent to WebBrowserActivity; returning true and sending resultMsg with this
                // view is how WebChromeClient accepts the request.
                WebView newWebView = new WebView(view.getContext());
                newWebView.setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // Opens the standalone browser with the requested url and an empty title,
                        // and returns true so the throwaway view never loads it.
                        new PageDispatcher
                                .Builder()
                                .setContext(getActivity())
                                .putString("url", url)
                                .putString("title", "")
                                .build()
                                .launchActivity(WebBrowserActivity.class);
                        return true;
                    }

                    @TargetApi(Build.VERSION_CODES.N)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // The request-based overload delegates to the String version so both paths
                        // behave alike.
                        return shouldOverrideUrlLoading(view, request.getUrl().toString());
                    }
                });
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

        expand_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Plugins are started on every page start, before the base handling.
                JsPluginManager.getInstance().startPlugins();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Reveals the root that setupLayout hid; full-screen mode handles visibility
                // through createAnimator instead.
                if (!fullScreen) {
                    rootView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // the JS plugins get the url first
                if (!TextUtils.isEmpty(url)) {
                    // True means a plugin consumed the url and the web view does not navigate;
                    // empty urls skip the plugins and get default handling.
                    if (JsPluginManager.getInstance().dispatchToPlugins(url, plugins)) {
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Delegates to the String overload so plugin dispatch is the same on every API
                // level.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
    }

    /**
     * Rebuilds only the bridge and reloads: old plugins leave the shared manager, a new manager
     * binds the same web view, and initJsBridge creates a new plugin list and RegisterCallBackImp.
     * Layout and web clients from setupWebView are kept.
     */
    public void reloadWebView() {
        if (CommonViewUtil.isInvalidActivity(getActivity()) || !isAdded()) {
            return;
        }

        JsPluginManager.getInstance().removePlugins(plugins);
        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(expand_web);
        initJsBridge();
        reloadUrl();
    }

    /**
     * Posting defers the read until after the layout pass, so getHeight reflects MATCH_PARENT; a
     * zero height leaves the size as it is. If the parent gives 1200 px, the root is then pinned
     * to a fixed 1200 px.
     */
    private void measureViewHeight() {
        rootView.post(new Runnable() {
            @Override
            public void run() {
                viewHeight = rootView.getHeight();
                if (viewHeight > 0) {
                    updateHeight(0, 1);
                }
            }
        });
    }

    /**
     * Changes the existing LayoutParams in place, so the view must already have them; width is
     * always forced to MATCH_PARENT.
     */
    private void setViewHeight(View view, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.requestLayout();
    }

    /**
     * Counterpart of setViewHeight with height forced to MATCH_PARENT.
     */
    private void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = width;
        view.requestLayout();
    }

    /**
     * openMode 0 gives defaultHeight, 1 gives the measured viewHeight, and any other value gives
     * 26 dp converted by DensityUtil.dip2px. The float is truncated, so a defaultHeight of 540.6
     * becomes 540 px.
     */
    private void updateHeight(long delayTime, int openMode) {
        float expectHeight = openMode == 0 ? defaultHeight : (openMode == 1 ? viewHeight : DensityUtil.dip2px(getContext(), 26.0F));
        setViewHeight(rootView, (int) expectHeight);
    }

    /**
     * Public way to switch between the height modes described at updateHeight.
     */
    public void updateHeightWithDelay(int openMode) {
        updateHeight(LOAD_DELAY_MS, openMode);
    }

    /**
     * Loads url through onConnected; does nothing until setupWebView or reloadWebView has created
     * webViewManager.
     */
    public void reloadUrl() {
        onConnected();
    }

    /**
     * Also implements ServiceConnectCallBack, so it runs whenever that callback fires; url is
     * passed to loadUrl as it is.
     */
    public void onConnected() {
        if (webViewManager != null) {
            webViewManager.loadUrl(url, (Map) null);
        }
    }

    /**
     * Delivered on the main thread, as WebView calls require. Type 1 uses the id as the key, type
     * 2 the protocol, and any other type has no key and is dropped; a type 1 message with id 1025
     * goes through only if the page registered "1025". The whole bean is sent as Gson JSON to
     * sendSocketMsg under the name getUrlForMode returns, and a null name drops it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean h5SocketMsgBean) {
        String ikey = null;
        if (h5SocketMsgBean.getMessageType() == 1) {
            ikey = String.valueOf(h5SocketMsgBean.getId());
        } else if (h5SocketMsgBean.getMessageType() == 2) {
            ikey = h5SocketMsgBean.getProtocol();
        }

        if (ikey != null && registerCallBack != null && registerCallBack.isRegistered(ikey)) {
            String h5SocketMsg = new Gson().toJson(h5SocketMsgBean);
            if (h5SocketMsg != null && webViewManager != null) {
                String sType = webViewManager.getUrlForMode(h5SocketMsgBean.getMessageType());
                if (sType != null) {
                    webViewManager.handleJsCallback("sendSocketMsg", sType, h5SocketMsg);
                    LogUtil.e(TAG, "send h5 socket:" + h5SocketMsg);
                }
            }
        }
    }

    /**
     * Only full-screen mode animates: showing slides in horizontally, hiding slides out the other
     * way, and non-full-screen mode returns null.
     */
    @Override
    public Animator createAnimator(View view, boolean visible) {
        if (fullScreen) {
            // once hidden, the page is cleared
            if (!visible && expand_web != null) {
                // Blanking runs 500 ms later on the web view's queue, so showing the page again
                // needs a new load, for example through reloadUrl.
                expand_web.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expand_web.loadUrl("about:blank");
                    }
                }, 500);
            }
            return visible ? LivingNoteVisible.createHorizontalAnimator(view, true, null) : LivingNoteVisible.createHorizontalInverseAnimator(view, false, null);
        }

        return null;
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    public ActivityWebFragment.IOpenDialog getOpenDialog() {
        return openDialog;
    }

    /**
     * May be null, in which case the bridge callbacks only hide the fragment.
     */
    public void setOpenDialog(ActivityWebFragment.IOpenDialog openDialog) {
        this.openDialog = openDialog;
    }

    /**
     * Sets a transparent colour and zero background alpha; any exception is printed and setup
     * continues.
     */
    private void hideWebBackground() {
        try {
            if (expand_web == null) {
                return;
            }
            expand_web.setBackgroundColor(0x00000000);
            expand_web.getBackground().setAlpha(0);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }
}
