/*
 * Shows a web page in a panel over the living room and connects it to native code. initViews sizes
 * the panel from the setters' values, creates a WebViewManager bound to mWebView, registers the
 * page's plugins and named callbacks, then loads url through onConnected. Callbacks from the page
 * and event-bus events (taps, socket messages, share results) end either in closeFragment or in
 * script sent back into the page, while dialog, gift-panel and fragment requests are handed to
 * openDialog. The url, layout and mode setters must be called before the view is created;
 * onDestroyView unregisters the plugins and releases the manager.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.PickMeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.LivingShowSingleClickEvent;
import com.dallevex.nimo.event.ShareH5CallBackEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.event.SingleTapEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.PickMeTrackerUtil;
import com.dallevex.nimo.repository.common.bean.H5WebViewVisibility;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用全屏webview fragment
 */

public class FragmentTaskFullFragment extends LivingRoomBaseFragment implements ServiceConnectCallBack {
    public static final String TAG = "FragmentTaskFullFragment";
    public static final String TAG_FOR_FULL = "FragmentTaskFullFragmentForFull";
    @BindView(R.id.activity_web)
    RevenuWebView mWebView;
    @BindView(R.id.root_web)
    FrameLayout mRootWeb;


    /**
     * Created in initViews and left null when that method returns early; every later use except
     * onConnected checks it for null.
     */
    private WebViewManager webViewManager;
    private ViewGroup rootView;

    /**
     * Receives dialog, gift-panel and fragment-open requests from the page; when it is null those
     * requests are dropped, though gift-panel and fragment requests still close the panel.
     */
    private ActivityWebFragment.IOpenDialog openDialog;


    @BindView(R.id.root_flt)
    FrameLayout rootFlt;

    /**
     * Makes initViews set webViewManager to mode 2 instead of 1; set only through
     * enableAlternateMode.
     */
    private boolean alternateMode;

    /**
     * The web view url
     */
    private String url;

    // js 业务消息监听liater
    private BusinessCallBackImp businessCallBack;
    /**
     * Kept so onDestroyView removes from the shared JsPluginManager the same list that initViews
     * added.
     */
    private List<BaseWebViewPlugin> plugins;

    /* Adjustable Layout Parameters */
    private int heightDp;
    /**
     * Takes precedence over heightDp in adjustLayoutParams; a value of 0 or less leaves the height
     * to heightDp.
     */
    private float heightRatio;
    private int widthDp;
    /**
     * Set only by enableCloseOnTap; lets onSingleTapEvent close the panel.
     */
    private boolean closeOnTap;
    /**
     * When true, closeFragment may hide instead of remove, an already hidden panel ignores close
     * requests, and visibility changes are reported to the page as business message 2001.
     */
    private boolean preserveOnHide = false;

