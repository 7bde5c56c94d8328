/*
 * Shows the anchor's linked third-party accounts as three rows and lets the user open, link or
 * change each one. The presenter fills the three account slots through showThirdAccountList or
 * showThirdAccount, and refreshAccountViews redraws the rows from those slots. A click on a linked
 * row opens the detail page through openAccountDetail. Its result comes back through
 * onActivityResult, which edits or clears the matching slot and redraws. A click on an unlinked
 * row starts a third-party login and asks the presenter to bind that type, and row clicks do
 * nothing until dataLoaded is set.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.AnchorSocialPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.mine.ui.widget.AnchorItemCellView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean.ThirdAccountData;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class AnchorThirdAccountListActivity extends BaseActivity<IAnchorSocialView, AnchorSocialPresenterImpl> implements IAnchorSocialView {

    /**
     * Request code for the detail page; onActivityResult uses it to tell detail results apart from
     * every other result, and those others go to LoginUtil.
     */
    public static final int REQUEST_ACCOUNT_DETAIL = 10001;

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    @BindView(R.id.item_ins)
    AnchorItemCellView mItemViewIns;
    @BindView(R.id.item_twitter)
    AnchorItemCellView mItemViewTwitter;
    @BindView(R.id.item_facebook)
    AnchorItemCellView mItemViewFacebook;

    /**
     * Gate for the row click handlers. showThirdAccountList sets it even when the list is null or
     * empty, and onBindRequestFailed sets it when passed 200.
     */
    private boolean dataLoaded = false;

    // account types: 6 = Instagram, 1 = Twitter, 2 = Facebook
    private ThirdAccountData twitterAccount;
    /**
     * A null slot means that type is not linked; refreshAccountViews and the click handlers both
     * branch on it.
     */
    private ThirdAccountData insAccount;
    private ThirdAccountData facebookAccount;

    protected int getLayoutId() {
        return R.layout.activity_anchor_third_account_list;
    }

    /**
     * Starts the list request; the answer arrives through showThirdAccountList.
     */
    protected void loadData() {
        mPresenter.loadThirdAccountList();
    }

    protected void handleEventCenter(EventCenter eventCenter) {

    }

    public AnchorSocialPresenterImpl createPresenter() {
        return new AnchorSocialPresenterImpl();
    }

    protected void onConnectFailed(int connectState) {

    }

    protected View getRootView() {
        return mLnRoot;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected void initData() {}

    /**
     * refreshAccountViews runs here so the rows reflect the current slots right away; with all
     * slots null that means the unlinked drawable and empty text.
     */
    protected void initViews() {
        setToolbarTitle(2131757096);

        mItemViewTwitter.clearNotification();
        mItemViewIns.clearNotification();
        mItemViewFacebook.clearNotification();

        refreshAccountViews();
    }

    /**
     * Handles a single newly bound account: it stores the account in the slot for its type, shows
     * a toast, redraws and opens its detail page at once. A type other than 6, 1 or 2 is stored
     * nowhere but still gets the toast and the detail page; a null argument is ignored.
     */
    @Override
    public void showThirdAccount(ThirdAccountData thirdAccountData) {

        if (thirdAccountData != null) {

            if (thirdAccountData.getAccountType() == 6) {
                insAccount = thirdAccountData;
            } else if (thirdAccountData.getAccountType() == 1) {
                twitterAccount = thirdAccountData;
            } else if (thirdAccountData.getAccountType() == 2) {
                facebookAccount = thirdAccountData;
            }

            ToastUtil.show(2131755705);

            refreshAccountViews();

            openAccountDetail(thirdAccountData.getAccountType(), thirdAccountData.getDisplay() == 1,
                    thirdAccountData.getNickname(), thirdAccountData.getDirectUrl(), thirdAccountData.getAvatarUrl());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ACCOUNT_DETAIL) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // A missing account_type reads as 0, which matches no branch, so only the redraw
                // below runs.
                int type = data.getIntExtra("account_type", 0);

                if (type == 6) {

                    // Disconnecting clears the slot first, so the update below is skipped and the
                    // row returns to its unlinked look.
                    if (data.getBooleanExtra("is_disconnected", false)) {
                        insAccount = null;
                    }

                    if (insAccount != null) {
                        // The boolean extra is stored back in the 1/0 form that the click handlers
                        // test with getDisplay() == 1; a missing nickname extra yields null, which
                        // is then stored as the nickname.
                        insAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        insAccount.setNickname(data.getStringExtra("account_nickname"));
                    }

                } else if (type == 1) {

                    if (data.getBooleanExtra("is_disconnected", false)) {
                        twitterAccount = null;
                    }

                    if (twitterAccount != null) {
                        twitterAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        twitterAccount.setNickname(data.getStringExtra("account_nickname"));
                    }

                } else if (type == 2) {

                    if (data.getBooleanExtra("is_disconnected", false)) {
                        facebookAccount = null;
                    }

                    if (facebookAccount != null) {
                        facebookAccount.setDisplay(data.getBooleanExtra("is_display_in_profile", false) ? 1 : 0);
                        facebookAccount.setNickname(data.getStringExtra("account_nickname"));
                    }
                }

                // Runs for every OK result that carries data, whatever the type.
                refreshAccountViews();
            }

        } else {
            // Only request codes other than REQUEST_ACCOUNT_DETAIL reach LoginUtil; a detail
            // result that is not OK or has no data is dropped.
            LoginUtil.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showLiveRecord(LiveRoomRecordResponse.DataBean liveRecord) {

    }

    /**
     * Fills the slots from the full list. Slots are not reset first, so an account absent from a
     * new list keeps its old value, and if the list holds two entries of one type the later one
     * wins. dataLoaded is set before the null check, so a null or empty list still unlocks the
     * rows.
     */
    @Override
    public void showThirdAccountList(List<ThirdAccountData> thirdAccountDataList) {
        dataLoaded = true;

        if (thirdAccountDataList != null && thirdAccountDataList.size() > 0) {
            for (int i = 0; i < thirdAccountDataList.size(); i++) {
                ThirdAccountData thirdAccountData= thirdAccountDataList.get(i);

                if (thirdAccountData.getAccountType() == 6) {
                    insAccount = thirdAccountData;
                } else if (thirdAccountData.getAccountType() == 1) {
                    twitterAccount = thirdAccountData;
                } else if (thirdAccountData.getAccountType() == 2) {
                    facebookAccount = thirdAccountData;
                }
            }
        }

        refreshAccountViews();
    }

    /**
     * A linked row shows one drawable plus the nickname, and an unlinked row shows another
     * drawable and empty text. Only the ins and twitter rows are redrawn here, and the ins and
     * facebook rows are set to GONE on every call, whatever their slots hold.
     */
    private void refreshAccountViews() {

        if (insAccount != null) {
            mItemViewIns.setLeftDrawable(2131232543);
            mItemViewIns.setRightText(insAccount.getNickname());

        } else {
            mItemViewIns.setLeftDrawable(2131232545);
            mItemViewIns.setRightText("");
        }

        if (twitterAccount != null) {
            mItemViewTwitter.setLeftDrawable(2131232555);
            mItemViewTwitter.setRightText(twitterAccount.getNickname());

        } else {
            mItemViewTwitter.setLeftDrawable(2131232557);
            mItemViewTwitter.setRightText("");
        }

        mItemViewIns.setVisibility(View.GONE);
        mItemViewFacebook.setVisibility(View.GONE);
    }

    @Override
    public void onAccountsCleared() {

    }

    @Override
    public void onPlatformSwitched(int displayType) {

    }

    @Override
    public void onPlatformBound(int accountType) {
        ToastUtil.show(2131755699);
    }

    @Override
    public void onPlatformUnbound(int accountType) {

    }

    @Override
    public void onBindStatusChanged(int code) {

    }

    @Override
    public void onBindRequestSent(int accountType) {

    }

    /**
     * A value of 200 unlocks the row clicks; any other value is ignored.
     */
    @Override
    public void onBindRequestFailed(int accountType) {
        if (accountType == 200) {
            dataLoaded = true;
        }
    }

    @Override
    public void onAuthCanceled(int code) {

    }

    @Override
    public void onAuthFailed(int code) {

    }

    /**
     * With data loaded, a linked account opens its detail page. An unlinked one starts the
     * third-party login with code 3 and asks the presenter to bind type 6. Clicks before loading
     * are dropped.
     */
    @OnClick(R.id.item_ins)
    void onInsItemClick() {
        if (dataLoaded) {

            if (insAccount != null) {
                openAccountDetail(6, insAccount.getDisplay() == 1,
                        insAccount.getNickname(), insAccount.getDirectUrl(), insAccount.getAvatarUrl());

            } else {
                ThirdLoginUtil.getInstance().startLogin(this, 3);
                mPresenter.thirdPartyLogin(6);
            }
        }
    }

    /**
     * Same flow as the ins row, with login code 2 and account type 1.
     */
    @OnClick(R.id.item_twitter)
    void onTwitterItemClick() {
        if (dataLoaded) {

            if (twitterAccount != null) {
                openAccountDetail(1, twitterAccount.getDisplay() == 1,
                        twitterAccount.getNickname(), twitterAccount.getDirectUrl(), twitterAccount.getAvatarUrl());

            } else {
                ThirdLoginUtil.getInstance().startLogin(this, 2);
                mPresenter.thirdPartyLogin(1);
            }
        }
    }

    /**
     * Same flow, with login code 1 and account type 2; across the three rows the login codes never
     * equal the account types.
     */
    @OnClick(R.id.item_facebook)
    void onFacebookItemClick() {
        if (dataLoaded) {

            if (facebookAccount != null) {
                openAccountDetail(2, facebookAccount.getDisplay() == 1,
                        facebookAccount.getNickname(), facebookAccount.getDirectUrl(), facebookAccount.getAvatarUrl());

            } else {
                ThirdLoginUtil.getInstance().startLogin(this, 1);
                mPresenter.thirdPartyLogin(2);
            }
        }
    }

    /**
     * Packs the account into a Bundle and starts the detail page by class name with
     * REQUEST_ACCOUNT_DETAIL, so its result returns to onActivityResult. account_type,
     * is_display_in_profile and account_nickname are the same keys onActivityResult reads back;
     * account_url and avatar_url are only sent.
     */
    private void openAccountDetail(int accountType, boolean isDisplayInProfile, String nickName, String accountUrl, String avatarUrl) {
        Bundle bundle = new Bundle();
        bundle.putInt("account_type", accountType);
        bundle.putBoolean("is_display_in_profile", isDisplayInProfile);
        bundle.putString("account_nickname", nickName);
        bundle.putString("account_url", accountUrl);
        bundle.putString("avatar_url", avatarUrl);

        PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.mine.ui.AnchorThirdAccountDetailActivity", bundle, REQUEST_ACCOUNT_DETAIL);
    }
}
