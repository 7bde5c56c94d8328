/*
 * Builds a horizontal row of title views over an indicator layer from a CommonNavigatorAdapter,
 * and moves both as the pager moves. init discards every child and rebuilds the row; it runs on
 * attach and whenever the adapter reports a change. onLayout then reads each title's bounds into
 * mPositionDataList, hands that list to the indicator and, when the pager is idle, replays the
 * current page. Page events go first to a NavigatorHelper and then to the indicator; this
 * navigator is the helper's scroll listener, and its onEnter, onLeave, onSelected and onDeselected
 * each route to the title view at the given index.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.dallevex.nimo.commons.views.widget.titlendicator.NavigatorHelper;
import com.dallevex.nimo.commons.views.widget.titlendicator.abs.IPagerNavigator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles with an indicator, built by a {@link CommonNavigatorAdapter}. In adjust mode the
 * titles share the width by their weights; otherwise they keep their own widths and the row
 * scrolls, following the pager so that the current title stays in the middle.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator, NavigatorHelper.OnNavigatorScrollListener {
    /**
     * Null in adjust mode, which also turns off the row's scrolling in onPageScrolled.
     */
    private HorizontalScrollView mScrollView;
    /**
     * Null until the first init; the title callbacks and preparePositionData return early while it
     * is null.
     */
    private LinearLayout mTitleContainer;
    private FrameLayout mIndicatorContainer;
    private IPagerIndicator mIndicator;

    private CommonNavigatorAdapter mAdapter;
    private final NavigatorHelper mNavigatorHelper;

    private boolean mAdjustMode;
    /**
     * Fraction of the scroll view's width at which the current title's center is placed; 0.5
     * centers it and 0 puts it at the left edge.
     */
    private float mScrollPivotX = 0.5f;
    private int mLeftPadding;
    private int mRightPadding;
    /**
     * Read only when titles are built, so a change shows after the next rebuild.
     */
    private int mPagerTitleMargin;
    private boolean mSkimOver;
    private boolean mReselectWhenLayout = true;

    /**
     * One list for the navigator's whole life: each layout clears and refills it, and the
     * indicator is handed this same object.
     */
    private final List<PositionData> mPositionDataList = new ArrayList<PositionData>();

    /**
     * Any change the adapter reports rebuilds the whole row.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            // The count is set before init because initTitlesAndIndicator builds as many titles as
            // the helper's total count.
            mNavigatorHelper.setTotalCount(mAdapter.getCount());
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mNavigatorHelper = new NavigatorHelper();
        mNavigatorHelper.setNavigatorScrollListener(this);
    }

    @Override
    public void notifyDataSetChanged() {
        // Goes through the adapter so the rebuild happens in mObserver; with no adapter it does
        // nothing.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean is) {
        mAdjustMode = is;
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does not rebuild; notifyDataSetChanged does that.
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            // Unregisters first, so changes in the old adapter no longer rebuild this navigator.
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
            mNavigatorHelper.setTotalCount(mAdapter.getCount());
            if (mTitleContainer != null) {
                // Already attached: build the titles of the new adapter now.
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // With no adapter the count is 0 and init leaves an empty row; the indicator is
            // skipped because mAdapter is null.
            mNavigatorHelper.setTotalCount(0);
            init();
        }
    }

    private void init() {
        // Every previous title and indicator view is dropped; new ones are asked from the adapter
        // each time.
        removeAllViews();
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTitleContainer.setPadding(mLeftPadding, 0, mRightPadding, 0);
        mIndicatorContainer = new FrameLayout(getContext());

        FrameLayout content = new FrameLayout(getContext());
        // In adjust mode the row is as wide as the navigator so the weights can share that width;
        // otherwise it wraps its titles and may be wider than the screen.
        content.addView(mTitleContainer, new LayoutParams(mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT
                : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Both containers start at the content's origin, and the indicator layer is added after
        // the titles so it draws over them; bounds read from the titles can be used by the
        // indicator as they are.
        content.addView(mIndicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            // A row narrower than the screen is stretched to fill it.
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        initTitlesAndIndicator();
    }

    private void initTitlesAndIndicator() {
        // A title that is not a View is not added to the row.
        for (int i = 0, j = mNavigatorHelper.getTotalCount(); i < j; i++) {
            IPagerTitleView v = mAdapter.getTitleView(getContext(), i);
            if (v instanceof View) {
                View view = (View) v;
                LinearLayout.LayoutParams lp;
                if (mAdjustMode) {
                    // Width 0 with a weight splits the free width by weight; weights 1, 1 and 2
                    // over 400px give 100, 100 and 200px.
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = mAdapter.getTitleWeight(getContext(), i);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                // Each title gets the margin on both sides, so two neighbours are twice the margin
                // apart.
                lp.leftMargin = mPagerTitleMargin;
                lp.rightMargin = mPagerTitleMargin;
                mTitleContainer.addView(view, lp);
            }
        }
        if (mAdapter != null) {
            // A new indicator is taken from the adapter on every rebuild.
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                mIndicatorContainer.addView((View) mIndicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // super runs first so the titles have their final bounds before they are read.
        super.onLayout(changed, left, top, right, bottom);
        if (mAdapter != null) {
            preparePositionData();
            if (mIndicator != null) {
                mIndicator.onPositionDataProvide(mPositionDataList);
            }
            // State 0 is ViewPager's idle state; replaying the selection and a zero-offset scroll
            // only then sets title states, indicator and scroll position for the new bounds
            // without fighting a drag.
            if (mReselectWhenLayout && mNavigatorHelper.getScrollState() == 0) {
                onPageSelected(mNavigatorHelper.getCurrentIndex());
                onPageScrolled(mNavigatorHelper.getCurrentIndex(), 0.0f, 0);
            }
        }
    }

    private void preparePositionData() {
        // Cleared and refilled rather than replaced, so the indicator's reference to this list
        // sees the new bounds.
        mPositionDataList.clear();
        if (mTitleContainer == null) {
            return;
        }
        for (int i = 0, j = mNavigatorHelper.getTotalCount(); i < j; i++) {
            PositionData data = new PositionData();
            View v = mTitleContainer.getChildAt(i);
            // A missing child still adds an all-zero entry, so list index always equals page
            // index.
            if (v != null) {
                data.mLeft = v.getLeft();
                data.mTop = v.getTop();
                data.mRight = v.getRight();
                data.mBottom = v.getBottom();
                if (v instanceof IMeasurablePagerTitleView) {
                    IMeasurablePagerTitleView view = (IMeasurablePagerTitleView) v;
                    data.mContentLeft = view.getContentLeft();
                    data.mContentTop = view.getContentTop();
                    data.mContentRight = view.getContentRight();
                    data.mContentBottom = view.getContentBottom();
                } else {
                    // A title that cannot measure its content uses its whole bounds as content, so
                    // MODE_WRAP_CONTENT behaves like MODE_MATCH_EDGE for it.
                    data.mContentLeft = data.mLeft;
                    data.mContentTop = data.mTop;
                    data.mContentRight = data.mRight;
                    data.mContentBottom = data.mBottom;
                }
            }
            mPositionDataList.add(data);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Without an adapter the event is ignored, helper and indicator included.
        if (mAdapter == null) {
            return;
        }
        mNavigatorHelper.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // The row follows the finger: the pivot point moves from the current title's center
        // toward the next one's.
        if (mScrollView != null && mPositionDataList.size() > 0 && position >= 0 && position < mPositionDataList.size()) {
            // At the last title next equals current, so the row does not move there; with 3 titles
            // and position 2, next is min(2, 3) = 2.
            int currentPosition = Math.min(mPositionDataList.size() - 1, position);
            int nextPosition = Math.min(mPositionDataList.size() - 1, position + 1);
            PositionData current = mPositionDataList.get(currentPosition);
            PositionData next = mPositionDataList.get(nextPosition);
            // With width 1000, pivot 0.5, current center 300 and next center 500, scrollTo is
            // -200, nextScrollTo is 0, and offset 0.25 scrolls to -150.
            float scrollTo = current.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
            float nextScrollTo = next.horizontalCenter() - mScrollView.getWidth() * mScrollPivotX;
            mScrollView.scrollTo((int) (scrollTo + (nextScrollTo - scrollTo) * positionOffset), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (mAdapter != null) {
            mNavigatorHelper.onPageSelected(position);
            if (mIndicator != null) {
                mIndicator.onPageSelected(position);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mAdapter != null) {
            mNavigatorHelper.onPageScrollStateChanged(state);
            if (mIndicator != null) {
                mIndicator.onPageScrollStateChanged(state);
            }
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Attaching is what first builds the row and indicator.
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    public boolean isSkimOver() {
        return mSkimOver;
    }

    /**
     * In skim-over mode the titles that the pager passes over on its way also get enter and leave
     * events.
     */
    public void setSkimOver(boolean skimOver) {
        // Kept here and passed to the helper, which decides which titles get the events.
        mSkimOver = skimOver;
        mNavigatorHelper.setSkimOver(skimOver);
    }

    /**
     * Whether each layout selects the current title again (and so resets the titles' states).
     */
    public void setReselectWhenLayout(boolean reselectWhenLayout) {
        // When false, a layout does not replay the current page and the titles keep their states.
        mReselectWhenLayout = reselectWhenLayout;
    }

    /**
     * The padding before the first and after the last title, in pixels.
     */
    public void setHorizontalPadding(int leftPadding, int rightPadding) {
        mLeftPadding = leftPadding;
        mRightPadding = rightPadding;
        // Applied at once if the row exists; otherwise init uses the stored values.
        if (mTitleContainer != null) {
            mTitleContainer.setPadding(leftPadding, 0, rightPadding, 0);
        }
    }

    /**
     * The margin on either side of each title, in pixels; used when the titles are built.
     */
    public void setPagerTitleMargin(int margin) {
        // Titles already built keep their old margins until the next rebuild.
        mPagerTitleMargin = margin;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (mTitleContainer == null) {
            return;
        }
        // getChildAt gives null for an index outside the row, and instanceof is false for null, so
        // such an index is ignored; the other three callbacks work the same way.
        View v = mTitleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (mTitleContainer == null) {
            return;
        }
        View v = mTitleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (mTitleContainer == null) {
            return;
        }
        View v = mTitleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (mTitleContainer == null) {
            return;
        }
        View v = mTitleContainer.getChildAt(index);
        if (v instanceof IPagerTitleView) {
            ((IPagerTitleView) v).onDeselected(index, totalCount);
        }
    }
}
