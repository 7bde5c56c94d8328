/*
 * Shows a screen with a fixed layout that is opened through launch. It has no presenter, loads no
 * data, handles no events, builds no custom view and turns swipe off.
 */
package com.dallevex.nimo.app_main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dallevex.nimo.app_main.R;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;

public class NotSupportActivity extends BaseActivity {
    /**
     * Opens the screen from the given context with an explicit intent that carries no extras.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, NotSupportActivity.class);
        context.startActivity(intent);
    }
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.actiivity_not_support_layout;
    }

    protected void initData() {

    }

    protected void loadData() {

    }

    protected void handleEvent(EventCenter eventCenter) {

    }

    protected void onStatusChanged(int currentState) {

    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected View createView() {
        return null;
    }

    @Override
    protected void initView() {

    }
}
