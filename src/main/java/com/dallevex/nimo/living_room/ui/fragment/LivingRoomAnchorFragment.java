/*
 * Builds the anchor tab of a live room: a header holding the anchor info block, notice block,
 * playback strip, donate icon and recommend title sits on top of a two-column grid of recommended
 * rooms. Activity-scoped ViewModels drive it. Each new room id from the current-room LiveData
 * starts playback, donate and recommend requests, and their LiveData results fill the header and
 * the two adapters. Message-bus observers swap the notice and grid for a web fragment, and record
 * whether gift-tab position 1 is selected for show reports. A sticky living-status event flips the
 * playback frame, and shared fields such as roomBean, hasRecommend, isWebShown and isLive tie
 * these paths together.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.WebViewFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.entity.LivingStatus;
import com.dallevex.nimo.entity.common.BaseBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingEvent;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.presenter.LivingRoomAnchorPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.LivingTempUtil;
import com.dallevex.nimo.living_room.ui.view.ILivingRoomAnchorView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomAnchorInfoBlockView;
import com.dallevex.nimo.living_room.ui.widget.LivingRoomNoticeBlockView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.utils.GameRoomUtils;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.livingroom.viewmodel.LivingRoomViewModel;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.AnchorPlaybackRsp;
import com.dallevex.nimo.repository.payments.bean.DonateInfoBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主播信息Tab
 */
