/*
 * Runs the on-demand video page: it plays one video in a shared player and shows recommendation
 * and comment tabs beneath it. Static launchers pack the launch values into a Bundle, and
 * initWithExtras reads them back, gets the view model and requests video info. initView builds the
 * tab pager and attaches the default player from the DemandPlayerManager singleton. It plays at
 * once when a URL and title were passed, then subscribes to LiveData and message-bus channels.
 * When video info arrives, the first videoInfoLiveData observer decides between playing, showing
 * an error or waiting, stores videoInfo, pushes it into the player's group values and starts the
 * list and comment loads. Orientation state lives in isLandscape, isGameMode and the
 * FULL_SCREEN_KEY bus value, which onPlayStateChanged, onConfigurationChanged and onBackPressed
 * keep in step.
 */
package com.dallevex.nimo.demand.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.dallevex.nimo.BaseEventAction;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.base.BaseShareActivity;
import com.dallevex.nimo.common.subscribe.event.PersonalPostEvent;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.adapter.DemandPagerAdapter;
import com.dallevex.nimo.demand.consumer.CompleteUiConsumer;
import com.dallevex.nimo.demand.consumer.DataUploadConsumer;
import com.dallevex.nimo.demand.consumer.DefinitionConsumer;
import com.dallevex.nimo.demand.consumer.ErrorUiConsumer;
import com.dallevex.nimo.demand.manager.ConsumerGroupManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.demand.manager.OnPlayStateListener;
import com.dallevex.nimo.demand.manager.base.OnPlayHandlerCallBackListener;
import com.dallevex.nimo.demand.utils.DemandBusinessConstant;
import com.dallevex.nimo.demand.viewmodel.DemandVideoInfoViewModel;
import com.dallevex.nimo.demand.widget.DemandAutoFrameLayout;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.DataSource;
import com.dallevex.nimo.libnimoplayer.nimomediawrapper.base.NiMoBundlePool;
import com.dallevex.nimo.libnimoplayer.nimoplayer.consumer.GroupValue;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomSystemUI;
import com.dallevex.nimo.livingroom.utils.Share.ShareDataFactory;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.livingroom.widget.share.ShareContentBuilder;
import com.dallevex.nimo.livingroom.widget.share.ShareDialogFragment;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.login.thirdlogin.ThirdLoginUtil;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.demand.response.DemandRoomInfoBean;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;
import com.dallevex.nimo.repository.demand.response.DemandVideoStreamBean;
import com.dallevex.nimo.repository.demand.response.FavorBean;
import com.dallevex.nimo.tracker.VideoReporter;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.LiveVideoListView;
import com.calnorel.wup.nimo_buss.LiveVideoView;
import com.calnorel.wup.nimo_buss.NimoGetCommentListRsp;
import com.calnorel.wup.nimo_buss.PostContentToFeedRsp;
import com.calnorel.wup.userprivilegeteservant.GetUserBlockStatusRsp;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.manager.land.SensorManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.land.ILandView;
import huya.com.libmonitor.LivingMonitorManager;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The class is registered as SensorManager's ILandView in onCreate and onResume, and as the
 * default player's handler callback in initVideoData. Player events therefore arrive through
 * onPlayEvent, onPlayStateChanged, onPlayingChanged and onBufferingChanged, and definition-panel
 * clicks arrive through onDemandDefinitionItemClick.
 */
public class DemandPlayerActivity extends BaseShareActivity implements DemandDefinitionView.DemandDefinitionOnItemClickListener, OnPlayHandlerCallBackListener, ILandView {
    private static final String TAG = "DemandPlayerActivity";

    /**
     * Request code passed to the login screen by openTopReportAllowed; LIKE_LOGIN_REQUEST_CODE is
     * used separately so that onActivityResult can retry a like.
     */
    public static final int LOGIN_REQUEST_CODE = 1000;

    private NiMoViewPager viewPager;
    private NiMoPagerSlidingTabStrip tabStrip;
    /**
     * Stays null until showBlockedMask inflates the view stub; later calls reuse this reference.
     */
    ConstraintLayout blockedMaskLayout;

    /**
     * Host view for the shared player; its auto-adjust flag is turned off in landscape and back on
     * in portrait.
     */
    @BindView(R.id.demand_video_container)
    DemandAutoFrameLayout mPlayerContainer;

    /**
     * Holds the bottom-panel DemandDefinitionView and is also returned by getLoadingTargetView, so
     * loading and error overlays cover this area.
     */
    @BindView(R.id.demand_definition_container)
    FrameLayout mDefinitionContainer;

    /**
     * Holds DemandRecommendLandFragment, which initTabPager adds; the videoListLiveData observer
     * hides it when there are no recommendations or the mode is not game mode.
     */
    @BindView(R.id.land_recommend_container)
    FrameLayout land_recommend_container;

    @BindView(R.id.main_root)
    ConstraintLayout main_root;

    /**
     * Set to null after the first inflation, because a ViewStub can only be inflated once.
     */
    @BindView(R.id.view_stub_blocked_mask)
    ViewStub view_stub_blocked_mask;

    ImageView blockedCloseButton;
    TextView blockedBarName;

    private DemandPagerAdapter pagerAdapter;

    protected LivingRoomSystemUI systemUi;
    private View bottomController;
    private DemandDefinitionView definitionView;

    /**
     * Bundle keys shared by startWithComment, buildArguments and initWithExtras; a key renamed in
     * one place must be renamed in all three.
     */
    private static final String VIDEO_ADDRESS = "videoAddress";
    private static final String RESOURCE_ID = "resourceId";
    private static final String TITLE = "title";
    private static final String BUSINESS_TYPE = "businessType";
    private static final String ROOM_ID = "roomId";
    private static final String ANCHOR_ID = "anchorId";
    private static final String CDN_FLAG = "cdnFlag";
    private static final String VIDEO_RESOLUTION = "videoResolution";
    private static final String FROM = "from";
    private static final String INFO_TAB_INDEX = "infoTabIndex";
    private static final String COMMENT_ID = "commentId";

    /**
     * initWithExtras reads these keys, but none of the builders in this class writes them, so they
     * reach the activity only through a caller-built Bundle. Their values go back out in the
     * PersonalPostEvent posted from finish.
     */
    private static final String POSITION = "positionId";
    private static final String CONTENT_ID = "contentId";
    /**
     * Initial value of orientationTrigger; onConfigurationChanged restores the same literal when
     * the screen returns to portrait.
     */
    private static final String ORIENTATION_TRIGGER = "auto";

    /**
     * Updated from favorLiveData and likeLiveData, but only for responses that match resourceId;
     * updateLike and the like-tracking event read it, and finish reports it.
     */
    private boolean isFavor = false;
    private int positionId = 0;
    private String contentId = "";

    /**
     * Latest status code from the video info response; besides choosing the playback branch, a
     * value of 6 also hides the count on the comment tab.
     */
    private int streamStatus;

    private String videoAddress;
    private String title;
    private String commentId;
    private DemandVideoInfoViewModel viewModel;

    private int businessType;
    private int cdnFlag;

    /**
     * Copied from DemandPlayerManager in onCreate and again in onNewIntent after the old values
     * have been uploaded. It is sent as the "place" and "position" tracking values.
     */
    private int placeId;
    private String placeName;
    private long roomId;
    private long anchorId;

    private String videoResolution;
    private String resourceId;
    private String fromSource;

    /**
     * True while the layout is landscape; onConfigurationChanged sets it from the real
     * orientation, while onPlayStateChanged and onBackPressed flip it by hand in non-game mode.
     */
    private boolean isLandscape = false;
    private DemandVideoInfoBean videoInfo;
    /**
     * Height of the visible window at the last global layout pass, used to detect the soft
     * keyboard; 0 means no pass has been recorded yet.
     */
    private int lastWindowHeight;
    private ShareDialogFragment shareDialog;
    private int infoTabIndex;
    /**
     * Time of the first player state -99004 seen in this activity; it stays 0 until then and is
     * never overwritten afterwards.
     */
    private long firstPlayErrorTime;
    private long commentCount = 0;
    private long likeCount = 0;

    /**
     * Starts true and is replaced by values from the "messagebus_video_mode_game" channel and by
     * onPlayStateChanged; it selects sensor rotation versus manual landscape handling.
     */
    private boolean isGameMode = true;
    /**
     * Latches to true on the first non-empty recommendation list; onNewIntent resets it so the
     * next video is evaluated again.
     */
    private boolean hasRecommend = false;

    /**
     * Returns quietly on a null context or video, so callers need no guard; the other fields are
     * taken from the LiveVideoView as they are.
     */
    public static void startFromLiveView(Context context, LiveVideoView liveVideo, String from) {
        if (context == null || liveVideo == null) {
            return;
        }
        startWithTitle(context, liveVideo.getVideoUrl(), liveVideo.getResourceId(), liveVideo.getTitle(), liveVideo.getBusinessType(), liveVideo.getRoomId(), liveVideo.getAnchorId(), from);
    }

