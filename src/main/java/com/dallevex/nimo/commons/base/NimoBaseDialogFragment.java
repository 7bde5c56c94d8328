/*
 * Base dialog fragment that wires a presenter, ButterKnife bindings and a loading, empty and error
 * overlay into each view it creates. onViewCreated binds views, takes the presenter from
 * getPresenter only when none is held yet, attaches this fragment to it and wraps getLoadingTarget
 * in a LoadingViewHelperController; onDestroyView unbinds and detaches. The isStateSaved flag, set
 * in onSaveInstanceState and cleared on resume or recreation, is what canShowDialog checks before
 * a dialog is shown. The IBaseView calls map onto the helper's states, while showToast shows a
 * short Toast on the application context.
 */
package com.dallevex.nimo.commons.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.base.view.IBaseView;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialogFragment;
import com.dallevex.nimo.commons.ui.loading.LoadingViewHelperController;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;

public abstract class NimoBaseDialogFragment<T, P extends AbsBasePresenter<T>> extends SafeDialogFragment implements
        IBaseView {

    public static final String TAG = "NimoBaseDialogFragment";
    /**
     * Volatile so a read on another thread sees the latest value; true from onSaveInstanceState
     * until the next onResume.
     */
    protected volatile boolean isStateSaved = false;
    protected P presenter;
    private Unbinder unbinder;
    private LoadingViewHelperController loadingHelper = null;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        isStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    public boolean canShowDialog(Activity activity) {
        // False while CommonViewUtil reports the activity invalid, or between a state save and the
        // next resume.
        return !CommonViewUtil.isActivityInvalid(activity) && !isStateSaved;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // 重建时重置状态保存标记
            isStateSaved = false;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        unbinder = ButterKnife.bind(this, view);

        // The presenter stays in this field across view recreation, so a later onViewCreated
        // reattaches the same instance instead of creating another.
        if (presenter == null) {
            presenter = (P) getPresenter();
        }
        if (presenter != null) {
            presenter.attachView((T) this);
        }
        // Without a target the helper keeps its earlier value, which may be one given through
        // setLoadingHelper; with a target, any helper set before this point is replaced.
        if (getLoadingTarget() != null) {
            loadingHelper = new LoadingViewHelperController(getLoadingTarget());
        }
    }

    public void setLoadingHelper(LoadingViewHelperController loadingHelper) {
        this.loadingHelper = loadingHelper;
    }

    protected abstract P createPresenter();

    protected abstract View getLoadingTarget();

    @Override
    public void dismiss() {
        // Every dismiss goes through dismissAllowingStateLoss, so dismissing after state is saved
        // does not throw.
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isStateSaved = false;
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }

        if(unbinder != null){
            unbinder.unbind();
        }


        super.onDestroy();
    }

    @Nullable
    protected <V extends View> V findView(int viewId) {
        // Null before the view exists or after it is destroyed; the cast is unchecked, so a wrong
        // V fails at the caller.
        if (getView() != null) {
            return (V) getView().findViewById(viewId);
        }
        return null;
    }

    protected void toggleKeyboard(@Nullable EditText editText, boolean show) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) AppProvider.getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        if (imm != null) {
            if (!show) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } else {
                // Focus comes first so the soft input targets this field; both the toggle and the
                // show call pass HIDE_NOT_ALWAYS.
                editText.requestFocus();
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                imm.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    @Override
    public void showToast(String msg) {
        Toast.makeText(AppProvider.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showWarning(String msg) {
        // Warnings and error messages share the helper's exception state; showInfo uses
        // showNoDataV2, both showEmptyView forms use showNoData, and dismissDialog, hideLoading
        // and showContent all restore the original view through different setters.
        setErrorStateWithListener(true, msg, null);
    }

    @Override
    public void showLoading() {
        setLoadingState(true, null);
    }
    @Override
    public void showInfo(String msg) {
        this.setLoadingStateWithListener(true, msg, null);
    }

    public void showEmptyView(String info) {
        this.setEmptyStateWithListener(true, info, null);
    }

    @Override
    public void showErrorMessage(String msg) {
        setErrorStateWithListener(true, msg, null);
    }

    @Override
    public void dismissDialog() {
        setLoadingState(false, null);
    }

    @Override
    public void hideLoading() {
        setLoadingStateWithListener(false, "", null);
    }

    @Override
    public void showContent() {
        setErrorStateWithListener(false, "", null);
    }

    @Override
    public void showEmptyView() {
        setEmptyStateWithListener(true, null, null);
    }

    protected void setLoadingState(boolean show, String msg) {
        // Without a helper this logs and returns, leaving the view as it is.
        if (loadingHelper == null) {
            LogUtil.d(TAG, "You must return a right target view for loading");
            return;
        }
        if (show) {
            loadingHelper.showLoading(msg);
        } else {
            loadingHelper.restoreOriginalView();
        }
    }

    protected void setLoadingStateWithListener(boolean show, String msg, View.OnClickListener listener) {
        if (loadingHelper == null) {
            LogUtil.d(TAG, "You must return a right target view for loading");
        }
        if (show) {
            // Show true puts the helper's showNoDataV2 state over the target; false restores the
            // original view.
            loadingHelper.showNoDataV2(msg, listener);
        } else {
            loadingHelper.restoreOriginalView();
        }
    }

    protected void setEmptyStateWithListener(boolean show, String msg, View.OnClickListener listener) {
        if (loadingHelper == null) {
            LogUtil.d(TAG, "You must return a right target view for loading");
        }
        if (show) {
            // Show true puts the helper's empty state, with msg and the click listener, over the
            // target.
            loadingHelper.showNoData(msg, listener);
        } else {
            loadingHelper.restoreOriginalView();
        }
    }

    protected void setLoadingStateWithButton(boolean show, String msg, String buttonMessage, View.OnClickListener
            listener) {
        if (loadingHelper == null) {
            LogUtil.d(TAG, "You must return a right target view for loading");
        }
        if (show) {
            // The button text and listener go to the helper's showNoDataWithButton state.
            loadingHelper.showNoDataWithButton(msg, buttonMessage, listener);
        } else {
            loadingHelper.restoreOriginalView();
        }
    }

    protected void setErrorStateWithListener(boolean show, String msg, View.OnClickListener listener) {
        if (loadingHelper == null) {
            // Same guard as setLoadingState: without a helper nothing changes on screen.
            LogUtil.d(TAG, "You must return a right target view for loading");
            return;
        }
        if (show) {
            loadingHelper.showException(msg, listener);
        } else {
            loadingHelper.restoreOriginalView();
        }
    }

    protected void setLoadingStateWithClick(boolean show, View.OnClickListener listener) {
        if (loadingHelper == null) {
            LogUtil.d(TAG, "You must return a right target view for loading");
        }
        if (show) {
            // Puts the helper's no-network state over the target, with the listener passed
            // through.
            loadingHelper.showNoNetwork(listener);
        } else {
            loadingHelper.restoreOriginalView();
        }
    }

    /**
     * The presenter onViewCreated attaches; by default a new one from createPresenter.
     */
    protected AbsBasePresenter getPresenter() {
        return createPresenter();
    }
}
