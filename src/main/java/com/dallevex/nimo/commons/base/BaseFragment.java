/*
 * Base fragment for presenter-driven screens. onCreate gets a presenter from createPresenter and
 * attaches this fragment to it, and onDestroyView detaches it, disposes every Rx subscription
 * gathered by addDisposable and clears queued main-thread callbacks. It keeps isLandscape in step
 * with orientation, manages child fragments by tag through the child FragmentManager, and passes
 * runtime permission results to a single OnGrantedListener. The view-interface calls (showLoading,
 * showErrorMessage and the rest) only pick which toggleLoading method inherited from
 * RxBaseFragment to call. Network monitoring, lazy loading and EventBus are switched off, and
 * their callbacks are left empty.
 */
package com.dallevex.nimo.commons.base;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseFragmentView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

public abstract class BaseFragment<V, P extends AbsBasePresenter<V>> extends RxBaseFragment implements IBaseFragmentView {
    private static final String LOG_TAG = "BaseFragment";
    /**
     * Null when createPresenter returns null, so every use here checks it first.
     */
    protected P presenter;
    /**
     * Created on the first addDisposable and set back to null in onDestroyView, so the next add
     * after a destroyed view starts a fresh container; RxJava disposes anything added to a
     * disposed CompositeDisposable at once.
     */
    protected CompositeDisposable mCompositeDisposable;
    /**
     * Main-looper handler made on the first getHandler call; it is never set back to null, so
     * clearing it in onPause or onDestroyView only empties its queue and later posts reuse it.
     */
    private Handler handler;
    /**
     * Set in onCreate from the screen rotation and overwritten on every configuration change from
     * newConfig.orientation; it stays false if there was no activity in onCreate and no change
     * arrives.
     */
    public boolean isLandscape;
    /**
     * Only one listener is held; a second setPermissionListener call replaces the first.
     */
    private OnGrantedListener<BaseFragment<?,?>> permissionListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();
        if (presenter != null) {
            // The cast to V is unchecked, so this fragment must really implement V or the
            // presenter fails when it first uses its view.
            presenter.attachView((V) this);
        }

