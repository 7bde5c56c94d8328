/*
 * Supplies the pages of a home ViewPager: a fixed HomeFragment at position 0, then one page per
 * tab given to updateTabs. Any page position above 0 maps to the tab at position - 1, which the
 * title, id, type and URL getters all rely on. Tabs with jump type 2 become web fragments that
 * receive the scroll listener; other tabs become HomeTabFragment pages.
 */
package com.dallevex.nimo.home.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.HomeFragment;
import com.dallevex.nimo.home.ui.HomeTabFragment;
import com.dallevex.nimo.home.ui.HomeWebFragment;
import com.dallevex.nimo.home.ui.widget.HomeWebView;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.TopTabView;

import java.util.ArrayList;
import java.util.List;

public class HomePageViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept one longer than tabs, because index 0 always holds homeFragment.
     */
    private List<BaseFragment> fragments = new ArrayList<BaseFragment>();
    private List<TopTabView> tabs = new ArrayList<>();
    private String tag;
    /**
     * Created once in the constructor and re-added on each updateTabs, so the first page keeps the
     * same fragment instance across tab updates.
     */
    private HomeFragment homeFragment;

    public HomePageViewPagerAdapter(FragmentManager fm, String tag) {
        super(fm);
        this.tag = tag;
        homeFragment = HomeFragment.newInstance(tag);
        fragments.add(homeFragment);
    }

    public List<TopTabView> getTabs() {
        return tabs;
    }

    public void updateTabs(List<TopTabView> tabs, HomeWebView.OnScrollChangeListener listener) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        // The list is rebuilt from scratch, so every tab page gets a new fragment on each update;
        // the replaced ones are dropped through getItemPosition.
        this.fragments.clear();
        fragments.add(homeFragment);
        for (TopTabView tab : this.tabs) {
            if (isH5Tab(tab)) {
                HomeWebFragment fragment = HomeWebFragment.newInstance(tab.getH5Url());
                fragment.setOnScrollChangeListener(listener);
                fragments.add(fragment);
            } else {
                fragments.add(HomeTabFragment.newInstance(tab));
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return ResourceUtils.getString(R.string.popular);
        }
        // Example: position 3 reads tabs[2]; a position past the end of tabs gets an empty title.
        int realIndex = position - 1;
        if (realIndex < tabs.size()) {
            TopTabView tab = tabs.get(realIndex);
            if (isH5Tab(tab)) {
                return tab.getTabTitle();
            }
            return tab.getGameName();
        }
        return "";
    }

    public long getItemId(int position) {
        if (position == 0) {
            return 0L;
        }
        int realIndex = position - 1;
        // The tab's room type serves as the id; position 0 and out-of-range positions both give 0.
        return realIndex < tabs.size() ? tabs.get(realIndex).getRoomType() : 0L;
    }

    public String getPageType(int position) {
        int realIndex = position - 1;
        // The realIndex >= 0 check makes position 0, the home page, report an empty type, and the
        // URL getter below does the same.
        if (realIndex >= 0 && realIndex < tabs.size()) {
            if (isH5Tab(tabs.get(realIndex))) {
                return "H5";
            }
            return "category";
        }
        return "";
    }

    public String getPageUrl(int position) {
        int realIndex = position - 1;
        if (realIndex >= 0 && realIndex < tabs.size()) {
            TopTabView tab = tabs.get(realIndex);
            if (isH5Tab(tab)) {
                return tab.getH5Url();
            }
        }
        return "";
    }

    // jump type 2 marks a tab that shows a web page
    private boolean isH5Tab(TopTabView tab) {
        return tab != null && tab.getJumpType() == 2;
    }

    @Override
    public int getItemPosition(Object object) {
        if (this.fragments.contains(object)) {
            return super.getItemPosition(object);
        }
        return POSITION_NONE;
    }
}
