/*
 * Activity that hosts one commission detail fragment under the commission_details toolbar title.
 * start launches it with no extras. getFragment builds a commission-type fragment with needInit
 * true, and getContainerId names the layout container for it. The activity has no presenter or
 * loading view of its own; the fragment does the loading.
 */
package com.dallevex.nimo.payments.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.R;

public class CommissionV4DetailActivity extends BaseActivity {

    /**
     * Needs only a Context and adds no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CommissionV4DetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContainerId() {
        return R.id.content_layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commission_detail_activity;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Nullable
    @Override
    protected View getLoadingTargetView() {
        // No loading view; loading is shown inside the fragment.
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }
    protected void onPageSelected(int position) {
    }

    protected void initData() {
    }
    protected void initListeners() {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the title after super.onCreate, which inflates the layout.
        setToolbarTitle(R.string.commission_details);
    }

    public BaseFragment createFragment() {
        // Returns a new fragment on each call, with the commission type and needInit true so its
        // first load also fetches the account notice.
        return CommissionDetailV4Fragment.newInstance(CommissionDetailV4Fragment.DETAIL_TYPE_COMMISSION,true);
    }
    protected void onRetry() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        // No presenter; the hosted fragment makes its own.
        return null;
    }

    @Override
    public Fragment getFragment() {
        return createFragment();
    }

}