        if (getActivity() != null){
            // 0 和 8 为横屏方向
            int rotationResult = CommonUtil.getScreenRotation(getActivity());
            this.isLandscape = rotationResult == 0 || rotationResult == 8;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Returns false for every key code; a subclass overrides this to claim keys.
     */
    public boolean shouldHandleKey(int keyCode) {
        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        isViewDestroyed = true;
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Queued callbacks are dropped early only when the activity itself is finishing; after an
        // ordinary pause they stay queued until onDestroyView.
        if (getActivity() != null && getActivity().isFinishing() && handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached with the view but kept in the field; only onCreate attaches
        // it, so a view rebuilt without a new onCreate leaves it detached unless a subclass
        // reattaches it.
        if (presenter != null) {
            presenter.detachView();
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }



    protected final void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected boolean hasChildFragment(String stackTag) {
        return findChildFragment(stackTag) != null;
    }

    /**
     * Null when this fragment is not added or nothing carries the tag; the cast is unchecked, so a
     * fragment of another class under the tag fails with ClassCastException where the caller
     * assigns the result.
     */
    public final <F extends BaseFragment<?,?>> F findChildFragment(String stackTag) {
        FragmentManager fm = getCompatFragmentManager();
        if (fm != null) {
            return (F) fm.findFragmentByTag(stackTag);
        }
        return null;
    }

    public FragmentManager getCompatFragmentManager() {
        // getChildFragmentManager throws when the fragment is not attached, so callers get null
        // instead and must check for it.
        return isAdded() ? getChildFragmentManager() : null;
    }

    /**
     * Shows the child already registered under stackTag and ignores the fragment argument, or else
     * adds fragment into fragmentAreaId under that tag; other children are not hidden. It does
     * nothing when not added, and commitAllowingStateLoss lets it run after state is saved, though
     * the change can then be lost on restore.
     */
    protected void switchFragment(@IdRes int fragmentAreaId,
                                  Fragment fragment, String stackTag) {
        FragmentManager fm = getCompatFragmentManager();
        if (fm == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction();
        Fragment searchResultFragment = fm.findFragmentByTag(stackTag);
        if (searchResultFragment != null) {
            ft.show(searchResultFragment);
        } else {
            ft.add(fragmentAreaId, fragment, stackTag);
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * True only when a child with the tag was found and its removal committed; false, with a debug
     * log, when not added, not found or an exception is thrown.
     */
    protected boolean removeFragment(String tag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm == null) {
                LogUtil.d(LOG_TAG, "cannot find fragment manager");
                return false;
            }
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss();
                return true;
            }
        } catch (Exception e) {
            LogUtil.d(LOG_TAG, e.getLocalizedMessage());
        }
        return false;
    }

    public abstract P createPresenter();


    public void setPermissionListener(OnGrantedListener<BaseFragment<?,?>> listener) {
        permissionListener = listener;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (null != permissionListener) {
            // No result reaches anyone without a listener. Below target SDK 23 the grant array is
            // not trusted: the live permission state is checked, and onDenied is sent when
            // PermissionUtils.hasPermissions reports false.
            if (PermissionUtils.getTargetSdkVersion(getActivity()) < 23
                    && !PermissionUtils.hasPermissions(getActivity(), permissions)) {
                permissionListener.onDenied(this, permissions);
                return;
            }

            boolean isGrant = PermissionUtils.allGranted(grantResults);
            if (isGrant) {
                permissionListener.onGranted(this, permissions);
            } else {
                // Not all granted: when shouldShowRationale is false the permissions are logged
                // and onNeverAskAgain is sent, otherwise a plain onDenied.
                boolean showRationale = PermissionUtils.shouldShowRationale(getActivity(), permissions);
                if (!showRationale) {
                    LogUtil.logFormat(LOG_TAG, "current permission is:%s", Arrays.toString(permissions));
                    permissionListener.onNeverAskAgain(this, permissions);
                } else {
                    permissionListener.onDenied(this, permissions);
                }
            }
        }
    }

    /**
     * Needs an attached activity for the package name; the settings screen's return arrives in
     * onActivityResult with requestCode.
     */
    public void openAppSettings(int requestCode) {
        // 打开应用详情设置页
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, requestCode);
    }
    /**
     * Network monitoring, keeping the net receiver and lazy loading are all off here; a subclass
     * overrides these to turn them on.
     */
    @Override
    protected boolean isNetMonitored() {
        return false;
    }

    @Override
    protected boolean shouldKeepNetReceiver() {
        return false;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void loadData() {
    }

    /**
     * Every subclass shares this tag unless it overrides it, so it does not tell instances apart.
     */
    public String getFragmentTag() {
        return "fragmentTag";
    }

    /**
     * showToast and showWarning both call toggleLoading3 with show true; showInfo and hideLoading
     * use toggleLoading2, and the rest use the toggleLoading overloads.
     */
    @Override
    public void showToast(String msg) {
        toggleLoading3(true, msg, null);
    }

    @Override
    public void showWarning(String msg) {
        toggleLoading3(true, msg, null);
    }

    @Override
    public void showLoading() {
        // The cast to String selects which toggleLoading overload gets the null.
        toggleLoading(true, (String) null);
    }

    @Override
    public void showInfo(String msg) {
        toggleLoading2(true, msg, null);
    }

    public void showLoadingWithCode(String msg, int code) {
        toggleLoading(true, msg, code, null);
    }

    public void showEmptyView(String info) {
        toggleLoading(true, info, null);
    }

    @Override
    public void showErrorMessage(String msg) {
        toggleLoading(true, msg);
    }

    public void showErrorWithCode(String msg, int code) {
        toggleLoading(true, msg, code);
    }


    @Override
    public void dismissDialog() {
        toggleLoading(false, (String) null);
    }

    @Override
    public void hideLoading() {
        toggleLoading2(false, "", null);
    }

    /**
     * Takes the loading away only; unlike a subclass's hideLoading, it leaves the page's own views
     * as they are.
     */
    public void hideLoading2() {
        toggleLoading(false, (String) null);
    }

    @Override
    public void showContent() {
        toggleLoading3(false, "", null);
    }

    @Override
    public void showEmptyView() {
        // Unlike showEmptyView(String), this passes show false and a null click listener.
        toggleLoading(false, (View.OnClickListener) null);
    }

    /**
     * Finishes the host activity whenever CommonViewUtil does not report it invalid; otherwise
     * nothing happens.
     */
    protected void finishActivityIfDetached() {
        Activity activity = getActivity();
        if (!CommonViewUtil.isActivityInvalid(activity)) {
            activity.finish();
        }
    }


    protected void post(Runnable runnable) {
        // A zero delay still queues the runnable on the main looper, so it runs after the current
        // message, not inline.
        postDelayed(runnable, 0);
    }

    protected void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    protected void removeCallbacks(Runnable runnable) {
        // Cancels only what was queued on this fragment's handler, that is, runnables posted
        // through post or postDelayed here.
        getHandler().removeCallbacks(runnable);
    }

    public Handler getHandler() {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    protected void setMargins(int top, int bottom) {
        // Needs a created view whose layout params are MarginLayoutParams, or it throws;
        // setLayoutParams is called again so the new margins take effect.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();
        layoutParams.topMargin = top;
        layoutParams.bottomMargin = bottom;
        getView().setLayoutParams(layoutParams);
    }

    /**
     * A fragment takes no EventBus events unless it says so.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Gets the EventBus events of a fragment whose isEventBusEnabled is true; ignored by default.
     */
    @Override
    protected void onEventCenter(com.dallevex.nimo.event.EventCenter eventCenter) {
    }

    /**
     * Told when the network state changes; ignored by default.
     */
    @Override
    protected void onNetStateChanged(int netState) {
    }

    /**
     * Told when the network is back; ignored by default.
     */
    @Override
    protected void onNetConnected() {
    }

    /**
     * Pads the fragment's view so its content clears the status bar (top) and the bar below it
     * (bottom); the view must exist.
     */
    protected void setStatusBarPadding(int top, int bottom) {
        View view = getView();
        // With no view the call is ignored; left and right padding are kept as they were.
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
        }
    }
}
