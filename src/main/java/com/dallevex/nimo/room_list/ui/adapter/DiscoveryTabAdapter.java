/*
 * Builds the discovery pager's pages once, in the constructor, from the integer A/B config
 * "home_esports_tab_order", then serves those fixed fragment and title arrays by position. Value 1
 * puts the esports tab first and live second, -1 shows only live, and any other value, including
 * the default 0, shows live then esports.
 */
package com.dallevex.nimo.room_list.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.room_list.R;
import com.dallevex.nimo.room_list.ui.ESportsFragment;
import com.dallevex.nimo.room_list.ui.LiveFragment;

public class DiscoveryTabAdapter extends FragmentPagerAdapter {


    private final String logTag = "DiscoveryTabAdapter";
    /**
     * pageTitles and fragments are filled together in each constructor branch, so they have equal
     * length and matching order.
     */
    private String[] pageTitles;
    private Fragment[] fragments;
    private Context context;


    public DiscoveryTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // The config is read once per adapter, so a changed value applies only to a newly built
        // adapter.
        int homeEsportsTabOrderType = ABTestManager.getInstance().getIntConfig("home_esports_tab_order", 0);
        if (homeEsportsTabOrderType == 1) {
            pageTitles = new String[2];
            fragments = new Fragment[2];
            fragments[0] = ESportsFragment.newInstance();
            fragments[1] = LiveFragment.newInstance();
            pageTitles[0] = this.context.getResources().getString(R.string.tab_esports_name);
            pageTitles[1] = this.context.getResources().getString(R.string.tab_live_name);
        } else if (homeEsportsTabOrderType == -1) {
            pageTitles = new String[1];
            fragments = new Fragment[1];
            fragments[0] = LiveFragment.newInstance();
            pageTitles[0] = this.context.getResources().getString(R.string.tab_live_name);
        } else {
            pageTitles = new String[2];
            fragments = new Fragment[2];
            fragments[0] = LiveFragment.newInstance();
            fragments[1] = ESportsFragment.newInstance();
            pageTitles[0] = this.context.getResources().getString(R.string.tab_live_name);
            pageTitles[1] = this.context.getResources().getString(R.string.tab_esports_name);
        }
    }

    //获得指定位置的fragment
    @Override
    public Fragment getItem(int position) {
        // Positions at or past the array length return null instead of throwing.
        if(fragments != null && fragments.length > position){
            return fragments[position];
        }
        return null;
    }
    /**
     * 是否包含了电竞tab
     */
    public boolean hasEsportsFragment(){
        // With the arrays built in the constructor, this is false only for config value -1, the
        // single branch that creates no ESportsFragment.
        if(fragments == null){
            return false;
        }
        for(Fragment cf : fragments){
            if(cf instanceof  ESportsFragment) {return true;}
        }
        return false;
    }

    // get tab count
    @Override
    public int getCount() {
        return fragments != null ? fragments.length : 0;
    }


    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        // An out-of-range position gives an empty title rather than null.
        if(pageTitles != null && pageTitles.length > position){
            return pageTitles[position];
        }
        return "";
    }


}
