/*
 * Shows account detail pages as tabs in a view pager and lets the user narrow every page to the
 * last 1, 3 or 6 months. The start helper passes an entry index under EXTRA_FROM. initWithExtras
 * reads that index, and initViews uses it both to build the adapter and to choose the starting
 * page. The toolbar's right icon opens a bottom dialog; the chosen item sets filterMonths, logs a
 * tracking event and pushes the month count to each page fragment the adapter currently holds.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.MultiAccountPageAdapter;
import com.dallevex.nimo.payments.ui.presenter.MultiAccountDetailsPresenter;
import com.dallevex.nimo.utils.LogUtil;

import java.util.Arrays;

/**
 * 全部账户页面
 */
public class MultiAccountDetailsActivity extends BaseActivity {

    public final static String TAG="MultiAccountDetailsActivity";

    public static final String EXTRA_FROM = "from";

    /**
     * The entry index read in initWithExtras; it stays 0 when the key is absent, which opens the
     * first page.
     */
    private int from;


    @BindView(R.id.tab_account)
    protected NiMoPagerSlidingTabStrip accountTab;

    @BindView(R.id.pager_account)
    protected NiMoViewPager accountPager;

    private MultiAccountPageAdapter pageAdapter;

    // 当前选中的月份筛选，默认1个月
    private int filterMonths = 1;

    @Override
    public MultiAccountDetailsPresenter createPresenter() {
        return null;
    }

    
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    /**
     * Wraps from in a Bundle under EXTRA_FROM, so initWithExtras reads it back with the same key.
     */
    public static void start(Context context, int from) {
        Intent intent = new Intent(context, MultiAccountDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_FROM, from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.activity_account_toolbar_title);
    }

    @Override
    protected void onNetStateChanged(int msg) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
    protected void initData() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
    protected void reloadData() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.multi_account_detail_activity_layout;
    }


    @Override
    protected void initViews() {
        setupToolbar();
        // The adapter receives from here, so it must already have been read by this point.
        pageAdapter = new MultiAccountPageAdapter(getSupportFragmentManager(), this, from);
        // ViewPager keeps up to three pages on each side alive, so the month filter can reach
        // fragments that are not on screen instead of finding them destroyed.
        accountPager.setOffscreenPageLimit(3);
        accountPager.setAdapter(pageAdapter);
        // Only 0, 1 and 2 move the pager; any other value leaves it on its default first page.
        if (from == 0) {
            accountPager.setCurrentItem(0);
        } else if (from == 1) {
            accountPager.setCurrentItem(1);
        } else if (from == 2) {
            accountPager.setCurrentItem(2);
        }
        accountTab.setViewPager(accountPager);
        accountPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

                // Page changes are only logged; the month filter is not re-applied when a page is
                // selected.
                LogUtil.d(TAG, "huehn MultiAccountDetailsActivity i : " + i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void setupToolbar() {
        // Without a toolbar the filter icon is never shown, so the dialog cannot be opened from
        // here.
        if (toolbar != null) {
            TextView title = (TextView) toolbar.findViewById(R.id.title_text_view);
            title.setText("");

            ImageView rightIcon = (ImageView) toolbar.findViewById(R.id.right_icon);
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterDialog();
                }
            });
        }
    }

    private void applyPageMonths(int pageIndex, int months) {
        // Returns early when there is no adapter yet, or when pageIndex is not below the adapter's
        // page count.
        if (pageAdapter == null || pageIndex >= pageAdapter.getCount()) {
            return;
        }

        pageAdapter.getFragment(pageIndex).showAccountSection(months);
    }

    private void applyFilterToPages() {
        if (pageAdapter == null) {
            return;
        }

        // Every page that has a fragment gets the same month count; null fragments are skipped and
        // keep what they showed before.
        for(int i = 0; i < pageAdapter.getCount(); ++i) {
            if (pageAdapter.getFragment(i) != null) {
                pageAdapter.getFragment(i).showAccountSection(filterMonths);
            }
        }
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        // from is only overwritten when the key is present, so a missing key keeps the default 0.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_FROM))
            from = savedInstanceState.getInt(EXTRA_FROM);
    }

    public void showFilterDialog() {
        // The click is tracked before the dialog opens, even if the user then cancels.
        DataTrackerManager.getInstance().onEvent("commissiondetail_filter_click", null);
        final CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle("");
        // Item order comes from the dialog_commission_detail_filter array; the handler below maps
        // index 1 to three months and index 2 to six months.
        dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.dialog_commission_detail_filter)));
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int which) {
                dialog.dismiss();
                // Index 1 gives 3 months and 2 gives 6; 0 or any other index falls back to 1, and
                // each branch logs its own tracking event.
                if (which == 1) {
                    // 3个月
                    filterMonths = 3;
                    DataTrackerManager.getInstance().onEvent("commissiondetail_filter_3month_click", null);
                } else if (which == 2) {
                    // 6个月
                    filterMonths = 6;
                    DataTrackerManager.getInstance().onEvent("commissiondetail_filter_6month_click", null);
                } else {
                    // 1个月
                    filterMonths = 1;
                    DataTrackerManager.getInstance().onEvent("commissiondetail_filter_1month_click", null);
                }
                // The filter goes to all pages at once, so switching tabs afterwards shows the
                // same window; for example, choosing item 2 sets 6 months on every created page.
                applyFilterToPages();
            }

            @Override
            public void onCancel() {
                // Cancel only closes the dialog; filterMonths keeps its previous value.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
