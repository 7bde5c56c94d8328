/*
 * Drives the home feed: a two-column pull-to-refresh list whose banner header, sections, games and
 * events arrive from a HomePresenter through the HomeView callbacks, which hand them to a
 * HomeRecyclerViewAdapter. Loading follows a chain of flags: onFirstVisible fetches home data,
 * onLoadComplete calls loadData while needsInitialLoad is set, and refreshIfNeeded reruns the
 * cycle on resume or visibility unless skipNextResume is set for h5 or push entry. Sticky
 * event-bus events for install attribution and invalid packages, plus language changes and
 * app-wide EventCenter codes, feed the same flags. One-time dialogs (reward stages, club rejoin
 * tip, new-user bonus) record their state in the "home_preference" shared preferences so they are
 * shown once, or deferred until the fragment is resumed and visible.
 */
package com.dallevex.nimo.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.EventActivityMrg;
import com.dallevex.nimo.common.utils.ShareDataTrack;
import com.dallevex.nimo.common.widget.banner.BannerViewContainer;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.EventDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.common.widget.event.EventClickListener;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.entity.common.ActivityRewardBean;
import com.dallevex.nimo.entity.common.ActivitySubscribeBean;
import com.dallevex.nimo.event.AppFlyerBuyNewUserEvent;
import com.dallevex.nimo.event.AppFlyerInitFinishedEvent;
import com.dallevex.nimo.event.AppFlyerOpenAppEvent;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.InvalidPackageErrorEvent;
import com.dallevex.nimo.event.ResourceLanguageChangeEvent;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.HomeRecyclerViewAdapter;
import com.dallevex.nimo.home.ui.presenter.HomePresenter;
import com.dallevex.nimo.home.ui.view.HomeView;
import com.dallevex.nimo.home.ui.viewmodel.DecorationInfoViewModel;
import com.dallevex.nimo.home.ui.widget.ActivityRewardDialog;
import com.dallevex.nimo.home.ui.widget.NewUserFromAdDialog;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.push.model.TopicSubscribe;
import com.dallevex.nimo.repository.common.bean.ActivityEventBean;
import com.dallevex.nimo.repository.common.bean.TransDownReJoinClubTipPacketRsp;
import com.dallevex.nimo.repository.home.bean.AnchorLabelBean;
import com.dallevex.nimo.repository.home.bean.BannerBean;
import com.dallevex.nimo.repository.home.bean.EventsDataBean;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RecommendDataBean;
import com.dallevex.nimo.repository.home.bean.RecommendGameBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.home.bean.Top3RankDataBean;
import com.dallevex.nimo.repository.home.model.NimoMainNsService;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.HomeDataReport;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.AbTestRecommendInfo;
import com.calnorel.wup.nimo_buss.TopTabView;

import com.dallevex.nimo.repository.home.bean.BaseBannerBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves both as the view its presenter calls back into and as the refresh listener of the list,
 * so pull-to-refresh and presenter results meet in the same fields.
 */
public class HomeFragment extends BaseFragment<HomeView, HomePresenter> implements OnRefreshListener, HomeView {

    public final static String TAG = "HomeFragment";
    @BindView(R.id.main)
    SnapPlayRecyclerView mRecyclerView;
    @BindView(R.id.home_root_container)
    FrameLayout mHomeRootContainer;
    /**
     * Copied from the "from" argument in initViews; the values "h5" and "push" make onFirstVisible
     * skip the first load and set skipNextResume.
     */
    private String from;
    private HomeRecyclerViewAdapter adapter;
    /**
     * Null until the first showBanners call, which creates it and adds it once as a list header;
     * onResume and onPause null-check it for that reason.
     */
    private BannerViewContainer bannerContainer;
    /**
     * Latest banner list, read by the click and page listeners installed once in showBanners, so
     * they report against current data rather than the list given when the container was built.
     */
    private List<BannerBean> currentBanners;
    private DecorationInfoViewModel decorationViewModel;
    /**
     * Set by a language change that arrives while the fragment is hidden; refreshIfNeeded consumes
     * and clears it.
     */
    private boolean needRefreshOnVisible;
    /**
     * Taken from the HomeInvite switch config in onAppFlyerInitFinished; stays false when that
     * config is null, and while false showActivityRewardDialog does nothing.
     */
    private boolean hasInvite = false;
    /**
     * Makes onAppFlyerInitFinished run its body once, and lets setUserVisibleHint show reward
     * dialogs only after that handler has run.
     */
    private boolean appFlyerInitDone = false;
    private boolean isNewInstaller = false;
    /**
     * Pending flag set by the sticky invalid-package event; paired with invalidPackageDialogShown
     * so the dialog appears at most once per fragment instance.
     */
    private boolean invalidPackageError = false;
    private boolean invalidPackageDialogShown = false;
    /**
     * Own resumed flag, true from onResume until onPause; the invalid-package dialog and the
     * rejoin tip both require it.
     */
    private boolean isResumed = false;
    /**
     * When true, the next onLoadComplete calls loadData, and that loadData reports the refresh as
     * an initial one before clearing the flag; refreshIfNeeded sets it again.
     */
    private boolean needsInitialLoad = true;
    /**
     * True until showTopTabs passes a tab list to the parent; resetTopTabPending reopens it after
     * a language change.
     */
    private boolean topTabPending = true;
    /**
     * Marks the first load started in onFirstVisible; while true, loadData skips
     * presenter.loadHomeData unless a network error is showing, and onLoadComplete clears it.
     */
    private boolean isPullRefreshing = false;
    /**
     * Set in onFirstVisible for h5 or push entry; while set, onResume and setUserVisibleHint skip
     * refresh, dialog and banner work until onStop clears it.
     */
    private boolean skipNextResume = false;
    /**
     * Set only by the no-argument showNetworkError; onNetStateChanged reloads on reconnect only
     * while it is true and then clears it.
     */
    private boolean networkErrorShown = false;

