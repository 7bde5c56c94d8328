/*
 * Shows a message group's detail screen: name, description, member grid, mute switch,
 * join-permission row, share row and leave button, driven by a MessageGroupInfoPresenterImpl
 * through the IMessageGroupInfoView callbacks. launch packs a MsgSession and an optional
 * GetMsgGroupInfoRsp into the intent. initWithExtras reads them back into session, groupInfo,
 * sessionId and muteState, which view setup and every later click rely on. Group info either comes
 * from the intent or is fetched by the presenter, and onGetMsgGroupInfoResult sets row visibility
 * from the owner uid and the iAuthType bits. Edits made on other screens return through
 * onActivityResult under request codes 2018, 2019 and 2020 and update the cached groupInfo,
 * memberList and views.
 */
package com.dallevex.nimo.imessage.ui;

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
import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.MsgGroupInfoEvent;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageGroupInfoPresenterImpl;
import com.dallevex.nimo.imessage.ui.reporter.SessionReporter;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupInfoView;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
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
 * 群详情管理界面
 */
public class MessageGroupInfoActivity extends BaseActivity<IMessageGroupInfoView, MessageGroupInfoPresenterImpl> implements View.OnClickListener,IMessageGroupInfoView {

    /**
     * Group id taken from the session's lId, or 0 when no session extra was given; it goes
     * unchanged to presenter calls, the adapter, reports and the screens opened from here.
     */
    private long sessionId;
    /**
     * Toolbar title view, set only when a toolbar exists; member results later rewrite it with the
     * member count appended.
     */
    private TextView titleView;
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerView;

    @BindView(R.id.ll_group_name)
    protected LinearLayout ll_group_name;

    @BindView(R.id.ll_group_desc)
    protected LinearLayout ll_group_desc;

    @BindView(R.id.icv_mute_switch)
    protected ItemCellView mNotificationSwitch;
    /**
     * Grid adapter built in initViews; both the member result and the removal result feed it
     * through setData.
     */
    private MessageGroupInfoAdapter adapter;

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

    private MsgSession session;
    /**
     * 1 when the session is muted, 0 otherwise; seeded from the session extra to set the switch's
     * first state, then overwritten by every toggle.
     */
    private int muteState = 0;

    /**
     * Last member list from the presenter; removals reported by another screen shrink it in place,
     * and the see-all screen receives it whole.
     */
    private ArrayList<MsgGroupMemberInfo> memberList;
    /**
     * Latest successful group info, from the intent or a presenter result; click handlers read
     * title, description, owner, auth bits, join type and share link from it.
     */
    private GetMsgGroupInfoRsp groupInfo;

