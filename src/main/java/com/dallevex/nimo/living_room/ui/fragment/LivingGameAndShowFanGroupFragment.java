/*
 * Shows the current live room's fan-group leaderboard and switches between four view states: the
 * rank list, no fan group yet, a group with no members plus a join prompt, and a group whose
 * members are not yet ranked. The choice depends on a cached badge status and on the rank
 * response. initViews reads the room ids, wires the list, and observes activity-scoped view models
 * and two message-bus channels. Badge updates set currentRoomBadgeStatus and ticketGiftId. A
 * type-1 bus message makes the first rank request and sets isRankReady. After that,
 * pull-to-refresh and room switches reload the list, while pushed FanRankChangeEvents replace it.
 * The presenter answers through showFanRanks or showFanRankError, which pick the view state from
 * the cached status.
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
import com.dallevex.nimo.commons.views.widget.shadowlayout.ShadowFrameLayout;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FanRankChangeEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.adapter.GameAndShowVerticalFanRankAdapter;
import com.dallevex.nimo.living_room.ui.presenter.LivingFanRankPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.ILivingFanRankView;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.common.bean.TransDownFansRankChangeRsp;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.RanksBean;
import com.dallevex.nimo.usercard.ui.UserCardDialog;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimobase.GiftItem;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingGameAndShowFanGroupFragment extends BaseFragment implements View.OnClickListener,
        OnRefreshListener,
        ILivingFanRankView {
    private static final String TAG = "LivingGameAndShowFanRankVerticalDetailFragment";
    /**
     * Seeded from LivingRoomManager in initViews and overwritten when the room live data changes.
     * Every rank request uses them, and pushed rank changes are kept only when their room id
     * matches roomId.
     */
    long roomId, anchorId; //主播ID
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
    @BindView(R.id.tv_self_join)
    TextView tvSelfJoin;
    @BindView(R.id.tv_fan_link)
    TextView tvFanLink;
    @BindView(R.id.tv_fans_description)
    TextView tvFansDescription;
    @BindView(R.id.game_fan_rank_root)
    FrameLayout gameFanRankRoot;
    /**
     * Bottom join bar. showRankList makes it visible only while the status is 0, and every other
     * state hides it.
     */
    @BindView(R.id.lay_bottom_tip)
    ShadowFrameLayout lltNotJoinGroup;

    private GameAndShowVerticalFanRankAdapter adapter;
    private RoomBean roomBean;
    /**
     * Resolved from ticketGiftId only inside showJoinFansEmpty, so it stays null until the
     * empty-group state has been shown; the join button then falls back to a network-error toast.
     */
    private GiftItem ticketGift;
    /**
     * Taken from the badge response; it stays 0 until a badge list with code 200 arrives.
     */
    private int ticketGiftId;
    /**
     * True only when the room's business type equals 1. It is passed to the login checks in
     * onClick.
     */
    private boolean isGameRoom;
    private FansViewModel fansViewModel;


    //缓存粉丝团状态,-1未创建，0未加入（粉丝为空），1已加入
    private int currentRoomBadgeStatus = -1;
    /**
     * Set only by the type-1 message on the "messagebus_fans_rank_fragment" channel. Until then,
     * onRefresh and the badge observer make no rank request.
     */
    private boolean isRankReady; //榜单准备好

    /**
     * Holds the last accepted rank push. Only onFanRankChange reads it, right after assigning it.
     */
    private TransDownFansRankChangeRsp fanRankChangeRsp;


    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays from toggleLoading cover the whole root layout.
        return gameFanRankRoot;
    }


    @Override
    public AbsBasePresenter createPresenter() {
        return createFanRankPresenter();
    }

    public static LivingGameAndShowFanGroupFragment newInstance() {
        return new LivingGameAndShowFanGroupFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFanRankChange(FanRankChangeEvent event) {
        // Only events with code 102 and non-null data are handled, and their data is cast to
        // TransDownFansRankChangeRsp.
        if (event.getCode() == 102 && event.getData() != null) {
            LogUtil.info(TAG, "onEventMainThread-TYPE_FAN_RANK-call");
            fanRankChangeRsp = (TransDownFansRankChangeRsp) event.getData();
            // Pushes for another room, or with a null or empty rank list, are dropped, so an empty
            // push never clears a list already on screen.
            if (fanRankChangeRsp.getRoomId() == roomId && fanRankChangeRsp.getRanks() != null
                    && fanRankChangeRsp.getRanks().size() > 0) {
                // The adapter is created in initViews, so a push that arrives earlier is
                // discarded.
                if (adapter != null) {
                    showRankList();
                    adapter.clear();
                    adapter.setRanks(fanRankChangeRsp.getRanks());
                }
            }
        }
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected void onNetStateChanged(int netStatus) {

    }

    @Override
    protected void initViews() {
        // These values are only the initial ones; handleRoomChanged replaces them when the room
        // live data emits.
        roomId = LivingRoomManager.getInstance().getRoomId();
        anchorId = LivingRoomManager.getInstance().getAnchorId();
        View headView = getLayoutInflater().inflate(R.layout.living_fan_rank_head, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        rankListView.setLayoutManager(layoutManager);
        adapter = new GameAndShowVerticalFanRankAdapter(getContext());
        rankListView.setRecycleViewAdapter(adapter);
        rankListView.addHeaderView(headView);
        tvSelfJoin.setOnClickListener(this);
        tvJoinFans.setOnClickListener(this);
        tvFanLink.setOnClickListener(this);
        tvFansDescription.setOnClickListener(this);
        rankListView.setRefreshEnabled(true);
        rankListView.setOnRefreshListener(this);
        lltNotJoinGroup.setOnClickListener(this);
        // The spinner is turned off only in showFanRanks or showFanRankError, so it keeps running
        // until a rank request answers.
        rankListView.setRefreshing(true);
        // setFlags replaces every paint flag with the underline flag alone, which is why
        // anti-aliasing is switched back on right after.
        tvFansDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvFansDescription.getPaint().setAntiAlias(true);
        roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        isGameRoom = roomBean.getBusinessType() == 1;
        // All observers are registered only when the activity is usable. Otherwise fansViewModel
        // stays null, no bus message arrives, isRankReady stays false, and the list never loads.
        if (!CommonViewUtil.isActivityUnavailable(getActivity())) {
            //页面数据初始化
            ViewModelProviders.of(getActivity())
                    .get(NiMoLivingRoomInfoViewModel.class)
                    .currentRoomLiveData.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleRoomChanged((RoomBean) o);
                }


                // Only swaps the room fields, so later requests target the new room. It does not
                // request anything itself.
                public void handleRoomChanged(RoomBean newData) {
                    if (newData == null) {
                        return;
                    }
                    roomBean = newData;
                    roomId = newData.getId();
                    anchorId = newData.getAnchorId();
                    isGameRoom = roomBean.getBusinessType() == 1;

                }
            });


            //获取粉丝团状态
            fansViewModel = ViewModelProviders.of(getActivity())
                    .get(FansViewModel.class);

            fansViewModel.badgeList.observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleBadgeList((BadgeListRsp) o);
                }

                // Only a code-200 response with data is accepted. Status -1 shows the no-group
                // state at once. Status 1 hides the join bar and reloads only if ranks were
                // already requested once. Status 0 changes nothing here, because the join bar
                // appears later through showRankList. For example, a user joins, a badge list with
                // status 1 arrives while isRankReady is true, and the list is fetched again.
                public void handleBadgeList(BadgeListRsp response) {
                    if (response != null && response.data != null && response.code == 200) {
                        //缓存是否拥有粉丝团状态
                        currentRoomBadgeStatus = response.data.currentRoomBadgeStatus;
                        ticketGiftId = response.data.ticketGiftId;
                        // Publishes the ticket gift id to the shared manager so other room
                        // components can read it.
                        LivingRoomManager.getInstance().getTicketGiftIdProperty().setPropertiesValue(ticketGiftId);
                        LogUtil.debugFormatted(TAG, "currentRoomBadgeStatus=%d", currentRoomBadgeStatus);
                        if (currentRoomBadgeStatus == -1) {
                            showNoFanGroupState();
                        } else if (currentRoomBadgeStatus == 1) {
                            //已经加入，隐藏加入粉丝按钮
                            lltNotJoinGroup.setVisibility(View.GONE);
                            if (isRankReady) {
                                requestFanRank();
                            }
                        }
                    }
                }
            });

            //加入粉丝弹框逻辑处理
            NiMoMessageBus.getInstance().with("messagebus_fans_enter_group_dialog", Boolean.class).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleEnterGroupEvent((Boolean) o);
                }

                public void handleEnterGroupEvent(Boolean s) {
                    // Only true opens the join dialog, and false is ignored.
                    if (s) {
                        showEnterGroupDialog();
                    }
                }
            });

            NiMoMessageBus.getInstance().with("messagebus_fans_rank_fragment", Integer.class).observe(this, new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleFansRankEvent((Integer) o);
                }

                public void handleFansRankEvent(Integer type) {
                    // A type-1 message loads the ranks only when the status is already 0 or 1. If
                    // it arrives before the badge list, the status is still -1 and the message is
                    // ignored, so isRankReady stays false and later refreshes do nothing. The
                    // badge list must therefore arrive first.
                    if (type == 1 && (currentRoomBadgeStatus == 0 || currentRoomBadgeStatus == 1)) {
                        if (currentRoomBadgeStatus == 0) {
                            //埋点
                            trackJoinButtonShown();
                        }
                        // The request is sent before isRankReady is set, so a badge update that
                        // lands between the two does not request a second time.
                        requestFanRank();
                        isRankReady = true;
                    }
                }
            });
        }
        // Tapping a rank row opens the user card for that row's user id.
        adapter.setOnItemViewClickListener(new GameAndShowVerticalFanRankAdapter.OnItemViewClickListener() {
            @Override
            public void onItemClick(RanksBean bean, int position) {
                showUserCard(bean.getUdbUserId());
            }
        });

        //监听切直播间处理
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleRoomRefresh((RoomBean) o);
                    }

                    public void handleRoomRefresh(RoomBean result) throws Exception {
                        // Any room emission goes through onRefresh, so it is ignored until the
                        // first load has happened and while the status is -1.
                        onRefresh();
                    }
                }));
    }

    private void showUserCard(long userId) {
        // Needs a usable activity. The dialog is shown only if canShowDialog allows it, with its
        // class name as the tag.
        if (CommonViewUtil.isActivityUnavailable(getActivity())) {
            return;
        }
        UserCardDialog newInstance = UserCardDialog.newInstance(userId, "from_game_rank");
        if (newInstance.canShowDialog(getActivity())) {
            newInstance.show(getChildFragmentManager(), UserCardDialog.class.getName());
        }
    }

    /**
     * The presenter comes from createPresenter, and its answer comes back through showFanRanks or
     * showFanRankError.
     */
    private void requestFanRank() {
        ((LivingFanRankPresenterImpl) presenter).getFanRankList(roomId, anchorId);
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
    }

    /**
     * Reloads only after the first load and only while the status is 0 or 1.
     */
    @Override
    public void onRefresh() {
        if (!isRankReady) {
            return;
        }
        if (currentRoomBadgeStatus == 0 || currentRoomBadgeStatus == 1) {
            requestFanRank();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void showFanRanks(List<RanksBean> ranksBeans) {
        rankListView.setRefreshing(false);
        if (ranksBeans != null && ranksBeans.size() > 0) {
            showRankList();
            if (adapter != null) {
                adapter.clear();
                adapter.setRanks(ranksBeans);
            }
        } else {
            //还没有加入粉丝团
            if (currentRoomBadgeStatus == 0) {
                showJoinFansEmpty();
            } else if (currentRoomBadgeStatus == -1) {
                //未创建粉丝
                showNoFanGroupState();
            } else if (currentRoomBadgeStatus == 1) {
                showNotFanState();
            }
        }
    }

    /**
     * 暂时没有粉丝
     */
    private void showNotFanState() {
        // Members exist but none are ranked. The anchor avatar and a plain tip are shown, with no
        // join button and no link.
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.GONE);
        tvFanLink.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);
        loadAnchorAvatar();
        tvEmptyTip.setText(ResourceUtils.getString(com.dallevex.nimo.R.string.fanlist_empty_tip2));
    }

    /**
     * Leaves tvJoinFans, tvFanLink and the tip text unchanged, because their whole container
     * fltNotFan is hidden.
     */
    private void showNoFanGroupState() {
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.VISIBLE);
        lltNotJoinGroup.setVisibility(View.GONE);
    }

    /**
     * 粉丝团为空状态
     */
    private void showJoinFansEmpty() {
        // Shows the avatar, the join button and the help link. The tip text is replaced only when
        // the ticket gift is found in the gift list; otherwise the previous text stays.
        rankListView.setVisibility(View.GONE);
        fltNotFan.setVisibility(View.VISIBLE);
        tvJoinFans.setVisibility(View.VISIBLE);
        tvFanLink.setVisibility(View.VISIBLE);
        lltNoFanGroup.setVisibility(View.GONE);
        lltNotJoinGroup.setVisibility(View.GONE);
        loadAnchorAvatar();
        ticketGift = GiftDataListManager.getInstance().getGiftItem(ticketGiftId);
        if (ticketGift != null) {
            String str = String.format(ResourceUtils.getString(com.dallevex.nimo.R.string.leaderboard_fans_empty), ticketGift.sGiftName);
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColor(com.dallevex.nimo.R.color.common_text_purple));
            // Colours the first occurrence of the gift name inside the formatted text. For
            // example, if the text reads "Send Rose to join", the name "Rose" starts at index 5
            // and the span covers 5 to 9.
            builder.setSpan(foregroundColorSpan, str.indexOf(ticketGift.sGiftName), str.indexOf(ticketGift.sGiftName) + ticketGift.sGiftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvEmptyTip.setText(builder);
        }
    }

    private void showRankList() {
        rankListView.setVisibility(View.VISIBLE);
        fltNotFan.setVisibility(View.GONE);
        lltNoFanGroup.setVisibility(View.GONE);
        // With status -1 the join bar keeps whatever visibility it had before.
        if (currentRoomBadgeStatus == 0) {
            lltNotJoinGroup.setVisibility(View.VISIBLE);
        } else if (currentRoomBadgeStatus == 1) {
            lltNotJoinGroup.setVisibility(View.GONE);
        }
    }

    private void loadAnchorAvatar() {
        //主播头像
        if (roomBean != null && !CommonUtil.isNullOrEmpty(roomBean.getAnchorAvatarUrl())) {
            ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                    .url(roomBean.getAnchorAvatarUrl())
                    .into(ivAvatar);
        }
    }


    @Override
    public void showFanRankError(String errMsg) {
        rankListView.setRefreshing(false);
        // Status 0 or -1 switches to its own empty state, while status 1 keeps the current views.
        // The error overlay's retry button requests again only for status 0 or 1.
        if (currentRoomBadgeStatus == 0) {
            showJoinFansEmpty();
        } else if (currentRoomBadgeStatus == -1) {
            showNoFanGroupState();
        }
        toggleLoading(true, errMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentRoomBadgeStatus == 0 || currentRoomBadgeStatus == 1) {
                    requestFanRank();
                }
            }
        });
    }

    public LivingFanRankPresenterImpl createFanRankPresenter() {
        return new LivingFanRankPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.game_fan_rank_layout;
    }

    @Override
    public void onClick(View v) {
        // Both join paths log the click and run a login check with the same source and code.
        // tvSelfJoin opens the join dialog, while tvJoinFans sends one ticket gift directly.
        if (v == tvSelfJoin) {
            trackJoinClick(false);
            if (!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isGameRoom, 4010)) {
                return;
            }
            showEnterGroupDialog();
        } else if (v == tvJoinFans) {
            //加入粉丝团
            trackJoinClick(true);
            // Records the join source under the anchor id before the login check, so it is stored
            // even when login stops the flow.
            LivingRoomManager.getInstance().getAdminNameMap().put(roomBean.getAnchorId(), "usr/join/fan/fanlist");
            if (!LivingRoomUtil.checkLogin(getContext(), "fan_rank", isGameRoom, 4010)) {
                return;
            }
            // Sending needs a resolved ticket gift (see showJoinFansEmpty), a room and a usable
            // activity; a toast is shown otherwise.
            if (ticketGift != null && roomBean != null && !CommonViewUtil.isActivityUnavailable(getActivity())) {
                ViewModelProviders.of(getActivity()).get(GiftViewModel.class)
                        .sendGift(getActivity(), roomBean, ticketGift, 1, false, 0L);
            } else {
                ToastUtil.showShortText(ResourceUtils.getString(com.dallevex.nimo.R.string.network_error));
            }
        } else if (v == tvFanLink) {
            //粉丝链接
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fandetail/fanlistempty", null);
            if (!CommonViewUtil.isActivityUnavailable(getActivity())) {
                // The help-page address is built from a base constant, the system language id and
                // a fixed page name. The description link opens the same page and differs only in
                // the tracked event.
                WebBrowserActivity.startPage(getContext(),
                        Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getSystemLcid() + "/" + "fan-description.html", "");
            }
        } else if (v == tvFansDescription) {
            //粉丝说明
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fandetail/nocreate", null);
            if (!CommonViewUtil.isActivityUnavailable(getActivity())) {
                WebBrowserActivity.startPage(getContext(),
                        Constant.FANS_GROUP_TIPS_URL + LanguageUtil.getSystemLcid() + "/" + "fan-description.html", "");
            }
        }
    }

    /**
     * isEmpty picks the event name (empty list versus normal list). Both events carry
     * screen=notfull.
     */
    private void trackJoinClick(boolean isEmpty) {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "notfull");
        if (isEmpty) {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/joinbutton/fanlistempty", map);
        } else {
            DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/joinbutton/fanlist", map);
        }
    }

    private void trackJoinButtonShown() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "notfull");
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/joinbutton/fanlist", map);
    }

    private void showEnterGroupDialog() {
        if (CommonViewUtil.isActivityUnavailable(getActivity())) {
            return;
        }
        // Passes ticketGiftId, which is still 0 if no badge list has arrived yet.
        EnterFanGroupDialog enterFanGroupDialog = EnterFanGroupDialog.newInstance(ticketGiftId);
        if (enterFanGroupDialog.canShowDialog(getActivity())) {
            enterFanGroupDialog.show(getChildFragmentManager(), EnterFanGroupDialog.class.getName());
        }
    }
}
