/*
 * Turns AppBarLayout offset callbacks into three states. EXPANDED is at offset 0, COLLAPSED is
 * when the offset's magnitude reaches the total scroll range, and IDLE is anywhere between.
 * onStateChanged fires only when the state changes. onScrollProgress fires on every offset change
 * with the scrolled fraction.
 */
package com.dallevex.nimo.mine.ui.widget;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so the first callback at offset 0 reports a change to EXPANDED.
     */
    private State state = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED);
            }
            state = State.EXPANDED;
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED);
            }
            state = State.COLLAPSED;
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE);
            }
            state = State.IDLE;
        }
        // The offset is negative while scrolling up. For example, an offset of −150 with a range
        // of 300 gives progress 0.5.
        float progress = Math.abs((float) i / appBarLayout.getTotalScrollRange());
        onScrollProgress(state, progress);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * 判断滚动的百分比
     *
     * @param state
     * @param progress 滚动百分比
     */
    public abstract void onScrollProgress(State state, float progress);
}
