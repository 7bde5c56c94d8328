/*
 * Shows the outcome of one lottery event: the award, as a number with a unit icon or as free text,
 * and the list of winners. The event arrives through bindData or setEventData, and
 * refreshAwardView copies it into the views, once from initViews and again each time the fragment
 * is shown. Tapping back, or an event-bus code 1024 while visible, swaps this page for the record
 * list or the rule page through switchChildFragment. Most view callbacks are empty and
 * createPresenter returns null, so this page makes no requests of its own.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LotteryAwardUserAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.WinnerData;

import java.util.ArrayList;
import java.util.List;

public class LotteryRecordDetailFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter> implements ILivingLotteryView {

    @BindView(R.id.tv_lottery_back)
    ImageView ivBack;
    @BindView(R.id.tv_finished)
    TextView tvLotteryFinished;
    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;
    @BindView(R.id.tv_result_award)
    TextView tvResultAward;
    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;
    @BindView(R.id.rcv_award_users)
    RecyclerView rcvUserList;

    /**
     * Created in initViews, so refreshAwardView must not run before initViews has set it.
     */
    private LotteryAwardUserAdapter awardUserAdapter;
    /**
     * Event being displayed; while it is null, refreshAwardView leaves every view unchanged.
     */
    private LotteryEventData eventData;

    /**
     * Returns whatever createPresenter gives, which in this class is null.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The adapter and layout manager are attached before the first refresh, so the winners list
     * has a place to go.
     */
    @Override
    protected void initViews() {
        awardUserAdapter = new LotteryAwardUserAdapter();
        rcvUserList.setAdapter(awardUserAdapter);
        rcvUserList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        refreshAwardView();
    }

    public void setEventData(LotteryEventData data) {
        eventData = data;
    }

    /**
     * Award type 1 and type 2 each show a different unit icon beside the numeric lAwardAmount; any
     * other type hides the icon and shows sCustomAwardDesc instead.
     */
    public void refreshAwardView() {
        if (eventData != null) {
            if (eventData.iAwardType == 1) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(2131231955);
                tvResultAward.setText(String.valueOf(eventData.lAwardAmount));
            } else if (eventData.iAwardType == 2) {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(2131231953);
                tvResultAward.setText(String.valueOf(eventData.lAwardAmount));
            } else {
                ivAwardUnit.setVisibility(View.GONE);
                tvResultAward.setText(eventData.sCustomAwardDesc);
            }
            // The winners are reordered inside the list returned by getVWinners itself, not in a
            // copy made here.
            if (eventData.getVWinners() != null) {
                List<WinnerData> winnerList = eventData.getVWinners();
                // Move the logged-in user's entry to the top of the winner list
                if (UserMgr.getInstance().isLogin()) {
                    // The loop does not stop at a match, so the last matching entry wins. Example:
                    // five winners with the user at index 3 gives remove(3) then add(0), and the
                    // former entries 0 to 2 move to 1 to 3. A match at index 0, or no match (index
                    // -1), leaves the order unchanged.
                    int index = -1;
                    for (int i = 0; i < winnerList.size(); i++) {
                        if (winnerList.get(i).lUid == UserMgr.getInstance().getUdbUserId()) {
                            index = i;
                        }
                    }
                    if (index > 0) {
                        WinnerData itemData = winnerList.remove(index);
                        winnerList.add(0, itemData);
                    }
                }
                awardUserAdapter.setWinners(winnerList);
            }
        }
    }

    /**
     * Refreshing on show picks up an event bound while the page was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshAwardView();
        }
    }

    /**
     * The live status property is cast to boolean and unboxed, so it must hold a Boolean; true
     * selects the _land layout.
     */
    @Override
    protected int getLayoutId() {
        if ((boolean) LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue())
            return R.layout.fragment_lottery_record_detail_land;
        else
            return R.layout.fragment_lottery_record_detail;
    }

    /**
     * Code 1024 opens the rule page only while this page is visible, so a hidden page in the same
     * container ignores it.
     */
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getCode() == 1024) {
                if (this.isVisible()) {
                    navigateToRule();
                }
            }
        }
    }

    @OnClick(value = {R.id.tv_lottery_back})
    public void onBackIconClick() {
        navigateToRecord();
    }

    //返回上一页
    public void navigateToRecord() {
        // Uses the same two animation resources that the record list uses when it goes back to the
        // info page.
        switchChildFragment(LotteryRecordFragment.class, null, 2130771998, 2130772001);
    }

    private void navigateToRule() {
        // Passes "lottery_record_detail" as the data for the rule page.
        switchChildFragment(LotteryRuleFragment.class, "lottery_record_detail", 2130772000, 2130771999);
    }

    /**
     * Data of any other type is ignored, and the previously bound event stays in place.
     */
    @Override
    protected void bindData(Object data) {
        if (data instanceof LotteryEventData)
            eventData = (LotteryEventData) data;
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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * No presenter is created for this page.
     */
    @Override
    public LotteryPresenter createPresenter() {
        return null;
    }

    /**
     * This callback and the remaining view callbacks below do nothing on this page.
     */
    @Override
    public void hideLoading() {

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

    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> eventDataList) {

    }

    @Override
    public void showEventResult(QueryEventResultRsp queryEventResultRsp) {

    }
}
