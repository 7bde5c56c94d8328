/*
 * Shows the offline state of a live room as a panel: the streamer's avatar and last stream time,
 * the next scheduled live time, and one button that books, shares or opens a vote. Data arrives
 * through LiveData on an activity-scoped NiMoLivingRoomInfoViewModel, observed with the fragment's
 * lifecycle. Only the constructor that takes a Fragment sets fragmentRef, so views built by the
 * other constructors register no observers. A next-live response starts the booking-status and
 * vote loads. Their replies set bookStatus and voteState, which both the observers and the click
 * handlers read to pick the button's text, icon and action.
 */
package com.dallevex.nimo.living_room.ui.widget.enterRoom;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.common.widget.PathLottieView;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.views.widget.CornersDrawable;
import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.living_room.ui.fragment.LivingRoomMediaInfoFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.BookRsp;
import com.calnorel.wup.nimo_buss.NextLiveNoticeRsp;
import com.calnorel.wup.nimobase.VoteBroadData;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class OfflineNoticeView extends FrameLayout {
    public static final String TAG = "OfflineNoticeView";

    private View rootView = null;
    private RelativeLayout anchorInfoLayout;
    private RelativeLayout nextLiveLayout;
    private AvatarView avatarView;
    private TextView lastTimeText;
    private TextView roomTypeText;
    private TextView nextTimeText;
    private TextView nextTipsText;
    private LinearLayout openPushLayout;
    private TextView openPushText;
    private ImageView openPushShareIcon;
    private ImageView openPushShareGap;
    private WeakReference<Fragment> fragmentRef;
    private Context context;

    private PathLottieView arrowLottieView;
    private RoomBean roomBean;

    /**
     * Booking state from the last BookRsp. -1 means no reply has arrived yet, 1 means booked, and
     * any other value is treated as not booked.
     */
    private int bookStatus = -1;
    /**
     * 1 while an unfinished vote of type 1 exists for the room, otherwise -1. Set only by the vote
     * observer.
     */
    private int voteState = -1;
    private String voteId = "";
    /**
     * Start of the next live in milliseconds, since it is formatted with formatMillis. It stays 0
     * until a notice reply with a positive timestamp arrives, and it is the time sent with book
     * and cancel requests.
     */
    private long nextLiveTimestamp;
    private NiMoLivingRoomInfoViewModel viewModel = null;
    private boolean isLiveEnd = false;
    /**
     * Set before the fragment check, so even a call that finds no fragment stops any later call
     * from registering observers. With it, observers are added at most once per view.
     */
    private boolean observing = false;
    /**
     * Formatted next-live time and description, kept only for the share text. scheduleDesc changes
     * only when a non-empty description arrives.
     */
    private String scheduleTime = "";
    private String scheduleDesc = "";

    public void setmIsLiveEnd(boolean liveEnd) {
        isLiveEnd = liveEnd;
    }

    public OfflineNoticeView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public OfflineNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public OfflineNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    /**
     * The only constructor that sets fragmentRef. The fragment is held weakly so the view does not
     * keep it alive.
     */
    public OfflineNoticeView(Context context, Fragment fragment, boolean mIsLiveEnd) {
        super(context);
        this.context = context;
        fragmentRef = new WeakReference<>(fragment);
        isLiveEnd = mIsLiveEnd;
        initViews();
    }

    private void initViews() {
        // Lets children draw outside this view's bounds.
        setClipChildren(false);
        // Passing this as the root attaches the inflated layout directly into this FrameLayout.
        // The returned view is therefore this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.living_next_notice_view, this);

        anchorInfoLayout = rootView.findViewById(R.id.rlt_anchor_info);
        nextLiveLayout = rootView.findViewById(R.id.rlt_next_live);
        avatarView = rootView.findViewById(R.id.iv_avatar);

        lastTimeText = rootView.findViewById(R.id.txt_last_time);
        roomTypeText = rootView.findViewById(R.id.txt_room_type_name);

        nextTimeText = rootView.findViewById(R.id.txt_next_time);
        nextTipsText = rootView.findViewById(R.id.txt_next_tips);

        openPushLayout = rootView.findViewById(R.id.llt_open_push);
        // Rounded purple background with a dp4 corner radius, set in code rather than taken from
        // the layout.
        CornersDrawable bg = new CornersDrawable(ResourceUtils.getColor4(R.color.common_borderbutton_purple), NiMoApplication.getContext().getResources().getDimension(R.dimen.dp4));
        openPushLayout.setBackground(bg);

        openPushText = rootView.findViewById(R.id.tv_open_push);
        openPushShareIcon = rootView.findViewById(R.id.iv_open_push_share);
        openPushShareGap = rootView.findViewById(R.id.iv_open_push_share_gap);
        // The icon starts visible. Its image and width are then chosen by handleBook for each
        // booking state.
        openPushShareIcon.setVisibility(View.VISIBLE);
        arrowLottieView = rootView.findViewById(R.id.lv_arrow);

        // Observers are registered before the listeners. The listeners only read the state the
        // observers write, so taps before any reply see bookStatus -1 and take the booking branch.
        observeViewModel();
        setClickListeners();
    }

    private void observeViewModel() {
        if (observing) return;
        observing = true;
        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getActivity() != null) {
            // Scoped to the activity, so other fragments of the same activity share this instance.
            // Each observer is bound to the fragment's lifecycle and stops when that fragment is
            // destroyed.
            viewModel = ViewModelProviders.of(fragmentRef.get().getActivity()).get(NiMoLivingRoomInfoViewModel.class);
            // Room updates set roomBean, which trackPageEvent, the vote-button tracking and
            // shareSchedule need. Until a bean arrives, those skip their uid-based parts.
            viewModel.currentRoomLiveData.observe(fragmentRef.get(), this::bindAnchorInfo);
            viewModel.nextLiveNoticeLiveData.observe(fragmentRef.get(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleNextLiveNotice((NextLiveNoticeRsp) o);
                }

                // A positive timestamp shows "<next live label>: MM/dd HH:mm". When an end time is
                // also positive, "-HH:mm" is appended, so 20:00 to 22:00 reads "... 20:00-22:00".
                // It also sets scheduleTime, shows the tips line when a description exists, and
                // triggers the booking and vote loads.
                public void handleNextLiveNotice(NextLiveNoticeRsp rspData) {
                    if (rspData != null) {
                        if (rspData.nextLiveNoticeTimestamp > 0) {
                            nextLiveTimestamp = rspData.nextLiveNoticeTimestamp;
                            // Passes the timestamp on only when the owning fragment is a
                            // LivingRoomMediaInfoFragment.
                            if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get() instanceof LivingRoomMediaInfoFragment) {
                                ((LivingRoomMediaInfoFragment) fragmentRef.get()).setNextLiveTime(nextLiveTimestamp);
                            }
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
                            String date = TimeUtils.formatMillis(nextLiveTimestamp, simpleDateFormat);
                            String txt = ResourceUtils.getString5(R.string.live_preview_nextlive) + ": " + date;
                            scheduleTime = date;
                            // Only the hour and minute of the end time are shown, because the
                            // start already carries the date.
                            if (rspData.nextLiveNoticeEndTime > 0) {
                                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
                                String dateEnd = TimeUtils.formatMillis(rspData.nextLiveNoticeEndTime, simpleDateFormat2);
                                txt += "-" + dateEnd;
                            }
                            nextTimeText.setText(txt);
                            nextTimeText.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(rspData.desc)) {
                                scheduleDesc = rspData.desc;
                                nextTipsText.setText(rspData.desc);
                                nextTipsText.setVisibility(View.VISIBLE);
                            } else {
                                nextTipsText.setVisibility(View.GONE);
                            }

                            trackPageEvent("sys/show/liveroom_live_preview");
                            // With notifications disabled, the button is shown here at once.
                            // Otherwise it first appears when handleBook receives a reply.
                            if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                                openPushLayout.setVisibility(View.VISIBLE);
                                trackPageEvent("sys/show/liveroom_livepreview_push");
                            }
                            // The booking and vote replies can arrive in either order. For that
                            // reason handleBook and handleVote each re-derive the button text from
                            // both bookStatus and voteState.
                            viewModel.loadBookStatus(LivingRoomManager.getInstance().getAnchorId(), nextLiveTimestamp);
                            viewModel.loadVoteData(LivingRoomManager.getInstance().getRoomId());
                        } else {
                            nextTimeText.setText(R.string.live_preview_notonlive);
                            nextTimeText.setVisibility(View.VISIBLE);
                            nextTipsText.setVisibility(View.GONE);
                            openPushLayout.setVisibility(View.GONE);
                        }
                    } else {
                        nextTimeText.setText(R.string.live_preview_notonlive);
                        nextTimeText.setVisibility(View.VISIBLE);
                        nextTipsText.setVisibility(View.GONE);
                        openPushLayout.setVisibility(View.GONE);
                    }
                }
            });

            viewModel.bookLiveData.observe(fragmentRef.get(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleBook((BookRsp) o);
                }

                // Every non-null reply shows the button and makes it clickable again, which ends
                // the lock set by the click handlers.
                public void handleBook(BookRsp rspData) {
                    if (rspData != null) {
                        LogUtil.debug(TAG, rspData.toString());

                        openPushLayout.setVisibility(View.VISIBLE);
                        openPushLayout.setClickable(true);
                        // The first reply after creation comes from loadBookStatus and is only
                        // recorded. Later replies follow user taps, so a booked result then shows
                        // the success toast, but only while the fragment is not hidden. It also
                        // opens the vote dialog when a vote is running.
                        if (bookStatus == -1) {
                            bookStatus = rspData.bookStatus;
                        } else {
                            bookStatus = rspData.bookStatus;
                            if (fragmentRef != null && fragmentRef.get() != null && !fragmentRef.get().isHidden() && bookStatus == 1) {
                                ToastUtil.showShortResource2(R.string.schedule_success_toast);
                                if (voteState == 1) {
                                    openVoteDialog();
                                }
                            }
                        }
                        // The icon is dp12 wide by default and dp16 only in the booked, no-vote
                        // case, where it shows the scheduled icon and the gap.
                        float width = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp12);
                        // Three button states. Booked with a vote shows the vote entrance. Booked
                        // without a vote shows share, and the icon then cancels the booking. Not
                        // booked shows schedule.
                        if (bookStatus == 1) {
                            if (voteState == 1) {
                                openPushText.setText(R.string.schedule_vote_entrance2);
                                openPushShareIcon.setImageResource(R.drawable.ic_personal_schedule_vote);
                                openPushShareGap.setVisibility(View.GONE);
                                if (roomBean != null) {
                                    Map<String, String> properties = new HashMap<>();
                                    properties.put("uid", String.valueOf(roomBean.anchorId));
                                    properties.put("from", "channel");
                                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/schedule_vote_button", properties);
                                }
                            } else {
                                openPushText.setText(R.string.live_screenshot_button);
                                openPushShareIcon.setImageResource(R.drawable.ic_personal_scheduled);
                                openPushShareGap.setVisibility(View.VISIBLE);
                                width = NiMoApplication.getContext().getResources().getDimension(R.dimen.dp16);

                                HashMap<String, String> properties = new HashMap<>();
                                properties.put("from", "offlive_room_share");
                                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/schedule_share_button", properties);
                            }
                        } else {
                            openPushText.setText(R.string.schedule_schedule);

                            openPushShareIcon.setImageResource(R.drawable.ic_personal_schedule);
                            openPushShareGap.setVisibility(View.GONE);
                        }

                        // The width is written into the existing layout params object. When the
                        // icon has no params, nothing is changed.
                        if (openPushShareIcon.getLayoutParams() != null) {
                            openPushShareIcon.getLayoutParams().width = (int) width;
                        }
                    }
                }
            });

            viewModel.voteLiveData.observe(fragmentRef.get(), new Observer() {
                @Override
                public void onChanged(Object o) {
                    handleVote((VoteBroadData) o);
                }

                public void handleVote(VoteBroadData rspData) {
                    if (rspData != null) {
                        // A vote counts as running only when votedata exists, bVoteStatus is false
                        // and iVoteType is 1. Anything else clears voteState and voteId.
                        if (rspData.votedata != null && !rspData.votedata.bVoteStatus && rspData.votedata.iVoteType == 1) {
                            voteState = 1;//Voting
                            voteId = rspData.votedata.sVoteId;
                        } else {
                            voteState = -1;
                            voteId = "";
                        }
                        //Voting has started, update the copywriting
                        if (bookStatus == 1 && voteState == 1) {
                            openPushText.setText(R.string.schedule_vote_entrance2);
                            if (roomBean != null) {
                                Map<String, String> properties = new HashMap<>();
                                properties.put("uid", String.valueOf(roomBean.anchorId));
                                properties.put("from", "channel");
                                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/schedule_vote_button", properties);
                            }
                        } else if (bookStatus == 1) {
                            openPushText.setText(R.string.live_screenshot_button);
                        }
                    } else {
                        voteState = -1;
                        voteId = "";
                    }
                }
            });
        }
    }

    /**
     * Null beans are ignored, so the previous roomBean and its texts stay in place.
     */
    private void bindAnchorInfo(RoomBean bean) {
        if (bean != null) {
            avatarView.loadAvatar(bean.getAnchorAvatarUrl(), bean.getDynamicAvatarBoxUrl());
            avatarView.setVisibility(View.VISIBLE);
            avatarView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the avatar opens the streamer's personal tab with the live-page
                    // source.
                    PersonalUtil.Companion.openPersonalTab(getContext(), bean.getAnchorId(), "VideoPage", PersonalUtil.FromEnum.FROM_LIVE.ordinal());
                }
            });
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
            // getEndLiveTime is in seconds, so it is multiplied by 1000L before formatting. The
            // long literal keeps the product from overflowing int.
            String date = TimeUtils.formatMillis(bean.getEndLiveTime() * 1000L, simpleDateFormat);
            lastTimeText.setText("Last Stream：" + date);
            roomTypeText.setText(bean.getRoomTypeName());
            // Stored last, after the views are bound. The avatar listener captures bean directly
            // rather than reading this field.
            this.roomBean = bean;
        }
    }

    private void setClickListeners() {
        openPushLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks repeated taps while a request is pending. handleBook makes the layout
                // clickable again when the next booking response arrives. Branches that send no
                // request re-enable it at once.
                openPushLayout.setClickable(false);
                // The three branches are: booked with a vote opens the vote dialog, booked without
                // a vote shares, and not booked sends a booking request. Only the booking request
                // leaves the button locked until handleBook runs.
                if (bookStatus == 1) {
                    if (voteState == 1) {
                        openPushLayout.setClickable(true);
                        openVoteDialog();

                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("from", "channel");
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/scheduled", properties);
                    } else {
                        openPushLayout.setClickable(true);
                        shareSchedule();
                        HashMap<String, String> properties = new HashMap<>();
                        properties.put("from", "offlive_room_share");
                        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/schedule_share_button", properties);
                    }
                } else {
                    // A booking request is sent only for a logged-in user with a view model.
                    // Otherwise the button is unlocked at once, since no reply will come.
                    if (UserMgr.getInstance().isLoggedIn() && viewModel != null) {
                        viewModel.bookLive(LivingRoomManager.getInstance().getAnchorId(), nextLiveTimestamp);
                    } else {
                        openPushLayout.setClickable(true);
                    }

                    // If the viewer does not follow the streamer yet, a follow click is posted on
                    // the message bus alongside the booking.
                    if (!LivingRoomManager.getInstance().getFollowedProperty().getPropertiesValue()) {
                        NiMoMessageBus.getInstance().with("messagebus_living_follow_click").post(true);
                    }
                    // When notifications are disabled, a dialog of type 3 is shown through
                    // DialogEjectManager, but only if the fragment and its activity are still
                    // present.
                    if (!NotificationsUtils.areNotificationsEnabled(NiMoApplication.getContext())) {
                        if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getActivity() != null) {
                            DialogEjectManager.showEjectDialog((Activity) fragmentRef.get().getActivity(), 3);
                        }
                        trackPageEvent("usr/click/liveroom_livepreview_push");
                    }

                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("from", "channel");
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/schedule", properties);
                }
            }
        });

        openPushShareIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling is allowed only when booked and no vote is running, which is the
                // share state where the icon shows the scheduled mark. In every other state the
                // lock is lifted at once.
                openPushLayout.setClickable(false);
                if (bookStatus == 1 && voteState != 1) {
                    if (viewModel != null) {
                        viewModel.cancelBookLive(LivingRoomManager.getInstance().getAnchorId(), nextLiveTimestamp);
                    }

                    HashMap<String, String> properties = new HashMap<>();
                    properties.put("from", "channel");
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/scheduled", properties);
                } else {
                    openPushLayout.setClickable(true);
                }
            }
        });
    }

    /**
     * Builds share data of type 32 with copy-link turned off and the room URL. The text goes into
     * the platform field, using a self or other template chosen by comparing the streamer id with
     * the logged-in user id. The ShareContentBuilder statics are set before the event is posted,
     * because the event carries only stData.
     */
    private void shareSchedule() {
        LivingShareEvent.ShareEventData stData = new LivingShareEvent.ShareEventData();
        stData.setShareType(32);
        stData.setCopyLinkEnabled(false);
        stData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
        stData.setAwardCount(1);
        if (roomBean != null) {
            stData.setPlatform(roomBean.anchorId == UserMgr.getInstance().getUdbUserId() ?
                    String.format(ResourceUtils.getString5(R.string.personal_page_schedule_share_by_self), scheduleTime, scheduleDesc) :
                    String.format(ResourceUtils.getString5(R.string.personal_page_schedule_share_by_other), roomBean.anchorName, scheduleTime, scheduleDesc));
        }
        ShareContentBuilder.Companion.setScheduleDate(scheduleTime);
        ShareContentBuilder.Companion.setScheduleDesc(scheduleDesc);
        // Without a bound room, an empty name and source id 0 are used.
        ShareContentBuilder.Companion.setAnchorName(roomBean != null ? roomBean.anchorName : "");
        ShareContentBuilder.Companion.setSourceId(roomBean != null ? roomBean.anchorId : 0);
        // The event is posted only when the bus has a subscriber, so with none the tap does
        // nothing beyond tracking.
        EventBusManager.postIfSubscribed(new LivingShareEvent(1013, stData));
    }

    /**
     * Sums the declared heights of the two sections and falls back to the measured height when
     * either section or its params is missing. The sum is meaningful only if both layouts declare
     * fixed pixel heights. WRAP_CONTENT (-2) or MATCH_PARENT (-1) would enter it as those
     * constants.
     */
    public int getContentHeight() {
        if (anchorInfoLayout == null || nextLiveLayout == null ||
                anchorInfoLayout.getLayoutParams() == null || nextLiveLayout.getLayoutParams() == null) {
            return getMeasuredHeight();
        }
        return anchorInfoLayout.getLayoutParams().height + nextLiveLayout.getLayoutParams().height;
    }

    /**
     * Does nothing until bindAnchorInfo has stored a room, so events fired before the first room
     * update are dropped.
     */
    private void trackPageEvent(String key) {
        if (roomBean != null) {
            Map<String, String> properties = new HashMap<>();
            properties.put("streameruid", "" + roomBean.getAnchorId());
            DataTrackerManager.getInstance().trackEventWithoutExtra(key, properties);
        }
    }

    /**
     * The theme parameter is 2 in night mode and 1 otherwise. For example, a day-mode viewer gets
     * "?_anchorId=<id>&_theme=1&_lang=<lcid>" appended to the configured vote URL.
     */
    private void openVoteDialog() {
        int theme = NightShiftManager.getInstance().isNightMode() ? 2 : 1;
        long anchorId = LivingRoomManager.getInstance().getAnchorId();
        String systemLcid = LanguageUtil.getSystemLcid();
        String url = AppConfig.voteForSchedule.get() + "?_anchorId=" + anchorId + "&_theme=" + theme + "&_lang=" + systemLcid;
        // The dialog needs a live BaseActivity's fragment manager. When the view's context is
        // anything else, nothing is shown.
        if (context instanceof BaseActivity && CommonViewUtil.isActivityAlive((Activity) context)) {
            LivingWebViewDialogManager.getInstance()
                    .showBottomOfPlayerFragmentTransparent(((BaseActivity) context).getSupportFragmentManager(), url, "bottom_vote_for_next_time", false);
        }
    }

    /**
     * Shows the arrow and starts playback, with auto-play on so the animation restarts if the view
     * is reattached.
     */
    public void startArrowAnimation() {
        if (null != arrowLottieView) {
            arrowLottieView.setVisibility(View.VISIBLE);
            arrowLottieView.setAutoPlay(true);
            arrowLottieView.playAnimation();
        }
    }

    public void stopArrowAnimation() {
        if (null != arrowLottieView) {
            // INVISIBLE rather than GONE keeps the arrow's space, so the layout does not shift
            // when the animation stops.
            arrowLottieView.setVisibility(View.INVISIBLE);
            arrowLottieView.setAutoPlay(false);
            arrowLottieView.cancelAnimation();
        }
    }
}
