package com.dallevex.nimo.commons.ui.dialog.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment built from a layout: the view of getLayoutId is inflated and bound, the
 * arguments are handed to readArguments and then initViews sets the views up. setWidth fixes the
 * window width (a pixel size, or a ViewGroup.LayoutParams constant such as MATCH_PARENT).
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /** 0 leaves the width the dialog theme gives. */
    private int width;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /**
     * Gets the arguments before initViews; not called when the dialog has no arguments.
     */
    protected void readArguments(Bundle bundle) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            readArguments(getArguments());
        }
        initViews();
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWidth();
        applyWindowExtras();
    }

    public void setWidth(int width) {
        this.width = width;
        applyWidth();
    }

    private void applyWidth() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (width == 0 || window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** Window gravity (a Gravity constant); 0 leaves the gravity the dialog theme gives. */
    protected int gravity;
    /** Window height like width; 0 leaves the height the dialog theme gives. */
    private int dialogHeight;
    private boolean outsideCancelable = true;

    public void setDialogHeight(int height) {
        this.dialogHeight = height;
        applyWindowExtras();
    }

    /** Whether a tap outside the window cancels the dialog (true by default). */
    public void setOutsideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        applyWindowExtras();
    }

    private void applyWindowExtras() {
        if (getDialog() == null) {
            return;
        }
        getDialog().setCanceledOnTouchOutside(outsideCancelable);
        Window window = getDialog().getWindow();
        if (window == null || (gravity == 0 && dialogHeight == 0)) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        if (gravity != 0) {
            params.gravity = gravity;
        }
        if (dialogHeight != 0) {
            params.height = dialogHeight;
        }
        window.setAttributes(params);
    }

    /**
     * Subscriptions made for this dialog; all are disposed when it is destroyed.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables =
            new io.reactivex.disposables.CompositeDisposable();

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null) {
            disposables.add(disposable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    /** Background of the dialog window; null leaves the one the dialog theme gives. */
    private android.graphics.drawable.Drawable windowBackground;

    /**
     * Sets the dialog window's background; may be called before the dialog exists (in onCreate),
     * then it is applied once the dialog shows.
     */
    public void setWindowBackground(android.graphics.drawable.Drawable background) {
        this.windowBackground = background;
        applyWindowBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
        applyWindowBackground();
    }

    private void applyWindowBackground() {
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null && windowBackground != null) {
            window.setBackgroundDrawable(windowBackground);
        }
    }
}
