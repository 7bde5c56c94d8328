/*
 * Builds and drives the panel shown in a live room while the anchor is offline. It shows the
 * anchor's avatar, last stream time and category, a follow button, the next announced stream with
 * a book or vote button, and a two-column grid of recommended rooms. Most state arrives through
 * LiveData: bindObservers attaches observers to activity-scoped view models and bus channels. The
 * first room emission calls bindRoom, which requests follow state and the next-live notice, and
 * those answers in turn trigger booking and vote loads. The fields mBookStatus, mVoteType and
 * mBookByUser are read and written by the push-button click, the booking observer and the vote
 * observer. Recommend cards flow from showRoomCards into mCards and the adapter, and the observers
 * it registers are removed on detach.
 */
package com.dallevex.nimo.livingroom.widget.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.ItemSpacingDecoration;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.OfflineRecommendEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.statistics.LiveRoomRecommendDataTracker;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.livingroom.view.adapter.ShowLiveRecommendAdapter;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.status.base.StatusBase;
import com.dallevex.nimo.livingroom.widget.status.base.StatusParamBase;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.account.bean.FollowOptionResponse;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowFromWebEvent;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.GuildRecommendLiveRoomViewList;
import com.calnorel.wup.nimo_buss.LiveRoomListView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimo_buss.OfflineRecommendRsp;
import com.calnorel.wup.nimobase.VoteBroadData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts both as the alert view that getAlert returns and as the click listener for the follow
 * button, avatar and close button. Its content is filled from the activity's view models rather
 * than from bindData.
 */
public class StatusAnchorOffLineLayout extends FrameLayout implements View.OnClickListener, StatusBase {

    @Override
    public TypeDef getAlertType() {
        // A fixed type that tells callers this StatusBase is the offline-anchor panel.
        return TypeDef.LivingShowAnchorOffine;
    }

    /**
     * The last room delivered by currentRoomLiveData, stored by bindRoom even when its end time is
     * not positive. Tracking, avatar clicks, follows and vote-button reports read the anchor from
     * it, and each of these steps does nothing while it is null.
     */
    private RoomBean mRoomBean;
    private AvatarView mAvatar;
    private TextView mLastTimeText;
    private TextView mFollowButton;
    private TextView mRoomTypeText;
    private SnapPlayRecyclerView mRlvRecommend;
    private GridLayoutManager mLayoutManager;
    private ShowLiveRecommendAdapter mRecommendAdapter;
    /**
     * Cards last shown in the recommend grid. Clicks and exposure tracking index into it by
     * adapter position, so it must stay in step with the list passed to setData.
     */
    private List<Card> mCards = new ArrayList<>();
    private LinearLayout mRltRecommendTip;
    /**
     * Set from AnchorOffLineLayoutParam, or reset to 0 by any other params. The follow trackers
     * compare it with a string resource id to choose "overlive" or "nolive" as the from value.
     */
    private int mOfflineType;
    /**
     * Mirrors the last follow-option answer: true only when that answer said isFollow.
     */
    private boolean isFollowed = false;
    /**
     * Subscription to the chat-open property, made only for search-sourced rooms whose anchor is
     * not followed. It is disposed before being replaced and again on detach.
     */
    private Disposable disposable;
    /**
     * Start of the next announced stream. It stays 0 until a positive timestamp arrives, and it is
     * the key passed with every book, cancel and book-status request.
     */
    private long mNextLiveTimestamp;
    private Context mContext;
    private NiMoLivingRoomInfoViewModel mRoomInfoViewModel;
    private TextView mNextTimeText;
    private TextView mNextTipsText;
    private TextView mOpenPushButton;
    private ImageView mCloseButton;
    private LivingRoomViewModel mViewModel;

    private Observer<FollowFromWebEvent> mWebFollowObserver;
    private Observer<Integer> mFollowEventObserver;
    private Observer<RoomBean> mRoomObserver;
    private Observer<FollowOptionResponse.Data> mFollowOptionObserver;
    private Observer<NextLiveNoticeRsp> mNextLiveNoticeObserver;
    private Observer<BookRsp> mBookObserver;
    private Observer<VoteBroadData> mVoteObserver;
    private Observer<ArrayList<Card>> mRecommendObserver;
    private Observer<LiveRoomListView> mOfflineRoomListObserver;
    /**
     * True from a book or cancel the user started until the next booking answer, so only that
     * answer shows the success toast. It is cleared by that answer, including a null one.
     */
    private boolean mBookByUser = false;

    /**
     * Stays -1 until the first booking answer. Status 1 is the state in which the push button
     * cancels instead of booking and shows the scheduled or vote label.
     */
    private int mBookStatus = -1;
    /**
     * 1 only while the vote observer last saw an unfinished vote of type 1. In that state a booked
     * user's click opens the vote page instead of cancelling.
     */
    private int mVoteType = -1;
    private String mVoteId = "";
    /**
     * Page type sent with every recommend request; nothing here changes it from 2.
     */
    private int mRecommendPageType = 2;

    /**
     * Kept in a field so the adapter holds one listener instance that forwards grid clicks to
     * onRecommendItemClick.
     */
    private final ShowLiveRecommendAdapter.OnLiveRecommendItemClickListener itemClickListener = this::onRecommendItemClick;

