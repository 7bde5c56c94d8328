/*
 * Shows a live room's fan ranking in a vertical pull-to-refresh list and switches between four
 * layouts: the ranked list, a no-fan-group panel, a join prompt that highlights the entry gift,
 * and a panel for a joined viewer with an empty list. Room and anchor ids are read from the living
 * room manager at setup and later replaced by the activity's room view model. The badge status and
 * entry gift id come from the fans view model's badge list. A rank request goes to the presenter
 * only after the message bus marks the rank page with status 1 while the badge status is 0 or 1.
 * That same message arms waitingJoinFanGroup, so later refreshes and a badge change to 1 reload
 * the list. Results come back through showFanRanks or showFanRankError, while rank-change events
 * for the current room overwrite the adapter directly.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FanRankChangeEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.GameAndShowVerticalFanRankAdapter;
import com.dallevex.nimo.living_room.ui.presenter.LivingFanRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingFanRankView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.TransDownFansRankChangeRsp;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播间粉丝排行列表页面
 */

public class LivingGameAndShowFanRankVerticalDetailFragment extends BaseFragment<ILivingFanRankView, LivingFanRankPresenterImpl> implements View
        .OnClickListener, OnRefreshListener, ILivingFanRankView {

    private static final String TAG = "LivingGameAndShowFanRankVerticalDetailFragment";

    /**
     * Each bound view field is filled from the inflated layout by the matching binding class and
     * set back to null on unbind, so the fields are only usable between those two points.
     */
    @BindView(R.id.fan_rank_list_view)
    SnapPlayRecyclerView rankListView;
    @BindView(R.id.flt_not_fan)
    RelativeLayout fltNotFan;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_empty_tip)
    TextView tvEmptyTip;
    @BindView(R.id.llt_no_fan_group)
    LinearLayout lltNoFanGroup;
    @BindView(R.id.tv_join_fans)
    TextView tvJoinFans;
    @BindView(R.id.tv_fan_link)
    TextView tvFanLink;
    @BindView(R.id.tv_fans_description)
    TextView tvFansDescription;
    @BindView(R.id.game_fan_rank_root)
    FrameLayout gameFanRankRoot;


    @BindView(R.id.llt_not_join)
    LinearLayout lltNotJoinGroup;

    @BindView(R.id.tv_self_join)
    TextView tvSelfJoin;

    /**
     * 粉丝排行
     */
    private GameAndShowVerticalFanRankAdapter rankAdapter;


    /**
     * Package-private and first read from the living room manager in initViews, then overwritten
     * by every room update; requestFanRank sends whichever pair is current, and onFanRankChange
     * filters pushes by roomId.
     */
    long roomId;
    long anchorId;

    private RoomBean roomBean;

    /**
     * True when the room's business type equals 1; passed to the login check before a join.
     */
    private boolean isFanRoomBusiness;

    /**
     * Scoped to the activity, so the badge list it publishes is shared with other fragments of the
     * same activity.
     */
    private FansViewModel fansViewModel;

    /**
     * 入群礼物id
     */
    private int ticketGiftId;

    /**
     * 排行页是否已被激活
     */
    private boolean waitingJoinFanGroup;

    /**
     * 当前房间粉丝徽章状态：-1 无粉丝团，0 未加入，1 已加入
     */
    private int currentBadgeStatus = -1;

    private TransDownFansRankChangeRsp fanRankChangeRsp;

    /**
     * Entry gift resolved from ticketGiftId when the join prompt is shown; the join button sends
     * this gift, so until showJoinFansState has found it, that button only shows a failure toast.
     */
    private GiftItem giftItem;

    public static LivingGameAndShowFanRankVerticalDetailFragment newInstance() {
        return new LivingGameAndShowFanRankVerticalDetailFragment();
    }


    @Override
    public LivingFanRankPresenterImpl createPresenter() {
        // Delegates to createLivingFanRankPresenter, so a subclass that overrides that method
        // changes the presenter used.
        return createLivingFanRankPresenter();
    }

    public LivingFanRankPresenterImpl createLivingFanRankPresenter() {
        return new LivingFanRankPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fan_rank_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Enables event-bus delivery, which onFanRankChange depends on.
        return true;
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFanRankChange(FanRankChangeEvent event) {
        // Only events with code 102 that carry data are handled.
        if (event.getCode() == 102 && event.getData() != null) {
            LogUtil.log(TAG, "onEventMainThread-TYPE_FAN_RANK-call");
            fanRankChangeRsp = (TransDownFansRankChangeRsp) event.getData();
            // Pushes for another room or with an empty rank list are ignored, so an empty push
            // never wipes the shown list; a matching push replaces the whole list without changing
            // which panel is visible.
            if (fanRankChangeRsp.getRoomId() == this.roomId && fanRankChangeRsp.getRanks() != null && fanRankChangeRsp.getRanks().size() > 0) {
                if (rankAdapter != null) {
                    rankAdapter.clear();
                    rankAdapter.setRanks(fanRankChangeRsp.getRanks());
                }
            }
        }
    }


    @Override
    protected View getLoadingTargetView() {
        // The root frame is the target for loading states, including the retry overlay shown by
        // showFanRankError.
        return gameFanRankRoot;
    }

    @Override
    protected void onEventCenter(EventCenter center) {

    }

    /**
     * Left empty: network changes do not trigger a reload here.
     */
    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void initViews() {

        // Initial ids from the manager; the room observer below replaces them whenever new room
        // data arrives.
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();
        // Inflated without a parent and added as the list's header.
        View headView = getLayoutInflater().inflate(R.layout.living_fan_rank_head, null);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rankListView.setLayoutManager(linearLayoutManager);
        rankAdapter = new GameAndShowVerticalFanRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(rankAdapter);
        rankListView.addHeaderView(headView);


        tvSelfJoin.setOnClickListener(this);
        tvJoinFans.setOnClickListener(this);
        tvFanLink.setOnClickListener(this);
        tvFansDescription.setOnClickListener(this);
        // A pull calls onRefresh, which reloads only after the rank page has been activated.
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);

        lltNotJoinGroup.setOnClickListener(this);

        // The spinner starts at once even though no request is sent here; showFanRanks or
        // showFanRankError turns it off.
        rankListView.setRefreshing(true);

        tvFansDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFansDescription.getPaint().setAntiAlias(true);//抗锯齿

        // Seeds roomBean and the business flag before the room observer delivers anything.
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        isFanRoomBusiness = roomBean.getBusinessType() == 1;

        // Observers are registered only when the activity is valid; otherwise this page never
        // receives a badge status or an activation and stays in its initial layout.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            NiMoLivingRoomInfoViewModel mRoomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            // 订阅观察房间信息
            mRoomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean roomBean) {
                    updateRoomBean(roomBean);
                }

                private void updateRoomBean(@Nullable RoomBean roomBean) {
                    // A null update is ignored and the last known room stays in place.
                    if (roomBean == null) {
                        return;
                    }
                    LivingGameAndShowFanRankVerticalDetailFragment.this.roomBean = roomBean;
                    LivingGameAndShowFanRankVerticalDetailFragment.this.roomId = roomBean.getId();
                    LivingGameAndShowFanRankVerticalDetailFragment.this.anchorId = roomBean.getAnchorId();
                    LivingGameAndShowFanRankVerticalDetailFragment.this.isFanRoomBusiness = LivingGameAndShowFanRankVerticalDetailFragment.this.roomBean.getBusinessType() == 1;
                }
            });
            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);

            fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(@Nullable BadgeListRsp badgeListRsp) {
                    updateBadgeList(badgeListRsp);
                }

                private void updateBadgeList(@Nullable BadgeListRsp badgeListRsp) {
                    // Responses without data are dropped, and a code other than 200 is ignored
                    // too, leaving the previous status and gift id in place.
                    if (badgeListRsp == null || badgeListRsp.data == null) {
                        return;
                    }
                    if (badgeListRsp.code == 200) {
                        currentBadgeStatus = badgeListRsp.data.currentRoomBadgeStatus;
                        ticketGiftId = badgeListRsp.data.ticketGiftId;

                        // Also stores the gift id in the living room manager's property.
                        LivingRoomManager.getInstance().getTicketGiftIdProperty().setPropertiesValue(ticketGiftId);

                        LogUtil.logFormat(TAG, "currentRoomBadgeStatus=%d", currentBadgeStatus);

                        // Status -1 switches straight to the no-fan-group panel; status 0 changes
                        // nothing here and is handled when ranks load; status 1 hides the join bar
                        // and, if the page was already activated, reloads the list so a fresh join
                        // shows up.
                        if (currentBadgeStatus == -1) {
                            showNoFanGroupState();
                        } else if (currentBadgeStatus == 1) {
                            lltNotJoinGroup.setVisibility(View.GONE);
                            //加入了粉丝团
                            if (waitingJoinFanGroup) {
                                requestFanRank();
                            }
                        }
                    }
                }
            });

            // A true value posted on this channel opens the join dialog.
            NiMoMessageBus.getInstance().with("messagebus_fans_enter_group_dialog", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean showDialog) {
                    onEnterGroupDialogRequest(showDialog);
                }

                private void onEnterGroupDialogRequest(@Nullable Boolean showDialog) {
                    if (showDialog) {
                        showEnterFanGroupDialog();
                    }
                }
            });

            NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer status) {
                    onRankFragmentMessage(status);
                }

                private void onRankFragmentMessage(@Nullable Integer status) {
                    // Activation only takes effect once the badge status is 0 or 1, so nothing is
                    // requested while there is no fan group or before the badge list arrives; with
                    // status 0 it also reports that the join button was shown.
                    if (status == 1 && (currentBadgeStatus == 0 || currentBadgeStatus == 1)) {
                        if(currentBadgeStatus == 0){
                            reportJoinButtonShow();
                        }

                        requestFanRank();
                        // Once set, the flag enables later refreshes and the reload after a join.
                        waitingJoinFanGroup = true;
                    }
                }
            });
        }

        // Tapping a rank row opens the user card for that row's user id.
        rankAdapter.setOnItemViewClickListener(new GameAndShowVerticalFanRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RanksBean bean, int position) {

                showUserCard(bean.getUdbUserId());

            }
        });


    }


    /**
     * 点击排名-弹出用户信息卡片
     *
     * @param userId
     */
    private void showUserCard(long userId) {
        if (CommonViewUtil.isActivityInvalid(getActivity())) {
            return;
        }
        // The source tag tells the dialog it was opened from this ranking, and canShowDialog
        // decides whether it is shown at all.
        UserCardDialog dialog = UserCardDialog.newInstance(userId, "from_game_rank");
        if (dialog.canShowDialog(getActivity())) {
            dialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }


    /**
     * Sends the current roomId and anchorId; the presenter answers through showFanRanks or
     * showFanRankError.
     */
    private void requestFanRank() {
        presenter.getFanRankList(roomId, anchorId);
    }

    @Override
    public void onRefresh() {
        // Ignored until the page has been activated and while the room has no fan group.
        if (waitingJoinFanGroup && (currentBadgeStatus==0 || currentBadgeStatus ==1)) {
            requestFanRank();
        }
    }

    @Override
    public void showFanRanks(List<RanksBean> list) {
        rankListView.setRefreshing(false);

        // A non-empty list shows the list layout and replaces the adapter contents; an empty or
        // null list chooses a panel from the badge status: 0 gives the join prompt, -1 the
        // no-group panel, 1 the empty panel for a joined viewer.
        if(list != null && list.size() > 0){

            showRankList();
            if (rankAdapter != null) {
                rankAdapter.clear();
                rankAdapter.setRanks(list);
            }

        }else {

            if (currentBadgeStatus == 0) {
                showJoinFansState();
            } else if (currentBadgeStatus == -1) {
                showNoFanGroupState();
            }else if (currentBadgeStatus == 1) {
                showNotFanState();
            }

        }




    }

    /**
     * Panel for a joined viewer with no ranks: shows the anchor avatar and a text, with the join
     * button and fan link hidden.
     */
    private void showNotFanState(){
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.GONE);
        tvFanLink.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);

        loadAnchorAvatar();
        tvEmptyTip.setText(ResourceUtils.getString(R.string.living_room_fan_group_rank_not_enter_group));

    }

    /**
     * Hides everything except the no-fan-group panel.
     */
    private void showNoFanGroupState() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.VISIBLE);
        lltNotJoinGroup.setVisibility(View.GONE);
    }

    /**
     * Join prompt: avatar, join button and fan link, with the tip text highlighting the entry
     * gift's name.
     */
    private void showJoinFansState() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.VISIBLE);
        tvFanLink.setVisibility(View.VISIBLE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);
        loadAnchorAvatar();

        //设置高亮
        giftItem = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
        // If the gift list lacks this gift, the tip text is left unchanged and the join button
        // later shows a failure toast.
        if (giftItem != null) {
            String text = String.format(ResourceUtils.getString(R.string.living_room_fan_group_rank_empty_tips), giftItem.sGiftName);
            SpannableStringBuilder span = new SpannableStringBuilder(text);
            // The highlight covers the first occurrence of the gift name in the formatted text;
            // for example, a 5-character name found at index 10 gets a span from 10 to 15.
            span.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color
                    .color_FFCC00)), text.indexOf(giftItem.sGiftName), text.indexOf(giftItem.sGiftName) + giftItem.sGiftName
                    .length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvEmptyTip.setText(span);

        }
    }

    /**
     * The join bar appears above the list only for status 0; a status other than 0 or 1 leaves the
     * bar as it was.
     */
    private void showRankList() {
        rankListView.setVisibility(View.VISIBLE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);
        if (currentBadgeStatus == 0) {
            lltNotJoinGroup.setVisibility(View.VISIBLE);
        } else if (currentBadgeStatus == 1) {
            lltNotJoinGroup.setVisibility(View.GONE);
        }
    }

    private void loadAnchorAvatar() {
        // Skipped when there is no room or no avatar url, so the image view keeps what it showed
        // before.
        if (roomBean != null && !CommonUtil.isNullOrEmpty(roomBean.getAnchorAvatarUrl())) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .url(roomBean.getAnchorAvatarUrl()).into(ivAvatar);
        }
    }

    @Override
    public void showFanRankError(String message) {
        // Status 1 keeps the current layout, and the overlay's retry requests again only for
        // status 0 or 1.
        rankListView.setRefreshing(false);

        if (currentBadgeStatus == 0) {
            showJoinFansState();
        } else if (currentBadgeStatus == -1) {
            showNoFanGroupState();
        }

        toggleLoading(true, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(currentBadgeStatus == 0 || currentBadgeStatus ==1){
                    requestFanRank();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The join-bar button checks login first and then opens the join dialog.
        if (v == tvSelfJoin) {
            reportJoinClick(false);

            if(!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isFanRoomBusiness, 57)){
                return;
            }

            showEnterFanGroupDialog();
        } else if (v == tvJoinFans) {
            reportJoinClick(true);

            // The join source is recorded before the login check, so it is stored even when the
            // user is sent to log in.
            LivingRoomManager.getInstance().getFansJoinSourceMap().put(roomBean.getAnchorId(), "usr/join/fan/fanlist");

            if(!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isFanRoomBusiness, 57)){
                return;
            }

            // The prompt's button sends one entry gift directly; without a resolved gift, a room
            // or a valid activity it shows a failure toast instead.
            if (giftItem != null && roomBean != null && !CommonViewUtil.isActivityInvalid(getActivity())) {
                GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                giftViewModel.sendGift(getActivity(), roomBean, giftItem, 1, false, 0L);
            }else {
                ToastUtil.showShort(ResourceUtils.getString(R.string.live_notify_gift_failed));
            }



        } else if (v == tvFanLink) {
            // Both links open the same fan description page, built from the configured base
            // address and the app language; only the tracked event differs.
            DataTrackerManager.getInstance().trackEvent("usr/click/fandetail/fanlistempty", null);

            if(!CommonViewUtil.isActivityInvalid(getActivity())){
                WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getAppLanguage() + "/fan-description.html", "");
            }

        } else if (v == tvFansDescription) {
            DataTrackerManager.getInstance().trackEvent("usr/click/fandetail/nocreate", null);

            if(!CommonViewUtil.isActivityInvalid(getActivity())){
                WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getAppLanguage() + "/fan-description.html", "");
            }
        }
    }

    /**
     * isEmpty picks the event for the empty-list join button rather than the join bar; both events
     * carry screen=notfull.
     */
    private void reportJoinClick(boolean isEmpty){
        Map<String, String> maps = new HashMap<>();
        maps.put("screen", "notfull");

        if(isEmpty){
            DataTrackerManager.getInstance().trackEvent("usr/click/joinbutton/fanlistempty", maps);
        }else {
            DataTrackerManager.getInstance().trackEvent("usr/click/joinbutton/fanlist", maps);
        }
    }

    /**
     * Called when the rank page is activated with status 0, the state in which the join bar can
     * appear.
     */
    private void reportJoinButtonShow(){
        Map<String, String> maps = new HashMap<>();
        maps.put("screen", "notfull");
        DataTrackerManager.getInstance().trackEvent("sys/show/joinbutton/fanlist", maps);
    }


    /**
     * The dialog receives the entry gift id last read from the badge list, or 0 if no badge list
     * has arrived yet.
     */
    private void showEnterFanGroupDialog() {
        if(CommonViewUtil.isActivityInvalid(getActivity())){
            return;
        }
        EnterFanGroupDialog dialog = EnterFanGroupDialog.newInstance(ticketGiftId);
        if (dialog.canShowDialog(getActivity())) {
            dialog.show(getChildFragmentManager(), EnterFanGroupDialog.class.getName());
        }
    }

}
