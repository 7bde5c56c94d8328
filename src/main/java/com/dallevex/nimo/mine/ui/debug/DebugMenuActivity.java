/*
 * Debug menu screen whose only action opens DebugCountrySetActivity when the country entry is
 * tapped. The other BaseActivity hooks are empty or return null, so the screen has no data load,
 * presenter, loading view or event handling.
 */
package com.dallevex.nimo.mine.ui.debug;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;

public class DebugMenuActivity extends BaseActivity {

    @BindView(R.id.txt_country_set)
    TextView txt_country_set;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_menu;
    }

    @Override
    protected void initViews() {
        txt_country_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new country screen on top of this one, and the menu stays in
                // the back stack beneath it.
                Intent intent = new Intent(DebugMenuActivity.this, DebugCountrySetActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getToolbarLayoutId() {
        return 2131493049;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int state) {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected boolean isFeatureEnabled() {
        return false;
    }

    protected void onRetry() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

}
