/*
 * Hosts a React page inside an activity. onCreate reads the "rnurl" and "rnmodule" extras, builds
 * the action bar and the loading and error views, then attaches the page fragment, taken from
 * ReactMapManager by id or from a restored container. A load listener on that fragment switches
 * between the loading, content and error containers and reports timings, while a 15-second timer
 * shows the error view if no successful load has arrived. showError may open a fallback for the
 * module and finish the activity. Methods annotated with Callback receive NavigationBar and
 * RNShare calls from the page, resolve the promise at once and apply the change on the UI thread
 * through the action bar.
 */
package com.dallevex.nimo.react.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.base.IReactActivity;
import com.dallevex.hybrid.react.base.ReactActivityDelegate;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.pkg.HYRNBundleManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.hybrid.react.utils.FixBugUtils;
import com.dallevex.hybrid.react.utils.FixLeakUtil;
import com.dallevex.hybrid.react.utils.ReactHelper;
import com.dallevex.hybrid.react.utils.ReactMapManager;
import com.dallevex.nimo.react.I18nUtilCompat;
import com.dallevex.nimo.react.R;
import com.dallevex.nimo.react.ReactInitializer;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.react.util.NimoRnReportUtil;

import java.lang.ref.WeakReference;

/**
 * 参数：
 * title rn界面的标题
 * hideBar 是否隐藏bar
 * barTranslucent 是否设置bar透明
 * hideShareButton 是否隐藏分享按钮
 */
