/*
 * Shows the outcome of a finished lottery in a live room: the award, a greeting that depends on
 * whether the logged-in user won, and the winner list. loadData sends a result query through the
 * presenter, and the response comes back through showEventResult, which stores it in eventResult
 * and redraws. refreshResultViews is the single drawing path; it runs from initViews, after each
 * non-null response, and whenever the fragment is shown again. Event code 1024 swaps this screen
 * for the rule page, whose back navigation returns here.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.entity.common.AwardInfo;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.living_room.DayLoadingViewHelperController;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.LotteryAwardUserAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultReq;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.WinnerData;

import java.util.ArrayList;
import java.util.List;

public class LotteryResultFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter> implements ILivingLotteryView {

    @BindView(R.id.ln_root)
    LinearLayout lnRoot;

    @BindView(R.id.tv_congratulate)
    TextView tvCongratulate;

    @BindView(R.id.tv_result_desc)
    TextView tvResultDesc;

    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;

    @BindView(R.id.tv_result_award)
    TextView tvResultAward;

    @BindView(R.id.rcv_award_users)
    RecyclerView rcvUserList;

    @BindView(R.id.ln_share)
    LinearLayout lnLotteryShare;

    @BindView(R.id.ln_finished)
    LinearLayout lnLotteryFinished;

    private LotteryAwardUserAdapter userAdapter;

    /**
     * Last non-null query response. It stays null until showEventResult gets one, and while it is
     * null every redraw shows the empty view.
     */
    private QueryEventResultRsp eventResult;
    /**
     * Recomputed on each logged-in redraw by scanning the winners for the current user's uid.
     */
    private boolean isWinner = false;

    /**
     * Returns a new LotteryPresenter on every call rather than a cached one.
     */
    public AbsBasePresenter providePresenter() {
        return createPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return lnRoot;
    }

    @Override
    protected void initViews() {
        // The loading and empty helper wraps getLoadingTargetView(), so lnRoot must already be bound when
        // this runs.
        setLoadingHelper(new DayLoadingViewHelperController(getLoadingTargetView()));

        userAdapter = new LotteryAwardUserAdapter();
        rcvUserList.setAdapter(userAdapter);
        rcvUserList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        // Runs before any response has arrived, so at first it usually falls through to the empty
        // view.
        refreshResultViews();
    }

    @Override
    protected int getLayoutId() {
        // Uses the _land layout when the live-status property is true. The share flow sends the
        // same value as its full-screen flag.
        return LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()
                ? R.layout.fragment_lottery_result_land
                : R.layout.fragment_lottery_result;
    }

    @Override
    protected void bindData(Object data) {
    }

    @Override
    protected void onNetConnected() {
    }

    @Override
    public void dismissLotteryDialog() {

    }

    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> events) {
    }

    @Override
    public void showLotteryEntry(QueryLotteryEventFrontRsp rsp) {
    }

    @Override
    public void hideLotteryEntry() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showLotteryDialog() {
        // Logs an error and shows the empty view; it opens no dialog.
        LogUtil.e("lotteryResult", "onGetLotteryResultFail");
        showEmptyView("");
    }

    @Override
    public void showEventResult(QueryEventResultRsp rsp) {
        // A null response leaves the previous eventResult in place but covers it with the empty
        // view.
        if (rsp != null) {
            LogUtil.e("lotteryResult", rsp.toString());
            eventResult = rsp;
            refreshResultViews();
        } else {
            showEmptyView("");
        }
    }

    @Override
    protected void onEventCenter(EventCenter event) {
        // Opens the rules only while this fragment is visible, so a hidden instance ignores event
        // code 1024.
        if (event != null && event.getCode() == 1024 && isVisible()) {
            openRuleFragment();
        }
    }

    @Override
    protected void loadData() {
        // With no presenter nothing is queried, and the screen stays on whatever
        // refreshResultViews last drew.
        if (presenter != null) {
            QueryEventResultReq req = new QueryEventResultReq();
            // The request carries the current room id and the caller's user id.
            req.setLRoomId(LivingRoomManager.getInstance().getRoomId());
            req.setUser(RepositoryUtil.buildUserId());
            presenter.queryEventResult(req);
        }
    }

    @Override
    protected void onNetStateChanged(int newPageType) {
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redraws from the stored eventResult without querying again.
        if (!hidden) {
            refreshResultViews();
        }
    }

    public LotteryPresenter createPresenter() {
        return new LotteryPresenter();
    }

    public void refreshResultViews() {
        // Only an event status of 2 is drawn; any other status, or no result yet, shows the empty
        // view.
        if (eventResult == null || eventResult.iEventStatus != 2) {
            showEmptyView("");
            return;
        }

        // Award types 1 and 2 show an icon next to the numeric lAwardAmount. Any other type hides
        // the icon and shows sCustomAwardDesc as text.
        if (eventResult.iAwardType == 1) {
            ivAwardUnit.setVisibility(View.VISIBLE);
            ivAwardUnit.setImageResource(2131231955);
            tvResultAward.setText(String.valueOf(eventResult.lAwardAmount));
        } else if (eventResult.iAwardType == 2) {
            ivAwardUnit.setVisibility(View.VISIBLE);
            ivAwardUnit.setImageResource(2131231953);
            tvResultAward.setText(String.valueOf(eventResult.lAwardAmount));
        } else {
            ivAwardUnit.setVisibility(View.GONE);
            tvResultAward.setText(eventResult.sCustomAwardDesc);
        }

        // Logged-out users see the finished panel instead of the greeting, and isWinner and the
        // share panel are left as they were.
        if (UserMgr.getInstance().isLogin()) {
            lnLotteryFinished.setVisibility(View.GONE);
            tvCongratulate.setVisibility(View.VISIBLE);

            isWinner = false;
            List<WinnerData> winners = eventResult.getVWinners();
            if (winners != null) {
                // move the current user's entry to the top of the winner list
                int winnerIndex = -1;
                // The loop has no break, so if the uid appears twice the last match wins.
                for (int i = 0; i < winners.size(); i++) {
                    if (winners.get(i).lUid == UserMgr.getInstance().getUid()) {
                        isWinner = true;
                        winnerIndex = i;
                    }
                }
                // Index 0 is already on top and -1 means no match; both skip the move.
                if (winnerIndex > 0) {
                    // Moves the entry within the response's own list. For example, [A, B, Me]
                    // becomes [Me, A, B], and later redraws find it at index 0 and leave it there.
                    winners.add(0, winners.remove(winnerIndex));
                }
            }

            if (isWinner) {
                tvCongratulate.setTextColor(ResourceUtils.getColor(2131100172));
                tvCongratulate.setText(ResourceUtils.getString(2131756565));
                lnLotteryShare.setVisibility(View.VISIBLE);
            } else {
                tvCongratulate.setTextColor(ResourceUtils.getColor(2131100014));
                tvCongratulate.setText(ResourceUtils.getString(2131756539));
                lnLotteryShare.setVisibility(View.GONE);
            }
        } else {
            lnLotteryFinished.setVisibility(View.VISIBLE);
            tvCongratulate.setVisibility(View.GONE);
        }

        // Gets the possibly reordered list; this also runs for logged-out users, in the original
        // order.
        userAdapter.setWinners(eventResult.getVWinners());
    }

    @OnClick(R.id.ln_share)
    public void onLotteryShareClick() {
        // Does nothing when no result has been stored.
        if (eventResult != null) {
            String award = "";
            if (eventResult.iAwardType == 1) {
                // Joins the award label and amount with "*". For example, an amount of 50 becomes
                // "<label>*50".
                award = ResourceUtils.getString(2131755067) + "*" + eventResult.lAwardAmount;
            } else if (eventResult.iAwardType == 2) {
                award = ResourceUtils.getString(2131755066) + "*" + eventResult.lAwardAmount;
            } else {
                award = eventResult.sCustomAwardDesc;
            }

            LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
            shareEventData.setFullScreen(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue());
            shareEventData.setShareType(3);
            // The share text is formatted from the award string and the room's anchor name.
            shareEventData.setContent(String.format(ResourceUtils.getString(2131756558), award, LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getAnchorName()));
            shareEventData.setShareUrl("https://www.streaming.example/download/app");
            shareEventData.setShareSource(1);
            LivingShareEvent event = new LivingShareEvent(1013, shareEventData);

            // The raw award type, amount and custom description go along with the formatted text.
            AwardInfo awardInfo = new AwardInfo();
            awardInfo.setAwardType(eventResult.getIAwardType());
            awardInfo.setAwardAmount(eventResult.getLAwardAmount());
            awardInfo.setAwardCustomDesc(eventResult.getSCustomAwardDesc());
            shareEventData.setAwardInfo(awardInfo);

            // The share request is sent only as an event-bus post; this fragment does nothing else
            // to share.
            EventBusManager.post(event);
        }
    }

    @Override
    public void showCountdown(long leftTimeSecond) {
    }

    private void openRuleFragment() {
        // Passes TYPE_RESULT, which the rule fragment's navigateBack maps back to
        // LotteryResultFragment.
        switchChildFragment(LotteryRuleFragment.class,
                LotteryRuleFragment.TYPE_RESULT,
                2130772000,
                2130771999);
    }
}
