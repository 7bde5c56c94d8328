/*
 * Gives subclassing activities a shared lifecycle template. onCreate plays the entry animation,
 * installs the night-shift inflater factory, passes intent extras to initWithExtras, registers the
 * page with BaseAppManager and sets the layout; setContentView then binds views, registers with
 * EventBus and builds the loading helper, and initViews runs last. A net listener made in onCreate
 * is added to NetStateReceiver in each onResume and removed in each onPause, and onDestroy removes
 * the page, night-shift and EventBus registrations. When AppProvider.initFailed is set, onCreate
 * and onDestroy skip all of this and run only the framework callbacks.
 */
package com.dallevex.nimo.commons.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.dallevex.libnightshift.manager.NightShiftChangeListener;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.ui.R;
import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.commons.utils.NetChangeListener;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.event.ActivityChangeEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 说明：Activity基类，封装Activity常用功能
 */
@SuppressLint("Registered")
public abstract class RxBaseActivity extends AppCompatActivity implements NightShiftChangeListener {

    protected static final String logTag = "RxBaseActivity";
    /**
     * Source-only IntDef, so lint checks that values marked TransitionMode, such as the result of
     * getTransitionMode, are one of the six constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TRANSITION_LEFT, TRANSITION_RIGHT, TRANSITION_TOP, TRANSITION_BOTTOM, TRANSITION_SCALE, TRANSITION_FADE})
    public @interface TransitionMode{}
    /**
     * The values 0 to 5 are matched in both onCreate and finish, each to one pair of common enter
     * and exit animations; a value outside them plays no override.
     */
    protected static final int TRANSITION_LEFT = 0;
    protected static final int TRANSITION_RIGHT = 1;
    protected static final int TRANSITION_TOP = 2;
    protected static final int TRANSITION_BOTTOM = 3;
    protected static final int TRANSITION_SCALE = 4;
    protected static final int TRANSITION_FADE = 5;

    /* 网络变化监听器*/
    protected NetChangeListener netChangeListener = null;
    /* 网络监听广播是否已经注册*/
    protected boolean netRegistered = false;

    /* 屏幕加载控制器*/
    private LoadingViewHelperController loadingViewHelper = null;

    @TransitionMode
    protected int transitionMode = TRANSITION_RIGHT;

    /**
     * When true, initWithExtras is skipped if the intent carries no extras; when false it is
     * always called, possibly with null.
     */
    public abstract boolean shouldHandleIntentFirst();

    /**
     * Receives getIntent().getExtras() once per onCreate, before the layout is set, so views are
     * not yet bound here.
     */
    protected abstract void initWithExtras(@Nullable Bundle extras);

    /**
     * Gates the animation override both on entry in onCreate and on exit in finish, so one answer
     * controls both directions.
     */
    protected abstract boolean hasTransition();

    @TransitionMode
    protected abstract int getTransitionMode();

    /**
     * A result of 0 skips setContentView entirely, so no binding, EventBus registration or loading
     * helper is set up.
     */
    protected abstract int getLayoutId();

    /**
     * Read in setContentView; a null result leaves the loading helper unset and every
     * toggleLoading call then only logs.
     */
    @Nullable
    protected abstract View getLoadingTargetView();

    /**
     * Called last in onCreate, after extras, layout, binding and the net listener are in place.
     */
    protected abstract void initViews();

    /**
     * Read when registering in setContentView and again when unregistering in onDestroy, so an
     * answer that changes between the two leaves the pair unmatched.
     */
    protected abstract boolean isEventBusEnabled();

    protected abstract void onEventCenter(EventCenter<?> eventCenter);

    /**
     * Read in onCreate, onResume, onPause and onDestroy; the listener exists only if this was true
     * in onCreate.
     */
    protected abstract boolean isNetMonitored();

    /**
     * When false, onPause also unregisters the NetStateReceiver broadcast, and onResume registers
     * it again.
     */
    protected abstract boolean shouldKeepNetReceiver();

    /**
     * Called by the listener's connected callback with the state it reports.
     */
    protected abstract void onNetStateChanged(int netState);

    protected abstract void onNetConnected();

    protected abstract void onNetDisconnected();

    protected abstract boolean isStatEnabled();

    /**
     * Key under which BaseAppManager adds the page in onCreate and removes it in onDestroy, so it
     * should stay the same for the activity's life.
     */
    protected abstract String getPageTag();

    protected abstract int getPageType();

    /**
     * Gates the inflater factory and change listener in onCreate and their removal in onDestroy.
     */
    public abstract boolean isNightShiftEnabled();

    protected abstract Fragment getHostFragment();

