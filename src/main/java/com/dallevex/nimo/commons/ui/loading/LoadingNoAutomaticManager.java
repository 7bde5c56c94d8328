/*
 * Switches visibility among four state panels (no wifi, no data, network exception, loading) that
 * already exist inside a caller-supplied root view, instead of inflating new ones. The constructor
 * looks the four LinearLayouts up by id once. showState, hideLoading, hideLoadingAnimated and
 * hideErrorAndEmptyViews first check areViewsBound and quietly do nothing if any lookup failed or
 * the no-arg constructor was used. For states 1 to 4, showState leaves exactly one panel visible,
 * and the hide methods clear panels again. A transparent flag set earlier is reapplied each time
 * loading is shown.
 */
package com.dallevex.nimo.commons.ui.loading;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.nimo.commons.ui.R;

public class LoadingNoAutomaticManager {
    /**
     * Bound by id in the constructor; each stays null when the no-arg constructor is used or the
     * id is not found under rootView.
     */
    public LinearLayout noWifiLayout;
    public LinearLayout networkExceptionLayout;
    public LinearLayout noResultLayout;
    public LinearLayout loadingLayout;
    public View rootView;
    /**
     * Remembered so showState(4) can clear the loading background again. Setting it to false only
     * stops future clearing; it does not restore an earlier background.
     */
    private boolean transparentBackground;

    /**
     * Leaves every field null, so the guarded methods do nothing until the public fields are
     * assigned directly.
     */
    public LoadingNoAutomaticManager() {
    }

    public LoadingNoAutomaticManager(View rootView) {
        // A null root leaves the manager unbound rather than throwing.
        if (rootView == null) {
            return;
        }

        this.rootView = rootView;
        noWifiLayout = (LinearLayout) this.rootView.findViewById(R.id.no_wifi_layout);
        networkExceptionLayout = (LinearLayout) this.rootView.findViewById(R.id.network_exception);
        noResultLayout = (LinearLayout) this.rootView.findViewById(R.id.no_result);
        loadingLayout = (LinearLayout) this.rootView.findViewById(R.id.loading_view);
    }