    /**
     * Creates the fragment with no settings. Call setUrl and the layout and mode setters before
     * the view is created, because initViews and adjustLayoutParams read them only once.
     */
    public static FragmentTaskFullFragment newInstance() {
        return new FragmentTaskFullFragment();
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_full_fragment;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object baseView) {
                super.attachView(baseView);
            }
        };
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRootWeb;
    }

    /**
     * Reads heightRatio, heightDp and widthDp once; with none of them positive the layout keeps
     * its own size. Example: screen height 2000px and heightRatio 0.5 give 1000px; with only
     * heightDp, if dip2px gives 900px the height becomes max(900, 2000 * 0.6 = 1200) = 1200, so
     * heightDp can raise the height but never set it below 60% of the screen.
     */
    private void adjustLayoutParams() {
        // Kept for onDestroyView, which hands it to webViewManager.release. It stays null if
        // initViews returned early.
        rootView = (ViewGroup) getView();
        mWebView.setBackgroundColor(getResources().getColor(R.color.transparent));

        ViewGroup.LayoutParams layoutParams = mRootWeb.getLayoutParams();
        if (heightRatio > 0) {
            layoutParams.height = (int) (DensityUtil.getScreenHeight(getContext()) * heightRatio);
        } else if (heightDp > 0) {
            layoutParams.height = Math.max(DensityUtil.dip2px(getContext(), heightDp), (int) (DensityUtil.getScreenHeight(getContext()) * 0.6));
        }
        if (widthDp > 0) {
            layoutParams.width = DensityUtil.dip2px(getContext(), widthDp);
        }
    }

    /**
     * 初始化webview
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        // Both checks must pass before any view is touched; when either fails, webViewManager,
        // plugins and rootView stay null.
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }

        if (!isAdded())
            return;

        adjustLayoutParams();
        mWebView.configureClients();
        //基础功能一：前端js调用native功能
        webViewManager = new WebViewManager(getActivity());
        webViewManager.setMode(alternateMode ? 2 : 1);
        webViewManager.bindWebView(mWebView);
        //基础功能二：native 注入功能
        plugins = mWebView.initPlugins();
        JsPluginManager.getInstance().addPlugins(plugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, plugins);
        //基础功能三:关闭次级页面
        webViewManager.registerPlugin("CloseCallBack", (CloseCallBack) FragmentTaskFullFragment.this::closeFragment);

        //实现一整套业务功能一：js业务事件监听
        businessCallBack = new BusinessCallBackImp();
        webViewManager.registerPlugin("BusinessCallBack", businessCallBack);
        //实现一整套业务功能二：业务事件触发
        webViewManager.registerPlugin(PickMeJsCallBack.CALLBACK_NAME, new PickMeJsCallBack() {
            @Override
            public void onPickMeAccept() {
                // Only a LivingRoomActivity host can show the fan-group dialog; the tracking call
                // runs either way.
                if (getActivity() instanceof LivingRoomActivity) {
                    ((LivingRoomActivity) getActivity()).showJoinFansGroupDialog();
                }
                PickMeTrackerUtil.trackFanclubGuideShow();

            }

            @Override
            public void onPickMeCancel() {
                // Instead of the fan-group dialog, asks listeners to show the subscribe prompt,
                // tagged with source 7, and tracks that it was shown.
                ShowSubscribeEvent event = new ShowSubscribeEvent(true, true);
                event.setSource(7);
                EventBusManager.post(event);
                PickMeTrackerUtil.trackSubscribeShow();
            }
        });

        //实现一整套业务功能二：业务事件触发
        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenWebViewDialog(H5OpenDialogBean h5OpenDialogBean) {
                // The request is dropped when no openDialog is set or Lock.tryAcquire() returns
                // false.
                if (openDialog != null && Lock.tryAcquire()) {
                    openDialog.onOpenDialog(h5OpenDialogBean.getMessage(), h5OpenDialogBean.getTitle());
                }
            }
        });

        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void close() {
                closeFragment();
            }
        });

        //实现一整套业务功能四：发送切换礼物面板效果
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelAction(int type) {
                // Closes first and then forwards the type, so the panel closes even when
                // openDialog is null.
                closeFragment();
                if (openDialog != null) {
                    openDialog.onGiftPanel(type);
                }
            }
        });

        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String taskType) {
                closeFragment();
                if (openDialog != null) {
                    openDialog.onOpenFragment(taskType);
                }
            }
        });
        // The loading view shown near the end of initViews stays up until the page reports that it
        // has finished loading; onLoadStart does nothing.
        mWebView.setLoadState(new RevenuWebView.ILoadState() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onLoadFinish() {
                hideLoading();
            }
        });
        showLoading();
        rootFlt.setOnTouchListener((v, event) -> onRootTouch(v, event));
        // Loads url only after every callback above is registered on webViewManager.
        onConnected();
    }

    /**
     * Returns true for every event, so rootFlt consumes the whole touch sequence; only ACTION_DOWN
     * triggers the close.
     */
    private boolean onRootTouch(View v, MotionEvent event) {
        // a touch outside the web content closes the panel
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            closeFragment();
        }
        return true;
    }

    /**
     * Removes this fragment through the parent fragment's child manager, or only hides it when
     * preserveOnHide is set and the ABTestManager switch isWebFragmentJustHide is on. Without a
     * parent fragment nothing is committed but the keyboard is still hidden; with an invalid
     * activity nothing happens at all.
     */
    public void closeFragment() {
        // A panel kept by hiding that is already hidden ignores further close requests, so
        // repeated taps commit no further transactions.
        if (preserveOnHide && isHidden()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (!CommonViewUtil.isActivityInvalid(activity)) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null) {
                FragmentManager fragmentManager = parentFragment.getChildFragmentManager();
                if (preserveOnHide && ABTestManager.getInstance().isWebFragmentJustHide()) {
                    fragmentManager.beginTransaction().hide(this).commit();
                } else {
                    fragmentManager.beginTransaction().remove(this).commit();
                }
            }
            CommonViewUtil.hideKeyboard(activity);
        }
    }

    /**
     * Forwards a message to the page only when its code, as a string, is registered with
     * businessCallBack and both the business name and the content are set. The bean is serialized
     * to JSON with Gson and passed under "sendBusinessMsg" with the business name as the method.
     * Example: onHiddenChanged sends code 2001, which reaches the page only if "2001" is
     * registered.
     */
    private void sendBusinessMessage(H5BusinessMsgBean h5BusinessMsgBean) {
        if (h5BusinessMsgBean == null || businessCallBack == null) {
            return;
        }
        if (businessCallBack.isRegistered(String.valueOf(h5BusinessMsgBean.getMessageCode())) && businessCallBack.getBusinessName() != null && h5BusinessMsgBean.getContent() != null) {
            String msgStr = new Gson().toJson(h5BusinessMsgBean);
            if (msgStr != null) {
                if (webViewManager != null) {
                    String methodName = businessCallBack.getBusinessName();
                    webViewManager.handleJsCallback("sendBusinessMsg", methodName, msgStr);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        if (preserveOnHide) {
            // Passes true when the panel becomes visible and false when it is hidden, the inverse
            // of isHidden.
            sendBusinessMessage(new H5BusinessMsgBean(2001, new H5WebViewVisibility(!isHidden)));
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

        // Undoes the addPlugins call made in initViews.
        JsPluginManager.getInstance().removePlugins(plugins);
        // Null when initViews returned before creating the manager.
        if (webViewManager != null) {
            webViewManager.release(rootView);
        }
    }

    /**
     * Serializes the socket message with Gson and sends it under "sendSocketMsg"; the method name
     * comes from getUrlForMode for the message type, and a type that maps to null drops the
     * message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean msg) {
        String msgStr = new Gson().toJson(msg);
        if (msgStr != null) {
            if (webViewManager != null) {
                String methodName = webViewManager.getUrlForMode(msg.getMessageType());
                if (methodName != null) {
                    webViewManager.handleJsCallback("sendSocketMsg", methodName, msgStr);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSingleTapEvent(SingleTapEvent event) {
        // taps of type 10000 do not close the panel
        if (closeOnTap && event.tapType != 10000) {
            closeFragment();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingShowSingleClick(LivingShowSingleClickEvent event) {
        closeFragment();
    }

    /**
     * Builds a javascript: URL that calls the page's callback with shareId and status as
     * arguments; for example platformCallback "onShare", shareId 3 and status 1 give
     * javascript:onShare(3,1).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareCallBack(ShareH5CallBackEvent event) {
        if (event != null && webViewManager != null) {
            StringBuilder js = new StringBuilder();
            js.append("javascript:")
                    .append(event.platformCallback)
                    .append("(")
                    .append(event.shareId)
                    .append(",")
                    .append(event.status)
                    .append(")");

            LogUtil.logFormat("dq-pick-me", "js %s", js.toString());
            webViewManager.evaluateScript(js.toString());
        }
    }

    /**
     * Used only when heightRatio is not positive; adjustLayoutParams also keeps the result at or
     * above 60% of the screen height.
     */
    public void setHeightDp(int heightDp) {
        this.heightDp = heightDp;
    }

    public void setHeightRatio(float heightRatio) {
        this.heightRatio = heightRatio;
    }

    /**
     * Width in dp, applied only when positive; otherwise the layout's own width stays.
     */
    public void setWidthDp(int widthDp) {
        this.widthDp = widthDp;
    }

    public void enableCloseOnTap() {
        this.closeOnTap = true;
    }

    public void enableAlternateMode() {
        this.alternateMode = true;
    }

    public void enablePreserveOnHide() {
        this.preserveOnHide = true;
    }

    /**
     * Requires initViews to have created webViewManager.
     */
    public void onConnected() {
        webViewManager.loadUrl(url, null);
        LogUtil.log(TAG, "dq-webview loadUrl:" + url);
    }

    public ActivityWebFragment.IOpenDialog getOpenDialog() {
        return openDialog;
    }

    /**
     * Must be set before the page sends dialog, gift-panel or fragment requests for them to reach
     * the host.
     */
    public void setOpenDialog(ActivityWebFragment.IOpenDialog openDialog) {
        this.openDialog = openDialog;
    }
}
