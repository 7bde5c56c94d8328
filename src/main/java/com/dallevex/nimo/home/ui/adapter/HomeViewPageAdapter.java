/*
 * Supplies the home screen's four pages to a ViewPager as fragments, created by class name through
 * FragmentFactory. Each page gets a Bundle that carries the source under the key "from" when one
 * was given.
 */
package com.dallevex.nimo.home.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.router.FragmentFactory;

public class HomeViewPageAdapter extends FragmentPagerAdapter {
    /**
     * The array index is the page position, so reordering the entries reorders the pages.
     */
    private final String[] pageClassNames = {
            "com.dallevex.nimo.home.ui.HomePageFragment",
            "com.dallevex.nimo.room_list.ui.DiscoveryFragment",
            "com.dallevex.nimo.follow.ui.FollowFragment",
            "com.dallevex.nimo.mine.ui.MineFragment",
    };
    private String sourceFrom;

    public HomeViewPageAdapter(FragmentManager fm, String sourceFrom) {
        super(fm);
        this.sourceFrom = sourceFrom;
    }

    @Override
    public Fragment getItem(int position) {
        String pageClassName = pageClassNames[position];
        Bundle args = new Bundle();
        // Without a source, the Bundle stays empty instead of holding a null entry.
        if (sourceFrom != null) {
            args.putString("from", sourceFrom);
        }
        return FragmentFactory.createFragmentWithArgs(pageClassName, args);
    }

    @Override
    public int getCount() {
        return pageClassNames.length;
    }
}
