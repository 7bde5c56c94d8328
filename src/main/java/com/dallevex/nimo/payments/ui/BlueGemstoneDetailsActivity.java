/*
 * Shows blue gemstone details as a tabbed pager with tracking. start puts the caller's origin code
 * in the intent, and initWithExtras reads it back. loadData shows a loading state over the root
 * layout and asks the presenter to load the balance. The presenter answers through
 * showBlueGemstoneData, which clears loading and builds the pager with two or three tabs depending
 * on the returned flag. Each tab selection then fires its own tracking event.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.BlueGemstoneDetailPagerAdapter;
import com.dallevex.nimo.payments.ui.presenter.BlueGemstonePresenter;
import com.dallevex.nimo.payments.ui.view.BlueGemstoneView;
import com.dallevex.nimo.repository.payments.bean.BlueWhiteDataBean;
import com.dallevex.nimo.utils.LogUtil;

public class BlueGemstoneDetailsActivity extends  BaseActivity<BlueGemstoneView, BlueGemstonePresenter> implements BlueGemstoneView {

    public final static String TAG = "BlueGemstoneDetailsActivity";

    /**
     * Bundle key written by start and read by initWithExtras; both sides must use this same
     * constant.
     */
    public final static String EXTRA_FROM = "from";


    @BindView(R.id.ln_root)
    protected View parentLayout;

    @BindView(R.id.pager_account)
    protected NiMoViewPager accountPager;

    @BindView(R.id.tab_account)
    protected NiMoPagerSlidingTabStrip accountTab;

    private BlueGemstoneDetailPagerAdapter pagerAdapter;

    /**
     * Stays 0 when the extra is absent and is handed to the pager adapter, so pages see where the
     * screen was opened from.
     */
    private int sourceFrom;

    /**
     * Remembered so a later rebuild of the pager can remove the old listener before adding a new
     * one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public BlueGemstonePresenter createPresenter() {
        return createBlueGemstonePresenter();
    }

    public static void start(Context context, int from) {
        Intent intent = new Intent(context, BlueGemstoneDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.blue_account_detail_activity_layout;
    }

    @Override
    protected void initView() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        // Any failure while setting up the title, such as a null view when an id is missing from
        // the toolbar layout, is printed rather than crashing the activity.
        try {
            if (toolbar != null) {
                TextView titleTx = (TextView) toolbar.findViewById(R.id.title_text_view);
                titleTx.setText(getResources().getString(2131757751));


                ImageView rightIcon = (ImageView) toolbar.findViewById(R.id.right_icon);
                rightIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        // The containsKey check keeps the default 0 instead of overwriting it when the caller sent
        // no origin.
        if (bundle != null && bundle.containsKey(EXTRA_FROM)) {
            sourceFrom = bundle.getInt(EXTRA_FROM);
        }
    }

    private void setupViewPager(boolean isWhiteUser) {
        int[] types;
        // whitelisted users get a third detail tab
        if (isWhiteUser) {
            types = new int[]{1, 2, 3};
        } else {
            types = new int[]{1, 2};
        }
        // The adapter builds one page per entry in types, so for a white user positions 0, 1, 2
        // map to types 1, 2, 3.
        pagerAdapter = new BlueGemstoneDetailPagerAdapter(getSupportFragmentManager(), this, types, sourceFrom);
        accountPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive, so with three tabs none is
        // destroyed while switching.
        accountPager.setOffscreenPageLimit(types.length);
        accountTab.setViewPager(accountPager);

        // Without this, a second data callback would stack listeners and send each tracking event
        // more than once per selection.
        if (pageChangeListener != null) {
            accountPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                LogUtil.log(TAG, "huehn MultiAccountDetailsActivity i : " + i);
                // Position 2 exists only in the three-tab case, so the share event fires only for
                // white users.
                if (i == 0) {
                    DataTrackerManager.getInstance().trackEvent("sys/show/operation/bluegemdetail", null);
                } else if (i == 1) {
                    DataTrackerManager.getInstance().trackEvent("sys/show/subscribe/bluegemdetail", null);
                } else if (i == 2) {
                    DataTrackerManager.getInstance().trackEvent("sys/show/share/bluegemdetail", null);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        accountPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void showBlueGemstoneData(BlueWhiteDataBean dataBean) {
        hideLoading();
        if (dataBean != null) {
            // Only a flag of exactly 1 counts as white; 0 or any other value gives two tabs.
            boolean isWhiteUser = dataBean.getIsWhileUser() == 1;
            setupViewPager(isWhiteUser);
        } else {
            // A null result still builds the two-tab pager, so the screen never stays empty after
            // loading.
            setupViewPager(false);
        }
    }

    @Override
    protected void loadData() {
        // Covers parentLayout, the view returned by getLoadingTargetView, until
        // showBlueGemstoneData calls hideLoading.
        showLoading();

        presenter.loadBalance();
    }

    @Override
    protected void onEventCenter(EventCenter<?> eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int status) {

    }

    protected void onRefresh() {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }


    @Override
    protected void setupBackButton(int backRes) {
        // Ignores backRes and always passes the back_btn id from the custom toolbar layout.
        super.setupBackButton(R.id.back_btn);
    }
    protected boolean isSwipeBackEnabled() {
        return false;
    }



    @Override
    protected View getLoadingTargetView() {
        return parentLayout;
    }


    /**
     * Called by createPresenter; a subclass can override it to supply a different presenter.
     */
    public BlueGemstonePresenter createBlueGemstonePresenter() {
        return new BlueGemstonePresenter();
    }

}
