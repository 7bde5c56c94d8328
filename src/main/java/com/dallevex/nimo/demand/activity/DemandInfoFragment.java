/*
 * Shows the details panel for one on-demand video: the author with follow state, the title and
 * counters, like, post, comment and share actions, tags, a live-streamer card and a horizontal
 * strip of related videos. Intent extras are read first, then the views are bound and every
 * view-model LiveData and message-bus channel is observed. Each new video-info value rebinds the
 * panel and starts the follow-up loads: relation, favour, comments and one related-video source.
 * Their results come back through the other observers. Clicks either go to the hosting
 * DemandPlayerActivity or call view-model methods, and most actions also send tracking events.
 */
package com.dallevex.nimo.demand.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.flexbox.FlexboxLayout;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.TimePersonalityUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.MaxLinesFlexBoxLayout;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.shape.NiMoShapeView;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoAnimationView;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.adapter.TabVideoListAdapter;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.demand.widget.PersonalPostVideoDialog;
import com.dallevex.nimo.demand.widget.ShareTipsDialog;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.utils.StringUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.personal.util.PersonalDataReport;
import com.dallevex.nimo.repository.account.bean.RelationOptionResponse;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimo_buss.AggregateVideoList;
import com.calnorel.wup.nimo_buss.AggregateVideosView;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.Tag;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Fragment whose data all arrives through an activity-scoped DemandVideoInfoViewModel and
 * NiMoMessageBus channels. Its own loadData is empty. It implements View.OnClickListener so one
 * onClick switch handles the fixed buttons, while tags and the hashtag get their own anonymous
 * listeners.
 */
public class DemandInfoFragment extends BaseFragment implements View.OnClickListener {

    private int tagSpacing;//8dp
    private int tagPadding;//12dp
    private int tagDrawablePadding;
    private int tagVerticalPadding;
    /**
     * Entry source from the "from" extra, defaulting to "other" when extras exist. "my_videos" and
     * "commend_and_like" are rewritten in readIntentExtras. It picks the trending branch in
     * videoInfoChanged and allows the auto-scroll in showVideoList.
     */
    private String fromSource;
    private long anchorId;
    /**
     * Kind of list now shown in the related-video strip. onClick reads it to decide where the
     * "more" arrow leads, and it is passed to the adapter in showVideoList.
     */
    private TabVideoListType tabListType;
    /**
     * Numeric tab id from the video info when the aggregate-list branch is taken.
     * showLiveVideoList resets it to 0, and it is sent with the tab-show report and the "more"
     * URL.
     */
    private int tabId;
    /**
     * Obtained from the activity's ViewModelProvider, so it is the same instance the hosting
     * activity and sibling fragments get for this class.
     */
    private DemandVideoInfoViewModel viewModel;

    // Video author
    private ImageView authorAvatar;
    private NiMoAnimationView authorLiveAnim;
    private NiMoShapeView avatarShape;
    private TextView authorName;
    private TextView followerCount;
    private TextView followButton;
    /**
     * Last follow state passed to updateFollowState. The follow click uses it to choose between
     * the unfollow dialog and a follow request, and to fill the tracked "result_" value.
     */
    private boolean following;

    // Video info
    private TextView videoTitle;
    private TextView playCount;
    private TextView publishTime;

    //Like, Post, Comment, Share
    private ImageView likeIcon;
    private TextView likeCount;
    private ImageView postIcon;
    private TextView postText;
    private ImageView shareIcon;
    private TextView shareText;
    private ImageView commentIcon;
    private TextView commentCount;

    // Streamer
    private View streamerPanel;
    private ImageView streamerAvatar;
    private TextView streamerName;
    private TextView streamerCategory;
    private TextView streamerFollowCount;
    private TextView streamerMore;

    // Tab video
    private ViewGroup tabVideoLayout;
    private TextView tabVideoTitle;
    private ImageView tabVideoMore;
    private RecyclerView tabVideoList;
    private TabVideoListAdapter tabListAdapter;
    private LinearLayoutManager tabListLayoutManager;
    @BindView(R.id.fblt_video_tag)
    MaxLinesFlexBoxLayout fblt_video_tag;
    @BindView(R.id.flt_hashtag)
    LinearLayout flt_hashtag;
    @BindView(R.id.tv_hashtag)
    TextView tv_hashtag;
    /**
     * Latest non-empty video info. It is set before bindVideoInfo runs, which reads it without a
     * null check, and the click handlers guard it against null.
     */
    private DemandVideoInfoBean videoInfo;
    /**
     * Kept after a post click so a later video-info update can push a refreshed address into the
     * same dialog through setSource.
     */
    private PersonalPostVideoDialog postDialog;

    /**
     * Non-null while the share tooltip is on screen. A new tooltip is built only when this is
     * null, and dismissShareTooltip resets it.
     */
    private ViewTooltip shareTooltip;
    /**
     * Selects the one-time share prompt. Value 1, set for "clip", shows the share dialog. Value 2,
     * for "my_videos" and "commend_and_like", allows the tooltip. Both prompt methods reset it to
     * 0 after firing, so each prompt appears at most once per value read from the intent.
     */
    private int entryMode;
    @BindView(R.id.llt_empty)
    LinearLayout llt_empty;

    /**
     * Author of the bound video, copied in bindVideoInfo. Follow, unfollow, profile opening and
     * reports all use it.
     */
    private long authorId;
    /**
     * Built only in the hashtag-list branch from the intent's tag extras, so the "more" arrow can
     * open that tag's page.
     */
    private Tag hashTag;
    private String tagId;
    private String tagName;
    private int tagType;

    /**
     * Play address from the intent. When it or the title is empty, videoInfoChanged may fill it
     * from the video info, and it is handed to the post dialog.
     */
    private String videoAddress;
    private String resourceId;
    private String title;
    private int businessType;
    /**
     * Schedule id from the intent. A value above 0 chooses the live-video list branch, which ranks
     * after the player list, trending and hashtag branches.
     */
    private long scheduleId = 0;
    private int searchType;

