/*
 * Shows a web page inside the live room as an animated note panel and connects the page's
 * JavaScript bridge to native actions. initViews sets the background, builds a WebViewManager in
 * mode 2 and registers named callbacks for resizing, dialogs, closing, the gift panel and opening
 * fragments. It then attaches the web view's own plugins through the shared JsPluginManager and
 * loads the url through onConnected. Callbacks that leave the page are passed to the host's
 * IOpenDialog listener. Socket and business messages from the EventBus are turned into JSON and
 * pushed into the page only when the page has registered for their key.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.dallevex.nimo.common.webview.web.ServiceConnectCallBack;
import com.dallevex.nimo.common.webview.web.manager.JsPluginManager;
import com.dallevex.nimo.common.webview.web.manager.WebViewManager;
import com.dallevex.nimo.common.webview.web.plugin.BaseWebViewPlugin;
import com.dallevex.nimo.common.webview.web.plugin.callback.CloseCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.GiftPanelJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.NewWebViewJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.OpenFragmentCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.SizeJsCallBack;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.BusinessCallBackImp;
import com.dallevex.nimo.common.webview.web.plugin.callback.imp.RegisterCallBackImp;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.H5BusinessMsgBean;
import com.dallevex.nimo.event.H5OpenDialogBean;
import com.dallevex.nimo.event.H5SocketMsgBean;
import com.dallevex.nimo.event.H5WebSizeBean;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.widget.RevenuWebView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityWebFragment extends LivingRoomNoteAnimatorFragment implements ServiceConnectCallBack {

    public static final String TAG = "ActivityWebFragment";

    public static ActivityWebFragment newInstance() {
        return new ActivityWebFragment();
    }

    /**
     * Both views are package-private so the generated binding class can assign them after
     * inflation; they are null again after unbind.
     */
    @BindView(R.id.activity_web)
    RevenuWebView mWebView;
    @BindView(R.id.flt_root)
    FrameLayout mRoot;
    private ViewGroup rootGroup;
    private WebViewManager webViewManager;
    /**
     * Kept in fields so the EventBus handlers can check what the page registered; both stay null
     * until initViews runs, and both handlers check for that.
     */
    RegisterCallBackImp registerCallBack;
    BusinessCallBackImp businessCallBack;
    boolean pendingNotify;
    IOpenDialog openDialogListener;
    boolean layoutLocked;

    /**
     * The same list is added to the shared JsPluginManager in initViews and removed from it in
     * onDestroyView.
     */
    private List<BaseWebViewPlugin> jsPlugins;

    /**
     * The url must be set before initViews runs, because onConnected loads it at the end of
     * initViews.
     */
    private String url;

    public void setUrl(String url) {
        this.url = url;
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
        return mWebView;
    }

    /**
     * Keeps the root view so onDestroyView can hand it to release. In right-to-left layouts
     * mRoot's gravity becomes START unless lockLayout was called first; if mRoot has no layout
     * params, its gravity stays as it is.
     */
    private void initBackground() {
        rootGroup = (ViewGroup) getView();
        // background colour resource
        int color = getResources().getColor(2131099770);
        rootGroup.setBackgroundColor(color);
        mWebView.setBackgroundColor(color);
        if (!layoutLocked && CommonUtil.isRtlLayout()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mRoot.getLayoutParams();
            if (layoutParams != null)
                layoutParams.gravity = Gravity.START;
        }
    }

    public void setPendingNotify(boolean pendingNotify) {
        this.pendingNotify = pendingNotify;
    }

    @Override
    protected void initViews() {
        LogUtil.debug(TAG, "initViewsAndEvents");
        // When the activity is gone or the fragment is detached, nothing is set up and
        // webViewManager stays null; onDestroyView and both event handlers check for that.
        if (CommonViewUtil.isActivityInvalid(getActivity()) || !isAdded()) {
            return;
        }
        initBackground();
        mWebView.configureClients();

        webViewManager = new WebViewManager(getActivity());
        webViewManager.bindWebView(mWebView);
        webViewManager.setMode(2);
        // The page reports its size in dp, which is converted to pixels with DensityUtil.dip2px
        // before the web view is resized.
        webViewManager.registerPlugin("SizeJsCallBack", new SizeJsCallBack() {
            @Override
            public void onSizeChanged(H5WebSizeBean bean) {
                int height = DensityUtil.dip2px(ActivityWebFragment.this.getContext(), bean.getHeight());
                int width = DensityUtil.dip2px(ActivityWebFragment.this.getContext(), bean.getWidth());
                layoutWebView(mWebView, width, height);
            }
        });
        webViewManager.registerPlugin("NewWebViewJsCallBack", new NewWebViewJsCallBack() {
            @Override
            public void onOpenWebViewDialog(H5OpenDialogBean bean) {
                // A dialog opens only when a listener is set and Lock.tryAcquire() succeeds. If
                // tryLock fails, the request is dropped without notice.
                if (openDialogListener != null && Lock.tryAcquire()) {
                    openDialogListener.onOpenDialog(bean.getMessage(), bean.getTitle());
                }
            }
        });
        // A close request from the page removes this fragment through closeFragment.
        webViewManager.registerPlugin("CloseCallBack", new CloseCallBack() {
            @Override
            public void close() {
                ActivityWebFragment.this.closeFragment();
            }
        });
        // Without a listener, gift panel requests from the page are ignored.
        webViewManager.registerPlugin("GiftPanelJsCallBack", new GiftPanelJsCallBack() {
            @Override
            public void onGiftPanelAction(int from) {
                if (openDialogListener != null) {
                    openDialogListener.onGiftPanel(from);
                }
            }
        });
        // The two callback objects are registered under fixed names and also kept in fields, so
        // later messages can be checked against what the page registered through them.
        registerCallBack = new RegisterCallBackImp();
        webViewManager.registerPlugin("RegisterCallBack", registerCallBack);
        businessCallBack = new BusinessCallBackImp();
        webViewManager.registerPlugin("BusinessCallBack", businessCallBack);
        // This fragment is removed first, and then the listener is asked to open the named
        // fragment; with no listener the page simply closes.
        webViewManager.registerPlugin("OpenFragmentCallBack", new OpenFragmentCallBack() {
            @Override
            public void onOpenFragment(String fragmentName) {
                ActivityWebFragment.this.closeFragment();
                if (openDialogListener != null) {
                    openDialogListener.onOpenFragment(fragmentName);
                }
            }
        });
        // The web view's plugins go into the shared JsPluginManager singleton and are attached to
        // this manager; onDestroyView removes them again.
        jsPlugins = mWebView.initPlugins();
        JsPluginManager.getInstance().addPlugins(jsPlugins);
        JsPluginManager.getInstance().attachPlugins(webViewManager, jsPlugins);
        // The page is loaded last, so every callback above is registered before loading starts.
        onConnected();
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

    /**
     * release gets the root that initBackground captured; if initViews returned early,
     * webViewManager is null and release is skipped.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JsPluginManager.getInstance().removePlugins(jsPlugins);
        if (webViewManager != null) {
            webViewManager.release(rootGroup);
        }
    }

    /**
     * If the view has no layout params, the size is not applied, but the visibility step still
     * runs. A hidden web view becomes visible on the next global layout, after the new size has
     * been laid out. The listener then removes itself, so it runs only once.
     */
    private void layoutWebView(final View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = height;
            layoutParams.width = width;
            view.requestLayout();
        }
        if (mWebView.getVisibility() != View.VISIBLE) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mWebView.setVisibility(View.VISIBLE);
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    /**
     * On enter the panel slides in horizontally; on exit it uses the inverse horizontal animation.
     */
    @Override
    public Animator createAnimator(View view, boolean enter) {
        return enter ? LivingNoteVisible.createHorizontalAnimator(view, true, null) :
                LivingNoteVisible.createHorizontalInverseAnimator(view, false, null);
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    /**
     * The key depends on the message type: type 1 uses the numeric id as text (id 42 gives "42"),
     * type 2 uses the protocol, and any other type gives null and the message is dropped. The
     * whole bean is sent to the page as JSON, to the protocol that getUrlForMode returns for the
     * message type; if that protocol is null, nothing is sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5SocketMsgBean messageBean) {
        String key = null;

        if (messageBean.getMessageType() == 1) {
            key = String.valueOf(messageBean.getId());
        } else if (messageBean.getMessageType() == 2) {
            key = messageBean.getProtocol();
        }

        if (key != null && registerCallBack != null && registerCallBack.isRegistered(key)) {
            Gson gson = new Gson();
            String json = gson.toJson(messageBean);
            if (json != null && webViewManager != null) {
                String protocol = webViewManager.getUrlForMode(messageBean.getMessageType());
                if (protocol != null) {
                    webViewManager.handleJsCallback("sendSocketMsg", protocol, json);
                }
            }
        }
    }

    /**
     * The key is the message code as text. The message is sent only when that key is registered, a
     * business name is set and the content is not null; the JSON goes to the path given by the
     * business name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(H5BusinessMsgBean messageBean) {
        if (messageBean == null || businessCallBack == null) {
            return;
        }

        String key = String.valueOf(messageBean.getMessageCode());
        if (businessCallBack.isRegistered(key) && businessCallBack.getBusinessName() != null
                && messageBean.getContent() != null) {
            Gson gson = new Gson();
            String json = gson.toJson(messageBean);
            if (json != null && webViewManager != null) {
                String path = businessCallBack.getBusinessName();
                webViewManager.handleJsCallback("sendBusinessMsg", path, json);
            }
        }
    }

    /**
     * Implemented by the host to carry out requests that leave the page; ActivityWebFullFragment
     * uses this type as well.
     */
    public interface IOpenDialog {
        void onOpenDialog(String url, String scene);

        void onOpenFragment(String name);

        void onGiftPanel(int from);
    }

    /**
     * The listener may be null, and each use of it checks for that.
     */
    public void setOpenDialogListener(IOpenDialog openDialogListener) {
        this.openDialogListener = openDialogListener;
    }

    /**
     * Has effect only when called before initViews. It blocks only the RTL gravity
     * change.
     */
    public void lockLayout() {
        layoutLocked = true;
    }

    /**
     * Needs initViews to have created webViewManager first.
     */
    public void onConnected() {
        webViewManager.loadUrl(url, (Map) null);
        LogUtil.debug(TAG, "dq-webview loadUrl:" + url);
    }

    /**
     * Does nothing when the activity is no longer valid; otherwise it commits a removal from the
     * activity's fragment manager, which runs asynchronously.
     */
    private void closeFragment() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        getActivity().getSupportFragmentManager().beginTransaction().remove(ActivityWebFragment.this).commit();
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
