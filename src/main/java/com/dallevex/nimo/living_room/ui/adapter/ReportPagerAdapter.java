/*
 * Pages a fixed list of ready-made views in a ViewPager. Each view is added to the container when
 * its page is created and removed when the page is destroyed. The view itself serves as the page
 * key.
 */
package com.dallevex.nimo.living_room.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ReportPagerAdapter extends PagerAdapter {

    private List<View> pages;
    public ReportPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public @NonNull  Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A view can have only one parent, so this page's view must not already sit in another
        // container.
        container.addView(pages.get(position));
        return pages.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(pages.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This comparison works because instantiateItem returns the view itself as the key.
        return view == object;
    }
}
