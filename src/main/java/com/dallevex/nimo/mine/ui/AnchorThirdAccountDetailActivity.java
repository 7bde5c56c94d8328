/*
 * Shows one linked third-party account, chosen by the account_type extra, with two switches: one
 * for whether it is displayed in the profile and one for whether it is disconnected. Toggling
 * either switch disables it and sends a request through the presenter. The matching callback then
 * updates the switch with its listener detached, so the change does not fire a new request. It
 * copies the switch state into displayInProfile or disconnected and enables the switch again.
 * Pressing back returns those two flags, the type and the nickname to the caller as the activity
 * result.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.AnchorSocialPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class AnchorThirdAccountDetailActivity extends BaseActivity<IAnchorSocialView, AnchorSocialPresenterImpl>
implements IAnchorSocialView{
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.iv_platform_icon)
    ImageView mIvPlatform;
    @BindView(R.id.tv_platform_name)
    TextView mTvPlatformName;
    @BindView(R.id.item_display_switch)
    ItemCellView mItemDisplay;
    @BindView(R.id.item_disconnect_switch)
    ItemCellView mItemDisconnect;

    private int accountType;
    private boolean displayInProfile;
    private String accountNickname;

    private String accountUrl;
    private String avatarUrl;

    /**
     * Kept in fields so the callbacks can detach and reattach them around programmatic switch
     * changes.
     */
    private CompoundButton.OnCheckedChangeListener displayListener;
    private CompoundButton.OnCheckedChangeListener disconnectListener;

    /**
     * Returned as is_disconnected, and starts false because the disconnect switch starts
     * unchecked.
     */
    private boolean disconnected = false;

    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initWithExtras(Bundle arguments) {
        super.initWithExtras(arguments);

        // With no extras, the fields stay at their defaults: type 0, display false and null
        // strings.
        if (arguments != null) {
            accountType = arguments.getInt("account_type", 0);
            displayInProfile = arguments.getBoolean("is_display_in_profile", false);
            accountNickname = arguments.getString("account_nickname", "");
            accountUrl = arguments.getString("account_url", "");
            avatarUrl = arguments.getString("avatar_url", "");
        }
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected View getRootView() {
        return mLnRoot;
    }

    protected void onLoadStart() {

    }

    protected void initViews() {
        // Type 6 maps to Instagram, 1 to Twitter and 2 to Facebook; any other value leaves the
        // title and icon unchanged.
        if (accountType == 6) {
            setToolbarTitle("Instagram");
            mIvPlatform.setImageResource(R.drawable.ic_instagram);
        } else if (accountType == 1) {
            setToolbarTitle("Twitter");
            mIvPlatform.setImageResource(R.drawable.ic_twitter);
        } else if (accountType == 2) {
            setToolbarTitle("Facebook");
            mIvPlatform.setImageResource(R.drawable.ic_facebook);
        }

        // An empty or missing nickname keeps whatever text the name view already has.
        if(!CommonUtil.isEmpty(accountNickname)) {
            mTvPlatformName.setText(accountNickname);
        }

        mItemDisplay.setRightSwitchState(displayInProfile);
        // The disconnect switch always starts unchecked, which means the account is connected.
        mItemDisconnect.setRightSwitchState(false);

        displayListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch stays disabled until onBindStatusChanged or onAuthCanceled re-enables
                // it, and isChecked becomes 1 or 0 for the request.
                mItemDisplay.setRightSwitchEnable(false);
                mPresenter.switchThirdAccountDisplay(accountType, isChecked ? 1 : 0);
            }
        };
        // checked: unbind the account; unchecked: authorize it again
        disconnectListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the switch asks the presenter to unbind, and onPlatformUnbound
                // re-enables it.
                if (isChecked) {
                    mItemDisconnect.setRightSwitchEnable(false);

                    mPresenter.unbindThirdAccount(accountType);
                } else {
                    mItemDisconnect.setRightSwitchEnable(false);

                    // bind twitter
                    if (accountType == 1) {
                        // Twitter (type 1) and Instagram (type 6) each start a login with their
                        // own code before the presenter request.
                        ThirdLoginUtil.getInstance().startLogin(AnchorThirdAccountDetailActivity.this, 2);

                        mPresenter.thirdPartyLogin(accountType);
                    }
                    // bind instagram
                    else if (accountType == 6) {
                        ThirdLoginUtil.getInstance().startLogin(AnchorThirdAccountDetailActivity.this, 3);

                        mPresenter.thirdPartyLogin(accountType);
                    }
                }
            }
        };

        // Listeners are attached after the initial states are set, so the earlier
        // setRightSwitchState calls run with no listener to fire.
        mItemDisplay.setRightSwitchOnCheckedListener(displayListener);
        mItemDisconnect.setRightSwitchOnCheckedListener(disconnectListener);
    }

    protected void onEventReceived(EventCenter msg) {
    }

    protected void initData() {
    }

    @Override
    public void showThirdAccountList(List<AnchorThirdAccountListDataBean.ThirdAccountData> thirdAccountList) {

    }

    @Override
    public void showThirdAccount(AnchorThirdAccountListDataBean.ThirdAccountData thirdAccountData) {
        // A successful authorization marks the account connected, re-enables the disconnect switch
        // and updates the stored nickname that is returned on back.
        disconnected = false;

        ToastUtil.show(R.string.anchor_accounts_authorize_success);
        mItemDisconnect.setRightSwitchEnable(true);

        accountNickname = thirdAccountData.getNickname();
        mTvPlatformName.setText(thirdAccountData.getNickname());
    }

    @Override
    public void showLiveRecord(LiveRoomRecordResponse.DataBean liveRoomRecordData) {

    }

    @Override
    public void onAuthFailed(int type) {
        // Error type 10016 gets a Twitter-specific message, and any other type gets the generic
        // authorize failure.
        if (type == 10016) {
            ToastUtil.show(R.string.anchor_accounts_bind_twitter_error);
        } else {
            ToastUtil.show(R.string.anchor_accounts_authorize_failed);
        }

        // Detaching the listener lets the switch be inverted without calling unbind or login
        // again, and disconnected is then read from the resulting state.
        mItemDisconnect.setRightSwitchOnCheckedListener(null);
        mItemDisconnect.setRightSwitchState(!mItemDisconnect.getRightSwitchState());
        mItemDisconnect.setRightSwitchOnCheckedListener(disconnectListener);

        disconnected = mItemDisconnect.getRightSwitchState();
        mItemDisconnect.setRightSwitchEnable(true);
    }

    @Override
    public void onAuthCanceled(int type) {
        // Takes the display switch's current state as it is, without inverting it, and re-enables
        // the switch.
        displayInProfile = mItemDisplay.getRightSwitchState();

        ToastUtil.show(R.string.anchor_accounts_clear_success);
        mItemDisplay.setRightSwitchEnable(true);
    }

    @Override
    public void onPlatformBound(int errCode) {
        ToastUtil.show(R.string.anchor_accounts_bind_success);

        // Inverts the disconnect switch with its listener detached and records the new state in
        // disconnected.
        mItemDisconnect.setRightSwitchOnCheckedListener(null);
        mItemDisconnect.setRightSwitchState(!mItemDisconnect.getRightSwitchState());
        mItemDisconnect.setRightSwitchOnCheckedListener(disconnectListener);

        disconnected = mItemDisconnect.getRightSwitchState();
        mItemDisconnect.setRightSwitchEnable(true);
    }

    @Override
    public void onPlatformUnbound(int errCode) {
        // The user already checked the switch, so its state is recorded unchanged.
        disconnected = mItemDisconnect.getRightSwitchState();

        ToastUtil.show(R.string.anchor_accounts_unbind_success);
        mItemDisconnect.setRightSwitchEnable(true);
    }

    @Override
    public void onPlatformSwitched(int errCode) {

    }

    @Override
    public void onAccountsCleared() {

    }

    @Override
    public void onBindStatusChanged(int errCode){
        ToastUtil.show(R.string.anchor_accounts_switch_success);

        // Inverts the display switch with displayListener detached, then stores the resulting
        // state in displayInProfile.
        mItemDisplay.setRightSwitchOnCheckedListener(null);
        mItemDisplay.setRightSwitchState(!mItemDisplay.getRightSwitchState());
        mItemDisplay.setRightSwitchOnCheckedListener(displayListener);

        displayInProfile = mItemDisplay.getRightSwitchState();
        mItemDisplay.setRightSwitchEnable(true);
    }

    @Override
    public void onBindRequestSent(int errCode) {

    }

    @Override
    public void onBindRequestFailed(int errCode) {

    }

    protected void onPageChanged(int position) {

    }

    public AnchorSocialPresenterImpl createPresenter() {
        return new AnchorSocialPresenterImpl();
    }

    protected int getLayoutId() {
        return R.layout.activity_anchor_third_account_connect;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LoginUtil.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The extras reuse the keys read in initWithExtras, plus is_disconnected. setResult comes
        // before super.onBackPressed, which normally finishes the activity, so the caller receives
        // the result.
        Intent intent = new Intent();
        intent.putExtra("is_disconnected", disconnected);
        intent.putExtra("account_type", accountType);
        intent.putExtra("is_display_in_profile", displayInProfile);
        intent.putExtra("account_nickname", accountNickname);
        setResult(Activity.RESULT_OK, intent);

        super.onBackPressed();
    }
}
