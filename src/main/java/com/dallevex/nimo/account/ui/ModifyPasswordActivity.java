/*
 * Screen for changing a password: it shows the signed-in user's masked phone number, or a prompt
 * to bind a phone when none is set. Tapping send asks the presenter to deliver a code; on success,
 * showPhoneNumber stores the returned session data and opens VerificationCodeInputActivity.
 * Tapping bind opens BindPhoneActivity. Both screens use request code 100, and onActivityResult
 * passes their result up to this screen's caller. Entry, send success and send failure are each
 * reported to DataTrackerManager.
 */
package com.dallevex.nimo.account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.account.R;
import com.dallevex.nimo.account.ui.presenter.AbsAccountPresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class ModifyPasswordActivity extends BaseAccountActivity {

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    @BindView(R.id.tv_phone_number)
    TextView mTvPhoneNumber;

    @BindView(R.id.btn_modify_send)
    TextView mBtnRebindPhone;

    @BindView(R.id.ln_remind_container)
    LinearLayout mLnRemindContainer;

    @BindView(R.id.btn_bind_now)
    TextView mBtnBindNow;

    /**
     * Starts as an empty string, is then set from the extras in initWithExtras, and is replaced by
     * the value passed to showPhoneNumber after a code is sent.
     */
    private String sessionData = "";

    public static final String numberExtra = "number";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A signed-out user is tracked as "no_bind", the same as a signed-in user with no masked
        // mobile.
        if (UserMgr.getInstance().isLogin()){
            if (!CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)){
                Map<String,String> map = new HashMap<>();
                map.put("type","already_bind");
                DataTrackerManager.getInstance().onEvent("changpw_enter", map);
            }else {
                Map<String,String> map = new HashMap<>();
                map.put("type","no_bind");
                DataTrackerManager.getInstance().onEvent("changpw_enter", map);
            }
        }else {
            Map<String,String> map = new HashMap<>();
            map.put("type","no_bind");
            DataTrackerManager.getInstance().onEvent("changpw_enter", map);
        }
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);
        // Bundle.getString returns null when "session_data" is absent, which replaces the
        // empty-string default.
        sessionData = savedInstanceState.getString("session_data");

    }

    @Override
    protected View getLoadingTargetView() {
        // The base class uses this root as the area for its loading state.
        return mLnRoot;
    }

    @Override
    protected void initViews() {
        super.initViews();
        refreshBindState();
    }

    private void refreshBindState() {

        // When signed out, neither branch runs, so both the remind container and the phone number
        // keep the visibility set in the layout.
        if (UserMgr.getInstance().isLogin()) {
            if (CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().mobileMask)) {
                mLnRemindContainer.setVisibility(View.VISIBLE);
            } else {
                mLnRemindContainer.setVisibility(View.GONE);
                // The text direction is reset before the masked number is shown, so the digits are
                // not reordered in right-to-left locales.
                CommonUtil.resetTextDirection(mTvPhoneNumber);
                mTvPhoneNumber.setVisibility(View.VISIBLE);
                mTvPhoneNumber.setText(UserMgr.getInstance().getUserInfo().mobileMask);
            }
        }
    }

    @OnClick(R.id.btn_modify_send)
    void sendSmsCodeClick(){
        ((AbsAccountPresenter)presenter).showLoginType(0);
    }

    @OnClick(R.id.btn_bind_now)
    void BindNowClick(){
        DataTrackerManager.getInstance().onEvent("gobind_click",null);
        Bundle bundle = new Bundle();
        bundle.putInt("show_type",4);
        bundle.putString("from","change_pw");
        // Shares request code 100 with the code-input screen, so onActivityResult cannot tell the
        // two flows apart and handles both the same way.
        startPageForResult(BindPhoneActivity.class,100,bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK is passed up and closes this screen; other results do the same, except when
        // the extra "cancel_from_input_code" is true, in which case this screen stays open.
        if (requestCode == 100){
            if (resultCode == Activity.RESULT_OK){
                setResult(resultCode);
                finish();
            }else {
                if (null != data && data.getBooleanExtra("cancel_from_input_code",false)){
                    return;
                }else {
                    setResult(resultCode);
                    finish();
                }
            }
        }
    }

    @Override
    public void showEmail(String email) {

    }

    @Override
    public void showPhoneNumber(String data) {
        // Called with the session data after a code has been sent; showType comes from the base
        // class and is forwarded unchanged to the input screen.
        super.showPhoneNumber(data);
        ToastUtil.show(R.string.toast_have_sent_code);
        Map<String,String> eMap = new HashMap<>();
        eMap.put("result","success");
        DataTrackerManager.getInstance().onEvent("changpw_send_click",eMap);
        sessionData = data;
        Bundle bundle = new Bundle();
        bundle.putString("session_data",sessionData);
        bundle.putInt("show_type",showType);
        startPageForResult(VerificationCodeInputActivity.class, 100,bundle);
    }

    @Override
    public void setSwitchEnabled(boolean flag) {
    }

    @Override
    public void showErrorWithCode(int code, String message, int behavior) {
        // Codes 2005 and 60006 show the local "send code failed" string, and every other code
        // shows the message as given.
        if (code == 2005 || code == 60006){
            ToastUtil.show(R.string.toast_send_code_fail);
        }else {
            ToastUtil.showToast(message);
        }
        String result = "";
        // Maps codes to a tracking value; for example, 50004 gives "network_anomaly", 210005 gives
        // "too_many_mistakes", and 12345 gives "other[12345]".
        switch (code){
            case 50003:
            case 50004:
                result = "network_anomaly";
                break;
            case 210004:
            case 210005:
                result = "too_many_mistakes";
                break;
            default:
                result = "other["+code+"]";
                break;
        }

        Map<String,String> map = new HashMap<>();
        map.put("result",result);
        DataTrackerManager.getInstance().onEvent("changpw_send_click",map);

    }
}
