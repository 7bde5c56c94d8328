/*
 * Shows a group's full member list, reached from the detail screen's view-all link. launch carries
 * the session id, the member list, an owner flag and the auth bits; initWithExtras reads them
 * back. initViews then builds a five-column grid over the passed list, without loading members
 * itself.
 */
package com.dallevex.nimo.imessage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.commons.base.BaseActivityKt;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.adapter.MessageGroupInfoAdapter;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import java.util.ArrayList;

public class MessageGroupMemberActivity extends BaseActivityKt implements View.OnClickListener {
    private long sessionId;
    private TextView titleView;
    private boolean isGroupOwner;
    @BindView(R.id.recyclerview)
    protected RecyclerView mRecyclerView;
    private MessageGroupInfoAdapter adapter;
    private ArrayList<MsgGroupMemberInfo> memberList;
    private int authType;

    /**
     * mode is stored as isGroupOwner; the detail screen passes its adapter's getVisible result
     * here.
     */
    public static void launch(Context context, long sessionId, ArrayList<MsgGroupMemberInfo> memberList, boolean mode, int authType) {
        Intent intent = new Intent(context, MessageGroupMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putParcelableArrayList("memberList", memberList);
        bundle.putBoolean("isGroupOwner", mode);
        bundle.putInt("groupAuthType", authType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        // Missing extras read as 0, null or false.
        sessionId = extras.getLong("msgSessionLId");
        memberList = extras.getParcelableArrayList("memberList");
        isGroupOwner = extras.getBoolean("isGroupOwner");
        authType = extras.getInt("groupAuthType");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_member;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            titleView = toolbar.findViewById(R.id.title_text_view);
            // The title shows the see-all label plus the size of the passed list, so 30 members
            // give "(30)".
            titleView.setText(String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.common_message_seeall) + "(%s)", memberList.size()));
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        // Integer.MAX_VALUE is passed as capacity, where the detail screen passes 15.
        int capacity = Integer.MAX_VALUE;
        adapter = new MessageGroupInfoAdapter(this, sessionId, capacity);
        mRecyclerView.setAdapter(adapter);
        // The owner flag and auth bits are set before the list is handed over.
        adapter.setFlags(isGroupOwner,authType);
        adapter.setData(memberList);
    }


    @Override
    public void onClick(View v) {
        // Back is the only view handled; every other click is ignored.
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;

            default:
                break;
        }
    }

}
