package com.dallevex.nimo.commons.views.widget.smarttablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs bound to a ViewPager: one tab per page of the pager's adapter (its page title, or
 * the view a TabProvider makes), a tap on a tab shows its page, and the tab of the shown page is
 * the selected one and is scrolled into view.
 */
public class SmartTabLayout extends HorizontalScrollView {

    /**
     * Makes the view of the tab at a position; the tab strip adds it itself.
     */
    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    private final LinearLayout tabStrip;
    private TabProvider tabProvider;
    private ViewPager viewPager;
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Set before setViewPager: the tabs are made when the pager is bound.
     */
    public void setCustomTabView(TabProvider provider) {
        this.tabProvider = provider;
    }

    /**
     * Binds the tabs to the pager, whose adapter must already be set; null unbinds them.
     */
    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        tabStrip.removeAllViews();
        viewPager = pager;
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab = tabProvider != null ? tabProvider.createTabView(tabStrip, i, adapter)
                    : createDefaultTabView(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            LinearLayout.LayoutParams lp = tab.getLayoutParams() instanceof LinearLayout.LayoutParams
                    ? (LinearLayout.LayoutParams) tab.getLayoutParams()
                    : new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f);
            tabStrip.addView(tab, lp);
        }
        selectTab(pager.getCurrentItem());
    }

    public View getTabAt(int position) {
        return tabStrip.getChildAt(position);
    }

    private TextView createDefaultTabView(CharSequence title) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText(title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tab = tabStrip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            if (tab instanceof TextView) {
                ((TextView) tab).setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
        final View selectedTab = tabStrip.getChildAt(position);
        if (selectedTab != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
                }
            });
        }
    }
}
