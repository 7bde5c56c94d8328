/*
 * Adds one listener to the pager that passes each scroll, selection and scroll-state event, with
 * its arguments unchanged, to the indicator.
 */
package com.dallevex.nimo.commons.views.widget.titlendicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Joins a MagicIndicator to a ViewPager: the indicator follows the pager's scrolls and selection.
 */
public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // The listener is added and never removed here, so binding the same pair twice forwards
        // each event twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
