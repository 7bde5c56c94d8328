package com.dallevex.nimo.commons.views.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;

/**
 * Tab row above a ViewPager: one tab per page (the page title in a TextView, or the view that a
 * {@link CustomTabProvider} adapter builds, its psts_tab_title text showing the title), an
 * indicator line under the current tab that follows the pager while it scrolls, the current tab
 * selected (so a color state list shows it), and a click on a tab moving the pager to its page
 * unless the tabs are locked.
 */
public class NiMoPagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Adapters that build their own tab views. A tab's weight is its share of the strip's width;
     * 0 or less lets the tab take the width of its content.
     */
    public interface CustomTabProvider {
        View getTabView(int position);

        default float getPageWeight(int position) {
            return 1f;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(View v, int position);
    }

    private final LinearLayout tabsContainer;
    private final PageListener pageListener = new PageListener();
    /** Rebuilds the tabs when the pager's adapter changes (a screen that fills its tabs later). */
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnTabClickListener onTabClickListener;
    private ViewPager pager;

    private int tabCount;
    private int currentPosition;
    private float currentPositionOffset;
    private int lastScrollX;
    private boolean tabLocked;

    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = 0xFFFFB400;
    private int indicatorHeight;
    private int indicatorWidth;
    private int tabPadding;
    private int scrollOffset;

    private int tabTextSize;
    private ColorStateList tabTextColor = ColorStateList.valueOf(Color.WHITE);
    private Typeface tabTypeface;
    private int tabTypefaceStyle = Typeface.NORMAL;

    public NiMoPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public NiMoPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NiMoPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);

        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        indicatorHeight = dp(2);
        indicatorWidth = dp(16);
        tabPadding = dp(12);
        scrollOffset = dp(52);
        tabTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
            if (this.pager.getAdapter() != null) {
                this.pager.getAdapter().unregisterDataSetObserver(adapterObserver);
            }
        }
        this.pager = pager;
        pager.addOnPageChangeListener(pageListener);
        pager.getAdapter().registerDataSetObserver(adapterObserver);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        if (pager == null) {
            return;
        }
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            if (adapter instanceof CustomTabProvider) {
                CustomTabProvider provider = (CustomTabProvider) adapter;
                View tab = provider.getTabView(i);
                // A custom tab that holds a psts_tab_title text shows its page's title there.
                TextView title = tab.findViewById(R.id.psts_tab_title);
                if (title != null && adapter.getPageTitle(i) != null) {
                    title.setText(adapter.getPageTitle(i));
                }
                addTab(i, tab, provider.getPageWeight(i));
            } else {
                CharSequence title = adapter.getPageTitle(i);
                TextView tab = new TextView(getContext());
                tab.setText(title);
                tab.setGravity(Gravity.CENTER);
                tab.setSingleLine();
                addTab(i, tab, 1f);
            }
        }
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        updateTabStyles();
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                scrollToChild(currentPosition, 0);
            }
        });
    }

    private void addTab(final int position, View tab, float weight) {
        if (tab.getParent() instanceof ViewGroup) {
            // An adapter that caches its tab views hands back the view of the previous build.
            ((ViewGroup) tab.getParent()).removeView(tab);
        }
        tab.setFocusable(true);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(v, position);
                }
                if (!tabLocked && pager != null) {
                    pager.setCurrentItem(position);
                }
            }
        });
        LinearLayout.LayoutParams params = weight > 0
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (tab instanceof TextView) {
            tab.setPadding(tabPadding, 0, tabPadding, 0);
        }
        tabsContainer.addView(tab, position, params);
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabCount; i++) {
            View tab = tabsContainer.getChildAt(i);
            tab.setSelected(i == currentPosition);
            if (tab instanceof TextView) {
                TextView text = (TextView) tab;
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
                text.setTypeface(tabTypeface, tabTypefaceStyle);
                text.setTextColor(tabTextColor);
            }
        }
    }

    private void updateSelection(int position) {
        for (int i = 0; i < tabCount; i++) {
            tabsContainer.getChildAt(i).setSelected(i == position);
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position < 0 || position >= tabCount) {
            return;
        }
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= scrollOffset;
        }
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabCount) {
            return;
        }
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float center = (currentTab.getLeft() + currentTab.getRight()) / 2f;
        // While the pager scrolls, the line moves toward the center of the next tab.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            float nextCenter = (nextTab.getLeft() + nextTab.getRight()) / 2f;
            center = center + (nextCenter - center) * currentPositionOffset;
        }
        int height = getHeight();
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRect(center - indicatorWidth / 2f, height - indicatorHeight,
                center + indicatorWidth / 2f, height, indicatorPaint);
    }

    /**
     * The tab view at a position: the TextView of a title tab, or the view of a
     * {@link CustomTabProvider}; null outside the tabs.
     */
    public View getTabView(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) {
            return null;
        }
        return tabsContainer.getChildAt(position);
    }

    /**
     * Hides the new-content dot ({@code iv_notify}) of every tab.
     */
    public void hideNewTips() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View dot = tabsContainer.getChildAt(i).findViewById(R.id.iv_notify);
            if (dot != null) {
                dot.setVisibility(View.GONE);
            }
        }
    }

    /**
     * While locked, a tab click still reaches the tab click listener but no longer changes the page.
     */
    public void setTabLocked(boolean locked) {
        this.tabLocked = locked;
    }

    public void setIndicatorColorResource(@ColorRes int resId) {
        this.indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setTextColorResource(@ColorRes int resId) {
        this.tabTextColor = ContextCompat.getColorStateList(getContext(), resId);
        updateTabStyles();
    }

    /**
     * @param textSizePx the size of the title tabs' text, in pixels
     */
    public void setTextSize(int textSizePx) {
        this.tabTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTypeface(Typeface typeface, int style) {
        this.tabTypeface = typeface;
        this.tabTypefaceStyle = style;
        updateTabStyles();
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (tabCount == 0 || position >= tabCount) {
                return;
            }
            currentPosition = position;
            currentPositionOffset = positionOffset;
            scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            updateSelection(position);
            if (currentPositionOffset == 0f) {
                currentPosition = position;
                invalidate();
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }
}
