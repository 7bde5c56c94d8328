/*
 * Supplies the four pages of the search results pager and the headers for its tabs. The
 * constructor builds the titles and the page fragments once and in the same order, so index i of
 * each is the same tab, and getItem hands back those fixed instances instead of creating new ones.
 * Tab header views for the sliding tab strip are inflated only when asked for and held through
 * weak references, so a header is rebuilt after the old one has been collected.
 */
package com.dallevex.nimo.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.search.R;
import com.dallevex.nimo.search.SearchContentFragment;
import com.dallevex.nimo.search.SearchGamesFragment;
import com.dallevex.nimo.search.SearchRoomFragment;
import com.dallevex.nimo.search.SearchUserFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    /**
     * Filled in the constructor and never replaced; its order must match tabTitles and the count
     * of 4 returned by getCount.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    String[] tabTitles;

    /**
     * Holds one slot per tab index. A slot may be null or point to a collected view, and both
     * cases fall through to inflating a new header.
     */
    private List<WeakReference<View>> tabViews;
    private Context context;

    public SearchResultAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

        tabTitles = new String[4];
        tabTitles[0] = ResourceUtils.getString(R.string.nimo_comprehensive);
        tabTitles[1] = ResourceUtils.getString(R.string.game);
        tabTitles[2] = ResourceUtils.getString(R.string.live_room_user);
        tabTitles[3] = ResourceUtils.getString(R.string.streaming_room);
        tabViews = new ArrayList<>(tabTitles.length);

        fragments.add(SearchContentFragment.newInstance());
        fragments.add(SearchGamesFragment.newInstance());
        fragments.add(SearchUserFragment.newInstance());
        fragments.add(SearchRoomFragment.newInstance());
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills the full pager width, with no peeking of the neighbouring page.
        return 1f;
    }

    @Override
    public View getTabView(int position) {
        if (tabViews.size() > position) {
            WeakReference<View> var = tabViews.get(position);
            if (var != null && var.get() != null) {
                return var.get();
            }
        }

        // Inflated without a parent, so the tab strip that adds this view supplies its layout
        // params.
        View tabLayout = LayoutInflater.from(context).inflate(R.layout.search_tab_item, null);
        TextView title = tabLayout.findViewById(R.id.tv_title);
        title.setText(tabTitles[position]);
        // The list is padded up to position and the slot replaced, so it stays aligned with tab
        // indices in any request order.
        while (tabViews.size() <= position) {
            tabViews.add(null);
        }
        tabViews.set(position, new WeakReference<>(tabLayout));
        return tabLayout;
    }

    @Override
    public int getCount() {
        // Fixed at the four pages built in the constructor, so changing the tab set means changing
        // this count, tabTitles and fragments together.
        return 4;
    }
}
