/*
 * Runs the screen where a user types an invite code, in either an ordinary invite mode or an
 * anchor invite mode chosen by the inviteType extra. initWithExtras stores the mode. initView then
 * builds the toolbar, sends a page-enter tracking event, wires the keyboard and click handlers,
 * and swaps in other texts for mode 2. Submitting from the keyboard's Done action or from the
 * reward button calls submitInviteCode, which hands the typed code to the presenter's bind or
 * verify request. The IEnterInviteCodeView callbacks below report the outcome, which ends in
 * showResultDialog, a toast, or opening a web page and finishing.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.invitationCodeFailDialog;
import com.dallevex.nimo.common.widget.dialog.invitationCodeSuccessDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.mineInvitedCodeEnterEvent;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.EnterInviteCodePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IEnterInviteCodeView;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入邀请码页面
 */
public class EnterInviteCodeActivity extends BaseActivity<IEnterInviteCodeView, EnterInviteCodePresenterImpl>
        implements View.OnClickListener, IEnterInviteCodeView {

    /**
     * Extras key read in initWithExtras to choose the mode.
     */
    public static final String INVITE_TYPE = "inviteType";


    @BindView(R.id.rlt_invited_code_root)
    RelativeLayout rlt_invited_code_root;

    @BindView(R.id.ed_enter_inviteCode)
    EditText ed_enter_inviteCode;

    @BindView(R.id.tv_receive_reward)
    TextView tv_receive_reward;

    @BindView(R.id.tv_subtitle)
    TextView tv_subtitle;

    @BindView(R.id.rlt_main_reward)
    RelativeLayout rltMainReward;

    @BindView(R.id.tv_tip1)
    TextView tvTip1;

    @BindView(R.id.tv_tip2)
    TextView tvTip2;

    @BindView(R.id.tv_tip3)
    TextView tvTip3;

    @BindView(R.id.imv4)
    ImageView imv4;

    @BindView(R.id.tv_tip4)
    TextView tvTip4;

    /**
     * Any value other than 1 takes the verify path in submitInviteCode and the second tracking
     * event in initListeners, while only 2 switches the texts.
     */
    private int inviteType = 1;//1:邀请码2：主播邀请码

    /**
     * Set only by the success dialog's positive button, just before the page at that address is
     * opened.
     */
    private String inviteRewardUrl;//邀请码奖励跳转地址

    @Override
    public EnterInviteCodePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initView() {
        initToolbar();
        initListeners();
    }

    private void initListeners() {
        // Reads inviteType, so the tracked event and the mode 2 texts depend on initWithExtras
        // having stored the extra before initView runs.
        if (inviteType == 1) {
            DataTrackerManager.getInstance().onEvent("invite_codepage_enter", null);
        } else {
            DataTrackerManager.getInstance().onEvent("streamer_invite_codepage_enter", null);
        }

        // Returning true for IME_ACTION_DONE consumes the action, so Done hides the keyboard and
        // submits just like the reward button. Other actions return false and keep their default
        // handling.
        ed_enter_inviteCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    LogUtil.d("dbg101","EditorInfo.IME_ACTION_DONE-call");
                    toggleKeyboard(ed_enter_inviteCode, false);
                    submitInviteCode();
                    return true;
                }
                return false;
            }
        });

        // All three views share onClick, which tells them apart by view id.
        ed_enter_inviteCode.setOnClickListener(this);
        tv_receive_reward.setOnClickListener(this);
        rlt_invited_code_root.setOnClickListener(this);

        // Mode 2 replaces the subtitle, hint, button and first three tip texts and shows the
        // fourth tip row with its image. In any other mode the layout's own texts and visibility
        // are kept.
        if (inviteType == 2) {//主播邀请码样式
            tv_subtitle.setText(ResourceUtils.getString(2131757713));
            ed_enter_inviteCode.setHint(2131757711);
            tv_receive_reward.setText(2131757706);

            tvTip1.setText(2131757707);
            tvTip2.setText(2131757708);
            tvTip3.setText(2131757709);
            tvTip4.setVisibility(View.VISIBLE);
            imv4.setVisibility(View.VISIBLE);
        }
    }

    public EnterInviteCodePresenterImpl newPresenter() {
        return new EnterInviteCodePresenterImpl();
    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        // Bundle.getInt returns 0 when INVITE_TYPE is absent, which replaces the default of 1.
        inviteType = bundle.getInt(INVITE_TYPE);
    }


    @Override
    protected int getToolbarLayoutId() {
        return 2131492914;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void initViewModel() {

    }

    @Override
    protected void onNetStateChanged(int netWorkType) {

    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    protected void onRetry() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitecode;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    @Override
    public void onClick(View v) {
        // Example traces: tapping the root while the field has focus only hides the keyboard,
        // because the field is still focused at the second check. Tapping the root or the field
        // while the field is unfocused opens the keyboard on it. Tapping an already focused field
        // does nothing.
        int id = v.getId();
        if (id == R.id.tv_receive_reward) {
            toggleKeyboard(ed_enter_inviteCode, false);
            submitInviteCode();
        } else if (id == R.id.ed_enter_inviteCode || id == R.id.rlt_invited_code_root) {
            if (id == R.id.rlt_invited_code_root && ed_enter_inviteCode.isFocused()) {
                //点击外部区域收回软件盘
                toggleKeyboard(ed_enter_inviteCode, false);
            }
            if (!ed_enter_inviteCode.isFocused()) {
                //点击edit激活软件盘
                toggleKeyboard(ed_enter_inviteCode, true);
            }
        }
    }

    /**
     * An empty field refocuses the field, records a "null" result, reopens the keyboard, shows a
     * 1000 ms toast and sends nothing.
     */
    public void submitInviteCode() {
        if (CommonUtil.isEmpty(ed_enter_inviteCode.getText().toString())) {
            ed_enter_inviteCode.setFocusable(true);
            ed_enter_inviteCode.requestFocus();
            trackResult("null");
            toggleKeyboard(ed_enter_inviteCode, true);
            ToastUtil.showText(ResourceUtils.getString(2131756447), 1000);
            return;
        }
        // Mode 1 sends the bind request at once. Other modes send the verify request only when
        // Lock.tryAcquireWithTagAndInterval, keyed on the reward button id with a 1000 ms
        // interval, returns true; otherwise the submit is dropped.
        if (inviteType == 1) {
            ((EnterInviteCodePresenterImpl) mPresenter).bindInviteCode(ed_enter_inviteCode.getText().toString());//绑定邀请码
        } else if (Lock.tryAcquireWithTagAndInterval(R.id.tv_receive_reward, 1000L)) {
            ((EnterInviteCodePresenterImpl) mPresenter).verifyInviteCode(ed_enter_inviteCode.getText().toString());//验证主播邀请码
        }
    }

    /**
     * Sends the "invite_codepage_click" event with a single "result" entry; callers pass "null",
     * "success" or "fail".
     */
    private void trackResult(String result) {
        Map map = new HashMap<>();
        map.put("result", result);
        DataTrackerManager.getInstance().onEvent("invite_codepage_click", map);
    }


    /**
     * toolbar设置
     */
    private void initToolbar() {
        // The title and back icon are set only when the base class provided a toolbar. The back
        // icon just finishes the activity.
        if (this.mToolbar != null) {
            TextView toolbar_title = (TextView) this.mToolbar.findViewById(R.id.toolbar_title);
            ImageView rlLeftIcon = (ImageView) this.mToolbar.findViewById(R.id.rl_left_icon);
            toolbar_title.setText(getString(2131756810));

            rlLeftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }


    /**
     * A null field is ignored. Closing hides the keyboard for the field's window. Opening requests
     * focus on the field, then toggles and shows the soft input for it.
     */
    private void toggleKeyboard(EditText editText, boolean open) {
        if (editText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!open) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();//请求焦点
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(editText, InputMethodManager.RESULT_SHOWN);
        }
    }

    @Override
    public void onRewardStatus(boolean reLogin, int rewardStageNum) {
        // Only reLogin true shows anything: the success dialog, with resultCode 200 and the stage
        // number used as the reward count. A false value is ignored.
        if (reLogin) {//成功则按200处理
            showResultDialog(200, true, rewardStageNum);
        }
    }

    public void showResultDialog(int resultCode, boolean receiveStatus, int rewardNum) {
        // The reward count is formatted into the success string as text; for example, rewardNum 3
        // becomes "3". Either button dismisses the dialog, posts mineInvitedCodeEnterEvent(false)
        // and finishes, and tapping outside does not close it.
        if (receiveStatus) {//领取成功
            LogUtil.d("dbg101","invitationCodeSuccessDialog-call");
            trackResult("success");
            String success = ResourceUtils.getString(2131756449);
            new invitationCodeSuccessDialog(this).setContent(String.format(success, rewardNum + ""))
                    .setOutsideCancelable(false).setOnButtonClickListener(new invitationCodeSuccessDialog.DialogButtonClickListener() {
                @Override
                public void onNegativeButtonClick(invitationCodeSuccessDialog dialog, View view) {
                    LogUtil.d("EnterInviteCodeActivity", "onNegativeButtonClick-call");
                    dialog.dismissDialog();
                    EventBusManager.post(new mineInvitedCodeEnterEvent(false));
                    finish();

                }

                @Override
                public void onPositiveButtonClick(invitationCodeSuccessDialog dialog, View view) {//跳转到奖励页
                    LogUtil.d("EnterInviteCodeActivity", "onPositiveButtonClick-call");
                    // Only mode 1 tracks the more-click event.
                    if (inviteType == 1) DataTrackerManager.getInstance().onEvent("invite_codepage_moreclick", null);
                    dialog.dismissDialog();
                    boolean isLogined = UserMgr.getInstance().isLogin();
                    // The reward page URL carries tab=2 and from=codepage, plus isLogin=1 or 0
                    // from the login state at the moment of the tap.
                    if (isLogined) inviteRewardUrl = Constant.INVITED_REWARD_URL + "?tab=2&isLogin=1&from=codepage";
                    else inviteRewardUrl = Constant.INVITED_REWARD_URL + "?tab=2&isLogin=0&from=codepage";

                    WebBrowserActivity.startPage(EnterInviteCodeActivity.this, inviteRewardUrl, "");

                    EventBusManager.post(new mineInvitedCodeEnterEvent(false));
                    finish();
                }
            }).showDialog();
        } else {//领取失败-弹窗

            // Only these three codes show the fail dialog and track "fail". Its buttons just
            // dismiss it, so the user stays on the page. Code 500 shows a short toast, and any
            // other code shows nothing.
            if (resultCode == 10419 || resultCode == 10407 || resultCode == 10429) {
                LogUtil.d("dbg101","invitationCodeFailDialog-call");
                trackResult("fail");
                new invitationCodeFailDialog(this).setOutsideCancelable(false).setOnButtonClickListener(new invitationCodeFailDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeButtonClick(invitationCodeFailDialog dialog, View view) {
                        dialog.dismissDialog();
                    }

                    @Override
                    public void onPositiveButtonClick(invitationCodeFailDialog dialog, View view) {
                        dialog.dismissDialog();
                    }
                }).showDialog();
            } else if (resultCode == 500) {
                ToastUtil.showShort(2131756946);
            }
        }
    }

    @Override
    public void onBindResult(int resultCode, String desc, Boolean bindStatus) {
        // Always passes receiveStatus false and a reward of 0, so the outcome rests only on
        // resultCode in the failure branch of showResultDialog.
        showResultDialog(resultCode, false, 0);
    }

    @Override
    public void showInviteError() {
        // Sets the anchor award stage to 1 in AnchorInviteSwitchManager and, when user info is
        // loaded, on the cached user too. It then returns RESULT_OK to the caller, shows a toast
        // and opens the anchor invite page on tab 1 before finishing.
        AnchorInviteSwitchManager.dismissInputInviteCode();
        AnchorInviteSwitchManager.setAwardStage(1);
        if (UserMgr.getInstance().getUserInfo() != null)
            UserMgr.getInstance().getUserInfo().anchorAwardStage = 1;
        setResult(RESULT_OK);
        ToastUtil.showText(ResourceUtils.getString(2131757715), 1000);
        WebBrowserActivity.startPage(this, Constant.ANCHOR_INVITED_URL + "?tab=1&from=codepage", "");
        finish();
    }

    @Override
    public void onInviteCodeChecked(int resultCode, String desc, boolean bindStatus) {

        // Shows the same string as the empty-input toast, whatever resultCode, desc and bindStatus
        // hold.
        ToastUtil.showText(ResourceUtils.getString(2131756447), 1000);
    }
}
