/*
 * Fragment that hosts a single mini app as a panel, building a MiniAppFragment from either a
 * MiniAppInfo or a React URI passed in its arguments. newInstance stores both values in the
 * arguments bundle and onCreate reads them back. onViewCreated places the child fragment into the
 * mini_app_container slot and links it back to this container. Load progress goes to the listener
 * held by AbsMiniAppPanelContainer. Moving, scaling, sizing, visibility and alpha requests from
 * the mini app are ignored.
 */
package com.dallevex.oak.miniapp.container;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.R;
import com.dallevex.oak.miniapp.container.internal.IMiniAppContainer;
import com.dallevex.oak.miniapp.container.internal.MiniAppFragment;
import com.dallevex.oak.miniapp.logger.HyExtLogger;

public final class MiniAppPanelContainer extends AbsMiniAppPanelContainer {

    private static final String TAG = "MiniAppPanelContainer";

    private static final String reactUriArgKey = "key_args_react_uri";

    private static final String miniAppInfoArgKey = "key_args_mini_app_info";

    private Uri reactUri = null;

    private MiniAppInfo miniAppInfo = null;

    /**
     * The values go into the arguments bundle rather than fields so they survive fragment
     * recreation; either one may be null.
     */
    public static MiniAppPanelContainer newInstance(MiniAppInfo miniAppInfo, Uri reactUri) {
        Bundle args = new Bundle();
        args.putParcelable(reactUriArgKey, reactUri);
        args.putParcelable(miniAppInfoArgKey, miniAppInfo);
        MiniAppPanelContainer fragment = new MiniAppPanelContainer();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            reactUri = bundle.getParcelable(reactUriArgKey);
            miniAppInfo = bundle.getParcelable(miniAppInfoArgKey);
        }

        // setLoadListener must be called before onCreate for this first onLoadStart to reach a
        // listener.
        if (loadListener != null) {
            loadListener.onLoadStart();
        }
    }

    @Override
    public MiniAppInfo getMiniAppInfo() {
        return miniAppInfo;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.mini_app_panel_container, container, false);
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // onLoadStart fires again here, so a listener set after onCreate but before the view is
        // built still sees the start.
        if (loadListener != null) {
            loadListener.onLoadStart();
        }

        // After recreation the child fragment is already restored in the slot, so it only needs
        // its container link again and nothing new is added.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.mini_app_container);
        if (fragment instanceof MiniAppFragment) {
            ((MiniAppFragment) fragment).setContainer((IMiniAppContainer) this);
            return;
        }

        // When both values are present the MiniAppInfo wins and the URI is ignored.
        if (miniAppInfo != null) {
            fragment = MiniAppFragment.newInstance(null, miniAppInfo);
        } else if (reactUri != null) {
            fragment = MiniAppFragment.newInstance(reactUri, null);
        }

        // With neither value and an empty slot there is nothing to host, so the failure goes to
        // the listener through showError.
        if (fragment == null) {
            HyExtLogger.error(TAG, "create mini-app fragment failed");
            showError("create mini-app fragment failed");
            return;
        }

        // Adding only into an empty slot keeps a second child from stacking on the first.
        // commitAllowingStateLoss lets the add go through even after the host saved its state.
        if (getChildFragmentManager().findFragmentById(R.id.mini_app_container) == null) {
            if (fragment instanceof MiniAppFragment) {
                ((MiniAppFragment) fragment).setContainer((IMiniAppContainer) this);
            }
            getChildFragmentManager().beginTransaction().add(R.id.mini_app_container, fragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onVisibilityChanged(boolean isShow) {
        if (isShow) {
            onShow();
        } else {
            onHide();
        }
    }

    @Override
    public void showLoading() {
        if (loadListener != null) {
            loadListener.onLoadStart();
        }
    }

    @Override
    public void showContent() {
        // onLoadFinished from the base container runs before the listener hears of success.
        onLoadFinished();
        if (loadListener != null) {
            loadListener.onLoadSuccess();
        }
    }

    @Override
    public void showError(String err) {
        if (loadListener != null) {
            loadListener.onLoadFailed(err);
        }
    }

    @Override
    public void setResizable(boolean enabled) {

    }

    @Override
    public void setMovable(boolean enabled) {

    }

    @Override
    public int[] getContainerBounds() {
        // Returns fixed bounds, whatever the size of the view.
        return new int[]{0, 0, -1, -1};
    }

    @Override
    public int getOffsetX() { return 0; }

    @Override
    public int getOffsetY() { return 0; }

    @Override
    public void setPosition(int x, int y ,boolean animated, long duration) {

    }

    @Override
    public void setScale(double scale, boolean animated, long duration) {

    }

    @Override
    public void setSize(int width, int height) {

    }


    @Override
    public int getContainerWidth() {
        // Before the view exists or after it is destroyed, the width is 0; getContainerHeight
        // works the same way.
        View view = getView();
        return view != null ? view.getWidth() : 0;
    }

    @Override
    public int getContainerHeight() {
        View view = getView();
        return view != null ? view.getHeight() : 0;
    }

    /**
     * The panel follows its page: it is shown and hidden through onVisibilityChanged, and ignores
     * visibility, parent visibility and alpha requests of the mini app.
     */
    @Override
    public void setContainerVisible(boolean visible) {

    }

    @Override
    public void onParentVisibilityChanged(boolean parentVisible) {

    }

    @Override
    public void setAlpha(double alpha, boolean animation, long duration) {

    }

}
