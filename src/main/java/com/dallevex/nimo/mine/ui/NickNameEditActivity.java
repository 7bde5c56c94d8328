/*
 * Lets the user edit their nickname. The old name arrives in the "name" extra and fills the edit
 * field. The finish button checks the text and sends an update request through the presenter.
 * showProfileEmpty is the callback this screen treats as success: it writes the new name into the
 * cached user info, reports RESULT_OK and closes. onFieldUpdateFailed maps error codes to
 * messages, and most other view callbacks are left empty here.
 */
package com.dallevex.nimo.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.PersonalInfoPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IPersonalInfoView;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.UserPageUserInfoRsp;
import com.dallevex.nimo.repository.mine.request.UpdateNicknameRequest;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class NickNameEditActivity extends BaseActivity<IPersonalInfoView, PersonalInfoPresenterImpl> implements
        View.OnClickListener, IPersonalInfoView {


    @BindView(R.id.et_nickname)
    EditText mEtNickname;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.btn_finish)
    TextView mBtnFinish;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;

    /**
     * The trimmed text sent in the last request, kept so the success callback stores exactly the
     * value that was sent.
     */
    private String updatedNickname;
    /**
     * Taken from the "name" extra and may be null; it is read before initView so the field can be
     * prefilled.
     */
    private String initialNickname;

    @Override
    public PersonalInfoPresenterImpl createPresenter() {
        return createPersonalInfoPresenter();
    }

    @Override
    protected void initWithExtras(Bundle intent) {
        super.initWithExtras(intent);
        initialNickname = intent.getString("name");
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nickname_edit;
    }

    @Override
    protected void initView() {
        setToolbarTitle(2131756964);
        mIvClearText.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mLnRoot.setOnClickListener(this);

        mEtNickname.setText(initialNickname);
        // The cursor moves to the end only for a non-empty name of at most 30 characters. For
        // example, "Alice" puts the selection at 5, while a 31-character name keeps the default
        // cursor position.
        if (!CommonUtil.isEmpty(initialNickname)
                && initialNickname.length() > 0
                && initialNickname.length() <= 30) {
            mEtNickname.setSelection(initialNickname.length());
        }
        // The clear icon shows only while the field has focus and holds text. Its visibility
        // changes on focus changes, not while typing.
        mEtNickname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && mEtNickname.getText().length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    protected void initListener() {

    }

    protected boolean isAutoCloseEnabled() {
        return false;
    }

    public PersonalInfoPresenterImpl createPersonalInfoPresenter() {
        return new PersonalInfoPresenterImpl();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_finish:
                // A leading space is rejected before the emptiness check. " Bob" fails here even
                // though trimming would give "Bob", and an all-space entry gets this message
                // rather than the empty one.
                if (mEtNickname.getText().toString().startsWith(" ")) {
                    ToastUtil.showShort(2131756969);
                    return;
                }
                // Only text that does not start with a space reaches this check, so a length of 0
                // means the field is truly empty.
                if (mEtNickname.getText().length() <= 0) {
                    ToastUtil.showShort(2131756963);
                    return;
                }
                // Leading spaces were already rejected, so trimming only removes trailing
                // whitespace. For example, "Bob  " is sent as "Bob".
                updatedNickname = mEtNickname.getText().toString().trim();
                UpdateNicknameRequest request = new UpdateNicknameRequest();
                request.setUserId(UserMgr.getInstance().getUserId());
                request.setNickname(updatedNickname);
                // The outcome comes back through the view callbacks below, with success handled in
                // showProfileEmpty and errors in onFieldUpdateFailed.
                mPresenter.updateNickname(request);
                break;
            case R.id.iv_clear_text:
                // Emptying the text leaves the clear icon visible, because its visibility is
                // updated only on focus changes.
                mEtNickname.setText("");
                break;
            case R.id.ln_root:
                // Tapping the root area hides the keyboard only while the nickname field has
                // focus.
                if (mEtNickname.isFocused()) {
                    toggleKeyboard(mEtNickname, false);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showDisplayName(String displayName) {

    }

    /**
     * Treats count as a result code. 10305 picks one message, and any other value shows the
     * generic text that onFieldUpdateFailed also uses as its fallback prefix.
     */
    @Override
    public void showFollowerCount(int count) {
        if (count == 10305) {
            ToastUtil.showShort(2131756982);
        } else {
            ToastUtil.showShort(2131755835);
        }
    }

    /**
     * Same mapping as showFollowerCount: 10305 gets its own message and every other value gets the
     * generic one.
     */
    @Override
    public void showFriendCount(int count) {
        if (count == 10305) {
            ToastUtil.showShort(2131756982);
        } else {
            ToastUtil.showShort(2131755835);
        }
    }

    /**
     * The cached user is updated only if UserMgr holds user info. The toast, RESULT_OK and finish
     * happen either way.
     */
    @Override
    public void showProfileEmpty() {
        UserInfo userInfo = UserMgr.getInstance().getUserInfo();
        if (userInfo != null) {
            userInfo.nickName = updatedNickname;
            UserMgr.getInstance().updateUserInfo(userInfo);
        }
        ToastUtil.showShort(2131756967);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onProfileFieldSaved(String field, String binding) {

    }

    @Override
    public void onFieldUpdated(int field, String binding) {

    }

    /**
     * Codes 10305 and 10475 through 10478 each map to their own long toast. 10411 opens a dialog
     * with field formatted into its message. Any other code shows the generic text, a space and
     * the number, so 500 ends in " 500".
     */
    @Override
    public void onFieldUpdateFailed(int code, String field) {
        if (code == 10305) {
            ToastUtil.showLongResource(2131756982);
        } else if (code == 10475) {
            ToastUtil.showLongResource(2131756268);
        } else if (code == 10476) {
            ToastUtil.showLongResource(2131756267);
        } else if (code == 10477) {
            ToastUtil.showLongResource(2131756966);
        } else if (code == 10478) {
            ToastUtil.showLongResource(2131758016);
        } else if (code == 10411) {
            CommonTextDialog dlg = (CommonTextDialog)
                    new CommonTextDialog(this)
                            .setMessage(String.format(ResourceUtils.getString(2131757038), field));
            // Only the positive button dismisses the dialog, and setCancelable(false) blocks
            // dismissal by back or by tapping outside. The user must therefore press the positive
            // button.
            dlg.setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {

                }

                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                }
            }).setCancelable(false).show();
        } else {
            ToastUtil.showShortText(ResourceUtils.getString(2131755835) + " " + code);
        }

    }

    @Override
    public void showProfileLoading() {

    }

    @Override
    public void showProfileError() {

    }

    @Override
    public void showProfileItems(List<ItemDataBean> data) {

    }

    @Override
    public void showUserViewList(UserPageUserInfoRsp.DataBean.UserViewListBean bean) {

    }

    /**
     * Passing false hides the soft keyboard using the field's window token. Passing true requests
     * focus, then toggles and force-shows the keyboard. This class calls it only with false.
     */
    private void toggleKeyboard(EditText editText, boolean isKeyboardActive) {
        if (editText == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (!isKeyboardActive) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override
    public void showTags(List<String> tags) {

    }
}
