/*
 * Runs a screen where the user picks members of a message group to remove, then sends the removal
 * request and hands the result back to the caller. A caller opens it with start, passing a session
 * id and the member list; initWithExtras reads both and takes the current user out of the list.
 * initViews sets up a vertical member list whose selection callback mirrors the picks into a
 * horizontal strip and into the commit button's colour and label. Commit copies the picks into
 * deletedMembers and passes their uids to the presenter. onRemoveMsgGroupMemberResult then closes
 * the screen on success, and finish always returns deletedMembers to the caller.
 */
package com.dallevex.nimo.imessage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.adapter.MessageGroupBottomAdapter;
import com.dallevex.nimo.imessage.ui.adapter.MessageGroupMemberRemoveAdapter;
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageGroupMemberRemovePresenterImpl;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupMemberRemoveView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

import java.util.ArrayList;

public class MessageGroupMemberRemoveActivity extends BaseActivity
        implements View.OnClickListener,IMessageGroupMemberRemoveView {

    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_bottom)
    protected RecyclerView mRecyclerViewBottom;
    @BindView(R.id.tv_commit)
    protected TextView tv_commit;

    private MessageGroupMemberRemoveAdapter memberAdapter;
    private MessageGroupBottomAdapter bottomAdapter;

    private long msgSessionId;
    /**
     * Members from the extras, without the current user; the member adapter is given this same
     * list.
     */
    private ArrayList<MsgGroupMemberInfo> memberList;
    /**
     * Picks in the order they were made; the bottom strip is given this list on every change, so
     * its last position is the newest pick.
     */
    private ArrayList<MsgGroupMemberInfo> selectedMembers = new ArrayList<>();
    /**
     * Copy of the selection taken at commit time; finish returns it to the caller under
     * "memberListDelete".
     */
    private ArrayList<MsgGroupMemberInfo> deletedMembers = new ArrayList<>();

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The bundle keys must match the ones initWithExtras reads, and the caller gets code back
     * together with the result that finish sets.
     */
    public static void start(Activity activity, long sessionId, ArrayList<MsgGroupMemberInfo> list, int code) {
        Intent intent = new Intent(activity, MessageGroupMemberRemoveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putParcelableArrayList("memberList", list);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        msgSessionId = extras.getLong("msgSessionLId");
        memberList = extras.getParcelableArrayList("memberList");

        // the current user cannot remove himself, so drop him from the list
        long myUdbUid = UserMgr.getInstance().getUdbUserId();
        // The break matters: after the ArrayList is changed, the for-each iterator would throw
        // ConcurrentModificationException on its next step. Only the first entry with a matching
        // uid is dropped.
        for (MsgGroupMemberInfo info : memberList) {
            if (info.getLUid() == myUdbUid) {
                memberList.remove(info);
                break;
            }
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_member_remove;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initViews() {

        if (null != toolbar) {
            TextView tv_title = (TextView) toolbar.findViewById(R.id.title_text_view);
            tv_title.setText(com.dallevex.nimo.R.string.common_message_remove_member);

            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        memberAdapter = new MessageGroupMemberRemoveAdapter(this);
        mRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setData(memberList);

        mRecyclerViewBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        bottomAdapter = new MessageGroupBottomAdapter(this);
        mRecyclerViewBottom.setAdapter(bottomAdapter);

        memberAdapter.setListener(new MessageGroupMemberRemoveAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MsgGroupMemberInfo info, boolean selected) {
                // remove(Object) drops the first entry equal to info, so unselecting relies on how
                // MsgGroupMemberInfo defines equality.
                if (selected){
                    selectedMembers.add(info);
                }else {
                    selectedMembers.remove(info);
                }

                bottomAdapter.setData(selectedMembers);
                if (selectedMembers.isEmpty()){
                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_gray);
                    tv_commit.setText(com.dallevex.nimo.R.string.btn_finish);
                }else {
                    // Scrolls the strip to the newest pick; with three picks it scrolls to
                    // position 2.
                    mRecyclerViewBottom.smoothScrollToPosition(selectedMembers.size()-1);

                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_purple);
                    // With three picks the label is the finish string followed by "(3)", and the
                    // button turns purple.
                    String commit = getString(com.dallevex.nimo.R.string.btn_finish)+"("+selectedMembers.size()+")";
                    tv_commit.setText(commit);
                }
            }
        });

        tv_commit.setOnClickListener(this);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    //IMessageGroupMemberRemoveView callback
    @Override
    public void onRemoveMsgGroupMemberResult(RemoveMsgGroupMemberRsp rsp) {
        // A code of 0 means success and closes the screen, which returns deletedMembers. Any
        // other code, or a null response (the request failed), leaves the screen open with nothing
        // counted as removed, and shows a toast only when there is a message.
        if (rsp != null && rsp.getICode() == 0) {
            finish();
        } else {
            deletedMembers.clear();
            if (rsp != null && !TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.showShortText3(rsp.getSErrMsg());
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_commit) {
            // Taps are ignored while nothing is picked or while there is no presenter, so no empty
            // request is sent.
            if(selectedMembers.isEmpty() || presenter == null){
                return;
            }

            // Cleared first so that a retry after a failure does not add the earlier attempt
            // again.
            deletedMembers.clear();
            ArrayList<Long> ids = new ArrayList<>();
            for (MsgGroupMemberInfo info : selectedMembers){
                deletedMembers.add(info);
                ids.add(info.getLUid());
            }

            // The cast expects presenter to be the MessageGroupMemberRemovePresenterImpl that
            // createPresenter builds through newPresenter.
            MessageGroupMemberRemovePresenterImpl memberRemovePresenter = (MessageGroupMemberRemovePresenterImpl) presenter;
            memberRemovePresenter.removeMembers(msgSessionId,ids);
        }
    }

    /**
     * Every exit, including the back button, reports RESULT_OK. The list is empty if nothing was
     * committed or the last removal failed, and otherwise holds the last attempted removal.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("memberListDelete",deletedMembers);
        setResult(Activity.RESULT_OK,intent);
        super.finish();
    }

    public MessageGroupMemberRemovePresenterImpl newPresenter() {
        return new MessageGroupMemberRemovePresenterImpl();
    }

}
