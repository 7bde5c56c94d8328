/*
 * Runs a living-room gift chooser with a gift tab (page 0) and a package tab (page 1) in a
 * ViewPager, a give button, a tips area and a combo view that keeps re-sending the selected gift.
 * The current selection comes from the GiftSelected item stream and message-bus channels. Give,
 * combo and poll actions all send through the registered GiftListener. Results come back as
 * EventBus events that update comboScore, packageComboMode, sendErrorCount and sendStopped, or
 * stop the combo. Combo progress is saved into an activity-scoped GiftThrowViewModel when the
 * panel hides or the screen mode no longer matches this instance, and restored when it matches
 * again.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.webview.main.bridge.H5InfoUtil;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.NiMoPagerSlidingTabStrip;
import com.dallevex.nimo.commons.views.widget.NiMoViewPager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FansProgressInfoEvent;
import com.dallevex.nimo.event.GiftCostFailEvent;
import com.dallevex.nimo.event.GiftCostSuccessEvent;
import com.dallevex.nimo.event.GiftOtherCount;
import com.dallevex.nimo.event.GiftPayError;
import com.dallevex.nimo.event.GiftRoomChange;
import com.dallevex.nimo.event.LivingSelectedGiftCountChanged;
import com.dallevex.nimo.event.LivingVoiceFragmentEvent;
import com.dallevex.nimo.event.RoyalWealthInfoEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.LivingRoomActivity;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomBaseFragment;
import com.dallevex.nimo.living_room.ui.reporter.GiftReporter;
import com.dallevex.nimo.living_room.ui.viewmodel.BoxGiftViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.FansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelFansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelRoyalViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftThrowViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.OperationActivitiesViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.RankViewModel;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.BaseGiftDialog;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.GiftNewUserHelper;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.GiftTabAdapter;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftFragment;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.GiftTipsLayout;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment.PackageFragment;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.FansProgressView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.GiveGiftButtonView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.RoyalProgressView;
import com.dallevex.nimo.living_room.ui.widget.giftsend.GiftOptimizeView;
import com.dallevex.nimo.living_room.ui.widget.giftsend.GiftThrowView;
import com.dallevex.nimo.living_room.ui.widget.giftsend.listener.IGiftButtonActionListener;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.GiftOptimizeHelper;
import com.dallevex.nimo.living_room.ui.widget.giftsend.module.ProgressivePoller;
import com.dallevex.nimo.livingroom.bean.GiftData;
import com.dallevex.nimo.livingroom.floating.utils.LivingRoomJumper;
import com.dallevex.nimo.livingroom.manager.LivingAudioManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftDataListManager;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.livingroom.utils.WebJumpUtil;
import com.dallevex.nimo.livingroom.viewmodel.NiMoLivingRoomInfoViewModel;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.event.LoginSuccessEvent;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.ActivityBean;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.repository.living_room.bean.OperationActivitiesBean;
import com.dallevex.nimo.repository.living_room.bean.PackageBean;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalUpgradeInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.WeekRankEntryRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.toast.ToastCompat;
import com.calnorel.wup.fortunegiftstruct.GetSuperFortunePoolRsp;
import com.calnorel.wup.giftlist.ActivityGiftInfo;
import com.calnorel.wup.giftlist.WeekStarGiftInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingInfo;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;

import huya.com.libcommon.utils.Constant;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼物选取框
 */
public class GiftPanelFragment extends LivingRoomBaseFragment {

    public static final String TAG = "GiftPanelFragment";
    /**
     * Static, so every instance shares it and the most recently created one overwrites it in
     * onCreate. 1 picks the landscape layout on full entry and reports "game"; 2 and 3 report
     * "show"; 3 also keeps tips on the package page and receives audio seat data.
     */
    protected static int templateType = 1;
    /**
     * Fallback for sendErrorLimit, used when the A/B config returns zero or a negative value.
     */
    public static final int DEFAULT_SEND_ERROR_COUNT = 30;
    /**
     * True when the panel was created for full-screen entry. It picks the layout, the button
     * orientation and the toast gravity, and it is compared with fullScreen to decide whether
     * combo state is saved or restored.
     */
    protected boolean fullLiveEnter;
    private BalanceUpdateListener balanceUpdateListener;
    /**
     * The layout whose scale animation shows and hides the gift chooser. ButterKnife clears it in
     * onDestroyView, so showGiftPanel checks it for null.
     */
    @BindView(R.id.rlt_gift_panel)
    RelativeLayout rltGiftPanel;
    @BindView(R.id.give_gift_button)
    GiveGiftButtonView mGiveGiftButtonView;
    @BindView(R.id.tv_tag)
    NiMoPagerSlidingTabStrip mTab;
    @BindView(R.id.viewpager)
    NiMoViewPager mViewPager;
    @BindView(R.id.gift_layout)
    View giftLayout;
    @BindView(R.id.shadow)
    ImageView shadow;
    /**
     * Bound by findViewById only when fullLiveEnter is false. In full entry it stays null, so
     * every tips update here does nothing.
     */
    GiftTipsLayout tipsLayout;
    @BindView(R.id.tips_combo)
    TextView tipsCombo;
    @BindView(R.id.view_gift_optimize)
    GiftOptimizeView giftOptimizeView;
    /**
     * 0 for the gift tab and 1 for the package tab. It controls whether updateTips shows tips and
     * whether a cost success redraws the combo view.
     */
    int currentPage;
    BoxGiftViewModel boxGiftViewModel;
    OperationActivitiesViewModel operationActivitiesViewModel;
    Unbinder unbinder;
    /**
     * The visibility the panel should end up with. When it differs from the direction of a running
     * animation, the end callback animates back toward it.
     */
    boolean sendStopped;
    /**
     * True while the scale animation runs. The royal and intimacy observers skip updateTips during
     * that time, and the end of a show animation refreshes the tips anyway.
     */
    boolean animating;
    private ProgressivePoller progressivePoller;
    private IGiftButtonActionListener giftButtonActionListener;
    private FrameLayout giftThrowContainer;
    /**
     * Reset to true on each cost success and cleared by pay errors of type 1 or 2. The combo
     * report sends it as "enough" or "not_enough".
     */
    private boolean paySuccess = true;
    private boolean weekRankOpen = false;
    private GiftListener giftListener;
    private BaseGiftDialog.OnDialogShowListener dialogShowListener;
    private PackageViewModel packageViewModel;
    /**
     * The latest cost-success event. onCancelClick reads its pay type and sequence when it reports
     * the finished combo.
     */
    private GiftCostSuccessEvent lastCostSuccessEvent;
    /**
     * Timestamp of the newest event that updated comboScore. Older events arriving later are
     * ignored.
     */
    private long lastEventTime;
    private GiftTabAdapter tabAdapter;
    private boolean fullScreen;
    private Disposable timerDisposable;
    private Disposable itemSelectedDisposable;
    private ToastCompat royalToast;
    private GiftData giftData = new GiftData();
    private GiftThrowViewModel giftThrowViewModel;
    private boolean firstSelection = true;
    /**
     * Combo count from the newest matching cost success. It is saved with the combo state and set
     * to zero when the combo is cancelled.
     */
    private int comboScore = 1;
    private long lastGiftId = 0;
    /**
     * Persisted count of non-full-entry panel shows. Once it passes 3, updateTips shows the full
     * tips instead of the new-user guide.
     */
    private int giftPanelShowTimes;
    private RankViewModel rankViewModel;
    private GiftNewUserHelper newUserHelper;
    /**
     * Room passed to GiftFragment and to the fortune-pool load. currentRoomId is tracked
     * separately from LivingRoomManager and room-change events and goes into saved combo state.
     */
    private long roomId;
    private long currentRoomId;
    /**
     * Pay errors of type 4 counted during a combo. It is reset on each long press or combo click,
     * and a poll tick stops the combo once it reaches sendErrorLimit.
     */
    private int sendErrorCount = 0;
    private int sendErrorLimit = 0;
    /**
     * Tab requested through selectGiftTab before a GiftFragment was available; -1 means none. It
     * is handed to the adapter when the view is created.
     */
    private int pendingTabIndex = -1;
    /**
     * While true, combo clicks and poll ticks go through sendPackageGift instead of the normal
     * coin-gift send.
     */
    private boolean packageComboMode = false; // 背包页combo模式下 true

    /**
     * Stores room id, template type and full-entry flag as arguments, so onCreate can read them
     * back after the system recreates the fragment.
     */
    public static GiftPanelFragment newInstance(long roomId, int type, boolean fullLiveEnter) {

        GiftPanelFragment fragment = new GiftPanelFragment();
        Bundle args = new Bundle();
        args.putInt("templateType", type);
        args.putBoolean("full_live_enter", fullLiveEnter);
        args.putLong("roomId", roomId);
        fragment.setArguments(args);
        return fragment;
    }