    /**
     * Each of the next overloads ends in startWithComment, filling what it does not take with
     * defaults: cdnFlag 0, videoResolution null, scheduleId 0, infoTabIndex 0, empty tag strings,
     * tag and search types 0, and commentId null.
     */
    public static void startWithTitle(Context context, String videoUrl, String resourceId, String title, int businessType, long roomId, long anchorId, String from) {
        startWithCdnAndIndex(context, videoUrl, resourceId, title, businessType, 0, null, roomId, anchorId, from, 0, null);
    }

    public static void startWithIndex(Context context, String videoUrl, String resourceId, String title, int businessType, long roomId, long anchorId, String from, int infoTabIndex, String commentId) {
        startWithCdnAndIndex(context, videoUrl, resourceId, title, businessType, 0, null, roomId, anchorId, from, infoTabIndex, commentId);
    }

    public static void startWithCdn(Context context, String videoUrl, String resourceId, String title, int businessType, int cdnFlag, String videoResolution, long roomId, long anchorId, String from) {
        startWithCdnAndIndex(context, videoUrl, resourceId, title, businessType, cdnFlag, videoResolution, roomId, anchorId, from, 0, null);
    }

    /**
     * Adds scheduleId 0 and empty tag values before calling the full launcher.
     */
    public static void startWithCdnAndIndex(Context context, String videoUrl, String resourceId, String title, int businessType, int cdnFlag, String videoResolution, long roomId, long anchorId, String from, int infoTabIndex, String commentId) {
        startWithComment(context, videoUrl, resourceId, title, businessType, cdnFlag, videoResolution, roomId, anchorId, 0, from, infoTabIndex, "", "", 0, 0, commentId);
    }

    public static void startWithSchedule(Context context, String videoUrl, String resourceId, String title, int businessType, long roomId, long anchorId, long scheduleId, String from) {
        startWithComment(context, videoUrl, resourceId, title, businessType, 0, null, roomId, anchorId, scheduleId, from, 0, "", "", 0, 0, null);
    }

    public static void startWithTag(Context context, String videoUrl, String resourceId, String title, int businessType, int cdnFlag, String videoResolution, long roomId, long anchorId, String from, int infoTabIndex, String tagId, String tagName, int tagType, int searchType) {
        startWithComment(context, videoUrl, resourceId, title, businessType, cdnFlag, videoResolution, roomId, anchorId, 0, from, infoTabIndex, tagId, tagName, tagType, searchType, null);
    }

