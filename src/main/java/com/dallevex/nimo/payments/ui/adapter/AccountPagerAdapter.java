/*
 * Supplies the user account pager with its tabs: diamond, R diamond and coin always, plus chips
 * when ThirdChargeMgr reports the user as whitelisted. titles and fragments are parallel lists
 * indexed by position, so the page count is three or four. Tab views are built on demand and
 * cached weakly; the R diamond tab shows a red dot while a shared preference flag is true, and it
 * also gets a wider slot.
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
import com.dallevex.nimo.payments.ui.AbsUserAccountFragment;
import com.dallevex.nimo.payments.ui.ChipsAccountFragment;
import com.dallevex.nimo.payments.ui.CoinAccountFragment;
import com.dallevex.nimo.payments.ui.DiamondAccountFragment;
import com.dallevex.nimo.payments.ui.RDiamondAccountFragment;
import com.dallevex.nimo.usersystem.manager.ThirdChargeMgr;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AccountPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    private List<AbsUserAccountFragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private Context context;

    /**
     * 存放tab View，以位置为key缓存
     */
    private List<WeakReference<View>> tabViews;

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public AccountPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

        titles.add(ResourceUtils.getString(R.string.common_text_diamond));
        titles.add(ResourceUtils.getString(R.string.account_pager_r_diamond));
        titles.add(ResourceUtils.getString(R.string.common_text_coin));

        fragments.add(new DiamondAccountFragment());
        fragments.add(new RDiamondAccountFragment());
        fragments.add(new CoinAccountFragment());

        // The whitelist is read once here, so a later change does not alter the page count of an
        // existing adapter.
        if (ThirdChargeMgr.getInstance().isWhitelisted()) {
            titles.add(ResourceUtils.getString(R.string.multichat_account_coin));
            fragments.add(new ChipsAccountFragment());
        }

        tabViews = new ArrayList<>(titles.size());

        // One null per title, so getTabView can call set at any valid position.
        for (int i = titles.size(); i > 0; i--) {
            tabViews.add(null);
        }
    }

    /**
     * 根据位置获取Fragment
     */
    public AbsUserAccountFragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * A cached view is reused while its weak reference still holds it; otherwise the tab is
     * inflated, titled and cached again.
     */
    @Override
    public View getTabView(int position) {
        if (tabViews.size() > position) {
            WeakReference<View> weakReference = tabViews.get(position);
            if (weakReference != null && weakReference.get() != null) {
                return weakReference.get();
            }
        }

        // 不存在时考虑加进去
        View view = LayoutInflater.from(context).inflate(R.layout.account_tab_item, null);
        TextView titleView = view.findViewById(R.id.title);
        titleView.setText(titles.get(position));

        // 红点
        if (position == 1
                && SharedPreferenceManager.getBoolean(PREF_NAME,
                PREF_R_DIAMOND_RED_POINT,
                true)) {
            View redPointView = view.findViewById(R.id.red_point);
            redPointView.setVisibility(View.VISIBLE);
        }
        tabViews.set(position, new WeakReference<>(view));
        return view;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public float getPageWeight(int position) {
        // The R diamond tab gets 1.3 times the width share of the others, for example 1.3 against
        // 1 for each of the remaining tabs.
        return position == 1 ? 1.3f : 1;
    }

    /**
     * Public, so other classes can refer to the same preference file and key for the red dot flag.
     */
    public static final String PREF_NAME = "account_charge_config";
    public static final String PREF_R_DIAMOND_RED_POINT = "account_pager_r_diamond_red_point";
}
