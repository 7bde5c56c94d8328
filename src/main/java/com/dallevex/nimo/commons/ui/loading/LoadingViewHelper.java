/*
 * Shows replacement views over a host view by adding them to a container found lazily on the first
 * showView call. The container is the host itself if it is a FrameLayout, RelativeLayout or
 * CoordinatorLayout, otherwise the nearest FrameLayout or RelativeLayout ancestor. This class
 * never removes the host: state views are added to the container as extra children and removed
 * again when the host is shown. currentView tracks what is on screen, and baseChildCount holds the
 * container's child count from before anything was added.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LoadingViewHelper implements ILoadingViewHelper{
    /**
     * Used for a shown view whose own params are null, which is the case when inflateView had no
     * ViewGroup root.
     */
    private ViewGroup.LayoutParams originalLayoutParams;
    private View hostView;
    private ViewGroup parentContainer;
    private View containerChild;
    /**
     * showView compares the current child count against this to tell whether it has already added
     * a state view.
     */
    private int baseChildCount = 0;
    private View currentView;

    private static final String TAG = "LoadingViewHelper";

    public LoadingViewHelper(View view) {
        this.hostView = view;
    }

    private void resolveContainer() {
        // Captured before any view is added, so it reflects the host's own placement.
        originalLayoutParams = hostView.getLayoutParams();

        if (hostView instanceof FrameLayout || hostView instanceof RelativeLayout ||
                hostView instanceof CoordinatorLayout) {
            parentContainer = (ViewGroup) hostView;
        } else {
            containerChild = hostView;
            // Walks up the parent chain one ViewGroup at a time until a FrameLayout or
            // RelativeLayout is reached.
            do {
                parentContainer = (ViewGroup) containerChild.getParent();
                containerChild = parentContainer;

            } while (!(parentContainer instanceof FrameLayout || parentContainer instanceof RelativeLayout
                    || (hostView instanceof CoordinatorLayout)) && parentContainer != null);
        }

        currentView = hostView;
    }

    @Override
    public View getCurrentView() {
        return this.currentView;
    }

    @Override
    public void restoreOriginalView() {
        showView(hostView);
    }

    @Override
    public void showView(View view) {
        try {

            // Resolved on first use, so the host may be created before it has a parent, but it
            // must be attached by the first showView.
            if (parentContainer == null) {
                resolveContainer();
                baseChildCount = parentContainer.getChildCount();
            }

            // Restoring removes only the state view this helper added, if it is still in the container.
            if (hostView == null || hostView == view) {
                // 移除之前添加在顶层的view
                if (parentContainer != null && currentView != null && currentView != hostView
                    && currentView.getParent() == parentContainer) {
                    // Only a state view this helper placed in the container is removed; the host
                    // never moved, so restoring just uncovers it.
                    parentContainer.removeView(currentView);
                }
            } else {
                if (parentContainer != null) {

                    // 这里的目的是把showView产生的view 升到顶层，而不是在View的原有的位置
                    if (parentContainer.getChildCount() > baseChildCount) {

                        // The previous state view is removed so the new one replaces it rather
                        // than stacking a second layer.
                        if (currentView != null && currentView != hostView && currentView.getParent() == parentContainer) {
                            parentContainer.removeView(currentView);
                        }

                    } else {
                        // Removing view first lets a view already inside this container be added
                        // again at the end, where addView would otherwise throw.
                        parentContainer.removeView(view);
                    }


                    // Views inflated against a ViewGroup host carry their own params; others fall
                    // back to the host's.
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams() == null ? originalLayoutParams : view.getLayoutParams();
                    parentContainer.addView(view, layoutParams);
                }
            }

            // Set on restore too, so the next call knows the host is what is showing.
            currentView = view;
        } catch (Exception ex) {
            // Exceptions are printed and swallowed, so callers get no signal; currentView keeps
            // its previous value because the assignment above is skipped.
            ex.printStackTrace();

        }
    }

    @Override
    public View inflateView(int layoutId) {
        // A ViewGroup host supplies layout params for the inflated root without attaching it;
        // otherwise the view has no params and showView substitutes the host's.
        if (hostView instanceof ViewGroup) {
            return LayoutInflater.from(hostView.getContext()).inflate(layoutId, (ViewGroup) hostView, false);
        } else {
            return LayoutInflater.from(hostView.getContext()).inflate(layoutId, null);
        }
    }

    @Override
    public Context getContext() {
        return hostView.getContext();
    }

    @Override
    public View getHostView() {
        return this.hostView;
    }
}
