/*
 * Shows a web page in a fragment that can be given a height, closed by a tap outside the page or
 * by a single-tap event, and switched to full-screen mode. The url comes from setUrl or from the
 * "url" argument read in onCreate. The height and flags must be set before initViews, which picks
 * mode 1 or 2, attaches plugins, registers the close, gift panel and open-fragment callbacks,
 * shows loading until the page finishes, and loads the url. Socket messages from the EventBus
 * reach the page without any registration check. Closing removes the fragment from the parent's
 * child manager when nested, and from the activity's manager otherwise.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWebFullFragment extends LivingRoomBaseFragment implements ServiceConnectCallBack {

    public static final String TAG = "ActivityWebFullFragment";

    private static final long DELAY_MS = 500L;

    public static ActivityWebFullFragment newInstance() {
        return new ActivityWebFullFragment();
    }

    @BindView(R.id.activity_web)
    RevenuWebView mWebView;
    @BindView(R.id.root_web)
    FrameLayout mRootWeb;
    @BindView(R.id.root_flt)
    FrameLayout rootFlt;
    /**
     * Captured in initBackground and passed to release in onDestroyView.
     */
    private ViewGroup rootView;

    /**
     * Only onOpenFragment is called on this listener here.
     */
    private ActivityWebFragment.IOpenDialog openDialog;

    public ActivityWebFragment.IOpenDialog getOpenDialog() {
        return openDialog;
    }

    public void setOpenDialog(ActivityWebFragment.IOpenDialog openDialog) {
        this.openDialog = openDialog;
    }


    private WebViewManager webViewManager;

    private List<BaseWebViewPlugin> jsPlugins;

    private String url;

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    /**
     * When the bundle has a "url" key, its value replaces any url set earlier through setUrl. With
     * no arguments, or without the key, the field is left as it is.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments == null)
            return;

        if (arguments.containsKey("url"))
            url = arguments.getString("url");
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object o) {
                super.attachView(o);
            }
        };
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading indicator covers the web container, not the whole fragment.
        return mRootWeb;
    }

    /**
     * The height is in dp; 0 or less keeps the layout's own height. The tap flag is read only by
     * onSingleTapEvent.
     */
    private int height;
    private boolean closeOnTap;

    private void initBackground() {
        rootView = (ViewGroup) getView();
        // background colour resource
        int color = getResources().getColor(2131099770);
        mWebView.setBackgroundColor(color);
        // For example, setHeight(200) sets mRootWeb's layout height to 200 dp converted to pixels,
        // and setHeight(0) leaves the XML height unchanged.
        if (height > 0) {
            mRootWeb.getLayoutParams().height = DensityUtil.dip2px(getContext(), height);
        }
    }

    @Override
    protected void initViews() {
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }

        initBackground();
        mWebView.configureClients();

        webViewManager = new WebViewManager(getActivity());
        // The mode is read only here, so enableFullScreenMode has to be called before the views
        // are initialised.
        webViewManager.setMode(fullScreenMode ? 2 : 1);
        webViewManager.bindWebView(mWebView);
        jsPlugins = mWebView.initPlugins();
        JsPluginManager.getInstance().addPlugins(jsPlugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void close() {
                ActivityWebFullFragment.this.closeFragment();
            }
        });

        // onLoadFinish hides the loading view that showLoading opens further down.
        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadStart() {

            }

            @Override
            public void onLoadFinish() {
                ActivityWebFullFragment.this.hideLoading();
            }
        });

        // Posts an EventCenter with code 5001 and the origin value, then closes this fragment.
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelAction(int from) {
                EventBusManager.post(new EventCenter(5001, from));
                ActivityWebFullFragment.this.closeFragment();
            }
        });

        showLoading();

        // A tap on the outer container closes the fragment.
        rootFlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityWebFullFragment.this.closeFragment();
            }
        });

        // This fragment is removed first, and then the listener, if set, opens the named fragment.
        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String fragmentName) {
                ActivityWebFullFragment.this.closeFragment();
                if (openDialog != null) {
                    openDialog.onOpenFragment(fragmentName);
                }
            }
        });
        onConnected();
    }

    private void closeFragment() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // A NullPointerException during removal is printed and otherwise ignored, and the fragment
        // stays in place.
        try {
            if (null == getParentFragment()) {
                getActivity().getSupportFragmentManager().beginTransaction().remove(ActivityWebFullFragment.this).commit();
            } else {
                getParentFragment().getChildFragmentManager().beginTransaction().remove(ActivityWebFullFragment.this).commit();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNetStateChanged(int netState) {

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
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(jsPlugins);
        if (webViewManager != null) {
            webViewManager.release(rootView);
        }
    }

    /**
     * Every message type is forwarded. Only a null protocol from getUrlForMode stops the send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean messageBean) {
        Gson gson = new Gson();
        String json = gson.toJson(messageBean);
        if (json != null && webViewManager != null) {
            String protocol = webViewManager.getUrlForMode(messageBean.getMessageType());
            if (protocol != null) {
                webViewManager.handleJsCallback("sendSocketMsg", protocol, json);
            }
        }
    }

    /*
     * 点击事件
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent event) {
        // The event is ignored unless enableCloseOnTap was called.
        if (closeOnTap) {
            closeFragment();
        }
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void enableCloseOnTap() {
        this.closeOnTap = true;
    }

    private boolean fullScreenMode;

    public void enableFullScreenMode() {
        this.fullScreenMode = true;
    }

    /**
     * Needs the webViewManager that initViews creates; initViews calls this after all callbacks
     * are registered.
     */
    public void onConnected() {
        webViewManager.loadUrl(url, (Map) null);
        LogUtil.debug(TAG, "dq-webview loadUrl:" + url);
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_full_fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
