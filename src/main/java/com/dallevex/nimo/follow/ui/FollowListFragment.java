/*
 * Shows the user's followed anchors in a two-column list made of sections inside one host adapter:
 * live and offline anchors, recommendations, a recommended-anchor picker and subscribed
 * activities. Data arrives through the presenter's view callbacks and two view-model live data
 * streams. Each callback stores its data in fields and then calls refreshAdapters, which rebuilds
 * the sections for the current login state. A guest can select recommended anchors before logging
 * in. After the login event each selected anchor gets a follow request, and showFollowResult
 * counts the results until all are in, then refreshes. showRefreshing turns on the list's
 * refreshing state at most once, guarded by isRefreshing.
 */
package com.dallevex.nimo.follow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.adapter.HostAdapter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayAdapter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.follow.R;
import com.dallevex.nimo.follow.ui.adapter.FollowEventLayoutAdapter;
import com.dallevex.nimo.follow.ui.adapter.OffliveAnchorAdapter;
import com.dallevex.nimo.follow.ui.adapter.OnliveAnchorAdapter;
import com.dallevex.nimo.follow.ui.adapter.RecommendAnchorAdapter;
import com.dallevex.nimo.follow.ui.adapter.RecommendFollowHorizontalAdapter;
import com.dallevex.nimo.follow.ui.adapter.RecommendFollowVerticalAdapter;
import com.dallevex.nimo.follow.ui.data.FollowReporter;
import com.dallevex.nimo.follow.ui.presenter.FollowListPresenterImpl;
import com.dallevex.nimo.follow.ui.view.IFollowListView;
import com.dallevex.nimo.follow.ui.viewmodel.FollowViewModel;
import com.dallevex.nimo.follow.ui.widget.FollowListItemDecoration;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.account.bean.RecommendAnchorDataBean;
import com.dallevex.nimo.repository.account.bean.RecommendAnchorItem;
import com.dallevex.nimo.repository.follow.request.LoadMoreFollowListRequest;
import com.dallevex.nimo.repository.follow.request.RefreshFollowListRequest;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.mine.bean.AnchorInfoBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.ActivitySubscribeListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as the list's refresh, load-more and recommended-item listener,
 * so all these callbacks read and change the same fields.
 */
public class FollowListFragment extends BaseFragment<IFollowListView, FollowListPresenterImpl> implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener, RecommendAnchorAdapter.OnItemClickListener<RecommendAnchorItem>, IFollowListView{

    private static final String TAG = "FollowListFragment";
    /**
     * These preference keys live under "home_preference". They hold when the notification tip was
     * last shown or closed, and how often it was closed. updateSysNotificationTips hides the tip
     * for good once that count reaches 2.
     */
    private static final String KEY_NOTIFICATION_SHOW_TIME = "system_notification_setting_show_time";
    private static final String KEY_NOTIFICATION_SHOW_COUNT = "system_notification_setting_show_count";

    @BindView(R.id.rcv_follow_list)
    SnapPlayRecyclerView mRcvFollow;
    @BindView(R.id.rl_root_view)
    RelativeLayout mRootView;
    @BindView(R.id.wrap_sys_notification_setting_tips)
    View wrap_sys_notification_setting_tips;

    /**
     * These views are inflated in initViews, not bound. loginPanelView becomes the list header for
     * guests, and noFollowHeaderView for logged-in users whose followCount is 0.
     */
    LinearLayout noFollowHeaderView;
    LinearLayout loginPanelView;
    TextView loginButton;

    private FollowViewModel viewModel;
    private HostAdapter hostAdapter;
    private RecommendFollowVerticalAdapter recommendVerticalAdapter;
    private OnliveAnchorAdapter onliveAdapter;
    private RecommendFollowHorizontalAdapter recommendHorizontalAdapter;
    private FollowEventLayoutAdapter followEventAdapter;
    private OffliveAnchorAdapter offliveAdapter;
    private RecommendAnchorAdapter recommendAnchorAdapter;
    private CommonLoaderMoreView loadMoreView;  // 加载更多尾部

    /**
     * onDestroyView drops every callback and message still queued on this handler.
     */
    private final Handler handler = new Handler();