    /**
     * Starts the activity with a caller-built Bundle, which is how keys such as POSITION and
     * CONTENT_ID can arrive. Android requires FLAG_ACTIVITY_NEW_TASK when the context is not an
     * Activity; a null bundle starts the activity with no extras.
     */
    public static void startWithBundle(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DemandPlayerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * The full launcher: every argument goes into one Bundle under the shared keys, so
     * initWithExtras sees the same names whatever entry point was used.
     */
    public static void startWithComment(Context context, String videoUrl, String resourceId, String title, int businessType, int cdnFlag, String videoResolution, long roomId, long anchorId, long scheduleId, String from, int infoTabIndex, String tagId, String tagName, int tagType, int searchType, String commentId) {
        Intent intent = new Intent(context, DemandPlayerActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_ADDRESS, videoUrl);
        bundle.putString(RESOURCE_ID, resourceId);
        bundle.putString(TITLE, title);
        bundle.putInt(BUSINESS_TYPE, businessType);
        bundle.putLong(ROOM_ID, roomId);
        bundle.putLong(ANCHOR_ID, anchorId);
        bundle.putLong("scheduleId", scheduleId);
        bundle.putInt(CDN_FLAG, cdnFlag);
        bundle.putString(VIDEO_RESOLUTION, videoResolution);
        bundle.putString(FROM, from);
        bundle.putInt(INFO_TAB_INDEX, infoTabIndex);
        bundle.putString("tagId", tagId);
        bundle.putString("tagName", tagName);
        bundle.putInt("tagType", tagType);
        bundle.putInt("searchType", searchType);
        bundle.putString(COMMENT_ID, commentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Builds the same Bundle as startWithComment, minus commentId, without starting anything; it
     * suits callers that launch through startWithBundle or use the values as arguments.
     */
    public static Bundle buildArguments(String videoUrl, String resourceId, String title, int businessType, int cdnFlag, String videoResolution, long roomId, long anchorId, long scheduleId, String from, int infoTabIndex, String tagId, String tagName, int tagType, int searchType) {
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_ADDRESS, videoUrl);
        bundle.putString(RESOURCE_ID, resourceId);
        bundle.putString(TITLE, title);
        bundle.putInt(BUSINESS_TYPE, businessType);
        bundle.putLong(ROOM_ID, roomId);
        bundle.putLong(ANCHOR_ID, anchorId);
        bundle.putLong("scheduleId", scheduleId);
        bundle.putInt(CDN_FLAG, cdnFlag);
        bundle.putString(VIDEO_RESOLUTION, videoResolution);
        bundle.putString(FROM, from);
        bundle.putInt(INFO_TAB_INDEX, infoTabIndex);
        bundle.putString("tagId", tagId);
        bundle.putString("tagName", tagName);
        bundle.putInt("tagType", tagType);
        bundle.putInt("searchType", searchType);
        return bundle;
    }

    /**
     * Replaced by a new instance on every initVideoData call. The video-info observer later fills
     * it for status 5, and definition switching reuses it.
     */
    private DataSource dataSource;

    @Override
    protected int getLayoutId() {
        return R.layout.demand_main_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Registers for sensor-driven rotation first, builds the system UI helper once with full
     * screen off, and captures the session type and tag that later tracking and uploads report.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info(TAG, "on create");
        SensorManager.getInstance().setILandView(this);
        ThirdLoginUtil.getInstance().startLogin(this, 2);
        if (systemUi == null) {
            systemUi = new LivingRoomSystemUI(this, true);
            systemUi.setFullscreen(false);
        }
        placeId = DemandPlayerManager.getInstance().getSessionType();
        placeName = DemandPlayerManager.getInstance().getExtraTag();
    }


    /**
     * Binds the shared player to this activity on every start, so the binding is renewed after the
     * activity returns from the background.
     */
    @Override
    protected void onStart() {
        super.onStart();
        DemandPlayerManager.getInstance().getDefaultPlayer().bindActivity(this);
    }

    /**
     * Also re-run from onNewIntent, where it replaces every launch field and requests info for the
     * new resourceId. A missing RESOURCE_ID key falls back to the literal default, and a missing
     * FROM key gives "other".
     */
    @Override
    protected void initWithExtras(Bundle bundle) {
        super.initWithExtras(bundle);
        if (bundle != null) {
            videoAddress = bundle.getString(VIDEO_ADDRESS);
            resourceId = bundle.getString(RESOURCE_ID, "v-1636745487608840203");
            title = bundle.getString(TITLE);
            businessType = bundle.getInt(BUSINESS_TYPE, 0);
            cdnFlag = bundle.getInt(CDN_FLAG, 0);
            videoResolution = bundle.getString(VIDEO_RESOLUTION);
            roomId = bundle.getLong(ROOM_ID, 0);
            anchorId = bundle.getLong(ANCHOR_ID, 0);
            fromSource = bundle.getString(FROM, "other");
            infoTabIndex = bundle.getInt(INFO_TAB_INDEX, 0);
            commentId = bundle.getString(COMMENT_ID);

            // Normalises two source names before they are stored: "my_videos" becomes "h5" and
            // "commend_and_like" becomes "other"; any other value passes through as it is.
            if("my_videos".equals(fromSource)){
                fromSource = "h5";
            }else if("commend_and_like".equals(fromSource)) {
                fromSource = "other";
            }
            positionId = bundle.getInt(POSITION, 0);
            contentId = bundle.getString(CONTENT_ID, "");
        }

        // ViewModelProviders returns the same instance for this activity on later calls, so
        // onNewIntent reuses the view model and the observers that observeViewModel registered on
        // it.
        viewModel = ViewModelProviders.of(this).get(DemandVideoInfoViewModel.class);
        viewModel.loadVideoInfo(resourceId);

        Bundle initBundle = NiMoBundlePool.obtain();
        initBundle.putString("vid_", resourceId);
        viewModel.trackEvent("videopage_show", initBundle);

        // Stores the normalised source on the manager as its session key.
        DemandPlayerManager.getInstance().setSessionKey(fromSource);
    }

    /**
     * initTabPager has to run before initVideoData, because initVideoData reads
     * pagerAdapter.getCount() to check infoTabIndex. initPlayer attaches the player to its
     * container before initVideoData may call playSource.
     */
    @Override
    protected void initView() {
        initTabPager();
        initPlayer();
        initVideoData(videoAddress, title, false);

        observeViewModel();
        observeBlockStatus();
    }

    /**
     * Binds the tab strip to the pager, adds the landscape recommendation fragment, tracks tab
     * selections, and watches window height to tell when the soft keyboard opens or closes.
     */
    private void initTabPager() {
        tabStrip = findViewById(R.id.sliding_tab);
        viewPager = findViewById(R.id.view_pager);
        pagerAdapter = new DemandPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setTypeface(null, Typeface.BOLD);
        tabStrip.setTextSize(ResourceUtils.getDimensionPixelSize(R.dimen.dp14));
        tabStrip.setTextColorResource(R.color.living_state_text_public_tab);
        tabStrip.setViewPager(viewPager);

        // The landscape recommendation fragment is added once here; onNewIntent does not re-add
        // it.
        addFragment(R.id.land_recommend_container, DemandRecommendLandFragment.newInstance(), DemandRecommendLandFragment.TAG);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Position 0 is tracked as the recommend tab and 1 as the comment tab. The position is
            // also handed to the complete-UI consumer as its end reason when that consumer exists.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    trackPageEvent("sys/show/videopage/recommend", "byClick", "1");
                } else if (position == 1) {
                    trackPageEvent("sys/show/videopage/comment", "byClick", "1");
                }

                CompleteUiConsumer consumer = (CompleteUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("complete_ui_consumer");
                if (consumer != null) {
                    consumer.setEndReason(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keyboard detection from window height: a drop of more than 200 pixels locks tab
        // switching and paging, and a rise of more than 200 unlocks both. For example, 1800 to
        // 1100 locks and 1100 to 1800 unlocks, while a change from 1800 to 1700 only records the
        // new height.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // In landscape the check returns before the height is stored, so the next portrait
                // pass compares against the last portrait height.
                if (isLandscape) {
                    return;
                }

                Rect r = new Rect();
                //判断窗口可见区域大小
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = r.height();
                // With lastWindowHeight still 0, the first pass only records a baseline.
                if (lastWindowHeight != 0 && lastWindowHeight != screenHeight) {
                    if (lastWindowHeight - screenHeight > 200) {
                        //如果屏幕高度变小，会弹出键盘
                        if (tabStrip != null && viewPager != null) {
                            tabStrip.setTabLocked(true);
                            viewPager.setCanScroll(false);
                        }
                    } else if (screenHeight - lastWindowHeight > 200) {
                        if (tabStrip != null && viewPager != null) {
                            tabStrip.setTabLocked(false);
                            viewPager.setCanScroll(true);
                        }
                    }
                }
                lastWindowHeight = screenHeight;
            }
        });
    }

    /**
     * Without a view model there is nothing to observe, so the page logs its extras and finishes.
     */
    private void observeViewModel() {
        if (viewModel == null) {
            LogUtil.error(TAG, "initMessageData error, getExtras is: " + getIntent().getExtras());
            DemandPlayerActivity.this.finish();
            return;
        }

        // Main handler for video info: it chooses between playing, showing an error or waiting,
        // stores videoInfo and starts the dependent loads.
        viewModel.videoInfoLiveData.observe(this, new Observer<DemandVideoInfoBean>() {
            @Override
            public void onChanged(DemandVideoInfoBean demandVideoInfoBean) {
                if (demandVideoInfoBean == null) {
                    return;
                }

                // Drops responses for any video other than the current resourceId, such as a late
                // reply for the previous video after onNewIntent.
                if (!TextUtils.equals(resourceId, demandVideoInfoBean.getResourceId())) {
                    return;
                }

                // Runs the body only once per resource: a second emission for the resource already
                // held in videoInfo is ignored.
                if (videoInfo == null || !TextUtils.equals(videoInfo.getResourceId(), demandVideoInfoBean.getResourceId())) {
                    // Block status is only requested for a logged-in user; onActivityResult asks
                    // again after a successful login.
                    if (UserMgr.getInstance().isLoggedIn()) {
                        viewModel.loadBlockStatus(demandVideoInfoBean.getAuthorId());
                    }

                    // Only one branch runs. Status 10000 shows the retryable load error. If a URL
                    // and title came with the launch, playback has already started and only the
                    // loading cover is set. Otherwise status 5 plays the URL from the response.
                    // Any other status without a launch URL starts nothing here.
                    streamStatus = demandVideoInfoBean.getVideoStreamStatus();
                    if (streamStatus == 10000) {
                        showLoadError("");
                    } else if (!CommonUtil.isNullOrEmpty(videoAddress) && !CommonUtil.isNullOrEmpty(title)) {
                        DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("loading_cover", demandVideoInfoBean.getShowScreenshots());
                    } else if (streamStatus == 5) {
                        String videoUrl = demandVideoInfoBean.getVideoUrl();
                        dataSource.setData(videoUrl);
                        dataSource.setTitle(demandVideoInfoBean.getTitle());
                        dataSource.setTag(businessType + "");
                        DemandPlayerManager.getInstance().getDefaultPlayer().playSource(dataSource);
                        title = demandVideoInfoBean.getTitle();
                    }

                    // Statuses 11086, 4, 3, 2, 1 and 0 stop any current playback and pass the code
                    // to the player as "error_show"; every other status hides the error consumer.
                    // For example, 5 hides the error, while 3 stops playback and shows it.
                    if (streamStatus != 11086 && streamStatus != 4 && streamStatus != 3 && streamStatus != 2 && streamStatus != 1 && streamStatus != 0) {
                        ErrorUiConsumer consumer = (ErrorUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("error_ui_consumer");
                        if (consumer != null) {
                            consumer.setErrorVisible(false);
                        }
                    } else {
                        if (DemandPlayerManager.getInstance().getDefaultPlayer().isPlayingState()) {
                            DemandPlayerManager.getInstance().getDefaultPlayer().stop();
                        }

                        DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("error_show", streamStatus);

                        LogUtil.info(TAG, "VideoBusiness error code" + streamStatus);
                    }

                    // Status 6 posts true on the no-show-info channel; every other status posts
                    // false, so the last video's flag does not carry over.
                    if (streamStatus == 6) {
                        NiMoMessageBus.getInstance().with("messagebus_video_no_show_info", Boolean.class).postValue(true);
                    } else {
                        NiMoMessageBus.getInstance().with("messagebus_video_no_show_info", Boolean.class).postValue(false);
                    }

                    // Returning here leaves videoInfo unchanged, so a later emission for this
                    // resource passes the once-only check again.
                    if (TextUtils.isEmpty(demandVideoInfoBean.getResourceId())) {
                        return;
                    }
                    videoInfo = demandVideoInfoBean;
                    // Group values are how the player's consumers receive data; "business_data"
                    // carries the whole info bean.
                    DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("business_data", videoInfo);
                    businessType = demandVideoInfoBean.getBusinessType();
                    // Rotation sensing follows game mode: it is enabled in game mode and disabled
                    // otherwise.
                    setSensorEnabled(isGameMode);
                    VideoReporter.Companion.reportVideoPlayStart(demandVideoInfoBean);

                    if (!isLandscape) {
                        showShareEntrance(0);
                    }

                    // Removes a leading "v-" or "V-" for the comment page, so "v-42" becomes "42".
                    // IDs of two characters or fewer, and IDs with any other prefix, are left as
                    // they are.
                    String videoId = demandVideoInfoBean.getResourceId();
                    if (videoId != null && videoId.length() > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                        videoId = videoId.substring(2);
                    }
                    /*
                     * 业务相关请求发起出
                     * */
                    viewModel.loadVideoList(null, videoInfo.getGameId(), anchorId, resourceId, demandVideoInfoBean.getAuthorId());

                    // The comment URL carries the stripped id and the room id, then the common
                    // parameters; mCommentId is appended after those only when a comment id was
                    // passed in. For example, ids "v-42" and 7 give "...?videoId=42&roomId=7" plus
                    // the common parameters.
                    if (pagerAdapter != null) {
                        trackPageEvent("sys/show/videopage/recommend", "byClick", "0");

                        pagerAdapter.refreshRecommend(videoInfo.getGameId(), anchorId, resourceId);

                        String url = UrlUtil.appendCommonParams( Constant.DEMAND_PLAYER_COMMENT_URL + "?videoId=" + videoId + "&roomId=" + demandVideoInfoBean.getRoomId());
                        if (!CommonUtil.isNullOrEmpty(commentId)) {
                            url = url + "&mCommentId=" + commentId;
                        }
                        pagerAdapter.refreshComment(url);
                    }
                    // The page-show event records login state, the video's dot type and the
                    // unstripped resourceId.
                    Map<String, String> params = new HashMap<>();

                    params.put("login_state", UserMgr.getInstance().isLoggedIn() ? "login" : "unlogin");
                    params.put("video_type", String.valueOf(demandVideoInfoBean.getDotType()));
                    params.put("vid", resourceId);
                    DataTrackerManager.getInstance().onEvent("sys/show/videopage", params);
                    VideoReporter.Companion.reportPageEnter(demandVideoInfoBean);
                }
            }
        });
        // A response with content counts as a successful post and any other response as a failure.
        // The success event records the post's text length and the stripped video id. An exception
        // while building it is only printed, after the success toast has already shown.
        viewModel.postFeedLiveData.observe(this, new Observer<PostContentToFeedRsp>() {
            @Override
            public void onChanged(PostContentToFeedRsp rsp) {
                if (rsp != null && rsp.content != null) {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.user_profile_post_tip_postsuccess));

                    try {
                        HashMap<String, String> kReportExt = new HashMap<>();
                        kReportExt.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
                        kReportExt.put("role", String.valueOf(UserMgr.getInstance().isAnchor() ? 1 : 0));
                        kReportExt.put("postid", rsp.content.getContentId());
                        kReportExt.put("post_type", "3");
                        kReportExt.put("characters", String.valueOf(rsp.content != null && rsp.content.text != null ? rsp.content.text.length() : 0));

                        String videoId = resourceId;
                        if (videoId != null && videoId.length() > 2) {
                            if (videoId.startsWith("v-") || videoId.startsWith("V-")) {
                                videoId = videoId.substring(2);
                            }
                        }
                        kReportExt.put("vid", videoId);
                        kReportExt.put("creator-uid", videoInfo != null ? String.valueOf(videoInfo.getAuthorId()) : "");
                        // The "from" value is set only in landscape non-game mode, the same state
                        // in which totalCountLiveData holds 4.
                        if (isLandscape && !isGameMode) {
                            kReportExt.put("from", "vertical_video_fullpage_end");
                        }
                        DataTrackerManager.getInstance().onEvent("usr/click/post_success/videopage", kReportExt);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortText(ResourceUtils.getString(R.string.user_profile_post_tip_postfail));
                }
            }
        });

        // Acts only until the first non-empty list arrives. After hasRecommend latches, later
        // lists are ignored until onNewIntent resets it.
        viewModel.videoListLiveData.observe(this, new Observer<LiveVideoListView>() {
            @Override
            public void onChanged(LiveVideoListView liveVideoListView) {
                if (!hasRecommend) {
                    if (liveVideoListView != null && liveVideoListView.liveVideoViewList != null && !liveVideoListView.liveVideoViewList.isEmpty()) {
                        hasRecommend = true;
                    }

                    // The landscape container is hidden when there are no recommendations or the
                    // mode is not game mode. The margins are then recomputed, because their layout
                    // depends on hasRecommend.
                    if (!hasRecommend || !isGameMode) {
                        land_recommend_container.setVisibility(View.GONE);
                    }
                    updateControllerMargins();
                }
            }
        });

        // Tab 1 shows the comment label with the count appended when the total is above zero and
        // streamStatus is not 6. For example, a total of 12 gives "<label>(12)". commentCount is
        // stored either way, for finish to report.
        viewModel.commentListLiveData.observe(this, new Observer<NimoGetCommentListRsp>() {
            @Override
            public void onChanged(NimoGetCommentListRsp nimoGetCommentListRsp) {
                if (nimoGetCommentListRsp != null) {
                    if (tabStrip != null && tabStrip.getTabView(1) instanceof TextView) {

                        String commentLabel;
                        if (nimoGetCommentListRsp.getITotalCount() > 0 && streamStatus != 6) {
                            commentLabel = ResourceUtils.getString(R.string.videopage_comment) + "(" + nimoGetCommentListRsp.getITotalCount() + ")";
                        } else {
                            commentLabel = ResourceUtils.getString(R.string.videopage_comment);
                        }
                        ((TextView) tabStrip.getTabView(1)).setText(commentLabel);
                    }
                    commentCount = nimoGetCommentListRsp.iTotalCount;
                }
            }
        });

        // Maps view-model events to the loading overlay: 1 shows it on a transparent background, 2
        // hides it, and 3 shows the error whose click retries the info load.
        viewModel.getEventLiveData().observe(this, new Observer<BaseEventAction>() {
            @Override
            public void onChanged(BaseEventAction baseEventAction) {
                switch (baseEventAction.getEventType()) {
                    case 1:
                        DemandPlayerActivity.this.toggleLoading(true, null, ResourceUtils.getColor(R.color.color_transparent));
                        break;

                    case 2:
                        DemandPlayerActivity.this.toggleLoading(false, (String) null);
                        break;

                    case 3:
                        showLoadError("");
                        break;
                }
            }
        });

        // Both favor channels ignore responses for other resources. The favor load sends just the
        // boolean as "like_status", while a like action sends the whole bean as "like_action".
        viewModel.favorLiveData.observe(this, new Observer<FavorBean>() {
            @Override
            public void onChanged(FavorBean favorBean) {
                if (favorBean != null) {
                    if (resourceId.equals(favorBean.getResourceId())) {
                        isFavor = favorBean.isFavor();
                        likeCount = favorBean.getCount();
                        DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("like_status", favorBean.isFavor());
                    }
                }
            }
        });
        viewModel.likeLiveData.observe(this, new Observer<FavorBean>() {
            @Override
            public void onChanged(FavorBean favorBean) {
                if (favorBean != null) {
                    if (resourceId.equals(favorBean.getResourceId())) {
                        isFavor = favorBean.isFavor();
                        likeCount = favorBean.getCount();
                        DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("like_action", favorBean);
                    }
                }
            }
        });

        // A second observer on the same LiveData. Unlike the first, it neither filters by resource
        // nor skips repeats, so every non-null emission reaches the streaming tips.
        viewModel.videoInfoLiveData.observe(this, new Observer<DemandVideoInfoBean>() {
            @Override
            public void onChanged(DemandVideoInfoBean demandVideoInfoBean) {
                if (demandVideoInfoBean != null) {
                    DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("streaming_tips_data", demandVideoInfoBean);
                }
            }
        });

        // Stores the new mode and encodes mode and orientation as totalCountLiveData: portrait
        // game 1, landscape game 2, portrait non-game 3, landscape non-game 4. likeVideo and
        // shareVideo read 4 as the "vertical_video_fullpage_end" source.
        NiMoMessageBus.getInstance().with("messagebus_video_mode_game", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean gameMode) {
                isGameMode = gameMode;
                if (viewModel != null) {
                    if (isLandscape) {
                        if (isGameMode) {
                            viewModel.totalCountLiveData.setValue(2);
                        } else {
                            viewModel.totalCountLiveData.setValue(4);
                        }
                    } else {
                        if (isGameMode) {
                            viewModel.totalCountLiveData.setValue(1);
                        } else {
                            viewModel.totalCountLiveData.setValue(3);
                        }
                    }
                }
            }
        });

