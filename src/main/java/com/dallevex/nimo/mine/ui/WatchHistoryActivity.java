/*
 * Shows the user's watch history as a paged list and lets them clear it or follow anchors from it.
 * Loading goes through WatchHistoryPresenter: onRefresh, onLoadMore, retries and the login return
 * each call loadHistory, and the presenter answers through showHistoryItem, showError and
 * showHistoryLoadMoreStatus. currentPage records the last page accepted, and Integer.MAX_VALUE in
 * it marks that the last page has arrived, which stops paging and drops late replies. A follow
 * click while logged out stores the anchor in anchorId and launches login, and onActivityResult
 * finishes the follow once login returns OK. LivingFollowStatusEvent updates the follow state of
 * matching rows.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.HistoryRecyclerViewAdapter;
import com.dallevex.nimo.mine.ui.presenter.WatchHistoryPresenter;
import com.dallevex.nimo.mine.ui.view.WatchHistoryView;
import com.dallevex.nimo.mine.ui.widget.HistoryItemDecoration;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libdatabase.bean.HistoryListBean;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 播放历史
 *
 */

public class WatchHistoryActivity extends BaseActivity<WatchHistoryView, WatchHistoryPresenter> implements OnLoadMoreListener, OnRefreshListener,
        HistoryRecyclerViewAdapter.OnItemFollowClickListener, WatchHistoryView{
    /**
     * Request code for the login screen; onActivityResult reloads and resumes a pending follow
     * only when the result carries this code together with RESULT_OK.
     */
    public static final int REQUEST_LOGIN = 4;

    private HistoryItemDecoration itemDecoration;
    @BindView(R.id.history_list)
    SnapPlayRecyclerView mHistoryListView;
    @BindView(R.id.llt_watch_history)
    FrameLayout mRootView;

    private HistoryRecyclerViewAdapter adapter;
    /**
     * Index of the last page accepted by showHistoryItem, 0 before any page and Integer.MAX_VALUE
     * once a page reports isLastPage. Each reload from scratch resets it to 0 before calling
     * loadHistory; otherwise the stale-page check in showHistoryItem would drop the new first
     * page.
     */
    private int currentPage = 0;
    /**
     * Number of items asked for in every loadHistory call.
     */
    public int pageSize = 20;
    private CommonLoaderMoreView loadMoreView;
    /**
     * The toolbar's right icon, assigned in initTitleBar; it opens the clear-all dialog and is
     * made visible only while the list has items.
     */
    ImageView clearIcon;
    /**
     * Anchor from the most recent follow click, kept so that onActivityResult can repeat the
     * follow after a login started by onFollowClick; 0 means no follow is pending.
     */
    private long anchorId;

    /**
     * Set when a load failed (showError), so the list is loaded again once the network is back.
     */
    private boolean mLoadFailed;
    /**
     * Source tag passed to every followAnchor call made from this screen.
     */
    public static String fromTag = "watchHistory";

    protected boolean isFullscreen() {
        return false;
    }

    protected boolean isTitleBarVisible() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        initTitleBar();
        itemDecoration = new HistoryItemDecoration();
        mHistoryListView.setLayoutManager(new LinearLayoutManager(this));
        mHistoryListView.addItemDecoration(itemDecoration);
        // Follow buttons and row clicks both come back from the adapter. Follow clicks go to
        // onFollowClick; a row click carries the row's RoomBean in the view tag and opens that
        // room through the presenter, and a row without a tag is ignored.
        adapter = new HistoryRecyclerViewAdapter(this);
        adapter.setOnItemFollowClickListener(this);
        adapter.setOnItemViewClickListener(new HistoryRecyclerViewAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(View v) {
                RoomBean roomBean = (RoomBean) v.getTag();
                if (roomBean!=null){
                    mPresenter.openLivingRoom(WatchHistoryActivity.this,roomBean);
                }
            }
        });
        mHistoryListView.setRecycleViewAdapter(adapter);
        // Kept so that showHistoryLoadMoreStatus can switch this footer between loading and gone.
        loadMoreView = (CommonLoaderMoreView) mHistoryListView.getLoadMoreFooterView();
        mHistoryListView.setOnLoadMoreListener(this);
        mHistoryListView.setOnRefreshListener(this);
        // Passes true to setRefreshing, so the list starts in its refreshing state when the screen
        // opens.
        onClearResult(true);
    }

    protected void initListener() {

    }


    @Override
    public void onNetStateChanged(int state) {
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 first lets showHistoryItem accept the page-0 reply, which also
        // clears the old rows before appending the new ones.
        currentPage = 0;
        mPresenter.loadHistory(currentPage, pageSize);
    }

    @Override
    public void onLoadMore() {
        // After the last page currentPage is Integer.MAX_VALUE, so this guard stops further
        // requests and keeps currentPage + 1 from overflowing. Example: with page 1 accepted and
        // not the last page, this asks for page 2.
        if (currentPage < Integer.MAX_VALUE) {
            showHistoryLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
            mPresenter.loadHistory(currentPage + 1, pageSize);
        }
    }

    @Override
    public void onScrollUpdate(int dx, int dy, boolean totalScrolled) {
    }

    @Override
    public void onPositionChanged(int position) {
    }

    @Override
    public void onClearResult(Boolean success) {
       mHistoryListView.setRefreshing(success);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_watch_history;
    }

    /** The title bar that initTitleBar fills (back, title, clear all). */
    @Override
    protected int getToolbarLayoutId() {
        return R.layout.watch_history_toolbar;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    @Override
    protected void onNetConnected() {
        // Reloads only when an earlier load ended in showError; otherwise a reconnect leaves the
        // list as it is. The error view gives way to content, the flag is cleared, and loading
        // restarts from page 0 with an empty adapter.
        if (mLoadFailed) {
            showContent();
            mLoadFailed = false;
            currentPage = 0;
            adapter.clearData();
            mPresenter.loadHistory(currentPage, pageSize);
        }
    }

    @Override
    public void showHistoryEmpty() {
        // Opens a confirm dialog for clearing all history and is reached from the clear icon in
        // the title bar. Both buttons send a history_clear_click event whose result is either
        // cancel or clear.
        new CommonTextDialog(this)
                        .setTitle(ResourceUtils.getString(R.string.mine_clear_all_history))
                        .setMessage(ResourceUtils.getString(R.string.mine_sure_clear_all_history))
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                Map<String, String> params = new HashMap<>();
                                params.put("result", "cancel");
                                DataTrackerManager.getInstance().onEvent("history_clear_click", params);
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                // The empty view, the presenter's clear and the emptied adapter
                                // are applied together, so the screen shows no history without
                                // waiting for any reply.
                                toggleLoading(true, ResourceUtils.getString(R.string.mine_have_no_history));
                                mPresenter.clearHistory();
                                adapter.clearData();
                                clearIcon.setVisibility(View.GONE);
                                Map<String, String> params = new HashMap<>();
                                params.put("result", "clear");
                                DataTrackerManager.getInstance().onEvent("history_clear_click", params);
                                dialog.dismiss();
                            }
                        })
                        .setButtonStyle(3)
                        .setCanceledOnTouchOutside(true)
                        .show();
    }

    @Override
    public void showHistoryLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    public void showHistoryItem(HistoryListBean data, int curPage) {
        // Any reply ends the load-more spinner, including a null one, which changes nothing else.
        showHistoryLoadMoreStatus(CommonLoaderMoreView.Status.GONE);
        if (data != null) {
            // 已无更多数据或该页已加载时,不再更新数据源
            if (currentPage > 0 && currentPage >= curPage) {
                return;
            }
            // An empty first page shows the empty view and hides the clear icon. An empty later
            // page keeps the items already listed.
            if (data.getHistoryList().size() == 0 && curPage == 0) {
                toggleLoading(true, ResourceUtils.getString(R.string.mine_have_no_history));
                clearIcon.setVisibility(View.GONE);
            }
            // A page-0 reply replaces the list rather than extending it, so a refresh never
            // duplicates rows.
            if (curPage == 0) {
                adapter.clearData();
            }
            if (data.getHistoryList().size() > 0) {
                clearIcon.setVisibility(View.VISIBLE);
            }
            adapter.appendData(data.getHistoryList());

            // Example: page 1 arriving with isLastPage false sets currentPage to 1, so the next
            // load-more asks for page 2. If page 1 is the last page, currentPage becomes
            // Integer.MAX_VALUE and paging stops.
            if (!data.isLastPage()) {
                currentPage = curPage;
            } else {
                currentPage = Integer.MAX_VALUE;
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Marks the failure so that onNetConnected reloads once the network returns.
        mLoadFailed = true;
        // Clicking the error view retries from page 0 with an empty adapter, the same reload that
        // onNetConnected performs.
        toggleLoading2(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentPage = 0;
                adapter.clearData();
                mPresenter.loadHistory(currentPage, pageSize);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode,resultCode,intent);
        // On a successful login the list is reloaded from page 0. If a follow click started the
        // login, that anchor is then followed, since a user id now exists.
        if (requestCode == REQUEST_LOGIN && resultCode == RESULT_OK){
            currentPage = 0;
            adapter.clearData();
            mPresenter.loadHistory(currentPage, pageSize);
            LogUtil.debug("RxBaseActivity","mAnchorId=%d",anchorId);
            // anchorId holds the anchor from the last onFollowClick; the follow runs only if it is
            // non-zero and the user is now logged in.
            if(anchorId !=0 && UserMgr.getInstance().isLogin()){
                NotificationsUtils.showPermissionDialog(this);
                LivingRoomUtil.followAnchor(anchorId, UserMgr.getInstance().getUserId(), 0L, fromTag, new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult result) throws Exception {
                        // Only success is reported; a failed follow shows nothing here.
                        if(result.isSuccess()){
                            ToastUtil.showShort(ResourceUtils.getString(R.string.followed));
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusChanged(LivingFollowStatusEvent event) {
        LogUtil.debug("onFollowStatusChanged-pzy","anchorId=%d;isFollow=%b",event.roomId,event.followed);
        if(event!=null){
            if(event.followed){
                DataTrackerManager.getInstance().onEvent("history_follow_success", null);
            }
            adapter.updateFollowState(event.roomId,event.followed);
        }
    }

    @Override
    public void onFollowClick(View v, long presenterId) {
        // Stored before the login check, so onActivityResult can repeat this follow after a login
        // started below.
        anchorId = presenterId;
        trackFollowClick();
        // Logged in, the notification permission dialog is shown and the follow runs at once.
        // Logged out, login opens with REQUEST_LOGIN and from=watch_history, and the follow waits
        // for onActivityResult.
        if (UserMgr.getInstance().isLogin()) {
            long uid = UserMgr.getInstance().getUserId();
            NotificationsUtils.showPermissionDialog(this);

            LivingRoomUtil.followAnchor(presenterId, uid, 0L, fromTag, new Consumer<FollowResult>() {
                @Override
                public void accept(FollowResult result) throws Exception {
                    if(result.isSuccess()){
                        ToastUtil.showShort(ResourceUtils.getString(R.string.followed));
                    }
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "watch_history");
            LoginUtil.launchLogin(this, REQUEST_LOGIN, bundle);
        }
    }
        /**
         * track follow click
         */
    private void trackFollowClick() {
        Map<String, String> params = new HashMap<>();
        params.put("position", "history");
        DataTrackerManager.getInstance().onEvent("follow_button_click", params);
    }

    @Override
    public WatchHistoryPresenter createPresenter() {
        // Delegates to createWatchHistoryPresenter, which builds a new WatchHistoryPresenter.
        return createWatchHistoryPresenter();
    }

    private void initTitleBar() {
        if (toolbar != null) {
            setToolbarTitle(R.string.mine_watch_history_title);
            ImageView leftIcon = toolbar.findViewById(R.id.left_icon);
            ImageView clearAllIV = toolbar.findViewById(R.id.right_icon);
            clearAllIV.setImageDrawable(getResources().getDrawable(R.drawable.anchor_center_ic_information_n));
            leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // clearIcon is the same right_icon view as clearAllIV, so its image ends up as
            // clear_all and its click opens the clear-all dialog.
            clearIcon = toolbar.findViewById(R.id.right_icon);
            clearIcon.setImageResource(R.drawable.clear_all);
            clearIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showHistoryEmpty();
                }
            });
        }
    }


    public WatchHistoryPresenter createWatchHistoryPresenter() {
        return new WatchHistoryPresenter();
    }


}
