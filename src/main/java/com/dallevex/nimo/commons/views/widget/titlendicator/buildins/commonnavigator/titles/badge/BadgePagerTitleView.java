/*
 * Wraps an inner pager title in a FrameLayout and lays an optional badge view over it. Selection
 * and scroll callbacks are passed on to the inner title, and selecting also drops the badge unless
 * auto-cancel is off. After each layout pass the badge's left and top edges are moved to an edge
 * of the inner title plus an offset. Content bounds come from the inner title when it can report
 * them, and otherwise from this view's own edges. The inner title is always added before the
 * badge, so the badge is drawn above it.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Wraps a title and lays a badge view over it. The badge is placed on each layout by its x and y
 * rules (an anchor of the title plus an offset); with auto-cancel, selecting the title removes
 * the badge.
 */
public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    /**
     * Gets every forwarded callback, but it is added as a child, and used for badge placement,
     * only when it is also a View.
     */
    private IPagerTitleView mInnerPagerTitleView;
    private View mBadgeView;
    /**
     * Defaults to true, so unless this is turned off, the first onSelected removes the badge.
     */
    private boolean mAutoCancelBadge = true;
    /**
     * Sets the badge's left edge on layout; when null, the badge keeps the horizontal position
     * FrameLayout gave it.
     */
    private BadgeRule mXBadgeRule;
    private BadgeRule mYBadgeRule;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onSelected(index, totalCount);
        }
        // This removes the badge view itself, not just hides it, so the caller has to call
        // setBadgeView again to show it.
        if (mAutoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mInnerPagerTitleView != null) {
            mInnerPagerTitleView.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The children are laid out first; the offsets then move the badge from its fresh frame,
        // so the shift does not add up across passes. Example: a RIGHT anchor at 120 with offset
        // -10 gives x = 110; a badge whose left is 0 is shifted by 110.
        super.onLayout(changed, left, top, right, bottom);
        // anchorPosition casts the inner title to View, so the badge is only placed when that cast
        // holds.
        if (mInnerPagerTitleView instanceof View && mBadgeView != null) {
            if (mXBadgeRule != null) {
                int x = anchorPosition(mXBadgeRule.getAnchor()) + mXBadgeRule.getOffset();
                mBadgeView.offsetLeftAndRight(x - mBadgeView.getLeft());
            }
            if (mYBadgeRule != null) {
                int y = anchorPosition(mYBadgeRule.getAnchor()) + mYBadgeRule.getOffset();
                mBadgeView.offsetTopAndBottom(y - mBadgeView.getTop());
            }
        }
    }

    /**
     * The position of an anchor in this view's coordinates, where the badge is laid out.
     */
    private int anchorPosition(BadgeAnchor anchor) {
        View v = (View) mInnerPagerTitleView;
        // Remapping first means the CONTENT cases below are reached only when measurable is
        // non-null.
        if (!(mInnerPagerTitleView instanceof IMeasurablePagerTitleView)) {
            // Without content bounds the content edges are the title's own edges.
            if (anchor == BadgeAnchor.CONTENT_LEFT) {
                anchor = BadgeAnchor.LEFT;
            } else if (anchor == BadgeAnchor.CONTENT_TOP) {
                anchor = BadgeAnchor.TOP;
            } else if (anchor == BadgeAnchor.CONTENT_RIGHT) {
                anchor = BadgeAnchor.RIGHT;
            } else if (anchor == BadgeAnchor.CONTENT_BOTTOM) {
                anchor = BadgeAnchor.BOTTOM;
            }
        }
        IMeasurablePagerTitleView measurable = mInnerPagerTitleView instanceof IMeasurablePagerTitleView
                ? (IMeasurablePagerTitleView) mInnerPagerTitleView : null;
        switch (anchor) {
            case LEFT:
                return v.getLeft();
            case TOP:
                return v.getTop();
            case RIGHT:
                return v.getRight();
            case BOTTOM:
                return v.getBottom();
            case CONTENT_LEFT:
                return measurable.getContentLeft();
            case CONTENT_TOP:
                return measurable.getContentTop();
            case CONTENT_RIGHT:
                return measurable.getContentRight();
            // Covers CONTENT_BOTTOM, the one anchor left after the cases above.
            default:
                return measurable.getContentBottom();
        }
    }

    @Override
    public int getContentLeft() {
        // Horizontal content edges are shifted by this view's left. For example, a left of 200
        // with an inner content left of 16 returns 216.
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentLeft();
        }
        return getLeft();
    }

    @Override
    public int getContentTop() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            // Vertical edges are returned as the inner title reports them, with no getTop() added.
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentTop();
        }
        return getTop();
    }

    @Override
    public int getContentRight() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return getLeft() + ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentRight();
        }
        return getRight();
    }

    @Override
    public int getContentBottom() {
        if (mInnerPagerTitleView instanceof IMeasurablePagerTitleView) {
            return ((IMeasurablePagerTitleView) mInnerPagerTitleView).getContentBottom();
        }
        return getBottom();
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        // Returns early on the same reference, so its children are not removed and re-added.
        if (mInnerPagerTitleView == innerPagerTitleView) {
            return;
        }
        mInnerPagerTitleView = innerPagerTitleView;
        // This also removes the badge, which is added back after the inner title so it stays the
        // last child, drawn on top.
        removeAllViews();
        if (mInnerPagerTitleView instanceof View) {
            addView((View) mInnerPagerTitleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Passing null only removes the current badge; a new badge is added last, above the inner
     * title.
     */
    public void setBadgeView(View badgeView) {
        if (mBadgeView == badgeView) {
            return;
        }
        if (mBadgeView != null) {
            removeView(mBadgeView);
        }
        mBadgeView = badgeView;
        if (mBadgeView != null) {
            addView(mBadgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The rules are only read in onLayout and nothing here requests a layout, so a new rule takes
     * effect on the next layout pass.
     */
    public void setXBadgeRule(BadgeRule badgeRule) {
        mXBadgeRule = badgeRule;
    }

    public void setYBadgeRule(BadgeRule badgeRule) {
        mYBadgeRule = badgeRule;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        mAutoCancelBadge = autoCancelBadge;
    }
}
