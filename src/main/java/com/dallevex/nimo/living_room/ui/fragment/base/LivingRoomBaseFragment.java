/*
 * Base class for living-room fragments. When supportsLandscape returns true, it registers the
 * fragment as the SensorManager singleton's land view in onCreate and onResume, and forwards
 * resume, pause and destroy to the sensor. It also creates a LivingRoomSystemUI once an activity
 * is present. The add, replace, show, hide, remove and dismiss helpers all go through
 * getCompatFragmentManager, log when it is null, and mostly catch and log failures instead of
 * throwing. Full-screen state comes from a property shared by every instance, and applyDisplayMode
 * links its changes to turning the orientation sensor on or off.
 */
package com.dallevex.nimo.living_room.ui.fragment.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.utils.LivingRoomSystemUI;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.CommonApplication;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.land.ILandView;

import java.util.Map;

public abstract class LivingRoomBaseFragment<T, R extends AbsBasePresenter<T>> extends BaseFragment<T, R> implements ILandView {

    private static final String TAG = "LivingRoomBaseFragment";
    /**
     * Static, so it is read once when the class loads and every living-room fragment observes the
     * same property.
     */
    protected static DependencyProperty<Boolean> fullScreenProperty = LivingRoomManager.getInstance().getShowFlagProperty();
    protected LivingRoomSystemUI systemUi;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only fragments that override supportsLandscape to return true register with the sensor;
        // the default is false.
        if (supportsLandscape()) {
            SensorManager.getInstance().setILandView(this);
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // The inherited isLandscape flag and the system UI are set only when an activity is
            // attached at this point.
            isLandscape = CommonUtil.isLandscape(activity);
            if (systemUi == null) {
                systemUi = new LivingRoomSystemUI(activity, false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again on each resume, not only in onCreate, so the registration is renewed
        // whenever the fragment returns to the front.
        if (supportsLandscape()) {
            SensorManager
                    .getInstance()
                    .setILandView(this);
            SensorManager
                    .getInstance()
                    .onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportsLandscape()) {
            SensorManager
                    .getInstance()
                    .onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (supportsLandscape()) {
            SensorManager
                    .getInstance()
                    .onDestroy();
        }
    }

    protected final void addFragment(@IdRes int holderId, Fragment fragment, String tag) {
        // Nothing is added when hasChildFragment(tag) reports the tag present.
        if (hasChildFragment(tag)) {
            return;
        }

        FragmentManager fm = getCompatFragmentManager();
        if (fm == null) {
            LogUtil.d(TAG, "cannot find fragment manager");
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();

        // When add throws, the transaction is dropped without a commit.
        if (tryAddFragment(ft, holderId, fragment, tag)) {
            commitTransaction(fm, ft);
        }
    }

    protected final void addFragmentByClass(@IdRes int holderId, Class<? extends Fragment> fragmentClassName, String tag) {
        FragmentManager fm = getCompatFragmentManager();
        if (fm == null) {
            LogUtil.d(TAG, "cannot find fragment manager");
            return;
        }

        FragmentTransaction ft = fm.beginTransaction();
        // An existing fragment with this tag is shown again instead of a second one being created.
        BaseFragment fragment = findChildFragment(tag);
        if (fragment != null) {
            ft.show(fragment);
            commitTransaction(fm, ft);
        } else {
            // A new instance is built by reflection, so the class needs an accessible no-argument
            // constructor.
            if (tryAddFragmentByClass(ft, holderId, fragmentClassName, tag)) {
                commitTransaction(fm, ft);
            }
        }
    }

    protected final void addFragments(@IdRes int holderId, @NonNull Map<String, Class<? extends Fragment>> fragments) {
        FragmentManager fm = getCompatFragmentManager();
        if (fm == null) {
            LogUtil.d(TAG, "cannot find fragment manager");
            return;
        }

        // One transaction carries every add, and it is committed even when all tags were already
        // present or every add failed.
        FragmentTransaction ft = fm.beginTransaction();

        for (String tag : fragments.keySet()) {
            if (hasChildFragment(tag)) {
                continue;
            }
            // Tags are visited in the map's key order; a failed add is logged and skipped without
            // stopping the loop.
            tryAddFragmentByClass(ft, holderId, fragments.get(tag), tag);
        }

        commitTransaction(fm, ft);
    }

    /**
     * Any exception from add is logged with the tag and turned into false, so callers skip the
     * commit.
     */
    private boolean tryAddFragment(@NonNull FragmentTransaction ft, int holderId, Fragment fragment, String tag) {
        try {
            ft.add(holderId, fragment, tag);
            return true;
        } catch (Exception e) {
            LogUtil.formatLog(TAG, "add fragment failure -> %s", tag);
            return false;
        }
    }

    private boolean tryAddFragmentByClass(@NonNull FragmentTransaction ft, int holderId, Class<? extends Fragment> fragmentClassName, String tag) {
        try {
            ft.add(holderId, fragmentClassName.newInstance(), tag);
            return true;
        } catch (Exception e) {
            LogUtil.formatLog(TAG, "add fragment failure -> %s", fragmentClassName.getSimpleName());
            return false;
        }
    }

    protected final void addFragmentIfAbsent(@IdRes int holderId, @NonNull Fragment fragment, String tag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            // Unlike addFragment, this checks the tag directly on the manager and commits without
            // running pending transactions, so the fragment is attached later.
            if (fm != null && fm.findFragmentByTag(tag) == null) {
                fm.beginTransaction().add(holderId, fragment, tag).commit();
            }
        } catch (Exception e) {
            LogUtil.formatLog(TAG, "add fragment failure -> %s", tag);
        }
    }

    protected final void replaceFragment(@IdRes int holderId, @NonNull Fragment fragment, String tag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm != null) {
                // replace removes whatever the holder contains before adding; show makes the
                // fragment visible in case it was hidden.
                fm.beginTransaction().replace(holderId, fragment, tag).show(fragment).commit();
            }
        } catch (Exception e) {
            LogUtil.formatLog(TAG, "replaceFragment fragment failure -> %s", tag);
        }
    }

    protected final void replaceFragmentAllowingLoss(@IdRes int holderId, @NonNull Fragment fragment, String tag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm != null) {
                // Unlike replaceFragment, this also goes through after the activity has saved its
                // state, where commit would throw; the change may then be lost on restore.
                fm.beginTransaction().replace(holderId, fragment, tag).show(fragment).commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtil.formatLog(TAG, "replaceFragment fragment failure -> %s", tag);
        }
    }

