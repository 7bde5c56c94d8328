/*
 * Hosts a tabbed red gemstone detail screen whose tab strip follows a pager, and whose pager
 * adapter is given the screen's launch source. start puts an int under EXTRA_FROM, initWithExtras
 * copies it into fromType, and initViews builds the adapter with that value, links the tab strip
 * to the pager and sends a tracking event when page 0 or 1 is selected. The other base-class hooks
 * do nothing or return null or false.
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
import com.dallevex.nimo.payments.ui.adapter.RedGemstoneDetailPagerAdapter;
import com.dallevex.nimo.utils.LogUtil;

public class RedGemstoneDetailsActivity extends BaseActivity {
    public static final String TAG = "RedGemstoneDetailsActivity";

    @BindView(R.id.tab_account)
    protected NiMoPagerSlidingTabStrip accountTab;
    @BindView(R.id.pager_account)
    protected NiMoViewPager accountPager;

    private RedGemstoneDetailPagerAdapter pagerAdapter;
    /**
     * Launch source read from the EXTRA_FROM extra. It stays 0 when the extra is missing and is
     * handed to the pager adapter in initViews.
     */
    private int fromType;
    public static final String EXTRA_FROM = "from";

    /**
     * Any int is accepted and passed on unchanged. The screen reads it back under the same
     * EXTRA_FROM key.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, RedGemstoneDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.red_account_detail_activity_layout;
    }

    @Override
    protected void initViews() {
        setupTitleBar();
        // The adapter takes fromType as it is at this moment, so a later change to the field does
        // not reach the pages.
        pagerAdapter = new RedGemstoneDetailPagerAdapter(getSupportFragmentManager(), this, fromType);
        accountPager.setAdapter(pagerAdapter);
        accountTab.setViewPager(accountPager);
        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                LogUtil.log(TAG, "jdoe MultiAccountDetailsActivity i : " + i);
                // Only pages 0 and 1 send a tracking event. Any other index is only written to the
                // log.
                if (i == 0) {
                    DataTrackerManager.getInstance().onEvent("sys/show/statement/redgemdetail", null);
                } else if (i == 1) {
                    DataTrackerManager.getInstance().onEvent("sys/show/fronze/redgemdetail", null);
                }

            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Sets the toolbar title from a string resource and hides the right icon. Any exception, such
     * as a null from findViewById or a view of another type, is printed, and the screen goes on
     * with the toolbar as laid out.
     */
    private void setupTitleBar() {
        try {
            if (toolbar != null) {
                ((TextView) toolbar.findViewById(R.id.title_text_view)).setText(getResources().getString(2131757752));
                ((ImageView) toolbar.findViewById(R.id.right_icon)).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    protected void onReload() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }
    protected boolean isTranslucentStatusBar() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int loadState) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initWithExtras(Bundle extras){
        super.initWithExtras(extras);
        // The null check and the containsKey check both keep fromType at 0 when the screen opens
        // without extras or without this key.
        if(extras != null){
            if(extras.containsKey(EXTRA_FROM)){
                fromType = extras.getInt(EXTRA_FROM);
            }
        }

    }

    @Override
    protected void loadData() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }

    /**
     * The argument is not used. The toolbar's back_btn id is always what is passed to the base
     * class.
     */
    @Override
    protected void setupBackButton(int back_btn) {
        super.setupBackButton(R.id.back_btn);
    }
}