    /**
     * Each call builds a new HomePresenter through createPresenter.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The entry source is stored in the fragment arguments, which Android restores when it
     * recreates the fragment.
     */
    public static HomeFragment newInstance(String from) {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Reads the entry source, creates the adapter and wires its click, scroll and subscribe
     * callbacks, then installs a two-span grid with this fragment as refresh listener and applies
     * the day/night refresh background.
     */
    @Override
    protected void initViews() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            from = bundle.getString("from");
        }
        setHasOptionsMenu(true);

        decorationViewModel = ViewModelProviders.of(this).get(DecorationInfoViewModel.class);
        adapter = new HomeRecyclerViewAdapter(getActivity());
        adapter.setOnTitleViewClickListener(new HomeRecyclerViewAdapter.OnTitleViewClickListener() {
            @Override
            public void onTitleViewClick(View v) {
                // The adapter puts the section bean in the view tag; clicks whose tag is anything
                // else are ignored.
                if (v.getTag() instanceof RecommendDataBean) {
                    RecommendDataBean bean = (RecommendDataBean) v.getTag();
                    TopicSubscribe.getInstance().subscribe("android_push_theme_gametype");
                    HomeDataReport.reportMoreButtonClick(CommonUtil.getAndroidIdFromContext(getContext()), bean);
                    // Hot sections switch the host HomeActivity to its discovery tab; a hot
                    // section under any other host, and every non-hot section, opens the category
                    // list instead.
                    if (bean.isHot() && getActivity() instanceof HomeActivity) {
                        ((HomeActivity) getActivity()).selectDiscoveryTab();
                    } else {
                        // Example: a hot section gives gameName "" and from 0; a non-hot section
                        // titled "Racing" gives gameName "Racing" and from 1.
                        String gameName = bean.isHot() ? "" : bean.getTitle();
                        Bundle bundle = new Bundle();
                        bundle.putString("categoryId", String.valueOf(bean.getId()));
                        bundle.putInt("from", gameName.equals("") ? 0 : 1);
                        bundle.putString("gameName", gameName);
                        bundle.putInt("templateType", bean.getTemplateType());
                        bundle.putParcelableArrayList("subGameItemList", bean.getSubGameItemList());
                        PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
                    }
                }
            }
        });

        adapter.setOnItemViewClickListener(new HomeRecyclerViewAdapter.OnItemViewClickListener() {
            @Override
            public void onItemViewClick(View v) {
                if (v.getTag() instanceof RoomBean) {
                    RoomBean bean = (RoomBean) v.getTag();
                    // 点击item跳转到直播间
                    if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
                        Intent intent = new Intent();
                        intent.setClassName(getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        // The source string tells the live room whether the click came from the
                        // recommended block or from a category block.
                        if (bean.isHot()) {
                            bundle.putString("from", "home_recommend_lives");
                        } else {
                            bundle.putString("from", "home_category_lives");
                        }

                        bundle.putLong("roomId", bean.getId());
                        bundle.putLong("anchorId", bean.getAnchorId());
                        bundle.putLong("room_type_list", bean.getRoomType());
                        bundle.putInt("templateType", bean.getTemplateType());
                        bundle.putInt("businessType", bean.getBusinessType());
                        bundle.putInt("living_room_position", bean.getPosition());
                        // The screenshot list may be null, in which case no loading picture is
                        // passed.
                        List<HomeRoomScreenShotBean> roomScreenshots = bean.getRoomScreenshots();
                        if (roomScreenshots != null) {
                            // the first screenshot with key 2 is used as the loading picture
                            for (HomeRoomScreenShotBean roomScreenShotBean : roomScreenshots) {
                                if (roomScreenShotBean.getKey() == 2) {
                                    bundle.putString("loading_pic_url", roomScreenShotBean.getUrl());
                                    break;
                                }
                            }
                        }
                        intent.putExtras(bundle);
                        // The intent and the bean both go to LivingFloatingVideoUtil, which
                        // performs the actual navigation.
                        LivingFloatingVideoUtil.gotoLivingRoomWithBean(getActivity(), intent, bean);

                        // Reported only on the branch where the host activity is still alive, so
                        // clicks after destruction are neither opened nor counted.
                        HomeDataReport.reportRoomClick(CommonUtil.getAndroidIdFromContext(getContext()), bean);
                    }
                }
            }
        });