    protected final void showDialogFragment(DialogFragment fragment, String tag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm != null) {
                // Added without a container id, so the dialog fragment shows in its own window
                // rather than inside the layout.
                fm.beginTransaction().add(fragment, tag).commit();
            }
        } catch (Exception e) {
            LogUtil.formatLog(TAG, "add fragment failure -> %s", fragment);
        }
    }

    protected final boolean removeFragment(String tag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm == null) {
                LogUtil.d(TAG, "cannot find fragment manager");
                return false;
            }

            Fragment fragment = fm.findFragmentByTag(tag);
            // Only a visible fragment is removed; a hidden or missing one leaves everything as is
            // and returns false.
            if (fragment != null && fragment.isVisible()) {
                fm.beginTransaction().remove(fragment).commit();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.d(TAG, e.getLocalizedMessage());
            return false;
        }
        return false;
    }

    protected final void dismissFragment(String tag) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            if (fm == null) {
                LogUtil.d(TAG, "cannot find fragment manager");
                return;
            }

            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                // Dialog fragments are dismissed first, then removed by tag in a separate
                // transaction.
                if (fragment instanceof DialogFragment) {
                    ((DialogFragment) fragment).dismiss();
                }
                fm.beginTransaction().remove(fragment).commit();
            }
        } catch (Exception e) {
            LogUtil.d(TAG, e.getLocalizedMessage());
        }
    }


    protected final void showOrHideFragment(Fragment fragment, String tag, boolean show) {
        try {
            FragmentManager fm = getCompatFragmentManager();
            // With a null fragment, the tag is used to look one up instead.
            if (fragment == null) {
                fragment = findChildFragment(tag);
            }
            if (fm != null) {
                if (show) {
                    fm.beginTransaction().show(fragment).commit();
                } else {
                    fm.beginTransaction().hide(fragment).commit();
                }
            }
        } catch (Exception e) {
            LogUtil.formatLog(TAG, "add fragment failure -> %s", fragment);
        }
    }

    public boolean isFullScreen() {
        Activity activity = getActivity();
        // A missing or finishing activity counts as not full screen.
        if (activity == null || activity.isFinishing()) {
            LogUtil.info(TAG, "isFullScreen activity is invalid");
            return false;
        }

        // The property's Boolean is unboxed here, so it must hold a value.
        return fullScreenProperty.getValue();
    }

    public boolean isFinishing() {
        Activity activity = getActivity();
        // Without an activity the fragment is treated as finishing.
        if (activity != null) {
            return activity.isFinishing();
        }
        return true;
    }

    /**
     * Leaving the room closes its screen; a floating window started on the way out plays on.
     */
    protected void onExitChannel() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void setRequestedOrientation(int requestedOrientation) {
        Activity activity = getActivity();
        // Orientation requests are dropped once the activity is gone, finishing or destroyed.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.setRequestedOrientation(requestedOrientation);
    }

    @SuppressLint("CheckResult")
    protected void applyDisplayMode(boolean force, boolean fullScreen, boolean autoFullscreen) {
        // 设置当前的重力感应模式
        SensorManager.getInstance().setDisplayMode(
                SensorManager.getInstance().getSystemDisplayMode(CommonApplication.getContext(), force),
                fullScreen,
                true,
                autoFullscreen);

        // Each call adds one more subscription to the fragment's disposables. Leaving full screen
        // turns the sensor on if isAutoRotateEnabled returns true and off otherwise; entering full
        // screen always turns it off. Example: a value of false with the default
        // isAutoRotateEnabled of true enables the sensor.
        this.addDisposable(fullScreenProperty.subscribe(fullScreen1 -> {
            if (!fullScreen1) {
                if (isAutoRotateEnabled()) {
                    SensorManager.getInstance().enableSensor();
                } else {
                    SensorManager.getInstance().disableSensor();
                }
            } else {
                SensorManager.getInstance().disableSensor();
            }
        }));
    }

    /**
     * @param editText
     * @param isCanInput 是显示输入法还是隐藏
     */
    protected void setSoftInputVisible(final EditText editText, final boolean isCanInput) {
        if (editText != null) {
            // The input method manager comes from the application context, not the fragment's.
            InputMethodManager imm = (InputMethodManager) NiMoApplication.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (isCanInput) {
                // Made focusable first so that requestFocus can take effect before the keyboard is
                // asked to show.
                editText.setFocusable(isCanInput);
                editText.setFocusableInTouchMode(isCanInput);
                editText.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            } else {
                // Hiding uses the edit text's window token and then drops its focus.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                editText.clearFocus();
            }
        }
    }

    /**
     * Subclasses return true to take part in sensor registration and lifecycle forwarding.
     */
    public boolean supportsLandscape() {
        return false;
    }

    public void onAutoFullScreen(int requestedOrientation) {

    }

    /**
     * Helpers committing through here run the manager's pending transactions right after each
     * commit, so the fragment is in place when they return.
     */
    public void commitTransaction(FragmentManager fm, FragmentTransaction ft) {
        // Uses commit, not commitAllowingStateLoss, so callers must run before the activity saves
        // its state.
        ft.commit();
        LivingUtils.executePendingTransactionsSafely(TAG, fm);
    }

    /**
     * 是否支持继续自动旋转
     */
    protected boolean isAutoRotateEnabled() {
        // Returning false keeps the sensor off outside full screen once applyDisplayMode has
        // subscribed.
        return true;
    }

    /**
     * Living-room fragments register with EventBus only when they say so.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    @Override
    protected void onNetStateChanged(int netState) {
    }

    @Override
    protected void onNetConnected() {
    }

    /**
     * No loading view unless a fragment names one.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
