/*
 * Supplies the pager with four fixed account-detail pages: diamond, R diamond, coin and chips.
 * titles and fragments are parallel lists indexed by page position, and getCount follows titles.
 * Tab views are inflated on demand and cached only weakly, so one is rebuilt whenever it has been
 * collected.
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
import com.dallevex.nimo.payments.ui.AbsAccountDetailsFragment;
import com.dallevex.nimo.payments.ui.ChipsAccountDetailFragment;
import com.dallevex.nimo.payments.ui.CoinAccountDetailFragment;
import com.dallevex.nimo.payments.ui.DiamondAccountDetailFragment;
import com.dallevex.nimo.payments.ui.RDiamondAccountDetailFragment;
import com.dallevex.nimo.utils.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AccountDetailPagerAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {

    /**
     * Created once in the constructor; getItem returns these same instances rather than new ones.
     */
    private List<AbsAccountDetailsFragment> fragments = new ArrayList<>();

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

    public AccountDetailPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;

        // Titles and fragments must be added in the same order, since position i pairs titles[i]
        // with fragments[i].
        titles.add(ResourceUtils.getString(R.string.common_text_diamond));
        titles.add(ResourceUtils.getString(R.string.r_diamond));
        titles.add(ResourceUtils.getString(R.string.common_text_coin));
        titles.add(ResourceUtils.getString(R.string.multichat_account_coin));

        fragments.add(new DiamondAccountDetailFragment());
        fragments.add(new RDiamondAccountDetailFragment());
        fragments.add(new CoinAccountDetailFragment());
        fragments.add(new ChipsAccountDetailFragment());

        tabViews = new ArrayList<>(titles.size());

        for (int i = titles.size(); i > 0; i--) {
            tabViews.add(null);
        }
    }

    /**
     * 根据位置获取Fragment
     */
    public AbsAccountDetailsFragment getFragment(int position) {
        return fragments.get(position);
    }

    /**
     * Returns the cached view while its weak reference still holds it; otherwise it inflates
     * account_tab_item, sets the title for that position and caches the new view.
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
        TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(titles.get(position));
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
        // Every tab gets weight 1, so the four tabs share the strip evenly.
        return 1;
    }
}
