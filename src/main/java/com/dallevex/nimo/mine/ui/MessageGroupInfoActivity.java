/*
 * Shows the info screen for one group chat session passed in through the "msgSession" extra.
 * initWithExtras takes the session and its id, initView wires the mute switch and a five-column
 * member grid, and loadData asks the presenter for group info and for the member list. The answers
 * arrive in showGroupInfo and showGroupMembers, which cache groupInfo and memberList. The click
 * handlers and onActivityResult read these cached values and patch them in place. Comparing the
 * group owner's uid with the logged-in user decides between owner controls (edit mode, join
 * setting) and the quit button.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.mine.ui.data.SessionReporter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupInfoPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupInfoView;
import com.dallevex.nimo.mine.ui.widget.ItemCellView;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.ExitMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupInfoRsp;
import com.calnorel.wup.msgcenterstruct.GetMsgGroupMemberInfoListRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.calnorel.wup.msgcenterstruct.MsgSession;

import java.util.ArrayList;

/**
 * 群聊资料界面
 */
public class MessageGroupInfoActivity extends BaseActivity<IMessageGroupInfoView, MessageGroupInfoPresenterImpl>
    implements View.OnClickListener, IMessageGroupInfoView {

    /**
     * These view fields are filled by MessageGroupInfoActivity_ViewBinding from the layout and set
     * back to null by its unbind.
     */
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.ll_group_name)
    protected LinearLayout ll_group_name;
    @BindView(R.id.ll_group_desc)
    protected LinearLayout ll_group_desc;
    @BindView(R.id.icv_mute_switch)
    protected ItemCellView mNotificationSwitch;
    @BindView(R.id.ll_group_join)
    protected LinearLayout ll_group_join;
    @BindView(R.id.ll_group_share)
    protected LinearLayout ll_group_share;
    @BindView(R.id.tv_view_all)
    protected TextView tv_view_all;
    @BindView(R.id.tv_group_name)
    protected TextView tv_group_name;
    @BindView(R.id.tv_group_desc)
    protected TextView tv_group_desc;
    @BindView(R.id.tv_group_join_type)
    protected TextView tv_group_join_type;
    @BindView(R.id.tv_quit)
    protected TextView tv_quit;

    /**
     * Request codes that onActivityResult matches to decide which local state to refresh.
     */
    public static final int REQUEST_CREATE_GROUP = 0x01;
    public static final int REQUEST_MEMBER_LIST = 0X02;
    public static final int REQUEST_JOIN_SETTING = 0x03;

    /**
     * Session id taken from the extras, or 0 when no session was passed. It goes with every
     * presenter request and is forwarded to the child screens.
     */
    private long sessionLId;
    /**
     * Member list from the last successful member response. Deletions reported back from the
     * member screen are removed from it in place.
     */
    private ArrayList<MsgGroupMemberInfo> memberList;
    /**
     * Set only by a group info response with code 0, so it stays null until one arrives. Click
     * handlers fall back to empty text while it is null.
     */
    private GetMsgGroupInfoRsp groupInfo;
    /**
     * Holds the mute flag that the notification switch edits directly.
     */
    private MsgSession msgSession;
    private MessageGroupInfoAdapter memberAdapter;
    /**
     * Toolbar title, looked up in initView and rewritten with the member count whenever the list
     * changes.
     */
    private TextView titleTextView;

    /**
     * The session travels as a Parcelable under "msgSession", the key initWithExtras reads. It is
     * started with startActivity, so no result comes back.
     */
    public static void start(Context context, MsgSession msgSession){
        Intent intent = new Intent(context, MessageGroupInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("msgSession", msgSession);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle argument) {
        super.initWithExtras(argument);
        msgSession = argument.getParcelable("msgSession");
        // A missing session leaves the id at 0 rather than failing here.
        sessionLId = msgSession != null ? msgSession.lId : 0;
    }

    @Override
    protected void initView() {
        // The title and back button come from the toolbar layout named in getToolbarLayoutId. The
        // back button is routed to the back_btn case of onClick.
        if (mToolbar != null) {
            titleTextView = mToolbar.findViewById(R.id.title_text_view);
            titleTextView.setText(getResources().getString(2131755668));
            mToolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        // The initial state is set before the listener is attached, so restoring it does not
        // trigger a mute update or a report.
        mNotificationSwitch.rightSwitch.setChecked(msgSession != null && msgSession.iMuteSession == 1);
        mNotificationSwitch.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (msgSession == null) {
                    return;
                }
                // Stores 1 for muted and 0 for unmuted, pushes that value for this session id, and
                // reports it with the source "chat_detail".
                msgSession.setIMuteSession(isChecked ? 1 : 0);
                MsgCenterNotifyManager.getInstance().updateSessionMute(msgSession.lId, msgSession.getIMuteSession());
                SessionReporter.reportMuteChat(msgSession.getLId(), msgSession.iMuteSession, "chat_detail");
            }
        });

        // Five members per row. The adapter's third argument is 15 here, against Integer.MAX_VALUE
        // on the full member screen.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        memberAdapter = new MessageGroupInfoAdapter(this, sessionLId, 15);
        mRecyclerView.setAdapter(memberAdapter);
    }

    @Override
    protected void loadData() {
        // The two requests use the same session id, and each result is handled by its own
        // callback.
        if (mPresenter != null) {
            mPresenter.loadGroupInfo(sessionLId);
            mPresenter.loadGroupMembers(sessionLId);
        }
    }

    /**
     * A new intent refreshes only the member list. The group info and the session from the first
     * launch are kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mPresenter != null) {
            mPresenter.loadGroupMembers(sessionLId);
        }
    }

    @Override
    public void showGroupInfo(GetMsgGroupInfoRsp data) {
        // A null response is ignored. A nonzero code only shows the server's error message, and
        // only when that message is not empty.
        if(data != null){
            if(data.getICode() == 0){
                groupInfo = data;
                tv_group_name.setText(data.getSTitle());
                tv_group_desc.setText(data.getSDescribe());
                // Row listeners are attached only after a successful response, so tapping a row
                // before then does nothing and the handlers can rely on groupInfo.
                ll_group_name.setOnClickListener(this);
                ll_group_desc.setOnClickListener(this);
                ll_group_join.setOnClickListener(this);
                ll_group_share.setOnClickListener(this);

                // The owner gets edit mode in the member grid and the join setting row showing the
                // current join type. Everyone else has that row hidden and the quit button shown
                // instead.
                if (data.getLGroupOwnerUid() == UserMgr.getInstance().getUserId()) {
                    if(memberAdapter != null){
                        memberAdapter.setEditMode(true);
                    }
                    ll_group_join.setVisibility(View.VISIBLE);
                    setJoinTypeText(data.iJoinType);
                }else{
                    ll_group_join.setVisibility(View.GONE);
                    tv_quit.setVisibility(View.VISIBLE);
                    tv_quit.setOnClickListener(this);
                }
                // Passes the successful response to other screens through the event bus.
                MsgGroupInfoEvent msgGroupInfoEvent = new MsgGroupInfoEvent();
                msgGroupInfoEvent.setData(data);
                EventBusManager.post(msgGroupInfoEvent);
            }else{
                if(!TextUtils.isEmpty(data.getSErrMsg())){
                    ToastUtil.showShort(data.getSErrMsg());
                }
            }
        }
    }

    /**
     * Join types 0, 1 and 2 each map to their own string. Any other value leaves the current text
     * unchanged.
     */
    private void setJoinTypeText(int joinType){
        switch (joinType){
            case 0:
                tv_group_join_type.setText(getResources().getString(2131756295));
                break;
            case 1:
                tv_group_join_type.setText(getResources().getString(2131756296));
                break;
            case 2:
                tv_group_join_type.setText(getResources().getString(2131756297));
                break;
        }
    }

    @Override
    public void showGroupMembers(GetMsgGroupMemberInfoListRsp data) {
        if(data != null){
            if(data.getICode() == 0){
                // The cached list is replaced by the response's list. When that list is null, the
                // grid and title stay as they were.
                memberList = data.getVMemberList();
                if(memberAdapter != null && memberList != null){
                    memberAdapter.setData(memberList);
                    // "View all" appears only above 13 members. For example, 14 members show it
                    // and 13 hide it.
                    if (memberList.size() > 13) {
                        tv_view_all.setVisibility(View.VISIBLE);
                        tv_view_all.setOnClickListener(this);
                    } else {
                        tv_view_all.setVisibility(View.GONE);
                    }
                    // The title is the base string followed by the count in parentheses, so 20
                    // members append "(20)".
                    titleTextView.setText(String.format(ResourceUtils.getString(2131755668) + "(%s)" , memberList.size()));
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }else{
                if(!TextUtils.isEmpty(data.getSErrMsg())){
                    ToastUtil.showShort(data.getSErrMsg());
                }
            }
        }
    }

    @Override
    public void onGroupExited(ExitMsgGroupRsp data) {
        // A successful exit closes this screen. A failure shows the server message when there is
        // one.
        if(data != null){
            if(data.getICode() == 0){
                finish();
            }else{
                if(!TextUtils.isEmpty(data.getSErrMsg())){
                    ToastUtil.showShort(data.getSErrMsg());
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The name and description rows open the same edit screen. msgGroupType starts at 2
            // and becomes 1 once info has loaded and the owner uid equals the current user id.
            case R.id.ll_group_name:
            case R.id.ll_group_desc:
                Bundle bundle = new Bundle();
                bundle.putInt("msgGroupType", 2);
                bundle.putLong("msgSessionLId", sessionLId);
                if(groupInfo != null){
                    bundle.putString("msgGroupName", groupInfo.getSTitle());
                    bundle.putString("msgGroupDesc", groupInfo.getSDescribe());
                    bundle.putInt("msgGroupType", groupInfo.getLGroupOwnerUid() == UserMgr.getInstance().getUserId() ? 1 : 2);
                }
                PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.mine.ui.MessageGroupCreateActivity", bundle, REQUEST_CREATE_GROUP);
                break;
            case R.id.ll_group_share:
                // The server's invite URL is preferred. When it is empty, the link is built from
                // the configured template with the session id filled in.
                String shareLink = groupInfo != null ? groupInfo.getSShareInviteURL() : "";
                if (TextUtils.isEmpty(shareLink)) {
                    shareLink = String.format(AppConfig.msgGroupShareUrl.getValue(), sessionLId);
                }

                String groupName = groupInfo != null ? groupInfo.getSTitle() : "";
                // The group name fills the share text's format argument, and it is empty when info
                // has not loaded.
                String shareDesc = getString(2131755661, groupName);

                // Opens the share sheet in portrait with share type 13, added under its tag.
                ShareDialogFragment shareDialogFragment = ShareDialogFragment.newInstance(true);
                shareDialogFragment.setLandscape(false);
                shareDialogFragment.setShareContent(shareDesc);
                shareDialogFragment.setShareLink(shareLink);
                shareDialogFragment.setShareType(13);
                addFragmentWithoutId(shareDialogFragment, ShareDialogFragment.TAG);
                break;
            case R.id.ll_group_join:
                // This row is clickable only after showGroupInfo stored groupInfo, so its join
                // type and group id are available for the report.
                MessageGroupJoinSettingActivity.start(this, groupInfo, REQUEST_JOIN_SETTING);
                SessionReporter.reportJoinPermission(groupInfo.iJoinType, groupInfo.lMsgGroupId);
                break;
            case R.id.tv_view_all:
                // Passes the cached list and whether this grid is in edit mode, which is true only
                // for the owner.
                MessageGroupMemberActivity.start(this, sessionLId, memberList, memberAdapter != null && memberAdapter.isEditMode());
                break;
            case R.id.tv_quit:
                showQuitDialog();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a successful edit, only the group info is reloaded, because the member list did
        // not change.
        if (requestCode == REQUEST_CREATE_GROUP && resultCode == Activity.RESULT_OK) {
            if (mPresenter != null) {
                mPresenter.loadGroupInfo(sessionLId);
            }
        } else if (requestCode == REQUEST_MEMBER_LIST && resultCode == Activity.RESULT_OK) {
            // Each member in "memberListDelete" is removed through List.remove, which matches by
            // equals. The grid, the 13-member "view all" threshold and the title count are then
            // reapplied to the smaller list.
            if (data != null && data.hasExtra("memberListDelete")) {
                ArrayList<MsgGroupMemberInfo> deleteList = data.getParcelableArrayListExtra("memberListDelete");
                if (deleteList != null) {
                    for (MsgGroupMemberInfo memberInfo : deleteList) {
                        memberList.remove(memberInfo);
                    }
                    memberAdapter.setData(memberList);
                    tv_view_all.setVisibility(memberList.size() > 13 ? View.VISIBLE : View.GONE);
                    titleTextView.setText(String.format(ResourceUtils.getString(2131755668) + "(%s)" , memberList.size()));
                }
            }
        } else if (requestCode == REQUEST_JOIN_SETTING && resultCode == Activity.RESULT_OK) {
            // Updates both the label and the cached groupInfo, so the next open of the join
            // setting starts from the new type.
            if (data != null && data.hasExtra("groupJoinType")) {
                int joinType = data.getIntExtra("groupJoinType", 0);
                setJoinTypeText(joinType);
                if (groupInfo != null) {
                    groupInfo.iJoinType = joinType;
                }
            }
        }
    }

    /**
     * 提示确定退出群聊 dialog
     */
    private void showQuitDialog() {
        // The group is left only from the positive button, and the result comes back through
        // onGroupExited. Tapping outside or the negative button just dismisses the dialog.
        new CommonTextDialog(this)
            .setMessage(ResourceUtils.getString(2131756287))
            .setNegativeText(ResourceUtils.getString(2131755455))
            .setPositiveText(ResourceUtils.getString(2131756307))
            .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                @Override
                public void onNegativeClick(BaseCommonDialog dialog, View v) {
                    dialog.dismiss();
                }

                @Override
                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                    //确定退出后才更新
                    if (mPresenter != null) {
                        mPresenter.exitGroup(sessionLId);
                    }
                    dialog.dismiss();
                }
            })
            .setCanceledOnTouchOutside(true)
            .show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_info;
    }

    /**
     * Each call builds a new presenter instead of returning mPresenter.
     */
    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    @Override
    public MessageGroupInfoPresenterImpl createPresenter() {
        return new MessageGroupInfoPresenterImpl();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected int getToolbarLayoutId() {
        // This is the same toolbar layout the member screen uses, which supplies title_text_view
        // and back_btn.
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected boolean shouldInitToolbar() {
        // Returning false leaves toolbar setup to initView.
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
