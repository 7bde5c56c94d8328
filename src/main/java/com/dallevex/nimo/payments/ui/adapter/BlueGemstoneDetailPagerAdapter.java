/*
 * Builds the month tabs for a blue gemstone detail pager, each backed by a BlueGemstoneFragment
 * created with a tab number. One constructor always makes "this month" and "last month". The other
 * builds the tabs from a list of rank types and falls back to those two when the list is null or
 * empty. titles, fragments and tabViews are parallel lists by position. Tab views are cached
 * weakly, and tab weights come from a static array.
 */
package com.dallevex.nimo.payments.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.BlueGemstoneFragment;
import com.dallevex.nimo.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BlueGemstoneDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    /**
     * Static, so every instance reads the same array; the list-based constructor replaces it with
     * one entry per tab it built.
     */
    static private float[] tabWeights = {1.0f,1.0f};
    private List<BlueGemstoneFragment> fragments = new ArrayList<>();

    /**
     * 存放tab View，以位置为key缓存
     */
    private List<WeakReference<View>> tabViews;

    private List<String> titles = new ArrayList<>();

    private Context context;
    private BlueGemstoneFragment firstFragment, secondFragment,thirdFragment;

    /**
     * Rank type values accepted by the list-based constructor: 1 this month, 2 last month, 3 three
     * months ago.
     */
    public final static int TAB_TYPE_FIRST = 1;
    public final static int TAB_TYPE_SECOND = 2;
    public final static int TAB_TYPE_THIRD = 3;


    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BlueGemstoneDetailPagerAdapter(FragmentManager fm, Context context, int coinType) {
        super(fm);
        this.context = context;
        titles.add(context.getResources().getString(R.string.this_month));
        titles.add(context.getResources().getString(R.string.last_month));
        tabViews = new ArrayList<>(titles.size());
        // Tab 1 is created with true and tab 2 with false, in the same way as the list-based
        // constructor.
        firstFragment = BlueGemstoneFragment.newInstance(1, true);
        secondFragment = BlueGemstoneFragment.newInstance(2, false);
        fragments.add(firstFragment);
        // A null placeholder per tab, so getTabView can later store its view at that index.
        tabViews.add(0, null);
        fragments.add(secondFragment);
        tabViews.add(1, null);
    }


    public BlueGemstoneDetailPagerAdapter(FragmentManager fm, Context context, int[] rankTypeList, int coinType) {
        super(fm);
        this.context = context;
        // A null or empty list gives the same two tabs as the other constructor and leaves
        // tabWeights as it was.
        if(rankTypeList == null || rankTypeList.length <= 0){
            titles.add(context.getResources().getString(R.string.this_month));
            titles.add(context.getResources().getString(R.string.last_month));
            tabViews = new ArrayList<>(titles.size());
            firstFragment = BlueGemstoneFragment.newInstance(1, true);
            secondFragment = BlueGemstoneFragment.newInstance(2, false);
            fragments.add(firstFragment);
            tabViews.add(0, null);
            fragments.add(secondFragment);
            tabViews.add(1, null);
            return;
        }

        try {
            for (int i = 0; i < rankTypeList.length; i++) {
                // Tabs follow the array order and unknown values are skipped; for example {2, 1,
                // 5} gives last month then this month, two tabs in all. A repeated value adds a
                // repeated tab.
                switch (rankTypeList[i]) {
                    case TAB_TYPE_FIRST:
                        titles.add(context.getResources().getString(R.string.this_month));
                        firstFragment = BlueGemstoneFragment.newInstance(1, true);
                        fragments.add(firstFragment);
                        break;
                    case TAB_TYPE_SECOND:
                        titles.add(context.getResources().getString(R.string.last_month));
                        secondFragment = BlueGemstoneFragment.newInstance(2, false);
                        fragments.add(secondFragment);
                        break;
                    case TAB_TYPE_THIRD:
                        titles.add(context.getResources().getString(R.string.three_months_ago));
                        thirdFragment = BlueGemstoneFragment.newInstance(3, false);
                        fragments.add(thirdFragment);
                        break;
                }
            }
            tabViews = new ArrayList<>(titles.size());

            // Sized by the tabs actually built, not by the input length, and each weight is 1.0.
            tabWeights = new float[fragments.size()];
            for (int i = 0; i < fragments.size(); i++) {
                tabWeights[i] = 1.0f;
                tabViews.add(i, null);
            }
            LogUtil.log("BlueGemstoneDetailPagerAdapter", "huehn NIMOPagerTabItemWeight size : " + tabWeights.length);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * 根据位置获取Fragment
     */
    public BlueGemstoneFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public View getTabView(int position) {
        // The view is reused while its weak reference still holds it; otherwise
        // multi_account_detail_tab_item is inflated with that title and cached.
        if (tabViews.size() > position) {
            WeakReference<View> weakReference = tabViews.get(position);
            if (weakReference != null && weakReference.get() != null) {
                return weakReference.get();
            }
        }
        // 不存在时考虑加进去
        View view = LayoutInflater.from(context).inflate(R.layout.multi_account_detail_tab_item, null);
        TextView titleView = (TextView)view.findViewById(R.id.tv_tab_title);
        titleView.setText(titles.get(position));
        tabViews.set(position, new WeakReference<>(view));
        return view;
    }

    @Override
    public float getPageWeight(int position) {
        LogUtil.log("BlueGemstoneDetailPagerAdapter","huehn getCustomTabWeight position : " + position);
        // Positions past the static array get weight 1.0, so a shorter array shared from another
        // instance does not fail here.
        return position >= tabWeights.length ? 1.0f :tabWeights[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Out-of-range positions get an empty title instead of an exception.
        return position >= titles.size() ? "" : titles.get(position);
    }
}