public class LivingRoomAnchorFragment extends LivingRoomBaseFragment<ILivingRoomAnchorView, LivingRoomAnchorPresenterImpl>
        implements ILivingRoomAnchorView {

    /**
     * Takes no arguments; the fragment reads all room data from the activity's ViewModels and
     * LivingRoomManager instead of a bundle.
     */
    public static LivingRoomAnchorFragment newInstance() {
        return new LivingRoomAnchorFragment();
    }

    /**
     * Outer grid list: initHeaderView adds the header as its first item, and RecommendAdapter
     * supplies the recommended rooms below it.
     */
    @BindView(R.id.rlv_anchor_tab)
    SnapPlayRecyclerView rlv_anchor_tab;

    /**
     * Backing list for the grid that keeps the latest recommendations even while the web page
     * hides them, so the web-switch observer can hand it back to the adapter.
     */
    private List<LiveRoomView> recommendRooms = new ArrayList<>();
    private List<DemandVideoInfoBean> playbackVideos = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    private PlayBackAdapter playbackAdapter;
    private NiMoLivingRoomInfoViewModel roomInfoViewModel;
    private LivingRoomViewModel livingRoomViewModel;
    private Context context;
    /**
     * Time of the last accepted recommend-item click, used by onItemClick for a 500 ms debounce
     * shared by every item.
     */
    private long lastClickTime;
    private int itemSpacing;
    /**
     * Anchor id whose recommend show events were last sent, so reportRecommendShow sends them once
     * per anchor.
     */
    private long lastReportedAnchorId;
    /**
     * Room id last handled by the current-room observer; updates that repeat this id skip the
     * reloads.
     */
    private long lastRoomId;
    /**
     * Anchor id last sent to requestRecommendRooms; loadRecommendRooms re-highlights instead of
     * requesting again for the same anchor, for example after a configuration change.
     */
    private long lastRequestedAnchorId;
    /**
     * Starts true, so reports say on_live until a living-status event reports a failure.
     */
    private boolean isLive = true;
    /**
     * True when the last recommend list was non-empty; it controls the title's visibility, and
     * while it is false the room observer asks for recommendations.
     */
    private boolean hasRecommend = false;
    /**
     * True while the web fragment replaces the notice block and the grid; it stops the title, the
     * adapter update and the show report from appearing meanwhile.
     */
    private boolean isWebShown = false;
    private RoomBean roomBean;

    private LinearLayout playbackContainer;
    private FrameLayout playbackFrame;
    private TextView recommendTitle;
    private ImageView donateIcon;
    /**
     * Set by the donate observer at the same moment the icon becomes visible, and opened by the
     * icon's click handler.
     */
    private String donateLink;
    /**
     * App language from LanguageUtil, passed as the first argument of requestRecommendRooms.
     */
    private String league = "";

    LivingRoomAnchorInfoBlockView anchorInfoBlock;
    LivingRoomNoticeBlockView noticeBlock;

    /**
     * Builds a new presenter through createPresenter on every call instead of returning a cached
     * one.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    public LivingRoomAnchorPresenterImpl createPresenter() {
        return new LivingRoomAnchorPresenterImpl();
    }

    protected View createCustomView() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.living_room_anchor_layout;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Clearing hasRecommend lets the next current-room update call loadRecommendRooms again; that
     * call is still limited by lastRequestedAnchorId.
     */
    @Override
    protected void onFirstVisible() {
        LogUtil.debug("anchor fg", "onFirstUserVisible");
        this.hasRecommend = false;
    }

    /**
     * Left empty because LiveData observers registered in initViews load all the data.
     */
    @Override
    protected void loadData() {
    }

    /**
     * Order matters here: context and league must be set before the header is inflated and
     * requests are sent, and the ViewModels must exist before initHeaderView observes them.
     */
    @Override
    protected void initViews() {
        context = getContext();
        league = LanguageUtil.getAppLanguage();
        // Two spans; RecommendAdapter works out each item's column from the parity of its position
        // to match this count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        rlv_anchor_tab.setLayoutManager(gridLayoutManager);

        recommendAdapter = new RecommendAdapter();
        rlv_anchor_tab.setRecycleViewAdapter(recommendAdapter);

        itemSpacing = (int) getResources().getDimension(2131165924);

        if (getActivity() != null) {
            livingRoomViewModel = ViewModelProviders.of(getActivity()).get(LivingRoomViewModel.class);
            roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        }
        initHeaderView();

        // Gift tab switch messages carry the selected tab index, which handleGiftTabSwitch turns
        // into isTabSelected.
        NiMoMessageBus.getInstance().with("messagebus_gift_switch_tab", Integer.class).observe(this, this::handleGiftTabSwitch);

        // A non-empty URL shows a web page in flt_web and hides the notice, title and grid; an
        // empty or null URL removes the page under the same tag and restores them.
        NiMoMessageBus.getInstance().with("messagebus_living_anchor_tab_web_switch", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String url) {
                if (!TextUtils.isEmpty(url)) {
                    noticeBlock.setVisibility(View.GONE);
                    recommendTitle.setVisibility(View.GONE);
                    WebViewFragment fragment = WebViewFragment.newInstance(url);
                    replaceFragment(R.id.flt_web, fragment, "LivingWebFragment");

                    // With null rooms, getItemCount returns 0 and nothing is bound, while
                    // recommendRooms keeps the data for the restore branch below.
                    recommendAdapter.setRooms(null);
                    recommendAdapter.notifyDataSetChanged();
                    isWebShown = true;
                } else {
                    noticeBlock.setVisibility(View.VISIBLE);
                    // The title comes back only if the last recommend list was non-empty.
                    recommendTitle.setVisibility(hasRecommend ? View.VISIBLE : View.GONE);
                    removeFragment("LivingWebFragment");
                    recommendAdapter.setRooms(recommendRooms);
                    recommendAdapter.notifyDataSetChanged();
                    isWebShown = false;
                }
            }
        });
    }

    /**
     * True only when the last gift tab switch message carried position 1; updateRecommendList
     * checks it before sending show events.
     */
    private boolean isTabSelected;
    private void handleGiftTabSwitch(Integer position) {
        // A null position counts as not selected. For example, messages 0 then 1 give false, then
        // true plus a show report.
        this.isTabSelected = position != null && position == 1;
        if (this.isTabSelected) {
            reportRecommendShow();
        }
    }

    /**
     * As a sticky main-thread subscriber, it receives the last posted status as soon as it
     * registers, so the frame matches the current status without waiting for a new event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLivingStatusChanged(LivingEvent.OnLivingStatusChanged event) {
        LivingStatus status = event == null ? null : event.livingStatus;
        // Only a null event or either of the two failure statuses counts as not live, and every
        // other status counts as live. Example: Channel_Failed makes isLive false and shows the
        // playback frame.
        this.isLive = event != null && status != LivingStatus.Channel_Failed && status != LivingStatus.GET_LINE_FAILED;

        // Before the header is inflated there is no frame to toggle, but isLive is still stored
        // for the reports.
        if (playbackFrame != null) {
            if (this.isLive) {
                playbackFrame.setVisibility(View.GONE);
            } else {
                playbackFrame.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inflates the header without a parent, wires its controls, adds it to the grid, then observes
     * the current room, playback, donate info and recommend list.
     */
    @SuppressLint("CheckResult")
    private void initHeaderView() {
        View headerView = LayoutInflater.from(context).inflate(R.layout.living_room_anchor_tab_header, null);
        anchorInfoBlock = headerView.findViewById(R.id.living_room_anchor_info_block);
        anchorInfoBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current room from LivingRoomManager when clicked, not the cached
                // roomBean, so the page opened belongs to the room shown now.
                RoomBean bean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                if (bean != null) {
                    // The page is not started when the activity is no longer valid.
                    if (!CommonViewUtil.isActivityInvalid(getActivity())) {
                        WebBrowserActivity.startPage(context, Constant.USER_PAGER_ANCHOR_URL + bean.getId(), "");
                    }
                }
            }
        });

        ImageView imvGuideClick = headerView.findViewById(R.id.imv_guide_click);

        // In right-to-left layouts the guide image is swapped for another drawable; the same
        // drawable is placed at the start of the "more" text below.
        if (CommonUtil.isRtlLayout()) {
            imvGuideClick.setImageResource(2131232779);
        }

        playbackFrame = headerView.findViewById(R.id.flt_playback);
        playbackContainer = headerView.findViewById(R.id.rlt_playback);

        TextView playbackMoreText = headerView.findViewById(R.id.txt_playback_more);
        if (CommonUtil.isRtlLayout()) {
            CommonUtil.setDrawablesCompat(playbackMoreText, 2131232779, 0, 0, 0);
        }

        playbackMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomBean bean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
                if (bean != null) {
                    // The URL is built from the room id, formatted by UrlUtil, and then has a
                    // replay label parameter added before the page opens.
                    String url = Constant.PERSON_VIDEO_URL + bean.getId();
                    url = UrlUtil.formatUrl(url, false);
                    url += "&label=replay";
                    WebBrowserActivity.startPage(context, url, "");
                    DataTrackerManager.getInstance().trackEvent("usr/click/liveroom_reply_more", null);
                }
            }
        });

        // Horizontal strip that PlayBackAdapter fills from playbackVideos.
        SnapPlayRecyclerView playbackLRV = headerView.findViewById(R.id.rv_playback);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        playbackLRV.setLayoutManager(layoutManager);

        playbackAdapter = new PlayBackAdapter();
        playbackLRV.setAdapter(playbackAdapter);

        donateIcon = headerView.findViewById(R.id.imv_donate);
        // Stays hidden until the donate observer receives a 200 response that includes donate
        // data.
        donateIcon.setVisibility(View.GONE);

        donateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows donateLink in a web dialog below the player under a fixed tag, then logs
                // the click.
                LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(getCompatFragmentManager(),
                        donateLink, "bottom_of_player_donate_fragment");
                DataTrackerManager.getInstance().trackEvent("usr/click/donation/streamercenter", null);
            }
        });

        recommendTitle = (TextView) headerView.findViewById(R.id.txt_recommend_title);

        noticeBlock = (LivingRoomNoticeBlockView) headerView.findViewById(R.id.living_room_notice_block);
        // Starts empty; the current-room observer fills it with the announcement or a placeholder.
        noticeBlock.setExpandContent("");

        // The header becomes the first item of the grid, above the recommended rooms.
        rlv_anchor_tab.addHeaderView(headerView);

        // These observers exist only if the ViewModel was obtained, which requires an attached
        // activity in initViews.
        if (roomInfoViewModel != null) {
            roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
                @Override
                public void onChanged(@Nullable RoomBean roomBean) {
                    // Updates that arrive after the fragment is detached, or that carry no room,
                    // are ignored.
                    if (!isAdded() || roomBean == null) return;
                    // Cached before the id check, so reports and clicks use the latest bean even
                    // when the id has not changed.
                    LivingRoomAnchorFragment.this.roomBean = roomBean;

                    long roomId = roomBean.getId();

                    // Per-room work runs once for each new positive id, because lastRoomId is
                    // updated at the end. Example: ids 100, 100, 205 load for 100 and 205 only,
                    // while highlightAnchor below runs on all three updates.
                    if (roomId > 0 && lastRoomId != roomId) {
                        roomInfoViewModel.loadAnchorPlayback(roomBean.getAnchorId());

                        if (anchorInfoBlock != null) {
                            anchorInfoBlock.updateAnchorInfo(roomBean);
                        }

                        // When recommendations are already present, no new request is made.
                        if (!hasRecommend) {
                            loadRecommendRooms(roomBean);
                        }

                        if (roomInfoViewModel != null) {
                            // Donate info is requested only when the room sort is not 1.
                            if (roomBean.getRoomSort() != 1) {
                                roomInfoViewModel.loadAnchorDonate(roomBean.getAnchorId());
                            }
                        }

                        // An empty announcement shows a placeholder string and logs an
                        // empty-announcement event; otherwise the announcement itself is shown.
                        if (CommonUtil.isNullOrEmpty(roomBean.getAnchorAnnouncement())) {
                            String noticeTitle = ResourceUtils.getString(2131757513);
                            noticeBlock.setExpandContent(noticeTitle);
                            reportAnnouncementShow();
                        } else {
                            String announcement = roomBean.getAnchorAnnouncement();
                            noticeBlock.setExpandContent(announcement);
                        }
                        lastRoomId = roomId;
                    }

                    // Runs on every update, even a repeated id, so the current anchor stays marked
                    // in the grid.
                    highlightAnchor(LivingRoomAnchorFragment.this.roomBean.getAnchorId());
                }
            });

            roomInfoViewModel.anchorPlayback.observe(this, new Observer<AnchorPlaybackRsp>() {
                @Override
                public void onChanged(@Nullable AnchorPlaybackRsp anchorPlaybackRsp) {
                    // The strip needs at least two videos: a null response, missing data, or a
                    // list of size 0 or 1 hides the container.
                    if (anchorPlaybackRsp == null || anchorPlaybackRsp.data == null || anchorPlaybackRsp.data.liveVideoViewList == null
                            || anchorPlaybackRsp.data.liveVideoViewList.size() <= 1) {
                        playbackContainer.setVisibility(View.GONE);
                    } else {
                        // Clears and refills the same list instance because PlayBackAdapter reads
                        // playbackVideos directly.
                        playbackVideos.clear();
                        playbackVideos.addAll(anchorPlaybackRsp.data.liveVideoViewList);
                        playbackAdapter.notifyDataSetChanged();
                        playbackContainer.setVisibility(View.VISIBLE);

                        if (LivingRoomAnchorFragment.this.roomBean != null) {
                            // Sends one show event per video, with 1-based positions, tagged with
                            // the current anchor and room type.
                            for (int i = 1; i <= anchorPlaybackRsp.data.liveVideoViewList.size(); i++) {
                                Map<String, String> properties = new HashMap<>();
                                properties.put("position", i + "");
                                properties.put("streameruid", LivingRoomAnchorFragment.this.roomBean.getAnchorId() + "");
                                properties.put("gameid", LivingRoomAnchorFragment.this.roomBean.getRoomType() + "");
                                DataTrackerManager.getInstance().trackEvent("sys/show/liveroom_reply", properties);
                            }
                        }
                    }
                }
            });

            roomInfoViewModel.donateInfo.observe(this, new Observer<BaseBean<DonateInfoBean>>() {
                @Override
                public void onChanged(BaseBean<DonateInfoBean> donateInfoBean) {
                    // Requires code 200, data and a donate object before it shows the icon; any
                    // other response hides it.
                    if (donateInfoBean.getCode() == 200 && donateInfoBean.getData() != null && donateInfoBean.getData().getDonate() != null) {
                        DonateInfoBean data = donateInfoBean.getData();

                        donateIcon.setVisibility(View.VISIBLE);
                        donateLink = data.getDonate().getDonateLink();

                        // The same drawable serves as both placeholder and error image, so the
                        // icon never shows blank while loading.
                        ImageLoadManager.getInstance().with(context)
                                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                .url(data.getDonate().getDonateIcon())
                                .placeHolder(2131232652)
                                .error(2131232652)
                                .into(donateIcon);
                        DataTrackerManager.getInstance().trackEvent("sys/show/donation/streamercenter", null);

                    } else {
                        donateIcon.setVisibility(View.GONE);
                    }
                }
            });
        }

        // The recommend list comes from livingRoomViewModel, which requestRecommendRooms fills.
        livingRoomViewModel.recommendRoomList.observe(this, list -> updateRecommendList(list));
    }

    /**
     * Rebuilds recommendRooms from the new list. The grid receives it only when no web page is
     * shown, and the web-switch observer restores it later otherwise. An empty list clears
     * recommendRooms, so a grid already holding that list redraws empty through the notify below.
     */
    private void updateRecommendList(ArrayList list) {
        recommendRooms.clear();

        this.hasRecommend = list != null && list.size() > 0;
        if (recommendTitle != null) {
            recommendTitle.setVisibility(hasRecommend && !isWebShown ? View.VISIBLE : View.GONE);
        }
        // setRooms does not notify the adapter, so the highlightAnchor call below triggers the
        // redraw of the new rooms.
        if (hasRecommend) {
            recommendRooms.addAll(list);
            if (!isWebShown)
                recommendAdapter.setRooms(recommendRooms);
            if (hasRecommend && isTabSelected) {
                reportRecommendShow();
            }

            // Uses the anchor id held by LivingRoomManager, because this path does not receive a
            // RoomBean.
            highlightAnchor(LivingRoomManager.getInstance().getAnchorId());

        } else if (recommendAdapter != null) {
            recommendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Skipped when there is no room, no recommendations, a report already sent for this anchor, or
     * a web page on screen. Example: three rooms for anchor 42 send three events with positions 1
     * to 3, and later calls for 42 do nothing until the anchor changes.
     */
    private void reportRecommendShow() {
        if (roomBean == null || recommendRooms.size() <= 0 || lastReportedAnchorId == roomBean.getAnchorId() || isWebShown)
            return;

        for (int i = 0; i < recommendRooms.size(); i++) {
            Map<String, String> properties = new HashMap<>();
            properties.put("position", (i + 1) + "");
            properties.put("status", isLive ? "on_live" : "off_live");
            long uid = roomBean.getAnchorId();
            properties.put("user_id", uid + "");
            LiveRoomView recommendRoom = recommendRooms.get(i);
            properties.put("recommenduser_id", recommendRoom.getAnchorId() + "");
            properties.put("category_id", String.valueOf(recommendRoom.getRoomType()));
            properties.put("category_name", recommendRoom.getRoomTypeName());
            DataTrackerManager.getInstance().trackEvent("sys/pageshow/recommend/room_me", properties);
            lastReportedAnchorId = uid;
        }
    }

    /**
     * Resets the activity-scoped recommend ViewModel when this view is destroyed, since that
     * ViewModel outlives the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debug("dq-rec", "game onDestroyView");
        if (livingRoomViewModel != null) {
            livingRoomViewModel.reset(true);
        }
    }

    /**
     * Only non-pad devices reload; loadRecommendRooms re-highlights instead of requesting again
     * when the anchor has not changed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (!CommonViewUtil.isPad(getContext())) {
            loadRecommendRooms(roomBean);
        }
    }

    /**
     * Requests 20 rooms only when lcid parses as a number and the anchor differs from the last
     * request. Example: anchor 7 with lcid "12" sends a request, and a second call for 7 only
     * highlights. With a null bean, the manager's anchor is highlighted.
     */
    private void loadRecommendRooms(RoomBean roomBean) {
        if (roomBean != null) {
            long uid = roomBean.getAnchorId();
            if (StringUtil.isNumeric(roomBean.getLcid()) && lastRequestedAnchorId != uid) {
                long lcid = Long.parseLong(roomBean.getLcid());
                livingRoomViewModel.requestRecommendRooms(league, uid, lcid, 20, roomBean.getRoomType() + "");
                lastRequestedAnchorId = uid;

            } else {
                highlightAnchor(uid);
            }

        } else {
            highlightAnchor(LivingRoomManager.getInstance().getAnchorId());
        }
    }

    /**
     * Logs the empty-announcement event with two fixed properties.
     */
    private void reportAnnouncementShow() {
        Map<String, String> properties = new HashMap<>();
        properties.put("screen", "1");
        properties.put("livetype", "1");

        DataTrackerManager.getInstance().trackEvent(LivingConstant.ANNOUNCEMENT_EMPTY_SHOW, properties);
    }

    /**
     * Does nothing before initViews creates the adapter; otherwise it redraws every item.
     */
    private void highlightAnchor(long anchorId) {
        if (recommendAdapter != null) {
            recommendAdapter.setHighlightAnchor(anchorId);
        }
    }

    /**
     * Captures the clicked cover as a bitmap and passes it to the loading-status fragment, which
     * may be null, before switching rooms. Template types 2 and 3 open a show room; any other type
     * opens a game room and records the anchor in clickedIds.
     */
    private void onRoomClick(ImageView roomHead, LiveRoomView liveRoomView) {
        if (liveRoomView == null) return;
        long streameUid = liveRoomView.getAnchorId();
        long roomId = liveRoomView.getId();

        Bitmap bmp = LivingRoomUtil.captureBitmap(roomHead);
        LivingTempUtil.setBackgroundBitmap(getActivity() == null ? null : getActivity().getSupportFragmentManager().findFragmentByTag("LivingLoadingStatusFragment"), bmp);
        int templateType = liveRoomView.getTemplateType();

        if (templateType == 2 || templateType == 3) {
            GameRoomUtils.openShowRoom(getActivity(), roomId, streameUid, templateType, liveRoomView.getMStreamPkg(), liveRoomView.getRoomType());
        } else {
            GameRoomUtils.openNewGameLiveRoomDirectly(getActivity(), liveRoomView);
            if (this.livingRoomViewModel != null) {
                livingRoomViewModel.markRoomClicked(liveRoomView.getAnchorId());
            }
        }
    }

    protected void onTabChanged(int position) {

    }

    @Override
    protected void onEventCenter(EventCenter event) {

    }

    /**
     * onLivingStatusChanged below needs the EventBus registration that the base class makes only
     * when asked.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Left empty; the current-room observer fills the anchor info block instead.
     */
    @Override
    public void showAnchorInfo(UserInfo userInfo) {

    }

    /**
     * Binds recommended rooms in two columns, marking the current anchor with an overlay and
     * animation and marking visited anchors with another overlay.
     */
    class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<LiveRoomView> rooms;
        private float itemMargin = getResources().getDimension(2131165925);
        /**
         * Gap placed on the inner side of each column.
         */
        private int smallMargin = (int) NiMoApplication.getContext().getResources().getDimension(2131165779);
        private long highlightAnchorId;

        /**
         * Stores the reference only; callers must notify the adapter themselves.
         */
        public void setRooms(List<LiveRoomView> rooms) {
            this.rooms = rooms;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.living_anchor_recommend_item, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Null rooms means the web page is shown; getItemCount is then 0, so this is only a
            // guard.
            if (rooms == null) return;

            LiveRoomView data = rooms.get(position);

            if (holder instanceof VH) {
                final VH vh = (VH) holder;

                // Position is 0-based, so even positions are the left column in left-to-right
                // layouts. Example: 0 gives 1 % 2 = 1, so left; 1 gives right.
                boolean isLeftParent = (position + 1) % 2 != 0;
                if (CommonUtil.isRtlLayout()) {
                    CommonUtil.applyRtlLayout(vh.roomName, true);
                    isLeftParent = !isLeftParent;
                }

                // Each item gets smallMargin on the side facing the other column. In right-to-left
                // layouts, position 1 has isLeftParent true and takes the start (right) margin,
                // and position 0 takes the end (left) margin.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                // 左侧Item左右间距调换
                if (isLeftParent) {
                    if (!CommonUtil.isRtlLayout()) {
                        layoutParams.setMarginStart(0);
                        layoutParams.setMarginEnd(smallMargin);
                    } else {
                        layoutParams.setMarginStart(smallMargin);
                        layoutParams.setMarginEnd(0);
                    }
                } else {
                    if (CommonUtil.isRtlLayout()) {
                        layoutParams.setMarginStart(0);
                        layoutParams.setMarginEnd(smallMargin);
                    } else {
                        layoutParams.setMarginStart(smallMargin);
                        layoutParams.setMarginEnd(0);
                    }
                }

                // Requires a positive id, so the default 0 never marks an item.
                if (highlightAnchorId == data.getAnchorId() && highlightAnchorId > 0) {
                    vh.foreground.setVisibility(View.VISIBLE);
                    vh.foreground.setBackgroundResource(2131231166);
                    vh.foreground.invalidate();

                    vh.liveAnim.setVisibility(View.VISIBLE);
                    vh.liveAnim.playAnimation();

                } else {
                    // clickedIds is filled by markRoomClicked in onRoomClick, so visited rooms get
                    // a different overlay.
                    if (livingRoomViewModel.clickedIds.contains(data.getAnchorId())) {
                        vh.foreground.setVisibility(View.VISIBLE);
                        vh.foreground.setBackgroundResource(2131231165);
                    } else {
                        vh.foreground.setVisibility(View.GONE);
                    }
                    // Stops and hides the animation so a recycled holder that was marked before
                    // does not keep playing.
                    vh.liveAnim.cancelAnimation();
                    vh.liveAnim.pauseAnimation();
                    vh.liveAnim.setVisibility(View.GONE);
                }

                // Each screenshot with key 2 is loaded into the cover, so the last matching one is
                // the one shown.
                if (data.getRoomScreenshots() != null) {
                    for (RoomScreenshotsView view : data.getRoomScreenshots()) {
                        if (view.getScreenshotKey() == 2) {
                            ImageLoadManager.getInstance().with(context)
                                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                                    .url(view.getUrl())
                                    .into(vh.roomHead);
                        }
                    }
                }

                vh.anchorName.setText(data.getAnchorName());
                vh.viewerCount.setText(data.getViewerNum() + "");
                vh.roomName.setText(data.getRoomTheme());
                vh.roomType.setText(data.getRoomTypeName());

                // The listener captures the position and data bound now, and these feed the click
                // report and the room switch.
                vh.rootLayout.setOnClickListener(v -> onItemClick(position, data, vh, v));
            }
        }

        private void onItemClick(int position, LiveRoomView data, VH vh, View v) {
            // Clicks less than 500 ms after the last accepted one are dropped, and this time is
            // shared across all items.
            if (System.currentTimeMillis() - lastClickTime < 500) return;
            lastClickTime = System.currentTimeMillis();

            // The report needs the current room, but the room switch below happens either way.
            if (LivingRoomAnchorFragment.this.roomBean != null) {
                Map<String, String> properties = new HashMap<>();
                properties.put("position", (position + 1) + "");
                properties.put("status", isLive ? "on_live" : "off_live");
                properties.put("user_id", LivingRoomAnchorFragment.this.roomBean.getAnchorId() + "");
                properties.put("recommenduser_id", data.getAnchorId() + "");
                properties.put("category_id", String.valueOf(data.getRoomType()));
                properties.put("category_name", data.getRoomTypeName());
                DataTrackerManager.getInstance().trackEvent("usr/click/recommend/room_me", properties);
            }
            onRoomClick(vh.roomHead, data);
        }

        @Override
        public int getItemCount() {
            return rooms == null ? 0 : rooms.size();
        }

        /**
         * Setting the id redraws every item so the old mark is removed and the new one is drawn.
         */
        public void setHighlightAnchor(long anchorId) {
            this.highlightAnchorId = anchorId;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Static holder for a recommend item's views, found once when the view is inflated.
     */
    static class VH extends RecyclerView.ViewHolder {

        ImageView roomHead;
        TextView roomName;
        TextView anchorName;
        TextView roomType;
        TextView viewerCount;
        RelativeLayout rootLayout;
        public View foreground;
        NiMoAnimationView liveAnim;

        VH(View view) {
            super(view);

            rootLayout = view.findViewById(R.id.rl_port_live_recommend_root);
            roomHead = view.findViewById(R.id.imv_room_head);

            roomName = view.findViewById(R.id.txt_room_name);
            roomType = view.findViewById(R.id.txt_room_type);
            viewerCount = view.findViewById(R.id.txt_viewer_count);
            anchorName = view.findViewById(R.id.txt_anchor_name);
            foreground = view.findViewById(R.id.view_fg);
            liveAnim = (NiMoAnimationView) view.findViewById(R.id.anim_living);
        }
    }

    /**
     * Binds playback videos straight from the outer playbackVideos list, which the playback
     * observer refills before notifying.
     */
    class PlayBackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.living_playback_item, parent, false);
            return new VH_PlayBack(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final DemandVideoInfoBean video = playbackVideos.get(position);
            if (holder instanceof VH_PlayBack) {
                VH_PlayBack vh = (VH_PlayBack) holder;

                ImageLoadManager.getInstance().with(context)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(video.getShowScreenshots())
                        .placeHolder(2131233143)
                        .into(vh.roomHead);

                vh.roomName.setText(video.getTitle());
                vh.playTimesText.setText(video.getPlayNum() + "");

                // Uses a fixed English locale and pattern, so the date text does not change with
                // the device locale.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                // Prefers the updated time and falls back to the created time, both parsed as
                // millisecond strings; a value that is not numeric throws NumberFormatException.
                String dateContent = CommonUtil.isNullOrEmpty(video.getUpdatedTime()) ? TimeUtils.formatMillis(Long.parseLong(video.getCreatedTime()), formatter) : TimeUtils.formatMillis(Long.parseLong(video.getUpdatedTime()), formatter);
                vh.dateText.setText(dateContent);

                DecimalFormat formatter_secondes = new DecimalFormat("00");
                // Converts seconds to minutes and two-digit seconds, without wrapping minutes into
                // hours. Example: 125 gives "2:05", and 3700 gives "61:40".
                String duration = video.getPlayDuration() / 60 + ":" + formatter_secondes.format(video.getPlayDuration() % 60);
                vh.timeText.setText(duration);

                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) vh.rootLayout.getLayoutParams();
                // The first video gets a different start margin from the rest of the strip.
                if (position == 0) {
                    layoutParams.setMarginStart((int) getResources().getDimension(2131165381));
                } else {
                    layoutParams.setMarginStart((int) getResources().getDimension(2131165949));
                }

                vh.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the player with the "liveroom_reply" source, then logs the click
                        // when the current room is known.
                        DemandPlayerActivity.startWithTitle(context, video.getVideoUrl(), video.getResourceId(), video.getTitle(), video.getBusinessType(), video.getRoomId(), video.getAnchorId(), "liveroom_reply");

                        if (LivingRoomAnchorFragment.this.roomBean != null) {
                            Map<String, String> properties = new HashMap<>();
                            properties.put("position", (position + 1) + "");
                            properties.put("streameruid", LivingRoomAnchorFragment.this.roomBean.getAnchorId() + "");
                            properties.put("gameid", LivingRoomAnchorFragment.this.roomBean.getRoomType() + "");
                            DataTrackerManager.getInstance().trackEvent("usr/click/liveroom_reply", properties);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return playbackVideos.size();
        }

    }

    /**
     * Inner holder for a playback item's views.
     */
    class VH_PlayBack extends RecyclerView.ViewHolder {

        ImageView roomHead;
        TextView roomName;
        TextView dateText;
        TextView timeText;
        TextView playTimesText;

        RelativeLayout rootLayout;

        VH_PlayBack(View view) {
            super(view);

            rootLayout = view.findViewById(R.id.rlt_playback_item);
            roomHead = view.findViewById(R.id.imv_room_head);

            roomName = (TextView) view.findViewById(R.id.txt_room_name);
            timeText = (TextView) view.findViewById(R.id.txt_time);
            dateText = (TextView) view.findViewById(R.id.txt_date);
            playTimesText = (TextView) view.findViewById(R.id.txt_play_times);
        }
    }

}
