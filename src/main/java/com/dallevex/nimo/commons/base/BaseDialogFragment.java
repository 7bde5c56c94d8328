package com.dallevex.nimo.commons.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.PermissionUtils;

import huya.com.anotation.OnGrantedListener;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Dialog fragment base: binds the views of the subclass once its view exists, registers it with
 * the event bus while it is created when isEventBusEnabled, and lets the subclass shape the window
 * in setupWindow each time the dialog starts. show and dismiss never throw on a saved state.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Set once the state is saved: a dialog shown after that would be lost, so canShowDialog
     * refuses it until the fragment resumes.
     */
    protected boolean isStateSaved = false;
    private Unbinder unbinder;

    /**
     * The generated listener of the dialog's permission callbacks, set by PermissionCompat before
     * it asks the system.
     */
    private OnGrantedListener<BaseDialogFragment> permissionListener;

    public void setPermissionListener(OnGrantedListener<BaseDialogFragment> listener) {
        permissionListener = listener;
    }

    /**
     * Hands the answer to the permission listener, as BaseFragment does: granted, never ask again
     * (denied with no rationale to show) or denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionListener == null || getActivity() == null) {
            return;
        }
        if (PermissionUtils.getTargetSdkVersion(getActivity()) < 23 && !PermissionUtils.hasPermissions(getActivity(), permissions)) {
            permissionListener.onDenied(this, permissions);
            return;
        }
        if (PermissionUtils.allGranted(grantResults)) {
            permissionListener.onGranted(this, permissions);
        } else if (!PermissionUtils.shouldShowRationale(getActivity(), permissions)) {
            permissionListener.onNeverAskAgain(this, permissions);
        } else {
            permissionListener.onDenied(this, permissions);
        }
    }

    /**
     * Whether this dialog receives event bus events; must not change during its life.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    /**
     * Shapes the dialog's window; called from onStart, when the window exists.
     */
    protected void setupWindow(Window window) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdOrientation = getResources().getConfiguration().orientation;
        if (isEventBusEnabled()) {
            EventBusManager.register(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            setupWindow(dialog.getWindow());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isStateSaved = false;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        isStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                // already unbound by the subclass's own binding
            }
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (isEventBusEnabled()) {
            EventBusManager.unregister(this);
        }
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    public boolean canShowDialog(Activity activity) {
        return !CommonViewUtil.isActivityInvalid(activity) && !isStateSaved;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Shown by commitAllowingStateLoss, so a call after the state was saved shows nothing instead
     * of throwing.
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        if (isAdded() || manager.isDestroyed()) {
            return;
        }
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (getFragmentManager() == null) {
            return;
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * True when the given activity is in landscape; false for a null activity.
     */
    protected boolean isLandscape(Activity activity) {
        return CommonViewUtil.isLandscape(activity);
    }

    /**
     * Shows another dialog beside this one, on the fragment manager this dialog was shown on, so
     * that it stays when this dialog is dismissed.
     */
    protected void showDialog(DialogFragment dialog, String tag) {
        dialog.show(getParentFragmentManager(), tag);
    }

    /** The orientation the dialog was created in; 0 until onCreate. */
    private int createdOrientation;

    /**
     * Whether the activity's orientation now differs from the one the dialog was created in (for
     * onConfigurationChanged). A null activity gives false.
     */
    protected boolean isOrientationChanged(Activity activity) {
        return activity != null && createdOrientation != 0
                && activity.getResources().getConfiguration().orientation != createdOrientation;
    }

    private CompositeDisposable disposables;

    /**
     * Looks a view up in this dialog's layout; null before the layout is created or when no view
     * has the id.
     */
    protected View findViewSafely(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /**
     * Keeps a subscription until this dialog is destroyed, when it is disposed.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
