/*
 * Shows the current room's lottery event and the actions a viewer can take to join it. loadData
 * asks the presenter for the room's event. showLotteryEntry stores the event and the viewer's
 * follower, fans-group and subscriber flags, then either redraws through refreshView or switches
 * to the result child page. refreshView chooses the award icon, the participation hint and a
 * single action button from the event type and the identity limit. The click handlers log tracking
 * events, send logged-out users to login, and otherwise post bus events or call activity-scoped
 * view models. A main-thread Handler delays opening the result page and is cleared when the view
 * is destroyed.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.GoSubscribeEvent;
import com.dallevex.nimo.event.JoinFansEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.LotteryCopyBarrageEvent;
import com.dallevex.nimo.event.LotteryDialogCountDownEvent;
import com.dallevex.nimo.event.RealTimePopularityEvent;
import com.dallevex.nimo.event.ShowSubscribeEvent;
import com.dallevex.nimo.living_room.DayLoadingViewHelperController;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.BaseLotteryFragment;
import com.dallevex.nimo.living_room.ui.presenter.LotteryPresenter;
import com.dallevex.nimo.living_room.ui.view.ILivingLotteryView;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.LotteryViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.utils.RepositoryUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.LotteryEventData;
import com.calnorel.wup.nimobase.QueryEventResultRsp;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontReq;
import com.calnorel.wup.nimobase.QueryLotteryEventFrontRsp;
import com.calnorel.wup.nimobase.QueryParticipantCountReq;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the lottery view for LotteryPresenter and keeps the last event plus membership flags,
 * which the click handlers and refreshView both read.
 */
public class LotteryInfoFragment extends BaseLotteryFragment<ILivingLotteryView, LotteryPresenter> implements ILivingLotteryView {

    public static final String TAG = "LotteryInfoFragment";

    /**
     * Source tag passed to LivingRoomUtil.followAnchor when the follow button is used.
     */
    public static String fromTag = "LotteryInfo";

