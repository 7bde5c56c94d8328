package com.dallevex.nimo.commons.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import huya.com.anotation.OnGrantedListener;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.commons.base.view.IBaseActivityView;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

/**
 * Activity base of the MVP screens: creates the presenter before the layout is set and attaches
 * this activity to it, detaches it in onDestroy; puts the toolbar layout (getToolbarLayoutId) above
 * the content when one is given. Every hook of RxBaseActivity has a default here, so a screen
 * overrides only what it uses.
 */
public abstract class BaseActivity<V, P extends AbsBasePresenter<V>> extends RxBaseActivity implements IBaseActivityView {

    protected P presenter;
    /**
     * The same presenter as {@link #presenter}, under the name some screens use.
     */
    protected P mPresenter;
    /**
     * The toolbar inflated from getToolbarLayoutId, or null when the screen has none.
     */
    protected ViewGroup toolbar;
    /**
     * The same view as {@link #toolbar}, under the name some screens use.
     */
    protected ViewGroup mToolbar;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The generated listener of the screen's permission callbacks, set by PermissionCompat before
     * it asks the system.
     */
    private OnGrantedListener<BaseActivity<?, ?>> permissionListener;

    public abstract P createPresenter();

    public void setPermissionListener(OnGrantedListener<BaseActivity<?, ?>> listener) {
        permissionListener = listener;
    }

    /**
     * Hands the answer to the permission listener, as BaseFragment does: granted, never ask again
     * (denied with no rationale to show) or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener == null) {
            return;
        }
        if (PermissionUtils.getTargetSdkVersion(this) < 23 && !PermissionUtils.hasPermissions(this, permissions)) {
            permissionListener.onDenied(this, permissions);
            return;
        }
        if (PermissionUtils.allGranted(grantResults)) {
            permissionListener.onGranted(this, permissions);
        } else if (!PermissionUtils.shouldShowRationale(this, permissions)) {
            permissionListener.onNeverAskAgain(this, permissions);
        } else {
            permissionListener.onDenied(this, permissions);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        if (isFullScreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        presenter = createPresenter();
        mPresenter = presenter;
        if (presenter != null) {
            presenter.attachView((V) this);
        }
        if (!AppProvider.initFailed) {
            onPrepare();
        }
        super.onCreate(savedInstanceState);
        // Base setup was skipped when init failed, so there is nothing to observe then.
        if (!AppProvider.initFailed) {
            // After initViews, which screens override without calling this class's.
            initView();
            initListener();
            if (savedInstanceState == null) {
                addHostFragment();
            }
            observeBaseEvents();
            initData();
            loadData();
            if (shouldUseLightStatusBar()) {
                StatusBarUtil.setLightStatusBar(this, true);
            }
        }
    }

    /**
     * Runs inside setContentView, before the views are bound, so the toolbar's views bind too.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        ViewGroup contentRoot = findViewById(android.R.id.content);
        if (contentRoot != null && contentRoot.getChildCount() > 0) {
            rootView = contentRoot.getChildAt(0);
        }
        int toolbarLayoutId = getToolbarLayoutId();
        boolean byToolbarId = shouldInitToolbar() && getToolbarId() != 0;
        if (toolbarLayoutId <= 0 && toolbar == null
                && (byToolbarId || findViewById(R.id.fft_common_toolBar_normal_root) != null)) {
            // A screen whose own layout holds its toolbar (getToolbarId, or the native title bar
            // it includes) and names no toolbar layout.
            View ownToolbar = findViewById(byToolbarId ? getToolbarId() : R.id.fft_common_toolBar_normal_root);
            if (ownToolbar instanceof ViewGroup) {
                toolbar = (ViewGroup) ownToolbar;
                mToolbar = toolbar;
                if (shouldShowBackButton()) {
                    setupBackButton(R.id.back_btn);
                }
            }
            return;
        }
        if (toolbarLayoutId <= 0 || toolbar != null || !shouldInitToolbar()) {
            return;
        }
        ViewGroup contentParent = findViewById(android.R.id.content);
        if (contentParent == null || contentParent.getChildCount() == 0) {
            return;
        }
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View toolbarRoot = LayoutInflater.from(this).inflate(toolbarLayoutId, root, false);
        View toolbarView = getToolbarId() != 0 ? toolbarRoot.findViewById(getToolbarId()) : null;
        if (toolbarView instanceof ViewGroup) {
            toolbar = (ViewGroup) toolbarView;
        } else if (toolbarRoot instanceof ViewGroup) {
            toolbar = (ViewGroup) toolbarRoot;
        }
        mToolbar = toolbar;
        root.addView(toolbarRoot);
        if (shouldShowBackButton()) {
            setupBackButton(R.id.back_btn);
        }
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        contentParent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        rootView = root;
    }

    /**
     * The container that the screen's page (getHostFragment) goes into; 0 for a screen without
     * one.
     */
    protected int getFragmentContainerId() {
        return 0;
    }

