package com.dallevex.hybrid.framework.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A screen that hosts one cross-platform page: a toolbar (when the subclass gives one, styled from
 * the launch intent), the page's fragment container and, over it, a state layer that shows the
 * subclass's loading view while the page loads and a message when it fails.
 */
public abstract class CrossPlatformHostActivity extends Activity
        implements CrossPlatformFragmentHostCallback, CrossPlatformFragmentHost, CrossPlatformFrameHost {

    private CrossPlatformFragmentController fragmentController;
    @Nullable
    private CrossPlatformToolbarHost toolbarHost;
    private FrameLayout stateLayout;
    private int fragmentContainerId;

    @NonNull
    public abstract CrossPlatformFragmentController createFragmentController(@NonNull CrossPlatformFragmentHostCallback callback);

    @Nullable
    public abstract CrossPlatformToolbarHost createToolbarHost();

    @Nullable
    public abstract CrossPlatformToolbarStyle createToolbarStyle();

    /**
     * Puts the loading view into the state layer.
     */
    public abstract void attachLayout(@NonNull FrameLayout frameLayout);

    /**
     * Takes the views of attachLayout out of the state layer again.
     */
    public void detachLayout(@NonNull FrameLayout frameLayout) {
        frameLayout.removeAllViews();
    }

    /**
     * A click on the toolbar's action (share) button.
     */
    public void onActionClick(View view) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        toolbarHost = createToolbarHost();
        if (toolbarHost != null) {
            toolbarHost.applyStyle(createToolbarStyle());
            root.addView(toolbarHost.getToolbarView(), new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        FrameLayout body = new FrameLayout(this);
        FrameLayout fragmentContainer = new FrameLayout(this);
        // A fixed id lets the fragment manager find the restored page fragment again.
        fragmentContainerId = R.id.cross_platform_fragment_container;
        fragmentContainer.setId(fragmentContainerId);
        body.addView(fragmentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        stateLayout = new FrameLayout(this);
        stateLayout.setVisibility(View.GONE);
        body.addView(stateLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        fragmentController = createFragmentController(this);
        fragmentController.attachFragment();
    }

    public CrossPlatformFragmentController getCrossPlatformFragmentController() {
        return fragmentController;
    }

    // CrossPlatformFragmentHostCallback

    @Nullable
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getFragmentContainer() {
        return fragmentContainerId;
    }

    @Nullable
    @Override
    public CrossPlatformFragmentHost onGetHost() {
        return this;
    }

    @Nullable
    @Override
    public CrossPlatformFrameHost onGetFrameHost() {
        return this;
    }

    // CrossPlatformFragmentHost

    @Nullable
    @Override
    public CrossPlatformToolbarHost onGetToolbarHost() {
        return toolbarHost;
    }

    // CrossPlatformFrameHost

    @Override
    public void onLoadStart() {
        detachLayout(stateLayout);
        attachLayout(stateLayout);
        stateLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFinished() {
        detachLayout(stateLayout);
        stateLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLoadError() {
        detachLayout(stateLayout);
        TextView message = new TextView(this);
        message.setText(R.string.cross_platform_load_failed);
        stateLayout.addView(message, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER));
        stateLayout.setVisibility(View.VISIBLE);
    }
}