        // Only reaching the end of the game grid is reported; reaching the start does nothing.
        adapter.setOnGameGridScrollListener(new HomeRecyclerViewAdapter.OnGameGridScrollListener() {
            @Override
            public void onReachEnd() {
                HomeDataReport.reportGamesSlide();
            }

            @Override
            public void onReachStart() {

            }
        });

        adapter.setOnTagViewClickListener(new HomeRecyclerViewAdapter.OnTagViewClickListener() {
            @Override
            public void onTagViewClick(RoomBean roomBean, AnchorLabelBean labelBean) {
                // Tag clicks without a label bean open nothing.
                if (labelBean == null) return;

                Bundle bundle = new Bundle();
                // The category comes from the room's own type and name, with from fixed at 1, and
                // the label bean is passed as a Serializable to filter the list.
                bundle.putString("categoryId", String.valueOf(roomBean.getRoomType()));
                bundle.putInt("from", 1);
                bundle.putString("gameName", roomBean.getRoomTypeName());
                bundle.putInt("templateType", roomBean.getTemplateType());
                bundle.putSerializable("anchorLabel", labelBean);

                PageFly.startPageWithArgs(getContext(), "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
            }
        });

        adapter.setEventClickListener(new EventClickListener() {
            @Override
            public void onSubscribeClick(long activityId, String ActivityTitle, long startTime, long endTime) {
                // Booking goes through the presenter; its success path calls showRoomDetail, which
                // also marks the activity booked.
                presenter.subscribeActivity(activityId, ActivityTitle, startTime, endTime);
            }

            @Override
            public void onSubscribeSuccess(long activityId, String ActivityTitle, long startTime, long endTime) {
                if (adapter != null) {
                    // Marks the activity booked in the adapter directly, without a presenter round
                    // trip.
                    adapter.markActivityBooked(activityId);
                }
            }
        });

        // Two columns in the grid; adapter rows decide for themselves how many spans they take.
        final int spanCount = 2;

        GridLayoutManager powerManager = new GridLayoutManager(getContext(), spanCount);

        mRecyclerView.setLayoutManager(powerManager);
        mRecyclerView.setRecycleViewAdapter(adapter);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires for every change to a non-idle state, so one drag followed by a fling
                // reports twice: once on DRAGGING and once on SETTLING.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    HomeDataReport.reportHomeScreenSlide();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only vertical movement (dy not 0) restarts the parent's broadcast slider; layout
                // passes with dy 0 do not.
                if (dy != 0) {
                    if (getParentFragment() instanceof HomePageFragment) {
                        ((HomePageFragment) getParentFragment()).startBroadcastSlider();
                    }
                }

            }
        });

        // Applied once here and again on every day/night message from observeDayNightChange.
        updateRefreshBackground();

        observeDayNightChange();

        HomeDataReport.reportGlobalFirstShow();
    }

    /**
     * Tints the parent of the refresh header for the current night mode; skipped when the header
     * or its parent does not exist yet.
     */
    private void updateRefreshBackground() {
        if (mRecyclerView.getRefreshHeaderView() != null && mRecyclerView.getRefreshHeaderView().getParent() != null) {
            ((View) mRecyclerView.getRefreshHeaderView().getParent()).setBackgroundResource(NightShiftManager.getInstance().isNightMode() ? R.drawable.refresh_header_bg_night : R.drawable.refresh_header_bg);
        }
    }

    /**
     * Observes the "dayNightChange" bus channel with this fragment as lifecycle owner; each change
     * reapplies the header background and rebinds every row through notifyDataSetChanged so cells
     * pick up the new theme.
     */
    private void observeDayNightChange() {
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class)
                .observe(this, new Observer<Boolean>() {

                    @Override
                    public void onChanged(@Nullable Boolean isDarkMode) {
                        onDayNightChanged(isDarkMode);
                    }

                    private void onDayNightChanged(@Nullable Boolean isDarkMode) {
                        updateRefreshBackground();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Besides stopping the spinner it turns pull-to-refresh off, which stays off until a retry
     * click or onNetStateChanged re-enables it.
     */
    public void onRequestFailed(String msg) {
        showErrorMessage(msg);
        mRecyclerView.setRefreshing(false);
        mRecyclerView.setRefreshEnabled(false);
    }

    /**
     * The retry click restores content, re-enables pull-to-refresh and reloads home data, events
     * and the deep-link anchor; this overload does not set networkErrorShown, so a later reconnect
     * does not reload by itself.
     */
    public void showNetworkError(String msg) {
        mRecyclerView.setRefreshEnabled(false);
        toggleLoading3(true, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
                mRecyclerView.setRefreshEnabled(true);
                presenter.loadHomeData();
                presenter.loadActivityEvents();//加载活动
                refreshHomeActivity();
            }
        });
    }

    @Override
    public void hideNetworkError() {
        showContent();
    }

    @Override
    public void showNetworkError() {
        mRecyclerView.setRefreshEnabled(false);
        // Retry behaves like the message overload, but through hideNetworkError.
        toggleLoading(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNetworkError();
                mRecyclerView.setRefreshEnabled(true);
                presenter.loadHomeData();
                presenter.loadActivityEvents();//加载活动
                refreshHomeActivity();
            }
        });
        // Lets onNetStateChanged reload automatically when connectivity returns.
        networkErrorShown = true;
    }

    private void showInvalidPackageDialog() {
        // Needs a pending error, no earlier dialog and a resumed fragment; otherwise the error
        // stays pending and onResume tries again.
        if (invalidPackageError && !invalidPackageDialogShown && isResumed) {
            // Both flags flip before the dialog is built, so a second call during showing cannot
            // open another one.
            invalidPackageError = false;
            invalidPackageDialogShown = true;

            BaseCommonDialog dialog = new CommonTextDialog(getActivity())
                    .setMessage(ResourceUtils.getString(R.string.invalid_package_error_msg))
                    .setCancelable(false)
                    .setPositiveText(ResourceUtils.getString(R.string.confirm))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeVisible(false);
            dialog.show();
        }
    }

    @Override
    public void onResume() {
        // Set before any other work so that showReJoinClubTip and showInvalidPackageDialog, both
        // called below, see the fragment as resumed.
        super.onResume();
        isResumed = true;
        //再次显示首页，检测是否有需要展示的重新进club逻辑
        try {
            // Replays a rejoin tip that showReJoinClubTip stored as JSON while it could not be
            // shown; malformed JSON is caught and ignored, leaving the stored string in place.
            if (UserMgr.getInstance().isLogged() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                String hasReJoinDialogState = SharedPreferenceManager.getString("home_preference", "fragment_task_re_join_club", "");
                if (!TextUtils.isEmpty(hasReJoinDialogState)) {
                    TransDownReJoinClubTipPacketRsp transDownReJoinClubTipPacketRsp = new Gson().fromJson(hasReJoinDialogState, TransDownReJoinClubTipPacketRsp.class);
                    if (transDownReJoinClubTipPacketRsp != null) {
                        showReJoinClubTip(transDownReJoinClubTipPacketRsp);
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // entered from h5 or push: skip the refresh until the fragment has been stopped once
        if (!skipNextResume) {
            // Refresh only when the fragment is the visible page; hidden pages refresh later
            // through setUserVisibleHint.
            if (getUserVisibleHint()) {
                refreshIfNeeded();
            }
            showInvalidPackageDialog();
            if (bannerContainer != null) {
                bannerContainer.startAutoPlay();
            }
        }

        // A pending-events flag from EventActivityMrg triggers one reload of activity events here.
        if (EventActivityMrg.getInstance().consumePending()) {
            presenter.loadActivityEvents();
        }

        // A subscription queued elsewhere is replayed through the presenter and then cleared, so
        // it runs once.
        ActivitySubscribeBean bean = EventActivityMrg.getInstance().getSubscribeBean();
        if (bean != null) {
            presenter.subscribeActivity(bean.getActivityId(), bean.getTitle(), bean.getStartTime(), bean.getEndTime());
            EventActivityMrg.getInstance().setSubscribeBean(null);
        }
    }

    /**
     * Shows the rejoin dialog only when resumed, visible, logged in and the tip belongs to the
     * current user, clearing the stored copy first; otherwise it stores the tip as JSON for
     * onResume or event code 37 to replay.
     */
    public void showReJoinClubTip(final TransDownReJoinClubTipPacketRsp transDownReJoinClubTipPacketRsp) {
        // Example: a tip arriving while paused is saved; the next onResume parses it and calls
        // back here, where the checks now pass and the dialog shows. A tip for a different
        // udbUserId is saved again rather than shown.
        if (isResumed && isResumed() && getUserVisibleHint() && UserMgr.getInstance().isLogged()
                && (UserMgr.getInstance().getUserInfo().udbUserId == transDownReJoinClubTipPacketRsp.getUdbUserId())) {
            SharedPreferenceManager.putString("home_preference", "fragment_task_re_join_club", "");
            HomeDataReport.reportFansRenewPopupShow();
            new CommonTextDialog(getActivity())
                    .setTitle(getResources().getString(R.string.re_join_title))
                    .setPositiveText(getResources().getString(R.string.re_join_rejoin_name))
                    .setNegativeText(ResourceUtils.getString(R.string.cancel))
                    .setMessage(getResources().getString(R.string.re_join_message))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View view) {
                            dialog.dismiss();
                            HomeDataReport.reportFansRenewPopupClick();
                            Intent intent = new Intent();
                            intent.setClassName(dialog.getActivity(), "com.dallevex.nimo.living_room.ui.LivingRoomActivity");

                            Bundle bundle = new Bundle();
                            bundle.putString("from", "re_join_club");
                            bundle.putLong("roomId", transDownReJoinClubTipPacketRsp.getRoomId());
                            bundle.putLong("anchorId", transDownReJoinClubTipPacketRsp.getAnchorId());

                            intent.putExtras(bundle);
                            // Opens the anchor's live room with source "re_join_club" through
                            // LivingFloatingVideoUtil.
                            LivingFloatingVideoUtil.openLivingRoom(dialog.getActivity(), intent, false);
                        }
                    })
                    .setCanceledOnTouchOutside(true)
                    .show();
        } else {
            String hasReJoinDialogState = new Gson().toJson(transDownReJoinClubTipPacketRsp);
            SharedPreferenceManager.putString("home_preference", "fragment_task_re_join_club", hasReJoinDialogState);
        }
    }

    @Override
    public void onPause() {
        // Cleared before anything else, so dialogs requested during or after pausing are deferred.
        isResumed = false;
        if (bannerContainer != null) {
            // Banner autoplay stops here and restarts in onResume.
            bannerContainer.stopAutoPlay();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing it ends the h5 or push suppression, so the next resume refreshes normally.
        skipNextResume = false;
        // A last load time below 1 is raised to exactly 1, for example 0 becomes 1; larger values
        // are left as they are.
        if (presenter.getLastLoadTime() < 1) {
            presenter.setLastLoadTime(1);
        }
    }

    /**
     * Sticky subscription, so an event posted before this fragment registers is still delivered
     * when it does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAppFlyerOpenApp(AppFlyerOpenAppEvent event) {
        if(UserMgr.getInstance().isLogged()){
            LogUtil.e("AppFlyer", "AppFlyerOpenAppEvent");
            ShareDataTrack.trackLogin(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAppFlyerBuyNewUser(AppFlyerBuyNewUserEvent event) {

        // The "key_buy_new_user" flag defaults to true and is turned off before anything else, so
        // only the first such event acts, even when its ad source is empty.
        if (SharedPreferenceManager.getBoolean("home_preference",
                "key_buy_new_user", true)) {

            SharedPreferenceManager.putBoolean("home_preference",
                    "key_buy_new_user", false);

            String broadcastSource = event.getAdSource();

            if (!TextUtils.isEmpty(broadcastSource)) {
                // The source is saved even when the A/B test group suppresses the room-list
                // request below.
                SharedPreferenceManager.putString("home_preference",
                        "key_buy_new_ad", broadcastSource);

                if (!ABTestManager.getInstance().isNewUserGroupAdNotPopup()) {
                    presenter.loadBuyNewUserRoomList(broadcastSource);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onAppFlyerInitFinished(AppFlyerInitFinishedEvent event) {
        // Sticky delivery can repeat on re-registration; this flag makes the body run once per
        // fragment instance.
        if (appFlyerInitDone) {
            return;
        }

        if (getActivity() != null) {
            ((HomeActivity) (getActivity())).showAnchorInviteTooltip();
            EventBusManager.post(new EventCenter(19));
        }

        // The install report depends on the "new_installer" preference, which defaults to true
        // when absent.
        if (SharedPreferenceManager.getBoolean("home_preference", "new_installer", true)) {
            String channel = event.getMediaSource();
            String campaign = event.getCampaign();
            String viewId = event.getAdSet();
            NimoMainNsService.INSTANCE.reportNewUserInstall(viewId, campaign, channel);
        }
        appFlyerInitDone = true;
        isNewInstaller = event.isNewInstaller();
        // hasInvite keeps its previous value when the switch config is null.
        HomeInvite homeInvite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        if (homeInvite != null) {
            hasInvite = homeInvite.isStatus();
            if (hasInvite) {
                HomeDataReport.reportInviteSwitchOpen();
            }
        }
        // When the page is hidden here, setUserVisibleHint shows the reward dialog once the page
        // becomes visible, since appFlyerInitDone is now true.
        if (getUserVisibleHint()) {
            showActivityRewardDialog();
        }
    }


    /**
     * Refresh and the reward dialog on becoming visible are both suppressed while skipNextResume
     * is set.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!skipNextResume) {
            if (isVisibleToUser) {
                refreshIfNeeded();
            }

            if (isVisibleToUser && appFlyerInitDone) {
                showActivityRewardDialog();
            }
        }
    }

    private void refreshIfNeeded() {
        // Runs only with a presenter and when it reports stale data or a language change is
        // waiting; needsInitialLoad is set again so the next onLoadComplete calls loadData and
        // reports an initial refresh.
        if (presenter != null && (presenter.isDataStale() || needRefreshOnVisible)) {
            scrollToTopAndRefresh();
            needRefreshOnVisible = false;
            needsInitialLoad = true;
        }
    }

    private void scrollToTopAndRefresh() {
        mRecyclerView.scrollToPosition(0);
        // Use a small delay so that the RecyclerView has time to process the scroll
        // before we switch to the RefreshHeader view (setRefreshing).
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The runnable fires 200 ms later, so the view field is checked again before use.
                if (mRecyclerView != null) {
                    mRecyclerView.setRefreshing(true);
                }
            }
        }, 200);
    }

    /**
     * Runs a small state machine kept in "activity_reward_dialog_type": 0 means nothing shown, 100
     * or 101 mean the intro dialog was shown, 102 stops every further dialog, and other values
     * record the last stage dialog shown.
     */
    private void showActivityRewardDialog() {
        if (hasInvite) {
            // 判断新老用户：isNewInstaller = true表示新用户
            int showedType = SharedPreferenceManager.getInt("home_preference", "activity_reward_dialog_type", 0);
            // Example: a first visit by a new installer shows the intro dialog with type 100 and
            // stores 100; an existing install stores 101.
            if (showedType == 0) {
                //未弹窗
                int dialogType;
                if (isNewInstaller) {
                    //新用户
                    dialogType = 100;
                } else {
                    dialogType = 101;
                }
                new ActivityRewardDialog(getContext(), dialogType).show();
                SharedPreferenceManager.putInt("home_preference", "activity_reward_dialog_type", dialogType);
            } else if (showedType != 102) {
                // Logged-out users get nothing after the intro; a logged-in user without a cached
                // bean triggers loadDailyLottery, whose result returns through showActivityReward.
                if (UserMgr.getInstance().isLogged() && activityRewardBean == null) {
                    presenter.loadDailyLottery();
                } else if (UserMgr.getInstance().isLogged() && activityRewardBean != null) {
                    showRewardDialogByStage();
                }
            }
        }
    }

    /**
     * Presenter callback for the daily lottery; the bean is cached so later visibility changes
     * reuse it instead of requesting it again, and a null result leaves the cache empty so the
     * next call requests again.
     */
    @Override
    public void showActivityReward(ActivityRewardBean bean) {
        activityRewardBean = bean;
        if (activityRewardBean != null) {
            showRewardDialogByStage();
        }
    }

    private ActivityRewardBean activityRewardBean;

    /**
     * 根据活动阶段展示提示或弹窗，已展示的类型记录在本地，不重复弹出
     */
    private void showRewardDialogByStage() {
        // Stage 1 shows a toast once: the first string is formatted with "200" and the second
        // appended, and a boolean preference stops it from repeating.
        int activityStage = activityRewardBean.awardStage;
        if (activityStage == 1) {
            if (!SharedPreferenceManager.getBoolean("home_preference", "activity_reward_has_show_tips", false)) {
                ToastUtil.showShort(String.format(ResourceUtils.getString(R.string.activity_bring_friend_click_link_msg), "200") + ResourceUtils.getString(R.string.activity_bring_friend_can_get_reward));
                SharedPreferenceManager.putBoolean("home_preference", "activity_reward_has_show_tips", true);
            }
        } else {
            int showedType = SharedPreferenceManager.getInt("home_preference", "activity_reward_dialog_type", 0);
            // A new installer who saw intro type 100 and is at stage 0 gets the image dialog;
            // storing 102 afterwards makes showActivityRewardDialog stop at its showedType != 102
            // check.
            if (showedType == 100 && activityStage == 0) {
                new CommonImageDialog(getActivity())
                        .setImageRes(R.drawable.award_invited_new_user_bg)
                        .setCancelable(false)
                        .setPositiveText(ResourceUtils.getString(R.string.boost_activity_success))
                        .setMessage(ResourceUtils.getString(R.string.do_it_alater))
                        .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                            @Override
                            public void onNegativeClick(BaseCommonDialog dialog, View view) {
                            }

                            @Override
                            public void onPositiveClick(BaseCommonDialog dialog, View view) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                SharedPreferenceManager.putInt("home_preference", "activity_reward_dialog_type", 102);
            } else if (activityStage != 0 && activityStage != showedType
                    && showedType != 102
                    ) {
                // Example: stored 101 and stage 2 shows the stage dialog and stores 2; a later
                // call with stage 2 matches the stored value and shows nothing, while stage 3
                // would show again.
                new ActivityRewardDialog(getContext(), activityRewardBean).show();
                SharedPreferenceManager.putInt("home_preference", "activity_reward_dialog_type", activityStage);
            }
        }
    }

    /**
     * Presenter callback after a successful booking: marks the activity booked and, when
     * EventActivityMrg allows it, opens an EventDialog for that activity id.
     */
    @Override
    public void showRoomDetail(long activityId, String actTitle, long startTime, long endTime) {
        if (adapter != null) {
            adapter.markActivityBooked(activityId);
            if (EventActivityMrg.getInstance().shouldShowNotify()) {
                EventDialog eventDialog = EventDialog.newInstance(String.valueOf(activityId));
                eventDialog.show(getCompatFragmentManager(), "BaseDialogFragment");
            }
        }
    }

    @Override
    public void showAbTestRecommends(ArrayList<AbTestRecommendInfo> recommends) {
        // Skipped when the host activity is already destroyed.
        if (!CommonViewUtil.isActivityDestroyed(getActivity())) {
            new NewUserFromAdDialog(getActivity(), recommends).show();
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public void showRecommendGames(List<RecommendGameBean> games) {
        // Relies on the adapter created in initViews.
        adapter.setGameList(games);
    }

    @Override
    public void showRecommendData(SparseArray<RecommendDataBean> data) {
        adapter.setRecommendData(data);
    }

    /**
     * Creates the banner header on the first call and reuses it after; null or empty lists hide
     * it, and autoplay runs only with two or more banners.
     */
    @Override
    public void showBanners(final List<BannerBean> banners) {
        final int bannerCount = countBanners(banners);
        currentBanners = banners;
        LogUtil.debug("dq-banner", "bannerSize=%s", bannerCount);
        if (bannerContainer == null) {
            bannerContainer = new BannerViewContainer(getContext());
            bannerContainer.setOnBannerClickListener(new BannerViewContainer.OnBannerViewClickListener() {
                @Override
                public void onBannerViewClick(int position, BannerBean bean) {
                    HomeDataReport.reportBannerClickByPage(position, countBanners(currentBanners), bean);
                    presenter.onBannerClick(getContext(), bean);
                }
            });
            bannerContainer.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    int count = countBanners(currentBanners);
                    if (count > 0) {
                        // Pager positions can exceed the list size; with 3 banners, position 7
                        // maps to 7 % 3 = 1.
                        int realPosition = position % count;
                        LogUtil.debug("dq-banner", "realPosition=%s", realPosition);
                        // The copy into an ArrayList of BaseBannerBean lets the reporter take the
                        // list as that element type, since a List of BannerBean is not a List of
                        // BaseBannerBean in Java generics.
                        HomeDataReport.reportBannerShow(realPosition, new ArrayList<BaseBannerBean>(currentBanners));
                    }
                }
            });

            ViewGroup.LayoutParams bannerLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerContainer.setLayoutParams(bannerLayoutParams);
            bannerContainer.setIndicator(ContextCompat.getDrawable(getContext(), R.drawable.banner_indicator_bg));
            bannerContainer.setIndicatorPosition(1);
            bannerContainer.setBackgroundColor(getResources().getColor(R.color.transparent));
            // Added inside the null check, so the header is attached once for the lifetime of the
            // container.
            mRecyclerView.addHeaderView(bannerContainer);
        }
        if (bannerCount > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            bannerContainer.setBannerData(banners);
        } else {
            bannerContainer.setVisibility(View.GONE);
        }

        // Example: one banner gives bannerCount 1 and no autoplay; zero banners also leave it off
        // while the header is hidden.
        bannerContainer.setAutoPlay(bannerCount > 1);

    }

    private int countBanners(List<BannerBean> banners) {
        // Null counts as zero banners, so callers never need their own null check.
        return banners != null ? banners.size() : 0;
    }

    /**
     * Completes one load cycle; if needsInitialLoad is still set it chains into loadData, which
     * clears the flag, so the chain runs once per cycle.
     */
    @Override
    public void onLoadComplete() {
        mRecyclerView.setRefreshing(false);
        if (needsInitialLoad) {
            // First-load trace: onFirstVisible sets isPullRefreshing and fetches home data; this
            // call reaches loadData, which skips a second home fetch, loads events and reports an
            // initial refresh; then the flag below clears.
            loadData();
        }
        isPullRefreshing = false;//加载完数据后，修改状态
    }

    @Override
    public void showTop3Rank(Top3RankDataBean bean) {
    }

    @Override
    public void showActivityEvent(ActivityEventBean bean) {
        adapter.setEventData(bean);
    }

    @Override
    public void showEventSchedule(EventsDataBean.Schedule data) {
    }

    public void loadData() {
        // After the first load, pull-to-refresh always fetches home data; during the first load it
        // fetches only when a network error is showing.
        if (!isPullRefreshing || networkErrorShown) {
            presenter.loadHomeData();
        }
        // Events, the deep-link anchor and the area flag reload on every call, whether or not home
        // data was fetched.
        presenter.loadActivityEvents(); //获取将要开始的活动
        refreshHomeActivity();

        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) (getActivity())).refreshAreaFlag();
        }

        // Reports the refresh kind: true for the call chained from onLoadComplete, false for plain
        // pull-to-refresh.
        if (needsInitialLoad) {
            HomeDataReport.reportHomeRefresh(true);
            needsInitialLoad = false;
        } else {
            HomeDataReport.reportHomeRefresh(false);
        }
    }

    @Override
    protected void onNetStateChanged(int type) {
        LogUtil.info(TAG, "onNetworkConnected:" + type);
        // Acts only after the no-argument showNetworkError; it then restores the list, reloads
        // data and decoration info, and clears the flag.
        if (!networkErrorShown) {
            return;
        }
        mRecyclerView.setRefreshEnabled(true);
        hideNetworkError();
        loadData();

        decorationViewModel.loadDecorationInfo();
        networkErrorShown = false;
    }

    @Override
    protected void onNetConnected() {
        LogUtil.info(TAG, "onNetworkDisConnected");
    }

    @Override
    protected void onFirstVisible() {
        // Decoration info loads on first visibility regardless of entry source.
        decorationViewModel.loadDecorationInfo();
        if ("h5".equals(from) || "push".equals(from)) {
            //从h5入口进入首页 || push进入首页，那么应该跳过第一次resume
            skipNextResume = true;
        } else {
            // The spinner shows only when no cached home data exists; the load itself runs in both
            // cases.
            if (!presenter.hasHomeCache()) {
                mRecyclerView.setRefreshing(true);
            }
            isPullRefreshing = true;//首页首次加载默认下拉刷新状态
            presenter.loadHomeData();
        }
    }

    @Override
    protected View getLoadingTargetView() {
        // Loading and error overlays are placed over the root container.
        return mHomeRootContainer;
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        // Events are dropped once the host activity is destroyed, and null events are ignored.
        if (CommonViewUtil.isActivityDestroyed(getActivity()) || eventCenter == null) {
            return;
        }

        switch (eventCenter.getCode()) {
            case 35:
                //收到重新进club的消息
                if (UserMgr.getInstance().isLogged() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                    try {
                        // The payload is cast inside the try block, so data of another type is
                        // caught and logged.
                        TransDownReJoinClubTipPacketRsp transDownReJoinClubTipPacketRsp = (TransDownReJoinClubTipPacketRsp) eventCenter.getData();
                        if (transDownReJoinClubTipPacketRsp != null) {
                            showReJoinClubTip(transDownReJoinClubTipPacketRsp);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 37:
                //从首页进入重新进club逻辑处理
                if (UserMgr.getInstance().isLogged() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                    try {
                        // Replays a rejoin tip stored earlier, following the same path as
                        // onResume.
                        String hasReJoinDialogState = SharedPreferenceManager.getString("home_preference", "fragment_task_re_join_club", "");
                        if (!TextUtils.isEmpty(hasReJoinDialogState)) {
                            TransDownReJoinClubTipPacketRsp transDownReJoinClubTipPacketRsp = new Gson().fromJson(hasReJoinDialogState, TransDownReJoinClubTipPacketRsp.class);
                            if (transDownReJoinClubTipPacketRsp != null) {
                                showReJoinClubTip(transDownReJoinClubTipPacketRsp);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            case 1:  // 活动
                presenter.loadActivityEvents(); //获取将要开始的活动
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onLanguageChanged(ResourceLanguageChangeEvent event) {
        if (event != null && event.getCode() == 4000) {
            if (event.getData()) {
                // Reopens tab delivery and disables the parent's pager scrolling before the reload
                // brings new tabs.
                resetTopTabPending();
                if (isResumed() && getUserVisibleHint()) {
                    // A visible, resumed page reloads now; otherwise the reload waits in
                    // needRefreshOnVisible until refreshIfNeeded runs.
                    scrollToTopAndRefresh();
                } else {
                    needRefreshOnVisible = true;
                }
            }
        }
    }

    @Subscribe(sticky = true)
    public void onInvalidPackageError(InvalidPackageErrorEvent event) {
        invalidPackageError = true;
        showInvalidPackageDialog();
    }

    //标签 tab 配置信息交给父页面初始化
    @Override
    public void showTopTabs(List<TopTabView> list) {
        // Only the first non-null list reaches the parent; later lists are ignored until
        // resetTopTabPending, and under another parent type the flag stays pending.
        if (topTabPending && list != null && getParentFragment() instanceof HomePageFragment) {
            topTabPending = false;
            HomePageFragment pageFragment = (HomePageFragment) getParentFragment();
            pageFragment.setTabs(list);
        }
    }

    /**
     * Called on language change so the next tab list reaches the parent; it also stops the
     * parent's pager from scrolling.
     */
    private void resetTopTabPending() {
        topTabPending = true;
        if (getParentFragment() instanceof HomePageFragment) {
            HomePageFragment pageFragment = (HomePageFragment) getParentFragment();
            pageFragment.setPagerScrollEnabled(false);
        }
    }

    /**
     * Has the host HomeActivity load its deep-link anchor; does nothing under any other host.
     */
    private void refreshHomeActivity() {
        if (getActivity() != null && getActivity() instanceof HomeActivity) {
            ((HomeActivity) (getActivity())).loadDeepLinkAnchor();
        }
    }

    public String getPageName() {
        return TAG;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    public void onLoadMore() {
    }
}