    /**
     * onActivityResult only reacts to this code, by resuming shareLottery after a successful
     * login.
     */
    private static final int REQUEST_LOGIN_SHARE = 100; // 分享
    /**
     * Login request code shared by the fans, gift, follow and subscribe buttons; onActivityResult
     * does not check for it.
     */
    private static final int REQUEST_LOGIN_FANS = 10000;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.ln_action_panel)
    LinearLayout lnActionPanel;

    @BindView(R.id.ln_header)
    LinearLayout lnHeader;

    @BindView(R.id.tv_participate_count)
    TextView tvParticipateCount;

    @BindView(R.id.tv_award_people)
    TextView tvAwardCount;

    @BindView(R.id.tv_barrage_content)
    TextView tvBarrageContent;

    @BindView(R.id.tv_participate_tips)
    TextView tvParticipateTips;

    @BindView(R.id.tv_award_amount)
    TextView tvAwardAmount;

    @BindView(R.id.tv_copy_content)
    TextView tvCopyContent;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.iv_award_unit)
    ImageView ivAwardUnit;

    @BindView(R.id.tv_remind_content)
    TextView tvRemindContent;

    @BindView(R.id.tv_join_fans)
    TextView tvJoinFans;

    @BindView(R.id.txt_gift)
    TextView txt_gift;

    @BindView(R.id.tv_subscribe)
    TextView tvSubscribe;

    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_fans)
    TextView tvFans;

    @BindView(R.id.view_line)
    View view_line;

    @BindView(R.id.tv_anchor_record)
    TextView tvAnchorRecord;

    /**
     * Set from outside through setRoomBean; the fans, gift, follow and subscribe handlers do
     * nothing while it is null.
     */
    private RoomBean roomBean;

    /**
     * Taken from the activity's ViewModelProviders in initViews, so it is shared with other
     * fragments of that activity; it stays null if the activity is invalid, which turns the
     * join-fans, fans, follow and subscribe buttons into no-ops.
     */
    private LotteryViewModel  lotteryViewModel;

    /**
     * Holds the last event from showLotteryEntry; while it is null, refreshView hides the header
     * and action panel.
     */
    private LotteryEventData eventData;

    /**
     * These three flags come from the same response in showLotteryEntry and decide which branch
     * refreshView takes for each identity limit.
     */
    private boolean isFansGroupMember;

    private boolean isSubscriber;

    /**
     * Also set to true locally after a successful follow, so the panel switches without another
     * query.
     */
    private boolean isFollower;

    /**
     * Only changes the "activity" value sent with tracking events: "multinode" or "normal".
     */
    private boolean isMultiNode = false;

    /**
     * Bound to the main looper so delayed UI work such as openResultPage runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) ;

    /**
     * Returns a new LotteryPresenter from createPresenter each call, not the presenter field that
     * loadData uses.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * Must be called before the action buttons are used, because most handlers are guarded by a
     * non-null roomBean.
     */
    public void setRoomBean(RoomBean bean){
        this.roomBean = bean;
    }

    public void setMultiNode(boolean multiNode) {
        isMultiNode = multiNode;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void loadData() {
        // Does nothing if the presenter is not ready. The QueryLotteryEventFrontRsp for this
        // request is handled in showLotteryEntry.
        if (presenter != null) {
            QueryLotteryEventFrontReq req = new QueryLotteryEventFrontReq();
            req.setLRoomId( LivingRoomManager.getInstance().getRoomId());
            req.setUser(RepositoryUtil.buildUserId());
            presenter.queryLotteryEventFront(req);
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return rlRoot;
    }

    @Override
    protected void initViews() {
        // The loading helper wraps rlRoot. refreshView runs here before any response has arrived,
        // so with a null eventData the header and panel start hidden.
        setLoadingHelper(new DayLoadingViewHelperController(getLoadingTargetView()));
        refreshView();
        // The view model is only fetched for a live activity; otherwise the field stays null.
        if(!CommonViewUtil.isActivityInvalid(getActivity())){
            lotteryViewModel = ViewModelProviders.of(getActivity()).get(LotteryViewModel.class);
        }
    }

    @Override
    protected void onNetConnected() {

    }

    /**
     * Rebuilds the whole panel from eventData and the three flags, so any later change to them
     * needs another call.
     */
    private void refreshView(){
        // Only an event with status 1 is drawn. For example, iPopularityCount 250 and iPeopleCount
        // 3 show "250" and the listener label followed by "3".
        if(eventData != null && eventData.iEventStatus == 1){
            lnHeader.setVisibility(View.VISIBLE);
            lnActionPanel.setVisibility(View.VISIBLE);
            tvParticipateCount.setText(String.valueOf(eventData.iPopularityCount));
            tvAwardCount.setText(ResourceUtils.getString(R.string.listener)+eventData.iPeopleCount);

            // Every action button is hidden first. A later call after a flag change therefore does
            // not leave stale buttons showing, and showParticipateActions or a restriction branch
            // turns exactly the needed ones back on.
            tvShare.setVisibility(View.GONE);
            tvCopyContent.setVisibility(View.GONE);
            tvBarrageContent.setVisibility(View.GONE);
            tvJoinFans.setVisibility(View.GONE);
            txt_gift.setVisibility(View.GONE);
            tvSubscribe.setVisibility(View.GONE);
            tvFollow.setVisibility(View.GONE);
            tvFans.setVisibility(View.GONE);

            // Award type 1 uses the gold icon and type 2 the point icon, both showing lAwardAmount
            // as a number.
            if(eventData.iAwardType == 1){
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.lottery_gold_small_icon);
                tvAwardAmount.setText(String.valueOf(eventData.lAwardAmount));
            }else if(eventData.iAwardType == 2){
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.lottery_point_small_icon);
                tvAwardAmount.setText(String.valueOf(eventData.lAwardAmount));
            }else {
                ivAwardUnit.setVisibility(View.VISIBLE);
                ivAwardUnit.setImageResource(R.drawable.lottery_custom_small_icon);
                tvAwardAmount.setText(eventData.sCustomAwardDesc);
            }

            // The event type only sets hint and label text here. The matching button becomes
            // visible later, in showParticipateActions.
            if(eventData.iEventType == 1 ){
                tvBarrageContent.setText(eventData.sBulletContent);
                tvParticipateTips.setText(ResourceUtils.getString(R.string.comment_to_participate));
            }else if(eventData.iEventType == 4){
                // If the gift id is not in GiftDataListManager, the gift label keeps whatever text
                // it had before.
                GiftItem giftItem  = GiftDataListManager.getInstance().getGiftItem(eventData.iGiftId);
                if (giftItem != null) {
                    txt_gift.setText(String.format(getResources().getString(R.string.send_donate), giftItem.sGiftName));
                }
                tvParticipateTips.setText(ResourceUtils.getString(R.string.gift_to_participate));
            }else if(eventData.iEventType == 3){
                // The user counts as a fans-group member if the response flag is set or the
                // message-bus badge status for the current room is 1. In that case the tip is
                // blanked and the divider hidden.
                Integer status = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status",Integer.class).getValue();
                if (isFansGroupMember || (status != null && status == 1)) {
                    tvParticipateTips.setText(" ");
                    view_line.setVisibility(View.GONE);
                } else {
                    tvParticipateTips.setText(ResourceUtils.getString(R.string.join_fans_to_participate));
                }
            }else if(eventData.iEventType == 2){
                tvParticipateTips.setText(ResourceUtils.getString(R.string.share_live_to_participate));
            }

            // Identity limit 0 has no restriction. Limits 1, 2 and 3 require follower, fans-group
            // or subscriber status respectively. When the requirement is not met, a reminder and
            // one joining button replace the participation actions, and the panel frame is
            // removed. Any other limit value leaves every action button hidden.
            if(eventData.iIdentityLimit == 0){
                showParticipateActions();
            }else if(eventData.iIdentityLimit == 1){
                if(isFollower){
                    showParticipateActions();
                }else{
                    tvRemindContent.setText(getContext().getText(R.string.followers_to_participate));
                    lnActionPanel.setBackground(null);
                    tvFollow.setVisibility(View.VISIBLE);
                    tvRemindContent.setVisibility(View.VISIBLE);
                    tvBarrageContent.setVisibility(View.GONE);
                    tvParticipateTips.setVisibility(View.GONE);
                }
            }else if(eventData.iIdentityLimit == 2){
                if(isFansGroupMember){
                    showParticipateActions();
                }else{
                    tvRemindContent.setText(getContext().getText(R.string.fans_group_to_participate));
                    lnActionPanel.setBackground(null);
                    // In this branch tv_fans, not tv_join_fans, is the button offered to
                    // non-members, and its handler has the same join logic.
                    tvJoinFans.setVisibility(View.GONE);
                    tvBarrageContent.setVisibility(View.GONE);
                    tvRemindContent.setVisibility(View.VISIBLE);
                    tvParticipateTips.setVisibility(View.GONE);
                    tvFans.setVisibility(View.VISIBLE);
                }
            }else if(eventData.iIdentityLimit==3){
                if(isSubscriber){
                    showParticipateActions();
                }else{
                    tvRemindContent.setText(getContext().getText(R.string.subscribers_to_participate));
                    lnActionPanel.setBackground(null);
                    tvSubscribe.setVisibility(View.VISIBLE);
                    tvBarrageContent.setVisibility(View.GONE);
                    tvRemindContent.setVisibility(View.VISIBLE);
                    tvParticipateTips.setVisibility(View.GONE);
                }
            }
        }else{
            // No event, or any status other than 1, hides the whole lottery content.
            lnHeader.setVisibility(View.GONE);
            lnActionPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Reached only after refreshView has reset visibility and eventData is non-null. It shows the
     * hint and the one button that matches the event type.
     */
    private void showParticipateActions(){
        tvRemindContent.setVisibility(View.GONE);
        tvSubscribe.setVisibility(View.GONE);
        tvFollow.setVisibility(View.GONE);
        tvFans.setVisibility(View.GONE);
        tvParticipateTips.setVisibility(View.VISIBLE);
        // Restores the frame that the restricted branches clear with setBackground(null).
        lnActionPanel.setBackgroundResource(R.drawable.lottery_button_frame);
        if(eventData.iEventType == 1){
            tvBarrageContent.setVisibility(View.VISIBLE);
            tvCopyContent.setVisibility(View.VISIBLE);
        }else if(eventData.iEventType == 4){
            txt_gift.setVisibility(View.VISIBLE);
        }else if(eventData.iEventType == 3){
            tvJoinFans.setVisibility(View.VISIBLE);
        }else if(eventData.iEventType == 2){
            tvShare.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bindData(Object data) {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected int getLayoutId() {
        // The live-status property selects the layout: true gives the landscape variant, false the
        // regular one.
        Boolean isLand = LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
        if (isLand) {
            return R.layout.fragment_lottery_info_land;
        } else {
            return R.layout.fragment_lottery_info;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending delayed openResultPage so it does not try to switch fragments after
        // the view is gone.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (null != eventCenter) {
            // Code 1023 opens the result page after one second, and code 1024 opens the rule page
            // at once. Both are handled only while this fragment is visible.
            if (eventCenter.getCode() == 1023) {
                if (isVisible()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            openResultPage();
                        }
                    }, 1000);
                }
            } else if (eventCenter.getCode() == 1024) {
                if (isVisible()) {
                    openRulePage();
                }
            }
        }
    }

    @Override
    public LotteryPresenter createPresenter() {
        return new LotteryPresenter();
    }

    @Override
    public void showLotteryEvents(ArrayList<LotteryEventData> lottertEventDatas) {

    }

    @Override
    public void showLotteryEntry(QueryLotteryEventFrontRsp rsp) {
        // Stores the flags even when tData is null, but only a non-null event changes the view.
        eventData = rsp.tData;

        this.isFansGroupMember = rsp.bFansGroup;
        this.isSubscriber = rsp.bSubs;
        this.isFollower = rsp.bFollower;

        if(eventData != null){
            // Publishes the event to the room-wide property so other listeners of
            // LivingRoomManager can see it.
            LivingRoomManager.getInstance().getLotteryEventProperty().setPropertiesValue(eventData);
            if(eventData.iEventStatus == 1){
                // Requests the participant count separately. refreshView runs straight away with
                // the current data instead of waiting for it.
                if(presenter != null){
                    QueryParticipantCountReq req = new QueryParticipantCountReq();
                    req.setLRoomId(LivingRoomManager.getInstance().getRoomId());
                    req.setUser(RepositoryUtil.buildUserId());
                    presenter.queryParticipantCount(req);
                }
                refreshView();

                // Sends the event's lCountDown with code 1020 for the lottery dialog's countdown.
                EventBusManager.post(new LotteryDialogCountDownEvent(1020,eventData.lCountDown));
            }else {
                // Any status other than 1 skips the info panel and goes directly to the result
                // page.
                openResultPage();
            }
        }
    }

    @Override
    public void hideLotteryEntry() {
        // Replaces the content with the loading helper's empty view, using an empty message.
        showEmptyView("");
    }

    @Override
    public void showEventResult(QueryEventResultRsp result) {

    }

    @Override
    public void showCountdown(long time) {
        // Writes the received value into iPopularityCount and redraws, so the count text shows it
        // on the next refreshView.
        if (eventData != null) {
            eventData.setIPopularityCount((int) time);
            refreshView();
        }
    }

    @Override
    public void showLotteryDialog() {

    }

    @Override
    public void dismissLotteryDialog() {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick(R.id.tv_anchor_record)
    public void onNextClick(){
        Map<String, String> orderFromMap = new HashMap<>();
        orderFromMap.put("from", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
        orderFromMap.put("activity",isMultiNode?"multinode":"normal");
        DataTrackerManager.getInstance().trackEvent("live_prizelist_recordclick", orderFromMap);

        openRecordPage();
    }

    private void openRecordPage() {
        // The three pages below replace the child content with a bottom slide animation; only the
        // rule page receives an argument, "lottery_info".
        switchChildFragment(LotteryRecordFragment.class, null, R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    private void openResultPage() {
        switchChildFragment(LotteryResultFragment.class, null, R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    private void openRulePage() {
        switchChildFragment(LotteryRuleFragment.class, "lottery_info", R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @OnClick(R.id.tv_copy_content)
    public void onCopyBarrageClick() {
        Map<String, String> orderFromMap = new HashMap<>();
        orderFromMap.put("type", "comment");
        orderFromMap.put("from", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
        // Room sort 1 is reported as "match" and any other sort as "streamer"; the share and gift
        // handlers use the same mapping.
        orderFromMap.put("livetype",LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomSort() == 1?"match":"streamer");
        orderFromMap.put("activity",isMultiNode?"multinode":"normal");
        DataTrackerManager.getInstance().trackEvent("live_prizelist_click", orderFromMap);

        if(eventData != null){
            // Puts the event's comment text on the clipboard and posts LotteryCopyBarrageEvent
            // code 1019 carrying the same text, so a listener can use it as a comment.
            ShareUtil.copyShareLinkToClipboard(eventData.sBulletContent,false,4);
            LotteryCopyBarrageEvent copyBarrageEvent = new LotteryCopyBarrageEvent(1019);
            copyBarrageEvent.setData(eventData.sBulletContent);
            EventBusManager.post(copyBarrageEvent);
        }
    }

    @OnClick(R.id.tv_share)
    public void onShareButtonClick() {
        Map<String, String> orderFromMap = new HashMap<>();
        orderFromMap.put("type", "share");
        orderFromMap.put("from", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
        orderFromMap.put("livetype",LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomSort() == 1?"match":"streamer");
        orderFromMap.put("activity",isMultiNode?"multinode":"normal");
        DataTrackerManager.getInstance().trackEvent("live_prizelist_click", orderFromMap);

        // A logged-out user is sent to login with REQUEST_LOGIN_SHARE, and onActivityResult calls
        // shareLottery on RESULT_OK; a logged-in user shares immediately.
        if(!UserMgr.getInstance().isLogged()){
            Bundle bundle = new Bundle();
            bundle.putString("from", "live_lottery_share");
            bundle.putInt("templateType", 1);
            LoginUtil.launchLogin(this, REQUEST_LOGIN_SHARE, bundle);
        } else {
            shareLottery();
        }

    }

    @OnClick(R.id.tv_join_fans)
    public void onJoinFansBtnClick() {
        // There are three outcomes, tracked with "type". Logged out opens login ("no"). A member
        // joins through lotteryViewModel.joinLottery ("yes"). A non-member gets JoinFansEvent and
        // has the room id stored in LivingConstant.joinFansRoomId ("no"). All three then close the
        // lottery dialog.
        if(roomBean != null && lotteryViewModel != null){
            Map<String, String> orderFromMap = new HashMap<>();
            if(!UserMgr.getInstance().isLogged()){
                Bundle bundle = new Bundle();
                bundle.putInt("templateType", roomBean.getTemplateType());
                LoginUtil.launchLogin(this, REQUEST_LOGIN_FANS, bundle);
                orderFromMap.put("type", "no");
            }else{
                Integer status = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status",Integer.class).getValue();
                // Uses the same membership test as refreshView: the response flag or badge status
                // 1 on the message bus.
                if(isFansGroupMember || (status != null && status == 1)){
                    lotteryViewModel.joinLottery(roomBean.getId());
                    orderFromMap.put("type", "yes");
                }else{
                    if(!CommonViewUtil.isActivityInvalid(getActivity())){
                        EventBusManager.post(new JoinFansEvent());
                        // Stores the room id so whatever handles the fans join can tell which room
                        // it came from.
                        LivingConstant.joinFansRoomId = roomBean.getId();
                    }else{
                        ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
                    }
                    orderFromMap.put("type", "no");
                }
            }
            // Every path inside the guard closes the lottery dialog through the message bus,
            // including the login path.
            NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);
            orderFromMap.put("from", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().trackEvent("live_prizelist_fans_click", orderFromMap);
        }
    }

    @OnClick(R.id.tv_fans)
    public void onFansBtnClick() {
        // Same logic as onJoinFansBtnClick. It is bound to tv_fans, which refreshView shows when a
        // fans-group limit is not met.
        if(roomBean != null && lotteryViewModel != null){
            Map<String, String> orderFromMap = new HashMap<>();
            if(!UserMgr.getInstance().isLogged()){
                Bundle bundle = new Bundle();
                bundle.putInt("templateType", roomBean.getTemplateType());
                LoginUtil.launchLogin(this, REQUEST_LOGIN_FANS, bundle);
                orderFromMap.put("type", "no");
            } else{
                Integer status = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status",Integer.class).getValue();
                if (isFansGroupMember || (status != null && status == 1)) {
                    lotteryViewModel.joinLottery(roomBean.getId());
                    orderFromMap.put("type", "yes");
                } else {
                    if(!CommonViewUtil.isActivityInvalid(getActivity())){
                        EventBusManager.post(new JoinFansEvent());
                        LivingConstant.joinFansRoomId = roomBean.getId();
                    }else{
                        ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
                    }
                    orderFromMap.put("type", "no");
                }
            }
            NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);
            orderFromMap.put("from", roomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().trackEvent("live_prizelist_fans_click", orderFromMap);
        }
    }

    @OnClick(R.id.txt_gift)
    public void onTxtGiftClick() {
        // Both roomBean and a valid activity are needed. The click is tracked before the login
        // check, so logged-out taps are counted too.
        if(roomBean != null) {
            if (!CommonViewUtil.isActivityInvalid(getActivity())) {

                Map<String, String> orderFromMap = new HashMap<>();
                orderFromMap.put("type", "gift");
                orderFromMap.put("from", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
                orderFromMap.put("livetype",LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomSort() == 1?"match":"streamer");
                orderFromMap.put("activity",isMultiNode?"multinode":"normal");
                DataTrackerManager.getInstance().trackEvent("live_prizelist_click", orderFromMap);

                if (!UserMgr.getInstance().isLogged()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("templateType", roomBean.getTemplateType());
                    bundle.putString("from", "live_gift");
                    LoginUtil.launchLogin(this, REQUEST_LOGIN_FANS, bundle);
                } else {

                    // Looks up the event's gift and sends one of it through the activity's
                    // GiftViewModel. If the gift id is unknown, a network-error toast is shown
                    // instead.
                    GiftItem gitfItem = GiftDataListManager.getInstance().getGiftItem(eventData.iGiftId);

                    if (gitfItem != null){
                        ViewModelProviders.of(getActivity())
                                .get(GiftViewModel.class)
                                .sendGift(getActivity(),roomBean,gitfItem,1,false,0L);
                    } else {
                        ToastUtil.showShort(ResourceUtils.getString(R.string.network_error));
                    }

                    // The dialog closes only for logged-in users, whether or not the gift was
                    // found.
                    NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);
                }
            }
        }
    }

    @OnClick(R.id.tv_follow)
    public void onFollowBtnClick() {
        // This is the only action here that keeps the dialog open. It sets no "type" tracking.
        if(roomBean != null && lotteryViewModel != null){
            Map<String, String> orderFromMap = new HashMap<>();
            if(!UserMgr.getInstance().isLogged()){
                Bundle bundle = new Bundle();
                bundle.putInt("templateType", roomBean.getTemplateType());
                LoginUtil.launchLogin(this, REQUEST_LOGIN_FANS, bundle);
                orderFromMap.put("type", "no");
            }else{
                // Follows with fromTag as the source. On success isFollower becomes true and
                // refreshView swaps the follower reminder for the participation actions; a failed
                // result leaves the view unchanged.
                LivingRoomUtil.followAnchor(roomBean.getAnchorId(), UserMgr.getInstance().getUserId(), 0, fromTag, new Consumer<FollowResult>() {
                    @Override
                    public void accept(FollowResult followResult) throws Exception {
                        if (followResult.isSuccess()) {
                            LotteryInfoFragment.this.isFollower = true;
                            refreshView();
                        }
                    }
                });
            }
        }
    }

    @OnClick(R.id.tv_subscribe)
    public void onSubscribeBtnClick() {
        if(roomBean != null && lotteryViewModel != null){
            // Closes the dialog before anything else, so even the login path dismisses it.
            NiMoMessageBus.getInstance().with("messagebus_close_lottery_dialog", Boolean.class).setValue(true);
            Map<String, String> orderFromMap = new HashMap<>();
            if(!UserMgr.getInstance().isLogged()){
                Bundle bundle = new Bundle();
                bundle.putInt("templateType", roomBean.getTemplateType());
                LoginUtil.launchLogin(this, REQUEST_LOGIN_FANS, bundle);
                orderFromMap.put("type", "no");
            }else{
                // If the live-status property is true (the same value that selects the landscape
                // layout), GoSubscribeEvent is posted; otherwise ShowSubscribeEvent is posted with
                // source 6.
                if(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()){
                    EventBusManager.post(new GoSubscribeEvent());
                }else{
                    ShowSubscribeEvent showSubscribeEvent = new ShowSubscribeEvent(true);
                    showSubscribeEvent.setSource(6);
                    EventBusManager.post(showSubscribeEvent);
                }
            }

        }
    }
    private void shareLottery(){
        // Does nothing without an event. Otherwise it builds share data with the room share URL
        // plus the room id, and share type 2 and source 1.
        if(eventData != null){
            LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
            shareEventData.setFullScreen(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue().booleanValue());
            shareEventData.setShareType(2);
            shareEventData.setContent(ShareUtil.getLiveShareContent());
            shareEventData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
            shareEventData.setShareSource(1);
            List<HomeRoomScreenShotBean> screenShotBeanList = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
            // Uses the first room screenshot as the thumbnail, only if the list is non-empty and
            // its URL is not null or empty.
            if(screenShotBeanList != null && screenShotBeanList.size()>0){
                if(!CommonUtil.isNullOrEmpty(screenShotBeanList.get(0).getUrl())){
                    shareEventData.setThumbnail(screenShotBeanList.get(0).getUrl());
                }
            }
            // Posts the share request with code 1013 for a listener to open the share UI.
            LivingShareEvent livingShareEvent = new LivingShareEvent(1013,shareEventData);
            EventBusManager.post(livingShareEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRealTimePopularity(RealTimePopularityEvent event) {
        if (event != null) {
            if (tvParticipateCount != null) {
                tvParticipateCount.setText(String.valueOf(event.popularity));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful login started by the share button resumes an action; other request
        // codes and results are ignored here.
        if (requestCode == REQUEST_LOGIN_SHARE) {
            if (resultCode == Activity.RESULT_OK) {
              shareLottery();
            }
        }
    }

}