    public void setTransparentBackground(boolean transparent) {
        this.transparentBackground = transparent;
        // Applied at once if the loading panel exists, and again on each showState(4).
        if (transparent && loadingLayout != null) {
            loadingLayout.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * state selects the panel: 1 no wifi, 2 no data, 3 network exception, 4 loading; any other
     * value changes nothing. clickListener is wired only for states 1 and 3, and only when that
     * panel was not already visible.
     */
    public void showState(int state, LoadingManagerClickListener clickListener) {
        if (!areViewsBound()) {
            return;
        }

        // Captured by the click handlers below; a null listener still installs handlers, which
        // then do nothing on click.
        final LoadingManagerClickListener listener = clickListener;
        switch (state) {
            case 1: // no wifi
                // When this panel is already showing, its try button keeps the handler from the
                // earlier call, so a new clickListener passed now is not installed.
                if (isViewVisible(noWifiLayout)) {
                    // 如果无网页面已显示，只隐藏其他页面
                    networkExceptionLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // 显示无网页面，隐藏其他页面
                    noWifiLayout.setVisibility(View.VISIBLE);
                    // 给重新加载按钮设置监听
                    TextView tryBtn = noWifiLayout.findViewById(R.id.try_btn);
                    // try_btn must exist inside no_wifi_layout, otherwise this line throws
                    // NullPointerException.
                    tryBtn.setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onClick2(v);
                        }
                    });
                    networkExceptionLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            // The no-data panel gets no click handler, so clickListener is ignored in this state.
            case 2: // no data
                if (isViewVisible(noResultLayout)) {
                    // 如果无数据页面已显示，只隐藏其他页面
                    networkExceptionLayout.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // 显示无数据页面，隐藏其他页面
                    noResultLayout.setVisibility(View.VISIBLE);
                    networkExceptionLayout.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            case 3: // network exception
                // Unlike state 1, the click target here is the whole exception panel, not a button
                // inside it.
                if (isViewVisible(networkExceptionLayout)) {
                    // 如果网络异常页面已显示，只隐藏其他页面
                    noWifiLayout.setVisibility(View.GONE);
                    noResultLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    // 显示网络异常页面，隐藏其他页面
                    networkExceptionLayout.setVisibility(View.VISIBLE);
                    // 给网络异常页面设置监听
                    networkExceptionLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onClick2(v);
                            }
                        }
                    });
                    noResultLayout.setVisibility(View.GONE);
                    noWifiLayout.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                }
                break;
            // Loading has no already-visible branch: it is always shown again and its transparency
            // reapplied.
            case 4: // loading
                if (transparentBackground) {
                    loadingLayout.setBackgroundColor(Color.TRANSPARENT);
                }
                loadingLayout.setVisibility(View.VISIBLE);
                networkExceptionLayout.setVisibility(View.GONE);
                noResultLayout.setVisibility(View.GONE);
                noWifiLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * iv's drawable must be an AnimationDrawable, or the cast throws ClassCastException. Stopping
     * a running animation before start makes it begin again from its first frame.
     */
    public void restartAnimation(ImageView iv) {
        Drawable drawable = iv.getDrawable();
        AnimationDrawable ad = (AnimationDrawable) drawable;
        if (ad.isRunning()) {
            ad.stop();
            ad.start();
        } else {
            ad.start();
        }
    }

    /**
     * Acts only while the loading panel is visible. If an error or empty panel is showing instead,
     * it stays; hideErrorAndEmptyViews covers that case.
     */
    public void hideLoading() {
        if (!areViewsBound()) {
            return;
        }

        if (isViewVisible(loadingLayout)) {
            loadingLayout.setVisibility(View.GONE);
            noResultLayout.setVisibility(View.GONE);
            networkExceptionLayout.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same visibility guard as hideLoading. With animated true the loading panel stays VISIBLE
     * while it fades over duration milliseconds, while the other panels are hidden at once.
     */
    public void hideLoadingAnimated(boolean animated, long duration) {
        if (!areViewsBound()) {
            return;
        }

        if (isViewVisible(loadingLayout)) {
            if (animated) {
                fadeOutLoading(duration);
            } else {
                loadingLayout.setVisibility(View.GONE);
            }
            noResultLayout.setVisibility(View.GONE);
            networkExceptionLayout.setVisibility(View.GONE);
            noWifiLayout.setVisibility(View.GONE);
        }
    }

    private void fadeOutLoading(long duration) {
        // Animates loadingLayout's alpha property from fully opaque to fully transparent.
        ObjectAnimator animator = ObjectAnimator.ofFloat(loadingLayout, "alpha", 1f, 0f);
        animator.setDuration(duration);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hides only once faded, then resets alpha to 1 so a later showState(4) shows the
                // panel opaque instead of invisible.
                loadingLayout.setVisibility(View.GONE);
                loadingLayout.setAlpha(1f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        animator.start();
    }

    /**
     * Leaves the loading panel as it is, whether visible or not.
     */
    public void hideErrorAndEmptyViews() {
        if (!areViewsBound()) {
            return;
        }
        noResultLayout.setVisibility(View.GONE);
        networkExceptionLayout.setVisibility(View.GONE);
        noWifiLayout.setVisibility(View.GONE);
    }

    /**
     * Only panels visible at call time are painted white; hidden ones keep their background, so
     * call this after showState. A white loading background also replaces a transparent one until
     * the next showState(4) with the flag set.
     */
    public void applyWhiteBackground() {
        // Apply white background for no-result, loading, exception, wifi error layouts
        if (noResultLayout != null && noResultLayout.getVisibility() == View.VISIBLE) {
            noResultLayout.setBackgroundColor(
                noResultLayout.getContext().getResources().getColor(R.color.common_color_ffffff)
            );
        }
        if (loadingLayout != null && loadingLayout.getVisibility() == View.VISIBLE) {
            loadingLayout.setBackgroundColor(
                loadingLayout.getContext().getResources().getColor(R.color.common_color_ffffff)
            );
        }
        if (networkExceptionLayout != null && networkExceptionLayout.getVisibility() == View.VISIBLE) {
            networkExceptionLayout.setBackgroundColor(
                networkExceptionLayout.getContext().getResources().getColor(R.color.common_color_ffffff)
            );
        }
        if (noWifiLayout != null && noWifiLayout.getVisibility() == View.VISIBLE) {
            noWifiLayout.setBackgroundColor(
                noWifiLayout.getContext().getResources().getColor(R.color.common_color_ffffff)
            );
        }
    }

    /**
     * Null counts as not visible, so callers need no separate null check.
     */
    public boolean isViewVisible(View view) {
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * All five views must be present, so a root lacking any one panel makes every guarded method a
     * no-op.
     */
    public boolean areViewsBound() {
        return rootView != null && noWifiLayout != null && networkExceptionLayout != null && 
               noResultLayout != null && loadingLayout != null;
    }

    /**
     * Receives the clicked view: the try button in state 1, the whole exception panel in state 3.
     */
    public interface LoadingManagerClickListener {
        void onClick2(View v);
    }

    /**
     * Lays the loading views out again, e.g. after the container above them changed its margins.
     */
    public void refresh() {
        // Does nothing on an unbound manager.
        if (rootView != null) {
            rootView.requestLayout();
        }
    }
}
