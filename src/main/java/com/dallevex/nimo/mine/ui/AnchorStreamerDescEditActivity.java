/*
 * Lets the signed-in anchor edit the description text of their live room. initData asks the
 * presenter for the live room record, and showLiveRecord fills the text box and keeps that record.
 * The toolbar confirm button then sends the record's anchor id, room id and current text back
 * through the presenter. A text watcher keeps a clear button and a character counter in step with
 * the box. Of the other social-view callbacks, only onAccountsCleared and onBindRequestSent react,
 * each with a toast, and the rest are empty.
 */
package com.dallevex.nimo.mine.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.AnchorSocialPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.List;

public class AnchorStreamerDescEditActivity extends BaseActivity<IAnchorSocialView, AnchorSocialPresenterImpl>
        implements View.OnClickListener, IAnchorSocialView {
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.tv_text_length)
    TextView mTvLength;

    /**
     * Stays null until showLiveRecord receives data, and while it is null the confirm button does
     * nothing.
     */
    private LiveRoomRecordResponse.DataBean liveRoomRecord;
    private ImageView imvBack;
    private TextView titleView;
    private ImageView imvConfirm;

    /**
     * Builds a new presenter on each call through createPresenter rather than returning
     * mPresenter.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    public AnchorSocialPresenterImpl createPresenter() {
        return new AnchorSocialPresenterImpl();
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    protected View getRootView() {
        return mLnRoot;
    }

    protected void initViews() {
        // The back and confirm icons both route to this activity's onClick, which tells them apart
        // by reference.
        imvBack = mToolbar.findViewById(R.id.back_iv);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_141323));
        imvBack.setOnClickListener(this);
        titleView = mToolbar.findViewById(R.id.title);
        titleView.setText(R.string.mynimo_desc);
        imvConfirm = mToolbar.findViewById(R.id.right_iv);
        imvConfirm.setVisibility(View.VISIBLE);
        imvConfirm.setImageResource(R.drawable.icon_confirm);
        imvConfirm.setOnClickListener(this);

        mIvClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box fires afterTextChanged, which hides this button and shows
                // 0/1000.
                mEtDesc.setText("");
            }
        });
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 12 characters show the clear button and the label 12/1000; the 1000
                // appears only in the label text.
                if(editable.length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }

                mTvLength.setText(editable.length() + "/1000");
            }
        });
    }

    protected void initData() {
        // The loaded record comes back through showLiveRecord.
        mPresenter.loadLiveRoomInfo(UserMgr.getInstance().getUserId(), LanguageUtil.getAppLanguage());
    }

    protected void onEventReceived(EventCenter msg) {
    }

    @Override
    public void onClick(View view) {
        if (view == imvBack) {
            finish();
        } else if (view == imvConfirm) {
            // Tapping confirm before the record loads sends nothing and gives no feedback.
            if (liveRoomRecord != null) {
                mPresenter.editStreamerDesc(liveRoomRecord.anchorId, liveRoomRecord.id, mEtDesc.getText().toString());
            }
        }
    }

    @Override
    public void onAuthFailed(int type) {

    }

    @Override
    public void onAuthCanceled(int type) {

    }

    @Override
    public void onPlatformBound(int errCode) {

    }

    @Override
    public void onPlatformUnbound(int errCode) {

    }

    @Override
    public void onPlatformSwitched(int errCode) {

    }

    @Override
    public void onAccountsCleared() {
        ToastUtil.show(R.string.anchor_accounts_clear_success);
    }

    @Override
    public void onBindStatusChanged(int errCode){

    }

    @Override
    public void onBindRequestSent(int errCode) {
        ToastUtil.show(R.string.anchor_accounts_switch_success);
    }

    @Override
    public void onBindRequestFailed(int errCode) {

    }

    protected void onLoadStart() {
    }

    protected void onPageChanged(int position) {
    }

    protected int getToolbarLayoutId() {
        // Returns a raw integer id for the toolbar layout instead of an R constant.
        return 2131493049;
    }

    protected int getLayoutId() {
        return R.layout.activity_anchor_desc_edit;
    }

    @Override
    public void showThirdAccountList(List<AnchorThirdAccountListDataBean.ThirdAccountData> thirdAccountList) {
    }

    @Override
    public void showThirdAccount(AnchorThirdAccountListDataBean.ThirdAccountData thirdAccountData) {

    }

    @Override
    public void showLiveRecord(LiveRoomRecordResponse.DataBean liveRoomRecordData) {
        // Null data is ignored and leaves any earlier record in place. setText runs the watcher so
        // the counter updates, and setSelection puts the cursor after the last character.
        if (liveRoomRecordData != null) {
            liveRoomRecord = liveRoomRecordData;
            if(liveRoomRecordData.anchorAnnouncement != null) {
                mEtDesc.setText(liveRoomRecordData.anchorAnnouncement);
                mEtDesc.setSelection(liveRoomRecordData.anchorAnnouncement.length());
            }
        }
    }
}
