/*
 * Supplies the tab strip for the gift panel to the common navigator. It takes the count and titles
 * from GiftTabAdapter and switches the shared ViewPager when a title is tapped. It also builds a
 * rounded line indicator in the selected-title color. The last tab gets a notice badge whenever
 * the new package gift preference is set at the time the title views are built.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog;

import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import com.dallevex.nimo.R;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.dallevex.nimo.commons.views.widget.titlendicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.dallevex.nimo.living_room.ui.widget.gridviewpage.GiftTitleView;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

public class GiftNavigatorAdapter extends CommonNavigatorAdapter {

    private GiftTabAdapter tabAdapter;
    private ViewPager viewPager;

    public GiftNavigatorAdapter(GiftTabAdapter tabAdapter, ViewPager viewPager) {
        this.tabAdapter = tabAdapter;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Delegates directly, so the navigator has to be refreshed whenever the tab adapter's
        // contents change.
        return tabAdapter.getCount();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The view is built from the pager's context, while its colors are resolved from the
        // context passed in.
        GiftTitleView pagerTitleView = new GiftTitleView(viewPager.getContext());
        // The view id is set to the tab index, so each title view can be matched to its page.
        pagerTitleView.setId(index);
        pagerTitleView.setText(tabAdapter.getPageTitle(index));
        pagerTitleView.setNormalColor(ResourceUtils.getColor5(context, R.color.common_text_level2));
        pagerTitleView.setSelectedColor(ResourceUtils.getColor5(context, R.color.common_text_purple));

        // Show a notice on the last tab when a new package gift is flagged
        if (SharedPreferenceManager.getBoolean("living_preference", "new_package_gift", false)
                && getCount() - 1 == index) {
            // The preference is read each time a title view is built, so the badge shows or clears
            // only when the navigator rebuilds its views.
            pagerTitleView.setNotice(0);
        }

        pagerTitleView.setOnClickListener((view) -> onTabClick(index, view));
        return pagerTitleView;
    }

    private void onTabClick(int index, View view) {
        // Passing false jumps straight to the page with no smooth scroll across the tabs in
        // between.
        viewPager.setCurrentItem(index, false);
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // The indicator is a bar 4 dp high and 12 dp wide with 3 dp corner radius that moves at a
        // constant rate and uses the selected-title color.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(DensityUtil.dpToPx(context, 4.0F));
        indicator.setLineWidth(DensityUtil.dpToPx(context, 12.0F));
        indicator.setRoundRadius(DensityUtil.dpToPx(context, 3.0F));
        indicator.setStartInterpolator(new LinearInterpolator());
        indicator.setEndInterpolator(new LinearInterpolator());
        indicator.setColors(ResourceUtils.getColor5(context, R.color.common_text_purple));
        return indicator;
    }
}
