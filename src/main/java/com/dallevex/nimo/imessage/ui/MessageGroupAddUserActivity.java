/*
 * Lets the user pick followed users to invite into a message group. Pages of followed users load
 * through ImSettingViewModel.followList, and users already in the group, passed in the extras, are
 * removed before they reach the adapter. Checked users collect in selectedUsers, which feeds the
 * horizontal bottom list and the count on the commit button. Commit sends their ids with
 * msgSessionId to the presenter's addMembers. The result returns through onInviteUserJoinResult,
 * which opens the message center on success or shows the server's error text.
 */
package com.dallevex.nimo.imessage.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.imessage.R;
import com.dallevex.nimo.imessage.ui.adapter.MessageGroupAddUserAdapter;
import com.dallevex.nimo.imessage.ui.adapter.MessageGroupAddUserBottomAdapter;
import com.dallevex.nimo.imessage.ui.presenter.impl.MessageGroupAddUserPresenterImpl;
import com.dallevex.nimo.imessage.ui.view.IMessageGroupAddUserView;
import com.dallevex.nimo.imessage.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageGroupAddUserActivity extends BaseActivity
        implements
        View.OnClickListener,
        OnLoadMoreListener,
        OnRefreshListener,
        IMessageGroupAddUserView {


    @BindView(R.id.recyclerview)
    protected SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_bottom)
    protected RecyclerView mRecyclerViewBottom;
    @BindView(R.id.llt_empty)
    protected View llt_empty;
    @BindView(R.id.tv_commit)
    protected TextView tv_commit;

    private CommonLoaderMoreView loadMoreView;
    private MessageGroupAddUserAdapter adapter;
    private MessageGroupAddUserBottomAdapter bottomAdapter;
    /**
     * Selected users in the order they were checked. Unchecking removes the first entry equal to
     * the bean.
     */
    private ArrayList<FollowWithFriendBean> selectedUsers = new ArrayList<>();

    private ImSettingViewModel viewModel;

    /**
     * The next page to request. onRefresh resets it to 1, and -1 means no further pages, which
     * makes onLoadMore return at once.
     */
    private int pageIndex = 1;

    private long msgSessionId;
    private ArrayList<MsgGroupMemberInfo> memberList;


    @Override
    public MessageGroupAddUserPresenterImpl createPresenter() {
        return new MessageGroupAddUserPresenterImpl();
    }

    public static void start(Context context, long msgSessionId, ArrayList<MsgGroupMemberInfo> memberList) {
        Intent starter = new Intent(context, MessageGroupAddUserActivity.class);
        Bundle bundle = new Bundle();
        // The key names here must match those read in initWithExtras.
        bundle.putLong("msgSessionLId", msgSessionId);
        bundle.putParcelableArrayList("memberList", memberList);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);
        msgSessionId = extras.getLong("msgSessionLId");
        memberList = extras.getParcelableArrayList("memberList");
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_add_user;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            final TextView title = toolbar.findViewById(R.id.title_text_view);
            title.setText(com.dallevex.nimo.R.string.common_message_invite_member);

            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new MessageGroupAddUserAdapter(this);
        mRecyclerView.setRecycleViewAdapter(adapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
        // The footer is cast, so the recycler view's load-more footer must be a
        // CommonLoaderMoreView.
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();

        mRecyclerViewBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomAdapter = new MessageGroupAddUserBottomAdapter(this);
        mRecyclerViewBottom.setAdapter(bottomAdapter);

        adapter.setOnItemSelectedListener(new MessageGroupAddUserAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(FollowWithFriendBean user, boolean selected) {
                if (selected) {
                    selectedUsers.add(user);
                } else {
                    selectedUsers.remove(user);
                }

                // The bottom adapter receives the whole selection list after every change.
                bottomAdapter.setData(selectedUsers);

                if (selectedUsers.isEmpty()) {
                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_gray);
                    tv_commit.setText(com.dallevex.nimo.R.string.btn_finish);
                } else {
                    // Scrolls the bottom list to the newest pick, which is the last entry.
                    mRecyclerViewBottom.smoothScrollToPosition(selectedUsers.size() - 1);
                    tv_commit.setBackgroundResource(com.dallevex.nimo.R.drawable.common_button_purple);
                    // The finish label is followed by the count in parentheses, for example "(3)"
                    // when three users are selected.
                    tv_commit.setText(getString(com.dallevex.nimo.R.string.btn_finish) + "(" + selectedUsers.size() + ")");
                }
            }
        });
        tv_commit.setOnClickListener(this);
        viewModel = ViewModelProviders.of(this)
                .get(ImSettingViewModel.class);
        viewModel.followList.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                FollowListWithFriendRsp followListRsp = (FollowListWithFriendRsp) o;
                handleFollowList(followListRsp);
            }

            public void handleFollowList(FollowListWithFriendRsp followListRsp) {
                // The refresh spinner and the loading footer are cleared for every response,
                // including a null one.
                mRecyclerView.setRefreshing(false);
                loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
                if (followListRsp == null || followListRsp.data == null) {
                    // A null response or missing data ends paging until the next refresh.
                    mRecyclerView.setLoadMoreEnabled(false);
                    pageIndex = -1;
                } else {
                    if (followListRsp.data.totalCount < 1) {
                        // A total of 0 shows the empty view instead of the list.
                        llt_empty.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        llt_empty.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // Drop users who are already members of the group
                        Iterator<FollowWithFriendBean> iter = followListRsp.data.content.iterator();
                        while (iter.hasNext()) {
                            FollowWithFriendBean followUser = iter.next();
                            // A user is matched to a member by comparing the member uid with the
                            // user's anchor id. The loop stops at the first match, so each
                            // followed user is removed at most once.
                            for (MsgGroupMemberInfo member : memberList) {
                                if (member.getLUid() == followUser.getAnchorID()) {
                                    iter.remove();
                                    break;
                                }
                            }
                        }
                        // Page 1 replaces the list, for example after a refresh, while later pages
                        // are appended.
                        if (pageIndex == 1) {
                            adapter.setData(followListRsp.data.content);
                        } else {
                            adapter.addData(followListRsp.data.content);
                        }
                        // Paging stops when there is no page control or the page just loaded is
                        // the last one. For example, with 3 pages the index goes 1 to 2 to 3, and
                        // after page 3 it becomes -1.
                        if (followListRsp.data.pageControlView == null || pageIndex >= followListRsp.data.pageControlView.getPageCount()) {
                            pageIndex = -1;
                            mRecyclerView.setLoadMoreEnabled(false);
                        } else {
                            pageIndex++;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        // The first page is loaded through the same path as pull-to-refresh.
        onRefresh();
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected boolean usesFragmentStack() {
        return false;
    }

    @Override
    public void onPositionChanged(int firstVisiblePostion) {

    }

    @Override
    public void onScrollUpdate(int offsetX, int offsetY, boolean mIsMoveUp) {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Load-more is turned back on because an earlier last page or a failed response may have
        // disabled it.
        mRecyclerView.setLoadMoreEnabled(true);
        viewModel.loadFollowList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        if (pageIndex == -1) return;
        // While the footer shows LOADING a request is already in flight. The followList observer
        // resets the footer to GONE, which allows the next load.
        if (loadMoreView.getStatus() == CommonLoaderMoreView.Status.LOADING) return;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        viewModel.loadFollowList(pageIndex);
    }

    @Override
    public void onInviteUserJoinResult(InviteUserJoinMsgGroupRsp inviteUserJoinRsp) {
        if (inviteUserJoinRsp != null) {
            if (inviteUserJoinRsp.getICode() == 0) {
                // Code 0 means the invite succeeded. The message center is then opened by class
                // name through PageFly.
                PageFly.startPage(this, "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");
            } else {
                // Other codes show a toast only when the server sent non-empty error text.
                if (!TextUtils.isEmpty(inviteUserJoinRsp.getSErrMsg())) {
                    ToastUtil.showShortText3(inviteUserJoinRsp.getSErrMsg());
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back_btn) {
            finish();
        } else if (id == R.id.tv_commit) {
            // A commit with nothing selected is ignored. Without a presenter, no request is sent.
            if (selectedUsers.isEmpty()) return;
            if (presenter != null) {
                ArrayList<Long> selectedUids = new ArrayList<>();
                for (FollowWithFriendBean followUser : selectedUsers) {
                    // Anchor ids are sent in selection order.
                    selectedUids.add(followUser.getAnchorID());
                }
                ((MessageGroupAddUserPresenterImpl) presenter).addMembers(msgSessionId, selectedUids);
            }
        }
    }
}