    /**
     * Main-thread handler used for the delayed exposure report; detaching clears everything posted
     * to it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The only params type that switches this panel on. setParams reads just offlineType; the
     * listener is stored but not read here.
     */
    public static class AnchorOffLineLayoutParam implements StatusParamBase {
        public int offlineType;
        public StatusSimple.OnOperateListener operateListener;

        public AnchorOffLineLayoutParam(int offlineType, StatusSimple.OnOperateListener operateListener) {
            this.offlineType = offlineType;
            this.operateListener = operateListener;
        }
    }

    /**
     * Each constructor keeps the context, which later code casts to Activity or FragmentActivity,
     * and builds the whole view at once.
     */
    public StatusAnchorOffLineLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public StatusAnchorOffLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public StatusAnchorOffLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * Inflates the layout, wires the grid and the click handlers, binds every observer, and may
     * ask for one offline recommendation. Observers must be bound before the recommendation check,
     * since that check reads fields only the room observer sets.
     */
    private void initView(Context context) {
        // Posts true on the "messagebus_show_room_live_end" channel as soon as the panel is built,
        // before any room data arrives.
        NiMoMessageBus.getInstance().with("messagebus_show_room_live_end").postValue(true);
        // A clickable view consumes the touches it receives, so taps on empty parts of the panel
        // do not reach views beneath it.
        setClickable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.living_show_alert_offline_view, this, true);
        mAvatar = view.findViewById(R.id.iv_avatar);
        mLastTimeText = view.findViewById(R.id.txt_last_time);
        mFollowButton = view.findViewById(R.id.btn_follow);
        mRoomTypeText = view.findViewById(R.id.txt_room_type_name);
        mRlvRecommend = view.findViewById(R.id.rlv_recommend);
        mRltRecommendTip = view.findViewById(R.id.rlt_recommend_tip);
        mNextTimeText = view.findViewById(R.id.txt_next_time);
        mNextTipsText = view.findViewById(R.id.txt_next_tips);
        mOpenPushButton = view.findViewById(R.id.tv_open_push);
        // getDimension returns pixels as a float and the cast truncates, so 36.75 px becomes 36.
        int padding = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp12);
        int paddingV = (int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp2);
        mOpenPushButton.setPadding(padding, paddingV, padding, paddingV);
        mCloseButton = view.findViewById(R.id.img_show_close_top);
        PathLottieView ivLiveShowHotName = view.findViewById(R.id.lv_arrow);
        // The arrow animation is kept stopped and hidden in this panel.
        ivLiveShowHotName.setAutoPlay(false);
        ivLiveShowHotName.setVisibility(GONE);

        mRecommendAdapter = new ShowLiveRecommendAdapter(context, true);
        // A two-column grid; the span lookup below lets the footer row stretch across both
        // columns.
        mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only the last adapter position takes both spans, and only while the footer is
                // visible. With six cards plus a footer the count is 7, so position 6 gets span 2
                // and positions 0 to 5 get span 1.
                return (mRecommendAdapter.isFooterVisible() && position == mRecommendAdapter.getItemCount() - 1) ? 2 : 1;
            }
        });
        mRlvRecommend.setLayoutManager(mLayoutManager);
        // Gives 7 dp of spacing in both directions between grid items.
        mRlvRecommend.addItemDecoration(new ItemSpacingDecoration(DensityUtil.dpToPx(getContext(), 7.0F), DensityUtil.dpToPx(getContext(), 7.0F)));
        mRecommendAdapter.setItemClickListener(itemClickListener);
        mRlvRecommend.setAdapter(mRecommendAdapter);
        mRlvRecommend.setForceInterceptTouchEvent(true);
        mRlvRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only the idle state reacts, so the footer is shown and the visible range is
                // reported once when a scroll settles, not on every intermediate state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mRecommendAdapter.showFooter();
                    trackRecommendExposure();
                }
            }
        });

        mFollowButton.setOnClickListener(this);
        mAvatar.setOnClickListener(this);
        mCloseButton.setOnClickListener(this);
        // At the source check below, mRoomBean and mViewModel are non-null only if a room was
        // already delivered while the observers were being bound.
        bindObservers();

        mOpenPushButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until mBookObserver gets the next booking response and
                // re-enables it. The vote branch and a logged-out booking re-enable it at once
                // because they send no request.
                mOpenPushButton.setClickable(false);
                // Default event for a click while booked; the booking branch replaces it with
                // "usr/click/schedule".
                String eventName = "usr/click/scheduled";
                // Status 1 means the button shows the scheduled or vote label. With an open vote
                // the click opens the vote page; otherwise it cancels the booking for
                // mNextLiveTimestamp.
                if (mBookStatus == 1) {
                    if (mVoteType == 1) {
                        mOpenPushButton.setClickable(true);
                        showVoteWebDialog();
                    } else {
                        mBookByUser = true;
                        mRoomInfoViewModel.cancelBookLive(LivingRoomManager.getInstance().getAnchorId(), mNextLiveTimestamp);
                    }
                } else {
                    // A logged-out user sends no booking request, so the button is re-enabled at once.
                    if (UserMgr.getInstance().isLoggedIn()) {
                        mBookByUser = true;
                        mRoomInfoViewModel.bookLive(LivingRoomManager.getInstance().getAnchorId(), mNextLiveTimestamp);
                    } else {
                        mOpenPushButton.setClickable(true);
                        ToastUtil.showShortResource2(R.string.login_first);
                    }
                    // Booking also follows the anchor when the chat-open property is false, by
                    // clicking the follow button, so the follow runs through the same login check
                    // as a manual tap.
                    if (!LivingRoomManager.getInstance().getChatOpenProperty().getPropertiesValue()) {
                        mFollowButton.performClick();
                    }
                    // When system notifications are off, the eject dialog with type 3 is shown on
                    // the activity and the push-guide click is tracked.
                    if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                        DialogEjectManager.showEjectDialog((Activity) mContext, 3);
                        trackEvent("usr/click/liveroom_livepreview_push");
                    }
                    eventName = "usr/click/schedule";
                }
                // This report runs on every click, whichever branch was taken, with from=channel.
                HashMap<String, String> map = new HashMap<>();
                map.put("from", "channel");
                DataTrackerManager.getInstance().trackEventWithoutExtra(eventName, map);
            }
        });

        // Rooms opened from a recommend click (source "show_recommend") or from search skip the
        // offline recommendation.
        String roomSource = LivingRoomManager.getInstance().getRoomSource();
        if ("show_recommend".equals(roomSource) || LivingRoomManager.getInstance().isSearchSource()) {
            // 从show roomOver过来的不显示底部推荐
        } else {
            // Only rooms whose template type is not 3 ask for an offline recommendation, and only
            // once a LivingRoomViewModel exists.
            if (mRoomBean != null && mRoomBean.getTemplateType() != 3) {
                if (mViewModel != null) {
                    mViewModel.loadOfflineRecommend(mRoomBean.getRoomType(), mRoomBean.getId(), mRoomBean.getAnchorId(), new LivingRoomViewModel.IOfflineRecommendRoom() {
                        @Override
                        public void onRecommendLoaded(OfflineRecommendRsp offlineRecommendRsp) {
                            LiveRoomView view = null;
                            if (offlineRecommendRsp != null) {
                                GuildRecommendLiveRoomViewList data = offlineRecommendRsp.getGuildRecommendLiveRoomViewList();
                                LiveRoomListView recommends = offlineRecommendRsp.getRecommends();
                                if (data != null && data.getLiveRoomViewList() != null && !data.getLiveRoomViewList().isEmpty()) {
                                    // Guild rooms take precedence over plain recommends. The index
                                    // is the clock in milliseconds modulo the list size: with 3
                                    // rooms a clock value of 10000 gives 10000 % 3 = 1, so the
                                    // room at index 1 is chosen.
                                    int size = data.getLiveRoomViewList().size();
                                    // pick a pseudo-random guild room
                                    view = data.getLiveRoomViewList().get((int) (System.currentTimeMillis() % size));
                                } else if (recommends != null && recommends.getLiveRoomViewList() != null && !recommends.getLiveRoomViewList().isEmpty()) {
                                    // With no guild rooms the first plain recommend is used; when
                                    // both lists are empty or missing nothing is posted.
                                    view = recommends.getLiveRoomViewList().get(0);
                                }
                                if (view != null) {
                                    // Passes the chosen room on with the recommend type taken from
                                    // the same response.
                                    postOfflineRecommend(view, offlineRecommendRsp.recommendType);
                                }
                            }
                        }
                    });
                }
            }
        }
    }


    // 底部直播间item点击
    private void onRecommendItemClick(View view, int position, RecyclerView.Adapter adapter) {
        // Grid clicks carry only the position; the adapter argument is not needed because the room
        // is looked up in mCards.
        openRecommendRoom(view, position);
    }

    /**
     * Opens the first room of the clicked card in a new live-room screen. Any exception along the
     * way is caught and printed, so a failed lookup or launch leaves the current screen unchanged.
     */
    private void openRecommendRoom(View view, int position) {
        try {
            // Returns early when the card is missing or has no rooms. An out-of-range position
            // throws in get and is caught below, so a click on a stale position does nothing.
            if (mCards == null || mCards.get(position) == null || mCards.get(position).getLiveRoomView() == null || mCards.get(position).getLiveRoomView().isEmpty()) {
                return;
            }
            LiveRoomView liveRoomView = mCards.get(position).getLiveRoomView().get(0);
            if (liveRoomView == null) return;
            // The clicked room is announced on the bus and tracked as a live show before
            // navigation starts.
            NiMoMessageBus.getInstance().with("show_live_recommend_clicked").postValue(GameRoomUtils.toRoomBean(liveRoomView));
            LiveRoomRecommendDataTracker.trackRoomLiveShow(position, true, liveRoomView);

            Intent intent = new Intent();
            // The target activity is named by string. The extras mark the visit as
            // "show_recommend", the same source value initView checks to skip the offline
            // recommendation in the next room.
            intent.setClassName(mContext, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", "show_recommend");
            bundle.putLong("roomId", liveRoomView.getId());
            bundle.putLong("anchorId", liveRoomView.getAnchorId());
            bundle.putInt("templateType", liveRoomView.getTemplateType());
            bundle.putLong("room_type_list", liveRoomView.getRoomType());
            intent.putExtras(bundle);
            // The room bean built from the same view is handed over together with the intent.
            LivingFloatingVideoUtil.gotoLivingRoomWithBean(mContext, intent, GameRoomUtils.toRoomBean(liveRoomView));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the event tagged with the anchor uid; nothing is sent before a room has been bound.
     */
    private void trackEvent(String eventName) {
        if (mRoomBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("streameruid", mRoomBean.getAnchorId() + "");
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                    eventName,
                    map
            );
        }
    }

    /**
     * Reports the range of grid positions currently on screen. It returns without reporting when
     * there are no cards, or when the layout manager has no visible item, as happens before any
     * child is laid out.
     */
    private void trackRecommendExposure() {
        if (mLayoutManager != null && !mCards.isEmpty()) {
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
            if (firstVisibleItemPosition == RecyclerView.NO_POSITION || lastVisibleItemPosition == RecyclerView.NO_POSITION)
                return;

            LiveRoomRecommendDataTracker.trackCardListShow(firstVisibleItemPosition, lastVisibleItemPosition, true, mCards);
        }
    }

    /**
     * Requests recommend cards for the anchor in the room's language id, with a count argument of
     * 50 and mRecommendPageType. The lcid must be numeric: "123" becomes 123, while a non-numeric
     * or null value sends no request. Callers must have created mViewModel first.
     */
    private void requestRecommend(RoomBean room) {
        if (room != null) {
            long id = room.getAnchorId();
            String lcid = room.getLcid();
            if (StringUtil.isNumeric(lcid)) {
                long lcId = Long.parseLong(lcid);
                mViewModel.loadShowRoomRecommend(id, lcId, 50, mRecommendPageType);
            }
        }
    }

    // Requests the next room for liveshow ad users coming from h5
    private void showNextRoom(RoomBean room) {
        if (!LivingRoomManager.getInstance().isH5Source()) {
            LogUtil.info("LivingRoomActivity", "LivingRoomActivity push recommend dialog showNextRoom: is not from h5");
            return;
        }
        // Besides the H5 source, all four of these must hold: the AB switch is on, the room's
        // templateType is 2, the user is within the new-user window, and the AppFlyerSdk ad group
        // or ad contains "liveshow". The answer reaches mOfflineRoomListObserver, which opens the
        // first room.
        if (ABTestManager.getInstance().isLiveShowDpDevOpen()) {
            if (room != null && (room.templateType == 2)) {
                if (ScoreUtils.isWithinNewUserDays()
                        && ((AppFlyerSdk.getInstance().getAdgroup() != null && AppFlyerSdk.getInstance().getAdgroup().contains("liveshow"))
                        || (AppFlyerSdk.getInstance().getAfAd() != null && AppFlyerSdk.getInstance().getAfAd().contains("liveshow")))) {
                    mRoomInfoViewModel.loadOfflineRoomList(room.id, room.anchorId);
                    LogUtil.info("LivingRoomActivity", "LivingRoomActivity push recommend dialog showNextRoom: request nextRoom");
                }
            }
        }
    }

    /**
     * Replaces the grid contents with the delivered cards. A null or empty list clears the grid
     * and hides the recommend tip, and the adapter's clicked-anchor marks are reset either way.
     */
    private void updateRecommendView(ArrayList<Card> cards) {
        mCards.clear();
        mRecommendAdapter.clearClickedAnchors();
        if (cards != null && cards.size() > 0) {
            LogUtil.debug("StatusAnchorOffLineLayout", "updateRecommendView size>0");
            mRltRecommendTip.setVisibility(View.VISIBLE);
            mCards.addAll(cards);
        } else {
            mRltRecommendTip.setVisibility(View.GONE);
        }
        mRecommendAdapter.setData(mCards);

        if (mHandler != null) {
            // The first exposure report for new cards is posted 2000 ms later instead of waiting
            // for a scroll to settle; detaching removes it if it has not yet run.
            mHandler.postDelayed(() -> trackRecommendExposure(), 2000L);
        }
    }

    /**
     * Observers are bound to the activity's lifecycle, not this view's. Without removing them
     * here, a detached panel would keep receiving updates, changing its views and launching rooms
     * until the activity is destroyed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every pending callback and message, including the delayed exposure
        // report.
        mHandler.removeCallbacksAndMessages(null);
        if (disposable != null) {
            disposable.dispose();
        }

        if (mWebFollowObserver != null) {
            NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).removeObserver(mWebFollowObserver);
        }
        if (mFollowEventObserver != null) {
            NiMoMessageBus.getInstance().with("show_follow_living_show_anchor_offine", Integer.class).removeObserver(mFollowEventObserver);
        }

        // The room, next-live, booking and vote observers are all created in the same
        // bindObservers call, so a non-null room observer means the other three exist and can be
        // removed.
        if (mRoomInfoViewModel != null && mRoomObserver != null) {
            mRoomInfoViewModel.currentRoomLiveData.removeObserver(mRoomObserver);
            mRoomInfoViewModel.nextLiveNoticeLiveData.removeObserver(mNextLiveNoticeObserver);
            mRoomInfoViewModel.bookLiveData.removeObserver(mBookObserver);
            mRoomInfoViewModel.voteLiveData.removeObserver(mVoteObserver);
            if (mFollowOptionObserver != null) {
                mRoomInfoViewModel.followOptionLiveData.removeObserver(mFollowOptionObserver);
            }
            if (mOfflineRoomListObserver != null) {
                mRoomInfoViewModel.offlineRoomListData.removeObserver(mOfflineRoomListObserver);
            }
        }
        if (mViewModel != null && mRecommendObserver != null) {
            mViewModel.showRoomCards.removeObserver(mRecommendObserver);
        }
    }

    /**
     * Registers the observers on activity-scoped view models and bus channels. It does nothing
     * when the context is not a FragmentActivity, leaving mRoomInfoViewModel null.
     */
    private void bindObservers() {
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            mRoomInfoViewModel = ViewModelProviders.of(activity).get(NiMoLivingRoomInfoViewModel.class);

            mWebFollowObserver = new Observer<FollowFromWebEvent>() {
                @Override
                public void onChanged(FollowFromWebEvent event) {
                    // Acts only on events whose value is 1 and whose anchor id is non-empty, while
                    // the user is logged in. A non-numeric id throws in parseLong and is ignored.
                    if (event != null && event.getValue() == 1 && !TextUtils.isEmpty(event.getAnchorId()) && UserMgr.getInstance().isLoggedIn()) {
                        try {
                            long anchorId = Long.parseLong(event.getAnchorId());
                            followAnchorFromWeb(anchorId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            NiMoMessageBus.getInstance().with("updateWebFollowList", FollowFromWebEvent.class).observe(activity, mWebFollowObserver);

            mRoomObserver = new Observer<RoomBean>() {
                @Override
                public void onChanged(RoomBean roomBean) {
                    if (roomBean != null) {
                        // bindRoom runs for every non-null room, but the recommend view model and
                        // its observer are created only on the first one.
                        bindRoom(roomBean);
                        if (mViewModel == null) {
                            mViewModel = ViewModelProviders.of(activity).get(LivingRoomViewModel.class);
                            mRecommendObserver = new Observer<ArrayList<Card>>() {
                                @Override
                                public void onChanged(ArrayList<Card> cards) {
                                    updateRecommendView(cards);
                                }
                            };
                            mViewModel.showRoomCards.observe(activity, mRecommendObserver);
                        }
                        // Checked for every room; it returns at once unless the room was opened
                        // from H5.
                        showNextRoom(roomBean);
                        // Cards are requested only while showRoomCards holds no value.
                        // Later room emissions do not refetch, and neither does an empty list that
                        // was already delivered.
                        if (mViewModel != null && mViewModel.showRoomCards.getValue() == null) {
                            requestRecommend(roomBean);
                        }
                    }
                }
            };
            mRoomInfoViewModel.currentRoomLiveData.observe(activity, mRoomObserver);

            mNextLiveNoticeObserver = new Observer<NextLiveNoticeRsp>() {
                @Override
                public void onChanged(NextLiveNoticeRsp rsp) {
                    if (rsp != null) {
                        // A positive timestamp fills in the next-stream line and may show the push
                        // button. Zero or less shows the not-on-live text and hides the push
                        // button and tips.
                        if (rsp.nextLiveNoticeTimestamp > 0) {
                            StatusAnchorOffLineLayout.this.mNextLiveTimestamp = rsp.nextLiveNoticeTimestamp;
                            // The text is the label, a colon and the start formatted as MM/dd
                            // HH:mm. When an end time is given, -HH:mm is appended.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                            String time = TimeUtils.formatMillis(mNextLiveTimestamp, simpleDateFormat);
                            String msg = ResourceUtils.getString5(R.string.live_preview_nextlive) + ": " + time;
                            if (rsp.nextLiveNoticeEndTime > 0) {
                                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
                                String endTime = TimeUtils.formatMillis(rsp.nextLiveNoticeEndTime, sdf);
                                msg += "-" + endTime;
                            }
                            mNextTimeText.setText(msg);
                            mNextTimeText.setVisibility(VISIBLE);
                            if (!TextUtils.isEmpty(rsp.desc)) {
                                mNextTipsText.setText(rsp.desc);
                                mNextTipsText.setVisibility(VISIBLE);
                            } else {
                                mNextTipsText.setVisibility(GONE);
                            }
                            trackEvent("sys/show/liveroom_live_preview");
                            // With notifications off the push button is made visible here;
                            // otherwise it becomes visible only once a booking answer arrives.
                            if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                                mOpenPushButton.setVisibility(VISIBLE);
                                trackEvent("sys/show/liveroom_livepreview_push");
                            }
                            // Booking and vote state are loaded only while the panel is visible.
                            // Otherwise the button keeps whatever state it last had.
                            if (getVisibility() == VISIBLE) {
                                mRoomInfoViewModel.loadBookStatus(LivingRoomManager.getInstance().getAnchorId(), mNextLiveTimestamp);
                                mRoomInfoViewModel.loadVoteData(LivingRoomManager.getInstance().getRoomId());
                            }
                        } else {
                            mNextTimeText.setText(R.string.live_preview_notonlive);
                            mNextTimeText.setVisibility(VISIBLE);
                            mOpenPushButton.setVisibility(GONE);
                            mNextTipsText.setVisibility(GONE);
                        }
                    }
                }
            };
            mRoomInfoViewModel.nextLiveNoticeLiveData.observe(activity, mNextLiveNoticeObserver);

            mOfflineRoomListObserver = new Observer<LiveRoomListView>() {
                // A list held before this observer was added belongs to an earlier request, so its
                // replay is skipped.
                private LiveRoomListView mStaleList = mRoomInfoViewModel.offlineRoomListData.getValue();

                @Override
                public void onChanged(LiveRoomListView liveRoomListView) {
                    // The comparison is by identity. Only the instance held at creation is
                    // skipped, and only on its first delivery; after the reset any later answer,
                    // even that same instance, opens a room.
                    if (mStaleList != null && liveRoomListView == mStaleList) {
                        mStaleList = null;
                        return;
                    }
                    mStaleList = null;
                    if (liveRoomListView != null && liveRoomListView.liveRoomViewList != null && liveRoomListView.liveRoomViewList.size() > 0) {
                        // Opens the first room in the list with source "show_recommend", the same
                        // way a recommend click does; an empty or null list opens nothing.
                        LiveRoomView liveRoomView = liveRoomListView.liveRoomViewList.get(0);
                        Intent intent = new Intent();
                        intent.setClassName(mContext, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "show_recommend");
                        bundle.putLong("roomId", liveRoomView.id);
                        bundle.putLong("anchorId", liveRoomView.anchorId);
                        bundle.putInt("templateType", liveRoomView.templateType);
                        bundle.putLong("room_type_list", liveRoomView.roomType);
                        intent.putExtras(bundle);
                        LivingFloatingVideoUtil.gotoLivingRoomWithBean(mContext, intent, GameRoomUtils.toRoomBean(liveRoomView));
                    }
                }
            };
            mRoomInfoViewModel.offlineRoomListData.observe(activity, mOfflineRoomListObserver);

            mBookObserver = new Observer<BookRsp>() {
                @Override
                public void onChanged(BookRsp rsp) {
                    if (rsp != null) {
                        LogUtil.debug("StatusAnchorOffLineLayout", rsp.toString());
                        // Any non-null answer makes the button visible and clickable again, which
                        // ends the disabled state set by the click handler.
                        mOpenPushButton.setVisibility(VISIBLE);
                        mOpenPushButton.setClickable(true);
                        // An answer that does not follow the user's own book or cancel only
                        // records the state. Answers to the user's own book or cancel show the
                        // success toast and, when a vote is open, the vote dialog.
                        if (!mBookByUser) {
                            mBookStatus = rsp.bookStatus;
                        } else {
                            mBookByUser = false;
                            mBookStatus = rsp.bookStatus;
                            if (getVisibility() == VISIBLE && mBookStatus == 1) {
                                ToastUtil.showShortResource2(R.string.schedule_success_toast);
                                if (mVoteType == 1) {
                                    showVoteWebDialog();
                                }
                            }
                        }
                        // The label follows the stored status. Booked with an open vote shows the
                        // vote entrance and reports the vote-button show; booked without a vote
                        // shows the scheduled label; any other status shows the schedule label.
                        if (mBookStatus == 1) {
                            if (mVoteType == 1) {
                                mOpenPushButton.setBackgroundResource(R.drawable.btn_6c47ff_radius9);
                                mOpenPushButton.setText(R.string.schedule_vote_entrance2);
                                if (mRoomBean != null) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("uid", String.valueOf(mRoomBean.anchorId));
                                    map.put("from", "channel");
                                    DataTrackerManager.getInstance().trackEventWithoutExtra(
                                            "sys/pageshow/schedule_vote_button",
                                            map);
                                }
                            } else {
                                mOpenPushButton.setBackgroundResource(R.drawable.btn_ffc7c7c7_radius9);
                                mOpenPushButton.setText(R.string.schedule_scheduled);
                            }
                        } else {
                            mOpenPushButton.setBackgroundResource(R.drawable.btn_6c47ff_radius9);
                            mOpenPushButton.setText(R.string.schedule_schedule);
                        }
                    } else {
                        // A failed request answers null, so the next answer is not the user's.
                        mBookByUser = false;
                    }
                }
            };
            mRoomInfoViewModel.bookLiveData.observe(activity, mBookObserver);

            mVoteObserver = new Observer<VoteBroadData>() {
                @Override
                public void onChanged(VoteBroadData data) {
                    if (data != null) {
                        // A vote counts as open only when vote data exists, bVoteStatus is false
                        // and iVoteType is 1. Anything else clears the vote id and type.
                        if (data.votedata != null && !data.votedata.bVoteStatus && data.votedata.iVoteType == 1) {
                            mVoteType = 1;
                            mVoteId = data.votedata.sVoteId;
                        } else {
                            mVoteType = -1;
                            mVoteId = "";
                        }
                        // When the booking is already recorded as 1, the button switches to the
                        // vote entrance here too, so a vote that arrives after the booking answer
                        // still changes the label.
                        if (mBookStatus == 1 && mVoteType == 1) {
                            mOpenPushButton.setBackgroundResource(R.drawable.btn_6c47ff_radius9);
                            mOpenPushButton.setText(R.string.schedule_vote_entrance2);
                            if (mRoomBean != null) {
                                Map<String, String> map = new HashMap<>();
                                map.put("uid", String.valueOf(mRoomBean.anchorId));
                                map.put("from", "channel");
                                DataTrackerManager.getInstance().trackEventWithoutExtra(
                                        "sys/pageshow/schedule_vote_button",
                                        map);
                            }
                        }
                    } else {
                        mVoteType = -1;
                        mVoteId = "";
                    }
                }
            };
            mRoomInfoViewModel.voteLiveData.observe(activity, mVoteObserver);
        }
    }

    /**
     * The follow-option observer is replaced on every call with a positive end time, and the
     * follow-event observer is created once.
     */
    private void bindRoom(RoomBean roomBean) {
        mRoomBean = roomBean;
        // Rooms without a positive end time are stored but not displayed, and no follow or
        // next-live requests are sent for them.
        if (roomBean.getEndLiveTime() <= 0) {
            return;
        }
        mAvatar.loadAvatar(roomBean.getAnchorAvatarUrl(), roomBean.getDynamicAvatarBoxUrl());
        mAvatar.setVisibility(View.VISIBLE);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        // The end time is in seconds and is scaled to milliseconds before formatting, so 90
        // becomes 90000.
        String lastTime = TimeUtils.formatMillis(roomBean.getEndLiveTime() * 1000L, sdf);
        mLastTimeText.setText("Last Stream\uff1a" + lastTime);
        mRoomTypeText.setText(roomBean.getRoomTypeName());
        // Logged-out users query follow state with uid 1.
        long uid = 1L;
        if (UserMgr.getInstance().isLoggedIn()) {
            uid = UserMgr.getInstance().getUserInfo().udbUserId;
        }
        mRoomInfoViewModel.loadFollowOption(roomBean.getAnchorId(), uid);
        mRoomInfoViewModel.loadNextLiveNotice(roomBean.getAnchorId());
        // The previous follow-option observer is removed before a new one is added, so at most one
        // is attached at a time.
        if (mFollowOptionObserver != null) {
            mRoomInfoViewModel.followOptionLiveData.removeObserver(mFollowOptionObserver);
        }
        mFollowOptionObserver = new Observer<FollowOptionResponse.Data>() {
            @Override
            public void onChanged(FollowOptionResponse.Data data) {
                if (data != null && data.isFollow) {
                    LogUtil.debugFormatted("StatusAnchorOffLineLayout", "data.isFollow=%b", data.isFollow);
                    mFollowButton.setVisibility(GONE);
                    isFollowed = true;
                } else {
                    LogUtil.debug("StatusAnchorOffLineLayout", "data.isFollow=FALSE");
                    mFollowButton.setVisibility(VISIBLE);
                    isFollowed = false;
                    // For search-sourced rooms, code 65 is posted, and the button then follows the
                    // chat-open property: true hides it, while false or null shows it.
                    if (LivingRoomManager.getInstance().isSearchSource()) {
                        EventBusManager.postIfSubscribed(new EventCenter<>(65));
                        if (disposable != null) {
                            disposable.dispose();
                        }
                        disposable = LivingRoomManager.getInstance().getChatOpenProperty().subscribe(new Consumer() {
                                    @Override
                                    public void accept(Object o) throws Exception {
                                        if (mFollowButton != null) {
                                            mFollowButton.setVisibility(o != null && ((Boolean) o) ? GONE : VISIBLE);
                                        }
                                    }
                                }
                        );
                    }
                    // Booking state is refreshed only while the panel is visible and already
                    // recorded as booked for a known next stream.
                    if (getVisibility() == VISIBLE) {
                        if (mBookStatus == 1 && mNextLiveTimestamp > 0) {
                            mRoomInfoViewModel.loadBookStatus(LivingRoomManager.getInstance().getAnchorId(), mNextLiveTimestamp);
                        }
                    }
                }
            }
        };
        // The cast holds because bindRoom is called only from the room observer, which exists only
        // when the context is a FragmentActivity.
        mRoomInfoViewModel.followOptionLiveData.observe((FragmentActivity) mContext, mFollowOptionObserver);

        // Created once per panel. A value of 5 on this channel runs the same follow as a tap on
        // the follow button.
        if (mFollowEventObserver == null) {
            mFollowEventObserver = new Observer<Integer>() {
                @Override
                public void onChanged(Integer value) {
                    if (value != null && value == 5) {
                        followAnchor();
                    }
                }
            };
            NiMoMessageBus.getInstance().with("show_follow_living_show_anchor_offine", Integer.class).observe((FragmentActivity) mContext, mFollowEventObserver);
        }
    }


    /**
     * Shows the panel only for AnchorOffLineLayoutParam. Other params reset the offline type but
     * leave visibility as it was.
     */
    @Override
    public void setParams(StatusParamBase params) {
        if (params instanceof AnchorOffLineLayoutParam) {
            mOfflineType = ((AnchorOffLineLayoutParam) params).offlineType;
            setVisibility(View.VISIBLE);
        } else {
            mOfflineType = 0;
        }
    }

    @Override
    public void bindData(Object data) {
    }

    @Override
    public View getAlert() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Following needs a login. Logged-out users are sent to login with request code 4016 and a
        // bundle marking the follow_anchor source.
        if (v.getId() == R.id.btn_follow) {
            if (UserMgr.getInstance().isLoggedIn()) {
                followAnchor();
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("from", "follow_anchor");
                bundle.putInt("templateType", 2);
                LoginUtil.launchLogin((Activity) mContext, 4016, bundle);
            }
        } else if (v.getId() == R.id.iv_avatar) {
            // The avatar click is tracked even when no room is bound; the personal page opens only
            // when a room is bound.
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/personalpage/starshow-unlive", null);
            if (mRoomBean != null) {
                PersonalUtil.Companion.openPersonalTab(getContext(), mRoomBean.getAnchorId(), "VideoPage", PersonalUtil.FromEnum.FROM_LIVE.ordinal());
            }
        } else if (v.getId() == R.id.img_show_close_top) {
            // Closing only posts true on the bus; this view does not hide itself.
            NiMoMessageBus.getInstance().with("messagebus_show_room_close", Boolean.class).setValue(true);
        }
    }

    /**
     * Tracks the click and shows the self-start guide even without a room; the follow request
     * itself needs mRoomBean.
     */
    private void followAnchor() {
        trackFollowClick();
        NotificationsUtils.showSelfStartGuide((Activity) mContext);
        if (mRoomBean != null) {
            LivingRoomUtil.followAnchorWithReport(
                    mRoomBean.getAnchorId(),
                    mRoomBean.getId(),
                    LivingRoomUtil.ContentType.LIVE,
                    LivingRoomManager.getInstance().getNormalizedRoomSource(),
                    new Consumer<FollowResult>() {
                        @Override
                        public void accept(FollowResult result) throws Exception {
                            // Success tracks and hides the button; response code 16004 also hides
                            // it, without tracking; any other result shows it again.
                            if (result.isSuccess()) {
                                trackFollowSuccess();
                                mFollowButton.setVisibility(GONE);
                            } else if (!result.isSuccess() && result.getResponseCode() == 16004) {
                                mFollowButton.setVisibility(GONE);
                            } else {
                                mFollowButton.setVisibility(VISIBLE);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Refreshes follow state by asking for the given anchor's follow option. The answer reaches
     * the follow-option observer that bindRoom registered; nothing happens before the view model
     * exists.
     */
    private void followAnchorFromWeb(long anchorId) {
        if (UserMgr.getInstance().isLoggedIn() && mRoomInfoViewModel != null && anchorId > 0) {
            mRoomInfoViewModel.loadFollowOption(anchorId, UserMgr.getInstance().getUdbUserId());
        }
    }

    /**
     * The from value is "overlive" only when mOfflineType equals the starshow_liveover_guide
     * string id. Link status 1 maps to "connect", 2 to "pk", and any other value to "normal".
     */
    private void trackFollowSuccess() {
        HashMap<String, String> map = new HashMap<>();
        if (mOfflineType == R.string.starshow_liveover_guide) {
            map.put("from", "overlive");
        } else {
            map.put("from", "nolive");
        }
        map.put("way", "click");
        map.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        if (AnchorLinkManager.getInstance().getLinkStatus() == 1) {
            map.put("situation", "connect");
        } else if (AnchorLinkManager.getInstance().getLinkStatus() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra(
                "starshow_follow_success",
                map);
    }

    /**
     * Uses the same keys and rules as trackFollowSuccess under the click event name; followAnchor
     * calls it before any request.
     */
    private void trackFollowClick() {
        HashMap<String, String> map = new HashMap<>();
        if (mOfflineType == R.string.starshow_liveover_guide) {
            map.put("from", "overlive");
        } else {
            map.put("from", "nolive");
        }
        map.put("way", "click");
        map.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        if (AnchorLinkManager.getInstance().getLinkStatus() == 1) {
            map.put("situation", "connect");
        } else if (AnchorLinkManager.getInstance().getLinkStatus() == 2) {
            map.put("situation", "pk");
        } else {
            map.put("situation", "normal");
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra(
                "starshow_follow_click",
                map);
    }

    private void trackRecommendClick(LiveRoomView liveRoomView, int position) {
        HashMap<String, String> map = new HashMap<>();
        String event = "";
        if (mOfflineType == R.string.starshow_liveover_guide) {
            LogUtil.debug("onItemClick", "overlive-report");
            event = "recommend_offlive_starshow_click";
        } else {
            LogUtil.debug("onItemClick", "nolive-report");
            HashMap<String, String> eventReport = new HashMap<>();
            eventReport.put("way", "starshow");
            DataTrackerManager.getInstance().trackEventWithoutExtra(
                    "no_live_recommend_click",
                    eventReport);
            event = "recommend_nonlive_starshow_click";
        }
        map.put("way", "starshow");
        map.put("position", String.valueOf(position + 1));
        map.put("liveroom", String.valueOf(liveRoomView.getId()));
        DataTrackerManager.getInstance().trackEventWithoutExtra(
                event,
                map);
    }

    /**
     * Wraps the chosen room and its recommend type in event code 55 and posts it through
     * EventBusManager.
     */
    private void postOfflineRecommend(LiveRoomView liveRoomView, int recommendType) {
        OfflineRecommendEvent.OfflineRecommendData offlineRecommendData = new OfflineRecommendEvent.OfflineRecommendData(liveRoomView, recommendType);
        EventBusManager.postIfSubscribed(new EventCenter<>(55, offlineRecommendData));
    }

    /**
     * Opens the vote page in a transparent bottom dialog. For anchor 42 in night mode the URL is
     * the configured base followed by ?_anchorId=42&_theme=2&_lang= and the system lcid. The
     * dialog opens only when the context is a BaseActivity that is still alive.
     */
    private void showVoteWebDialog() {
        int theme = NightShiftManager.getInstance().isNightMode() ? 2 : 1;
        long uid = LivingRoomManager.getInstance().getAnchorId();
        String lcid = LanguageUtil.getSystemLcid();
        String url = AppConfig.voteForSchedule.getValue()
                + "?_anchorId=" + uid
                + "&_theme=" + theme
                + "&_lang=" + lcid;
        if (mContext instanceof BaseActivity && CommonViewUtil.isActivityAlive((Activity) mContext)) {
            LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragmentTransparent(((BaseActivity) mContext).getSupportFragmentManager(), url, "bottom_vote_for_next_time", false);
        }
    }
}
