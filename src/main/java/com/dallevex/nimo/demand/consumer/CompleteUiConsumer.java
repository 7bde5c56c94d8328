/*
 * Drives the end-of-video page of the on-demand player: the page appears when the player reports
 * event -99016 and hides on -99015 or -99001. On appearance, tryShowNextVideo uses the next video
 * from DemandPlayerManager and the game-mode flag on the message bus to pick one of three layouts.
 * These are a next-video card with an 8-second countdown that clicks tv_next when it ends, the
 * DemandShowLandView panel, or a bare replay button. LiveData from the activity's
 * DemandVideoInfoViewModel feeds author, follow, like and recommendation state into these views,
 * and recommendList is shared by the landscape RecyclerView adapter and the panel. Orientation and
 * recommendation flags arrive through the group value, and views are bound in onConsumerBind and
 * unbound in onConsumerUnbind.
 */
package com.dallevex.nimo.demand.consumer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.common.widget.ShareImageView;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.videocard.viewholder.VideoCardViewHolder;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.demand.widget.DemandShowLandView;
import com.dallevex.nimo.demand.widget.PersonalPostVideoDialog;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.BaseUiConsumer;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.IOnGroupValueUpdateListener;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.SimpleLiveRoomView;

import huya.com.image.manager.ImageLoadManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @description: 视频回放提示窗口
 */

