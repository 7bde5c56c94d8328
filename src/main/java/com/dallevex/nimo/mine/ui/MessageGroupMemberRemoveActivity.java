/*
 * Lets the user pick members of a message group for removal, sends their uids through the
 * presenter and hands the removed members back to the calling screen. startForResult packs the
 * session id and member list into extras. initWithExtras reads them back and drops the current
 * user, and initViews feeds that list to the member adapter. Tick callbacks keep selectedMembers,
 * a horizontal strip and the commit button label in step. A commit copies selectedMembers into
 * deletedMembers before the request, and every finish() returns deletedMembers with RESULT_OK.
 */
package com.dallevex.nimo.mine.ui;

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
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupBottomAdapter;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupMemberRemoveAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupMemberRemovePresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupMemberRemoveView;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;
import com.calnorel.wup.msgcenterstruct.RemoveMsgGroupMemberRsp;

import java.util.ArrayList;

public class MessageGroupMemberRemoveActivity extends BaseActivity<IMessageGroupMemberRemoveView,
        MessageGroupMemberRemovePresenterImpl> implements View.OnClickListener, IMessageGroupMemberRemoveView {
    /**
     * ButterKnife assigns these view fields from the generated binding class, so they cannot be
     * private; they are null again after unbind.
     */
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
     * Members passed in by the caller, minus the current user; this same list is handed to the
     * member adapter.
     */
    private ArrayList<MsgGroupMemberInfo> memberList;

    /**
     * Members ticked in the list, in tick order; the bottom strip scrolls to the last entry.
     */
    private ArrayList<MsgGroupMemberInfo> selectedMembers = new ArrayList<>();

    /**
     * Snapshot of selectedMembers taken at commit time and returned to the caller by finish(); a
     * failure reply empties it again.
     */
    private ArrayList<MsgGroupMemberInfo> deletedMembers = new ArrayList<>();

    @Override
    public MessageGroupMemberRemovePresenterImpl createPresenter() {
        return newPresenter();
    }

    /**
     * The extra keys here must match those read in initWithExtras; the result comes back under
     * "memberListDelete" with the given request code.
     */
    public static void startForResult(Activity ctx, long msgSessionId, ArrayList<MsgGroupMemberInfo> memberList, int requestCode) {
        Intent intent = new Intent(ctx, MessageGroupMemberRemoveActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putLong("msgSessionLId", msgSessionId);
        mBundle.putParcelableArrayList("memberList", memberList);
        intent.putExtras(mBundle);
        ctx.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        msgSessionId = bundle.getLong("msgSessionLId");
        memberList = bundle.getParcelableArrayList("memberList");

        long myUid = UserMgr.getInstance().getUid();

        // Exclude the current user from the removable members
        for (MsgGroupMemberInfo memberInfo : memberList) {
            if (memberInfo.getLUid() == myUid) {
                // The break right after this removal is required: going on with the for-each loop
                // after changing the list would make the ArrayList iterator throw
                // ConcurrentModificationException. Only the first entry with the current uid is
                // dropped.
                memberList.remove(memberInfo);
                break;
            }
        }
    }

    @Override
    protected boolean shouldInitToolbar() {
        return false;
    }

    @Override
    protected void initViews() {

        // shouldInitToolbar returns false, so the title and back button are wired only when
        // mToolbar is non-null.
        if (mToolbar != null) {
            TextView mTitleTextView = mToolbar.findViewById(R.id.title_text_view);
            mTitleTextView.setText(2131755679);
            mToolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        memberAdapter = new MessageGroupMemberRemoveAdapter(this);
        mRecyclerView.setAdapter(memberAdapter);
        memberAdapter.setData(memberList);

        mRecyclerViewBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomAdapter = new MessageGroupBottomAdapter(this);
        mRecyclerViewBottom.setAdapter(bottomAdapter);

        // For example, ticking A then B gives [A, B] and a label ending in "(2)"; unticking A
        // leaves [B] and "(1)"; unticking B empties the list and restores the plain label and
        // empty-state background.
        memberAdapter.setOnItemSelectedListener(new MessageGroupMemberRemoveAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MsgGroupMemberInfo memberInfo, boolean isSelect) {
                if (isSelect) {
                    selectedMembers.add(memberInfo);
                } else {
                    selectedMembers.remove(memberInfo);
                }
                bottomAdapter.setData(selectedMembers);

                if (selectedMembers.isEmpty()) {
                    tv_commit.setBackgroundResource(2131231534);
                    tv_commit.setText(2131755444);
                } else {
                    // This sits in the non-empty branch because size() - 1 would be -1 for an
                    // empty list.
                    mRecyclerViewBottom.smoothScrollToPosition(selectedMembers.size() - 1);
                    tv_commit.setBackgroundResource(2131231541);

                    tv_commit.setText(getString(2131755444) + "(" + selectedMembers.size() + ")");
                }
            }
        });
        tv_commit.setOnClickListener(this);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_member_remove;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }


    public MessageGroupMemberRemovePresenterImpl newPresenter() {
        return new MessageGroupMemberRemovePresenterImpl();
    }

    @Override
    protected void onNetStateChanged(int i) {

    }

    @Override
    protected void loadData() {

    }

    /**
     * A null response is ignored. Only code 0 closes the screen, and closing returns
     * deletedMembers through finish(). Any other code empties deletedMembers and shows the server
     * message, only when it is non-empty.
     */
    @Override
    public void onMemberRemoved(RemoveMsgGroupMemberRsp response) {
        if (response != null) {
            if (response.getICode() == 0) {
                finish();
            } else {
                // The removal failed, so none of the members count as removed.
                deletedMembers.clear();
                if (!TextUtils.isEmpty(response.getSErrMsg())) {
                    ToastUtil.showShort(response.getSErrMsg());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_commit:
                // With no ticked member or no presenter nothing is sent and deletedMembers keeps
                // its contents.
                if (!selectedMembers.isEmpty()) {
                    if (mPresenter != null) {
                        // Cleared first so a repeated commit does not stack entries: committing
                        // [A, B] twice without this would give [A, B, A, B].
                        deletedMembers.clear();
                        ArrayList<Long> uids = new ArrayList<>();
                        for (MsgGroupMemberInfo memberInfo : selectedMembers) {
                            deletedMembers.add(memberInfo);
                            uids.add(memberInfo.getLUid());
                        }
                        // The reply comes back through onMemberRemoved.
                        mPresenter.removeMembers(msgSessionId, uids);
                    }
                }
                break;
        }
    }

    /**
     * Back button and successful removal alike report RESULT_OK. The caller can tell them apart
     * only by "memberListDelete", which is empty unless a commit was sent and no failure reply has
     * come since.
     */
    @Override
    public void finish() {

        // Return the removed members to the caller
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("memberListDelete", deletedMembers);
        setResult(RESULT_OK, intent);
        super.finish();
    }
}