    /**
     * Passing null for groupInfo makes initView fetch the info instead of rendering it at once.
     */
    public static void launch(Context context,MsgSession session,GetMsgGroupInfoRsp groupInfo){
        Intent intent = new Intent(context, MessageGroupInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("msgSession",session);
        bundle.putParcelable("msgSessionGroupInfo",groupInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        // Keys must match those written in launch; a missing session leaves sessionId and
        // muteState at 0.
        session = extras.getParcelable("msgSession");
        groupInfo = extras.getParcelable("msgSessionGroupInfo");
        sessionId = session != null ? session.lId : 0;
        muteState = session != null ? session.iMuteSession : 0;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_message_group_info;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initViews(){
        if(toolbar != null){
            titleView = toolbar.findViewById(R.id.title_text_view);
            titleView.setText(getResources().getString(com.dallevex.nimo.R.string.common_message_groupinfo));
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }
        // The checked state is set before the listener is attached, so this first state neither
        // calls updateSessionMute nor sends a mute report.
        mNotificationSwitch.rightSwitchView.setChecked(muteState == 1);
        mNotificationSwitch.setRightSwitchOnCheckedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Each toggle turns the switch into 1 or 0, pushes it to MsgCenterNotifyManager
                // for this session and reports the click with the "chat_detail" source.
                muteState = isChecked ? 1 : 0;
                MsgCenterNotifyManager.getInstance().updateSessionMute(sessionId, muteState);
                SessionReporter.clickMuteChatSession(sessionId,muteState,"chat_detail");
            }
        });

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        // Five columns by three rows gives capacity 15 here; the see-all screen passes
        // Integer.MAX_VALUE instead.
        final int capacity = 5 * 3;
        adapter = new MessageGroupInfoAdapter(this,sessionId,capacity);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(){
        // Without a presenter nothing loads. With one, cached info is rendered straight away,
        // otherwise it is fetched by sessionId, and muteGroup runs in both cases.
        if(presenter != null){
            if(groupInfo != null){
                onGetMsgGroupInfoResult(groupInfo);
            }else {
                presenter.fetchGroupInfo(sessionId);
            }
            presenter.muteGroup(sessionId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only muteGroup reruns; the new intent's extras are not read, so sessionId stays the one
        // from the first launch.
        super.onNewIntent(intent);
        if (presenter!=null){
            presenter.muteGroup(sessionId);
        }
    }

    @Override
    public void onGetMsgGroupInfoResult(GetMsgGroupInfoRsp resp) {
        // A null response is ignored; a nonzero code shows its error text if there is any and
        // leaves the screen unchanged.
        if(resp != null){
            if(resp.getICode() == 0){
                groupInfo = resp;
                // iAuthType is a bit mask: 1 hides the join setting, 2 hides leaving, 8 hides sharing
                if((resp.iAuthType &8)!=8){
                    ll_group_share.setVisibility(View.VISIBLE);
                }else {
                    ll_group_share.setVisibility(View.GONE);
                }
                tv_group_name.setText(resp.getSTitle());
                tv_group_desc.setText(resp.getSDescribe());
                // These row listeners are attached only after a successful response, so tapping
                // the rows does nothing before info arrives.
                ll_group_name.setOnClickListener(this);
                ll_group_desc.setOnClickListener(this);
                ll_group_join.setOnClickListener(this);
                ll_group_share.setOnClickListener(this);
                if (adapter!=null){
                    // The adapter is told whether the current user owns the group, along with the
                    // auth bits.
                    adapter.setFlags(resp.getLGroupOwnerUid()== UserMgr.getInstance().getUserId(),groupInfo.iAuthType);
                }

                // Owner: the join row shows unless bit 1 is set, and leaving is hidden. Anyone
                // else: the join row is hidden, and leaving shows unless bit 2 is set. Example:
                // iAuthType 3 for a non-owner hides both.
                if (resp.getLGroupOwnerUid()==UserMgr.getInstance().getUserId()){
                    if ((groupInfo.iAuthType &1)!=1){
                        ll_group_join.setVisibility(View.VISIBLE);
                        showJoinType(resp.iJoinType);
                    }else {
                        ll_group_join.setVisibility(View.GONE);
                    }
                    tv_quit.setVisibility(View.GONE);
                }else {
                    ll_group_join.setVisibility(View.GONE);
                    if ((groupInfo.iAuthType &2)!=2){
                        tv_quit.setVisibility(View.VISIBLE);
                        tv_quit.setOnClickListener(this);
                    }else {
                        tv_quit.setVisibility(View.GONE);
                    }
                }
                // Posted after the views are updated, on every successful response.
                MsgGroupInfoEvent event = new MsgGroupInfoEvent();
                event.setData(resp);
                EventBusManager.postIfSubscribed(event);
            }else if(!TextUtils.isEmpty(resp.getSErrMsg())){
                ToastUtil.showShortText(resp.getSErrMsg());
            }
        }
    }
    /**
     * Maps join type 0, 1 or 2 to its label; any other value leaves the previous text in place.
     */
    private void showJoinType(int joinType){
        switch (joinType){
            case 0:
                tv_group_join_type.setText(getResources().getString(com.dallevex.nimo.R.string.groupchat_manage_join_permission_everyone));
                break;
            case 1:
                tv_group_join_type.setText(getResources().getString(com.dallevex.nimo.R.string.groupchat_manage_join_permission_myfollower));
                break;
            case 2:
                tv_group_join_type.setText(getResources().getString(com.dallevex.nimo.R.string.groupchat_manage_join_permission_myfollowing));
                break;
            default:
                break;
        }
    }
    @Override
    public void onGetMsgGroupMemberInfoListResult(GetMsgGroupMemberInfoListRsp resp) {
        // Null or failed responses leave the grid as it is; code 0 with a null member list also
        // changes nothing.
        if(resp != null){
            if(resp.getICode() == 0){
                memberList = resp.getVMemberList();
                if(adapter != null && memberList != null){
                    adapter.setData(memberList);
                    // more members than the grid shows
                    if(memberList.size() > 13){
                        tv_view_all.setVisibility(View.VISIBLE);
                        tv_view_all.setOnClickListener(this);
                    }else{
                        tv_view_all.setVisibility(View.GONE);
                    }
                    // The title becomes the group info label followed by the count, so 20 members
                    // give the label plus "(20)".
                    titleView.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_groupinfo) + "(%s)",memberList.size()));
                    // The grid becomes visible only once members have loaded.
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
            }else if(!TextUtils.isEmpty(resp.getSErrMsg())){
                ToastUtil.showShortText(resp.getSErrMsg());
            }
        }
    }


    @Override
    public void onExitMsgGroupResult(ExitMsgGroupRsp resp) {
        if(resp != null){
            if(resp.getICode() == 0){
                // Only a successful leave closes the screen; a failure shows its error text and
                // stays.
                this.finish();
            }else if(!TextUtils.isEmpty(resp.getSErrMsg())){
                ToastUtil.showShortText(resp.getSErrMsg());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_view_all:
                if(groupInfo != null){
                    // Opens only when group info is cached, since its auth bits are needed; the
                    // adapter's getVisible value arrives on the member screen as its isGroupOwner
                    // extra.
                    MessageGroupMemberActivity.launch(this,sessionId,memberList,adapter != null ? adapter.getVisible() : false,groupInfo.iAuthType);
                }
                break;
            case R.id.tv_quit:
                showQuitDialog();
                break;
            case R.id.ll_group_name:
            case R.id.ll_group_desc:
                Bundle bundle = new Bundle();
                // Defaults to type 2 when no info is cached; with info, the owner gets 1 and
                // anyone else gets 2.
                bundle.putInt("msgGroupType", 2);
                bundle.putLong("msgSessionLId",sessionId);

                if(groupInfo != null){
                    bundle.putString("msgGroupName",groupInfo.getSTitle());
                    bundle.putString("msgGroupDesc",groupInfo.getSDescribe());
                    bundle.putInt("msgGroupType",groupInfo.getLGroupOwnerUid()!=UserMgr.getInstance().getUserId()?2: 1);
                }

                // Request code 2018; a RESULT_OK result makes onActivityResult fetch the group
                // info again.
                PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.imessage.ui.MessageGroupCreateActivity", bundle, 2018);
                break;
            case R.id.ll_group_join:
                // Request code 2020; the chosen join type comes back in the groupJoinType extra.
                MessageGroupJoinSettingActivity.start(this, groupInfo, 2020);
                SessionReporter.clickWhoCanJoinSetting(groupInfo.iJoinType,groupInfo.lMsgGroupId);
                break;
            case R.id.ll_group_share:
                String shareUrl = "";
                if(groupInfo != null){
                    shareUrl = groupInfo.getSShareInviteURL();
                }
                // A missing or empty invite URL falls back to the AppConfig template formatted
                // with sessionId.
                if(TextUtils.isEmpty(shareUrl)){
                    String temUrl = AppConfig.MSG_GROUP_SHARE_URL.getValue();
                    shareUrl = String.format(temUrl,sessionId);
                }
              String title = groupInfo!=null?groupInfo.getSTitle():"";

                // The localized share text takes the group title, or an empty string when no info
                // is cached.
                String copyShareLinkPrefix = getString( com.dallevex.nimo.R.string.common_message_copyshareinkprefix ,title);

                ShareDialogFragment fragment = ShareDialogFragment.newInstance(true);
                fragment.setLandscape(false);
                fragment.setShareContent(copyShareLinkPrefix);
                fragment.setShareLink(shareUrl);
                fragment.setShareType(13);
                addFragmentWithoutId(fragment, ShareDialogFragment.TAG);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // For all three request codes, any result other than RESULT_OK is ignored.
        if(requestCode == 2018 && resultCode == Activity.RESULT_OK){
            if(presenter != null){
                // Name or description edits are picked up by refetching the group info, not by
                // reading the returned data.
                presenter.fetchGroupInfo(sessionId);
            }
        }else if (requestCode == 2019 && resultCode == Activity.RESULT_OK){
            if (data!=null &&data.hasExtra("memberListDelete")){
                // Removed members are matched with List.remove, which relies on
                // MsgGroupMemberInfo.equals. The grid, the view-all link and the title count are
                // then refreshed with the same 13-member threshold.
                ArrayList<MsgGroupMemberInfo> removedMembers =  data.getParcelableArrayListExtra("memberListDelete");
                if (removedMembers!=null){
                    for(MsgGroupMemberInfo memberInfo:removedMembers){
                        memberList.remove(memberInfo);
                    }
                    adapter.setData(memberList);
                    tv_view_all.setVisibility(memberList.size() > 13 ? View.VISIBLE : View.GONE);
                    titleView.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_groupinfo) + "(%s)",memberList.size()));
                }
            }
        }else if (requestCode == 2020 && resultCode == Activity.RESULT_OK){
            if (data!=null &&data.hasExtra("groupJoinType")){
                // The join type defaults to 0 when the extra holds no int. Updating the cached
                // groupInfo means the next join-setting launch starts from the new value.
                int joinType = data.getIntExtra("groupJoinType", 0);
                showJoinType(joinType);
                if (groupInfo!=null){
                    groupInfo.iJoinType = joinType;
                }
            }

        }
    }

    /**
     * Confirming asks the presenter to leave via deleteGroup, but the screen closes only when
     * onExitMsgGroupResult reports success; cancel, back or tapping outside just dismiss the
     * dialog.
     */
    private void showQuitDialog() {
        new CommonTextDialog(this).setMessage((CharSequence) ResourceUtils.getString( com.dallevex.nimo.R.string.groupchat_leavegroup))
                .setNegativeText(ResourceUtils.getString( com.dallevex.nimo.R.string.cancel))
                .setPositiveText(ResourceUtils.getString( com.dallevex.nimo.R.string.groupchat_quit))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View v) {
                        if(presenter != null){
                            presenter.deleteGroup(sessionId);
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).setCancelable(true).show();
    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    public MessageGroupInfoPresenterImpl createPresenter() {
        // Delegates to createPresenterImpl, which builds a new presenter on each call.
        return createPresenterImpl();
    }

    public MessageGroupInfoPresenterImpl createPresenterImpl() {
        return new MessageGroupInfoPresenterImpl();
    }
}
