/*
 * Derives one visible-to-user state for a fragment from its user visible hint, its resumed and
 * shown state, and its parent's visibility. It calls onVisibleToUser or onInvisibleToUser only
 * when that state flips. Resume, a deferred pause, view attach and detach, hint changes, hide and
 * show, and parent changes all go through updateVisibility. A ParentFragment whose parent is also
 * a ParentFragment registers with it in onCreate, so a flip in the parent is pushed down through
 * setParentVisible and recomputed in the child.
 */
package com.dallevex.oak.miniapp.container.internal;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.dallevex.oak.miniapp.logger.HyExtLogger;
import com.dallevex.oak.miniapp.utils.OAKMiniAppThreadManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class ParentFragment extends Fragment
        implements FragmentVisibilityListener {

    /**
     * Bundle key that carries userVisibleHint across recreation; onCreate reads it back with a
     * default of true.
     */
    private static final String VISIBLE_HINT_KEY = "user_visible_hint";
    /**
     * Reset before each visibility callback and set by the base onVisibleToUser and
     * onInvisibleToUser, so an override that skips super gets an error logged.
     */
    private boolean visibilityCallbackCalled;
    /**
     * Last state delivered to the callbacks. It starts false, so the first computed true is
     * reported.
     */
    private boolean lastVisibleToUser;
    private boolean userVisibleHint = true;
    /**
     * Set by the parent through setParentVisible. It defaults to true, so a fragment with no
     * ParentFragment parent depends only on its own state.
     */
    private boolean parentVisible = true;

    private List<FragmentVisibilityListener> visibilityListeners = new ArrayList<FragmentVisibilityListener>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            userVisibleHint = savedInstanceState.getBoolean(VISIBLE_HINT_KEY, true);
        }

        // Registering in onCreate, paired with the removal in onDestroy, lets the parent forward
        // its visibility flips for this fragment's whole lifetime.
        registerWithParent();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterFromParent();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 投递到主线程队列末尾, 延后更新可见性.
        OAKMiniAppThreadManager.getMainHandler().post(() -> onDeferredPause());
    }

    private void onDeferredPause() {
        updateVisibility(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(VISIBLE_HINT_KEY, this.userVisibleHint);
        }
    }

    @Override
    @CallSuper
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                ParentFragment.this.updateVisibility(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                ParentFragment.this.updateVisibility(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible) {
        super.setUserVisibleHint(isFragmentVisible);
        try {
            super.setUserVisibleHint(isFragmentVisible);
            // Reflection rewrites the hint entry in the framework's saved fragment state, when
            // that entry is present, so a restore does not bring back the old value. Any failure
            // is only logged.
            Field mSavedFragmentStateField = Fragment.class.getDeclaredField("mSavedFragmentState");
            mSavedFragmentStateField.setAccessible(true);
            Bundle bundle = (Bundle) mSavedFragmentStateField.get(this);
            if (bundle != null) {
                if (bundle.containsKey("android:user_visible_hint")) {
                    bundle.putBoolean("android:user_visible_hint", isFragmentVisible);
                }
            }
        } catch (Exception e) {
            HyExtLogger.error(this,"setUserVisibleHint failed error=%s", e);
        }

        // Stored before updateVisibility runs, because that method reads the hint through
        // isVisibleToUser.
        this.userVisibleHint = isFragmentVisible;
        updateVisibility(isFragmentVisible);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        updateVisibility(!hidden);
    }

    @Override
    public void setParentVisible(boolean visible) {
        this.parentVisible = visible;
        updateVisibility(this.parentVisible);
    }

    public boolean isVisibleToUser() {
        // On these API levels the hint is re-read from the framework, and that value overwrites
        // the stored field.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            userVisibleHint = getUserVisibleHint();
        }
        HyExtLogger.debug(this,"isVisibleToUser mUserVisibleHint="+userVisibleHint+", isResumed()="+isResumed()+", isVisible()=" + isVisible()+", mParentVisible="+parentVisible);
        // All four conditions must hold. A resumed, shown fragment whose parent is hidden reports
        // false.
        return userVisibleHint && isResumed() && isVisible() && parentVisible;
    }

    private void updateVisibility(boolean visibility) {
        final boolean isVisibleToUser = isVisibleToUser();
        // The argument names the expected direction: true can only report a flip to visible, and
        // false only a flip to invisible. For example, onResume with the hint false computes
        // false, which does not equal true, so nothing happens.
        if(isVisibleToUser == visibility ){
            // Repeated calls with an unchanged state do nothing, so each flip fires one callback.
            if ( isVisibleToUser != lastVisibleToUser) {
                HyExtLogger.debug(this,"[checkVisibleToUser] isVisibleToUser = %b, this = %s", isVisibleToUser, this);
                lastVisibleToUser = isVisibleToUser;
                visibilityCallbackCalled = false;
                if (isVisibleToUser) {
                    onVisibleToUser();
                    if (!visibilityCallbackCalled) {
                       HyExtLogger.error(this, "Fragment " + this.getClass() + "-" + getTag() + "did not call through to super.onVisibleToUser()");
                    }
                } else {
                    onInvisibleToUser();
                    if (!visibilityCallbackCalled) {
                        HyExtLogger.error(this,"Fragment " + this.getClass() + "-" + getTag() + "did not call through to super.onVisibleToUser()");
                    }
                }

                // Registered children are told after this fragment's own callback has run.
                notifyVisibilityListeners(isVisibleToUser);
            }
        }
    }

    public void removeVisibilityListener(FragmentVisibilityListener listener) {
        this.visibilityListeners.remove(listener);
    }

    public void addVisibilityListener(FragmentVisibilityListener listener) {
        this.visibilityListeners.add(listener);
    }

    private void registerWithParent() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentFragment) {
            ((ParentFragment) parent).addVisibilityListener(this);
        }
    }

    private void unregisterFromParent() {
        Fragment parent = getParentFragment();
        if (parent instanceof ParentFragment) {
            ((ParentFragment) parent).removeVisibilityListener(this);
        }
    }

    private void notifyVisibilityListeners(boolean visible) {
        for (FragmentVisibilityListener listener : this.visibilityListeners) {
            listener.setParentVisible(visible);
        }
    }

    /**
     * Overrides must call super, or updateVisibility logs an error.
     */
    @CallSuper
    public void onVisibleToUser() {
        this.visibilityCallbackCalled = true;
    }

    @CallSuper
    public void onInvisibleToUser() {
        this.visibilityCallbackCalled = true;
    }
}
