/*
 * Screen for entering a group chat's name and description, used to create a new group, edit an
 * existing one, or only view it, chosen by the msgGroupType extra. initViews relies on
 * initWithExtras having already filled groupType, sessionId, groupName and groupDesc; it uses them
 * to set the title, prefill both fields and start live character counters. On commit, onClick
 * checks the input and passes it to the presenter. Results come back through
 * onCreateMsgGroupResult, which opens the new group's session, or onUpdateMsgGroupInfoResult,
 * which returns RESULT_OK to the caller.
 */
package com.dallevex.nimo.imessage.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageGroupCreatePresenterImpl;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupCreateView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

public class MessageGroupCreateActivity extends BaseActivity implements
        View.OnClickListener, IMessageGroupCreateView {

    @BindView(R.id.ll_group_name)
    protected LinearLayout ll_group_name;
    @BindView(R.id.ll_group_desc)
    protected LinearLayout ll_group_desc;

    @BindView(R.id.et_group_name)
    protected EditText et_group_name;
    @BindView(R.id.et_group_desc)
    protected EditText et_group_desc;

    @BindView(R.id.tv_group_name_count)
    protected TextView tv_group_name_count;
    @BindView(R.id.tv_group_desc_count)
    protected TextView tv_group_desc_count;

    @BindView(R.id.tv_commit)
    protected TextView tv_commit;

    /**
     * 0 creates a new group, 1 edits an existing group's info, and any other value shows the info
     * read-only.
     */
    private int groupType;
    /**
     * Id of the existing group, sent with an update; the create path ignores it.
     */
    private long sessionId;
    /**
     * Bundle.getString with a default also returns the default for a null value, so both strings
     * are never null when initViews calls length() on them.
     */
    private String groupName;
    private String groupDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_create;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        // Missing extras fall back to create mode, session 0 and empty text.
        groupType = bundle.getInt("msgGroupType", 0);
        sessionId = bundle.getLong("msgSessionLId", 0L);
        groupName = bundle.getString("msgGroupName", "");
        groupDesc = bundle.getString("msgGroupDesc", "");
    }

    @Override
    protected void initViews() {
        // Without a toolbar, the title and back-button setup are skipped, but the fields are still
        // set up.
        if (toolbar != null) {
            TextView title_text_view = toolbar.findViewById(R.id.title_text_view);
            if (groupType == 0) {
                title_text_view.setText(com.dallevex.nimo.R.string.common_message_newgroupchat);
            } else if (groupType == 1) {
                title_text_view.setText(com.dallevex.nimo.R.string.common_message_groupinfo);
            } else {
                title_text_view.setText(com.dallevex.nimo.R.string.common_message_groupinfo);
                tv_commit.setVisibility(View.GONE);
                et_group_name.setFocusable(false);
                et_group_desc.setFocusable(false);
            }
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        tv_commit.setOnClickListener(this);

        et_group_name.setText(groupName);
        et_group_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Mirrors the field's focus onto its wrapper row's selected state.
                ll_group_name.setSelected(hasFocus);
            }
        });
        et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 30; for example, "Team" gives "4/30". The 30 is
                // only display text in this code.
                tv_group_name_count.setText(String.format("%s/30", s.toString().length()));
            }
        });
        // Needed because the setText above ran before the watcher was added, so the prefilled name
        // never reached afterTextChanged.
        tv_group_name_count.setText(String.format("%s/30", groupName.length()));

        et_group_desc.setText(groupDesc);
        et_group_desc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                ll_group_desc.setSelected(hasFocus);
            }
        });
        et_group_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the description, over 200.
                tv_group_desc_count.setText(String.format("%s/200", s.toString().length()));
            }
        });
        // Seeds the description counter for the same reason as the name counter.
        tv_group_desc_count.setText(String.format("%s/200", groupDesc.length()));
    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    @Override
    public void onCreateMsgGroupResult(CreateMsgGroupRsp rsp) {
        // A null response is ignored, and a non-zero code with an empty message shows nothing.
        if (rsp != null) {
            if (rsp.getICode() == 0) {
                Bundle bundle = new Bundle();
                // The new group's id is passed as the session id, and "from" marks where the
                // session screen was opened from. This screen then finishes, so going back skips
                // it.
                bundle.putLong("msgSessionLId", rsp.getLMsgGroupId());
                bundle.putString("from", "create_group");
                PageFly.startPageWithArgs(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
                finish();
            } else if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.showShortText3(rsp.getSErrMsg());
            }
        }
    }

    @Override
    public void onUpdateMsgGroupInfoResult(UpdateMsgGroupInfoRsp rsp) {
        if (rsp != null) {
            if (rsp.getICode() == 0) {
                // On success the caller gets RESULT_OK after a confirmation toast.
                ToastUtil.showShortResource2(com.dallevex.nimo.R.string.done);
                setResult(RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.showShortText3(rsp.getSErrMsg());
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_btn) {
            finish();
        } else if (view.getId() == R.id.tv_commit) {
            // The name is trimmed, so a whitespace-only name counts as empty and triggers the
            // no-name notice.
            String _groupName = et_group_name.getText().toString().trim();
            if (TextUtils.isEmpty(_groupName)) {
                ToastUtil.showShortResource2(com.dallevex.nimo.R.string.groupchat_notice_nogroupname);
            } else {
                String _groupDesc = et_group_desc.getText().toString().trim();
                // A blank description is replaced by the default description string rather than
                // rejected.
                if (TextUtils.isEmpty(_groupDesc)) {
                    _groupDesc = getString(com.dallevex.nimo.R.string.groupchat_groupdescription_default);
                }
                // Type 0 calls the two-argument createGroup; otherwise the overload carrying
                // sessionId is used. Since commit is hidden in read-only mode, that branch is in
                // practice reached from type 1.
                if (groupType == 0) {
                    ((MessageGroupCreatePresenterImpl) presenter).createGroup(_groupName, _groupDesc);
                } else {
                    ((MessageGroupCreatePresenterImpl) presenter).createGroup(sessionId, _groupName, _groupDesc);
                }
            }
        }
    }

    /**
     * The network, event and loading-view hooks are intentionally inert for this screen.
     */
    @Override
    protected void onNetStateChanged(int i) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetDisconnected() {

    }

    @Override
    public MessageGroupCreatePresenterImpl createPresenter() {
        // The cast in onClick depends on this returning MessageGroupCreatePresenterImpl.
        return new MessageGroupCreatePresenterImpl();
    }
}
