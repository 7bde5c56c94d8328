/*
 * Supplies a two-page pager, a recommendation page followed by a comment page. Each fragment is
 * created once in the constructor, and getItem returns that same instance. The refresh methods
 * reach those fragments by fixed index to push new video details into them.
 */
package com.dallevex.nimo.demand.activity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.R;
import com.dallevex.nimo.demand.activity.DemandCommentFragment;
import com.dallevex.nimo.demand.activity.DemandRecommendFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class DemandPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles;
    private List<Fragment> fragments;

    public DemandPagerAdapter(FragmentManager fm) {
        super(fm);
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // Titles and fragments are added in pairs, so indexes 0 and 1 line up across both lists
        // and getCount from titles matches the fragment count.
        titles.add(ResourceUtils.getString5(R.string.video_page_update3));
        fragments.add(new DemandRecommendFragment());
        titles.add(ResourceUtils.getString5(R.string.videopage_comment));
        fragments.add(new DemandCommentFragment());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return  titles.get(position);
    }

    /**
     * Only the page at index 0 is updated, and only if it is the recommendation fragment.
     */
    public void refreshRecommend(long videoId, long authorId, String title){
        if (fragments.isEmpty()) {
            return;
        }
        Fragment fragment = fragments.get(0);
        if (fragment instanceof DemandRecommendFragment) {
            ((DemandRecommendFragment) fragment).setVideoInfo(videoId, authorId, title);
        }
    }

    /**
     * Needs at least two pages; only index 1 is updated, and only if it is the comment fragment.
     */
    public void refreshComment(String videoId){
        if (fragments.size() < 2) {
            return;
        }
        Fragment fragment = fragments.get(1);
        if (fragment instanceof DemandCommentFragment) {
            ((DemandCommentFragment) fragment).setUrl(videoId);
        }
    }
}
