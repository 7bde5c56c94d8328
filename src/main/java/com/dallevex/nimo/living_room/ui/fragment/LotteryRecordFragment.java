/*
 * Lists the current room's lottery events and lets the user open a finished event or leave the
 * page. initViews sets up the list and asks LotteryPresenter for one page of events, and the
 * presenter's showLotteryEvents callback hands that list to the adapter. Tapping an item with
 * iEventStatus 2 records a tracking event and opens the detail page with that event. The back icon
 * opens the result page if an event-bus code 1023 has been received, or the info page otherwise,
 * and code 1024 opens the rule page while this page is visible. The first scroll is reported to
 * DataTrackerManager once for each fragment instance.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LotteryRecordAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventListReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LotteryRecordFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter> implements LotteryRecordAdapter.ItemClickListener, ILivingLotteryView {
    @BindView(value = R.id.iv_back)
    ImageView ivBack;
    @BindView(value = R.id.lottery_list)
    SnapPlayRecyclerView lotteryList;
    @BindView(value = R.id.root)
    RelativeLayout root;
    @BindView(value = R.id.tv_title)
    TextView tvTitle;
    /**
     * Created in initViews; onHiddenChanged checks it for null in case that has not happened yet.
     */
    LotteryRecordAdapter recordAdapter;
    /**
     * Set to true by event code 1023 and never cleared in this class, so after one such event
     * every later back tap goes to the result page.
     */
    private boolean hasPendingRefresh = false;
    /**
     * Latches after the first onScrolled call, so only one recordslide event is tracked for each
     * instance.
     */
    private boolean hasReportedScroll = false;

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_lottery_history_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Unlike the detail page, this page creates a real presenter, which loadRecords uses.
     */
    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter();
    }

    /**
     * The root layout is given to the base class as the view that shows the loading state.
     */
    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViews() {
        recordAdapter = new LotteryRecordAdapter();
        // Item taps come back to onItemClick on this fragment.
        recordAdapter.setItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        lotteryList.setLayoutManager(layoutManager);
        lotteryList.setRecycleViewAdapter(recordAdapter);
        lotteryList.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Report the first scroll only
                if (!hasReportedScroll) {
                    Map<String, String> param = new HashMap<>();
                    param.put("from", LivingRoomManager.getInstance().getAnchorId() + "");
                    // "activity" is "multinode" when the guide-shown property is true and "normal"
                    // otherwise; that property is unboxed, so it must hold a Boolean.
                    param.put("activity", (boolean) LivingRoomManager.getInstance().getGuideShownProperty().getPropertiesValue() ? "multinode" : "normal");
                    DataTrackerManager.getInstance().trackEvent("live_prizelist_recordslide", param);
                    hasReportedScroll = true;
                }
            }
        });
        // The request is sent only here, so records load once when the views are created and are
        // not reloaded when the page is shown again.
        loadRecords();
        // When the live status property is true, the title gets an 8dp top margin, converted to
        // pixels for the current screen density.
        if ((boolean) LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
            // The cast needs the title to sit directly in a RelativeLayout, or a
            // ClassCastException is thrown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dpToPx(getContext(), 8.0F), 0, 0);
            tvTitle.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void bindData(Object data) {

    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (eventCenter != null) {
            // Code 1023 only marks that a result is pending; the switch to the result page waits
            // for the next back tap.
            if (eventCenter.getCode() == 1023) {
                hasPendingRefresh = true;
            } else if (eventCenter.getCode() == 1024) {
                if (this.isVisible())
                    navigateToRule();
            }
        }
    }

    private void loadRecords() {
        QueryLotteryEventListReq req = new QueryLotteryEventListReq();
        // Asks for one page of 30 events for the room from LivingRoomManager.getInstance().getRoomId(). No later
        // page is requested here.
        req.setLRoomId(LivingRoomManager.getInstance().getRoomId());
        req.setIPageSize(30);
        // The request carries the user id built by RepositoryUtil.
        req.setUser(RepositoryUtil.buildUserId());
        presenter.queryLotteryEventList(req);
    }

    @Override
    public void showEventResult(QueryEventResultRsp queryEventResultRsp) {

    }

    @Override
    public void showLotteryEntry(QueryLotteryEventFrontRsp response) {

    }

    @Override
    public void hideLotteryEntry() {

    }

    @Override
    public void showCountdown(long countdownSec) {

    }

    @Override
    public void showLotteryDialog() {

    }

    @Override
    public void dismissLotteryDialog() {

    }

    /**
     * The presenter's result goes straight to the adapter; nothing here filters or sorts it.
     */
    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> eventDataList) {
        recordAdapter.setEvents(eventDataList);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Both destinations use the same pair of animation resources.
        if (hasPendingRefresh)
            navigateToResult();
        else
            navigateToInfo();
    }

    @Override
    public void onItemClick(int position, LotteryEventData eventData) {
        // Items that are null or have any status other than 2 ignore the tap, so only those events
        // can be opened and tracked.
        if (eventData != null && eventData.iEventStatus == 2) {
            Map<String, String> param = new HashMap<>();
            param.put("from", LivingRoomManager.getInstance().getAnchorId() + "");
            param.put("activity", (boolean) LivingRoomManager.getInstance().getGuideShownProperty().getPropertiesValue() ? "multinode" : "normal");
            DataTrackerManager.getInstance().trackEvent("live_prizelist_recordlistclick", param);
            navigateToDetail(eventData);
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Redraws the existing rows when the page is shown again; no new request is made.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (recordAdapter != null) {
                recordAdapter.notifyDataSetChanged();
            }
        }
    }

    public void navigateToInfo() {
        switchChildFragment(LotteryInfoFragment.class, null, 2130771998, 2130772001);
    }

    public void navigateToDetail(LotteryEventData data) {
        // The event is passed as the data for the detail page, where bindData stores it.
        switchChildFragment(LotteryRecordDetailFragment.class, data, 2130772000, 2130771999);
    }

    private void navigateToResult() {
        switchChildFragment(LotteryResultFragment.class, null, 2130771998, 2130772001);
    }

    private void navigateToRule() {
        // Passes "lottery_record" as the data for the rule page, and uses the same animation pair
        // as the move to the detail page.
        switchChildFragment(LotteryRuleFragment.class, "lottery_record", 2130772000, 2130771999);
    }
}
