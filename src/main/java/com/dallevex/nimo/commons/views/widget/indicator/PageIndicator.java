/*
 * Contract for a pager indicator that is itself a page-change listener: it binds to a ViewPager,
 * rebuilds on refresh and moves the current item.
 */
package com.dallevex.nimo.commons.views.widget.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager's indicator
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void refresh();

    void attachViewPager(ViewPager viewPager, int position);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void setViewPager(ViewPager viewPager);
}