public class NimoReactActivity extends AppCompatActivity implements IReactActivity,
        NimoReactActionBar.OnReactActionBarListener {
    private static final String logTag = "HYReactActivity";
    /**
     * Bound to the main looper, so the timeout runnable runs on the UI thread whatever thread
     * posts it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Installed on the fragment in setupFragment. Each callback updates rnLoaded, which onTimeout
     * reads.
     */
    private final OnReactLoadListener loadListener = new OnReactLoadListener() {
        @Override
        public void onLoadStart() {
            rnLoaded = false;
            showLoading();
            NimoRnReportUtil.getInstance().markLoadStart();
        }

        @Override
        public void onLoadSuccess() {
            // Only a successful load cancels the pending timeout.
            uiHandler.removeCallbacks(timeoutRunnable);
            rnLoaded = true;
            showContent();
            NimoRnReportUtil.getInstance().markLoadEnd();
        }

        @Override
        public void onLoadError(String message) {
            rnLoaded = false;
            String content = "onRnLoadError=" + message;
            showError();
            NimoRnReportUtil.getInstance().reportError(content);
        }
    };
    /**
     * A single instance, so removeCallbacks in scheduleTimeout and onLoadSuccess can match the
     * posted runnable.
     */
    private final Runnable timeoutRunnable = () -> NimoReactActivity.this.onTimeout();
    /**
     * Holds the activity only weakly, so a fragment that keeps this delegate does not keep the
     * activity reachable.
     */
    private HYReactFragment.IControllerDelegate controllerDelegate = new ActivityControllerDelegate(this);
    private boolean rnLoaded;
    private NimoReactActionBar actionBar;
    private FrameLayout loadingContainer;
    private FrameLayout contentContainer;
    private FrameLayout errorContainer;
    private String url;
    private String moduleName;
    /**
     * Built in the constructor, before onCreate. A subclass can supply its own by overriding
     * createReactDelegate.
     */
    private final ReactActivityDelegate reactDelegate;

    public NimoReactActivity() {
        reactDelegate = createReactDelegate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nimo_react);
        NimoRnReportUtil.getInstance().markCreateEnd();
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("rnurl");
            moduleName = intent.getStringExtra("rnmodule");
            NimoRnReportUtil.getInstance().setRnInfo(url, moduleName, "rn new activity");
            // initFromIntent has to run before setupFragment, because setupFragment calls
            // showLoading, which uses the containers looked up here.
            initFromIntent(intent);
        }
        setupFragment(savedInstanceState);
        // The timeout starts only after the fragment is set up, and not for a page that setup has
        // already finished (its fallback opened).
        if (!isFinishing()) {
            scheduleTimeout();
        }
    }

    private void setupFragment(Bundle savedInstanceState) {
        FixBugUtils.fixSharedElementTransition(this);
        try {
            // A failure here is only printed, so the page still gets its fragment.
            I18nUtilCompat.setup(this);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        reactDelegate.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Fragment fragment = null;
        showLoading();
        // The extra carries a long id registered in ReactMapManager. Presence is tested with get()
        // because getLong returns 0 for a missing key.
        if (extras != null && extras.get(ReactRouter.activityFragmentKey) != null) {
            long id = extras.getLong(ReactRouter.activityFragmentKey);
            fragment = ReactMapManager.getInstance().getFragment(id);
        }
        // A fragment already in the container, as after a restore, replaces the one taken from the
        // map.
        if (getFragmentManager() != null &&
                getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
            fragment = getFragmentManager().findFragmentById(R.id.hy_react_fragment_container);
        }
        // With no fragment, showError may open a fallback and finish. The method still runs on but
        // attaches nothing.
        if (fragment == null) {
            showError();
            ReactLog.logError(logTag, "fragment is null");
        }
        // The delegate and listener are set whichever source supplied the fragment, before any
        // transaction adds it.
        if (fragment instanceof HYReactFragment) {
            HYReactFragment reactFragment = (HYReactFragment) fragment;
            reactFragment.setControllerDelegate(controllerDelegate);
            reactFragment.setOnReactLoadListener(loadListener);
        }
        /*
         * There could be a current Fragment already if it's restored.
         */
        if (fragment != null && getFragmentManager() != null &&
                getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) == null) {
            getFragmentManager()
                    .beginTransaction()
                    .add(R.id.hy_react_fragment_container, fragment)
                    .commit();
        }
    }

    // Shows the error view if the page has not loaded within 15 seconds.
    private void scheduleTimeout() {
        // Removing first keeps at most one timeout pending when this is called again.
        uiHandler.removeCallbacks(timeoutRunnable);
        uiHandler.postDelayed(timeoutRunnable, 15 * 1000);
    }

    private void onTimeout() {
        // rnLoaded is true only after onLoadSuccess, so a load error or silence within the window
        // leads to the error view. Failures while showing or reporting are swallowed.
        if (!rnLoaded) {
            try {
                showError();
                String content = "time out,disablePreload=" + HYReact.isDisablePreload()
                        + ",baseBundleVersion=" + HYRNBundleManager.getInstance().getBaseVersion();
                NimoRnReportUtil.getInstance().reportError(content);
            } catch (Exception e) {
                // ignored
            }
        }
    }

    protected ReactActivityDelegate createReactDelegate() {
        return new ReactActivityDelegate(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        try {
            // On API 24 and up, the new context takes the application's locale list, with its
            // first entry as the primary locale. Any exception falls back to attaching the
            // unchanged base context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Configuration configuration = newBase.getResources().getConfiguration();
                LocaleList localeList = newBase.getApplicationContext().getResources().getConfiguration().getLocales();
                configuration.setLocale(localeList.get(0));
                configuration.setLocales(localeList);
                super.attachBaseContext(newBase.createConfigurationContext(configuration));
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void finish() {
        // cancelTimeout clears every pending callback and message on uiHandler, not only the
        // timeout.
        super.finish();
        cancelTimeout();
    }

    private void cancelTimeout() {
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FixLeakUtil.fixActivityLeak(this);
    }

    @Nullable
    private HYReactFragment findReactFragment() {
        if (getFragmentManager() != null &&
                getFragmentManager().findFragmentById(R.id.hy_react_fragment_container) != null) {
            Fragment fragment = getFragmentManager()
                    .findFragmentById(R.id.hy_react_fragment_container);
            if (fragment instanceof HYReactFragment) {
                return (HYReactFragment) fragment;
            }
        }
        return null;
    }

    /**
     * setListener runs before setupFromIntent because setupFromIntent reads the listener to decide
     * button visibility.
     */
    private void initFromIntent(Intent intent) {
        initLoadingView();
        initErrorView();
        contentContainer = findViewById(R.id.hy_react_fragment_container);
        actionBar = new NimoReactActionBar(this);
        actionBar.setListener(this);
        actionBar.setupFromIntent(intent);
        onIntentReceived(intent);
    }

    private void initLoadingView() {
        loadingContainer = findViewById(R.id.hy_react_loading_container);
        HYReact.getStateViewCreator().onCreateLoadingView(loadingContainer);
    }

    private void initErrorView() {
        errorContainer = findViewById(R.id.hy_react_error_container);
        HYReact.getStateViewCreator().onCreateEmptyView(errorContainer);
    }

    private void showLoading() {
        errorContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.VISIBLE);
        contentContainer.setVisibility(View.GONE);

    }

    private void showContent() {
        errorContainer.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The error view is shown first. If ReactRouter opens a fallback for moduleName, the activity
     * finishes, which is why onCreate checks isFinishing before scheduling the timeout.
     */
    private void showError() {
        errorContainer.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
        contentContainer.setVisibility(View.GONE);
        if (ReactRouter.openFallback(this, moduleName)) {
            finish();
        }
    }

    private void onIntentReceived(Intent intent) {
    }

    @Override
    public boolean showBackButton() {
        return true;
    }

    @Override
    public boolean showShareButton() {
        return false;
    }

    @Override
    public void onBackButtonClick(View v) {
        exitPage();
    }

    @Override
    public void onShareButtonClick(View v) {

    }

    /**
     * The keyboard is hidden before the back press. If either step throws, the error is logged and
     * the activity finishes directly.
     */
    private void exitPage() {
        try {
            hideKeyboard();
            onBackPressed();
        } catch (Exception e) {
            ReactLog.logError(logTag, "finishActivity crashed %s", e);
            finish();
        }
    }

    protected void hideKeyboard() {
        // The token comes from the decor view, so the keyboard of whatever view in this window has
        // focus is hidden.
        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @com.dallevex.hybrid.react.controller.Callback(name = "NavigationBar", alias = "setupBackButton")
    public void setupBackButton(ReadableMap params, Promise promise) {
        // Defaults are not hidden and black. The promise resolves before the posted change runs on
        // the UI thread.
        boolean hide = ReactHelper.getBoolean(params, "hidden", false);
        int color = ReactHelper.getInt(params, "color", Color.BLACK);
        runOnUiThread(() -> applyBackButtonStyle(hide, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyBackButtonStyle(boolean hide, int color) {
        // actionBar is null when the activity started without an intent, since only initFromIntent
        // creates it.
        if (actionBar != null) {
            actionBar.styleBackButton(!hide, color);
        }
    }

    @com.dallevex.hybrid.react.controller.Callback(name = "NavigationBar", alias = "setupTitle")
    public void setupTitle(ReadableMap params, Promise promise) {
        // A missing "text" gives null, which setTitle ignores except for applying the color.
        String text = ReactHelper.getString(params, "text", null);
        int color = ReactHelper.getInt(params, "color", Color.BLACK);
        runOnUiThread(() -> applyTitle(text, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyTitle(String title, int color) {
        if (actionBar != null) {
            actionBar.setTitle(title, color);
        }
    }

    @com.dallevex.hybrid.react.controller.Callback(name = "NavigationBar", alias = "setupBar")
    public void setupBar(ReadableMap params, Promise promise) {
        // The bar color defaults to white, unlike the black default of the other NavigationBar
        // calls.
        int color = ReactHelper.getInt(params, "color", Color.WHITE);
        runOnUiThread(() -> applyBarColor(color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyBarColor(int color) {
        if (actionBar != null) {
            actionBar.setBarBackgroundColor(color);
        }
    }

    @com.dallevex.hybrid.react.controller.Callback(name = "NavigationBar", alias = "setupShareButton")
    public void setupShareButton(ReadableMap params, Promise promise) {
        boolean hide = ReactHelper.getBoolean(params, "hidden", false);
        int color = ReactHelper.getInt(params, "color", Color.BLACK);
        runOnUiThread(() -> applyShareButtonStyle(hide, color));
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private void applyShareButtonStyle(boolean hide, int color) {
        if (actionBar != null) {
            actionBar.styleShareButton(!hide, color);
        }
    }

    @com.dallevex.hybrid.react.controller.Callback(name = "RNShare", alias = "setShareInfo")
    public void setShareInfo(ReadableMap params, Promise promise) {
        if (ReactInitializer.getPageCreator() != null) {
            // Missing keys become empty strings, except shareActionType, which defaults to "0".
            String content = params.hasKey("content") ? params.getString("content") : "";
            String link = params.hasKey("link") ? params.getString("link") : "";
            String imageUrl = params.hasKey("image_url") ? params.getString("image_url") : "";
            String originId = params.hasKey("originId") ? params.getString("originId") : "";
            String channelId = params.hasKey("shareActionType") ? params.getString("shareActionType") : "0";
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The tag check stops a second share dialog from being added while one is still
            // attached.
            if (fragmentManager.findFragmentByTag("hy_rn_share_dialog_fragment") == null) {
                DialogFragment fragment = ReactInitializer.getPageCreator().createShareDialog(content, link, imageUrl, channelId, originId);
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.add(R.id.hy_react_fragment_container, fragment, "hy_rn_share_dialog_fragment");
                // commitAllowingStateLoss lets the add go through even after the activity's state
                // is saved, at the cost of the change not being restored.
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
        // The promise resolves whether or not a page creator exists or a dialog was added.
        if (promise != null) {
            promise.resolve(null);
        }
    }

    private static class ActivityControllerDelegate implements HYReactFragment.IControllerDelegate {

        private WeakReference<Activity> activityRef;

        ActivityControllerDelegate(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean handleArgument(ReactPageController.Argument arg) {
            // Returns false once the activity has been garbage-collected, so no argument is
            // handled for a dead page.
            if (activityRef == null) {
                return false;
            }
            Activity activity = activityRef.get();
            if (activity == null) {
                return false;
            }
            return ReactPageController.handle(activity, arg);
        }
    }
}
