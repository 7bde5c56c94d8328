/*
 * Shows a form for a message group's name and description, used either to create a group or to
 * update an existing one, with the mode taken from the launch extras. initViews fills the fields
 * from those extras, sets the title by mode, and keeps live length counters shown against 30 and
 * 200. On commit, onClick checks the trimmed name and puts a default string in place of an empty
 * description. It then calls the presenter, whose result returns through onGroupCreated or
 * onGroupInfoUpdated.
 */
package com.dallevex.nimo.mine.ui;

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
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupCreatePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupCreateView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.CreateMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.UpdateMsgGroupInfoRsp;

public class MessageGroupCreateActivity extends BaseActivity<IMessageGroupCreateView, MessageGroupCreatePresenterImpl>
        implements View.OnClickListener, IMessageGroupCreateView {

    // Creating a new group; any other value edits an existing one (read-only unless GROUP_TYPE_EDIT)
    private static final int GROUP_TYPE_CREATE = 0;
    private static final int GROUP_TYPE_EDIT = 1;

    /**
     * Mode from the extras, GROUP_TYPE_CREATE when the key is absent.
     */
    private int groupType;
    private long sessionId;
    /**
     * Initial text for the two fields; both default to empty strings, so the length counters in
     * initViews never see null.
     */
    private String groupName, groupDesc;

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

    @Override
    public MessageGroupCreatePresenterImpl createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);

        groupType = savedInstanceState.getInt("msgGroupType", 0);
        sessionId = savedInstanceState.getLong("msgSessionLId", 0);
        groupName = savedInstanceState.getString("msgGroupName", "");
        groupDesc = savedInstanceState.getString("msgGroupDesc", "");
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            TextView tv_title = toolbar.findViewById(R.id.title_text_view);
            // Any mode other than the two constants also hides the commit button and stops both
            // fields taking focus, leaving the form read-only.
            if (groupType == GROUP_TYPE_CREATE)
                tv_title.setText(2131755676);
            else if (groupType == GROUP_TYPE_EDIT)
                tv_title.setText(2131755668);
            else {
                tv_title.setText(2131755668);
                tv_commit.setVisibility(View.GONE);
                et_group_name.setFocusable(false);
                et_group_desc.setFocusable(false);
            }

            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        tv_commit.setOnClickListener(this);

        // The text is set before the watcher is attached, so the watcher does not fire for it; the
        // counter is set by hand from groupName after the watcher is added.
        et_group_name.setText(groupName);
        et_group_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Mirrors the field's focus onto the surrounding row's selected state.
                ll_group_name.setSelected(hasFocus);
            }
        });
        et_group_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length over 30, so a 12-character name gives "12/30"; the
                // count is only displayed and not enforced here.
                tv_group_name_count.setText(String.format("%s/30", editable.toString().length()));
            }
        });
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same display for the description against 200, so 45 characters give "45/200".
                tv_group_desc_count.setText(String.format("%s/200", editable.toString().length()));
            }
        });
        tv_group_desc_count.setText(String.format("%s/200", groupDesc.length()));
    }

    protected void initListeners() {

    }

    /**
     * On success, opens the new group's session page with its id under msgSessionLId and a "from"
     * marker, then closes this form. On failure, it shows the server message only when that
     * message is non-empty.
     */
    @Override
    public void onGroupCreated(CreateMsgGroupRsp rsp) {
        if (rsp != null) {
            if (rsp.getICode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putLong("msgSessionLId", rsp.getLMsgGroupId());
                bundle.putString("from", "create_group");
                PageFly.start(NiMoApplication.getContext(), "com.dallevex.nimo.imessage.ui.MessageSessionActivity", bundle);
                finish();
            } else if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.show(rsp.getSErrMsg());
            }
        }
    }

    /**
     * A successful update shows a toast, sets RESULT_OK for the activity that started this one,
     * and finishes; a failure keeps the form open.
     */
    @Override
    public void onGroupInfoUpdated(UpdateMsgGroupInfoRsp rsp) {
        if (rsp != null) {
            if (rsp.getICode() == 0) {
                ToastUtil.show(2131755823);
                setResult(RESULT_OK);
                finish();
            } else if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.show(rsp.getSErrMsg());
            }
        }
    }

    protected void reload() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_create;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_commit) {
            // The name is trimmed before the empty check, so whitespace alone counts as empty and
            // stops the commit with a toast.
            String groupName = et_group_name.getText().toString().trim();
            if (TextUtils.isEmpty(groupName)) {
                ToastUtil.show(2131756303);
                return;
            }

            String groupDesc = et_group_desc.getText().toString().trim();
            // An empty description is replaced by a default string resource rather than sent
            // blank.
            if (TextUtils.isEmpty(groupDesc))
                groupDesc = getString(2131756281);

            // Only GROUP_TYPE_CREATE creates; every other mode updates the group identified by
            // sessionId.
            if (groupType == GROUP_TYPE_CREATE)
                presenter.createGroup(groupName, groupDesc);
            else {
                presenter.updateGroupInfo(sessionId, groupName, groupDesc);
            }
        }
    }

    public MessageGroupCreatePresenterImpl newPresenter() {
        return new MessageGroupCreatePresenterImpl();
    }
}