    /**
     * Copies the launching activity's extras into fields and derives entryMode. Nothing changes
     * when there is no activity, intent or extras, so the fields keep their current values. It
     * runs at view setup and again when the close-owner-tips channel sends 1.
     */
    private void readIntentExtras() {
        if (getActivity()!=null && getActivity().getIntent() != null && getActivity().getIntent().getExtras() != null) {
            Bundle bundle = getActivity().getIntent().getExtras();
            videoAddress = bundle.getString("videoAddress");
            resourceId = bundle.getString("resourceId");
            title = bundle.getString("title");
            businessType = bundle.getInt("businessType", 0);
            anchorId = bundle.getLong("anchorId", 0);
            scheduleId = bundle.getLong("scheduleId", 0);
            fromSource = bundle.getString("from", "other");
            tagId = bundle.getString("tagId", "");
            tagName = bundle.getString("tagName", "");
            tagType = bundle.getInt("tagType", 0);
            searchType = bundle.getInt("searchType", 0);

            // Only three source values change entryMode. For example, "my_videos" gives entryMode
            // 2 and reports as "h5". Any other value leaves entryMode as it was.
            if ("clip".equals(fromSource)) {
                entryMode = 1;
            }
            else if ("my_videos".equals(fromSource)) {
                entryMode = 2;
                fromSource = "h5";
            }
            else if ("commend_and_like".equals(fromSource)) {
                entryMode = 2;
                fromSource = "other";
            }
        }
    }

    @Override
    protected void initViews() {
        // Views are looked up through getView() and the view model is scoped to the activity, so
        // setup is skipped when either is missing.
        if (getView() == null || getActivity() == null) {
            return;
        }

        // Extras are read before the observers are attached, because videoInfoChanged reads
        // resourceId, fromSource, tagType and scheduleId.
        readIntentExtras();

        tagSpacing = (int) getResources().getDimension(R.dimen.dp8);
        tagPadding = (int) getResources().getDimension(R.dimen.dp12);
        // Halves of the tag spacing and padding. If dp8 resolves to 24 px and dp12 to 36 px, the
        // drawable padding is 12 px and the vertical padding is 18 px.
        tagDrawablePadding = tagSpacing/2;
        tagVerticalPadding = tagPadding/2;

        // Scoped to the activity rather than the fragment, so values the activity loads into this
        // view model reach these observers.
        viewModel = ViewModelProviders.of(getActivity()).get(DemandVideoInfoViewModel.class);

        // Video author
        authorAvatar = (ImageView) getView().findViewById(R.id.video_info_item_avatar);
        authorLiveAnim = (NiMoAnimationView) getView().findViewById(R.id.video_author_anim_streaming);
        avatarShape = (NiMoShapeView) getView().findViewById(R.id.video_info_shape_avatar);
        authorName = (TextView) getView().findViewById(R.id.video_info_item_play_name);
        followerCount = (TextView) getView().findViewById(R.id.video_info_item_follower);
        followButton = (TextView) getView().findViewById(R.id.video_info_item_follow);

        // Video info
        videoTitle = (TextView) getView().findViewById(R.id.video_info_item_title);
        playCount = (TextView) getView().findViewById(R.id.video_info_item_play_num);
        publishTime = (TextView) getView().findViewById(R.id.video_info_item_time);

        //Like, Post, Comment, Share
        likeIcon = (ImageView) getView().findViewById(R.id.imv_like);
        likeCount = (TextView) getView().findViewById(R.id.txt_like_sum);
        postIcon = (ImageView) getView().findViewById(R.id.imv_post);
        postText = (TextView) getView().findViewById(R.id.txt_post);
        commentIcon = (ImageView) getView().findViewById(R.id.imv_comment);
        commentCount = (TextView) getView().findViewById(R.id.txt_comment_sum);
        shareIcon = (ImageView) getView().findViewById(R.id.imv_share);
        shareText = (TextView) getView().findViewById(R.id.txt_share);

        // Tab video
        tabVideoLayout = (ViewGroup) getView().findViewById(R.id.layout_tab_video);
        tabVideoTitle = (TextView) getView().findViewById(R.id.tab_video_title);
        tabVideoMore = (ImageView) getView().findViewById(R.id.tab_video_more);
        tabVideoList = (RecyclerView) getView().findViewById(R.id.tab_video_list);

        // Streamer
        streamerPanel = getView().findViewById(R.id.panel_steaming_info);
        streamerAvatar = (ImageView) getView().findViewById(R.id.iv_streaming_avatar);
        streamerName = (TextView) getView().findViewById(R.id.tv_streaming_nick);
        streamerCategory = (TextView) getView().findViewById(R.id.tv_streaming_category_tag);
        streamerFollowCount = (TextView) getView().findViewById(R.id.tv_streaming_follow_count);
        streamerMore = (TextView) getView().findViewById(R.id.tv_streaming_more);

        // Every fixed button routes to onClick below, which switches on the view id. The title and
        // counters other than comments get no listener.
        authorAvatar.setOnClickListener(this);
        followButton.setOnClickListener(this);
        likeIcon.setOnClickListener(this);
        commentIcon.setOnClickListener(this);
        commentCount.setOnClickListener(this);
        shareIcon.setOnClickListener(this);
        shareText.setOnClickListener(this);
        postIcon.setOnClickListener(this);
        postText.setOnClickListener(this);
        tabVideoMore.setOnClickListener(this);
        streamerPanel.setOnClickListener(this);

        // Observers are attached last so that each callback finds its views already bound.
        observeViewModel();
    }

    private void observeViewModel() {
        // Observers use the fragment as lifecycle owner, so callbacks run only while it is at
        // least started and are removed when it is destroyed. Each callback casts the raw Object
        // to the type that LiveData carries.
        viewModel.videoInfoLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                videoInfoChanged((DemandVideoInfoBean)o);
            }

