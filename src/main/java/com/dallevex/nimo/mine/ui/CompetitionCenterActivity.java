/*
 * Shows a scrollable list of esports matches with date group headers, loaded through
 * CompetitionPresenterImpl. loadData picks one of two modes: ranking mode when a positive
 * competitionId was passed, and date mode starting from local midnight otherwise. The presenter
 * answers through the ICompetitionView callbacks, which fill the adapter and store two schedule-id
 * cursors. Pull-to-refresh and load-more pass those cursors back to request earlier or later
 * pages. Item button clicks are routed by match status to reserving, the live room or the replay
 * player; a reserve made while logged out is parked and retried after login returns.
 */
package com.dallevex.nimo.mine.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.CompetitionAdapter;
import com.dallevex.nimo.mine.ui.presenter.CompetitionPresenterImpl;
import com.dallevex.nimo.mine.ui.view.ICompetitionView;
import com.dallevex.nimo.mine.ui.widget.CompetitionItemDecoration;
import com.dallevex.nimo.repository.account.bean.CompetitionListResponse;
import com.dallevex.nimo.repository.mine.bean.CompetitionBean;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompetitionCenterActivity extends BaseActivity<ICompetitionView, CompetitionPresenterImpl> implements OnLoadMoreListener, OnRefreshListener, CompetitionAdapter.OnBtnClickListener, ICompetitionView, CompetitionItemDecoration.GroupCallback {
    @BindView(R.id.llt_competition_root)
    FrameLayout mRootView;
    @BindView(R.id.rcv_competition)
    SnapPlayRecyclerView mRcvCompetition;
    /**
     * Footer taken from the recycler in initView and cast there; it is null until initView runs.
     */
    private CommonLoaderMoreView loadMoreView;
    /**
     * Set only from presenter callbacks; while false, onLoadMore ignores the scroll-to-end event.
     */
    private boolean canLoadMore;
    private boolean canRefresh;
    /**
     * Schedule id of the last loaded item, sent with TYPE_LOAD_MORE to fetch the page that follows
     * it.
     */
    private long lastScheduleId;
    /**
     * Schedule id of the first loaded item, sent with TYPE_REFRESH to fetch the page before it.
     */
    private long firstScheduleId;
    /**
     * TYPE_LOAD_MORE and TYPE_FIRST_PAGE share the value 1, so the adapter receives the same type
     * for a first page and for an appended page.
     */
    public static final int TYPE_LOAD_MORE = 1;
    public static final int TYPE_FIRST_PAGE = 1;
    public static final int TYPE_REFRESH = 2;

    private CompetitionAdapter adapter;
    private String from;
    private CompetitionItemDecoration decoration;
    private long competitionId;
    /**
     * Set only in date mode; in ranking mode it stays 0.
     */
    private long startOfToday;
    private LinearLayoutManager layoutManager;
    /**
     * 116dp converted to pixels once, used as the top offset when scrolling a chosen row into
     * view.
     */
    private int headerHeight = DensityUtil.dpToPx(NiMoApplication.getContext(), 116.0F);
    /**
     * Reserve target parked while the login screen is open; onActivityResult passes it back to
     * handleReserve.
     */
    private CompetitionBean pendingBean;
    private TextView pendingView;

    /**
     * 电竞中心入口，电竞赛事详情都可以用comeptitionId进行进入
     *
     * @param context
     * @param competitionId
     */
    public static void start(Context context, long competitionId, String from) {
        // Tracks "esport_enter" with the caller's source before launching; the extras are read
        // back in initWithExtras.
        Map<String, String> param = new HashMap<>();
        param.put("from", from);
        DataTrackerManager.getInstance().trackEvent("esport_enter", param);
        Intent intent = new Intent(context, CompetitionCenterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("competitionId", competitionId);
        bundle.putString("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        if (bundle != null) {
            // A missing id gives 0, which makes loadData use date mode.
            competitionId = bundle.getLong("competitionId", 0L);
            from = bundle.getString("from");

        }
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition_center;
    }

    @Override
    protected void loadData() {
        if (competitionId > 0) {
            presenter.loadCompetitionRanking(competitionId);
        } else {
            startOfToday = TimeUtils.startOfDay(System.currentTimeMillis());
            presenter.loadCompetition(startOfToday);
        }
        // Turns the refresh spinner on while the first request runs; later callbacks do not turn
        // it off in this class.
        onSubscribeResult(true);
    }

    @Override
    public CompetitionPresenterImpl createPresenter() {
        return new CompetitionPresenterImpl();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected void onViewChanged(int i) {

    }

    @Override
    protected View getLoadingTargetView() {
        return mRootView;
    }

    @Override
    public void onScrollUpdate(int i, int i1, boolean b) {

    }

    protected void initListener() {

    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.str_esports);
        adapter = new CompetitionAdapter(this);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRcvCompetition.setLayoutManager(layoutManager);
        mRcvCompetition.setRecycleViewAdapter(adapter);
        adapter.setOnBtnClickListener(this);
        // The footer must be a CommonLoaderMoreView, because showLoadMoreStatus and onLoadMore set
        // its status.
        loadMoreView = (CommonLoaderMoreView) mRcvCompetition.getLoadMoreFooterView();
        mRcvCompetition.setOnLoadMoreListener(this);
        mRcvCompetition.setOnRefreshListener(this);
        // The decoration asks getGroupName for each position so it can draw date headers.
        decoration = new CompetitionItemDecoration(this);
        decoration.setGroupCallback(this);
        mRcvCompetition.addItemDecoration(decoration);
    }

    @Override
    public void appendCompetitionList(List<CompetitionListResponse.Content> contents, boolean canRefresh, boolean canLoadMore) {
        this.canRefresh = canRefresh;
        this.canLoadMore = canLoadMore;
        lastScheduleId = contents.get(contents.size() - 1).scheduleId;
        firstScheduleId = contents.get(0).scheduleId;
        // The whole list is replaced, and the day start is passed to the adapter before the
        // contents are added.
        adapter.clear();
        adapter.setNowTime(startOfToday);
        adapter.updateContents(contents, 0);
        // The adapter's selected index, shifted by one position, is placed headerHeight pixels
        // from the top; a selected index of 3 scrolls to position 4.
        layoutManager.scrollToPositionWithOffset(adapter.getSelectedIndex() + 1, headerHeight);
        // Refresh is only ever switched off here, never back on, once no earlier page exists.
        if (!canRefresh) {
            mRcvCompetition.setRefreshEnabled(false);
        }
    }

    @Override
    public void showCompetitionList(List<CompetitionListResponse.Content> contents, int type, boolean canRefresh, boolean canLoadMore) {
        // Type 1 moves only the end cursor and type 2 moves only the start cursor; any other type
        // is ignored. Each branch reads the list's ends, so an empty list throws.
        if (type == TYPE_LOAD_MORE) {
            this.canLoadMore = canLoadMore;
            lastScheduleId = contents.get(contents.size() - 1).scheduleId;
            adapter.updateContents(contents, type);
        } else if (type == TYPE_REFRESH) {
            this.canRefresh = canRefresh;
            firstScheduleId = contents.get(0).scheduleId;
            adapter.updateContents(contents, type);
            // Jumps to position contents.size() + 1 with no offset; ten new items scroll to
            // position 11.
            layoutManager.scrollToPositionWithOffset(contents.size() + 1, 0);
            if (!canRefresh) {
                mRcvCompetition.setRefreshEnabled(false);
            }
        }
    }

    @Override
    public void showRefreshedCompetitions(List<CompetitionListResponse.Content> contents, boolean canRefresh, boolean canLoadMore) {
        this.canRefresh = canRefresh;
        this.canLoadMore = canLoadMore;
        // With a null or empty result the list is cleared and the error state is shown, but the
        // highlight and scroll below still run.
        if (contents != null && contents.size() > 0) {
            firstScheduleId = contents.get(0).scheduleId;
            lastScheduleId = contents.get(contents.size() - 1).scheduleId;
            adapter.clear();
            adapter.updateContents(contents, TYPE_FIRST_PAGE);
        } else {
            adapter.clear();
            showError();
        }

        // Ranking mode highlights the requested competition and scrolls its row, shifted by one
        // position, headerHeight pixels from the top.
        int index = adapter.indexOfCompetition(competitionId);
        adapter.highlight(index, competitionId);
        layoutManager.scrollToPositionWithOffset(index + 1, headerHeight);
        if (!canRefresh) {
            mRcvCompetition.setRefreshEnabled(false);
        }
    }

    @Override
    public void onJoinResult(long competitionId, int status) {
        adapter.updateCompetitionStatus(competitionId, status);
        // The adapter is updated for every status; the success toast appears only for status 4.
        if (status == 4) {
            ToastUtil.showShort(getString(R.string.str_reserve_success));
        }

    }

    @Override
    public void onLeaveResult(long competitionId, int status) {
        adapter.updateCompetitionStatus(competitionId, status);
        if (status == 1) {
            ToastUtil.showShort(getString(R.string.str_cancel_reserve_success));
        }
    }

    public void showErrorWithRetry(String errorMessage) {
        // Retrying calls loadData again, which reruns the same mode choice as the first load.
        toggleLoading2(true, "", view -> {
            loadData();
        });
    }

    @Override
    public void showEmpty() {
        showErrorWithRetry("");
    }

    @Override
    public void showError() {
        // Paging is switched off so no refresh or load-more can start behind the error message.
        mRcvCompetition.setLoadMoreEnabled(false);
        mRcvCompetition.setRefreshEnabled(false);
        toggleLoading(true, ResourceUtils.getString(R.string.str_competition_error_no_data));
    }

    @Override
    public void onSubscribeResult(Boolean result) {
        mRcvCompetition.setRefreshing(result);
    }

    @Override
    public void showLoadMoreStatus(CommonLoaderMoreView.Status status) {
        loadMoreView.setStatus(status);
    }

    @Override
    public void onLoadMore() {
        // The footer shows loading before the request so the user sees progress at once.
        if (canLoadMore) {
            loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
            presenter.updateCompetitionStatus(lastScheduleId, TYPE_LOAD_MORE);
        }
    }

    @Override
    public void onRefresh() {
        if (canRefresh) {
            presenter.updateCompetitionStatus(firstScheduleId, TYPE_REFRESH);
        }
    }

    @Override
    public void onButtonClick(TextView btnRemind, CompetitionBean bean) {
        // Status 1 reserves and status 4 calls joinCompetition, and both log
        // "esport_reserve_button_click". Statuses 5 and 2 open the live room, but only 2 logs a
        // click. Status -99 plays the recorded video, and any other status does nothing.
        switch (bean.competitionStatus) {
            case 1:
                Map<String, String> params = new HashMap<>();
                params.put("result", "reserve");
                params.put("eventname", bean.eventTitle);
                params.put("matchname", bean.competitionName);
                DataTrackerManager.getInstance().trackEvent("esport_reserve_button_click", params);
                handleReserve(btnRemind, bean);
                break;
            case 4:
                Map<String, String> params1 = new HashMap<>();
                params1.put("result", "unreserve");
                params1.put("eventname", bean.eventTitle);
                params1.put("matchname", bean.competitionName);
                DataTrackerManager.getInstance().trackEvent("esport_reserve_button_click", params1);
                presenter.joinCompetition(bean.competitionId);
                break;
            case 5:
                Intent intent1 = new Intent();
                // The live room is named by a class-name string, so a wrong name only fails at run
                // time.
                intent1.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle1 = new Bundle();
                bundle1.putString("from", "esport");
                bundle1.putLong("roomId", bean.roomId);
                bundle1.putLong("anchorId", bean.anchorId);
                bundle1.putInt("templateType", 1);
                intent1.putExtras(bundle1);
                LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(this, intent1);
                break;
            case 2:
                DataTrackerManager.getInstance().trackEvent("esport_live_button_click", null);
                Intent intent = new Intent();
                intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                Bundle bundle = new Bundle();
                bundle.putString("from", "esport");
                bundle.putLong("roomId", bean.roomId);
                bundle.putLong("anchorId", bean.anchorId);
                bundle.putInt("templateType", 1);
                intent.putExtras(bundle);
                LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(this, intent);
                break;
            case -99:
                // Opens the replay player for bean.videoId, with the room and anchor ids passed
                // along.
                DemandPlayerActivity.startWithTitle(this, "", bean.videoId, "", 1, bean.roomId, bean.anchorId, "");
                break;
            default:
                break;
        }
    }

    /**
     * When logged in, the button is disabled and the rewards for the competition are requested.
     * When logged out, the button and bean are parked and login is launched with request code 1.
     */
    private void handleReserve(TextView btnRemind, CompetitionBean bean) {
        if (UserMgr.getInstance().isLogin()) {
            if (btnRemind != null && bean != null) {
                // Disabling the button blocks repeat taps while the rewards request is in flight.
                btnRemind.setClickable(false);
            }
            if (bean != null) {
                presenter.loadCompetitionRewards(bean.competitionId);
            }
        } else {
            ToastUtil.showShort(R.string.str_reserve_login);
            pendingBean = bean;
            pendingView = btnRemind;
            Bundle bundle = new Bundle();
            bundle.putString("from", "esport");
            // Request code 1 is what onActivityResult matches to resume the reservation.
            LoginUtil.launchLogin(this, 1, bundle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Retry the pending reservation once the login screen reports success
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reuses the parked button and bean. handleReserve checks them for null, so a login
            // with nothing parked only triggers no request.
            handleReserve(pendingView, pendingBean);
        }
    }

    @Override
    public String getGroupName(int position) {
        // A null item yields an empty group name instead of a start date.
        CompetitionBean content = adapter.getItem(position);
        return content != null ? content.startDate : "";
    }

    @Override
    public void onPositionChanged(int newState) {

    }
}
