/*
 * Two-page adapter for the gift dialog: a gift page and a package page, each created once in the
 * constructor with the dialog type and screen mode. getItem therefore returns the same instances
 * every time. It also builds custom tab views for the tab strip, showing an indicator on the
 * package tab while the "new_package_gift" preference is true.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftFragment;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.PackageFragment;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class GiftTabAdapter extends FragmentPagerAdapter implements NiMoPagerSlidingTabStrip.CustomTabProvider {
    /**
     * Resolved once when the adapter is created; indexes match tabFragments.
     */
    private String[] tabTitles = {
            ResourceUtils.getString(2131756239),
            ResourceUtils.getString(2131756254)};

    private Fragment[] tabFragments = new Fragment[2];
    private int dialogType;
    private boolean isFullScreen;
    private Context context;

    public GiftTabAdapter(FragmentManager fm, Context context, int type, boolean isFullScreen, int layoutStyle) {
        super(fm);
        this.context = context;
        this.dialogType = type;
        // Only the gift page receives layoutStyle.
        tabFragments[0] = GiftFragment.newInstance(dialogType, isFullScreen, layoutStyle);
        tabFragments[1] = PackageFragment.newInstance(dialogType, isFullScreen);
        this.isFullScreen = isFullScreen;
    }

    @Override
    public Fragment getItem(int position) {
        // position must be 0 or 1; there is no bounds check.
        return tabFragments[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Returns an empty title for positions past the titles array.
        return tabTitles.length > position ? tabTitles[position] : "";
    }

    @Override
    public int getCount() {
        return tabFragments.length;
    }

    @Override
    public View getTabView(int position) {
        NightShiftManager.getInstance().isNightMode();
        // Inflated with no parent; the tab strip attaches and lays it out.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_gift_dialog, null);
        TextView tv = view.findViewById(R.id.txt_tab_name);
        tv.setText(tabTitles[position]);
        tv.setBackgroundResource(2131099770);
        // Indicator appears only on the package tab, and only while the preference is true;
        // nothing here clears it.
        if (position == 1) {
            boolean isNewPackageGift = SharedPreferenceManager.getBoolean("living_preference", "new_package_gift", false);
            if (isNewPackageGift) {
                ImageView iv = view.findViewById(R.id.iv_notify);
                iv.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // Each page fills the full pager width.
        return 1f;
    }
}