            public void videoInfoChanged(final DemandVideoInfoBean videoInfoBean) {
                // A value without a resource id is ignored, leaving the previous video's panel in
                // place.
                if (videoInfoBean == null || TextUtils.isEmpty(videoInfoBean.getResourceId())) {
                    return;
                }
                // Stored first because bindVideoInfo and the click handlers read the field, not
                // the parameter.
                videoInfo = videoInfoBean;

                // The share icon's start constraint depends on whether the post button exists.
                // When logged in it sits after imv_post. Otherwise it attaches to the parent's
                // start.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)shareIcon.getLayoutParams();
                if (UserMgr.getInstance().isLogin()) {
                    postIcon.setVisibility(View.VISIBLE);
                    postText.setVisibility(View.VISIBLE);
                    if (videoInfoBean.getAnchorId() == UserMgr.getInstance().getUserId()) {
                        postText.setText(ResourceUtils.getString5(R.string.user_profile_post_mypost));
                    } else {
                        postText.setText(ResourceUtils.getString5(R.string.user_profile_post_repost));
                    }
                    params.startToEnd = R.id.imv_post;
                    // In ConstraintLayout.LayoutParams, -1 is UNSET and 0 is PARENT_ID, so only
                    // one start constraint is active in each branch.
                    params.startToStart = -1;
                } else {
                    postIcon.setVisibility(View.GONE);
                    postText.setVisibility(View.GONE);
                    params.startToEnd = -1;
                    params.startToStart = 0;
                }
                shareIcon.setLayoutParams(params);

                // When the intent lacked an address or title and the stream status is 5, the
                // address is taken from the video info and an already-created post dialog gets its
                // source refreshed. A dialog created later receives the values at creation instead.
                if ((CommonUtil.isNullOrEmpty(videoAddress) || CommonUtil.isNullOrEmpty(title)) && videoInfoBean.getVideoStreamStatus() == 5) {
                    videoAddress = videoInfoBean.getVideoUrl();
                    if (postDialog != null) {
                        postDialog.setSource(resourceId, videoAddress);
                    }
                }
                String pageVid = videoInfoBean.getResourceId();
                // Strips a leading "v-" or "V-" so numeric id checks and reports use the bare id.
                // For example, "v-1024" becomes "1024". "v-" alone, with length 2, stays
                // unchanged.
                if (pageVid != null && pageVid.length() > 2 && (pageVid.startsWith("v-") || pageVid.startsWith("V-"))) {
                    pageVid = pageVid.substring(2);
                }
                // The post-button exposure is reported only when the button was made visible
                // above, which happens only for logged-in users. The source is
                // "vertical_video_fullpage_end" only when the total count LiveData holds 4.
                if (postIcon != null && postIcon.getVisibility() == View.VISIBLE) {
                    String source = null;
                    if (viewModel != null && viewModel.totalCountLiveData.getValue() != null) {
                        if (viewModel.totalCountLiveData.getValue() == 4) {
                            source = "vertical_video_fullpage_end";
                        }
                    }
                    PersonalDataReport.Companion.reportVideoView("sys/pageshow/post/videopage", source, UserMgr.getInstance().getUserId(), UserMgr.getInstance().isAnchor(), pageVid, String.valueOf(videoInfoBean.getAuthorId()));
                }

                // Tags from the previous video are cleared, including the cached flex lines, and
                // both tag areas are hidden. addTagView and bindHashTag show them again only if a
                // tag is actually added.
                fblt_video_tag.removeAllViews();
                fblt_video_tag.getFlexLinesInternal().clear();
                fblt_video_tag.setVisibility(View.GONE);
                flt_hashtag.setVisibility(View.GONE);

                bindVideoInfo();
                fblt_video_tag.setMaxLine(2);

                if (videoInfoBean.getTagList() != null) {
                    // Tags of type 12 go to the single hashtag row, so a second such tag
                    // overwrites the first one's text and click handler. All other tags become
                    // chips in the flexbox.
                    for (Tag tag : videoInfoBean.getTagList()) {
                        // Tag type 12 is a hashtag
                        if (tag.tagType == 12) {
                            bindHashTag(tag, pageVid);
                            continue;
                        }
                        addVideoTag(tag, pageVid);
                    }
                    fblt_video_tag.setMaxLine(2);
                }

                // Only the first matching branch loads a related list. The player manager's
                // current list wins, then trending, hashtag, schedule and tab id. The later four
                // need a numeric pageVid. For example, from "trending_video_home" with pageVid
                // "1024", trending is loaded even when the intent's tagType is 12.
                if (DemandPlayerManager.getInstance().selectVideo(resourceId)) {
                    // From Demand player list
                    AggregateVideoList aggregateVideoList = new AggregateVideoList();
                    // This branch reuses the player manager's play list directly and leaves
                    // tabListType as it was last set.
                    aggregateVideoList.setLiveVideoViewList((ArrayList)DemandPlayerManager.getInstance().getPlayList());
                    showVideoList(aggregateVideoList);
                } else if (fromSource.startsWith("trending_video") && pageVid != null && StringUtil.isNumeric(pageVid)) {
                    // From trending videos
                    viewModel.loadRecommendVideos(Long.parseLong(pageVid));
                } else if (tagType == 12 && pageVid != null && StringUtil.isNumeric(pageVid)) {
                    // From hashtag videos
                    hashTag = new Tag(tagId, tagType, tagName);
                    viewModel.loadVideosByTag(Long.parseLong(pageVid), tagId, searchType);
                } else if (scheduleId > 0 && pageVid != null && StringUtil.isNumeric(pageVid)) {
                    viewModel.loadLiveVideos(Long.parseLong(pageVid), scheduleId);
                } else if (videoInfoBean.getTabId() != null && StringUtil.isNumeric(videoInfoBean.getTabId()) && pageVid != null && StringUtil.isNumeric(pageVid)) {
                    // From other videos list
                    tabId = Integer.parseInt(videoInfoBean.getTabId());
                    viewModel.loadAggregateVideos(anchorId, Long.parseLong(pageVid), tabId);
                } else {
                    // With no matching source the strip stays hidden. A late response from an
                    // earlier load can still show it through the list observers.
                    tabVideoLayout.setVisibility(View.GONE);
                }

                // Favour state is loaded only for logged-in users. The like count then comes from
                // video info alone until a favour result arrives.
                if (UserMgr.getInstance().isLogin()) {
                    viewModel.loadFavor(resourceId);
                }
                // Comments are requested with the stripped pageVid, while favour uses the intent's
                // resourceId.
                viewModel.loadComments(pageVid);

                // The dialog runs first. It resets entryMode only when it is 1, so the tooltip can
                // still fire for modes 2 and 3.
                showShareTipsDialog();
                showShareTooltip();
            }
        });

        viewModel.aggregateVideosLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                aggregateVideosChanged((AggregateVideosView)o);
            }

            public void aggregateVideosChanged(AggregateVideosView aggregateVideosView) {
                // Only the first aggregate list is shown. An empty or missing response hides the
                // whole strip instead of showing an empty row.
                if (aggregateVideosView == null || aggregateVideosView.getAggregateVideoLists() == null || aggregateVideosView.getAggregateVideoLists().isEmpty()) {
                    tabVideoLayout.setVisibility(View.GONE);
                    return;
                }

                final AggregateVideoList videoList = aggregateVideosView.getAggregateVideoLists().get(0);
                if (videoList == null || videoList.getLiveVideoViewList() == null || videoList.getLiveVideoViewList().isEmpty()) {
                    tabVideoLayout.setVisibility(View.GONE);
                    return;
                }

                // The type is set before showVideoList so the adapter receives TYPE_TAB_ID, and
                // the "more" arrow then builds the streamer-tab URL.
                tabListType = TabVideoListType.TYPE_TAB_ID;
                showVideoList(videoList);
                tabVideoMore.setVisibility(View.VISIBLE);
            }
        });

        viewModel.liveVideoListLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                scheduleVideosChanged((LiveVideoListView)o);
            }

            public void scheduleVideosChanged(LiveVideoListView liveVideoListView) {
                // The strip title for schedule lists is the intent's title extra.
                // showLiveVideoList hides the "more" arrow for this type.
                showLiveVideoList(liveVideoListView, title, TabVideoListType.TYPE_SCHEDULE);
            }
        });

        viewModel.recommendVideoListLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                trendingVideosChanged((LiveVideoListView)o);
            }

            public void trendingVideosChanged(LiveVideoListView liveVideoListView) {
                // Trending lists use this fixed English title rather than a string resource.
                showLiveVideoList(liveVideoListView, "Trending video", TabVideoListType.TYPE_HOT_VIDEO);
            }
        });

        viewModel.tagVideoListLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                hashTagVideosChanged((LiveVideoListView)o);
            }

            public void hashTagVideosChanged(LiveVideoListView liveVideoListView) {
                showLiveVideoList(liveVideoListView, tagName, TabVideoListType.TYPE_HASH_TAG);
            }
        });

        viewModel.relationOptionLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                relationOptionChanged((RelationOptionResponse)o);
            }

            public void relationOptionChanged(final RelationOptionResponse relationOptionResponse) {
                if (relationOptionResponse == null || relationOptionResponse.getData() == null) {
                    return;
                }

                // Follower line built from a resource label and the count. With label "Followers"
                // and 1200 the text is "Followers: 1200". The number is not abbreviated.
                followerCount.setText(String.format(Locale.getDefault(), "%s: %d", ResourceUtils.getString5(R.string.follower), relationOptionResponse.getData().followCount));
                // Any relationship value above 0 counts as following.
                updateFollowState(relationOptionResponse.getData().relationship > 0);
            }
        });

        viewModel.followResultLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                followResultChanged((FollowResult)o);
            }

            public void followResultChanged(final FollowResult followResult) {
                // A null or failed result, or a relationship of 0 or less, all show the button as
                // "follow" again. This holds even if the previous state was followed.
                updateFollowState(followResult != null && followResult.isSuccess() && followResult.getRelationShip() > 0);
            }
        });

        viewModel.favorLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                favorChanged((FavorBean)o);
            }

            public void favorChanged(final FavorBean favorBean) {
                // Results for another resource id are dropped, so a late reply for an earlier
                // video cannot change this one's like button. resourceId comes from the intent,
                // not from videoInfo.
                if (favorBean == null || !resourceId.equals(favorBean.getResourceId())) {
                    return;
                }
                updateLikeState(favorBean.getCount(), favorBean.isFavor());
            }
        });

        viewModel.likeLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                likeChanged((FavorBean)o);
            }

            public void likeChanged(final FavorBean favorBean) {
                if (favorBean == null || !resourceId.equals(favorBean.getResourceId())) {
                    return;
                }
                updateLikeState(favorBean.getCount(), favorBean.isFavor());
                // Unlike the favour observer, a like result also animates the icon, and only when
                // the new state is liked.
                playLikeAnimation(favorBean.isFavor());
            }
        });

        viewModel.commentListLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                commentListChanged((NimoGetCommentListRsp)o);
            }

            public void commentListChanged(NimoGetCommentListRsp commentListRsp) {
                if (commentListRsp == null) {
                    return;
                }
                // A total of 0 or less shows the "comment" label instead of the number 0.
                if (commentListRsp.getITotalCount() > 0) {
                    commentCount.setText(String.valueOf(commentListRsp.getITotalCount()));
                } else {
                    commentCount.setText(R.string.videopage_comment);
                }
            }
        });

        // A value of 1 on this message-bus channel shakes the like icon and reports the like tip
        // as shown in non-fullscreen mode. Other values do nothing.
        NiMoMessageBus.getInstance().getChannel("messagebus_like_guide_anim", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                likeGuideChanged((Integer)o);
            }

            public void likeGuideChanged(Integer integer) {
                if (integer == null) {
                    return;
                }
                if (integer == 1) {
                    playLikeGuideAnimation();

                    HashMap<String, String> map = new HashMap<>();
                    map.put("status", "notfullscreen");
                    DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/goodtips/videopage", map);
                }
            }
        });

        NiMoMessageBus.getInstance().getChannel("messagebus_video_close_owner_tips", Integer.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                closeOwnerTipsChanged((Integer)o);
            }

            public void closeOwnerTipsChanged(Integer integer) {
                // The value 1 re-reads the intent extras, which restores entryMode from the launch
                // source. The tooltip is dismissed for every value.
                if (integer == 1) {
                    readIntentExtras();
                }
                dismissShareTooltip();
            }
        });
        NiMoMessageBus.getInstance().getChannel("messagebus_video_no_show_info", Boolean.class).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                noShowInfoChanged((Boolean)o);
            }

            public void noShowInfoChanged(Boolean b) {
                // When true, the empty-state layout is shown over the info panel. When false it is
                // hidden.
                if (b) {
                    llt_empty.setVisibility(View.VISIBLE);
                } else {
                    llt_empty.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills the author row, title, counters and streamer card from videoInfo, which the caller has
     * already checked. It also starts the relation load whose result arrives in
     * relationOptionChanged.
     */
    private void bindVideoInfo() {
        DemandVideoInfoBean videoInfoBean = videoInfo;

        authorName.setText(videoInfoBean.getAuthor());
        ImageLoadManager.getInstance().with(getActivity()).asCircle().url(videoInfoBean.getAuthorAvatarUrl()).placeHolder(R.drawable.place_holder_avatar_circle).into(authorAvatar);
        videoTitle.setText(videoInfoBean.getTitle());
        playCount.setText(NumberConvertUtil.formatCountLowerSuffix(videoInfoBean.getPlayNum()));
        // The created time must be a numeric string. Long.parseLong throws NumberFormatException
        // otherwise and the rest of the bind is not reached.
        publishTime.setText(TimePersonalityUtil.formatRelativeTime(Long.parseLong(videoInfoBean.getCreatedTime())));

        if (videoInfoBean.getUpNum() > 0) {
            likeCount.setText(String.valueOf(videoInfoBean.getUpNum()));
        } else {
            likeCount.setText(R.string.im_like);
        }

        authorId = videoInfoBean.getAuthorId();
        // The follow button is only updated once this request answers through
        // relationOptionLiveData.
        viewModel.loadRelationOption(authorId);

        // When the author's live room reports status 1, the live animation and a two-colour ring
        // are shown around the avatar. Otherwise both borders become transparent.
        if (videoInfoBean.getAuthorLiveRoomInfo() != null && videoInfoBean.getAuthorLiveRoomInfo().getLiveStreamStatus() == 1) {
            authorLiveAnim.setVisibility(View.VISIBLE);
            avatarShape.setBorderColor(ResourceUtils.getColor4(R.color.color_e6175c));
            avatarShape.setSecondBorderColor(ResourceUtils.getColor4(R.color.white));
        } else {
            authorLiveAnim.setVisibility(View.GONE);
            avatarShape.setBorderColor(ResourceUtils.getColor4(R.color.color_transparent));
            avatarShape.setSecondBorderColor(ResourceUtils.getColor4(R.color.color_transparent));
        }

        // The streamer card is shown only for a different anchor's room with status 1. If that
        // anchor is the author, the avatar ring already covers it, so the card is hidden.
        if (videoInfoBean.getOnlineLiveRoomInfo() == null || videoInfoBean.getOnlineLiveRoomInfo() == null || videoInfoBean.getOnlineLiveRoomInfo().getLiveStreamStatus() != 1 || videoInfoBean.getOnlineLiveRoomInfo().getAnchorId() == videoInfoBean.getAuthorId()) {
            streamerPanel.setVisibility(View.GONE);
        } else {
            streamerPanel.setVisibility(View.VISIBLE);
            ImageLoadManager.getInstance().with(getActivity()).asCircle().url(videoInfoBean.getAnchorAvatarUrl()).placeHolder(R.drawable.place_holder_avatar_circle).into(streamerAvatar);
            streamerCategory.setText(videoInfoBean.getOnlineLiveRoomInfo().getRoomTypeName());
            // The fan count is formatted into the inlive_info resource string, and the card's
            // exposure is reported each time it is bound.
            streamerFollowCount.setText(ResourceUtils.getFormattedString(R.string.inlive_info, new Object[]{videoInfoBean.getOnlineLiveRoomInfo().getFansCount()}));
            streamerName.setText(videoInfoBean.getAnchorName());
            VideoReporter.Companion.reportStreamerIncludedShow(videoInfoBean);
        }
    }

    /**
     * Sets icon, colour and label together. A count of 0 or less shows the "like" label rather
     * than a number, the same rule bindVideoInfo uses for the initial count.
     */
    private void updateLikeState(long count, boolean like) {
        likeIcon.setImageResource(like ? R.drawable.ic_video_like_red : R.drawable.ic_video_like_gray);
        likeCount.setTextColor(ResourceUtils.getColor5(getActivity(), like? R.color.color_ff4040 : R.color.common_text_color_light_grey));

        if (count > 0) {
            likeCount.setText(String.valueOf(count));
        } else {
            likeCount.setText(R.string.im_like);
        }
    }

    /**
     * Scales the icon from 0 to full size on both axes together. Unliking changes the icon without
     * any animation.
     */
    private void playLikeAnimation(boolean like) {
        if (like) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(likeIcon, View.SCALE_X, 0f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(likeIcon, View.SCALE_Y, 0f, 1f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(scaleX, scaleY);
            animatorSet.setDuration(300);
            animatorSet.start();
        }
    }

    /**
     * The button is shown in every case. The "followed" style needs both a logged-in user and
     * follow true, so a logged-out viewer always sees "follow".
     */
    private void updateFollowState(boolean follow) {
        following = follow;
        followButton.setVisibility(View.VISIBLE);
        if (UserMgr.getInstance().isLogin() && follow) {
            followButton.setText(ResourceUtils.getString5(R.string.has_follow));
            followButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            followButton.setBackgroundResource(R.drawable.common_button_gray);
        } else {
            followButton.setText(ResourceUtils.getString5(R.string.follow));
            followButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_follow_add, 0, 0, 0);
            followButton.setBackgroundResource(R.drawable.common_button_purple_radius4);

            // The follow button's exposure is tracked every time the un-followed style is applied,
            // including after a failed follow result.
            trackFollowButtonShow();
        }
    }

    /**
     * Sends the follow-button exposure with the intent's anchorId, not authorId. Nothing is sent
     * before the first video info is bound.
     */
    public void trackFollowButtonShow() {
        if (videoInfo == null) {
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("anchorid_", String.valueOf(anchorId));
        map.put("gameid_", String.valueOf(videoInfo.getGameId()));
        map.put("vid_", videoInfo.getResourceId());
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/videopage_follow_button", map);
    }

    /**
     * Binds the single hashtag row. Empty names and non-12 types are ignored, so the row stays
     * hidden.
     */
    private void bindHashTag(final Tag tag, final String vid) {
        if (tag == null || TextUtils.isEmpty(tag.tagName)) {
            return;
        }

        if (tag.tagType != 12) {
            return;
        }

        final HashMap<String, String> params = new HashMap<>();
        params.put("name", tag.tagName);
        params.put("id", tag.tagId);
        params.put("page_vid", vid);
        params.put("tagtype", String.valueOf(tag.tagType));
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/video_page/tags", params);

        // Skip the first character of the tag name
        String name = tag.tagName.substring(1);
        tv_hashtag.setText(name);
        // The listener captures the tag and a params map shared with the exposure event, so each
        // click adds or overwrites "uid" in that same map before tracking.
        flt_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag page opens only when the remote "video_player_tag" config equals 1. The
                // click is tracked either way.
                if (ABTestManager.getInstance().getRawIntConfig("video_player_tag") == 1) {
                    String url = UrlUtil.appendCommonParams(Constant.TAG_VIDEO_URL + "?_tagId=" + tag.tagId
                            + "&_tagType=" + tag.tagType + "&_title=" + UrlUtil.urlEncode(tag.tagName) + "&_layout=1");
                    WebBrowserActivity.startPage(getActivity(), url, "");
                }
                params.put("uid", String.valueOf(UserMgr.getInstance().getUserId()));
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/video_page/tags", params);
            }
        });
        flt_hashtag.setVisibility(View.VISIBLE);
    }

    /**
     * Adds one clickable chip for a non-hashtag tag and reports its exposure with the stripped
     * page vid.
     */
    private void addVideoTag(final Tag tag, final String vid) {
        if (tag == null || TextUtils.isEmpty(tag.tagName)) {
            return;
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("name", tag.tagName);
        params.put("id", tag.tagId);
        params.put("page_vid", vid);
        params.put("tagtype", String.valueOf(tag.tagType));
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/video_page/tags", params);

        String tagTxt = tag.tagName;
        TextView textView = new TextView(getActivity());
        // Type 4 gets the purple style with its own icon. Type 13 gets the grey style with the
        // classify icon. Every other type gets a plain grey chip. All types are capped at 20 ems.
        if (tag.tagType == 4) {
            textView.setMaxEms(20);
            textView.setTextColor(getResources().getColor(R.color.common_text_purple));
            textView.setBackgroundResource(R.drawable.bg_video_tag_anchor);
            textView.setCompoundDrawablePadding(tagDrawablePadding);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_tag_anchor, 0, 0, 0);
        } else if (tag.tagType == 13) {
            textView.setMaxEms(20);
            textView.setTextColor(getResources().getColor(R.color.common_text_level3));
            textView.setBackgroundResource(R.drawable.bg_video_tag);
            textView.setCompoundDrawablePadding(tagDrawablePadding);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_video_tag_classify, 0, 0, 0);
        } else {
            textView.setMaxEms(20);
            textView.setTextColor(getResources().getColor(R.color.common_text_level3));
            textView.setBackgroundResource(R.drawable.bg_video_tag);
        }

        addTagView(textView, tagTxt, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ABTestManager.getInstance().getRawIntConfig("video_player_tag") == 1) {
                    String url = UrlUtil.appendCommonParams(Constant.TAG_VIDEO_URL + "?_tagId=" + tag.tagId
                            + "&_tagType=" + tag.tagType + "&_title=" + UrlUtil.urlEncode(tag.tagName) + "&_layout=1");
                    WebBrowserActivity.startPage(getActivity(), url, "");
                }
                params.put("uid", String.valueOf(UserMgr.getInstance().getUserId()));
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/video_page/tags", params);
            }
        });
    }

    /**
     * Applies the common chip layout and adds the chip to the flexbox. Each chip has an 8dp-style
     * top and end margin, bold 12sp single-line text and an ellipsis at the end.
     */
    private void addTagView(TextView textView, String tagTxt, View.OnClickListener onClickListener) {
        FlexboxLayout.LayoutParams params = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Wrap-before off and order 0 let the flexbox place chips in insertion order and wrap only
        // when a line fills. The line limit is set by setMaxLine in the caller.
        params.setWrapBefore(false);
        params.topMargin = tagSpacing;
        params.setMarginEnd(tagSpacing);
        params.setOrder(0);
        textView.setLayoutParams(params);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(tagSpacing, tagVerticalPadding, tagSpacing, tagVerticalPadding);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setLines(1);
        textView.setText(tagTxt);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setOnClickListener(onClickListener);
        fblt_video_tag.addView(textView);
        fblt_video_tag.setVisibility(View.VISIBLE);
    }
    /**
     * Wraps a plain live-video list as an aggregate list with the given title and shows it. An
     * empty or missing list hides the strip.
     */
    public void showLiveVideoList(LiveVideoListView liveVideoListView, String title, TabVideoListType tabVideoListType) {

        if (liveVideoListView == null || liveVideoListView.getLiveVideoViewList() == null || liveVideoListView.getLiveVideoViewList().isEmpty()) {
            tabVideoLayout.setVisibility(View.GONE);
            return;
        }
        AggregateVideoList aggregateVideoList = new AggregateVideoList();
        aggregateVideoList.setLiveVideoViewList(liveVideoListView.getLiveVideoViewList());
        aggregateVideoList.setTabName(title);

        tabListType = tabVideoListType;
        // Tab id 0 marks a list that did not come from a numbered tab, and the tab-show report
        // receives it.
        tabId = 0;
        showVideoList(aggregateVideoList);
        // Only schedule lists hide the "more" arrow. Hashtag and trending lists show it, and each
        // maps to a target in onClick.
        tabVideoMore.setVisibility(tabVideoListType == DemandInfoFragment.TabVideoListType.TYPE_SCHEDULE ? View.GONE : View.VISIBLE);
    }
    /**
     * Shows the strip and refills the adapter. It also registers the list with DemandPlayerManager
     * along with the current video's index, so the player can continue through the same list.
     */
    public void showVideoList(final AggregateVideoList videoList) {
        tabVideoLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(videoList.getTabName())) {
            tabVideoTitle.setText(videoList.getTabName());
        }

        // The adapter and horizontal layout manager are created once and reused, so later lists
        // replace the content rather than the RecyclerView setup.
        if (tabListAdapter == null || tabListLayoutManager == null) {
            tabListAdapter = new TabVideoListAdapter(getActivity());
            tabListLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            tabVideoList.setAdapter(tabListAdapter);
            tabVideoList.setLayoutManager(tabListLayoutManager);
        }
        tabListAdapter.setCurrentVideoId(this.resourceId);
        tabListAdapter.setListType(tabListType);
        // Videos are cleared before adding, so switching sources never mixes two lists.
        tabListAdapter.clearVideos();

        ArrayList<LiveVideoView> list = videoList.getLiveVideoViewList();
        tabListAdapter.addVideos(list);

        // Position stays -1 when the current resource id is not in the list, and that -1 is passed
        // to the player manager as is.
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            LiveVideoView videoView = list.get(i);
            if (videoView != null && TextUtils.equals(videoView.resourceId, this.resourceId)) {
                position = i;
                break;
            }
        }
        DemandPlayerManager.getInstance().setPlayList(list, position);

        // Auto-scroll happens only for the "video_page_nextvideo" source and a match past the
        // first item. For a match at index 3, item 3 is placed 48dp from the strip's start.
        if (position > 0 && TextUtils.equals(fromSource, "video_page_nextvideo")) {
            tabListLayoutManager.scrollToPositionWithOffset(position, ResourceUtils.getDimensionPixelSize3(R.dimen.dp48));
        }

        // The reported count is the full list size, including any null entries.
        VideoReporter.Companion.reportVideoPageTabShow(tabId, resourceId, authorId, list.size());
    }

    /**
     * Shakes the like icon sideways between -6 and 6 px. A repeat count of 4 gives 5 runs of 500
     * ms, about 2.5 s in all.
     */
    private void playLikeGuideAnimation() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(likeIcon, View.TRANSLATION_X, new float[]{-6f, 6f, -6f});
        animator.setDuration(500);
        animator.setRepeatCount(4);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Translation is reset to 0 at the end, so the icon returns to its resting
                // position.
                likeIcon.setTranslationX(0);
            }
        });
        animator.start();
    }

    /**
     * Source of the related-video strip. It decides whether the "more" arrow shows and where it
     * leads: the streamer tab page, the hashtag page or the hot-videos screen. Schedule lists have
     * no target.
     */
    public enum TabVideoListType {
        TYPE_TAB_ID,
        TYPE_SCHEDULE,
        TYPE_HASH_TAG,
        TYPE_HOT_VIDEO,
    }

    /**
     * Closing the tooltip also clears the field, so showShareTooltip can build a new one later.
     */
    private void dismissShareTooltip() {
        if (shareTooltip != null) {
            shareTooltip.close();
            shareTooltip = null;
        }
    }

    /**
     * The share tooltip appears for entry modes 2 and 3, and only to the video's own author at
     * least one day after the last prompt. It stays until tapped.
     */
    private void showShareTooltip() {
        if ((entryMode == 2 || entryMode == 3) && shouldShowShareTips() && videoInfo != null && videoInfo.getAuthorId() == UserMgr.getInstance().getUserId()) {
            if (shareTooltip == null) {
                shareTooltip = ViewTooltip.on(shareIcon)
                        .autoHide(false, 0)
                        .clickToHide(true)
                        .align(ViewTooltip.ALIGN.START)
                        .maxWidth(11 * tagPadding)
                        .padding(tagPadding, tagVerticalPadding, tagPadding, tagVerticalPadding)
                        .textSize(TypedValue.COMPLEX_UNIT_SP, 13)
                        .position(ViewTooltip.Position.TOP)
                        .color(ResourceUtils.getColor4(R.color.color_1a1a1a))
                        .textColor(Color.WHITE)
                        .text(ResourceUtils.getString5(R.string.video_publisher_share3))
                        .corner(tagPadding)
                        .withShadow(false);
                shareTooltip.show();
                DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/clip_share_floating", null);
            }
            // The prompt time is stored and entryMode reset even if a tooltip already existed.
            // Further video updates cannot re-prompt until a day has passed and the mode is set
            // again.
            SharedPreferenceManager.putLong("living_preference", "video_share_tips", System.currentTimeMillis());
            entryMode = 0;
        }
    }

    /**
     * Shown only for the "clip" entry mode. Tapping share asks the player activity to share with
     * argument 4, while the share button itself uses 0.
     */
    private void showShareTipsDialog() {
        if (entryMode == 1) {
            ShareTipsDialog shareTipsDialog = ShareTipsDialog.newInstance();
            shareTipsDialog.setCallback(new ShareTipsDialog.ClickCallBack() {
                @Override
                public void onShareClick() {
                    if (getActivity() instanceof DemandPlayerActivity) {
                        ((DemandPlayerActivity)getActivity()).shareVideo(4);
                    }
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/clip_share_guide_popup_button", null);
                }
            });
            shareTipsDialog.show(getCompatFragmentManager(), "ShareTipsDialog");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/clip_share_guide_popup", null);
            // Reset right after showing, so later video-info updates in the same screen do not
            // open the dialog again.
            entryMode = 0;
        }
    }

    /**
     * True when more than 86,400,000 ms have passed since the last stored prompt. With no stored
     * value the default 0 makes it true. A prompt at T blocks until T plus one day plus 1 ms.
     */
    private boolean shouldShowShareTips() {
        long time = SharedPreferenceManager.getLong("living_preference", "video_share_tips", 0);
        return System.currentTimeMillis() - time > 86400000L;	// One day
    }

    /**
     * Confirms an unfollow. The negative button performs the unfollow, with source "video_info",
     * and the positive "never mind" button only closes the dialog.
     */
    private void showUnfollowDialog(final long anchorId) {
        new CommonTextDialog(getActivity())
                .setPositiveText((CharSequence) ResourceUtils.getString5(R.string.never_mind))
                .setNegativeText(ResourceUtils.getString5(R.string.unfollow))
                .setMessage(ResourceUtils.getString5(R.string.unfollow_dialog))
                .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                    @Override
                    public void onNegativeClick(BaseCommonDialog dialog, View view) {
                        viewModel.unfollowVideoAuthor(anchorId, "video_info");
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositiveClick(BaseCommonDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Most actions need the host to be a DemandPlayerActivity and do nothing otherwise. Tracking
     * events still fire for comment, tab-more, avatar and follow clicks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_like:
                if (getActivity() instanceof DemandPlayerActivity) {
                    ((DemandPlayerActivity)getActivity()).likeVideo();
                }
                break;
            case R.id.imv_comment:
            case R.id.txt_comment_sum:
                if (getActivity() instanceof DemandPlayerActivity) {
                    ((DemandPlayerActivity)getActivity()).selectTab(1);
                }
                trackClick("usr/click/videopage/comment");
                break;
            case R.id.imv_share:
            case R.id.txt_share:
                if (getActivity() instanceof DemandPlayerActivity) {
                    ((DemandPlayerActivity)getActivity()).shareVideo(0);
                }
                break;
            case R.id.imv_post:
            case R.id.txt_post:
                if (getActivity() instanceof DemandPlayerActivity) {
                    // A post dialog already shown under this tag stops a second one from being
                    // added on a repeated tap.
                    if (((DemandPlayerActivity) getActivity()).isDialogShown("PersonalPostDialog")) {
                        return;
                    }
                    DemandVideoInfoBean videoInfoBean = videoInfo;
                    if (videoInfoBean != null) {
                        // The dialog is told whether the viewer is someone other than the author,
                        // which also chose "repost" or "my post" as the button label.
                        boolean other = videoInfoBean.getAuthorId() != UserMgr.getInstance().getUserId();
                        postDialog = PersonalPostVideoDialog.Companion.newInstance(other, UserMgr.getInstance().getUserId(), resourceId, videoAddress, videoInfo.getAuthorId());
                        ((DemandPlayerActivity) getActivity()).addFragmentWithoutId(postDialog, "PersonalPostDialog");
                        DemandVideoInfoBean infoBean = videoInfo;
                        if (infoBean != null) {
                            String pageVid = infoBean.getResourceId();
                            if (pageVid != null && pageVid.length() > 2 && (pageVid.startsWith("v-") || pageVid.startsWith("V-"))) {
                                pageVid = pageVid.substring(2);
                            }
                            String source = null;
                            if (viewModel != null && viewModel.totalCountLiveData.getValue() != null) {
                                if (viewModel.totalCountLiveData.getValue() == 4) {
                                    source = "vertical_video_fullpage_end";
                                }
                            }
                            PersonalDataReport.Companion.reportVideoView("usr/click/post_button/videopage", source, UserMgr.getInstance().getUserId(), UserMgr.getInstance().isAnchor(), pageVid, String.valueOf(videoInfo.getAuthorId()));
                        }
                    }
                }
                break;
            case R.id.panel_steaming_info:
                if (videoInfo != null && videoInfo.getOnlineLiveRoomInfo() != null) {
                    LivingFloatingVideoUtil.gotoLivingRoomById(getContext(), videoInfo.getOnlineLiveRoomInfo().getAnchorId(), videoInfo.getOnlineLiveRoomInfo().getId(), videoInfo.getOnlineLiveRoomInfo().getTemplateType(), "videopage_streamer_included");
                    VideoReporter.Companion.reportStreamerIncludedClick(videoInfo);
                }
                break;
            case R.id.tab_video_more:
                // The "more" target depends on the strip type. A strip still of TYPE_SCHEDULE or
                // unset opens nothing, though the click is still reported below.
                if (tabListType == TabVideoListType.TYPE_TAB_ID) {
                    long targetAnchorId = authorId;
                    DemandVideoInfoBean infoBean = videoInfo;
                    if (infoBean != null && infoBean.getAnchorId() > 0) {
                        targetAnchorId = videoInfo.getAnchorId();
                    }
                    // The streamer id prefers the video's anchor id when positive and falls back
                    // to authorId. For example, anchor 0 and author 77 give "_streamerId=77". The
                    // title is the strip title URL-encoded, and common parameters are appended
                    // afterwards.
                    String url = Constant.TAG_VIDEO_URL + "?_streamerId=" + targetAnchorId + "&_tabId=" + tabId + "&_title=" + UrlUtil.urlEncode(tabVideoTitle.getText().toString()) + "&_layout=0&_rank=2";
                    url = UrlUtil.appendCommonParamsWithClang(url, false);
                    WebBrowserActivity.startPage(getActivity(), url, "");
                } else if (tabListType == TabVideoListType.TYPE_HASH_TAG) {
                    if (ABTestManager.getInstance().getRawIntConfig("video_player_tag") == 1 && hashTag != null) {
                        String url = UrlUtil.appendCommonParams(Constant.TAG_VIDEO_URL + "?_tagId=" + hashTag.tagId
                                + "&_tagType=" + hashTag.tagType + "&_title=" + UrlUtil.urlEncode(hashTag.tagName) + "&_layout=1");
                        WebBrowserActivity.startPage(getActivity(), url, "");
                    }
                } else if (tabListType == TabVideoListType.TYPE_HOT_VIDEO) {
                    PageFly.startPage(getContext(), "com.dallevex.nimo.videos.HotVideosActivity");
                }
                VideoReporter.Companion.reportVideoPageTabMoreClick();
                break;
            case R.id.video_info_item_avatar:
                // A live author (status 1) opens the live room. Otherwise the author's personal
                // page opens, and only that path sends the creator click through trackClick.
                if (videoInfo != null && videoInfo.getAuthorLiveRoomInfo() != null && videoInfo.getAuthorLiveRoomInfo().getLiveStreamStatus() == 1) {
                    LivingFloatingVideoUtil.gotoLivingRoomById(getContext(), videoInfo.getAuthorLiveRoomInfo().getAnchorId(), videoInfo.getAuthorLiveRoomInfo().getId(), videoInfo.getAuthorLiveRoomInfo().getTemplateType(), "videopage_upload_streamer");
                } else {
                    PersonalUtil.Companion.openPersonal(getActivity(), authorId, PersonalUtil.FromEnum.FROM_REPLAY.ordinal());
                    trackClick("usr/click/videopage/creator");
                }
                if (videoInfo != null) {
                    VideoReporter.Companion.reportUploadUserClick(videoInfo);
                }
                break;
            case R.id.video_info_item_follow:
                // The follow request runs only when the host activity allows it. The tracking
                // below is sent even when it does not.
                if (getActivity() instanceof DemandPlayerActivity && ((DemandPlayerActivity)getActivity()).openTopReportAllowed()) {
                    if (following) {
                        showUnfollowDialog(authorId);
                    } else {
                        String source = "video_info";
                        if (viewModel != null && viewModel.totalCountLiveData.getValue() != null) {
                            if (viewModel.totalCountLiveData.getValue() == 4) {
                                source = "vertical_video_fullpage_end";
                            }
                        }
                        if (viewModel != null) {
                            viewModel.followVideoAuthor(authorId, source);
                        }
                    }
                }

                if (videoInfo != null) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("guide_type", "without_floating");
                    map.put("anchorid_", String.valueOf(anchorId));
                    map.put("gameid_", String.valueOf(videoInfo.getGameId()));
                    map.put("vid_", videoInfo.getResourceId());
                    // The result is taken from the state before the click resolves, so tapping
                    // while following logs "unfollow" even if the dialog is then cancelled.
                    map.put("result_", following ? "unfollow" : "follow");
                    DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/videopage_follow_button", map);
                }

                // The bundle comes from a pool and carries the vid, game and author ids for the
                // view model's trackEvent.
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putString("vid_", resourceId);
                if(videoInfo!=null){
                    bundle.putString("gameid_", videoInfo.getGameId() + "");
                }
                bundle.putString("anchorid_", authorId + "");
                viewModel.trackEvent("videopage_follow,_click", bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Page click tracking goes through the host activity, so nothing is recorded when another
     * activity hosts this fragment.
     */
    private void trackClick(String event) {
        if (getActivity() instanceof DemandPlayerActivity) {
            ((DemandPlayerActivity)getActivity()).trackPage(event, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_demand_info;
    }

    /**
     * No presenter is used. State comes from the shared view model instead.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Left empty because loading is triggered by video-info updates in the observers, not by the
     * base fragment's load hook.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int status) {

    }

    @Override
    protected boolean isNetMonitored() {
        return false;
    }

    @Override
    protected boolean shouldKeepNetReceiver() {
        return false;
    }

    @Override
    protected void onNetConnected() {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }
}
