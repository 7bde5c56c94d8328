/*
 * Backs the follow page's tabs with a fragment list and a fixed title list. It starts with a post
 * fragment and a live-list fragment, while all three titles exist from the start. A voice tab is
 * appended or removed as a third page. notifyDataSetChanged then relies on getItemPosition so the
 * pager drops a removed fragment.
 */
package com.dallevex.nimo.follow.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.follow.ui.FollowListFragment;
import com.dallevex.nimo.follow.ui.FollowVideoFragment;
import com.dallevex.nimo.follow.ui.FollowVoiceFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class FollowViewPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * This list is public, and getCount and getItem read it directly, so outside changes must be
     * followed by notifyDataSetChanged.
     */
    public List<BaseFragment> fragments = new ArrayList<>();
    /**
     * 页卡标题
     */
    private List<String> titles = new ArrayList<>();

    public FollowViewPagerAdapter(FragmentManager fm) {
        super(fm);
        fragments.add(new FollowVideoFragment());
        fragments.add(new FollowListFragment());
        titles.add(ResourceUtils.getString5(R.string.user_profile_post));
        titles.add(ResourceUtils.getString5(R.string.all_live_tab));
        titles.add(ResourceUtils.getString5(R.string.follow_tab_voiceroom));
    }


    /**
     * Appends a new FollowVoiceFragment on each call without checking whether one is already
     * present.
     */
    public void addVoiceFragment() {
        fragments.add(new FollowVoiceFragment());
        notifyDataSetChanged();
    }

    public void removeVoiceFragment() {
        // Removes index 2 only when exactly three pages exist; with two pages the call does
        // nothing.
        if (fragments.size() == 3) {
            fragments.remove(2);
            notifyDataSetChanged();
        }
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * 设置该方法后，调用notifyDataSetChanged()方法即可更新fragment
     */
    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list reports its current index, and one no longer in it returns
        // POSITION_NONE so the pager destroys it. Objects that are not fragments stay unchanged.
        if (object instanceof Fragment){
            int position = fragments.indexOf(object);
            return position >= 0 ? position : POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }
}
