/*
 * Supplies two detail fragments and their tab views to a ViewPager used with a
 * NiMoPagerSlidingTabStrip, using the same tab layout as the multi-account pager. Both fragments
 * are created up front with indices 1 and 2, and only the first is flagged true. Titles, fragments
 * and the weakly held tab-view cache are parallel lists indexed by page position. A tab view that
 * has been collected is inflated again on the next request.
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
import com.dallevex.nimo.payments.ui.RedGemstoneDetailFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RedGemstoneDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List<RedGemstoneDetailFragment> fragments = new ArrayList<RedGemstoneDetailFragment>();

    private List<String> tabTitles = new ArrayList<String>();


    private Context context;

    /**
     * Two equal weights, one per tab; the length must match the title count, or getPageWeight
     * throws.
     */
    private static final float[] tabWeights = new float[]{1.0f, 1.0f};
    private List<WeakReference<View>> tabViewCache;
    private RedGemstoneDetailFragment firstFragment;
    private RedGemstoneDetailFragment secondFragment;

    public RedGemstoneDetailPagerAdapter(FragmentManager fm, Context context, int type) {
        super(fm);
        this.context = context;

        tabTitles.add(context.getResources().getString(2131758317));
        tabTitles.add(context.getResources().getString(R.string.Chat_Payments_FinancialDetail_Tab_Withdraw));
        tabViewCache = new ArrayList<>(tabTitles.size());

        firstFragment = RedGemstoneDetailFragment.newInstance(1, true);
        secondFragment = RedGemstoneDetailFragment.newInstance(2, false);

        fragments.add(firstFragment);
        // The null placeholders give the cache one slot per page, so set(position, ...) in
        // getTabView stays within bounds.
        tabViewCache.add(0, null);
        fragments.add(secondFragment);
        tabViewCache.add(1, null);

    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public RedGemstoneDetailFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count follows the titles, which line up with the two fragments.
        return tabTitles.size();
    }

    @Override
    public View getTabView(int position) {
        // A live cached view is reused. A missing slot, or one whose view was collected, falls
        // through to a new inflation that refills the slot.
        if (tabViewCache.size() > position) {
            WeakReference<View> viewWeakReference = tabViewCache.get(position);
            if (viewWeakReference != null && viewWeakReference.get() != null) {
                return viewWeakReference.get();
            }
        }

        View v = LayoutInflater.from(context).inflate(R.layout.multi_account_detail_tab_item, null);
        TextView textView = (TextView) v.findViewById(R.id.tv_tab_title);
        textView.setText(tabTitles.get(position));
        tabViewCache.set(position, new WeakReference<View>(v));
        return v;
    }

    @Override
    public float getPageWeight(int position) {
        return tabWeights[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }
}
