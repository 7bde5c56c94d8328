/*
 * Hosts the transaction details screen: a tab strip over a view pager whose pages come from
 * AccountDetailPagerAdapter. The accountType extra is read from the launch intent; it picks the
 * starting tab and decides which analytics events fire. The toolbar's right icon opens a bottom
 * sheet for a 1-, 3- or 6-month range. The choice is pushed to the visible page fragment, which is
 * reset to page 0 and refreshed.
 */
package com.dallevex.nimo.payments.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonBottomDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.adapter.AccountDetailPagerAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 充值记录
 */

public class ChargeAccountDetailsActivity extends BaseActivity {

    @BindView(R.id.tab_account_detail)
    NiMoPagerSlidingTabStrip accountDetailTab;

    @BindView(R.id.pager_account_detail)
    NiMoViewPager accountDetailPager;

    private AccountDetailPagerAdapter pagerAdapter;

    /**
     * Defaults to 0. It doubles as the starting tab index and as the switch between the
     * user-detail and coin analytics events.
     */
    private int accountType;



    /**
     * Does nothing for a null or finishing activity. The type travels as the "accountType" extra
     * that initWithExtras reads.
     */
    public static void start(Activity activity, int accountType) {
        if (activity !=null &&!activity.isFinishing()) {
            Intent intent = new Intent(activity, ChargeAccountDetailsActivity.class);
            intent.putExtra("accountType", accountType);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Type 0 tracks "userdetail_shown", type 2 tracks "coin_details_click" and other values
        // track nothing. This runs after super.onCreate, and if the extras have not been read by
        // then the field still holds 0.
        if (accountType == 0) {
            DataTrackerManager.getInstance().trackEvent("userdetail_shown", null);
        } else if (accountType == 2) {
            DataTrackerManager.getInstance().trackEvent("coin_details_click", null);
        }
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }
    protected void onInit() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_details_layout;
    }

    @Override
    protected void initViews() {
        initTitleBar();
        pagerAdapter = new AccountDetailPagerAdapter(getSupportFragmentManager(), this);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild their fragments.
        accountDetailPager.setOffscreenPageLimit(3);
        accountDetailPager.setAdapter(pagerAdapter);
        // accountType is used directly as the pager index.
        accountDetailPager.setCurrentItem(accountType);
        accountDetailTab.setTypeface(null, Typeface.BOLD);
        accountDetailTab.setViewPager(accountDetailPager);
    }

    private void initTitleBar() {
        if (toolbar != null) {
            ((TextView) toolbar.findViewById(R.id.title_text_view)).setText(R.string.Label_TransactionDetails);
            // The right icon is shown and opens the filter sheet, but only when a toolbar exists.
            ImageView rightView = toolbar.findViewById(R.id.right_icon);
            rightView.setVisibility(View.VISIBLE);
            rightView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFilterDialog();
                }
            });
        }
    }
    protected void setListeners() {

    }
    protected void onPageChanged(int page) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void setupBackButton(int buttonId) {
        // Ignores the passed id and always binds the back button from this screen's toolbar
        // layout.
        super.setupBackButton(R.id.back_btn);
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        // Falls back to 0 when the launch intent has no accountType.
        accountType = bundle.getInt("accountType", 0);
    }

    /**
     * Menu index 1 selects 3 months, index 2 selects 6 months and any other index selects 1 month.
     * Type 0 tracks the matching userdetail_filter event; other types track "coin_details_choice"
     * with "type" set to the month count.
     */
    public void showFilterDialog() {
        if (accountType == 0) {
            DataTrackerManager.getInstance().trackEvent("userdetail_filter_click", null);
        }
        CommonBottomDialog dialog = new CommonBottomDialog(this);
        dialog.setTitle("");
        dialog.setItems(Arrays.asList(getResources().getStringArray(R.array.details_filter_array)));
        dialog.setClickListener(new CommonBottomDialog.BottomDialogClickListener() {
            @Override
            public void onItemSelected(int selectIndex) {
                // The sheet is dismissed before the choice is handled.
                dialog.dismiss();
                int count = 1;
                if (selectIndex == 1) {
                    count = 3;
                    if (accountType == 0) {
                        DataTrackerManager.getInstance().trackEvent("userdetail_filter_3month_click", null);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("type","3");
                        DataTrackerManager.getInstance().trackEvent("coin_details_choice", map);
                    }
                } else if (selectIndex == 2) {
                    count = 6;
                    if (accountType == 0) {
                        DataTrackerManager.getInstance().trackEvent("userdetail_filter_6month_click", null);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("type","6");
                        DataTrackerManager.getInstance().trackEvent("coin_details_choice", map);
                    }
                } else {
                    if (accountType == 0) {
                        DataTrackerManager.getInstance().trackEvent("userdetail_filter_1month_click", null);
                    } else {
                        Map<String, String> map = new HashMap<>();
                        map.put("type","1");
                        DataTrackerManager.getInstance().trackEvent("coin_details_choice", map);
                    }
                }
                // The visible fragment is looked up by pager position. If it exists, it is reset
                // to page 0, given the month range and refreshed; if the adapter has no fragment
                // there, the choice has no effect.
                if (pagerAdapter != null && pagerAdapter.getFragment(accountDetailPager.getCurrentItem()) != null) {
                    pagerAdapter.getFragment(accountDetailPager.getCurrentItem()).setPage(0);
                    pagerAdapter.getFragment(accountDetailPager.getCurrentItem()).setPageType(count);
                    pagerAdapter.getFragment(accountDetailPager.getCurrentItem()).onRefresh();
                }
            }

            @Override
            public void onCancel() {
                // Cancelling only closes the sheet and leaves the current range unchanged.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