    /**
     * Passed to LoginUtil.launchLogin and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_LOGIN = 0x01;

    private String fromSource;

    /**
     * Set from totalFollow in showAnchorPage and forced to 0 for guests in refreshAdapters. At 0,
     * onLoadMore does nothing and refreshAdapters shows the no-follow layout.
     */
    private int followCount = 0;//记录用户关注主播数量，用于加载更多

    /**
     * Recommended-follow list from the view model. refreshAdapters puts it in the vertical section
     * for guests and users with no follows, and in the horizontal row otherwise.
     */
    private List<AnchorInfoBean> anchorInfoList = new ArrayList<>();
    private List<ActivitySubscribeListVo> subscribeList = new ArrayList<>();

    /**
     * One item per recommended anchor from showRecommendAnchors, carrying its selected and
     * followed flags. The follow, unfollow, click and login handlers read and update these flags.
     */
    private final List<RecommendAnchorItem> recommendAnchorItems = new ArrayList<>();

    // 处理多主播登录
    private int pendingSelectCount = 0;
    /**
     * After login, pendingSelectCount counts the follow requests sent for items selected as a
     * guest. processedSelectCount and followSuccessCount count their results in showFollowResult.
     * All three reset once processed equals pending.
     */
    private int processedSelectCount = 0;
    private int followSuccessCount = 0;

    /**
     * Set by the login button and cleared by a failed login result or after all pending follows
     * finish. While it is set, login event 1 follows the selected recommendations instead of only
     * refreshing.
     */
    private boolean waitingLoginFollow = false;

    private boolean isRefreshing = false;// 是否正在刷新

    /**
     * True when "from" is "h5" or "push", which skips the first-resume load in onResume. onStop
     * clears it, so the next resume after that still does the initial load.
     */
    private boolean isFromH5OrPush = false;

    /**
     * Keeps the login-dependent first load in onResume to once per fragment instance.
     */
    private boolean isInitialLoaded = false;

    protected boolean isPagingEnabled() {
        return true;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    /**
     * initViews reads the "from" argument back; the values "h5" and "push" set isFromH5OrPush.
     */
    public static FollowListFragment newInstance(String from) {
        FollowListFragment fragment = new FollowListFragment();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    /**
     * Each call returns a new presenter from createPresenter, not the fragment's presenter field.
     */
    public AbsBasePresenter obtainPresenter() {
        return createPresenter();
    }

    @Override
    protected void initViews() {

        Bundle bundle = getArguments();
        if (bundle != null){
            fromSource = bundle.getString("from");
            if ("h5".equals(fromSource) || "push".equals(fromSource)){
                isFromH5OrPush = true;
            }
        }

        // Scoped to this fragment, so the same view model is returned while this fragment's scope
        // lasts.
        viewModel = ViewModelProviders.of(this).get(FollowViewModel.class);

        hostAdapter = new HostAdapter();

        recommendVerticalAdapter = new RecommendFollowVerticalAdapter();
        onliveAdapter = new OnliveAnchorAdapter();
        recommendHorizontalAdapter = new RecommendFollowHorizontalAdapter();
        followEventAdapter = new FollowEventLayoutAdapter();
        offliveAdapter = new OffliveAnchorAdapter();
        recommendAnchorAdapter = new RecommendAnchorAdapter();

        // Sections render in the order they are added. followEventAdapter is not added here;
        // refreshAdapters inserts it at index 0 or 3 depending on followCount.
        hostAdapter.addSection(recommendVerticalAdapter);
        hostAdapter.addSection(onliveAdapter);
        hostAdapter.addSection(recommendHorizontalAdapter);
        hostAdapter.addSection(offliveAdapter);
        hostAdapter.addSection(recommendAnchorAdapter);

        // Two columns. The span lookup below gives live anchors and vertical recommendations one
        // column each. Every other item type gets the full span of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRcvFollow.setLayoutManager(layoutManager);

        int dp5 = DensityUtil.dip2px(getContext(), 5.0f);
        mRcvFollow.addItemDecoration(new FollowListItemDecoration(dp5, dp5));

        // The span lookup is set on the adapter the recycler view returns, cast to
        // SnapPlayAdapter. That lookup receives item types, not positions.
        mRcvFollow.setRecycleViewAdapter((RecyclerView.Adapter) hostAdapter);
        // With no item animator, the many notifyDataSetChanged calls redraw without change
        // animations.
        mRcvFollow.setItemAnimator(null);
        // 在线主播和竖向推荐每行两个，其余占满一行
        ((SnapPlayAdapter) mRcvFollow.getAdapter()).setSpanSizeLookup((SnapPlayAdapter.SpanSizeLookup) itemType -> {

            if (itemType == onliveAdapter.getTYPE_ITEM()
                    || itemType == recommendVerticalAdapter.getTYPE_ITEM()){
                return 1;
            }

            return 2;
        });

        // Inflated against mRootView for its layout params but not attached (false); they are
        // attached later as list headers.
        noFollowHeaderView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.follow_list_panel_header_no_follow, mRootView, false);

        loginPanelView = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.follow_list_panel_login, mRootView, false);

        loginButton = loginPanelView.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);

