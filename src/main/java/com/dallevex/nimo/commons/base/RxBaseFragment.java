/*
 * Gives subclassing fragments a fixed setup order and a once-only data load. onCreateView inflates
 * getLayoutId, onViewCreated binds views, registers with EventBus and builds the loading helper,
 * and onActivityCreated runs initViews, initListeners and then tryLazyLoad. Visibility arrives
 * through setUserVisibleHint and the resume and pause callbacks, which share the visibility and
 * first-time flags so that loadData runs once, on the first moment the activity exists and, when
 * lazy loading is on, the fragment is visible. A network listener is added to NetStateReceiver in
 * onResume and removed in onPause, and toggleLoading overlays loading, no-data, error or
 * no-network states on the target view.
 */
package com.dallevex.nimo.commons.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.commons.utils.NetChangeListener;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.LogUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class RxBaseFragment extends Fragment {

    private static final String logTag = "RxBaseFragment";

    /**
     * Holds the inflated layout; stays null when getLayoutId returns 0.
     */
    protected View rootView;
    /**
     * Makes the first onResume skip onVisible, since the initial visibility goes through
     * tryLazyLoad instead.
     */
    protected boolean isFirstResume = true;
    /**
     * Set true in onResume and false in onPause; nothing in this class reads it.
     */
    protected boolean isResumed = false;
    /**
     * Set in onActivityCreated; tryLazyLoad loads nothing before it is true.
     */
    protected volatile boolean isActivityCreated = false;
    /**
     * Last value passed to setUserVisibleHint; false until the first call.
     */
    protected volatile boolean isVisibleToUser = false;
    /**
     * Set before loadData is called, and nothing in this class resets it, so loadData runs at most
     * once per instance.
     */
    protected volatile boolean isDataLoaded = false;
    protected volatile boolean isViewDestroyed = false;
    /**
     * The first false hint goes to onFirstInvisible instead of onInvisible.
     */
    protected volatile boolean isFirstHide = true;
    /**
     * The first true hint goes to tryLazyLoad instead of onVisible.
     */
    protected volatile boolean isFirstVisible = true;
    /**
     * Created in onViewCreated when a target view exists, or assigned by the three setters; the
     * last assignment wins.
     */
    private LoadingViewHelperController loadingViewHelper = null;
    protected NetChangeListener netChangeListener = null;
    protected boolean netRegistered = false;

    /**
     * 获取LayoutId文件
     *
     * @return layout的id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图
     */
    protected abstract void initViews();

    /**
     * 懒加载等
     */
    protected abstract void loadData();

    /**
     * 获取需要加载loading的view
     *
     * @return loadingTarget
     */
    @Nullable
    protected abstract View getLoadingTargetView();

    /**
     * 是否需要使用EventBus
     *
     * @return 是否使用EventBus
     */
    protected abstract boolean isEventBusEnabled();

    /**
     * 接收事件消息
     *
     * @param eventCenter 消息总线
     */
    protected abstract void onEventCenter(EventCenter eventCenter);

    /**
     * 是否监听网络变化
     *
     * @return 是不是监听
     */
    protected abstract boolean isNetMonitored();

    /**
     * 是否需要保持网络监听的广播
     */
    protected abstract boolean shouldKeepNetReceiver();

    /**
     * 网络状态变化
     */
    protected abstract void onNetStateChanged(int netState);

    /**
     * 网络连接
     */
    protected abstract void onNetConnected();

    /**
     * 网络断开
     */
    protected void onNetDisconnected() {

    }

    /**
     * 是否懒加载
     *
     * @return 是否懒加载
     */
    protected abstract boolean isLazyLoadEnabled();

    /**
     * 可见状态
     */
    protected abstract void onVisible();

    /**
     * 不可见状态
     */
    protected abstract void onInvisible();

    /**
     * 第一次不可见状态
     */
    protected void onFirstInvisible() {

    }

    // ===================
    // 以下为Fragment生命周期回调
    // ===================

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens before onViewsBound and before the loading helper is built, so both can
        // use bound views.
        ButterKnife.bind(this, view);
        onViewsBound();
        if (isEventBusEnabled()) {
            EventBusManager.register(this);
        }
        if (getLoadingTargetView() != null) {
            loadingViewHelper = new LoadingViewHelperController(getLoadingTargetView());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before tryLazyLoad so the load below can proceed.
        isActivityCreated = true;
        initViews();
        initListeners();
        tryLazyLoad();
    }

    protected void tryLazyLoad() {
        if (isLazyLoadEnabled()) {
            // Example: a lazy fragment whose true hint arrives before its activity is created uses
            // up isFirstVisible while this check fails, then onActivityCreated calls tryLazyLoad
            // again and the load passes because isVisibleToUser is already true.
            if (isActivityCreated && isVisibleToUser && !isDataLoaded) {
                isDataLoaded = true;
                onFirstVisible();
                loadData();
            }
        } else {
            // Without lazy loading, the data loads in onActivityCreated whether or not the
            // fragment is visible.
            if (isActivityCreated && !isDataLoaded) {
                isDataLoaded = true;
                loadData();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // After the first true and first false hints, onVisible and onInvisible are called here
        // whatever isLazyLoadEnabled returns, unlike in onResume and onPause.
        if (this.isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                tryLazyLoad();
                return;
            }
            onVisible();
        } else {
            if (isFirstHide) {
                isFirstHide = false;
                onFirstInvisible();
                return;
            }
            onInvisible();
        }
    }

    protected void toggleLoading(boolean toggle, @Nullable String msg) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showLoading(msg);
        } else {
            loadingViewHelper.restoreOriginalView();
        }
    }

    /**
     * Unlike the other variants, the helper calls sit in a try and any Exception is logged instead
     * of thrown.
     */
    protected void toggleLoading(boolean toggle, @Nullable String msg, @ColorInt int color) {
        try {
            if (loadingViewHelper == null) {
                LogUtil.d(logTag, "You must return a right target view for loading");
            }
            LogUtil.e(logTag, "RxBaseFragment : toggleShowLoadingWithColor toggle : " + toggle);
            if (toggle) {
                loadingViewHelper.showLoadingWithBackground(msg, color);
            } else {
                loadingViewHelper.restoreOriginalView();
            }
        } catch (Exception e) {
            LogUtil.e(logTag, "RxBaseFragment : toggleShowLoadingWithColor error");
            e.printStackTrace();
        }
    }

    protected void toggleLoading(boolean toggle, @Nullable String msg, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showNoData(msg, onClickListener);
        } else {
            loadingViewHelper.restoreOriginalView();
        }
    }

    /**
     * Shows the no-data state over the given background color, with the listener attached.
     */
    protected void toggleLoading(boolean toggle, @Nullable String msg, @ColorInt int color, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showNoDataWithBackground(msg, color, onClickListener);
        } else {
            loadingViewHelper.restoreOriginalView();
        }
    }

    /**
     * Uses the second no-data style, while toggleLoading3 shows the exception state.
     */
    protected void toggleLoading2(boolean toggle, @Nullable String msg, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showNoDataV2(msg, onClickListener);
        } else {
            loadingViewHelper.restoreOriginalView();
        }
    }

    /**
     * Shows the third no-data style with a button labelled btnText that runs the listener.
     */
    protected void toggleLoading(boolean toggle, @Nullable String msg, @Nullable String btnText, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showNoDataV3WithButton(msg, btnText, onClickListener);
        } else {
            loadingViewHelper.restoreOriginalView();
        }
    }

    protected void toggleLoading3(boolean toggle, @Nullable String msg, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showException(msg, onClickListener);
        } else {
            loadingViewHelper.restoreOriginalView();
        }
    }

    protected void toggleLoading(boolean toggle, View.OnClickListener onClickListener) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showNoNetwork(onClickListener);
        } else {
            loadingViewHelper.restoreOriginalView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            onEventCenter(eventCenter);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a layout id of 0 the Fragment default view is used, and rootView stays null.
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            return rootView;
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        if (isNetMonitored()) {
            // The listener is made once and reused on later resumes; onDestroy clears it.
            if (netChangeListener == null) {
                netChangeListener = new NetChangeListener() {
                    @Override
                    public void onNetConnected(int netState) {
                        onNetStateChanged(netState);
                    }

                    @Override
                    public void onNetDisconnected() {
                        RxBaseFragment.this.onNetDisconnected();
                    }
                };
            }
            NetStateReceiver.addListener(netChangeListener);
            // Registers against the host activity, which getActivity returns while the fragment is
            // resumed.
            NetStateReceiver.register(getActivity());
        }

        // 首次onResume不回调可见状态
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        // From the second resume on, a visible lazy fragment reports onVisible; non-lazy fragments
        // get no callback here.
        if (isVisibleToUser) {
            if (isLazyLoadEnabled()) {
                onVisible();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
        if (isNetMonitored()) {
            NetStateReceiver.removeListener(netChangeListener);
            if (!shouldKeepNetReceiver()) {
                NetStateReceiver.unregister(getActivity());
            }
        }

        // There is no first-pause skip, so a visible lazy fragment gets onInvisible on every
        // pause, including the first.
        if (isVisibleToUser) {
            if (isLazyLoadEnabled()) {
                onInvisible();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onViewCreated, using the same isEventBusEnabled answer.
        if (isEventBusEnabled()) {
            EventBusManager.unregister(this);
        }
        netChangeListener = null;
        super.onDestroy();
    }

    /**
     * Assigns the same field as setLoadingViewHelperController and setLoadingHelper; onViewCreated
     * overwrites it when getLoadingTargetView returns a view.
     */
    public void setLoadingViewHelper(LoadingViewHelperController helperController) {
        this.loadingViewHelper = helperController;
    }

    /**
     * Replaces the helper that shows loading, no-data and error states over the target view (e.g.
     * a night-styled one); call it from initViews, after the default helper was made.
     */
    protected void setLoadingViewHelperController(LoadingViewHelperController controller) {
        this.loadingViewHelper = controller;
    }

    /**
     * Replaces the loading helper that onViewCreated made for getLoadingTargetView (e.g. one with
     * the day-mode look); the toggleLoading methods use it from then on.
     */
    public void setLoadingHelper(LoadingViewHelperController loadingHelper) {
        this.loadingViewHelper = loadingHelper;
    }

    /**
     * Called right after the views are bound (in onViewCreated), before initViews.
     */
    protected void onViewsBound() {
    }

    /**
     * Called after initViews, to set the views' listeners.
     */
    protected void initListeners() {
    }

    /**
     * Called once, when a lazy-loading fragment is first both created and visible, just before
     * loadData.
     */
    protected void onFirstVisible() {
    }
}
