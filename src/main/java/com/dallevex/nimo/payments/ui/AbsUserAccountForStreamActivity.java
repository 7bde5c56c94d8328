/*
 * Base activity that loads a commission flow through CommissionFlowPresenter whenever loadData
 * runs. It sets up a custom toolbar layout with a fixed back button id and a visible right-hand
 * text. Subclasses must handle clicks on that text and tab selection.
 */
package com.dallevex.nimo.payments.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.payments.R;
import com.dallevex.nimo.payments.ui.presenter.CommissionFlowPresenter;
import com.dallevex.nimo.payments.ui.view.CommissionFlowView;

public abstract class AbsUserAccountForStreamActivity extends BaseActivity<CommissionFlowView, CommissionFlowPresenter>
    implements CommissionFlowView{

    @BindView(R.id.tips_layout)
    protected ViewStub mTipsLayout;

    /**
     * Each call returns a new presenter from createPresenter rather than the attached one.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    protected void setupToolbar() {
        setupRightText();
    }

    /**
     * Ignores the given id and always uses back_btn from the toolbar layout.
     */
    @Override
    protected void setupBackButton(int resId) {
        super.setupBackButton(R.id.back_btn);
    }

    /**
     * Skipped when there is no toolbar. When a toolbar exists, it must contain right_text, because
     * the result of the lookup is used directly.
     */
    private void setupRightText() {
        if(toolbar != null) {
            TextView textView = toolbar.findViewById(R.id.right_text);
            textView.setVisibility(View.VISIBLE);
            textView.setText(2131755064);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRightTextClick();
                }
            });

        }
    }

    /**
     * Unlike setupRightText, this does not check for a toolbar, so call it only once the toolbar
     * exists.
     */
    protected void setToolbarTitle(@StringRes int titleResId){
        TextView titleView = toolbar.findViewById(R.id.title_text_view);
        titleView.setText(titleResId);
    }

    protected void onEventCenter(EventCenter<?> eventCenter) {
    }

    protected int getToolbarLayoutId() {
        return R.layout.account_toolbar_layout;
    }

    protected boolean isBackEnabled() {
        return false;
    }

    protected int getLayoutId() {
        return R.layout.activity_account_stream_layout;
    }

    protected void onCustomAction(int id) {
    }

    protected View getLoadingTargetView(){
        return  null;
    }

    protected void onSetupViews() {
    }

    /**
     * 标题栏右侧文字被点击的时候回调该方法
     */
    public abstract void onRightTextClick();

    /**
     * Receives a tab index, and each subclass decides what that index shows.
     */
    public abstract void onTabSelected(int index);

    @Override
    protected void loadData() {
        loadCommissionFlow();
    }

    /**
     * Requests the flow with an empty first argument and "0" as the second. Nothing happens while
     * no presenter is attached.
     */
    protected void loadCommissionFlow() {
        if(presenter != null){
            presenter.loadFlow("","0");
        }
    }

    public CommissionFlowPresenter createPresenter() {
        return new CommissionFlowPresenter();
    }
}