    /**
     * Empty default for the night-shift callback this activity registers for; subclasses override
     * it to react.
     */
    @Override
    public void onNightModeChanged(boolean isNightMode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything in this block runs before super.onCreate, so the animation override and the
        // inflater factory are in place before any layout is inflated.
        if (!AppProvider.initFailed) {
            if (hasTransition()) {
                switch (getTransitionMode()) {
                    case TRANSITION_LEFT:
                        overridePendingTransition(R.anim.common_left_in, R.anim.common_left_out);
                        break;
                    case TRANSITION_RIGHT:
                        overridePendingTransition(R.anim.common_right_in, R.anim.common_right_out);
                        break;
                    case TRANSITION_TOP:
                        overridePendingTransition(R.anim.common_top_in, R.anim.common_top_out);
                        break;
                    case TRANSITION_BOTTOM:
                        overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_out);
                        break;
                    case TRANSITION_SCALE:
                        overridePendingTransition(R.anim.common_scale_in, R.anim.common_scale_out);
                        break;
                    case TRANSITION_FADE:
                        overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                        break;
                }
            }
            if (isNightShiftEnabled()) {
                NightShiftManager.getInstance().installLayoutInflaterFactory(this);
            }
        }

        // super.onCreate always runs, even when initialization failed, because the framework
        // requires it; the early return then skips all app setup.
        super.onCreate(savedInstanceState);
        if (AppProvider.initFailed) {
            return;
        }

        ButterKnife.setDebug(AppProvider.isSpecialChannel());

        Bundle extras = getIntent().getExtras();
        // Example: with shouldHandleIntentFirst true and an intent without extras, initWithExtras
        // is never called.
        if (shouldHandleIntentFirst()) {
            if (extras != null) {
                initWithExtras(extras);
            }
        } else {
            initWithExtras(extras);
        }
        BaseAppManager.getInstance().addActivity(getPageTag(), this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            LogUtil.d(logTag, "You must return a right contentView layout resource Id");
        }
        if (isNetMonitored()) {
            // Connected events go to onNetStateChanged with the state, disconnected ones to the
            // activity's onNetDisconnected.
            netChangeListener = new NetChangeListener() {
                @Override
                public void onNetConnected(int netState) {
                    onNetStateChanged(netState);
                }

                @Override
                public void onNetDisconnected() {
                    RxBaseActivity.this.onNetDisconnected();
                }
            };
        }
        if (isNightShiftEnabled()) {
            NightShiftManager.getInstance().addChangeListener(this);
        }
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button finishes this activity, so finish also plays the exit animation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Any Throwable from inflating opens the error page by class name and finishes this
        // activity, skipping binding, EventBus and the loading helper.
        try {
            super.setContentView(layoutResId);
        } catch (Throwable t) {
            t.printStackTrace();
            System.out.println(getClass().getName() + " setContentView error!");
            PageFly.startPage(this, "com.dallevex.nimo.homepage.ui.activity.ErrorActivity");
            finish();
            return;
        }

