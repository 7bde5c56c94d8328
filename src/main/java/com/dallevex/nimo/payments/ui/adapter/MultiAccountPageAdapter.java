/*
 * Supplies three detail fragments and their tab views to a ViewPager used with a
 * NiMoPagerSlidingTabStrip. The constructor builds all fragments at once, in tab order, and flags
 * only the one whose index equals type. Titles, fragments and the tab-view cache are kept as
 * parallel lists indexed by page position. Tab views are inflated on demand and held only weakly,
 * so a view that has been garbage collected is inflated again on the next request.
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
import com.dallevex.nimo.payments.ui.MultiAccountDetailsFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MultiAccountPageAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List<MultiAccountDetailsFragment> fragments = new ArrayList<MultiAccountDetailsFragment>();

    private List<String> tabTitles = new ArrayList<String>();


    private Context context;

    /**
     * One equal weight per tab. The array length must match the number of titles, or getPageWeight
     * throws for any extra position.
     */
    private static final float[] tabWeights = new float[]{1.0f, 1.0f,1.0f};
    private List<WeakReference<View>> tabViewCache;
    private MultiAccountDetailsFragment firstFragment;
    private MultiAccountDetailsFragment secondFragment;
    private MultiAccountDetailsFragment thirdFragment;

    public MultiAccountPageAdapter(FragmentManager fm, Context context, int type) {
        super(fm);
        this.context = context;

        tabTitles.add(ResourceUtils.getString(R.string.Chat_Payments_FinancialDetail_Tab_AllSource));
        tabTitles.add(ResourceUtils.getString(2131758317));
        tabTitles.add(ResourceUtils.getString(2131757078));
        tabViewCache = new ArrayList<>(tabTitles.size());

        // A type outside 0 to 2 flags none of the three fragments.
        firstFragment = MultiAccountDetailsFragment.newInstance(0, type == 0);
        secondFragment = MultiAccountDetailsFragment.newInstance(1, type == 1);
        thirdFragment = MultiAccountDetailsFragment.newInstance(2, type == 2);

        fragments.add(firstFragment);
        // A null slot is added for each page so that getTabView can later call set(position, ...).
        // Calling set on an index the list does not yet hold would throw
        // IndexOutOfBoundsException.
        tabViewCache.add(0, null);
        fragments.add(secondFragment);
        tabViewCache.add(1, null);
        fragments.add(thirdFragment);
        tabViewCache.add(2, null);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public MultiAccountDetailsFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the titles, so the fragments list must hold at least as many
        // entries.
        return tabTitles.size();
    }

    @Override
    public View getTabView(int position) {
        // A live cached view is returned as is. An empty slot, or one whose view was collected,
        // falls through to a fresh inflation that refills the slot.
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