        // After a login, reloads the relation and like state for the loaded video; before any
        // video info has arrived there is nothing to refresh.
        NiMoMessageBus.getInstance().with("login_state", UserInfo.class).observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (userInfo != null) {
                    //update like state
                    if (viewModel != null && videoInfo != null) {
                        viewModel.loadRelationOption(videoInfo.getAuthorId());
                        viewModel.loadFavor(resourceId);
                    }
                }
            }
        });

        // Like requests from player widgets arrive on this channel; the Integer value is not read.
        NiMoMessageBus.getInstance().with("messagebus_demand_like", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                likeVideo();
            }
        });


        // The Integer is the share position code that sharePositionName turns into a tracking
        // name; null values are dropped.
        NiMoMessageBus.getInstance().with("messagebus_demand_share", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer place) {
                if (place != null) {
                    shareVideo(place);
                }
            }
        });

        NiMoMessageBus.getInstance().with("messagebus_demand_share_show", Integer.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                if (type != null) {
                    showShareEntrance(type);
                }
            }
        });

        // Opens the live room only when both the room id and the anchor id are positive.
        NiMoMessageBus.getInstance().with("messagebus_video_streaming_jump", DemandRoomInfoBean.class).observe(this, new Observer<DemandRoomInfoBean>() {
            @Override
            public void onChanged(DemandRoomInfoBean roomInfoBean) {
                if (roomInfoBean != null && roomInfoBean.getId() > 0 && roomInfoBean.getAnchorId() > 0) {
                    LivingFloatingVideoUtil.gotoLivingRoomById(getActivity(), roomInfoBean.getAnchorId(), roomInfoBean.getId(), roomInfoBean.getTemplateType(), "videopage_streamer_popup");
                }
            }
        });

        // Recomputes totalCountLiveData with the same table as the game-mode channel, whenever the
        // full-screen value changes. The Boolean itself is not read; isLandscape decides.
        NiMoMessageBus.getInstance().with(DemandBusinessConstant.FULL_SCREEN_KEY, Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (viewModel != null) {
                    if (isLandscape) {
                        if (isGameMode) {
                            viewModel.totalCountLiveData.setValue(2);
                        } else {
                            viewModel.totalCountLiveData.setValue(4);
                        }
                    } else {
                        if (isGameMode) {
                            viewModel.totalCountLiveData.setValue(1);

                        } else {
                            viewModel.totalCountLiveData.setValue(3);

                        }
                    }
                }
            }
        });
    }

    /**
     * The consumer group is created only when the shared player has none, so a group already
     * present is kept. The player is then attached to this activity's container with the video id.
     */
    private void initPlayer() {
        if (DemandPlayerManager.getInstance().getDefaultPlayer().getConsumerGroup() == null) {
            DemandPlayerManager.getInstance().getDefaultPlayer().setConsumerGroup(ConsumerGroupManager.getInstance().createConsumerGroup(this));
        }
        Bundle params = NiMoBundlePool.obtain();
        params.putString("vid_", resourceId);

        DemandPlayerManager.getInstance().getDefaultPlayer().showPlayer(mPlayerContainer, params);
        DemandPlayerManager.getInstance().getDefaultPlayer().setPlayStateListener(new OnPlayStateListener() {
            @Override
            public void onPlayState(int type) {
                if (firstPlayErrorTime == 0 && type == -99004) {
                    firstPlayErrorTime = System.currentTimeMillis();
                }
            }
        });

        updateControllerMargins();
    }

    /**
     * Builds a fresh DataSource from the current ids, plays at once only when both URL and title
     * are non-empty, and otherwise leaves playback to the video-info observer.
     */
    private void initVideoData(String videoUrl, String title, boolean reset) {

        dataSource = new DataSource();
        dataSource.setSid(resourceId);
        dataSource.setAnchorId(anchorId);
        dataSource.setRoomId(roomId);

        if (!CommonUtil.isNullOrEmpty(videoUrl) && !CommonUtil.isNullOrEmpty(title)) {
            // Both callers pass videoAddress as videoUrl, so the monitor's stream name matches the
            // URL that is played.
            reportPlayMonitor(resourceId, true, 0, cdnFlag, 1, videoAddress);
            dataSource.setData(videoUrl);
            dataSource.setTitle(title);
            dataSource.setTag(businessType + "");
            DemandPlayerManager.getInstance().getDefaultPlayer().playSource(dataSource);
        }
        LogUtil.info(TAG, "DemandPlayerActivity : initVideoData mIsLandScape: " + isLandscape + ", mGame: " + isGameMode);

        // Only for onNewIntent (reset true) in non-game mode, which returns to portrait by hand:
        // isLandscape is cleared, the full-screen value is set to false and auto-adjust is turned
        // back on.
        if (mPlayerContainer != null && reset && !isGameMode) {
            isLandscape = false;
            NiMoMessageBus.getInstance().with(DemandBusinessConstant.FULL_SCREEN_KEY, Boolean.class).setValue(false);
            mPlayerContainer.enableAutoAdjust();
        }
        // These values are set on every call, so a new video starts with the top controller
        // enabled and the current orientation.
        DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("controller_top_enable", true);
        DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("isLandscape", isLandscape);
        /**
         * 设置清晰度列表监听
         */
        DemandPlayerManager.getInstance().getDefaultPlayer().setHandlerCallBackListener(this);

        /*
         *  选择出一级Fragment
         * */
        if (infoTabIndex >= 0 && infoTabIndex < pagerAdapter.getCount()) {
            // An index outside the adapter's range is ignored, leaving the current tab.
            selectTab(infoTabIndex);
        }
    }

    public void selectTab(int position) {
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Only a status of 1 shows the mask; other responses leave the page as it is.
     */
    private void observeBlockStatus() {
        viewModel.blockStatusLiveData.observe(this, new Observer<GetUserBlockStatusRsp>() {
            @Override
            public void onChanged(GetUserBlockStatusRsp getUserBlockStatusRsp) {
                if (getUserBlockStatusRsp != null) {
                    if (getUserBlockStatusRsp.iBeBlockedStatus == 1) {
                        DemandPlayerActivity.this.showBlockedMask();
                    }
                }
            }
        });
    }

    /**
     * Shown only when the A/B switch allows it. The first call inflates the stub, wires the close
     * button to onPlayCompleted (the back path) and shows the current title. Later calls just make
     * the existing layout visible.
     */
    private void showBlockedMask() {

        if (!ABTestManager.getInstance().isDemandPlayerShowBlockedMask()) {
            return;
        }

        if (view_stub_blocked_mask != null) {
            blockedMaskLayout = (ConstraintLayout) view_stub_blocked_mask.inflate();
            blockedCloseButton = blockedMaskLayout.findViewById(R.id.img_blocked_close);
            blockedBarName = blockedMaskLayout.findViewById(R.id.tv_blocked_bar_name);
            blockedCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DemandPlayerActivity.this.onPlayCompleted();
                }
            });
            blockedBarName.setText(title);
            view_stub_blocked_mask = null;
        }

        blockedMaskLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected View getLoadingTargetView() {
        return mDefinitionContainer;
    }

    /**
     * Order matters here. Playback for the old session is uploaded with the old place values
     * before they are refreshed, and the extras are re-read before initVideoData builds the new
     * DataSource. Dropping definitionView makes the next panel request build one for the new
     * video's streams.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        uploadData(placeId, placeName);
        setIntent(intent);
        hasRecommend = false;
        initWithExtras(intent.getExtras());
        initVideoData(videoAddress, title, true);
        definitionView = null;
        placeId = DemandPlayerManager.getInstance().getSessionType();
        placeName = DemandPlayerManager.getInstance().getExtraTag();
        NiMoMessageBus.getInstance().with("messagebus_video_close_owner_tips", Integer.class).postValue(1);
    }

    /**
     * Uploading goes through the player's upload consumer; nothing is sent if the player has no
     * such consumer.
     */
    private void uploadData(int placeId, String placeName) {
        DemandPlayerManager instance = DemandPlayerManager.getInstance();
        DataUploadConsumer dataConsumer = (DataUploadConsumer) instance.getDefaultPlayer().getConsumer("upload_data_consumer");
        if (dataConsumer != null) {
            dataConsumer.reportPlayback(false, placeId, placeName);
        }
    }

    /**
     * Re-registers as the land view and unmutes the media session. The player is resumed only from
     * state 4.
     */
    @Override
    protected void onResume() {
        super.onResume();
        SensorManager.getInstance().setILandView(this);
        SensorManager.getInstance().onResume();

        setSensorEnabled(isGameMode);
        LivingMediaSessionManager.getInstance().setMuted(false);

        if (DemandPlayerManager.getInstance().getDefaultPlayer().getCurrentState() == 4) {
            DemandPlayerManager.getInstance().getDefaultPlayer().resume();
        }
    }

    /**
     * Maps the flag to the sensor manager: true enables it and false disables it.
     */
    private void setSensorEnabled(boolean enabled) {
        if (!enabled) {
            SensorManager.getInstance().disableSensor();
        } else {
            SensorManager.getInstance().enableSensor();
        }
    }

    /**
     * In player state 6 the method returns straight after the sensor pause, so pausing, muting and
     * the isFinishing cleanup are all skipped.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SensorManager.getInstance().onPause();

        if (DemandPlayerManager.getInstance().getDefaultPlayer().getCurrentState() == 6) {
            return;
        }

        DemandPlayerManager.getInstance().getDefaultPlayer().pause();

        // While a floating window is showing, the media session is muted after the pause.
        if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
            LivingMediaSessionManager.getInstance().setMuted(true);
        }

        // when host activity close, release session
        if (isFinishing()) {
            DemandPlayerManager.getInstance().clearLists();
        }
    }


    /**
     * Completion goes through onBackPressed, so full screen is left first and a second completion
     * or back press closes the page.
     */
    @Override
    public void onPlayCompleted() {
        onBackPressed();
    }

    /**
     * Reads the last value posted to the full-screen channel; null, meaning none posted yet,
     * counts as not full screen.
     */
    @Override
    public boolean isFullScreen() {
        Boolean full_screen = (Boolean) NiMoMessageBus.getInstance().with(DemandBusinessConstant.FULL_SCREEN_KEY, Boolean.class).getValue();
        return full_screen != null && full_screen;
    }

    /**
     * Handles three cases in order: leave full screen, close the definition panel, or track and
     * close the page. In non-game mode, leaving full screen restores the portrait state by hand
     * before applying the sensor mode.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen()) {
            if (!isGameMode) {
                systemUi.setSystemUiVisible(true, false);
                DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("screen_switch_enable", true);
                isLandscape = false;
                DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("isLandscape", isLandscape);
                NiMoMessageBus.getInstance().with(DemandBusinessConstant.FULL_SCREEN_KEY, Boolean.class).setValue(false);
            }
            mPlayerContainer.setAutoAdjust(true);
            applySensorMode(false, true, false);
        } else {
            if (definitionView != null && definitionView.isPanelShown()) {
                definitionView.setDefinitionContainerState(false);
            } else {
                uploadData(placeId, placeName);
                Bundle params = NiMoBundlePool.obtain();
                params.putString("vid_", resourceId);
                if (videoInfo != null) {
                    params.putInt("type_", videoInfo.getDotType());
                    params.putString("gameid_", String.valueOf(videoInfo.getGameId()));
                    params.putString("content_", String.valueOf(videoInfo.getLcid()));
                    params.putString("anchorid_", videoInfo.getAnchorId() + "");
                    params.putString("cid_", videoInfo.getAuthorId() + "");
                    // The finish report is skipped when the player's "complete_show" group flag is
                    // set, presumably because the completion screen has already reported it.
                    GroupValue dataGroup = DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue();
                    boolean showComplete = dataGroup != null && dataGroup.getBoolean("complete_show");
                    if (!showComplete) {
                        VideoReporter.Companion.reportVideoPlayFinish(videoInfo);
                    }
                }
                viewModel.trackEvent("videopage_back_click", params);
                // The manager is reset and handed this dataSource before super.onBackPressed
                // closes the activity.
                DemandPlayerManager.getInstance().reset();
                DemandPlayerManager.getInstance().setPlayCallBackSource(dataSource);
                super.onBackPressed();
            }
        }
    }

    /**
     * The report item runs onPlayCompleted (the back path) and then opens the report screen. A
     * stream item re-sets "business_data" with "should_upload" false, swaps the URL on the
     * existing DataSource and resumes from the old position.
     */
    @Override
    public void onDemandDefinitionItemClick(View view) {
        if (view.getId() == R.id.definition_report) {
            onPlayCompleted();
            openTopReport();
        } else if (view.getId() == R.id.demand_multiline_item) {
            if (view.getTag() instanceof DemandVideoStreamBean) {
                //更新到dataSource
                GroupValue dataGroup = DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue();
                if (dataGroup != null) {
                    DemandVideoInfoBean businessBean = (DemandVideoInfoBean) dataGroup.get("business_data");
                    DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("should_upload", false);
                    DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("business_data", businessBean);
                }
                DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("definition_data", videoInfo);
                DemandVideoStreamBean bean = (DemandVideoStreamBean) view.getTag();
                dataSource.setData(bean.getVideoUrl());
                dataSource.setRoomId(roomId);
                dataSource.setAnchorId(anchorId);
                // The position is read before playSource and applied after it, so switching
                // quality continues from the same point instead of restarting.
                int lastPosition = DemandPlayerManager.getInstance().getDefaultPlayer().getCurrentPosition();
                DemandPlayerManager.getInstance().getDefaultPlayer().playSource(dataSource);
                DemandPlayerManager.getInstance().getDefaultPlayer().seekTo(lastPosition);

                Bundle params = NiMoBundlePool.obtain();
                params.putString("vid_", resourceId);
                if (videoInfo != null) {
                    params.putString("gameid_", videoInfo.getGameId() + "");
                }
                // Tracking type: "horizontal" only in full screen with game mode, "vertical"
                // otherwise.
                final String type = isFullScreen() && isGameMode ? "horizontal" : "vertical";
                params.putString("vid_", resourceId);
                params.putString("type_", type);
                params.putString("result_", bean.getResolution());
                viewModel.trackEvent("videoplayer_setting_click", params);

                Bundle params2 = NiMoBundlePool.obtain();
                params2.putString("vid_", resourceId);
                params2.putInt("type_", videoInfo != null ? videoInfo.getDotType() : 0);
                params2.putString("result_", bean.getResolution());
                viewModel.trackEvent("usr/choose/quality/setting", params2);
            }
        }
    }

    /**
     * Non-game mode flips isLandscape by hand without a rotation. Auto-adjust gets the old value,
     * so it is off on entering landscape and on when leaving. Game mode asks the sensor manager
     * for the opposite display mode instead.
     */
    @Override
    public void onPlayStateChanged(int eventType, boolean isGame) {
        isGameMode = isGame;
        if (!isGame) {
            LogUtil.info(TAG, "DemandPlayerActivity : onOrientationClick mIsLandScape:" + isLandscape + ", next: " + !isLandscape);
            mPlayerContainer.setAutoAdjust(isLandscape);
            isLandscape = !isLandscape;
            NiMoMessageBus.getInstance().with(DemandBusinessConstant.FULL_SCREEN_KEY, Boolean.class).setValue(isLandscape);
            DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("isLandscape", isLandscape);
            systemUi.setSystemUiVisible(!isLandscape, false);
        } else {
            applySensorMode(!isFullScreen(), true, false);
        }
        // Event 2 records "click" and event 1 "doubleclick"; onConfigurationChanged reports this
        // trigger on entering landscape.
        if (eventType == 2) {
            orientationTrigger = "click";
        } else if (eventType == 1) {
            orientationTrigger = "doubleclick";
        }

        if (isLandscape) {
            NiMoMessageBus.getInstance().with("messagebus_video_close_owner_tips", Integer.class).postValue(2);
        }
    }

    /**
     * Layout rule for landscape game mode with recommendations. In that state the bottom
     * controller drops its parent-bottom rule (0 removes it) and the streaming panel gets a bottom
     * margin of dp106. In every other state the rule is set (-1 is RelativeLayout.TRUE) and the
     * margin is dp62.
     */
    private void updateControllerMargins() {
        this.bottomController = main_root.findViewById(R.id.controller_player_bottom);
        View streamContainer = main_root.findViewById(R.id.panel_streaming);

        if (bottomController != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomController.getLayoutParams();
            if (isGameMode && isLandscape && hasRecommend) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
            } else {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            }
        }

        if (streamContainer != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) streamContainer.getLayoutParams();
            if (isGameMode && isLandscape && hasRecommend) {
                layoutParams.setMargins(
                        (int) getResources().getDimension(R.dimen.dp22),
                        0,
                        (int) getResources().getDimension(R.dimen.dp22),
                        (int) getResources().getDimension(R.dimen.dp106));
            } else {
                layoutParams.setMargins(
                        (int) getResources().getDimension(R.dimen.dp22),
                        0,
                        (int) getResources().getDimension(R.dimen.dp22),
                        (int) getResources().getDimension(R.dimen.dp62));
            }
        }
    }

    /**
     * Event 3 shows the definition list, 4 re-reports play start after a switch, 5 reports play
     * finish, 6 opens the report screen, and 7 resets the list and tracks the chosen quality.
     */
    @Override
    public void onPlayEvent(int eventType, Bundle params) {
        //多清晰度显示隐藏
        if (eventType == 3) {
            final boolean fullScreen = params.getBoolean(DemandBusinessConstant.FULL_SCREEN_KEY, false);
            final boolean multiList = params.getBoolean(DemandBusinessConstant.MULTILINE_KEY, false);
            // In full screen with game mode the bottom panel is hidden and the player's
            // DefinitionConsumer shows the list instead. The consumer is created and added on
            // first use, and later events reuse it.
            if (fullScreen && isGameMode) {
                //全屏时隐藏视图，交给播放器清晰度组件显示
                if (definitionView != null) {
                    definitionView.setVisibility(View.GONE);
                }
                DefinitionConsumer consumer = (DefinitionConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("definition_consumer");
                if (consumer == null) {
                    consumer = new DefinitionConsumer(this);
                    DemandPlayerManager.getInstance().getDefaultPlayer().addConsumer("definition_consumer", consumer);
                }
                consumer.setDefinitionListVisible(multiList);
                DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue().putBoolean("definition", true);
            } else {
                // Outside full screen the bottom panel is built on first use from the video's
                // streams, or reopened if it exists. Before video info has loaded no panel is
                // created.
                if (definitionView == null && videoInfo != null) {
                    //默认显示底栏模式
                    definitionView = new DemandDefinitionView(this);
                    definitionView.setDemandDefinitionOnItemClickListener(this);
                    definitionView.setDataList(videoInfo.getMultiResolutionVideoUrl());
                    definitionView.setListVisible(multiList);
                    mDefinitionContainer.addView(definitionView);
                } else if (definitionView != null) {
                    definitionView.setDefinitionContainerState(true);
                    definitionView.setListVisible(multiList);
                }
            }
            // Opening the multi-line list sends the resolution page event; otherwise a settings
            // event goes out with the first selected stream's resolution, if any.
            if (multiList) {
                //由上上报 resulotion
                trackPage("usr/click/videopage/resulotion", false);
            } else {
                //由下上报  setting
                Bundle bundle = NiMoBundlePool.obtain();
                bundle.putString("vid_", resourceId);
                bundle.putInt("type_", videoInfo != null ? videoInfo.getDotType() : 0);
                if (videoInfo != null && videoInfo.getMultiResolutionVideoUrl() != null && !videoInfo.getMultiResolutionVideoUrl().isEmpty()) {
                    for (DemandVideoStreamBean streamBean : videoInfo.getMultiResolutionVideoUrl()) {
                        if (streamBean.isSelected()) {
                            bundle.putString("result_", streamBean.getResolution());
                            break;
                        }
                    }
                }
                viewModel.trackEvent("usr/click/setting/videoplayer", bundle);
            }

            //清晰度切换播发量上报
        } else if (eventType == 4) {
            // "business_data" is read back and set again as the same object, then play start is
            // reported again for the new stream.
            GroupValue dataGroup = DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue();
            if (dataGroup != null) {
                DemandVideoInfoBean businessBean = (DemandVideoInfoBean) dataGroup.get("business_data");
                DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("business_data", businessBean);
            }
            if (videoInfo != null) {
                VideoReporter.Companion.reportVideoPlayStart(videoInfo);
            }
        } else if (eventType == 5) {
            if (videoInfo != null) {
                VideoReporter.Companion.reportVideoPlayFinish(videoInfo);
            }
        } else if (eventType == 6) {
            openTopReport();
        } else if (eventType == 7) {
            if (definitionView != null) {
                definitionView.resetDefinitions();
            }

            Bundle bundle = NiMoBundlePool.obtain();
            bundle.putString("vid_", resourceId);
            if (videoInfo != null) {
                bundle.putString("gameid_", videoInfo.getGameId() + "");
            }
            final String type = isFullScreen() && isGameMode ? "horizontal" : "vertical";
            bundle.putString("type_", type);

            // The chosen quality comes from the event's "definition" entry; the second event uses
            // an empty string when params is null.
            if (params != null) {
                bundle.putString("result_", params.getString("definition"));
            }
            viewModel.trackEvent("videoplayer_setting_click", bundle);

            Bundle bundle2 = NiMoBundlePool.obtain();
            bundle2.putString("vid_", resourceId);
            bundle2.putInt("type_", videoInfo != null ? videoInfo.getDotType() : 0);
            bundle2.putString("result_", params != null ? params.getString("definition") : "");
            viewModel.trackEvent("usr/choose/quality/setting", bundle2);
        }
    }


    /**
     * Event names split by full screen and playing state. The type is "horizontal" only in full
     * screen with game mode. A page event with situation play or pause is also sent without the
     * author uid.
     */
    @Override
    public void onPlayingChanged(boolean isPlaying) {
        final boolean fullScreen = isFullScreen();
        String eventName;
        String type = "vertical";
        if (fullScreen) {
            if (isGameMode) {
                type = "horizontal";
            }
            if (isPlaying) {
                eventName = "videoplayer_fullscreen_play_click";
            } else {
                eventName = "videoplayer_fullscreen_pause_click";
            }
        } else {
            if (isPlaying) {
                eventName = "videoplayer_play_click";
            } else {
                eventName = "videoplayer_pause_click";
            }
        }
        Bundle params = NiMoBundlePool.obtain();
        params.putString("vid_", resourceId);
        params.putString("type_", type);
        viewModel.trackEvent(eventName, params);

        trackPageEventWithUid("usr/click/videopage/play", "situation", isPlaying ? "play" : "pause", false);
    }

    /**
     * In full screen the system bars show during buffering and hide again when it ends.
     */
    @Override
    public void onBufferingChanged(boolean buffering) {
        if (isFullScreen()) {
            systemUi.setSystemUiVisible(buffering, false);
        }
    }

    public FragmentManager getCompatFragmentManager() {
        return getSupportFragmentManager();
    }


    /**
     * The real orientation decides isLandscape. Entering landscape reports the stored trigger, and
     * returning to portrait resets it to "auto", so a rotation without a click is reported as
     * auto. Layout, group values, margins and the full-screen value are then brought in line.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isLandscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        LogUtil.debug(TAG, "DemandPlayerActivity : onConfigurationChanged mIsLandScape: " + isLandscape);
        if (systemUi != null) {
            systemUi.setFullscreen(isLandscape);
            if (isLandscape) {
                trackPageEventWithUid("usr/click/videopage/fullscreen", "type", orientationTrigger, false);
            } else {
                orientationTrigger = "auto";
            }
        }
        mPlayerContainer.setAutoAdjust(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        systemUi.setSystemUiVisible(!isLandscape, false);
        DemandPlayerManager.getInstance().getDefaultPlayer().setGroupValue("isLandscape", isLandscape);
        updateControllerMargins();
        NiMoMessageBus.getInstance().with(DemandBusinessConstant.FULL_SCREEN_KEY, Boolean.class).setValue(isLandscape);

        if (isLandscape) {
            if (videoInfo != null) {
                VideoReporter.Companion.reportVideoFullScreen(videoInfo);
            }
        } else {
            showShareEntrance(0);
        }
    }

    /**
     * onActivityResult calls likeVideo again when the login started with this code succeeds.
     */
    private static final int LIKE_LOGIN_REQUEST_CODE = 13001;

    //点赞视频
    public void likeVideo() {

        // Without a login this only launches the login screen and returns; the like is retried
        // from onActivityResult.
        boolean isLoginAndShow = ensureLoggedIn(LIKE_LOGIN_REQUEST_CODE);

        if (!isLoginAndShow) {
            return;
        }

        // The current isFavor goes to updateLike, and the tracked situation is read from the same
        // value: true gives "cancel", false gives "like".
        viewModel.updateLike(resourceId, isFavor);

        DemandVideoInfoViewModel demandVideoInfoViewModel = viewModel;
        String from;
        // A totalCountLiveData of 4 (landscape non-game) reports "vertical_video_fullpage_end";
        // anything else, including null, reports "video_page".
        if (demandVideoInfoViewModel != null && demandVideoInfoViewModel.totalCountLiveData.getValue() != null && demandVideoInfoViewModel.totalCountLiveData.getValue().intValue() == 4) {
            from = "vertical_video_fullpage_end";
        } else {
            from = "video_page";
        }
        Map<String, String> params = new HashMap<>();
        params.put("situation", isFavor ? "cancel" : "like");
        params.put("from", from);
        DataTrackerManager.getInstance().onEvent("usr/click/videopage/like", params);
    }

    //分享视频
    public void shareVideo(int place) {
        // The reminder event is posted before the login check, and the tracking at the end is sent
        // whether or not the dialog opens.
        EventBusManager.postIfSubscribed(new ShareRemindEvent());

        boolean isLoginAndShow = ensureLoggedIn(ShareDialogFragment.REQUEST_CODE);
        if (isLoginAndShow) {
            // The dialog needs loaded video info; without it a logged-in user gets no dialog.
            if (videoInfo != null) {
                shareDialog = ShareDialogFragment.newInstance(true);
                shareDialog.setImagePath(videoInfo.getShowScreenshots());

                String shareUrl = ShareUtil.buildVideoUrl(resourceId, videoInfo.getDotType(), videoInfo.getRoomId());
                shareDialog.setShareLink(shareUrl);

                String content = ShareUtil.getVideoShareContent(videoInfo.getRoomTypeName(), videoInfo.getTitle(), videoInfo.getAnchorName())
                        + ShareUtil.buildHashtags(videoInfo.getAnchorName(), videoInfo.getRoomTypeName());
                shareDialog.setShareContent(content);

                shareDialog.setLandscape(isLandscape && isGameMode);
                shareDialog.setShareType(shareTypeCode(videoInfo.getDotType()));
                shareDialog.setShareDate(new ShareDataFactory().buildReplayShareData(shareTypeCode(videoInfo.getDotType()), resourceId,
                        videoInfo.getShowScreenshots(), videoInfo.getTitle(),
                        TimeUtils.formatDuration(videoInfo.getPlayDuration()), videoInfo.getPlayNum(),
                        videoInfo.getAuthorAvatarUrl(), videoInfo.getAnchorName()));
                // Dot type 4 passes the video URL as the local image path; every other type passes
                // an empty string.
                if (videoInfo.getDotType() == 4) {
                    shareDialog.setLocalImagePath(videoInfo.getVideoUrl());
                } else {
                    shareDialog.setLocalImagePath("");
                }
                shareDialog.setLiveType(videoInfo.getBusinessType());
                shareDialog.setVideoId(resourceId);
                shareDialog.setExtraInfo(videoInfo.getId());
                // These are static fields shared with other share flows, set just before the
                // dialog is shown.
                ShareUtil.hashtagOverride = videoInfo.getAnchorName();
                ShareContentBuilder.Companion.setAnchorName(videoInfo.getAnchorName());
                ShareContentBuilder.Companion.setSourceId(videoInfo.getAuthorId());
                ShareContentBuilder.Companion.setVideoGameType(videoInfo.getRoomTypeName());
                ShareContentBuilder.Companion.setVideoName(videoInfo.getTitle());
                ShareContentBuilder.Companion.setVideoAuthor(videoInfo.getAnchorName());
                ShareContentBuilder.Companion.setRoomTypeName(videoInfo.getRoomTypeName());
                shareDialog.show(getSupportFragmentManager(), ShareDialogFragment.TAG);
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("vid", resourceId);
        String from = fromSource;
        DemandVideoInfoViewModel demandVideoInfoViewModel = viewModel;
        if (demandVideoInfoViewModel != null) {
            // A totalCountLiveData of 4 replaces the launch source with
            // "vertical_video_fullpage_end" in the share event.
            if (demandVideoInfoViewModel.totalCountLiveData.getValue() != null && demandVideoInfoViewModel.totalCountLiveData.getValue().intValue() == 4) {
                from = "vertical_video_fullpage_end";
            }
        }
        params.put("from", from);
        params.put("place", String.valueOf(placeId));
        params.put("position", sharePositionName(place));
        if (videoInfo != null) {
            params.put("uid", String.valueOf(videoInfo.getAuthorId()));
        }
        DataTrackerManager.getInstance().onEvent("usr/click/videopage/share", params);
    }

    /**
     * Sends the share-entrance show event without the author uid; place 0 maps to
     * "vertical_share_entrance".
     */
    private void showShareEntrance(int place) {
        trackPageEventWithUid("sys/show/videopage_share", "position", sharePositionName(place), false);
    }

    /**
     * Returns true for a logged-in user; otherwise it starts login with LOGIN_REQUEST_CODE and
     * returns false.
     */
    public boolean openTopReportAllowed() {
        return ensureLoggedIn(LOGIN_REQUEST_CODE);
    }

    /**
     * Only the request code varies between callers; every login launched from here carries from =
     * "demand_player".
     */
    private boolean ensureLoggedIn(int loginRequestCode) {
        if (!UserMgr.getInstance().isLoggedIn()) {
            Bundle args = new Bundle();
            args.putString("from", "demand_player");
            LoginUtil.launchLogin(this, loginRequestCode, args);
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SensorManager.getInstance().onDestroy();
    }

    /**
     * The room type name is added only once video info has loaded; the video id is always
     * included.
     */
    private void openTopReport() {
        Intent intent = new Intent(DemandPlayerActivity.this, DemandTopReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("video_id", resourceId);
        if (videoInfo != null) {
            bundle.putString("room_type_name", videoInfo.getRoomTypeName() + "");
        }
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The sensor manager supplies the display mode for the requested full-screen state, and it is
     * applied with the caller's fromUser and restore flags.
     */
    private void applySensorMode(boolean fullScreen, boolean fromUser, boolean restore) {
        SensorManager.getInstance().setDisplayMode(SensorManager.getInstance().getSystemDisplayMode(CommonApplication.getContext(), fullScreen), fromUser, true, restore);
    }

    /**
     * Posts the like, comment and content state as PersonalPostEvent type 2 before finishing, so
     * subscribers can update the same item in their lists.
     */
    @Override
    public void finish() {
        PersonalPostEvent event = new PersonalPostEvent(2);
        event.updateDemandPlayData(anchorId, contentId, isFavor, likeCount, commentCount, positionId);
        EventBusManager.postIfSubscribed(event);
        super.finish();
    }

    public Activity getActivity() {
        return DemandPlayerActivity.this;
    }

    /**
     * Trigger reported with the next full-screen event: "auto" unless onPlayStateChanged recorded
     * a click or double click.
     */
    private String orientationTrigger = ORIENTATION_TRIGGER;

    /**
     * Every non-null result goes to LoginUtil first. A successful login that returns
     * "login_finish" reloads the block status using anchorId.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            LoginUtil.onActivityResult(requestCode, resultCode, data);
            if ("login_finish".equals(data.getStringExtra("from"))) {
                if (resultCode == RESULT_OK) {
                    viewModel.loadBlockStatus(this.anchorId);
                }
            }
        }

        // This check does not depend on data, so a successful like-login retries the like even
        // when no Intent came back.
        if (requestCode == LIKE_LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            likeVideo();
        }

    }

    public boolean isOrientationLocked() {
        return false;
    }

    public int getDefaultOrientation() {
        return -1;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    /**
     * Sends the event with only the base fields; the uid is added when withUid is true and video
     * info has loaded.
     */
    public void trackPage(String event, boolean withUid) {
        trackPageEventWithUid(event, null, null, withUid);
    }

    /**
     * Includes the author uid when video info has loaded.
     */
    private void trackPageEvent(String event, String paramKey, String paramValue) {
        trackPageEventWithUid(event, paramKey, paramValue, true);
    }

    /**
     * Base fields are vid, from and position (placeId); the uid and one extra pair are optional.
     * For example, ("x", "type", "click", false) sends vid, from, position and type = click.
     */
    private void trackPageEventWithUid(String event, String paramKey, String paramValue, boolean withUid) {
        HashMap<String, String> kReportExt = new HashMap<>();
        kReportExt.put("vid", resourceId);
        kReportExt.put("from", fromSource);
        kReportExt.put("position", String.valueOf(placeId));
        if (withUid && videoInfo != null) {
            kReportExt.put("uid", String.valueOf(videoInfo.getAuthorId()));
        }

        if (paramKey != null) {
            kReportExt.put(paramKey, paramValue);
        }

        DataTrackerManager.getInstance().onEvent(event, kReportExt);
    }

    /**
     * Reacts only to events for this video: the event id is compared with resourceId minus its
     * "v-" or "V-" prefix, so "v-88" matches "88". A resourceId without that prefix compares as
     * "", which only an empty event id matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalPostEvent personalPostEvent) {
        try {
            if (personalPostEvent != null && personalPostEvent.getVideoId() != null) {
                String videoId = resourceId;
                if (videoId != null && videoId.length() > 2 && (videoId.startsWith("v-") || videoId.startsWith("V-"))) {
                    videoId = videoId.substring(2);
                } else {
                    videoId = "";
                }
                if (!personalPostEvent.getVideoId().equals(videoId)) {
                    return;
                }
                commentCount = personalPostEvent.getCommentCount();
                if (viewModel != null && viewModel.commentListLiveData != null) {
                    NimoGetCommentListRsp commentListRsp = viewModel.commentListLiveData.getValue();
                    if (commentListRsp != null) {
                        // Writes the new total into the held response and posts that same object
                        // again, so the comment-list observer redraws the tab label with the new
                        // count.
                        commentListRsp.iTotalCount = commentCount;
                        viewModel.commentListLiveData.postValue(commentListRsp);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onNetStateChanged(int i) {

    }

    protected boolean isTranslucentStatusBar() {
        return false;
    }

    protected void initData() {

    }

    protected void initListeners() {

    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * The error overlay's click reloads video info, but only when a resourceId is known.
     */
    public void showLoadError(String msg) {
        toggleLoading(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel != null && !TextUtils.isEmpty(resourceId)) {
                    viewModel.loadVideoInfo(resourceId);
                }
            }
        });
    }

    /**
     * Builds the monitor's dimension map and registers it under both ids 5 and 1. The viewer uid
     * is 0 when logged out, the country falls back to "other", and dns_method is 1 when the stream
     * name contains an IPv4 address and 2 otherwise.
     */
    private void reportPlayMonitor(String rid, boolean requiredUpload, int rateType, int cdn, int streamType, String streamName) {
        Map<String, String> pubParams = new HashMap<>();
        pubParams.put("room_id", rid + "");
        long viewerId = 0;
        if (UserMgr.getInstance().isLoggedIn()) {
            viewerId = UserMgr.getInstance().getUdbUserId();
        }
        pubParams.put("viewer_uid", viewerId + "");
        pubParams.put("cdn_flg", cdn + "");
        pubParams.put("rate_flg", rateType + "");
        String deviceId = CommonUtil.getAndroidIdFromContext(CommonApplication.getContext());
        pubParams.put("device_id", deviceId);
        String countryFlag = RegionProvider.getCountry();
        if (TextUtils.isEmpty(countryFlag)) {
            countryFlag = "other";
        }
        pubParams.put("country_flg", countryFlag);
        pubParams.put("stream_type", streamType + "");
        pubParams.put("stream_name", streamName);
        pubParams.put("page_type", "demand");
        pubParams.put("requiredUpload", requiredUpload + "");
        pubParams.put("full_url_type", streamName);
        pubParams.put("dns_method", (isIpAddress(streamName) ? 1 : 2) + "");
        pubParams.put("network", NetworkManager.getNetworkType(CommonApplication.getContext()) + "");

        LogUtil.debugFormatted(TAG, "resourceId:%s, uid:%s , cdn:%s, rate:%s ,device:%s ,country:%s ,streamType:%s, streamName:%s",
                rid, viewerId, cdn, rateType, deviceId, countryFlag, streamType, streamName);

        LivingMonitorManager.getInstance().setDimensionParams(pubParams, 5);
        LivingMonitorManager.getInstance().setDimensionParams(pubParams, 1);
    }

    /**
     * Uses find, so a match anywhere in the string counts, such as a dotted address inside a full
     * URL. Each of the four dot-separated parts must be a number from 0 to 255.
     */
    private boolean isIpAddress(String address) {
        final String pat =
                "((?:(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d)))\\.){3}(?:25[0-5]|2[0-4]\\d|((1\\d{2})|([1-9]?\\d))))";
        Pattern ipPatterns = Pattern.compile(pat);
        boolean matchIp = ipPatterns.matcher(address).find();
        LogUtil.debugFormatted(TAG, "matchIp:%s", matchIp);

        return matchIp;
    }


    /**
     * The end-of-video countdown restarts when the window gains focus and no share dialog view is
     * visible. It is cancelled on focus loss, and also on focus gain while the share dialog is
     * still showing.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus && (shareDialog == null || shareDialog.getView() == null || shareDialog.getView().getVisibility() != View.VISIBLE)) {
            CompleteUiConsumer consumer = (CompleteUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("complete_ui_consumer");
            if (consumer != null) {
                consumer.restartCountDown();
            }
        } else {
            CompleteUiConsumer consumer = (CompleteUiConsumer) DemandPlayerManager.getInstance().getDefaultPlayer().getConsumer("complete_ui_consumer");
            if (consumer != null) {
                consumer.cancelCountDown();
            }
        }
    }

    /**
     * Converts the video's dot type into the share type code for the dialog and share data: 1
     * gives 8, 3 and 4 give 7, and 2, 5, 8 and 12 give 21. Types 6, 7, 10 and 11 have their own
     * codes, and any unlisted type gives -1.
     */
    private int shareTypeCode(int dotType) {
        switch (dotType) {
            case 1:
                return 8;
            case 3:
            case 4:
                return 7;
            case 2:
            case 5:
            case 8:
            case 12:
                return 21;
            case 6:
                return 22;
            case 7:
                return 28;
            case 10:
                return 24;
            case 11:
                return 23;
            default:
                return -1;
        }
    }

    /**
     * Place 0 and any unlisted place fall back to "vertical_share_entrance".
     */
    private String sharePositionName(int place) {
        String position = "vertical_share_entrance";
        switch (place) {
            case 1:
                position = "player_share_entrance";
                break;
            case 3:
                position = "videoend_horizontal_share_entrance";
                break;
            case 2:
                position = "videoend_vertical_share_entrance";
                break;
            case 4:
                position = "clip_share_guide_popup";
                break;
        }

        return position;
    }

    /**
     * Automatic full-screen requests are ignored here; orientation changes are handled in
     * onConfigurationChanged.
     */
    @Override
    public void onAutoFullScreen(int orientation) {

    }
}