    /**
     * Puts the screen's page into its container once the layout is set, tagged with the page's
     * class name (the tag under which the screen finds or replaces it later). A screen with no
     * container or no page yet (null) gets none here.
     */
    private void addHostFragment() {
        int containerId = getFragmentContainerId();
        if (containerId == 0 || findViewById(containerId) == null) {
            return;
        }
        Fragment fragment = getHostFragment();
        if (fragment != null) {
            // The screen's page is in sight at once, as a pager tells its current page: a page
            // that loads lazily loads when it is created.
            fragment.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction()
                    .add(containerId, fragment, fragment.getClass().getSimpleName())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    /**
     * Layout put above the content as the toolbar; 0 (or -1, as some screens write it) for none. A screen whose
     * isNativeTitleEnabled() is true gets the native title bar.
     */
    protected int getToolbarLayoutId() {
        return isNativeTitleEnabled() ? R.layout.layout_native_title : 0;
    }

    /**
     * Whether the screen shows the app's native title bar (back, title, right actions) above its
     * content.
     */
    protected boolean isNativeTitleEnabled() {
        return false;
    }

    /**
     * Colour resource of the status bar, or -1 to keep the theme's.
     */
    protected int getStatusBarColor() {
        return -1;
    }

    /**
     * Runs the runnable on the main thread after the delay; pending ones are dropped in onDestroy.
     */
    protected void postRunnableDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Id of the toolbar view inside the toolbar layout; 0 takes the layout's root. A screen with no
     * toolbar layout finds it by this id in its own layout.
     */
    protected int getToolbarId() {
        return 0;
    }

    /**
     * Called from onCreate, after initViews.
     */
    protected void initView() {
    }

    /**
     * Called from onCreate right after initView: screens subscribe their listeners here.
     */
    protected void initListener() {
    }

    protected boolean usesFragmentStack() {
        return false;
    }

    @Override
    protected void initViews() {
        addContentFragment();
    }

    @Override
    public boolean shouldHandleIntentFirst() {
        return true;
    }

    @Override
    protected void initWithExtras(@Nullable Bundle extras) {
    }

    @Override
    protected boolean hasTransition() {
        return false;
    }

    @Override
    protected int getTransitionMode() {
        return TRANSITION_RIGHT;
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {
    }

    @Override
    protected boolean isNetMonitored() {
        return false;
    }

    @Override
    protected boolean shouldKeepNetReceiver() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected void onNetConnected() {
    }

    /**
     * Hook for a screen that reacts to losing the network. RxBaseActivity's listener calls it
     * when the network drops.
     */
    protected void onNetDisconnected() {
    }

    @Override
    protected boolean isStatEnabled() {
        return false;
    }

    @Override
    protected String getPageTag() {
        return getClass().getName();
    }

    @Override
    protected int getPageType() {
        return -1;
    }

    @Override
    public boolean isNightShiftEnabled() {
        return false;
    }

    @Override
    protected Fragment getHostFragment() {
        return null;
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showShortText(msg);
    }

    @Override
    public void showWarning(String msg) {
        ToastUtil.showShortText(msg);
    }

    @Override
    public void showLoading() {
        toggleLoading(true, (String) null);
    }

    @Override
    public void showInfo(String msg) {
        toggleLoading(true, msg);
    }

    @Override
    public void showErrorMessage(String msg) {
        toggleLoading2(true, msg, null);
    }

    @Override
    public void dismissDialog() {
        toggleLoading(false, (String) null);
    }

    @Override
    public void hideLoading() {
        toggleLoading(false, (String) null);
    }

    @Override
    public void showContent() {
        toggleLoading(false, (String) null);
    }

    @Override
    public void showEmptyView() {
        toggleLoading(true, (String) null, (View.OnClickListener) null);
    }

    /**
     * Adds a fragment that has no container view (a dialog fragment, for example) under the given
     * tag. Committed allowing state loss, so it also works after onSaveInstanceState.
     */
    public void addFragmentWithoutId(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    /**
     * Adds the fragment into the container view of this activity under the tag.
     */
    public void addFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().add(containerViewId, fragment, tag).commitAllowingStateLoss();
    }

    public Fragment findFragmentByTag(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    public boolean hasFragmentWithTag(String tag) {
        return findFragmentByTag(tag) != null;
    }

    /**
     * Called when the page goes out of sight; pages that can carry on as a floating window show it
     * from here.
     */
    @Override
    protected void onStop() {
        super.onStop();
        checkFloating();
    }

    protected void checkFloating() {
    }

    /** While true, the back key does nothing here; the page leaves by its own finish. */
    private boolean backPressIntercepted;

    public void setBackPressIntercepted(boolean intercepted) {
        backPressIntercepted = intercepted;
    }

    /**
     * Back goes to the screen's shown pages first, the last added first: a page whose
     * shouldHandleKey takes it (a room's page leaves by its leaveChannel) keeps the screen from
     * going back.
     */
    @Override
    public void onBackPressed() {
        if (backPressIntercepted) {
            return;
        }
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof BaseFragment && fragment.isVisible()
                    && ((BaseFragment<?, ?>) fragment).shouldHandleKey(KeyEvent.KEYCODE_BACK)) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Whether a fragment (a dialog fragment, for example) is added under the tag.
     */
    public boolean isDialogShown(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded();
    }

    /**
     * Runs once at the end of onCreate, after initWithExtras and initViews, for subclasses that
     * observe their page's loading/content/retry events.
     */
    protected void observeBaseEvents() {
    }

    /**
     * Removes the fragment added under the tag; a dialog fragment is dismissed first.
     */
    public void dismissFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the title in the toolbar's title view; does nothing on a screen without a toolbar.
     */
    protected void setToolbarTitle(CharSequence title) {
        View titleView = toolbarTitleView();
        if (titleView instanceof android.widget.TextView) {
            ((android.widget.TextView) titleView).setText(title);
        }
    }

    /**
     * The toolbar's title view: title_text_view, or text_center in the common toolbar; null on a
     * screen without a toolbar.
     */
    private View toolbarTitleView() {
        if (toolbar == null) {
            return null;
        }
        View titleView = toolbar.findViewById(R.id.title_text_view);
        return titleView != null ? titleView : toolbar.findViewById(R.id.text_center);
    }

    /**
     * Shows the icon on the toolbar's back button; does nothing on a screen without a toolbar.
     */
    protected void setBackButtonIcon(android.graphics.drawable.Drawable icon) {
        View backView = toolbar != null ? toolbar.findViewById(R.id.back_btn) : null;
        if (backView instanceof android.widget.ImageView) {
            ((android.widget.ImageView) backView).setImageDrawable(icon);
        }
    }

    /**
     * Paints the toolbar with the colour resource; does nothing on a screen without a toolbar.
     */
    protected void setToolbarBackground(int colorRes) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Whether the screen hides the status bar; read in onCreate, before the layout is set.
     */
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * Whether the toolbar's back view leaves the screen; when true, setupBackButton runs once the
     * toolbar is in.
     */
    protected boolean shouldShowBackButton() {
        return true;
    }

    /**
     * Makes the view of the toolbar with this id go back; a toolbar without it is left as is.
     */
    protected void setupBackButton(int backButtonId) {
        View back = toolbar != null ? toolbar.findViewById(backButtonId) : null;
        if (back != null) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the title in the toolbar's title_text_view, when the screen has one.
     */
    protected void setToolbarTitle(@StringRes int titleResId) {
        View title = toolbarTitleView();
        if (title instanceof TextView) {
            ((TextView) title).setText(titleResId);
        }
    }

    /**
     * Id of the view that holds the screen's content fragment (getFragment); 0 for none.
     */
    protected int getContainerId() {
        return 0;
    }

    /**
     * The content fragment put into getContainerId's view when the screen is set up, under its
     * class's simple name (the TAG its pages look it up by); null for none.
     */
    public Fragment getFragment() {
        return null;
    }

    private void addContentFragment() {
        if (getContainerId() == 0) {
            return;
        }
        Fragment fragment = getFragment();
        if (fragment != null && !hasFragmentWithTag(fragment.getClass().getSimpleName())) {
            addFragment(getContainerId(), fragment, fragment.getClass().getSimpleName());
        }
    }

    /**
     * Shows the title in the native title bar; screens without one are left unchanged.
     */
    public void setToolbarTitle(String title) {
        View titleView = toolbarTitleView();
        if (titleView instanceof android.widget.TextView) {
            ((android.widget.TextView) titleView).setText(title);
        }
    }

    /**
     * Whether the toolbar layout is put above the content; a screen that draws its own title bar
     * answers false.
     */
    protected boolean shouldInitToolbar() {
        return true;
    }

    /**
     * Whether the status bar draws dark icons for a light page; applied once in onCreate.
     */
    protected boolean shouldUseLightStatusBar() {
        return false;
    }

    /**
     * Runs at the start of onCreate, once the presenter is attached and before the content view
     * exists.
     */
    protected void onPrepare() {
    }

    /**
     * Runs at the end of onCreate, after the views are set up, for screens that load their data
     * there.
     */
    protected void initData() {
    }

    /**
     * Root of the screen's views (the toolbar, when there is one, and the content), for screens
     * that look their views up from it; set once the content view is set.
     */
    protected View rootView;

    /**
     * The screen's first load, at the end of onCreate after initData; screens call it again to
     * refresh or retry.
     */
    protected void loadData() {
    }

    /**
     * Colours the toolbar's title text; does nothing on a screen without a toolbar.
     */
    protected void setTitleTextColor(int color) {
        View title = toolbarTitleView();
        if (title instanceof TextView) {
            ((TextView) title).setTextColor(color);
        }
    }

    /**
     * Shows the icon at the right end of the toolbar; does nothing on a screen without a toolbar
     * or without a right icon view.
     */
    protected void setRightIcon(android.graphics.drawable.Drawable icon) {
        View right = toolbar != null ? toolbar.findViewById(R.id.iv_right_icon) : null;
        if (right instanceof android.widget.ImageView) {
            right.setVisibility(View.VISIBLE);
            ((android.widget.ImageView) right).setImageDrawable(icon);
        }
    }

    /**
     * Shows the fragment added under the tag; false when none is added, so the caller can add it.
     */
    public boolean showFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
        return true;
    }

    /**
     * Hides the fragment added under the tag; does nothing when none is added.
     */
    public void hideFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }
}
