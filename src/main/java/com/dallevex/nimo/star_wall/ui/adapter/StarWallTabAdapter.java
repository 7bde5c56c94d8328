/*
 * Pages star-wall content by country. There is one StarWallFragment per tab, and the tab strip
 * gets custom tab views. Titles, fragments and cached tab views sit in three lists indexed by tab
 * position; setTabs appends to all three together, so they stay the same length. Tab views are
 * inflated on demand and held only through weak references, so a view that has been collected is
 * inflated again on the next request. refreshFragments asks every attached fragment to reload its
 * country data.
 */
package com.dallevex.nimo.star_wall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.repository.home.bean.StarTabBean;
import com.dallevex.nimo.star_wall.R;
import com.dallevex.nimo.star_wall.ui.StarWallFragment;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StarWallTabAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private final String TAG = "StarWallTabAdapter";

    private Context context;

    /**
     * One fragment per tab, created with the tab's country code and its index.
     */
    private List<StarWallFragment> fragments;
    /**
     * Weakly held tab views; a slot is null until getTabView fills it.
     */
    private List<WeakReference<View>> tabViews;
    private List<String> titles;

    public StarWallTabAdapter(FragmentManager fragmentManager,Context context) {
        super(fragmentManager);

        this.fragments = new ArrayList<>();
        this.tabViews = new ArrayList<>();
        this.titles = new ArrayList<>();

        this.context = context;
    }

    /**
     * Appends rather than replaces, so a second call adds the tabs again, and tabs must be
     * non-null. Each tab's view slot starts as null and is filled lazily by getTabView.
     */
    public void setTabs(List<StarTabBean> tabs) {
        for (int i = 0; i < tabs.size(); i ++) {
            titles.add(tabs.get(i).countryName);
            fragments.add(StarWallFragment.newInstance(tabs.get(i).countryCode, i));
            tabViews.add(null);
        }

        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null for a position beyond the created fragments.
        return fragments.size() > i ? fragments.get(i) : null;
    }

    public void refreshFragments() {
        for (StarWallFragment fragment : fragments) {
            // Only fragments currently added to a host are asked to refresh.
            if (fragment != null && fragment.isAdded()) {
                fragment.refreshCountryData();
            }
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to an empty title for a position with no tab.
        return titles.size() > position ? titles.get(position) : "";
    }

    /**
     * position must be below the number of tabs added by setTabs, because both titles.get and
     * tabViews.set index those lists directly.
     */
    @Override
    public View getTabView(int position) {
        LogUtil.debug(TAG, "getCustomTabView position:%d", position);
        // reuse the cached tab view while it is still alive
        if (tabViews.size() > position) {
            WeakReference<View> reference = tabViews.get(position);
            if (reference != null && reference.get() != null) {
                return reference.get();
            }
        }

        // Inflated without a parent, so the tab strip decides how the view is laid out when it
        // adds it.
        View view = LayoutInflater.from(context).inflate(R.layout.star_wall_tab_item, null);
        TextView txtTabName = view.findViewById(R.id.txt_tab_name);
        txtTabName.setText(titles.get(position));

        tabViews.set(position, new WeakReference<>(view));

        // Returning false leaves every touch unconsumed, so the tab strip's own click and
        // selection handling still runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        return view;
    }

    @Override
    public float getPageWeight(int i) {
        return -1;
    }
}