public class CompleteUiConsumer extends BaseUiConsumer {
    /**
     * View fields are filled by ButterKnife.bind in onConsumerBind, so no method that touches them
     * may run before binding.
     */
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.tv_replay)
    TextView tv_replay;
    @BindView(R.id.demand_complete_play_state)
    ImageView mReplay;
    @BindView(R.id.demand_complete_back)
    ImageView mCompleteBack;
    @BindView(R.id.imv_share)
    ShareImageView imv_share;
    @BindView(R.id.ll_share)
    LinearLayout ll_share;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_author)
    TextView tv_author;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_off)
    TextView tv_title_off;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.iv_cover)
    ImageView iv_cover;
    @BindView(R.id.tv_play_times)
    TextView tv_play_times;
    @BindView(R.id.tv_video_length)
    TextView tv_video_length;
    @BindView(R.id.imv_share_land)
    ShareImageView imv_share_land;
    @BindView(R.id.iv_avatar_land)
    ImageView iv_avatar_land;
    @BindView(R.id.tv_author_land)
    TextView tv_author_land;
    @BindView(R.id.tv_title_off_land)
    TextView tv_title_off_land;
    @BindView(R.id.tv_count_down_land)
    TextView tv_count_down_land;
    @BindView(R.id.layout_next_land)
    ViewGroup layout_next_land;
    @BindView(R.id.layout_next)
    ViewGroup layout_next;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.show_land_layout)
    DemandShowLandView showLandLayout;

    @BindView(R.id.bg_root)
    ViewGroup bg_root;

    @BindView(R.id.recycler_view_land)
    RecyclerView recycler_view_land;

    @BindView(R.id.rl_info_land)
    RelativeLayout rl_info_land;

    @BindView(R.id.tv_like_land)
    TextView tv_like_land;
    @BindView(R.id.tv_follow_num_land)
    TextView tv_follow_num_land;
    @BindView(R.id.iv_follow_land)
    ImageView iv_follow_land;

    /**
     * Mirrors the "land_recommend_show" group value; when true, tryShowNextVideo skips the
     * next-video card in game mode and falls to the replay-only layout.
     */
    private boolean isRecommendShown = false;
    /**
     * Set from the "isLandscape" group value; it decides which of layout_next and layout_next_land
     * updateNextLayout shows, and whether the panel path also builds the card.
     */
    private boolean isLandscape = false;//是否横屏

    /**
     * Cleared in populateRecommendView and set only by the countdown's onComplete just before it
     * clicks tv_next, so the next-video report says "auto" for a timed advance and "click" for a
     * tap.
     */
    private boolean autoPlayNext;//是否自动播放下一个
    /**
     * Seconds left on the countdown; it is also the value sent with end-page reports and the
     * starting point for restartCountDown, and tryShowNextVideo presets it to 8 on the panel path.
     */
    private long countDownSeconds;//倒计时时长

    /**
     * Handle of the running countdown; at most one runs because startCountDown disposes the
     * previous one first.
     */
    private Disposable countDownDisposable;
    private LinearLayoutManager landLayoutManager;
    private VideoAdapter videoAdapter;
    private PersonalPostVideoDialog personalPostDialog;
    /**
     * Built in observeViewModel and passed to showLandLayout.bind; it stays null when the context
     * is not a DemandPlayerActivity.
     */
    private DemandShowLandView.IOnClickListener landViewClickListener = null;
    /**
     * Single list backing both VideoAdapter and the panel's recommendations; it is changed in
     * place, so each change is followed by notifyDataSetChanged or updateRecommendList.
     */
    private ArrayList<LiveVideoView> recommendList = new ArrayList<>();
    /**
     * Set from outside through setEndReason; a value of 1 stops the finished countdown from
     * clicking tv_next.
     */
    private int endReason;
    private Unbinder unbinder;
    /**
     * Latest non-null video info from the ViewModel, used by the follow, post and report actions,
     * which do nothing or skip reporting while it is null.
     */
    private DemandVideoInfoBean videoInfo;
    /**
     * Stays null unless the context is a DemandPlayerActivity, which is why each use checks it.
     */
    private DemandVideoInfoViewModel viewModel;

    public CompleteUiConsumer(Context context) {
        super(context);
    }

    @Override
    public View onCreateConsumerView(Context context, ViewGroup parentView) {
        // The layout is inflated without a parent, so parentView is not used here.
        return View.inflate(context, R.layout.demand_complete_ui_consumer, null);
    }

    @Override
    public int getConsumerLevel() {
        return levelHigh(20);
    }

    @Override
    public void onConsumerBind() {
        super.onConsumerBind();
        // Binding must come first, because every line after it and every listener below reads the
        // injected views; the Unbinder is kept so onConsumerUnbind can release them.
        unbinder = ButterKnife.bind(this, getView());
        mReplay.setSelected(true);
        // Registered here and unregistered in onConsumerUnbind, so orientation and recommendation
        // flags reach this consumer only while it is bound.
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
        // LiveData observers are tied to the activity lifecycle, so they keep receiving values
        // while the activity lives, not only while this page is visible.
        observeViewModel();
        // Tracks the show event once per bind, not once per page appearance.
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/vertical_video/full_screen_end",null);
    }

    private void observeViewModel() {
        // Without a DemandPlayerActivity there is no ViewModel owner; returning here leaves
        // viewModel and landViewClickListener null, and the follow, like and recommendation views
        // are never filled from LiveData.
        if (!(getContext() instanceof DemandPlayerActivity)) {
            return;
        }
        DemandPlayerActivity activity = (DemandPlayerActivity) getContext();
        viewModel = ViewModelProviders.of(activity).get(DemandVideoInfoViewModel.class);
        // Each observer below is a raw Observer whose onChanged casts the value and hands it to a
        // typed helper method.
        viewModel.relationOptionLiveData.observe(activity, new Observer() {
            public void handleRelationOption(RelationOptionResponse relationOptionResponse) {
                if (relationOptionResponse != null && relationOptionResponse.getData() != null) {
                    // Shows the follower label and count in the device locale, for example
                    // "<label>: 120" when followCount is 120.
                    tv_follow_num_land.setText(String.format(Locale.getDefault(),
                            "%s: %d", ResourceUtils.getString5(R.string.follower),
                            relationOptionResponse.getData().followCount));
                    // Any positive relationship value counts as following.
                    updateFollowState(relationOptionResponse.getData().relationship > 0);
                }
            }

            @Override
            public void onChanged(Object o) {
                handleRelationOption((RelationOptionResponse) o);
            }
        });

        viewModel.followResultLiveData.observe(activity, new Observer() {
            public void handleFollowResult(FollowResult followResult) {
                // A failed or null result is treated as not following, so the button returns to
                // its clickable add state.
                boolean isFollow = followResult != null && followResult.isSuccess() && followResult.getRelationShip() > 0;
                updateFollowState(isFollow);
            }

            @Override
            public void onChanged(Object o) {
                handleFollowResult((FollowResult) o);
            }
        });

        viewModel.videoInfoLiveData.observe(activity, new Observer() {
            public void handleVideoInfo(DemandVideoInfoBean videoInfo) {
                if (videoInfo == null)
                    return;

                // Cached on the consumer because the click handlers and tryShowNextVideo need the
                // author and resource ids outside this callback.
                CompleteUiConsumer.this.videoInfo = videoInfo;

                ImageLoadManager.getInstance().with(getContext())
                        .placeHolder(R.drawable.place_holder_avatar_circle)
                        .error(R.drawable.place_holder_avatar_circle)
                        .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                        .url(videoInfo.getAuthorAvatarUrl()).asCircle()
                        .into(iv_avatar_land);

                tv_author_land.setText(videoInfo.getAuthor());
            }

            @Override
            public void onChanged(Object o) {
                handleVideoInfo((DemandVideoInfoBean) o);
            }
        });

        // Rebuilds recommendList from scratch: the play list from DemandPlayerManager first, then
        // either the manager's fallback list or, when that is empty, the server list.
        viewModel.videoListLiveData.observe(activity, new Observer() {
            public void handleLiveVideoList(LiveVideoListView recommendVideoListView) {
                List<LiveVideoView> fallbackList = DemandPlayerManager.getInstance().getFallbackList();
                // Returns only when both the server list and the fallback list are empty; the play
                // list alone does not cause a rebuild. For example, a null server result with a
                // two-item fallback list still proceeds.
                if ((recommendVideoListView == null || recommendVideoListView.liveVideoViewList == null || recommendVideoListView.liveVideoViewList.isEmpty()) &&
                        (fallbackList == null || fallbackList.isEmpty())) {
                    return;
                }

                // Clearing also drops any aggregate items prepended earlier, so those stay only
                // when they arrive after this list.
                recommendList.clear();
                if (DemandPlayerManager.getInstance().getPlayList() != null && !DemandPlayerManager.getInstance().getPlayList().isEmpty()) {
                    recommendList.addAll(DemandPlayerManager.getInstance().getPlayList());
                }

                // The fallback list takes precedence over the server list; the two are never both
                // appended.
                if (fallbackList != null && !fallbackList.isEmpty()) {
                    recommendList.addAll(fallbackList);
                } else if (recommendVideoListView != null) {
                    recommendList.addAll(recommendVideoListView.liveVideoViewList);
                }

                // The panel copy is refreshed only while it is visible; tryShowNextVideo passes
                // recommendList again whenever it shows the panel.
                if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
                    showLandLayout.updateRecommendList(recommendList);
                }

                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();//所有数据刷新一遍
                }

                // 视频流状态 6 时重新展示结束页
                DemandVideoInfoBean videoInfo = viewModel.videoInfoLiveData.getValue();
                if (videoInfo != null && videoInfo.getVideoStreamStatus() == 6) {
                    LogUtil.info("CompleteUiConsumer", "VideoBusiness error code 6");
                    // The page is shown with setConsumerVisibility rather than setCompleteVisible,
                    // so "complete_show" in the group value is left unchanged; the player is then
                    // stopped and tryShowNextVideo(false) builds the page without a countdown.
                    setConsumerVisibility(View.VISIBLE);
                    DemandPlayerManager.getInstance().getDefaultPlayer().stop();
                    tryShowNextVideo(false);
                }
            }

            @Override
            public void onChanged(Object o) {
                handleLiveVideoList((LiveVideoListView) o);
            }
        });

        viewModel.aggregateVideosLiveData.observe(activity, new Observer() {
            public void handleAggregateVideos(AggregateVideosView aggregateVideos) {
                // Only the first aggregate list is used; null or empty data at either level leaves
                // recommendList untouched.
                if (aggregateVideos == null || aggregateVideos.getAggregateVideoLists() == null || aggregateVideos.getAggregateVideoLists().isEmpty()) {
                    return;
                }
                AggregateVideoList aggregateVideoList = aggregateVideos.getAggregateVideoLists().get(0);
                if (aggregateVideoList == null || aggregateVideoList.getLiveVideoViewList() == null || aggregateVideoList.getLiveVideoViewList().isEmpty()) {
                    return;
                }
                // Inserted at index 0 so these items come before the play list, which shifts the
                // positions VideoAdapter compares against the current index.
                recommendList.addAll(0, aggregateVideoList.getLiveVideoViewList());
                if (videoAdapter != null) {
                    videoAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onChanged(Object o) {
                handleAggregateVideos((AggregateVideosView) o);
            }
        });

        // Like and favor results share the same handling: both repaint tv_like_land and, if
        // visible, the panel through updateLikeState.
        viewModel.likeLiveData.observe(activity, new Observer() {
            public void handleFavor(FavorBean bean) {
                if (bean == null)
                    return;
                updateLikeState(bean.isFavor(), bean.getCount());
            }

            @Override
            public void onChanged(Object o) {
                handleFavor((FavorBean) o);
            }
        });
        // Same handling as the like observer, so whichever of the two LiveData emits last sets the
        // shown state.
        viewModel.favorLiveData.observe(activity, new Observer() {
            public void handleFavor(FavorBean bean) {
                if (bean == null)
                    return;
                updateLikeState(bean.isFavor(), bean.getCount());
            }

            @Override
            public void onChanged(Object o) {
                handleFavor((FavorBean) o);
            }
        });


        // Callbacks from DemandShowLandView route panel taps to the same actions as this page's
        // own buttons; tapping a recommended video also stops the countdown.
        landViewClickListener = new DemandShowLandView.IOnClickListener() {
            @Override
            public void onVideoClick(LiveVideoView video) {
                if (video != null) {
                    VideoReporter.Companion.reportLiveEvent("usr/click/vertical_video/full_screen_end_recommend", video);
                }
                cancelCountDown();
            }

            @Override
            public void onActionClick(int type) {
                // Action codes as handled here: 1 replays through tv_replay's click handler, 2
                // likes and 3 shares through the activity, and 4 opens the post dialog; other
                // codes are ignored.
                switch (type) {
                    case 1:
                        if (tv_replay != null) {
                            tv_replay.performClick();
                        }
                        break;
                    case 2:
                        if (getContext() instanceof DemandPlayerActivity) {
                            ((DemandPlayerActivity) getContext()).likeVideo();
                        }
                        break;
                    case 3:
                        if (getContext() instanceof DemandPlayerActivity) {
                            ((DemandPlayerActivity) getContext()).shareVideo(0);
                        }
                        break;
                    case 4:
                        // The tag check keeps a second PersonalPostDialog from being added while
                        // one is already shown.
                        if (getContext() instanceof DemandPlayerActivity  && !((DemandPlayerActivity) getContext()).isDialogShown("PersonalPostDialog")) {
                            if (null != videoInfo) {
                                // isOther is true when the video's author is not the signed-in
                                // user id.
                                boolean isOther = (videoInfo.getAuthorId() != UserMgr.getInstance().getUdbUserId());
                                personalPostDialog = PersonalPostVideoDialog.
                                        Companion.
                                        newInstance(isOther,
                                                UserMgr.getInstance().getUdbUserId(),
                                                videoInfo.getResourceId(),
                                                videoInfo.getVideoUrl(),
                                                videoInfo.getAuthorId());
                                ((DemandPlayerActivity) getContext()).addFragmentWithoutId(personalPostDialog, "PersonalPostDialog");
                                if (null != videoInfo) {
                                    String id = videoInfo.getResourceId();
                                    // Strips a "v-" or "V-" prefix before reporting, so "v-123"
                                    // becomes "123"; an id of exactly "v-" is kept as is because
                                    // its length must exceed 2.
                                    if (id != null && id.length() > 2 && (id.startsWith("v-") || id.startsWith("V-"))) {
                                        id = id.substring(2);
                                    }
                                    String poton = null;
                                    if (viewModel != null && viewModel.totalCountLiveData.getValue() != null) {
                                        // The report position is set only when totalCountLiveData
                                        // holds 4; otherwise it stays null.
                                        if (viewModel.totalCountLiveData.getValue() == 4) {
                                            poton = "vertical_video_fullpage_end";
                                        }
                                    }
                                    PersonalDataReport.Companion.reportVideoView("usr/click/post_button/videopage",poton, UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().isAnchor(),id,String.valueOf(videoInfo.getAuthorId()));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFollowChanged(boolean newFollow) {
                // A logged-out user is sent to login and nothing is tracked or changed; from an
                // Activity the launch uses request code 1000.
                if (!UserMgr.getInstance().isLoggedIn()) {
                    Bundle para = new Bundle();
                    para.putString("from", "demand_player");
                    if (getContext() instanceof Activity) {
                        LoginUtil.launchLogin((Activity) getContext(), 1000, para);
                    } else {
                        LoginUtil.launchLogin(getContext(), para);
                    }
                    return;
                }

                Map<String, String> followArgs = new HashMap<>();

                // The "way" argument is "game" for business type 1 and "starshow" otherwise, and
                // it is left out entirely when videoInfo is null.
                followArgs.put("type", "login");
                if (videoInfo != null) {
                    if (videoInfo.getBusinessType() == 1) {
                        followArgs.put("way", "game");
                    } else {
                        followArgs.put("way", "starshow");
                    }
                }
                // newFollow true is recorded as state "following", false as "follow".
                if (newFollow) {
                    followArgs.put("state", "following");
                } else {
                    followArgs.put("state", "follow");
                }
                // "from" is "vertical_video_fullpage_end" only when totalCountLiveData holds 4,
                // and "video_fullscreen" otherwise.
                followArgs.put("from", viewModel != null && viewModel.totalCountLiveData.getValue() != null && viewModel.totalCountLiveData.getValue() == 4 ? "vertical_video_fullpage_end" : "video_fullscreen");

                DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_click", followArgs);

                // The click is tracked before this check, so a null videoInfo still records the
                // event but changes no relation.
                if (videoInfo == null)
                    return;

                String poton = "video_info";
                if (viewModel != null && viewModel.totalCountLiveData.getValue() != null) {
                    if (viewModel.totalCountLiveData.getValue() == 4) {
                        poton = "vertical_video_fullpage_end";
                    }
                }

                // Following is immediate; unfollowing asks for confirmation when an Activity can
                // host the dialog and otherwise unfollows directly.
                if (viewModel != null) {
                    if (newFollow) {
                        viewModel.followVideoAuthor(videoInfo.getAuthorId(), poton);
                    } else {
                        if (!(getContext() instanceof Activity)) {
                            viewModel.unfollowVideoAuthor(videoInfo.getAuthorId(), "video_info");
                            return;
                        }
                        // The positive button only dismisses the dialog; the unfollow request runs
                        // from the negative button.
                        new CommonTextDialog((Activity) getContext())
                                .setPositiveText((CharSequence) ResourceUtils.getString5(R.string.never_mind))
                                .setNegativeText(ResourceUtils.getString5(R.string.unfollow))
                                .setMessage(ResourceUtils.getString5(R.string.unfollow_dialog))
                                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                                        viewModel.unfollowVideoAuthor(videoInfo.getAuthorId(), "video_info");
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            }
        };
    }

    /**
     * Shows a red icon and text colour when liked and white otherwise; count is not written to
     * tv_like_land and only reaches the panel when it is visible.
     */
    private void updateLikeState(boolean isFavor, long count) {
        tv_like_land.setCompoundDrawablesWithIntrinsicBounds(0, isFavor ? R.drawable.ic_video_like_red : R.drawable.ic_video_like_white, 0, 0);
        tv_like_land.setTextColor(ResourceUtils.getColor5(getContext(), isFavor ? R.color.color_ff4040 : R.color.white));

        if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
            showLandLayout.updateLikeState(count, isFavor);
        }
    }

    /**
     * The panel state follows isFollow as given, while iv_follow_land also shows the add state
     * when logged out. Once followed, the button is made unclickable, which is why its click
     * handler only ever follows.
     */
    private void updateFollowState(boolean isFollow) {
        if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
            showLandLayout.setFollowState(isFollow);
        }

        if (!UserMgr.getInstance().isLoggedIn() || !isFollow) {
            iv_follow_land.setBackgroundResource(R.drawable.common_button_purple_radius4);
            iv_follow_land.setImageResource(R.drawable.ic_video_end_follow_add);
            iv_follow_land.setClickable(true);
        } else {
            iv_follow_land.setBackgroundResource(R.drawable.bg_follow_bfbfbf);
            iv_follow_land.setImageResource(R.drawable.ic_video_end_followed);
            iv_follow_land.setClickable(false);
        }
    }

    @Override
    protected void onConsumerAttached() {
        super.onConsumerAttached();
        // Starts hidden; the page becomes visible only through setCompleteVisible or the
        // stream-status path in the video-list observer.
        setConsumerVisibility(View.GONE);
    }

    @Override
    protected void onConsumerDetached() {
        super.onConsumerDetached();
        // Cancelling here keeps a pending countdown from clicking tv_next after the consumer is
        // detached.
        cancelCountDown();
        setConsumerVisibility(View.GONE);
    }

    @Override
    public void onConsumerUnbind() {
        super.onConsumerUnbind();
        // Runs before unbinding so that no group-value update reaches views that are about to be
        // released.
        getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
        unbinder.unbind();
    }

    @Override
    public void onErrorEvent(int code, Bundle data) {

    }

    @Override
    public void onConsumerEvent(int code, Bundle data) {

    }

    @Override
    public void onPlayerEvent(int code, Bundle data) {
        // -99016 shows the page, builds it with a countdown and notifies other consumers with
        // -1007; -99015 and -99001 hide it and store false in "complete_show".
        switch (code) {
            case -99016:
                setCompleteVisible(true);
                tryShowNextVideo(true);
                notifyConsumerEvent(-1007, null);
                break;
            case -99015:
            case -99001:
                setCompleteVisible(false);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_next, R.id.tv_replay, R.id.ll_share, R.id.tv_replay_land,
            R.id.ll_share_land, R.id.iv_close, R.id.tv_like_land, R.id.demand_complete_back,
            R.id.iv_follow_land, R.id.demand_complete_play_state})
    public void onViewClick(View view) {
        // Marks a tap on iv_close so that the shared replay path below reports a close rather than
        // a replay.
        int videoAgainState = 0;
        switch (view.getId()) {
            // Also reached from the countdown's onComplete through performClick; when
            // DemandPlayerManager has no next video, the tap only cancels the countdown.
            case R.id.tv_next://播放下一个视频
                cancelCountDown();
                LiveVideoView video = DemandPlayerManager.getInstance().getNextVideo();
                if (null != video) {
                    VideoReporter.Companion.reportEndPagePlayClick(video.getResourceId(), countDownSeconds,autoPlayNext ? "auto" : "click");
                    VideoReporter.Companion.reportLiveVideoPageClick(0, "video_page_nextvideo", video, false);
                    DemandPlayerActivity.startFromLiveView(view.getContext(), video, "video_page_nextvideo");
                }
                break;
            // iv_close falls through to the replay case and then to the play-state case, so
            // closing, replaying and tapping the play icon all end by resuming playback and hiding
            // this page; only the reports differ.
            case R.id.iv_close:
                videoAgainState = 1;
            case R.id.tv_replay_land:
            case R.id.tv_replay://重新播放
                LiveVideoView replayVideo = DemandPlayerManager.getInstance().getNextVideo();
                if (replayVideo != null) {
                    // Replay reports carry the page variant: landscape with the panel visible,
                    // landscape without it, or portrait. No report is sent when there is no next
                    // video, but playback still resumes.
                    if (videoAgainState != 0) {
                        VideoReporter.Companion.reportEndPageCloseClick(replayVideo.getResourceId(), countDownSeconds);
                    }else{
                        if(isLandscape){
                            if(showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE){
                                VideoReporter.Companion.reportEndPageReplayClick("vertical_video_fullpage_end", replayVideo.getResourceId(), countDownSeconds);
                            }else {
                                VideoReporter.Companion.reportEndPageReplayClick("horizontal_video_fullpage_end", replayVideo.getResourceId(), countDownSeconds);
                            }
                        }else {
                            VideoReporter.Companion.reportEndPageReplayClick("horizontal_video_halfpage_end", replayVideo.getResourceId(), countDownSeconds);
                        }
                    }
                }
            // Steps run in this order: the countdown stops, the upload consumer gets -205 with
            // false, playback resumes with a true flag, the page hides, and -1001 goes out to
            // other consumers.
            case R.id.demand_complete_play_state:
                cancelCountDown();
                Bundle uploadOff = NiMoBundlePool.obtain();
                uploadOff.putBoolean("bool_data", false);
                sendPrivateEvent("upload_data_consumer", -205, uploadOff);
                Bundle data = NiMoBundlePool.obtain();
                data.putBoolean("bool_data", true);
                requestResume(data);
                setCompleteVisible(false);
                notifyConsumerEvent(-1001, null);
                break;
            // Share posts 3 from the landscape layout and 2 from the portrait one, the same values
            // updateNextLayout posts when each layout appears; both stop the countdown.
            case R.id.ll_share_land:
                NiMoMessageBus.getInstance().with("messagebus_demand_share", Integer.class).postValue(3);
                cancelCountDown();
                break;
            case R.id.ll_share:
                NiMoMessageBus.getInstance().with("messagebus_demand_share", Integer.class).postValue(2);
                cancelCountDown();
                break;
            // Liking goes through the message bus and leaves the countdown running.
            case R.id.tv_like_land:
                NiMoMessageBus.getInstance().with("messagebus_demand_like", Integer.class).postValue(1);
                break;
            case R.id.iv_follow_land:
                // Needs both the ViewModel and cached video info, and without either the tap does
                // nothing; the position is "video_complete" unless totalCountLiveData holds 4.
                if (viewModel != null && videoInfo != null) {
                    String poton = "video_complete";
                    if (viewModel.totalCountLiveData.getValue() != null) {
                        if (viewModel.totalCountLiveData.getValue() == 4) {
                            poton = "vertical_video_fullpage_end";
                        }
                    }

                    viewModel.followVideoAuthor(videoInfo.getAuthorId(), poton);
                }
                break;
            // Stops the countdown and notifies the host with -1000; the page is not hidden here.
            case R.id.demand_complete_back:
                cancelCountDown();
                notifyConsumerEvent(-1000, null);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the next-video card from liveVideoView. When show is true it starts the 8-second
     * countdown; when false it puts a fixed message where the countdown would be and hides the
     * replay, share and info views.
     */
    private void populateRecommendView(LiveVideoView liveVideoView, boolean show) {
        // Reset so that a tap on tv_next counts as "click" until the countdown itself completes.
        autoPlayNext = false;
        // mReplay must be hidden before updateNextLayout, which returns early while the replay
        // icon is visible; hiding showLandLayout also lets startCountDown proceed later in this
        // method.
        showLandLayout.setVisibility(View.GONE);
        mReplay.setVisibility(View.GONE);
        updateNextLayout();

        // A new adapter and layout manager are created on each call, and the list scrolls to the
        // current index so the highlighted card is in view.
        videoAdapter = new VideoAdapter();
        recycler_view_land.setAdapter(videoAdapter);
        landLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycler_view_land.setLayoutManager(landLayoutManager);
        landLayoutManager.scrollToPosition(DemandPlayerManager.getInstance().getCurrentIndex());

        // An empty screenshot url shows the list placeholder directly instead of requesting an
        // image.
        if (!TextUtils.isEmpty(liveVideoView.showScreenshots)) {
            ImageLoadManager.getInstance().with(iv_cover.getContext())
                    .rectRoundCorner(ResourceUtils.getDimensionPixelSize3(R.dimen.dp4))
                    .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                    .placeHolder(R.drawable.place_holder_list)
                    .url(liveVideoView.showScreenshots).into(iv_cover);
        } else {
            iv_cover.setImageResource(R.drawable.place_holder_list);
        }
        tv_play_times.setText(String.valueOf(liveVideoView.playNum));
        ImageLoadManager.getInstance().with(getContext())
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
                .url(liveVideoView.authorAvatarUrl).asCircle().into(iv_avatar);
        tv_author.setText(liveVideoView.author);
        tv_title.setText(liveVideoView.title);
        // Formats seconds as minutes:seconds with the seconds padded to two digits, for example
        // 125 gives "2:05" and 3725 gives "62:05"; minutes are not split into hours.
        String time = liveVideoView.playDuration / 60 + ":" + new DecimalFormat("00").format(liveVideoView.playDuration % 60);
        tv_video_length.setText(time);
        // Both share icons are reset and their carousels restarted each time the card is filled.
        imv_share.resetState();
        imv_share.startCarousel(12);
        imv_share_land.resetState();
        imv_share_land.startCarousel(11);

        if (show) {
            // Counts down from 8 and reports the end-page show once for each call with show true.
            startCountDown(8L);
            VideoReporter.Companion.reportEndPageShow(liveVideoView.getResourceId());

            tv_replay.setVisibility(View.VISIBLE);
            ll_share.setVisibility(View.VISIBLE);

            rl_info_land.setVisibility(View.VISIBLE);
            tv_title_off.setVisibility(View.GONE);
            tv_title_off_land.setVisibility(View.GONE);
        } else {
            // Without a countdown, both count-down views show a fixed string instead of the
            // seconds.
            tv_count_down.setText(R.string.video_page_update6);
            tv_count_down_land.setText(R.string.video_page_update6);

            tv_replay.setVisibility(View.GONE);
            ll_share.setVisibility(View.GONE);

            rl_info_land.setVisibility(View.GONE);
            tv_title_off.setVisibility(View.VISIBLE);
            tv_title_off_land.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Chooses the end-page layout. With a next video, game mode true and no landscape
     * recommendation shown, it builds the card. With a next video and game mode false, it shows
     * the panel. In all other cases, including a null game-mode value or no next video, only the
     * replay and back buttons remain. isSet is passed on as populateRecommendView's show flag.
     */
    private void tryShowNextVideo(boolean isSet) {
        LiveVideoView video = DemandPlayerManager.getInstance().getNextVideo();
        Boolean gameMode = NiMoMessageBus.getInstance().with("messagebus_video_mode_game", Boolean.class).getValue();
        LogUtil.debug("CompleteUiConsumer", "CompleteUiConsumer : tryShowNextVideo gameMode: " + gameMode);
        // Inside the panel branch below, this equals isLandscape, since that branch already
        // requires game mode false.
        boolean needLandscape = isLandscape && gameMode != null && !gameMode;
        LogUtil.debug("CompleteUiConsumer", "CompleteUiConsumer : tryShowNextVideo mIsLandSpace: " + isLandscape);
        if (video != null && !isRecommendShown && gameMode != null && gameMode) {
            LogUtil.debug("CompleteUiConsumer", "CompleteUiConsumer : tryShowNextVideo 1");
            populateRecommendView(video, isSet);
        } else if (video != null && gameMode != null && !gameMode) {
            // Panel branch: the card layouts and close button are hidden and the panel is bound
            // with the cached info, ViewModel and click listener. In portrait,
            // populateRecommendView then runs and, by hiding the panel again, lets the countdown
            // start when isSet is true.
            mReplay.setVisibility(View.GONE);
            layout_next_land.setVisibility(View.GONE);
            layout_next.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            tv_title_off.setVisibility(View.GONE);
            tv_title_off_land.setVisibility(View.GONE);
            mCompleteBack.setVisibility(View.VISIBLE);
            showLandLayout.setVisibility(View.VISIBLE);

            showLandLayout.bind(videoInfo, viewModel, landViewClickListener);
            showLandLayout.updateRecommendList(recommendList);

            LogUtil.debug("CompleteUiConsumer", "CompleteUiConsumer : tryShowNextVideo 2");
            // Preset to 8 so that reports and restartCountDown have a value even when the
            // landscape path skips the countdown.
            countDownSeconds = 8L;
            if(!needLandscape){
                LogUtil.debug("CompleteUiConsumer", "CompleteUiConsumer : tryShowNextVideo 3");
                populateRecommendView(video, isSet);
            }

            String poton = null;
            if (viewModel != null && viewModel.totalCountLiveData.getValue() != null) {
                if (viewModel.totalCountLiveData.getValue() == 4) {
                    poton = "vertical_video_fullpage_end";
                }
            }
            // This report sends empty strings when videoInfo is null instead of skipping, and uses
            // getsVid and getAnchorId as its ids.
            PersonalDataReport.Companion.reportVideoView("sys/pageshow/post/videopage", poton, UserMgr.getInstance().getUdbUserId(), UserMgr.getInstance().isAnchor(),videoInfo != null ? videoInfo.getsVid() : "" ,videoInfo != null ? String.valueOf(videoInfo.getAnchorId()) : "");
        } else {
            // Fallback layout with replay and back only; all next-video layouts and the panel are
            // hidden.
            mReplay.setVisibility(View.VISIBLE);
            mCompleteBack.setVisibility(View.VISIBLE);
            layout_next_land.setVisibility(View.GONE);
            layout_next.setVisibility(View.GONE);
            iv_close.setVisibility(View.GONE);
            showLandLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Besides visibility, stores "complete_show" in the shared group value so other consumers in
     * the group can see whether the end page is up.
     */
    private void setCompleteVisible(boolean visible) {
        setConsumerVisibility(visible ? View.VISIBLE : View.GONE);
        getGroupValue().putBoolean("complete_show", visible);
    }

    private IOnGroupValueUpdateListener groupValueListener = new IOnGroupValueUpdateListener() {

        @Override
        public String[] filterKeys() {
            // Only these two keys reach onValueUpdate.
            return new String[]{"isLandscape", "land_recommend_show"};
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            // The orientation is stored even while the page is hidden, so the next
            // tryShowNextVideo uses it; the layout is redone only while this page is visible.
            if (key.equals("isLandscape")) {
                isLandscape = (Boolean) value;
                if (getView() == null || getView().getVisibility() != View.VISIBLE) {
                    return;
                }
                updateNextLayout();
                // A visible panel is hidden and rebuilt through tryShowNextVideo(true); when the
                // panel branch is chosen again in portrait, this builds the card and starts a new
                // 8-second countdown.
                if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
                    showLandLayout.setVisibility(View.GONE);
                    tryShowNextVideo(true);
                }
            } else if (key.equals("land_recommend_show")) {
                isRecommendShown = (Boolean) value;
            }
        }
    };

    /**
     * Switches between the portrait card with its back button and the landscape card with its
     * close button, and tells the share handler through the message bus which layout is on screen,
     * 3 for landscape and 2 for portrait.
     */
    private void updateNextLayout() {
        // While the replay icon is visible, the replay-only layout owns the screen, so nothing is
        // switched.
        if (mReplay.getVisibility() == View.VISIBLE) {
            return;
        }
        if (isLandscape) {
            mCompleteBack.setVisibility(View.GONE);
            layout_next.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
            layout_next_land.setVisibility(View.VISIBLE);
            NiMoMessageBus.getInstance().with("messagebus_demand_share_show", Integer.class).postValue(3);
        } else {
            mCompleteBack.setVisibility(View.VISIBLE);
            layout_next.setVisibility(View.VISIBLE);
            iv_close.setVisibility(View.GONE);
            layout_next_land.setVisibility(View.GONE);
            NiMoMessageBus.getInstance().with("messagebus_demand_share_show", Integer.class).postValue(2);

        }
    }


    /**
     * Counts down with one tick per second, delivered on the main thread. For 8 seconds the ticks
     * carry values 0 to 7, giving shown values 7 down to 0, after which onComplete fires.
     */
    private void startCountDown(final long seconds) {

        // No countdown runs while the panel is visible; the portrait panel branch relies on
        // populateRecommendView hiding it first.
        if (showLandLayout != null && showLandLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        // Disposing any earlier run first keeps two timers from both clicking tv_next.
        cancelCountDown();
        countDownSeconds = seconds;
        updateCountDownText();
        // take(seconds) limits the ticks to the given count, so restartCountDown with 3 seconds
        // left ticks three times.
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .take(seconds)
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long value) {
                        // Math.max keeps the shown value from going below zero.
                        countDownSeconds = Math.max(seconds - 1 - value, 0);
                        updateCountDownText();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        countDownSeconds = 0;
                        // endReason 1 leaves the page at zero instead of advancing; any other
                        // value marks the advance as automatic and clicks tv_next.
                        if (endReason != 1) {
                            autoPlayNext = true;
                            tv_next.performClick();
                        }
                    }
                });
    }

    /**
     * Inserts the seconds into the video_recommand1 string and makes that number white and bold,
     * finding it by the first index of its digits; for "7" the spans cover the one character at
     * that index.
     */
    private void updateCountDownText() {
        String countDowns = String.valueOf(countDownSeconds);
        String countDown = ResourceUtils.getFormattedString(R.string.video_recommand1, new Object[]{countDowns});

        SpannableStringBuilder spannableString = new SpannableStringBuilder(countDown);
        int start = countDown.indexOf(countDowns);
        int end = start + countDowns.length();
        spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor5(getContext(), R.color.white)), countDown.indexOf(countDowns), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), countDown.indexOf(countDowns), end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The same spanned text is set on both the portrait and landscape count-down views.
        tv_count_down.setText(spannableString);
        tv_count_down_land.setText(spannableString);
    }

    /**
     * Disposing stops further ticks and also prevents onComplete, so no automatic advance follows;
     * with no timer, or one that has already finished, the call does nothing.
     */
    public void cancelCountDown() {
        if (countDownDisposable != null && !countDownDisposable.isDisposed()) {
            countDownDisposable.dispose();
        }
    }

    /**
     * Resumes from the remaining countDownSeconds rather than from 8, so a countdown cancelled
     * with 5 seconds left restarts at 5; it does nothing while the page is hidden.
     */
    public void restartCountDown() {
        if (getView() == null || getView().getVisibility() != View.VISIBLE) {
            return;
        }
        startCountDown(countDownSeconds);
    }

    /**
     * Takes effect at the next countdown completion, including that of a countdown already
     * running.
     */
    public void setEndReason(int endReason) {
        this.endReason = endReason;
    }

    /**
     * Horizontal landscape list over recommendList, in which the card at DemandPlayerManager's
     * current index is highlighted.
     */
    private class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
            // The second parameter is not used; every item uses the same card layout.
            return new VideoCardViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.layout_video_end_land_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Skips binding when the position is past the list's current size.
            if (getItemCount() == 0 || position >= getItemCount()) {
                return;
            }

            final VideoCardViewHolder videoCardViewHolder = (VideoCardViewHolder) holder;
            final LiveVideoView video = recommendList.get(position);
            // A 20dp right margin spaces the horizontal cards.
            videoCardViewHolder.setItemMargins(0, 0, ResourceUtils.getDimensionPixelSize3(R.dimen.dp20), 0);
            videoCardViewHolder.bindLiveVideoHighlighted(video, true);
            videoCardViewHolder.setItemClickListener(new VideoCardViewHolder.ItemClickListener() {
                @Override
                public void onCardClick() {
                    DemandPlayerActivity.startFromLiveView(getContext(), video, "video_page_fullrelated");
                    VideoReporter.Companion.reportLiveVideoPageClick(position, "video_page_fullrelated", video, false);
                }

                @Override
                public void onUserClick() {
                    // When the author's room has stream status 1 and positive ids, the living room
                    // opens; otherwise the author's personal page opens, and both paths report
                    // with the user flag set to true.
                    SimpleLiveRoomView authorRoom = video.authorLiveRoomInfo;
                    if (authorRoom != null && authorRoom.liveStreamStatus == 1 && authorRoom.id > 0 && authorRoom.anchorId > 0) {
                        LivingFloatingVideoUtil.gotoLivingRoomById(getContext(), authorRoom.anchorId, authorRoom.id, authorRoom.templateType, "videocard_videolist");
                    } else {
                        PersonalUtil.Companion.openPersonal(getContext(), video.authorId, PersonalUtil.FromEnum.FROM_OTHER.ordinal());
                    }
                    VideoReporter.Companion.reportLiveVideoPageClick(position, "video_page_fullrelated", video, true);
                }
            });
            int itemPadding = 0;
            // Every bind sets alpha, background and padding, because view holders are reused;
            // without the else branch a recycled highlighted card would keep its frame and full
            // opacity.
            if (position == DemandPlayerManager.getInstance().getCurrentIndex()) {
                itemPadding = ResourceUtils.getDimensionPixelSize3(R.dimen.dp2);
                videoCardViewHolder.itemView.setAlpha(1f);
                videoCardViewHolder.itemView.setBackgroundResource(R.drawable.bg_video_end_next_one);
            } else {
                videoCardViewHolder.itemView.setAlpha(0.7f);
                videoCardViewHolder.itemView.setBackgroundResource(0);
            }
            videoCardViewHolder.itemView.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);
            // Reported on each bind, so scrolling back or notifyDataSetChanged reports the same
            // card again.
            VideoReporter.Companion.reportLiveVideoPageShow(position, "video_page_fullrelated", video);
        }

        @Override
        public int getItemCount() {
            return recommendList.size();
        }

    }

}