    protected int getLayoutId() {
        return getLayoutRes();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read on every creation, including after a state restore.
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Writes the static field, so this instance's type replaces whatever an earlier
            // instance set.
            templateType = bundle.getInt("templateType");
            fullLiveEnter = bundle.getBoolean("full_live_enter");
            roomId = bundle.getLong("roomId");
        }
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getLayoutId depends on templateType and fullLiveEnter, which onCreate has already filled
        // from the arguments.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Registered here and unregistered in onDestroyView, so the @Subscribe handlers only run
        // while the view exists.
        EventBusManager.register(this);
        if (CommonUtil.isRtlLayout()) {
            if (isShowTemplate()) {
                CommonUtil.setViewDirection(view, getContext(), true);
            }

        }
        // Clears the royal entrance background; it is hidden entirely further down when
        // fullLiveEnter is false.
        view.findViewById(R.id.ll_royal_entrance).setBackground(null);
        unbinder = ButterKnife.bind(this, view);
        // A limit of 5 keeps every tab page resident, so the casts of getItem(0) and getItem(1)
        // below usually find added fragments.
        mViewPager.setOffscreenPageLimit(5);
        // pendingTabIndex carries a tab requested through selectGiftTab before the view existed.
        tabAdapter = new GiftTabAdapter(getChildFragmentManager(), getActivity(), templateType, fullLiveEnter, pendingTabIndex);
        giftPanelShowTimes = SharedPreferenceManager.getInt("living_preference", "gift_panel_show_times", 0);
        // Tapping the shadow outside the panel only asks the listener to dismiss; the fragment
        // does not hide itself.
        shadow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftListener != null) {
                    giftListener.onPanelDismissRequested();
                }
            }
        });

        // Activity-scoped, so the rank result is shared with the room's other fragments. It must
        // be set before initObservers, which observes rankResult.
        rankViewModel = ViewModelProviders.of(getActivity()).get(RankViewModel.class);

        mViewPager.setAdapter(tabAdapter);
        mTab.setViewPager(mViewPager);
        mGiveGiftButtonView.setOrientation(false);
        mGiveGiftButtonView.setTemplateType(templateType);
        // A sendNum of -1 sends the selected package gift once, looking up its GiftItem by id. A
        // sendNum of 1 sends the current selection and turns on packageComboMode, so later combo
        // clicks and poll ticks also use the package path.
        mGiveGiftButtonView.setOnPackageGiveClickListener((sendNum) -> {
            if (giftListener != null && getSelectedPackageGift() != null && sendNum == -1) {
                GiftItem item = GiftDataListManager.getInstance().getGiftItem(getSelectedPackageGift().getGiftId());
                giftListener.onPackageGiftSend(item, getSelectedPackageGift(), GiftSelected.getInstance().getSelectedId());
            } else if (giftListener != null && sendNum == 1) {
                sendPackageGift();
                packageComboMode = true;
            }
        });

        // The click is tracked before the null checks, so a tap counts even when no gift activity
        // is loaded.
        mGiveGiftButtonView.setOnActivityEntranceClickListener(() -> {
            //上报点击
            HashMap<String, String> map = new HashMap<>();
            map.put("from", "giftpanel");
            DataTrackerManager.getInstance().trackEvent("user/click/rechargelucky/entrance", map);
            if (operationActivitiesViewModel == null || operationActivitiesViewModel.operationActivities == null || operationActivitiesViewModel.operationActivities.getValue() == null || operationActivitiesViewModel.operationActivities.getValue().getGiftActivity() == null) {
                return;
            }
            openActivity(operationActivitiesViewModel.operationActivities.getValue().getGiftActivity());
        });
        if (fullLiveEnter) {
            mGiveGiftButtonView.setOrientation(true);
        }

        // The give-package button is enabled only while a package gift is selected; a null value
        // disables it.
        NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object object) {
                        onPackageSelected((PackageBean.DataBean.PackageGiftInfosViewsBean) object);
                    }

                    public void onPackageSelected(@Nullable PackageBean.DataBean.PackageGiftInfosViewsBean packageGiftInfosViewsBean) {
                        mGiveGiftButtonView.setGivePackageEnabled(packageGiftInfosViewsBean != null);
                    }
                });
        NiMoMessageBus.getInstance()
                .with("living_room_select_coin_gift", GiftItem.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object object) {
                        onCoinGiftSelected((GiftItem) object);
                    }

                    public void onCoinGiftSelected(@Nullable GiftItem giftItem) {
                        if (giftItem != null && mGiveGiftButtonView != null) {
                            mGiveGiftButtonView.updateConsumeType(giftItem);
                        }
                    }
                });

        // Fragment-scoped here; onLoginSuccess replaces it with the activity-scoped instance
        // before reloading packages.
        packageViewModel = ViewModelProviders.of(this).get(PackageViewModel.class);
        // The Boolean payload is ignored; any count selection re-renders the tips for the
        // currently selected gift.
        NiMoMessageBus.getInstance()
                .with("gift_count_select", Boolean.class)
                .observe(this, new Observer() {
                    @Override
                    public void onChanged(@Nullable Object object) {
                        onCountSelected((Boolean) object);
                    }

                    public void onCountSelected(@Nullable Boolean b) {
                        updateTips(GiftSelected.getInstance().getItemProperty().getPropertiesValue());
                    }
                });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                HashMap<String, String> params = new HashMap<>();
                if (position == 0) {
                    mViewPager.setClipChildren(false);
                    mGiveGiftButtonView.setPackageMode(true, getSelectedPackageGift() != null);
                    // The gift page is made visible and refreshed, and the package page root is
                    // hidden, so only one page renders at a time.
                    GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
                    params.put("tab", "hot");
                    if (giftFragment != null && giftFragment.isAdded()) {
                        giftFragment.setPanelVisible(true);
                        giftFragment.refresh();
                    }

                    PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                    if (packageFragment != null && packageFragment.isAdded()) {
                        packageFragment.setRootVisible(false);
                    }

                    updateTips(GiftSelected.getInstance().getItemProperty().getPropertiesValue());
                } else {

                    mViewPager.setClipChildren(false);
                    // Tips stay visible on the package page only for template 3, which matches the
                    // currentPage check in updateTips.
                    if (templateType != 3) {
                        setTipsVisibility(View.GONE);
                    }
                    // Opening the package tab counts as seeing new package gifts, so the persisted
                    // flag and the tab badge are cleared.
                    SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", false);
                    mTab.hideNewTips();
                    mGiveGiftButtonView.setPackageMode(false, getSelectedPackageGift() != null);
                    params.put("tab", "package");
                    PackageFragment packageFragment = ((PackageFragment) tabAdapter.getItem(1));
                    if (packageFragment != null && packageFragment.isAdded()) {
                        packageFragment.setRootVisible(true);
                        packageFragment.loadPackageData();
                    }

                    GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
                    if (giftFragment != null && giftFragment.isAdded()) {
                        giftFragment.setPanelVisible(false);
                    }
                    // Passing true resets the combo view, so a running combo ends when the user
                    // leaves the gift tab.
                    hideOptimizeView(true);
                }
                DataTrackerManager.getInstance().trackEvent("giftshop_tab_click", params);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after tabAdapter and rankViewModel exist, because both are used by the observers it
        // installs.
        initObservers();
        initBalanceListener();

        // Royal, intimacy, badge, tips and new-user guide setup happens only outside full entry,
        // leaving tipsLayout and newUserHelper null there.
        if (!fullLiveEnter) {
            GiftPanelRoyalViewModel royalViewModel = ViewModelProviders.of(this).get(GiftPanelRoyalViewModel.class);
            // Updates are applied only while the panel is visible and not animating; hidden or
            // animating updates are dropped, not queued.
            royalViewModel.getRoyalInfo().observe(this, new Observer<UserRoyalUpgradeInfoRsp>() {
                @Override
                public void onChanged(@Nullable UserRoyalUpgradeInfoRsp upgradeInfoRsp) {
                    if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.VISIBLE) {
                        if (!animating) {
                            updateTips(GiftSelected.getInstance().getItemProperty().getPropertiesValue());
                        }
                    }
                }
            });
            GiftPanelFansViewModel intimacyViewModel = ViewModelProviders.of(this).get(GiftPanelFansViewModel.class);
            intimacyViewModel.getIntimacyProgress().observe(this, new Observer<GetIntimacyProgressBarResponse>() {
                @Override
                public void onChanged(@Nullable GetIntimacyProgressBarResponse getIntimacyProgressBarResponse) {
                    if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.VISIBLE) {
                        if (!animating) {
                            updateTips(GiftSelected.getInstance().getItemProperty().getPropertiesValue());
                        }
                    }
                }
            });
            FansViewModel fansViewModel = ViewModelProviders.of(getActivity()).get(FansViewModel.class);
            fansViewModel.badgeList.observe(this, new Observer<BadgeListRsp>() {
                @Override
                public void onChanged(BadgeListRsp badgeListRsp) {
                    if (tipsLayout != null) {
                        tipsLayout.setFansBadgeList(badgeListRsp);
                    }
                }
            });
            TextView tips = view.findViewById(R.id.tv_tips);
            LottieAnimationView progress = view.findViewById(R.id.pt_tips);
            tipsLayout = view.findViewById(R.id.tips_view);
            tipsLayout.setRoyalViewModel(royalViewModel);
            tipsLayout.setGiftPanelFansViewModel(intimacyViewModel);
            tipsLayout.setRoomType(templateType);
            // CHIPS opens the golden-bean page. ACTIVITY dismisses and opens the activity link
            // full screen for iOpenStyle 1 or half screen for 2. WEEK_STAR jumps to the star's
            // room when data is present and otherwise shows the week-star dialog. INTER_GIFT posts
            // the interactive-gift rule URL as an EventCenter event.
            tipsLayout.setListener(new GiftTipsLayout.ActionListener() {
                @Override
                public void onActionTriggered() {
                    if (giftListener != null) {
                        giftListener.onPanelDismissRequested();
                    }
                }

                @Override
                public void onActionSelected(GiftTipsLayout.ActionType type, JceStruct data) {
                    if (type == GiftTipsLayout.ActionType.CHIPS) {
                        WebJumpUtil.openWebPage(GiftPanelFragment.this, Constant.BEAN_GIFIT_URL, -1, "golden_bean");
                    } else if (type == GiftTipsLayout.ActionType.ACTIVITY) {
                        ActivityGiftInfo activityGiftInfo = (ActivityGiftInfo) data;
                        // An empty activity link does nothing, not even dismiss. Open styles other
                        // than 1 and 2 dismiss the panel without opening anything.
                        if (!TextUtils.isEmpty(activityGiftInfo.sActivityLink)) {
                            if (giftListener != null) {
                                giftListener.onPanelDismissRequested();
                            }
                            RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getValue();
                            //全屏
                            if (activityGiftInfo.iOpenStyle == 1) {
                                String url = H5InfoUtil.appendRoomParams(activityGiftInfo.sActivityLink, roomBean, 1);
                                WebJumpUtil.openWebPage(GiftPanelFragment.this, url, -1, "other");
                            } else if (activityGiftInfo.iOpenStyle == 2) {
                                //半屏
                                String url = H5InfoUtil.appendRoomParams(activityGiftInfo.sActivityLink, roomBean, 2);
                                LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(getCompatFragmentManager(), url, "bottom_of_player_activity_gift_fragment");
                            }
                        }
                    } else if (type == GiftTipsLayout.ActionType.WEEK_STAR) {
                        // Data being null marks the entry button itself rather than a specific
                        // week star, so the list dialog is shown instead.
                        if (data != null) {
                            WeekStarGiftInfo weekStarInfo = (WeekStarGiftInfo) data;
                            new LivingRoomJumper(requireContext(), weekStarInfo.lWeekStarNimoId, weekStarInfo.lWeekStarUid).from("weekStar").jump();
                            GiftReporter.INSTANCE.reportGiftBoardProfile();

                            if (giftListener != null) {
                                giftListener.onPanelDismissRequested();
                            }

                        } else {
                            showDialogFragment(GiftTipsLayout.getWeekStarFragment(), "WeekStar");
                            GiftReporter.INSTANCE.reportButton2();
                        }
                    } else if (type == GiftTipsLayout.ActionType.INTER_GIFT) {
                        boolean mIsNightMode = NightShiftManager.getInstance().isNightMode();//是否护眼模式
                        String lang = LanguageUtil.getLanguage();
                        // The rule page gets theme "2" in night mode and "1" otherwise, filled
                        // into the URL template along with room, anchor and language.
                        String theme = mIsNightMode ? "2" : "1";
                        String url = Constant.INTERACTIVE_GIFT_RULE_URL
                                .replace("[RoomId]", String.valueOf(LivingRoomManager.getInstance().getRoomId()))
                                .replace("[AnchorUid]", String.valueOf(LivingRoomManager.getInstance().getAnchorId()))
                                .replace("[lang]", lang)
                                .replace("[theme]", theme);
                        EventCenter eventCenter = new EventCenter(56, url);
                        EventBusManager.post(eventCenter);
                    }
                }
            });
            tipsLayout.setRoyalListener(new RoyalProgressView.FuncListener() {
                @Override
                public void onFuncClick() {
                    if (giftListener != null) {
                        giftListener.onPanelDismissRequested();
                    }
                    NobleVipJumpUtil.openRoyalPage(GiftPanelFragment.this, -1, "gift_royal");
                }
            });
            tipsLayout.setFansListener(new FansProgressView.FuncListener() {
                @Override
                public void onFuncSelected() {
                    if (giftListener != null) {
                        giftListener.onPanelDismissRequested();
                    }
                    if (isAdded() && getActivity() instanceof LivingRoomActivity) {
                        ((LivingRoomActivity) getActivity()).showJoinFansGroupDialog();
                    }
                }
            });

            if (CommonUtil.isRtlLayout()) {
                tips.setBackground((NinePatchDrawable) getResources().getDrawable(R.drawable.gift_tips_bg_land));
            }

            view.findViewById(R.id.ll_royal_entrance).setVisibility(View.GONE);

            // Created only on this branch, so the first-step, second-step and hide guide calls do
            // nothing in full entry.
            newUserHelper = new GiftNewUserHelper(fullLiveEnter, tips, progress, shadow, templateType);
            // Requests royal renewal info right away for a logged-in user; onLoginSuccess repeats
            // the request after a later login.
            checkRoyalRenewal();
        }

        return view;
    }

    /**
     * Creates the view models and installs the selection, give, combo, room and activity observers
     * that drive the rest of the panel.
     */
    private void initObservers() {
        boxGiftViewModel = ViewModelProviders.of(this).get(BoxGiftViewModel.class);
        // With a valid host activity, the throw and activity view models are activity-scoped, so
        // saved combo state outlives this fragment. If neither branch runs, both stay null and
        // later null checks skip their use.
        if (getActivity() != null && isActivityValid()) {
            giftThrowViewModel = ViewModelProviders.of(getActivity()).get(GiftThrowViewModel.class);
            operationActivitiesViewModel = ViewModelProviders.of(getActivity()).get(OperationActivitiesViewModel.class);
        } else if (isActivityValid()) {
            giftThrowViewModel = ViewModelProviders.of(this).get(GiftThrowViewModel.class);
            operationActivitiesViewModel = ViewModelProviders.of(this).get(OperationActivitiesViewModel.class);
        }

        rankViewModel.rankResult.observe(this, new Observer<WeekRankEntryRsp>() {
            @Override
            public void onChanged(WeekRankEntryRsp weekRankEntryRsp) {
                if (weekRankEntryRsp != null) {
                    // Only status 1 opens the week-star entry. A null response keeps the previous
                    // value.
                    weekRankOpen = weekRankEntryRsp.status == 1;
                }
            }
        });

        initFullScreen();
        // When input is true, the last tab is selected 500 ms later, after the pager has laid out
        // its pages.
        setOnDialogShowListener(new BaseGiftDialog.OnDialogShowListener() {
            @Override
            public void onShow(boolean input) {
                if (input && tabAdapter != null && tabAdapter.getCount() > 0) {
                    mViewPager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (mViewPager != null && tabAdapter != null) {
                                mViewPager.setCurrentItem(tabAdapter.getCount() - 1);
                            }
                        }
                    }, 500);
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("resource", fullLiveEnter ? "mobile_fullscreen" : "mobile_halfscreen");
                // Template 1 reports "game", 2 and 3 report "show", and any other value sends no
                // type.
                if (templateType == 1) {
                    params.put("type", "game");
                } else if (templateType == 2 || templateType == 3) {
                    params.put("type", "show");
                }
                DataTrackerManager.getInstance().trackEvent("giftshop_shown", params);
            }

            @Override
            public void onDismiss() {

            }
        });

        boxGiftViewModel.fortunePool.observe(this, new Observer<GetSuperFortunePoolRsp>() {
            @Override
            public void onChanged(GetSuperFortunePoolRsp getSuperFortunePoolRsp) {
                // The diamond pool is shown only for a response with code 0 and pool info.
                // Anything else leaves the last shown number.
                if (getSuperFortunePoolRsp != null && getSuperFortunePoolRsp.tPoolInfo != null && getSuperFortunePoolRsp.iCode == 0 && tipsLayout != null) {
                    tipsLayout.setDiamondPoolNum(getSuperFortunePoolRsp.tPoolInfo.lScore);
                }
            }
        });

        mGiveGiftButtonView.setOnGiveClickListener(new GiveGiftButtonView.OnGiveClickListener() {
            @Override
            public void onGive() {
                if (giftListener != null) {
                    // Sends the currently selected gift, count and selected id in one shot; this
                    // path does not start the combo poller.
                    giftListener.onGiftSend(GiftSelected.getInstance().getItemProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedCount(), GiftSelected.getInstance().getSelectedId());
                    LivingRoomManager.getInstance().setGiftShown(false);
                }
            }

            @Override
            public void onGiveBlocked() {

            }
        });

        // Disposed in onDestroyView. Each new selection refreshes the tips and re-enables the give
        // button.
        itemSelectedDisposable = GiftSelected.getInstance().getItemProperty().subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onItemSelected((GiftItem) o);
            }

            public void onItemSelected(GiftItem giftItem) throws Exception {
                // Gift id 0 marks an empty selection and is ignored entirely.
                if (giftItem.getIGiftId() == 0 || mGiveGiftButtonView == null) {
                    return;
                }
                updateTips(giftItem);
                LogUtil.d("Vok.", "getSelectedGift");
                mGiveGiftButtonView.setClickable(true);
                // The first real selection only sets lastGiftId's baseline state without touching
                // the combo view. After that, switching to a different gift id resets a showing
                // combo, so a combo never continues on the wrong gift.
                if (firstSelection) {
                    firstSelection = false;
                    return;
                }

                if (giftItem.getIGiftId() != lastGiftId) {
                    if (giftOptimizeView != null) {
                        if (giftOptimizeView.isShowing()) {
                            hideOptimizeView(true);
                        }
                    }
                    lastGiftId = giftItem.getIGiftId();
                }
            }
        });

        // Passed to the combo view in initThrowView. Its callbacks start and stop the poller and
        // show or hide the panel.
        giftButtonActionListener = new IGiftButtonActionListener() {
            @Override
            public void onGiftSend() {
                LogUtil.log(TAG, "live giftLayout onLongClick");
                // Each long press starts with zero errors. sendStopped is cleared before
                // showGiftPanel(false), so the hide animation's end callback does not bounce the
                // panel back open.
                resetSendErrorCount();
                LogUtil.log(TAG, "zorin send onLongClick giftErrorCount : " + sendErrorCount);
                startPoll();
                sendStopped = false;
                showGiftPanel(false);
                hideNewUserGuide();
            }

            @Override
            public void onComboClick() {
                // A combo click is accepted only when the selected gift has a resource with a
                // non-empty icon; otherwise nothing is sent.
                if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null) {
                    if (GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null && TextUtils.isEmpty(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource().sIcon)) {
                        return;
                    }
                    // The combo hint is shown once per install; the flag is cleared before showing
                    // it.
                    if (SharedPreferenceManager.getBoolean("living_preference", "combp_gift_new_user_tips", true) && tipsCombo != null) {
                        SharedPreferenceManager.putBoolean("living_preference", "combp_gift_new_user_tips", false);
                        showComboTips();
                    }
                    resetSendErrorCount();
                    LogUtil.log(TAG, "zorin send onClick giftErrorCount : " + sendErrorCount);
                    giftOptimizeView.showGift(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getIGiftId(), GiftSelected.getInstance().getSelectedCount());

                    if (giftListener != null) {
                        if (packageComboMode) {
                            sendPackageGift();
                        } else {
                            giftListener.onGiftSend(GiftSelected.getInstance().getItemProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedCount(), GiftSelected.getInstance().getSelectedId());
                        }
                    }
                }


            }

            @Override
            public void onGiftSelectChanged(boolean isSelEmpty) {
                // A non-empty selection change stops the combo: the panel returns and polling
                // halts. An empty selection changes nothing.
                if (!isSelEmpty) {
                    sendStopped = true;
                    showGiftPanel(true);
                    try {
                        if (progressivePoller != null) {
                            progressivePoller.stop();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onCancelClick() {

                // The finished combo is reported only when a cost success exists and comboScore is
                // positive; the event's pay type and sequence go in as result and gift id.
                if (lastCostSuccessEvent != null && lastCostSuccessEvent.giftRsp != null) {
                    if (comboScore > 0) {
                        reportLongComboClick(paySuccess, lastCostSuccessEvent.giftRsp.iPayType, lastCostSuccessEvent.sequence, comboScore);
                    }
                }
                // Clearing packageComboMode here means the next combo starts on the coin path
                // unless the package button turns it on again.
                comboScore = 0;
                packageComboMode = false;
                LogUtil.log(TAG, "onHiddenChanged giftData 5 onButtonHide island : " + fullLiveEnter);

                LogUtil.log(TAG, "live giftLayout onButtonHide");
                if (mGiveGiftButtonView != null) {
                    mGiveGiftButtonView.showGiveText();
                    LogUtil.log(TAG, "onHiddenChanged giftData 5 onButtonHideAnimStart island : " + fullLiveEnter);

                }

            }

            @Override
            public void onRechargeClick() {
                LogUtil.log(TAG, "live giftLayout onButtonHideAnimStart + ");

            }

            @Override
            public void onPanelOpened() {

            }

            @Override
            public void onPanelClosed() {
                LogUtil.log(TAG, "live giftLayout onButtonShow");
                if (mGiveGiftButtonView != null) {
                    mGiveGiftButtonView.hideGiveText();
                }
            }
        };

        // Room switches coming from the activity-scoped room info update roomId, but only while
        // this fragment is added and the room id is positive.
        NiMoLivingRoomInfoViewModel roomInfoViewModel = ViewModelProviders.of(getActivity()).get(NiMoLivingRoomInfoViewModel.class);
        roomInfoViewModel.currentRoomLiveData.observe(this, new Observer<RoomBean>() {
            @Override
            public void onChanged(@Nullable RoomBean o) {
                onRoomChanged(o);
            }

            public void onRoomChanged(@Nullable RoomBean roomBean) {
                if (isAdded()) {
                    if (roomBean != null && roomBean.getId() > 0) {
                        updateRoomId(roomBean.getId());
                        if (templateType == 3) {
                            if (tipsLayout != null) {
                                tipsLayout.setAudioListItem(roomBean.getAnchorId(), roomBean.getAnchorAvatarUrl());
                            }
                        }
                    }
                }
            }
        });

        // Audio seat data is relevant only to templates 2 and 3. The tips are filled once the
        // message bus reports true.
        if (templateType == 2 || templateType == 3) {
            NiMoMessageBus.getInstance()
                    .with("messagebus_living_audio_getinfo_finished", Boolean.class)
                    .observe(this, new Observer() {
                        @Override
                        public void onChanged(Object o) {
                            onRoomAudioFinished((Boolean) o);
                        }

                        public void onRoomAudioFinished(Boolean isReady) {
                            if (isReady != null && isReady == true) {
                                if (tipsLayout != null) {
                                    tipsLayout.setAudioListData(LivingAudioManager.getInstance().getSeats());
                                }
                            }
                        }
                    });
        }

        // Skipped when the view model could not be created; in that case the activity entrance is
        // never updated.
        if (operationActivitiesViewModel != null && operationActivitiesViewModel.operationActivities != null) {
            operationActivitiesViewModel.operationActivities.observe(this, new Observer<OperationActivitiesBean>() {
                @Override
                public void onChanged(OperationActivitiesBean o) {
                    onOperationActivityChanged(o);
                }

                private void onOperationActivityChanged(OperationActivitiesBean operationActivitiesBean) {
                    // A gift activity shows the entrance with its picture; no bean or no gift
                    // activity hides it.
                    if (operationActivitiesBean != null && operationActivitiesBean.getGiftActivity() != null) {
                        setActivityEntrance(true, operationActivitiesBean.getGiftActivity().getPicture());
                    } else {
                        setActivityEntrance(false, "");
                    }
                }
            });
        }
    }

    /**
     * Step one of the guide is shown by updateTips while the persisted tips stage is 0.
     */
    private void showFirstStepGuide() {
        if (newUserHelper != null) {
            newUserHelper.showNewUserTips();
        }
    }

    /**
     * Step two of the guide is shown by updateTips while the persisted tips stage is 1.
     */
    private void showSecondStepGuide() {
        if (newUserHelper != null) {
            newUserHelper.restoreTips();
        }
    }

    private void hideNewUserGuide() {
        if (newUserHelper != null) {
            newUserHelper.hideTips();
        }
    }

    private void showComboTips() {
        // Shakes the hint sideways by 15 dp and back, mirrored in RTL, over 200 ms. With a repeat
        // count of 3 it plays four times.
        int xValue = DensityUtil.dip2px(getContext(), 15);
        if (CommonUtil.isRtlLayout()) {
            xValue = -xValue;
            tipsCombo.setBackgroundResource(R.drawable.icon_combo_loop);
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(tipsCombo, "translationX",
                new float[]{0, xValue, 0});
        animator.setDuration(200);
        animator.setRepeatCount(3);
        animator.start();

        // A 3-second timer hides the hint afterwards. The isAdded check covers a timer firing
        // after the fragment was removed, and onDestroyView disposes it.
        timerDisposable = Observable
                .timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long o) throws Exception {
                        onTimerTick(o);
                    }

                    public void onTimerTick(Long time) throws Exception {
                        if (isAdded() && tipsCombo != null) {
                            tipsCombo.setVisibility(View.GONE);
                        }
                    }
                });
        tipsCombo.setVisibility(View.VISIBLE);
    }

    private void resetSendErrorCount() {
        //恢复错误计数
        sendErrorCount = 0;
    }

    /**
     * 以缩放动画显示或隐藏礼物面板
     *
     * @param isVisible
     */
    public void showGiftPanel(boolean isVisible) {
        // Animates the panel toward isVisible, then on completion re-aligns with sendStopped if a
        // stop or start arrived during the animation.
        if (rltGiftPanel == null) {
            return;
        }

        // Already in the target state means no animation. INVISIBLE counts as neither, so it
        // always animates.
        if ((isVisible && rltGiftPanel.getVisibility() == View.VISIBLE) ||
                (!isVisible && rltGiftPanel.getVisibility() == View.GONE)) {
            return;
        }

        // Scales 0 to 1 for show and 1 to 0 for hide, pivoting on the bottom corner at the end of
        // the row: right normally, left in RTL.
        float fromValue = isVisible ? 0.0f : 1.0f;
        float toValue = isVisible ? 1.0f : 0.0f;
        Animation mHideAnimation = new ScaleAnimation(fromValue, toValue,
                fromValue, toValue,
                Animation.RELATIVE_TO_SELF,
                CommonUtil.isRtlLayout() ? 0.0f : 1.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f);

        mHideAnimation.setDuration(400);
        mHideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The panel must be visible before a show animation starts or it would not be
                // drawn. Visibility is published on the message bus at the start, not the end.
                if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.GONE && isVisible == true) {
                    rltGiftPanel.setVisibility(View.VISIBLE);
                }
                NiMoMessageBus.getInstance().with("messagebus_gift_panel", Boolean.class).setValue(isVisible);
                animating = true;
                if (tipsLayout != null) {
                    if (!isVisible) {
                        setTipsVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (rltGiftPanel != null && rltGiftPanel.getVisibility() == View.VISIBLE && isVisible == false) {
                    rltGiftPanel.setVisibility(View.GONE);
                }
                // Example: a hide starts with sendStopped false, then a stop sets it true and its
                // showGiftPanel(true) returns early because the panel is still VISIBLE. Here the
                // panel goes GONE, true differs from false, and it animates back in.
                if (sendStopped != isVisible) {
                    showGiftPanel(sendStopped);
                }

                if (isVisible == true) {
                    updateTips(GiftSelected.getInstance().getItemProperty().getPropertiesValue());
                }
                animating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        rltGiftPanel.startAnimation(mHideAnimation);
    }

    private void updateTips(GiftItem gift) {
        // Stage 0 means no guide has been seen, 1 means the first step was seen, and 2 is set
        // after the first successful single send. Full tips replace the guide from stage 2, for
        // template 3, or after more than three panel shows.
        int sendGiftTips = SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips", 0);
        if (tipsLayout != null) {
            tipsLayout.setWeekStarEntryVisible(weekRankOpen);
        }
        if (tipsLayout != null && (sendGiftTips > 1 || templateType == 3 || giftPanelShowTimes > 3)) {
            // On the package page, tips are left untouched except for template 3.
            if (currentPage == 1) {
                if (templateType != 3) {
                    return;
                }

            }
            setTipsVisibility(View.VISIBLE);
            // Gifts whose play type is 6 also load the fortune pool for the current room, and the
            // result arrives through the fortunePool observer.
            if ((gift != null) && gift.tGiftPlay.iPlay == 6) {
                boxGiftViewModel.loadFortunePool(roomId, gift.iGiftId);
            }
            tipsLayout.showGiftTips(gift);
            hideNewUserGuide();
        } else if (sendGiftTips == 1 && !weekRankOpen) {
            setTipsVisibility(View.GONE);
            showSecondStepGuide();
        } else if (sendGiftTips == 0 && !weekRankOpen) {
            showFirstStepGuide();
            setTipsVisibility(View.GONE);
        }
    }


    private void setTipsVisibility(int visible) {
        if (tipsLayout != null) {
            tipsLayout.setVisibility(visible);
        }
    }

    public void setOnDialogShowListener(BaseGiftDialog.OnDialogShowListener dialogShowListener) {
        this.dialogShowListener = dialogShowListener;
    }

    /**
     * Every balance kind triggers the same button refresh. The listener is removed in
     * onDestroyView.
     */
    private void initBalanceListener() {
        balanceUpdateListener = new BalanceUpdateListener() {
            @Override
            public void onDiamondUpdated(long l) {
                if (isActivityValid()) {
                    refreshBalance();
                }
            }

            @Override
            public void onRDiamondUpdated(long l) {
                if (isActivityValid()) {
                    refreshBalance();
                }
            }

            @Override
            public void onCoinUpdated(long l) {
                if (isActivityValid()) {
                    refreshBalance();
                }
            }

            @Override
            public void onChipsUpdated(long l) {
                if (isActivityValid()) {
                    refreshBalance();
                }
            }
        };
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume to pick up balance changes made while the fragment was paused.
        if (isActivityValid()) {
            refreshBalance();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log(TAG, "zorin live onStart");
    }

    protected void initViews() {
        LogUtil.log(TAG, "zorin live initViewsAndEvents");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectedGiftCountChanged(LivingSelectedGiftCountChanged gift) {
        onGiftCountChanged(gift);
    }


    /**
     * Code 9001 moves the pager to the gift tab; other codes and null are ignored.
     */
    protected void onEventCenter(EventCenter event) {
        if (event == null) {
            return;
        }
        if (event.getCode() == 9001) {
            LogUtil.log("dq-box", "DAILY_GIFT_ICON_CLICK");
            if (mViewPager != null) {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    private void refreshBalance() {
        if (mGiveGiftButtonView != null) {
            mGiveGiftButtonView.refreshBalance();
        }
    }

    private void setActivityEntrance(boolean enable, String url) {
        if (mGiveGiftButtonView != null) {
            mGiveGiftButtonView.setActivityEntrance(enable, url);
        }
    }

    protected void onGiftCostSuccess(GiftCostSuccessEvent evt) {
        // The first successful send with comboIndex 0 outside full entry moves the guide to stage
        // 2 and re-renders the tips immediately.
        if (SharedPreferenceManager.getInt("living_preference", "send_gift_new_user_tips", 0) < 2) {
            if (!fullLiveEnter && evt.comboIndex == 0) {
                if (evt.isSuccess() == true) {
                    hideNewUserGuide();
                    SharedPreferenceManager.putInt("living_preference", "send_gift_new_user_tips", 2);
                    updateTips(GiftSelected.getInstance().getItemProperty().getPropertiesValue());
                }
            }
        }

        // comboIndex 0 goes through the coin path only with a valid activity. comboIndex 1 goes
        // through the package path, which then checks the remaining package amount.
        if (isActivityValid() && evt.comboIndex == 0) {
            boolean showGive = handleGiftCostSuccess(evt);
            if (showGive) {
                return;
            }
        } else if (evt.comboIndex == 1) {
            if (tabAdapter == null || tabAdapter.getItem(1) == null) {
                return;
            }
            boolean showGive = handleGiftCostSuccess(evt);
            if (showGive) {
                return;
            }
            // sequence is used as the gift id. Package combo ends when the gift is gone, its
            // amount is 0, or fewer remain than the selected count; for example, amount 3 with
            // count 5 stops it.
            PackageBean.DataBean.PackageGiftInfosViewsBean gift = PackageViewModel.getBeanModel().findGiftById(evt.sequence);
            if (gift == null) {
                packageComboMode = false;
            } else if (gift.getAmount() == 0) {
                packageComboMode = false;
            } else if (gift.getAmount() < GiftSelected.getInstance().getSelectedCount() && packageComboMode) {
                packageComboMode = false;
            }
        }
    }

    /**
     * Returns true only when the combo view is present, the fragment is not hidden and the
     * selected gift lacks an icon; that makes the caller skip its remaining steps. Otherwise it
     * forwards the event to the package page and returns false.
     */
    private boolean handleGiftCostSuccess(GiftCostSuccessEvent evt) {
        if (mGiveGiftButtonView != null) {
            mGiveGiftButtonView.refreshBalance();
            LogUtil.log(TAG, "onGiftCostSuccess combo : " + evt.giftRsp.iComboScore + "      isHidden() : " + isHidden());
            if (giftData != null) {
                giftData.setChangeTime(System.currentTimeMillis());
            }
            // Only events whose sequence equals the selected gift id touch comboScore or the combo
            // view.
            if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null && evt.sequence == GiftSelected.getInstance().getItemProperty().getPropertiesValue().iGiftId && evt.giftRsp != null) {
                // Ignores out-of-order events. Example: with lastEventTime 1000, an event stamped
                // 900 leaves comboScore unchanged, and one stamped 1200 replaces it.
                if (lastEventTime == 0 || lastEventTime < evt.timestamp) {
                    lastEventTime = evt.timestamp;
                    comboScore = evt.giftRsp.iComboScore;
                }
                if (giftOptimizeView != null && !isHidden()) {
                    if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null) {
                        if (GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null && TextUtils.isEmpty(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource().sIcon)) {
                            return true;
                        }
                    } else {
                        return true;
                    }


                    // The combo count is drawn only while the gift tab is current.
                    if (currentPage == 0) {   // 既要判断 tab 又要判断选中的是不是当前礼物
                        if (evt.sequence == GiftSelected.getInstance().getItemProperty().getPropertiesValue().iGiftId) {
                            giftOptimizeView.showItem(GiftSelected.getInstance().getItemProperty().getPropertiesValue().iGiftId, comboScore, evt.giftRsp.iItemCount, true);
                        }


                    }
                    LogUtil.log(TAG, "live giftLayout startProgressiveQueue 2 combo : " + comboScore);
                }
            }

        }
        PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
        if (packageFragment != null && tabAdapter != null) {
            ((PackageFragment) tabAdapter.getItem(1)).onGiftCostSuccess(evt);
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent evt) {
        // After login, refreshes royal renewal info outside full entry and reloads packages
        // through the activity-scoped view model.
        if (!CommonViewUtil.isActivityInvalid(getActivity()) && !fullLiveEnter) {
            if (tipsLayout != null) {
                tipsLayout.getRoyalRenewUpgradeInfo();
            }
        }

        if (CommonViewUtil.isActivityAlive(getActivity())) {
            packageViewModel = ViewModelProviders.of(getActivity()).get(PackageViewModel.class);
            packageViewModel.loadPackages(fullLiveEnter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoyalWealthInfo(RoyalWealthInfoEvent event) {
        if (tipsLayout != null && event.getWealthInfo() != null) {
            tipsLayout.setRoyalWealthInfo(event.getWealthInfo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFansProgressInfo(FansProgressInfoEvent event) {
        if (tipsLayout != null && event.getProgressInfo() != null) {
            tipsLayout.setFansIntimacyInfo(event.getProgressInfo());
        }
    }

    protected void onGiftCountChanged(LivingSelectedGiftCountChanged gift) {
        if (mGiveGiftButtonView != null) {
            if (gift != null) {
                mGiveGiftButtonView.refreshBalance();
            }
        }
    }

    /**
     * Every send path checks this listener first, so nothing is sent until it is set.
     */
    public void setGiftListener(GiftListener giftListener) {
        this.giftListener = giftListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the balance listener, EventBus registration, timers and poller set up while the
        // view existed, before ButterKnife clears the bound views.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
        EventBusManager.unregister(this);
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        if (itemSelectedDisposable != null) {
            itemSelectedDisposable.dispose();
        }
        if (progressivePoller != null) {
            progressivePoller.stop();
        }
        unbinder.unbind();
    }

    @OnClick({R.id.ll_royal_entrance})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_royal_entrance) {
            if (giftListener != null) {
                giftListener.onPanelDismissRequested();
            }
            NobleVipJumpUtil.openRoyalPage(this, -1, "gift_royal");
        }
    }

    //房间切换
    public void updateRoomId(long roomId) {
        this.roomId = roomId;
        GiftFragment giftFragment = getGiftFragment();
        if (giftFragment != null) {
            giftFragment.setRoomId(roomId);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCostSuccessEvent(GiftCostSuccessEvent event) {
        // Kept so onCancelClick can report the combo; a success always marks the payment as
        // enough.
        lastCostSuccessEvent = event;
        paySuccess = true;
        onGiftCostSuccess(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftCostFail(GiftCostFailEvent event) {
        // Code 529 with a valid activity shows the royal toast and skips the package reload.
        if (event.code == 529
                && !CommonViewUtil.isActivityInvalid(getActivity())) {
            showRoyalToast();
            return;
        }

        if (tabAdapter == null || tabAdapter.getItem(1) == null) {
            return;
        }
        // Any other failure reloads package data, so the amounts shown match the server after a
        // refused package send.
        PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
        packageFragment.loadPackageData();
    }

    private void showRoyalToast() {
        if (isVisible()) {
            // Built on the application context and placed 64 dp above the bottom: at the end edge
            // for full entry, centred otherwise. It shows only while the fragment is visible.
            royalToast = new ToastCompat(NiMoApplication.getContext(), new Toast(NiMoApplication.getContext()));
            int giftPanelTop = DensityUtil.dip2px(getContext(), 64);
            LayoutInflater inflate = (LayoutInflater) NiMoApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final View layout = inflate.inflate(R.layout.royal_toast_layout, null);
            royalToast.setDuration(Toast.LENGTH_SHORT);
            royalToast.setView(layout);
            if (fullLiveEnter) {
                royalToast.setGravity(Gravity.END | Gravity.BOTTOM, 0, giftPanelTop);
            } else {
                royalToast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, giftPanelTop);
            }

            royalToast.show();

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toast is hidden and cancelled on rotation so it does not stay at a position computed
        // for the old orientation.
        if (royalToast != null && royalToast.getView() != null) {
            View view = royalToast.getView();
            view.setVisibility(View.GONE);
        }
        if (royalToast != null) {
            royalToast.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPayError(GiftPayError payError) { //支付错误
        LogUtil.log(TAG, "pay error");
        if (payError != null) {
            // Types 1 and 2 mark the next combo report as not enough; no other type changes
            // paySuccess.
            if ((payError.getType() == 1 || payError.getType() == 2)) {
                paySuccess = false;
            }
        }

        if (payError != null) {
            // Type 4 only adds to sendErrorCount while a combo shows. Example: with the default
            // limit of 30, the thirtieth such error makes the next poll tick stop the combo. Any
            // other type stops it at once.
            if (payError.getType() == 4) {
                if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                    //计数错误
                    sendErrorCount++;
                    LogUtil.log(TAG, "zorin send giftPayError giftSendErrorCount : " + sendErrorCount);
                }
            } else {
                stopOptimizeAction();
            }
        }

        // Like a cost failure, every pay error ends by reloading package data when the package
        // page exists.
        if (tabAdapter == null || tabAdapter.getItem(1) == null) {
            return;
        }
        PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
        packageFragment.loadPackageData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftOtherCount(GiftOtherCount count) {
        LogUtil.log(TAG, "zorin gift other count");
        if (!isActivityValid()) {
            return;
        }
        // A GiftOtherCount event ends a running combo in the same way as a pay error.
        if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
            stopOptimizeAction();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftRoomChange(GiftRoomChange event) {
        LogUtil.log(TAG, "room Change");
        if (event != null) {
            // The new room id goes into the combo snapshot, and a combo still showing for the old
            // room is reset.
            currentRoomId = event.getRoomId();
            LogUtil.log(TAG, "room Change id : " + currentRoomId);
            if (giftData != null) {
                giftData.setRoomId(currentRoomId);
            }
            if (!isActivityValid()) {
                return;
            }

            if (giftOptimizeView != null) {
                boolean isShowing = giftOptimizeView.isShowing();
                if (isShowing) {
                    hideOptimizeView(true);
                }
            }
        }
    }

    /**
     * 跳转活动页
     *
     * @param activity
     */
    private void openActivity(ActivityBean activity) {
        // Jump 1 with redirect type 1 opens the web browser activity with URL and title; types 2
        // and 3 launch the URL as a URI. Jump 0 opens the half-screen web dialog, and an empty URL
        // does nothing.
        if (!isActivityValid()) {
            return;
        }

        if (TextUtils.isEmpty(activity.getRedirectUrl())) {
            return;
        }
        if (activity.getJump() == 1) {
            if (activity.getRedirectType() == 1) {
                PageDispatcher.Builder builder = new PageDispatcher.Builder();
                builder.setContext(getContext())
                        .putString("url", activity.getRedirectUrl())
                        .putString("title", activity.getTitle())
                        .build()
                        .launchActivity(WebBrowserActivity.class);
            } else if (activity.getRedirectType() == 2 || activity.getRedirectType() == 3) {
                PageDispatcher.Builder builder = new PageDispatcher.Builder();
                builder.setContext(getContext())
                        .build()
                        .launchUri(Uri.parse(activity.getRedirectUrl()));

            }
        } else if (activity.getJump() == 0) {

            LivingWebViewDialogManager.getInstance().showBottomOfPlayerFragment(getCompatFragmentManager(), activity.getRedirectUrl(), "bottom_of_player_activity_fragment");
        }
    }


    private void checkRoyalRenewal() {
        // 普通房间，登录时，更新皇室信息
        if (UserMgr.getInstance().isLogin() && !fullLiveEnter) {

            if (tipsLayout != null) {
                tipsLayout.getRoyalRenewUpgradeInfo();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected boolean isEventBusEnabled() {
        // Returns false; this fragment registers itself with EventBusManager in onCreateView
        // instead.
        return false;
    }

    public AbsBasePresenter createPresenter() {
        return null;
    }

    protected void onNetStateChanged(int state) {
    }

    protected void loadData() {
    }

    protected View getLoadingTargetView() {
        return null;
    }

    private boolean isShowTemplate() {
        return (templateType == 2 || templateType == 3) ? true : false;
    }

    private void initThrowView() {
        // Picks where thrown-gift animations are drawn. Game rooms outside full entry prefer the
        // parent LivingPublicFragment's float container and fall back to the panel's own container
        // marked with an end tag. All other cases use the panel's own container.
        if (templateType == 1) {
            if (!fullLiveEnter) {
                if (getActivity() != null && getParentFragment() != null) {
                    if (getParentFragment() instanceof LivingPublicFragment) {
                        giftThrowContainer = ((LivingPublicFragment) getParentFragment()).getFloatContainer();

                    }
                }
                if (giftThrowContainer == null) {
                    giftThrowContainer = giftLayout.findViewById(R.id.view_throw_gift_container);
                    if (giftThrowContainer != null) {
                        if (giftThrowContainer instanceof GiftThrowView) {
                            ((GiftThrowView) giftThrowContainer).setEndTag(true);
                        }
                    }
                }
            } else {
                giftThrowContainer = giftLayout.findViewById(R.id.view_throw_gift_container);
            }
        } else {
            giftThrowContainer = giftLayout.findViewById(R.id.view_throw_gift_container);
        }

        // Without a container the combo view gets neither the throw view nor the button listener,
        // so long press and combo callbacks never reach this fragment.
        if (giftThrowContainer != null) {
            giftOptimizeView.bindThrowView(giftThrowContainer, fullLiveEnter);
            giftOptimizeView.setIGiftButtonActionListener(giftButtonActionListener);
        }
        // Restores any saved combo state right after the combo view is wired.
        restoreOptimizeView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        currentRoomId = LivingRoomManager.getInstance().getRoomId();
        // The A/B error limit is read once per view; zero or negative values fall back to 30.
        sendErrorLimit = ABTestManager.getInstance().getIntConfig("gift_send_error_count", DEFAULT_SEND_ERROR_COUNT);
        LogUtil.log(TAG, "zorin send giftSendErrorCountSre : " + sendErrorLimit);
        if (sendErrorLimit <= 0) {
            sendErrorLimit = DEFAULT_SEND_ERROR_COUNT;
        }
        // Runs here because ButterKnife has bound giftLayout and giftOptimizeView by now.
        initThrowView();
        LogUtil.log(TAG, "zorin live onViewCreated");
    }

    private void startPoll() {
        // The poller is built once and reused; later calls only restart it. Four stages are added
        // in order from GiftOptimizeHelper with 3, 5 and 8 as their second argument, and the last
        // is given Integer.MAX_VALUE.
        if (progressivePoller == null) {
            progressivePoller = new ProgressivePoller() {
                @Override
                protected void onProgress(int times, int duration) {
                    // Each tick advances the combo view, then either sends again or stops. Losing
                    // the network stops the combo at once.
                    if (giftOptimizeView != null) {
                        giftOptimizeView.onPollTick();
                    }
                    LogUtil.log(TAG, "zorin network : " + NetworkUtils.isNetworkAvailable());
                    if (NetworkUtils.isNetworkAvailable()) {
                        LogUtil.log(TAG, "zorin send onPoll giftSendErrorCount : " + sendErrorCount + "      giftSendErrorCountSre : " + sendErrorLimit);
                        // The error limit stops the combo only while it shows; otherwise the tick
                        // sends the current selection through the package or coin path.
                        if (sendErrorCount >= sendErrorLimit && giftOptimizeView != null && giftOptimizeView.isShowing()) {
                            stopOptimizeAction();
                        } else {
                            if (giftListener != null) {
                                if (packageComboMode) {
                                    sendPackageGift();
                                } else {
                                    giftListener.onGiftSend(GiftSelected.getInstance().getItemProperty().getPropertiesValue(), GiftSelected.getInstance().getSelectedCount(), GiftSelected.getInstance().getSelectedId());
                                }

                            }
                            // A gift without a resource or with an empty icon is still sent, but
                            // the combo view is not updated for it.
                            if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null) {
                                if (GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource() != null && TextUtils.isEmpty(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getTGiftResource().sIcon)) {
                                    return;

                                }
                            } else {
                                return;
                            }
                            giftOptimizeView.showGift(GiftSelected.getInstance().getItemProperty().getPropertiesValue().getIGiftId(), GiftSelected.getInstance().getSelectedCount());
                            LogUtil.log(TAG, "live giftLayout startProgressiveQueue 1");
                        }
                    } else {
                        stopOptimizeAction();
                    }

                }
            };
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.INTERVAL_LEVEL_A, 3));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.INTERVAL_LEVEL_B, 5));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.INTERVAL_LEVEL_C, 8));
            progressivePoller.addParam(new ProgressivePoller.ProgressParam(GiftOptimizeHelper.getFrameInterval(), Integer.MAX_VALUE));
        }

        progressivePoller.start();
    }

    private void sendPackageGift() {
        // Stores the selected count in the shared package model before the lookup. The package
        // entry is found by the selected gift's id, so it can be null when the gift is not in the
        // package.
        GiftItem gift = GiftSelected.getInstance().getItemProperty().getPropertiesValue();
        PackageViewModel.getBeanModel().setSendCount(GiftSelected.getInstance().getSelectedCount());
        PackageBean.DataBean.PackageGiftInfosViewsBean giftPackageItem = PackageViewModel.getBeanModel().findGiftById(gift.getIGiftId());
        giftListener.onPackageGiftSend(gift, giftPackageItem, GiftSelected.getInstance().getSelectedId());
    }

    private void stopOptimizeAction() {
        // Resets the combo view, sets sendStopped before showGiftPanel(true) so a hide in progress
        // bounces back, then stops the poller.
        LogUtil.log(TAG, "stopOptimizeAction");
        if (isActivityValid() && giftOptimizeView != null) {
            giftOptimizeView.reset();
        }
        sendStopped = true;
        showGiftPanel(true);
        if (progressivePoller != null) {
            progressivePoller.stop();
        }
    }

    /**
     * Every call in this class passes true, which resets the combo view; false would only clear
     * its hidden flag. Exceptions are logged and swallowed.
     */
    private void hideOptimizeView(boolean stop) {
        LogUtil.log(TAG, "hideOptimizeView 1");
        try {
            if (isActivityValid() && giftOptimizeView != null) {
                LogUtil.log(TAG, "hideOptimizeView 2");
                if (stop) {
                    giftOptimizeView.reset();
                } else {
                    giftOptimizeView.setHidden(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingVoiceEvent(LivingVoiceFragmentEvent event) {
        // Code 2100 carries MeetingInfo whose seat list feeds the tips, and only for template 3.
        if (event.getCode() == 2100 && templateType == 3 && tipsLayout != null) {
            ArrayList seats = ((MeetingInfo) event.getData()).getVSeat();
            tipsLayout.setAudioListData(seats);
        }
    }

    /**
     * Resumes a combo saved by the other screen-mode panel. It hides the combo when the state is
     * missing, for another room or gift, not a game room, from the same mode, already expired or
     * not showing.
     */
    private void restoreOptimizeView() {
        if (giftThrowViewModel != null && giftThrowViewModel.getGiftData() != null) {
            GiftData existGiftData = giftThrowViewModel.getGiftData().getValue();

            if (!isActivityValid() || existGiftData == null || GiftSelected.getInstance().getItemProperty() == null || GiftSelected.getInstance().getItemProperty().getPropertiesValue() == null) {
                hideOptimizeView(true);
                return;
            }

            // isLand() must differ from fullLiveEnter, so a panel only restores state saved by the
            // panel for the other screen mode.
            if (!(existGiftData.canShow(LivingRoomManager.getInstance().getRoomId(), GiftSelected.getInstance().getItemProperty().getPropertiesValue().iGiftId)
                    && existGiftData.isGame() && existGiftData.isLand() != fullLiveEnter)) {
                LogUtil.log(TAG, "onHiddenChanged giftData 4 is land : " + fullLiveEnter);
                return;
            }

            // 按经过的秒数估算进度角度
            long diffTime = ((System.currentTimeMillis() - existGiftData.getChangeTime()) / 1000);
            // Adds 18 degrees per elapsed second plus one, on top of the saved angle. Example:
            // saved angle 90 and 10 s elapsed gives 11 × 18 + 90 = 288, which resumes; 15 s gives
            // 378, which is at least 345 and hides the combo.
            int isTime = (int) (((diffTime + 1) * 18) + existGiftData.getPastAngle());
            LogUtil.log(TAG, "onHiddenChanged giftData 1 is time : " + isTime + "      diffTime : " + diffTime + "      past : " + existGiftData.getPastAngle() + "      island : " + fullLiveEnter);

            if (isTime >= 345) {
                LogUtil.log(TAG, "onHiddenChanged giftData 1 is land : " + fullLiveEnter);
                hideOptimizeView(true);
                return;
            }
            if (!existGiftData.isShowing() || giftOptimizeView == null) {
                hideOptimizeView(true);
                return;
            }

            LogUtil.log(TAG, "onHiddenChanged giftData 2 is land : " + fullLiveEnter);

            // packageComboMode is restored too, so resumed poll ticks keep using the path the
            // saved combo used.
            packageComboMode = existGiftData.isPackageCombo();
            giftOptimizeView.showForNewStates(false, existGiftData.getGiftId(), existGiftData.getNowCombo(), existGiftData.getCount(), existGiftData.getNowCombo() > 0);
            if (isTime > 0 && giftOptimizeView.getmProgressView() != null) {
                LogUtil.log(TAG, "onHiddenChanged giftData 3 is land : " + fullLiveEnter);
                giftOptimizeView.getmProgressView().startFromAngle(isTime);
            }
            if (mGiveGiftButtonView != null) {
                mGiveGiftButtonView.hideGiveText();
            }

        }
    }


    /**
     * Snapshots the combo into this fragment's single GiftData object and publishes it to the
     * activity-scoped view model, where the other screen-mode panel reads it. Nothing is saved
     * without a selected gift.
     */
    private void saveOptimizeState() {
        if (giftData != null) {
            if (giftThrowViewModel != null && giftOptimizeView != null) {
                if (GiftSelected.getInstance().getItemProperty() != null && GiftSelected.getInstance().getItemProperty().getPropertiesValue() != null) {
                    giftData.setGiftId(GiftSelected.getInstance().getItemProperty().getPropertiesValue().iGiftId);
                    if (giftOptimizeView.getmProgressView() != null) {
                        giftData.setPastAngle((long) giftOptimizeView.getmProgressView().getNowPastAngle());
                    }
                    giftData.setNowCombo(comboScore);
                    giftData.setRoomId(currentRoomId);
                    giftData.setChangeTime(System.currentTimeMillis());
                    giftData.setShowing(giftOptimizeView.isShowing());
                    giftData.setGame(templateType == 1);
                    giftData.setLand(fullLiveEnter);
                    giftData.setCount(GiftSelected.getInstance().getSelectedCount());
                    giftData.setUserUdbId(UserMgr.getInstance().getUserUdbId());
                    giftData.setPackageCombo(packageComboMode);
                    if (giftThrowViewModel.getGiftData() != null) {
                        giftThrowViewModel.getGiftData().setValue(giftData);
                    }
                }
            }
        }
    }


    /**
     * When the active screen mode stops matching this panel's fullLiveEnter, the combo is saved.
     * When it matches again and the combo view is showing, it is restored.
     */
    private void initFullScreen() {
        addDisposable(fullScreenProperty.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean o) throws Exception {
                onFullScreenChanged(o);
            }

            public void onFullScreenChanged(Boolean isFullScreen) throws Exception {
                LogUtil.log(TAG, "zorin initFullScreen isFullScreen : " + isFullScreen + "      isLand : " + fullLiveEnter);
                if (isFullScreen != null) {
                    fullScreen = isFullScreen;
                    if (isFullScreen != fullLiveEnter) {
                        saveOptimizeState();
                    } else {
                        if (giftOptimizeView != null && giftOptimizeView.isShowing()) {
                            restoreOptimizeView();
                        }
                    }

                }
            }
        }));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Shown again with two tabs: package categories are enabled only for full entry, and the
        // gift page is refreshed.
        if (!hidden && tabAdapter != null && tabAdapter.getCount() == 2) {
            PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
            if (packageFragment != null && packageFragment.isAdded()) {
                packageFragment.setCategoryEnabled(fullLiveEnter);
            }
            GiftFragment giftFragment = (GiftFragment) tabAdapter.getItem(0);
            if (giftFragment != null && giftFragment.isAdded()) {

                giftFragment.refresh();
            }
        }
        // The room is re-read from LivingRoomManager on every show, so a later save records the
        // room that is current now.
        if (!hidden) {
            currentRoomId = LivingRoomManager.getInstance().getRoomId();
        }
        LogUtil.log(TAG, "onHiddenChanged hidden : " + hidden + "      roomId : " + currentRoomId);

        if (hidden) { //隐藏时候
            saveOptimizeState();
        }

        if (!hidden) {
            restoreOptimizeView();
            // A pending new-package flag refreshes the package page. The flag and tab badge are
            // cleared only when the package tab is already current.
            if (SharedPreferenceManager.getBoolean("living_preference", "new_package_gift", false)) {
                if (tabAdapter != null && tabAdapter.getCount() == 2) {
                    tabAdapter.notifyDataSetChanged();
                    PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
                    if (packageFragment != null) {
                        if (packageFragment.isAdded()) {
                            packageFragment.setPendingRefresh(true);
                            packageFragment.refresh();
                        }
                    }
                    if (currentPage == 1) {
                        SharedPreferenceManager.putBoolean("living_preference", "new_package_gift", false);
                        mTab.hideNewTips();
                    }
                }
            }
        }
    }


    public PackageBean.DataBean.PackageGiftInfosViewsBean getSelectedPackageGift() {
        // Returns the message-bus selection only while the package page is added, so a stale
        // selection is not used when that page is gone.
        if (tabAdapter == null || !tabAdapter.getItem(1).isAdded()) {
            return null;
        }
        return NiMoMessageBus.getInstance()
                .with("messagebus_package_gift_select", PackageBean.DataBean.PackageGiftInfosViewsBean.class)
                .getValue();
    }

    public int getLayoutRes() {
        int layoutId = R.layout.living_room_gift_dialog_layout;
        // Only template 1 entered full screen uses the landscape layout; every other case uses the
        // default dialog layout.
        if (templateType == 1 && fullLiveEnter) {
            layoutId = R.layout.living_room_gift_dialog_land_layout;
        }
        return layoutId;
    }

    @Override
    protected void onNetConnected() {
    }

    private boolean isActivityValid() {
        return (!CommonViewUtil.isActivityInvalid(getActivity()));
    }


    public void onDialogShow(boolean selectLastTab) {
        if (dialogShowListener != null) {
            dialogShowListener.onShow(selectLastTab);
        }

        // Counts shows outside full entry until the value reaches 4. Example: at 3 it becomes 4
        // and is saved, so the updateTips call below already sees more than 3 and shows full tips.
        if (giftPanelShowTimes <= 3 && fullLiveEnter == false) {
            SharedPreferenceManager.putInt("living_preference", "gift_panel_show_times", ++giftPanelShowTimes);
        }
        updateTips(GiftSelected.getInstance().getItemProperty().getPropertiesValue());
    }

    public void selectGiftTab(int tabType) {
        // Zero and negative tab types are ignored. If the gift page is not ready, the request
        // stays in pendingTabIndex for the adapter.
        if (tabType > 0) {
            pendingTabIndex = tabType;
            GiftFragment giftFragment = getGiftFragment();
            if (giftFragment != null) {
                giftFragment.selectGift(tabType);
                pendingTabIndex = -1;
            }
        }
    }

    public GiftFragment getGiftFragment() {
        // Returns null unless the adapter has exactly two tabs and page 0 is added, so callers can
        // skip work safely before setup.
        if (tabAdapter == null || tabAdapter.getCount() != 2) {
            return null;
        }
        GiftFragment fragment = (GiftFragment) tabAdapter.getItem(0);
        if (fragment != null && fragment.isAdded() == true) {
            return fragment;
        }
        return null;
    }

    public void refreshPackageGifts() {
        if (tabAdapter != null && tabAdapter.getCount() > 1) {
            PackageFragment packageFragment = (PackageFragment) tabAdapter.getItem(1);
            if (packageFragment != null) {
                if (packageFragment.isAdded()) {
                    packageFragment.loadPackageData();

                }
            }
        }
    }


    /**
     * On dismiss, requests the gift list for the current room again and resets the shared package
     * model to page 0 and tab 0 for the next opening.
     */
    public void onDialogDismiss() {
        if (dialogShowListener != null) {
            dialogShowListener.onDismiss();
            hideNewUserGuide();
        }
        RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
        if (getActivity() != null && roomBean != null) {
            GiftDataListManager.getInstance().requestGiftList(roomBean);
        }

        PackageViewModel.getBeanModel().setPageNo(0);
        PackageViewModel.getBeanModel().setSelectedTab(0);
    }


    @Override
    public void onStop() {
        super.onStop();

    }

    private void reportLongComboClick(boolean isEnough, int result, int giftId, int combo) {
        // Reports only for template 2 or when the screen mode matches this panel, so the panel not
        // on screen does not report twice.
        if (!(templateType == 2 || fullScreen == fullLiveEnter)) {
            LogUtil.log(TAG, "zorin reportLongComboClick isLand : " + fullLiveEnter);
            return;
        }

        try {
            if (giftData != null) {
                HashMap<String, String> map = new HashMap<>();
                map.put("enough", isEnough ? "enough" : "not_enough");
                map.put("place", fullScreen ? "mobile_fullscreen" : "mobile_halfscreen");

                // A pay type of 1002 reports result "2"; every other value, 1003 included, reports
                // "1".
                if (result == 1002) {
                    map.put("result", "2");
                } else if (result == 1003) {
                    map.put("result", "1");
                } else {
                    map.put("result", "1");
                }

                // Template 3 reports no type, unlike the "show" used for it in the panel-shown
                // event.
                if (templateType == 1) {
                    map.put("type", "game");
                } else if (templateType == 2) {
                    map.put("type", "show");
                }

                map.put("gift", String.format(Locale.US, "%d", giftId));
                map.put("number", String.format(Locale.US, "%d", combo));
                DataTrackerManager.getInstance().trackEvent("giftshop_combo_click", map);
                LogUtil.log(TAG, "zorin reportLongComboClick enough : " + isEnough + "      result : " + result + "      place : " + map.get("place") + "      type : " + map.get("type") + "      gift : " + giftId + "      combo : " + combo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Implemented by the host to dismiss the panel and perform coin or package sends. The last
     * argument is GiftSelected's selected id.
     */
    public interface GiftListener {
        void onPanelDismissRequested();

        void onGiftSend(GiftItem selected, int count, long audioNamePlateId);

        void onPackageGiftSend(GiftItem giftItem, PackageBean.DataBean.PackageGiftInfosViewsBean pkgInfo, long audioNamePlateId);
    }
}