        noFollowHeaderView.setVisibility(View.VISIBLE);

        recommendAnchorAdapter.setOnItemClickListener(this);
        mRcvFollow.setOnRefreshListener(this);
        mRcvFollow.setOnLoadMoreListener(this);

        // Both observers follow the fragment's lifecycle and end in refreshAdapters, through
        // showAnchorList and setSubscribeList.
        viewModel.getRecommendFollowListLiveData().observe(this, list -> showAnchorList(list));
        viewModel.getActivitySubscribeListLiveData().observe(this, list -> setSubscribeList(list));

        // The footer is cast to CommonLoaderMoreView. setLoadMoreStatus drives it, so it must be
        // set before any load-more callback.
        loadMoreView = (CommonLoaderMoreView) mRcvFollow.getLoadMoreFooterView();


        observeMessageBus();
    }

    private void showAnchorList(List<AnchorInfoBean> list){
        // Stops the refresh indicator as soon as recommendations arrive.
        mRcvFollow.setRefreshing(false);
        anchorInfoList = list;
        refreshAdapters();
    }

    private void setSubscribeList(ArrayList<ActivitySubscribeListVo> list){
        subscribeList = list;

        // A non-empty list is reported as shown each time it is delivered.
        if (subscribeList != null && subscribeList.size() > 0) {
            FollowReporter.showFollowActivity();
        }

        refreshAdapters();
    }

    // 更新系统通知状态条
    private void updateSysNotificationTips() {

        // Besides the tip, this passes the visibility state to the live section and redraws every
        // section while visible. It runs on each onResume and on event 9.
        if (onliveAdapter != null) {
            onliveAdapter.setVisibleToUser(isVisibleToUser);
            if (isVisibleToUser) {
                hostAdapter.notifyDataSetChanged();
            }
        }

        if (NotificationsUtils.areNotificationsEnabled(getActivity())) {
            wrap_sys_notification_setting_tips.setVisibility(View.GONE);
            return;
        }

        long curTime = System.currentTimeMillis();
        long showTime = SharedPreferenceManager.getLong("home_preference", KEY_NOTIFICATION_SHOW_TIME, 0L);
        // With nothing stored, both values default to 0. A first check therefore passes the count
        // test, and the time test too, since the elapsed time is the whole clock value.
        int showCount = SharedPreferenceManager.getInt("home_preference", KEY_NOTIFICATION_SHOW_COUNT, 0);
        // showCount grows only when the close icon is tapped. After two closes the tip stays
        // hidden even if notifications remain off.
        if (showCount >= 2) {
            wrap_sys_notification_setting_tips.setVisibility(View.GONE);
            return;
        }

        long dTime = curTime - showTime;
        LogUtil.info("dq-push-m", "dTime=%s,showCount=%s", dTime, showCount);
        // 距上次展示超过 7 天
        if (dTime > 604800000) {
            // Storing the show time restarts the wait. Inside that window the method returns
            // without touching visibility, so a tip already showing stays up.
            wrap_sys_notification_setting_tips.setVisibility(View.VISIBLE);
            SharedPreferenceManager.putLong("home_preference", KEY_NOTIFICATION_SHOW_TIME, curTime);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        if (onliveAdapter != null) {
            onliveAdapter.releasePushTips();
        }
    }

    private void observeMessageBus(){
        // Both observers follow the fragment's lifecycle. A day/night change redraws all sections,
        // and an "updateFollowList" value of 1 starts a refresh; other values are ignored.
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                hostAdapter.notifyDataSetChanged();
            }
        });

        NiMoMessageBus.getInstance().with("updateFollowList", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                if (integer == 1){
                    showRefreshing();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean isTourist = !UserMgr.getInstance().isLogin();
        // The first load runs once and only when not opened from H5 or push. Guests load
        // recommendations from the view model; logged-in users start a refresh.
        if (!isInitialLoaded && !isFromH5OrPush) {
            if (isTourist) {
                resetViewModel();
                clearPendingState();
            } else {
                showRefreshing();
            }
            isInitialLoaded = true;
        }

        // Set on every resume while the user is a guest, not only on the first load.
        if (isTourist) {
            mRcvFollow.setHeaderView(loginPanelView);
        }

        updateSysNotificationTips();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After leaving the screen, a later first resume is no longer treated as coming from H5 or
        // push.
        isFromH5OrPush = false;
    }

    @Override
    public FollowListPresenterImpl createPresenter() {
        return new FollowListPresenterImpl();
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected void onPrepare() {

    }

    protected void onRelease() {

    }

    @Override
    public void onPositionChanged(int index) {

    }

    @Override
    public void showRecommendAnchors(List<RecommendAnchorDataBean> recommendAnchors) {
        // All items are rebuilt from scratch, so earlier selected and followed flags are lost.
        recommendAnchorItems.clear();

        if (recommendAnchors.size() > 0){
            for (int i = 0; i < recommendAnchors.size(); i++){
                RecommendAnchorItem item = new RecommendAnchorItem();
                item.setAnchorData(recommendAnchors.get(i));

                // 游客模式默认前两个选中并请求
                if (!UserMgr.getInstance().isLogin() && i < 2) {
                    if (null != loginButton){
                        loginButton.setText(2131757319);
                    }

                    item.setHasSelected(true);
                } else {
                    item.setHasSelected(false);
                }

                item.setHasFollow(false);

                recommendAnchorItems.add(item);
            }
        }

        refreshAdapters();
    }

    @Override
    public void showFollowResult(FollowResult followResult) {
        // A null result is ignored completely, including the final refreshAdapters.
        if (followResult != null){
            // 标记列表中已经选择关注成功了
            for (int i = 0; i < recommendAnchorItems.size(); i++){
                // Every item with the result's anchor id gets the result's success as its followed
                // flag. During the login flow, each selected match also counts as processed, and
                // as a success when the follow worked.
                if (recommendAnchorItems.get(i).getAnchorData().getAnchorId() == followResult.getAnchorId()){
                    recommendAnchorItems.get(i).setHasFollow(followResult.isSuccess());

                    if (waitingLoginFollow && recommendAnchorItems.get(i).isHasSelected()) {
                        processedSelectCount++;
                        if (followResult.isSuccess()) {
                            followSuccessCount++;
                        }
                    }

                }
            }

            // 检查推荐主播是否都已经关注成功
            int count = 0;
            // Example: outside the login flow, with 3 recommendations all followed, count is 3.
            // The recommendations are cleared and a refresh starts to load the followed sections.
            for (int i = 0; i < recommendAnchorItems.size(); i++){
                if (recommendAnchorItems.get(i).isHasFollow()){
                    count ++;
                }
            }

            if (!waitingLoginFollow && count == recommendAnchorItems.size()){
                recommendAnchorItems.clear();
                showRefreshing();
            }

            // 登录前选中的主播都已处理完，刷新界面
            if (waitingLoginFollow && pendingSelectCount == processedSelectCount) {
                // Example: 2 anchors were selected before login. After two results, one of them
                // successful, processed is 2 and equals pending. The event reports result "1", a
                // refresh starts and the counters reset.
                Map<String, String> params = new HashMap<>();
                params.put("result", followSuccessCount + "");
                DataTrackerManager.getInstance().onEvent("follow_login_click", params);

                ((FollowListPresenterImpl)this.presenter).setEjectDialogShown(true);
                recommendAnchorItems.clear();
                showRefreshing();
                waitingLoginFollow = false;
                pendingSelectCount = 0;
                followSuccessCount = 0;
                processedSelectCount = 0;
            }

            refreshAdapters();
        }
    }

    @Override
    public void showUnfollowResult(FollowResult followResult) {

        // count ends as the number of followed items other than the unfollowed anchor. That item's
        // flag is cleared only on success. Example: only that anchor was followed and the unfollow
        // fails, so count is 1 - 1 = 0 and a toast is shown.
        int count = 0;
        for (int i = 0; i < recommendAnchorItems.size(); i++){
            if (recommendAnchorItems.get(i).isHasFollow()){
                count ++;

                if (recommendAnchorItems.get(i).getAnchorData().getAnchorId() == followResult.getAnchorId()){
                    if (followResult.isSuccess()){
                        recommendAnchorItems.get(i).setHasFollow(false);
                    }
                    count --;
                }
            }
        }

        if (count == 0) {
            if (!followResult.isSuccess()){
                ToastUtil.showShort(2131757935);
            }
        }

        refreshAdapters();
    }

    @Override
    public void showAnchorPage(int onlineCount, int offlineCount, int totalFollow, List<AnchorInfoBean> load) {
        // Page results for a fragment that is not added are dropped.
        if (!isAdded()){
            return;
        }

        // A page ends the refresh, so the next showRefreshing can start another one.
        isRefreshing = false;

        // This call replaces both anchor sections. showFollowedAnchors appends to them instead.
        onliveAdapter.clearAll();
        offliveAdapter.clearAll();

        followCount = totalFollow;
        // The counts are set before distributeAnchors, which splits the page using the online
        // count.
        if (followCount > 0) {
            onliveAdapter.setOnlineCount(onlineCount);
            offliveAdapter.setOfflineCount(offlineCount);
        }

        // Two or more follows are reported every time a page arrives, not only once.
        if (totalFollow >= 2) {
            Bundle params = new Bundle();
            params.putInt("fb_success", 1);
            DataTrackerManager.getInstance().trackBundleEvent("fb_mobile_search", params);

            DataTrackerManager.getInstance().trackEventWithoutExtra("market_follow_two_anchor", null);
        }

        distributeAnchors(load);
        refreshAdapters();
    }

    @Override
    public void showFollowedAnchors(List<AnchorInfoBean> onliveAnchors) {
        if (!isAdded()){
            return;
        }

        distributeAnchors(onliveAnchors);
    }

    /**
     * Splits by position: the first getOnlineCount anchors overall go to the live section, the
     * rest to offline. Example: count 5, 3 already live, 4 new. 3 + 4 is not under 5, so num is 2;
     * items 0–1 go live and 2–3 go offline.
     */
    private void distributeAnchors(List<AnchorInfoBean> anchors){
        int totalCount = onliveAdapter.getOnlineCount();

        if (onliveAdapter.getDataList().size() >= totalCount){
            offliveAdapter.appendItems(anchors);
        } else {
            // The comparison is strict. Exactly reaching the count takes the else branch with an
            // empty offline sublist.
            if (onliveAdapter.getDataList().size() + anchors.size() < totalCount){
                onliveAdapter.appendItems(anchors);
            } else {
                int num = totalCount - onliveAdapter.getDataList().size();
                onliveAdapter.appendItems(anchors.subList(0, num));
                offliveAdapter.appendItems(anchors.subList(num, anchors.size()));
            }
        }

        // This only redraws. showAnchorPage calls refreshAdapters after it to rebuild the other
        // sections.
        hostAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(String reason) {
        // A failed load clears the guard, so showRefreshing can start a new refresh.
        isRefreshing = false;
        clearPendingState();
    }

    @Override
    public void onNetworkRetry(String err) {
        // Shows the loading view with a retry handler. A tap acts only while the network is
        // available; otherwise the view stays.
        toggleLoading(true, view -> onRefreshRetry(view));
    }

    private void onRefreshRetry(View view) {
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            toggleLoading(false, (View.OnClickListener) null);
            showRefreshing();
        }
    }

    public void onRefreshStart() {
        // Shows the toggleLoading3 view with a retry handler and marks loadFailed. onLoadRetry
        // hides it and refreshes only when the network is back.
        toggleLoading3(true, null, view -> onLoadRetry(view));
        isRefreshing = false;
        loadFailed = true;
    }

    private void onLoadRetry(View view) {
        if (NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            toggleLoading3(false, null, null);
            clearPendingState();
            showRefreshing();
        }
    }

    private void clearPendingState() {
    }

    @Override
    protected void onEventCenter(EventCenter event) {
        // Code 1 rebuilds for the new login state. Code 9 refreshes if needed and reports entry to
        // the tab. Code 4000 reloads recommendations and subscriptions. Every code is ignored when
        // the fragment is not added.
        int eventType = event.getCode();
        if (isAdded() && eventType == 1) { // 清空列表重新刷新
            // Cleared in place, so recommendations disappear until the view model delivers them
            // again.
            anchorInfoList.clear();

            if (!UserMgr.getInstance().isLogin()){
                // Logged out: the login button gets the no-selection text from onItemClick, and
                // recommendations reload.
                loginButton.setText(2131756710);
                resetViewModel();
                clearPendingState();
            } else {
                // Login came from the login button. Each selected recommendation gets its own
                // follow request, counted in pendingSelectCount, and showFollowResult refreshes
                // once all results are in. With nothing selected, the refresh starts right away.
                if (waitingLoginFollow){
                    for (int i = 0; i < recommendAnchorItems.size(); i++){
                        if (recommendAnchorItems.get(i).isHasSelected()){
                            pendingSelectCount ++;

                            // 上报请求开启通知
                            NotificationsUtils.showPermissionDialogFrom(getActivity(), 20);

                            ((FollowListPresenterImpl)this.presenter).loadFollowList(recommendAnchorItems.get(i).getAnchorData().getAnchorId(),
                                    UserMgr.getInstance().getUserId(), 0L);

                            reportFollowClick();
                        }
                    }

                    if (pendingSelectCount == 0){
                        showRefreshing();
                    }
                } else {
                    ((FollowListPresenterImpl)this.presenter).setEjectDialogShown(true);
                    showRefreshing();
                }
            }

            refreshAdapters();

        } else if (isAdded() && eventType == 9){

            // 判断是否有已关注的推荐主播
            boolean hasSubscribe = false;
            // Any followed recommendation means the followed sections are out of date, so a
            // refresh starts.
            for (int i = 0; i < recommendAnchorItems.size(); i++){

                if (recommendAnchorItems.get(i).isHasFollow()){
                    hasSubscribe = true;
                    break;
                }
            }

            if (hasSubscribe){
                showRefreshing();
            }

            Map<String, String> params = new HashMap<>();
            boolean isLogin = UserMgr.getInstance().isLogin();
            String type = isLogin ? "logined" : "nologin";
            // range is "no_login" for guests, "none" when nothing is loaded, the loaded count from
            // 1 to 20, and "20more" above that. Example: 7 live plus 15 offline loaded gives 22,
            // reported as "20more".
            String range = "none";
            if (!isLogin){
                range = "no_login";
            } else if (onliveAdapter != null) {
                int count = onliveAdapter.getDataList().size() + offliveAdapter.getDataList().size();
                if (count != 0){
                    range = count > 20 ? "20more" : count + "";
                }
            }
            params.put("type", type);
            params.put("range", range);
            DataTrackerManager.getInstance().onEvent("follow_enter", params);

            updateSysNotificationTips();
        } else if (isAdded() && eventType == 4000){

            // Event 4000 reloads both view-model lists; their observers then call refreshAdapters.
            resetViewModel();
            clearPendingState();

            viewModel.loadActivitySubscribeList();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingStatusChanged(LivingFollowStatusEvent event) {
        // A live-status change starts a refresh only while the fragment is not resumed.
        if (!isResumed()) {
            showRefreshing();
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_open_system_notification_setting, R.id.iv_notification_close_icon})
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The login flow is marked before login launches, so login event 1 follows the selected
        // recommendations. onActivityResult undoes the mark when the login is not completed.
        if (R.id.btn_login == viewId) {
            ((FollowListPresenterImpl)this.presenter).setEjectDialogShown(true);
            waitingLoginFollow = true;
            Bundle bundle = new Bundle();
            bundle.putString("from", "follow_tab");
            DataTrackerManager.getInstance().onEvent("follow_login_click", null);
            LoginUtil.launchLogin(this, REQUEST_CODE_LOGIN, bundle);
        } else if (R.id.wrap_sys_notification_setting_tips == viewId) {

        } else if (R.id.tv_open_system_notification_setting == viewId) {
            NotificationsUtils.openAppSettings();
        } else if (R.id.iv_notification_close_icon == viewId) {
            // Closing hides the tip, restarts the wait and counts one more close. Two closes hide
            // it for good.
            wrap_sys_notification_setting_tips.setVisibility(View.GONE);
            SharedPreferenceManager.putLong("home_preference",
                    KEY_NOTIFICATION_SHOW_TIME, System.currentTimeMillis());
            int showCount = SharedPreferenceManager.getInt("home_preference", KEY_NOTIFICATION_SHOW_COUNT, 0);
            SharedPreferenceManager.putInt("home_preference", KEY_NOTIFICATION_SHOW_COUNT, ++showCount);
        }
    }

    /**
     * 刷新关注列表
     */
    @Override
    public void onRefresh() {
        // Guests only reload recommendations. Logged-in users also request the follow list and the
        // subscribed activities.
        boolean isTourist = !UserMgr.getInstance().isLogin();
        if (!isTourist) {
            DataTrackerManager.getInstance().onEvent("follow_loadmore_click", null);
            RefreshFollowListRequest request = new RefreshFollowListRequest();
            ((FollowListPresenterImpl)this.presenter).refreshFollowList(request);

            viewModel.loadActivitySubscribeList();
        }

        resetViewModel();
    }

    public void onRefreshStartAlias() {
        isRefreshing = false;
        mRcvFollow.setRefreshing(false);
    }

    /**
     * 设置底部加载更多状态
     */
    @Override
    public void setLoadMoreStatus(CommonLoaderMoreView.Status status) {
        // loadMoreView is assigned in initViews, which must run before this is called.
        loadMoreView.setStatus(status);
    }

    public void onCountUpdated(int count) {}

    @Override
    public void showEmptyView() {}

    @Override
    public void onScrollUpdate(int start, int end, boolean needMore) {}

    /**
     * 加载更多内容
     */
    @Override
    public void onLoadMore() {
        // With no known follows there is nothing to page, so the footer is left unchanged.
        if (followCount > 0) {
            setLoadMoreStatus(CommonLoaderMoreView.Status.LOADING);
            requestLoadMore();
        }
    }

    private void showRefreshing(){
        // isRefreshing is cleared by showAnchorPage, onLoadFailed, onRefreshStart and
        // onRefreshStartAlias.
        if (!isRefreshing) {
            mRcvFollow.setRefreshing(true);
            isRefreshing = true;
        }
    }

    private void requestLoadMore(){
        DataTrackerManager.getInstance().onEvent("follow_loadmore2_click", null);
        LoadMoreFollowListRequest request = new LoadMoreFollowListRequest();
        ((FollowListPresenterImpl)this.presenter).loadMoreFollowList(request);
    }

    private void resetViewModel(){
        // Only asks the view model to reload recommendations; they return through showAnchorList.
        viewModel.loadRecommendFollowList();
    }

    @Override
    public void onItemClick(View view, RecommendAnchorItem bean, int position) {

        // For ln_follow_select, the items' current selected flags set the login button text, and a
        // selected item is reported with its position. For ln_follow_follow, the click is
        // reported; only a logged-in user then follows or unfollows.
        switch (view.getId()){
            case R.id.ln_follow_select:
                int selectCount = 0;
                for (int i = 0; i < recommendAnchorItems.size(); i++){
                    if (recommendAnchorItems.get(i).isHasSelected()){
                        selectCount ++ ;
                    }
                }

                if (selectCount == 0){
                    loginButton.setText(2131756710);
                } else {
                    loginButton.setText(2131757319);
                }

                if (bean.isHasSelected()) {
                    Map<String, String> followSelectParams = new HashMap<>();
                    followSelectParams.put("position", position + "");

                    DataTrackerManager.getInstance().onEvent("follow_nologin_recommend_click", followSelectParams);
                }

                break;
            case R.id.ln_follow_follow:

                // report
                Map<String, String> followLoginParams = new HashMap<>();
                followLoginParams.put("position", position + "");

                DataTrackerManager.getInstance().onEvent("follow_login_recommend_followclick", followLoginParams);

                if (UserMgr.getInstance().isLogin()){

                    // An item already followed goes to loadGameAnchors. Otherwise loadFollowList
                    // runs, the same call the login flow uses for selected items.
                    if (bean.isHasFollow()){
                        ((FollowListPresenterImpl)this.presenter).loadGameAnchors(bean.getAnchorData().getAnchorId(), UserMgr.getInstance().getUserId());
                    } else {
                        reportFollowClick();

                        //上报请求开启通知
                        NotificationsUtils.showPermissionDialogFrom(getActivity(), 20);

                        ((FollowListPresenterImpl)this.presenter).loadFollowList(bean.getAnchorData().getAnchorId(), UserMgr.getInstance().getUserId(), 0L);
                    }

                }
                break;
        }
    }

    private void reportFollowClick(){
        Map<String, String> reportParams = new HashMap<>();
        reportParams.put("position", "follow_tab");
        DataTrackerManager.getInstance().onEvent("follow_button_click", reportParams);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a login without RESULT_OK is handled here. On success waitingLoginFollow stays set
        // for onEventCenter.
        if (requestCode == REQUEST_CODE_LOGIN && resultCode != Activity.RESULT_OK) {
            waitingLoginFollow = false;

            Map<String, String> params = new HashMap<>();
            params.put("result", "login_fail");
            DataTrackerManager.getInstance().onEvent("follow_login_click", params);
        }
    }

    private void refreshAdapters(){
        // Returns early until initViews has created the list and adapters.
        if ((null == mRcvFollow) || hostAdapter == null) {
            return;
        }

        boolean isLogin = UserMgr.getInstance().isLogin();

        if (!isLogin){
            // Guests see only the login header, vertical recommendations and the anchor picker.
            // followCount 0 also turns load more off.
            followCount = 0;
            mRcvFollow.setHeaderView(loginPanelView);

            // 所有adapter数据用不上的删除掉
            onliveAdapter.clearAll();
            offliveAdapter.clearAll();
            recommendHorizontalAdapter.clearAll();
            followEventAdapter.clearAll();

            // An empty or null list leaves these two sections as they were.
            if (anchorInfoList != null && anchorInfoList.size() > 0){
                recommendVerticalAdapter.setHeaderData(true);
                recommendVerticalAdapter.replaceAll(anchorInfoList);
            }

            if (recommendAnchorItems != null && recommendAnchorItems.size() > 0) {
                recommendAnchorAdapter.replaceAll(recommendAnchorItems);
            }
        } else {
            mRcvFollow.removeHeaderView(loginPanelView);

            // 所有登陆账号下，游客模式用不着的数据都移除
            recommendHorizontalAdapter.clearAll();
            recommendVerticalAdapter.clearAll();
            recommendAnchorAdapter.clearAll();
            followEventAdapter.clearAll();

            if (subscribeList != null && subscribeList.size() > 0){
                // The whole subscription list is passed as one item, so the events section gets a
                // single entry.
                List<List<ActivitySubscribeListVo>> subscribeLists = new ArrayList<>();
                subscribeLists.add(subscribeList);
                followEventAdapter.replaceAll(subscribeLists);
            }

            // With follows, the events section goes to index 3, between the horizontal row and the
            // offline section, with a top margin, and recommendations become one horizontal row.
            // Without follows it goes to the top under the no-follow header.
            if (followCount > 0) {

                followEventAdapter.setTopMargin(ResourceUtils.getDimensionPixelSize(2131165971));
                // Removing before adding keeps a single copy of the section at its new index.
                hostAdapter.removeSection(followEventAdapter);
                hostAdapter.addSection(3, followEventAdapter);
                mRcvFollow.removeHeaderView(noFollowHeaderView);

                if (anchorInfoList != null && anchorInfoList.size() > 0){
                    recommendHorizontalAdapter.setHeaderData(true);
                   List<List<AnchorInfoBean>> list = new ArrayList<>();
                   list.add(anchorInfoList);
                   recommendHorizontalAdapter.replaceAll(list);
                }
            } else {
                followEventAdapter.setTopMargin(0);
                hostAdapter.removeSection(followEventAdapter);
                hostAdapter.addSection(0, followEventAdapter);
                mRcvFollow.setHeaderView(noFollowHeaderView);

                if (anchorInfoList != null && anchorInfoList.size() > 0){
                    recommendVerticalAdapter.setHeaderData(true);
                    recommendVerticalAdapter.replaceAll(anchorInfoList);
                }

                if (recommendAnchorItems != null && recommendAnchorItems.size() > 0) {
                    recommendAnchorAdapter.replaceAll(recommendAnchorItems);
                }
            }
        }

        hostAdapter.notifyDataSetChanged();

    }

    /**
     * Set when a load failed and its retry view is shown.
     */
    private boolean loadFailed = false;

    /**
     * The follow list has content again: the empty or error view over it goes away.
     */
    @Override
    public void hideEmptyView() {
        showContent();
    }

    /**
     * The fragment's login and location events (codes 1, 9 and 4000) and the live-status event
     * come through the event bus.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
