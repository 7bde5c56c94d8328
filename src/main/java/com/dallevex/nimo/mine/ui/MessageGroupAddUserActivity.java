/*
 * Lets the user pick followed friends to invite into an existing message group. Pages of the
 * follow list arrive through the view model's LiveData in handleFollowList, which drops anyone
 * already in the group and then either replaces or appends the adapter data, depending on
 * pageIndex. Ticking a friend in the list adds it to selectedFriends, and unticking removes it.
 * That list also drives the horizontal bottom strip and the commit button's label. Pressing commit
 * sends the selected anchor IDs with sessionId to the presenter, and onInviteUsersResult opens the
 * message center page when the result code is zero.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupAddUserAdapter;
import com.dallevex.nimo.mine.ui.adapter.MessageGroupAddUserBottomAdapter;
import com.dallevex.nimo.mine.ui.presenter.MessageGroupAddUserPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IMessageGroupAddUserView;
import com.dallevex.nimo.mine.ui.viewmodel.ImSettingViewModel;
import com.dallevex.nimo.repository.account.bean.FollowListWithFriendRsp;
import com.dallevex.nimo.repository.account.bean.FollowWithFriendBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.InviteUserJoinMsgGroupRsp;
import com.calnorel.wup.msgcenterstruct.MsgGroupMemberInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class MessageGroupAddUserActivity extends BaseActivity<IMessageGroupAddUserView, MessageGroupAddUserPresenterImpl>
        implements View.OnClickListener, OnLoadMoreListener, OnRefreshListener, IMessageGroupAddUserView {

    /**
     * First page number requested; handleFollowList replaces the adapter data only while pageIndex
     * equals this value, and any later page is appended.
     */
    private static final int DEFAULT_PAGE_INDEX = 1;
    /**
     * Marks that no further pages exist; onLoadMore returns at once while pageIndex holds it, and
     * only onRefresh resets it.
     */
    private static final int END_PAGE_INDEX = -1;

    /**
     * Group session the chosen users are invited into; read from the launch extras and passed to
     * presenter.addUsers on commit.
     */
    private long sessionId;
    /**
     * Current group members from the launch extras, used to strip them out of each fetched page by
     * matching getLUid() against getAnchorID().
     */
    private ArrayList<MsgGroupMemberInfo> memberList;

    private MessageGroupAddUserAdapter friendAdapter;
    private MessageGroupAddUserBottomAdapter bottomAdapter;

    @BindView(R.id.llt_empty)
    protected View llt_empty;
    @BindView(R.id.recyclerview)
    protected SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.recyclerview_bottom)
    protected RecyclerView mRecyclerViewBottom;
    @BindView(R.id.tv_commit)
    protected TextView tv_commit;

    /**
     * Friends ticked in the list, in the order they were ticked; it also backs the bottom strip
     * and supplies the IDs sent on commit.
     */
    private ArrayList<FollowWithFriendBean> selectedFriends = new ArrayList<>();

    private CommonLoaderMoreView loadMoreView;
    /**
     * Page to request next: DEFAULT_PAGE_INDEX after a refresh, incremented after each page that
     * is not the last, and END_PAGE_INDEX once the end is reached or a response has no data.
     */
    private int pageIndex = DEFAULT_PAGE_INDEX;
    private ImSettingViewModel viewModel;

    @Override
    public MessageGroupAddUserPresenterImpl createPresenter() {
        return newPresenter();
    }

    /**
     * The two extra keys must match the ones initWithExtras reads, so renaming either side breaks
     * the hand-off.
     */
    public static void start(Context activity, long sessionId, ArrayList<MsgGroupMemberInfo> memberList) {
        Intent intent = new Intent(activity, MessageGroupAddUserActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("msgSessionLId", sessionId);
        bundle.putParcelableArrayList("memberList", memberList);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle savedInstanceState) {
        super.initWithExtras(savedInstanceState);

        // Keys written by start(); getLong yields 0 and getParcelableArrayList yields null when
        // the extra is absent.
        sessionId = savedInstanceState.getLong("msgSessionLId");
        memberList = savedInstanceState.getParcelableArrayList("memberList");
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.message_toolbar_group_info;
    }

    @Override
    protected void initViews() {
        if (toolbar != null) {
            ((TextView) toolbar.findViewById(R.id.title_text_view)).setText(2131755671);
            toolbar.findViewById(R.id.back_btn).setOnClickListener(this);
        }

        // 联系人列表
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        friendAdapter = new MessageGroupAddUserAdapter(this);
        mRecyclerView.setRecycleViewAdapter(friendAdapter);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setOnRefreshListener(this);
        // The footer is kept as a CommonLoaderMoreView so handleFollowList and onLoadMore can read
        // and set its loading status.
        loadMoreView = (CommonLoaderMoreView) mRecyclerView.getLoadMoreFooterView();

        // 已选好友
        mRecyclerViewBottom.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bottomAdapter = new MessageGroupAddUserBottomAdapter(this);
        mRecyclerViewBottom.setAdapter(bottomAdapter);

        // Keeps selectedFriends in step with the ticks; remove(bean) relies on the bean's equals,
        // and after each change the bottom strip is reset from the whole list.
        friendAdapter.setOnItemSelectedListener(new MessageGroupAddUserAdapter.OnItemSelectedListener() {
            @Override
            public void onItemSelected(FollowWithFriendBean bean, boolean selected) {
                if (selected)
                    selectedFriends.add(bean);
                else
                    selectedFriends.remove(bean);

                bottomAdapter.setData(selectedFriends);
                // With no selection, the button gets the plain background and the bare label.
                // Otherwise, the strip scrolls to the newest pick and the label gains the count;
                // for example, three picks give the label followed by "(3)".
                if (selectedFriends.isEmpty()) {
                    tv_commit.setBackgroundResource(2131231534);
                    tv_commit.setText(2131755444);
                } else {
                    mRecyclerViewBottom.smoothScrollToPosition(selectedFriends.size() - 1);
                    tv_commit.setBackgroundResource(2131231541);
                    tv_commit.setText(getString(2131755444) + "(" + selectedFriends.size() + ")");
                }
            }
        });

        tv_commit.setOnClickListener(this);

        // The view model is scoped to this activity, and observing with this as owner delivers
        // follow list results only while the activity is started.
        viewModel = ViewModelProviders.of(this).get(ImSettingViewModel.class);
        viewModel.followListLiveData.observe(this, followWithFriendRsp -> {
            handleFollowList(followWithFriendRsp);
        });
    }

    /**
     * Handles one follow list page; it first ends the refresh spinner and hides the load-more
     * footer, whatever the response holds.
     */
    private void handleFollowList(FollowListWithFriendRsp rsp) {
        mRecyclerView.setRefreshing(false);
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        if (rsp != null && rsp.data != null) {
            // A totalCount below 1 shows the empty view instead of the list and leaves pageIndex
            // as it was.
            if (rsp.data.totalCount < 1) {
                llt_empty.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                llt_empty.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);

                // 移除重复的项
                Iterator<FollowWithFriendBean> listIterator = rsp.data.content.iterator();
                // The iterator's own remove lets entries be dropped while walking the page; each
                // entry is compared with every group member and removed at the first uid match.
                while (listIterator.hasNext()) {
                    FollowWithFriendBean wrapper = listIterator.next();
                    for (MsgGroupMemberInfo member : memberList) {
                        if (member.getLUid() == wrapper.getAnchorID()) {
                            listIterator.remove();
                            break;
                        }
                    }
                }

                // Page one replaces the list so a refresh drops old rows; later pages are
                // appended.
                if (pageIndex == DEFAULT_PAGE_INDEX)
                    friendAdapter.setData(rsp.data.content);
                else
                    friendAdapter.addData(rsp.data.content);

                // Paging ends when the response has no page control, or when the page just loaded
                // is at or past its page count. For example, with getPageCount() 3, loading page 3
                // sets END_PAGE_INDEX and disables load-more, while loading page 2 advances
                // pageIndex to 3.
                if (rsp.data.pageControlView == null ||
                        (rsp.data.pageControlView != null && pageIndex >= rsp.data.pageControlView.getPageCount())) {
                    pageIndex = END_PAGE_INDEX;
                    mRecyclerView.setLoadMoreEnabled(false);
                } else
                    pageIndex++;

            }
        } else {
            // A null response or null data also ends paging; only onRefresh turns load-more back
            // on.
            mRecyclerView.setLoadMoreEnabled(false);
            pageIndex = END_PAGE_INDEX;
        }
    }

    protected void initListeners() {

    }

    protected void reload() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Restarts from the first page and re-enables load-more, which an earlier last page or
        // empty response may have switched off.
        pageIndex = DEFAULT_PAGE_INDEX;
        mRecyclerView.setLoadMoreEnabled(true);
        viewModel.loadFollowList(pageIndex);
    }

    @Override
    public void onLoadMore() {
        if (pageIndex == END_PAGE_INDEX)
            return;

        // The footer status acts as an in-flight guard: a second load-more while LOADING is
        // ignored, and handleFollowList sets it back to GONE when the page arrives.
        if (loadMoreView.getStatus() != CommonLoaderMoreView.Status.LOADING) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);

            viewModel.loadFollowList(pageIndex);
        }
    }

    @Override
    public void onScrollUpdate(int newStatus, int curPage, boolean hasNext) {
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int state) {

    }

    @Override
    public void onPositionChanged(int progress) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_group_add_user;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Receives the invite result from the presenter. A zero code opens the message center page,
     * and any other code shows the server message when it is non-empty. A null response does
     * nothing.
     */
    @Override
    public void onInviteUsersResult(InviteUserJoinMsgGroupRsp rsp) {
        if (rsp != null) {
            if (rsp.getICode() == 0) {
                PageFly.startPage(this, "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");
            } else if (!TextUtils.isEmpty(rsp.getSErrMsg())) {
                ToastUtil.show(rsp.getSErrMsg());
            }
        }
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
            // An empty selection sends nothing.
            if (selectedFriends.isEmpty())
                return;

            if (presenter != null) {
                // Only the anchor IDs of the selected friends are sent, in selection order.
                ArrayList<Long> userIdList = new ArrayList<>();
                for (FollowWithFriendBean bean : selectedFriends)
                    userIdList.add(bean.getAnchorID());

                presenter.addUsers(sessionId, userIdList);
            }
        }
    }

    public MessageGroupAddUserPresenterImpl newPresenter() {
        return new MessageGroupAddUserPresenterImpl();
    }
}
