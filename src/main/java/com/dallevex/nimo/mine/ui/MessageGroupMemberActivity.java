/*
 * Shows the full member list of a group chat in a five-column grid. All of its data comes from the
 * extras that start() packs: the session id, the member list and the owner flag. It sends no
 * requests of its own, because createPresenter returns null and loadData is empty. The adapter is
 * built with Integer.MAX_VALUE instead of the 15 used on the info screen, and edit mode follows
 * the owner flag.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupInfoPresenterImpl;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import java.util.ArrayList;

/**
 * 群聊成员界面
 */
public class MessageGroupMemberActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerView;

    private long sessionLId;
    private ArrayList<MsgGroupMemberInfo> memberList;
    private MessageGroupInfoAdapter memberAdapter;
    private TextView titleTextView;
    private boolean isGroupOwner;

    /**
     * The three extras are read back under the same keys in initWithExtras. The screen is started
     * with startActivity, so no result is returned to the caller.
     */
    public static void start(Context context, long sessionLId, ArrayList<MsgGroupMemberInfo> memberList, boolean isGroupOwner){
        Intent intent = new Intent(context, MessageGroupMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionLId);
        bundle.putParcelableArrayList("memberList", memberList);
        bundle.putBoolean("isGroupOwner", isGroupOwner);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle argument) {
        super.initWithExtras(argument);
        // getLong yields 0 when the key is absent.
        sessionLId = argument.getLong("msgSessionLId");
        memberList = argument.getParcelableArrayList("memberList");
        isGroupOwner = argument.getBoolean("isGroupOwner");
    }

    @Override
    protected void initView() {
        if (mToolbar != null) {
            titleTextView = mToolbar.findViewById(R.id.title_text_view);
            // The title is the base string with the member count in parentheses, so 30 members
            // append "(30)".
            titleTextView.setText(String.format(ResourceUtils.getString(2131755682) + "(%s)",  memberList.size()));
            mToolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        // Passes Integer.MAX_VALUE where the info screen passes 15.
        memberAdapter = new MessageGroupInfoAdapter(this, sessionLId, Integer.MAX_VALUE);
        mRecyclerView.setAdapter(memberAdapter);
        // Edit mode is set before the data, so the list is first shown in its final mode.
        memberAdapter.setEditMode(isGroupOwner);
        memberAdapter.setData(memberList);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is routed here.
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_member;
    }

    public AbsBasePresenter getBasePresenter() {
        return createPresenter();
    }

    @Override
    public MessageGroupInfoPresenterImpl createPresenter() {
        // No presenter is created, so this screen issues no requests.
        return null;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    @Override
    protected int getToolbarLayoutId() {
        // It shares the info screen's toolbar layout, which provides title_text_view and back_btn.
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected boolean shouldInitToolbar() {
        return false;
    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

}