        // Binding, EventBus registration and the loading helper all happen here, so they also
        // happen when a subclass calls setContentView itself.
        ButterKnife.bind(this);
        if (isEventBusEnabled()) {
            EventBusManager.register(this);
        }
        if (getLoadingTargetView() != null) {
            loadingViewHelper = new LoadingViewHelperController(getLoadingTargetView());
        }
    }

    @Override
    public void finish() {
        // The override comes after super.finish so it applies to the exit transition; the
        // mode-to-animation mapping repeats the one in onCreate.
        super.finish();
        if (hasTransition()) {
            switch (getTransitionMode()) {
                case TRANSITION_LEFT:
                    overridePendingTransition(R.anim.common_left_in, R.anim.common_left_out);
                    break;
                case TRANSITION_RIGHT:
                    overridePendingTransition(R.anim.common_right_in, R.anim.common_right_out);
                    break;
                case TRANSITION_TOP:
                    overridePendingTransition(R.anim.common_top_in, R.anim.common_top_out);
                    break;
                case TRANSITION_BOTTOM:
                    overridePendingTransition(R.anim.common_bottom_in, R.anim.common_bottom_out);
                    break;
                case TRANSITION_SCALE:
                    overridePendingTransition(R.anim.common_scale_in, R.anim.common_scale_out);
                    break;
                case TRANSITION_FADE:
                    overridePendingTransition(R.anim.common_fade_in, R.anim.common_fade_out);
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removing the listener here pairs with adding it in onResume, so callbacks arrive only
        // while the activity is in the foreground.
        BaseAppManager.getInstance().onActivityPaused();
        if (isNetMonitored()) {
            NetStateReceiver.removeListener(netChangeListener);
            if(!shouldKeepNetReceiver()){
                NetStateReceiver.unregister(getApplicationContext());
            }
        }
    }

    // 通过反射将Activity.mCalled置为true，避免super.onResume()异常后系统再抛出SuperNotCalledException
    private void markActivityCalled() {
        try {
            // Works only while the framework Activity class keeps a private boolean field with
            // this exact name; any failure is printed and ignored.
            Field mCalledField = Activity.class.getDeclaredField("mCalled");
            mCalledField.setAccessible(true);
            mCalledField.setBoolean(this, true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        try {
            // If super.onResume throws, the manager and event calls after it are skipped; an
            // IllegalArgumentException also finishes the activity.
            super.onResume();
            BaseAppManager.getInstance().onActivityResumed(this);
            EventBusManager.postIfSubscribed(new ActivityChangeEvent());
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                finish();
            }
            markActivityCalled();
            e.printStackTrace();
        }
        // Outside the try, so the listener is added and the receiver registered even when the
        // resume steps above failed.
        if (isNetMonitored()) {
            NetStateReceiver.addListener(netChangeListener);
            NetStateReceiver.register(getApplicationContext());
        }
    }

    @Override
    protected void onDestroy() {
        // The app teardown runs before super.onDestroy and mirrors the setup skipped in onCreate
        // when initialization failed.
        if (!AppProvider.initFailed) {
            BaseAppManager.getInstance().removeActivity(getPageTag());
            if (isNightShiftEnabled()) {
                NightShiftManager.getInstance().removeChangeListener(this);
                NightShiftManager.getInstance().removeTrackedActivity(this);
            }
            if (isNetMonitored()) {
                netChangeListener = null;
            }
            if (isEventBusEnabled()) {
                EventBusManager.unregister(this);
            }
        }
        super.onDestroy();

        if (!AppProvider.initFailed) {
            // The input-method cleanup runs only on API 23 and lower, after super.onDestroy.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                fixInputMethodLeak(this);
            }
        }
    }

    protected void startPage(@NonNull Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }

    protected void startPage(@NonNull Class<?> clazz, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Unlike the bundle overload, an exception from startActivity here propagates and finish is
     * not reached.
     */
    protected void startPageAndFinish(@NonNull Class<?> clazz) {
        startActivity(new Intent(this, clazz));
        finish();
    }

    protected void startPageAndFinish(@NonNull Class<?> clazz, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        // A failed start is printed and the activity still finishes.
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }

    protected void startPageForResult(@NonNull Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    protected void startPageForResult(@NonNull Class<?> clazz, int requestCode, @Nullable Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Each toggleLoading variant shows one overlay state when toggle is true and restores the
     * original target view when false; without a helper it only logs.
     */
    protected void toggleLoading(boolean toggle, @Nullable String msg, @ColorInt int color) {
        if (loadingViewHelper == null) {
            LogUtil.d(logTag, "You must return a right target view for loading");
            return;
        }
        if (toggle) {
            loadingViewHelper.showLoadingWithBackground(msg, color);
        } else {
            loadingViewHelper.restoreOriginalView();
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
     * Shows the exception state rather than the no-data state used by the three-argument
     * toggleLoading.
     */
    protected void toggleLoading2(boolean toggle, @Nullable String msg, View.OnClickListener onClickListener) {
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

    /**
     * This variant's shown state is the no-network view, with the listener attached to it.
     */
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

    /**
     * EventBus delivers on the main thread, so onEventCenter may touch views; null events are
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter<?> eventCenter) {
        if (eventCenter != null) {
            onEventCenter(eventCenter);
        }
    }

    /**
     * 修复输入法泄露问题<br/>
     * 即在输入法依附的Activity销毁的时候，调用此方法即可，
     * 清除InputMethodManager中mCurRootView、mServedView、mNextServedView对View的引用
     * @param destContext  你想要释放的Activity
     */
    public void fixInputMethodLeak(Context destContext) {
        if (destContext == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) destContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Fields are checked in this order; the first one holding a View from another context
        // stops the loop, so later fields stay untouched.
        String[] arr = new String[]{"mCurRootView", "mServedView", "mNextServedView"};
        Field f = null;
        Object obj_get = null;
        for (int i = 0; i < arr.length; i++) {
            String param = arr[i];
            try {
                f = imm.getClass().getDeclaredField(param);
                if (f.isAccessible() == false) {
                    f.setAccessible(true);
                }
                obj_get = f.get(imm);
                // Example: if mCurRootView holds a view of destContext it is cleared; if
                // mServedView then holds a view of another activity, the loop breaks and
                // mNextServedView is not examined. Null or non-View values just move on to the
                // next field.
                if (obj_get != null && obj_get instanceof View) {
                    View v_get = (View) obj_get;
                    if (v_get.getContext() == destContext) { // 被InputMethodManager持有引用的context是想要目标销毁的

                        f.set(imm, null); // 置空，破坏掉path to gc节点
                    } else {
                        // 不是想要目标销毁的，不要处理，也就不用继续for循环了
                        break;
                    }
                }
            } catch (Throwable t) {
                // A failure on one field is printed and the loop continues with the next.
                t.printStackTrace();
            }
        }
    }
}
