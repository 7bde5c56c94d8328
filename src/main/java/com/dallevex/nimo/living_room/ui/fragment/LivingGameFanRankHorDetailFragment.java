/*
 * Shows the fan ranking for the current live room. When the list is empty or the load fails, it
 * shows one of several placeholder panels, chosen by the viewer's badge status. initViews wires
 * the list, the click handlers and several observers: room LiveData keeps roomId, anchorId and
 * roomBean current, badge-list LiveData sets badgeStatus and ticketGiftId, and the page index
 * posted on the message-bus key by LivingGameHorGiftFanRankMainFragment starts the first request
 * when it is 1. Requests go through the presenter and come back through showFanRanks or
 * showFanRankError, while event-bus pushes for the same room replace the list in place.
 * isRankLoaded gates later reloads until that first page-triggered load has happened.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.dallevex.nimo.living_room.ui.adapter.LivingRoomGameHorizationFanRankAdapter;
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

public class LivingGameFanRankHorDetailFragment extends BaseFragment<ILivingFanRankView, LivingFanRankPresenterImpl>
        implements View.OnClickListener, OnRefreshListener, ILivingFanRankView {
    private static final String LOG_TAG = "LivingGameAndShowFanRankVerticalDetailFragment";

    @BindView(R.id.fan_rank_list_view)
    SnapPlayRecyclerView rankListView;

    @BindView(R.id.game_fan_rank_root)
    FrameLayout gameFanRankRoot;


    private LivingRoomGameHorizationFanRankAdapter rankAdapter;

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


    @BindView(R.id.llt_not_join)
    LinearLayout lltNotJoinGroup;

    @BindView(R.id.tv_self_join)
    TextView tvSelfJoin;

    private FansViewModel fansViewModel;


    /**
     * Seeded from LivingRoomManager in initViews and overwritten whenever the room LiveData emits.
     * requestRankList always sends the current pair, and onFanRankChange compares pushed ranks
     * against roomId.
     */
    long roomId;
    long anchorId;
    private RoomBean roomBean;
    private boolean isBusinessTypeOne;
    /**
     * Set only after the page-selection message has triggered the first request. Until then,
     * onRefresh and badge status 1 updates do not fetch.
     */
    private boolean isRankLoaded;
    /**
     * Last pushed rank change of any room; it is stored even when its roomId does not match and
     * the list is left alone.
     */
    private TransDownFansRankChangeRsp fanRankChangeRsp;
    /**
     * Looked up again on every showJoinFansState call. The join button sends it, and while it is
     * null a click shows an error toast instead.
     */
    private GiftItem giftItem;
    /**
     * Badge status from the latest successful badge-list response, starting at -1. Only -1, 0 and
     * 1 select a UI state: -1 shows the no-group panel, 0 the join panel or the join bar above the
     * list, and 1 the list alone or the be-first panel. Because the start value is -1, an empty or
     * failed load before any badge response falls to the no-group panel.
     */
    private int badgeStatus = -1;
    /**
     * Stays 0 until a badge-list response arrives. It is used to look up giftItem and is handed to
     * EnterFanGroupDialog.
     */
    private int ticketGiftId;

    @Override
    public LivingFanRankPresenterImpl createPresenter() {
        // Delegates to the public createFanRankPresenter, so a subclass overriding that method
        // changes the presenter this fragment uses.
        return createFanRankPresenter();
    }

    public static LivingGameFanRankHorDetailFragment newInstance() {
        return new LivingGameFanRankHorDetailFragment();
    }

    public LivingFanRankPresenterImpl createFanRankPresenter() {
        return new LivingFanRankPresenterImpl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFanRankChange(FanRankChangeEvent fanRankChangeEvent) {
        // Only events with code 102 and a payload are handled. The payload is cast without a type
        // check, so a code 102 event must carry a TransDownFansRankChangeRsp.
        if (fanRankChangeEvent.getCode() == 102 && fanRankChangeEvent.getData() != null) {
            LogUtil.log(LOG_TAG, "onEventMainThread-TYPE_FAN_RANK-call");
            fanRankChangeRsp = (TransDownFansRankChangeRsp) fanRankChangeEvent.getData();
            // Pushes for another room or with an empty list are ignored, so a push never empties
            // the list. The visible panel is not switched here, so a push that arrives while a
            // placeholder shows fills the hidden list.
            if (fanRankChangeRsp.getRoomId() == roomId
                    && fanRankChangeRsp.getRanks() != null
                    && fanRankChangeRsp.getRanks().size() > 0) {
                if (null != rankAdapter) {
                    // Cleared before setting, so the adapter holds exactly the pushed ranks rather
                    // than an appended mix.
                    rankAdapter.clearRanks();
                    rankAdapter.setRanks(fanRankChangeRsp.getRanks());
                }
            }
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading and error overlay raised by toggleLoading in showFanRankError covers this
        // root layout.
        return gameFanRankRoot;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.game_fan_rank_hor_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    @Override
    protected void initViews() {
        // Initial ids come from the room manager; the room LiveData observer below may replace
        // them later.
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();
        // Inflated with no parent and attached as the list's header row.
        View rankHead = getLayoutInflater().inflate(R.layout.living_fan_rank_head, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rankListView.setLayoutManager(layoutManager);
        rankAdapter = new LivingRoomGameHorizationFanRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(rankAdapter);
        rankListView.addHeaderView(rankHead);
        tvSelfJoin.setOnClickListener(this);
        tvJoinFans.setOnClickListener(this);
        tvFanLink.setOnClickListener(this);
        tvFansDescription.setOnClickListener(this);
        lltNotJoinGroup.setOnClickListener(this);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        // The spinner starts at once and stops only in showFanRanks or showFanRankError. Both are
        // reached only after a request, and the first request waits for the page-selection
        // message.
        rankListView.setRefreshing(true);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing has to be
        // switched back on afterwards.
        tvFansDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFansDescription.getPaint().setAntiAlias(true);

        //得到直播间信息
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        // roomBean must be non-null here because getBusinessType is called on it directly. The
        // flag is later passed to LivingRoomUtil.checkLogin on join clicks.
        isBusinessTypeOne = roomBean.getBusinessType() == 1;

        // All observers need the activity-scoped view models and the message bus lifecycle. If the
        // activity is invalid, none are registered and no request is ever triggered.
        if (!CommonViewUtil.isActivityInvalid(getActivity())) {
            NiMoLivingRoomInfoViewModel mViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            mViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean roomBeanResult) {

                    // Null emissions are skipped, so the last known room and ids stay in effect.
                    if (roomBeanResult == null) {
                        return;
                    }
                    roomBean = roomBeanResult;
                    roomId = roomBeanResult.getId();
                    anchorId = roomBeanResult.getAnchorId();

                    isBusinessTypeOne = (roomBean.getBusinessType() == 1);
                }
            });

            fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            //房间内勋章信息
            fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(@Nullable BadgeListRsp rsp) {
                    // Non-200 or empty responses are dropped, leaving badgeStatus and ticketGiftId
                    // at their previous values.
                    if (rsp == null || rsp.data == null || rsp.code != 200) {
                        return;
                    }

                    badgeStatus = rsp.data.currentRoomBadgeStatus;
                    ticketGiftId = rsp.data.ticketGiftId;

                    LogUtil.logFormat(LOG_TAG, "currentRoomBadgeStatus=%d", badgeStatus);
                    // Status -1 switches straight to the no-group panel without fetching. Status 1
                    // refetches only if a first load already happened. Status 0 changes nothing
                    // here and takes effect on the next load.
                    if (rsp.data.currentRoomBadgeStatus == -1) {
                        showNoFanGroupState();
                    } else if (rsp.data.currentRoomBadgeStatus == 1) {
                        if (isRankLoaded) {
                            requestRankList();

                        }
                    }
                }
            });


            NiMoMessageBus.getInstance().with("messagebus_fans_enter_horization_group_dialog", Boolean.class).observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(@Nullable Boolean aBoolean) {
                    // Only a true value opens the dialog; false is ignored.
                    if (aBoolean) {
                        showEnterFanGroupDialog();
                    }
                }
            });

            NiMoMessageBus.getInstance().with("messagebus_fans_rank_horization_fragment", Integer.class).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(@Nullable Integer integer) {
                    //打点
                    if (integer == 1 && (badgeStatus == 0 || badgeStatus == 1)) {
                        if (badgeStatus == 0) {
                            trackShowJoinButton();

                        }
                        requestRankList();
                        isRankLoaded = true;
                    }

                }
            });
        }

        // A row click opens the user card for that row's user id.
        rankAdapter.setOnItemViewClickListener(new LivingRoomGameHorizationFanRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RanksBean bean, int position) {
                showUserCard(bean.getUdbUserId());
            }
        });

    }

    private void showUserCard(long userId) {
        // The dialog is created only for a valid activity, and it is shown only if canShowDialog
        // agrees.
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;
        final UserCardDialog userCardDialog = UserCardDialog.newInstance(userId, "from_game_rank");
        if (userCardDialog.canShowDialog(getActivity())) {
            userCardDialog.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    private void trackShowJoinButton() {
        Map<String, String> properties = new HashMap<>();
        // Every tracking event in this fragment tags screen=full.
        properties.put("screen", "full");
        DataTrackerManager.getInstance().trackEvent("sys/show/joinbutton/fanlist", properties);
    }


    private void requestRankList() {
        // Sends the current roomId and anchorId; the presenter answers through showFanRanks or
        // showFanRankError.
        presenter.getFanRankList(roomId, anchorId);
    }

    @Override
    public void onRefresh() {
        // A pull refetches only after the first page-triggered load and only while status is 0 or
        // 1.
        if (isRankLoaded) {
            if (badgeStatus == 0 || badgeStatus == 1) {
                requestRankList();
            }
        }

    }


    @Override
    public void showFanRanks(List<RanksBean> ranks) {
        // The spinner is stopped first, whatever the outcome.
        rankListView.setRefreshing(false);
        // A non-empty list is shown and replaces the adapter content. An empty or null list picks
        // a placeholder by status: 0 the join panel, -1 the no-group panel, 1 the be-first panel.
        // Any other status leaves the view unchanged.
        if (ranks != null && ranks.size() > 0) {
            showRankList();

            if (null != rankAdapter) {
                rankAdapter.clearRanks();
                rankAdapter.setRanks(ranks);
            }

        } else {
            if (badgeStatus == 0) {
                showJoinFansState();
            } else if (badgeStatus == -1) {
                showNoFanGroupState();
            } else if (badgeStatus == 1) {
                showNotFanState();
            }
        }

    }

    private void showNotFanState() {

        // Be-first panel: the list is hidden and the not-fan frame shows only the avatar and tip;
        // the join button, link, no-group panel and join bar are hidden.
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);

        tvJoinFans.setVisibility(View.GONE);
        tvFanLink.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);

        loadAnchorAvatar();
        tvEmptyTip.setText(ResourceUtils.getString(R.string.be_the_first_fans));
    }

    private void showNoFanGroupState() {
        // Hides both the list and the not-fan frame, leaving only the no-group panel. The avatar
        // is not loaded here.
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.VISIBLE);
        lltNotJoinGroup.setVisibility(View.GONE);


    }

    private void showJoinFansState() {
        rankListView.setVisibility(View.GONE);
        // Same frame as the be-first panel, but with the join button and the description link
        // visible.
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.VISIBLE);
        tvFanLink.setVisibility(View.VISIBLE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);

        loadAnchorAvatar();

        // If no gift matches ticketGiftId, the tip keeps its previous text and a later join click
        // shows the error toast.
        giftItem = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
        if (giftItem != null) {
            String string = String.format(ResourceUtils.getString(R.string.ask_for_fans_group), giftItem.sGiftName);
            SpannableStringBuilder builder = new SpannableStringBuilder(string);
            // Only the first occurrence of the gift name is colored. Example: if the formatted
            // text were "Send Rose to join" and the name "Rose", indexOf gives 5 and the span
            // covers 5 to 9.
            builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.nimo_orange_ff7200)), string.indexOf(giftItem.sGiftName), string.indexOf(giftItem.sGiftName) + giftItem.sGiftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEmptyTip.setText(builder);
        }


    }

    private void showRankList() {

        // Status 0 also shows the join bar above the list and status 1 hides it; any other status
        // leaves the bar as it was.
        rankListView.setVisibility(View.VISIBLE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);

        if (badgeStatus == 0) {
            lltNotJoinGroup.setVisibility(View.VISIBLE);
        } else if (badgeStatus == 1) {
            lltNotJoinGroup.setVisibility(View.GONE);
        }
    }

    private void loadAnchorAvatar() {
        // Skipped when there is no room or the URL is empty, which leaves the previous image in
        // place.
        if (roomBean != null && !CommonUtil.isNullOrEmpty(roomBean.getAnchorAvatarUrl())) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext()).url(roomBean.getAnchorAvatarUrl()).into(ivAvatar);
        }
    }


    @Override
    public void showFanRankError(String errorMsg) {
        rankListView.setRefreshing(false);
        // Status 0 or -1 switches to its placeholder, while status 1 keeps the current view. In
        // every case the overlay shows the error with a retry, and the retry refetches only while
        // status is 0 or 1.
        if (badgeStatus == 0) {
            showJoinFansState();
        } else if (badgeStatus == -1) {
            showNoFanGroupState();
        }

        toggleLoading(true, errorMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (badgeStatus == 0 || badgeStatus == 1) {
                    requestRankList();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity against the bound fields.
        if (v == tvSelfJoin) {
            // Tracking runs before the login check, so clicks by logged-out viewers are counted
            // too.
            trackJoinClick(false);

            if (!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isBusinessTypeOne, 57)) {
                return;
            }
            showEnterFanGroupDialog();
        } else if (v == tvJoinFans) {
            trackJoinClick(true);

            // The join source for this anchor is recorded before the login check, so it stays set
            // even when checkLogin returns false.
            LivingRoomManager.getInstance().getFansJoinSourceMap().put(roomBean.getAnchorId(), "usr/join/fan/fanlist");
            if (!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isBusinessTypeOne, 57)) {
                return;
            }

            // Sends one ticket gift through the activity-scoped GiftViewModel. Without a looked-up
            // gift or a room, it shows an error toast instead.
            if (giftItem != null && roomBean != null && !CommonViewUtil.isActivityInvalid(getActivity())) {
                GiftViewModel giftViewModel = ViewModelProviders.of(getActivity()).get(GiftViewModel.class);
                giftViewModel.sendGift(getActivity(), roomBean, giftItem, 1, false, 0L);

            } else {
                ToastUtil.showShort(ResourceUtils.getString(R.string.binge_watching_errored_text9));
            }
        } else if (v == tvFanLink) {


            // The link and the description open the same localized page, FANS_GROUP_TIPS_URL +
            // language code + "/fan-description.html", and differ only in the tracking event.
            DataTrackerManager.getInstance().trackEvent("usr/click/fandetail/fanlistempty", null);

            if (!CommonViewUtil.isActivityInvalid(getActivity())) {

                WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getLanguageCode() + "/fan-description.html", "");
            }
        } else if (v == tvFansDescription) {
            DataTrackerManager.getInstance().trackEvent("usr/click/fandetail/nocreate", null);
            if (!CommonViewUtil.isActivityInvalid(getActivity())) {


                WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getLanguageCode() + "/fan-description.html", "");
            }
        }


    }

    /**
     * true marks the join button on the empty panel (tvJoinFans); false marks the join bar above
     * the list (tvSelfJoin).
     */
    private void trackJoinClick(boolean isNoormal) {

        Map<String, String> propertiers = new HashMap<>();
        propertiers.put("screen", "full");
        if (isNoormal) {
            DataTrackerManager.getInstance().trackEvent("usr/click/joinbutton/fanlistempty", propertiers);
        } else {
            DataTrackerManager.getInstance().trackEvent("usr/click/joinbutton/fanlist", propertiers);
        }
    }


    private void showEnterFanGroupDialog() {
        if (CommonViewUtil.isActivityInvalid(getActivity())) return;
        // The dialog receives ticketGiftId as it is when opened, which is 0 if no badge list has
        // arrived yet.
        EnterFanGroupDialog dialog = EnterFanGroupDialog.newInstance(ticketGiftId);
        if (dialog.canShowDialog(getActivity())) {
            dialog.show(getChildFragmentManager(), EnterFanGroupDialog.class.getName());
        }
    }

    @Override
    protected void onNetStateChanged(int netState) {

    }

    @Override
    protected void onNetConnected() {

    }

}
