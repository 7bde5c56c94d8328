/*
 * Runs the app's home screen: bottom tabs indexed 0 to 3 drive a ViewPager, and the selected index
 * (currentTabIndex) decides the toolbar, the search layout, analytics events and the red-dot and
 * lottery badges. onCreate sends start-up analytics and registers the deferred-link listener that
 * onDestroy removes, and initView wires the view models, the pager and the tab listener. initData
 * asks UpdatePresenterImpl for an update check, and the presenter's answers come back through
 * showUpdateApp, showSearchHot, showGameInfo and showTask. initWithExtras routes the launch
 * intent: a deep link first, and push extras only when that link was not handled. The storage
 * permission outcome reaches the annotated storage methods through HomeActivity$OnGrantedListener,
 * and the granted handler reads the homePageUrl that onPrimaryClick saved.
 */
package com.dallevex.nimo.home.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import com.dallevex.nimo.data_track.ParamKey;
import com.dallevex.nimo.router.FragmentFactory;
import com.dallevex.nimo.router.Pages;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.mtp.feedback.FeedbackManager;
import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.app_main.AppUsedTimeAccumulator;
import com.dallevex.nimo.app_main.DiscoveryTracker;
import com.dallevex.nimo.app_main.SearchHotWordTimer;
import com.dallevex.nimo.app_main.ui.PraiseDialogUtil;
import com.dallevex.nimo.app_main.viewmodel.DailyLotteryViewModel;
import com.dallevex.nimo.app_main.viewmodel.DiscoveryViewModel;
import com.dallevex.nimo.app_main.viewmodel.QueryRoomInfoViewModel;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.order.ApplicationOrder;
import com.dallevex.nimo.common.update.manager.UpdateConfig;
import com.dallevex.nimo.common.update.manager.UpdateManager;
import com.dallevex.nimo.common.utils.DialogEjectManager;
import com.dallevex.nimo.common.utils.FixSpAnrTool;
import com.dallevex.nimo.common.utils.TransDownPacketUtils;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.UpdateDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.PermissionCompat;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.utils.NetStateReceiver;
import com.dallevex.nimo.commons.utils.StatusBarUtil;
import com.dallevex.nimo.commons.views.widget.NimoNoScrollViewPager;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.HomeActivityChangeEvent;
import com.dallevex.nimo.event.LivingAppForeGround;
import com.dallevex.nimo.home.R;
import com.dallevex.nimo.home.ui.adapter.HomeViewPageAdapter;
import com.dallevex.nimo.home.ui.presenter.UpdatePresenterImpl;
import com.dallevex.nimo.home.ui.view.INiMoUpdateView;
import com.dallevex.nimo.home.ui.widget.AnchorInviteRewardDialog;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.util.HttpJumpUtil;
import com.dallevex.nimo.homepage.util.ScoreUtils;
import com.dallevex.nimo.homepage.splash.SplashManager;
import com.dallevex.nimo.initializer.InitializerContainer;
import com.dallevex.nimo.libpayment.purchase.PurchaseManager;
import com.dallevex.nimo.libpayment.utils.AppFlyerSdk;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.viewmodel.DailyRewardViewModel;
import com.dallevex.nimo.livingroom.viewmodel.PackageViewModel;
import com.dallevex.nimo.livingroom.widget.dialog.FragmentTaskRewardDialog;
import com.dallevex.nimo.livingroom.widget.dialog.FromYoMeGuideDialogFragment;
import com.dallevex.nimo.login.manager.AccountMgr;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.repository.common.bean.ActivityTaskBean;
import com.dallevex.nimo.repository.common.bean.TransDownPacketRsp;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.repository.home.bean.DailyLotterySwitchDataBean;
import com.dallevex.nimo.repository.home.bean.GameByIdResponse;
import com.dallevex.nimo.repository.home.request.UpdateAppRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.tracker.FloatLivingReporter;
import com.dallevex.nimo.usersystem.manager.FragmentTaskManager;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AreaCodeUtil;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.CpuSysUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.Lock;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.NetworkManager;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.LiveChannelStaticVo;
import com.calnorel.wup.tafsearchuimodel.SearchHotRsp;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import huya.com.anotation.ActivityPermission;
import huya.com.anotation.OnDenied;
import huya.com.anotation.OnGranted;
import huya.com.anotation.OnNeverAsk;
import huya.com.anotation.OnShowRationale;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;
import huya.com.libcommon.utils.SystemUI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

@ActivityPermission
public class HomeActivity extends BaseActivity<INiMoUpdateView, UpdatePresenterImpl> implements UpdateDialog.OnUpdateButtonClickListener, INiMoUpdateView, AppFlyerSdk.OnDeferLinkingListener {

    private static final String TAG = "HomeActivity";

    /**
     * Tag shared by the discovery-tab reselect handler and the discovery select icon in
     * Lock.tryAcquireWithTag, so a tap on either acts only when the lock grants this one tag.
     */
    private static final int CLICK_LOCK_CODE = 222;

    @BindView(R.id.divider_line)
    View mDivider;

    @BindView(R.id.bottom_tab)
    TabLayout mBottomTab;

    @BindView(R.id.main_pager)
    public NimoNoScrollViewPager mMainPager;

    /**
     * Stub found in the discovery tab's custom view by showDailyLottery; it stays null until then,
     * and the discovery-tab handler checks for null before hiding it.
     */
    ViewStub lotteryViewStub;

    private View searchView;
    private TextView searchHintText;

    /**
     * Red dot on the tab at index 3, found in initView; it stays null when that tab has no custom
     * view, and observeViewModels then skips all red-dot work.
     */
    private ImageView meTabNotifyIcon;

    /**
     * Index of the selected bottom tab: initView seeds it from the TabLayout, and onTabSelected
     * updates it before calling updateSearchVisibility, which reads it. The tracking names map 1
     * to discovery, 2 to follow and 3 to me.
     */
    private int currentTabIndex = 0;

    private View toolbarView;

    /**
     * Created in initSearchView on searchHintText when the toolbar exists, and released in
     * onDestroy; showSearchHot and onActivityResult feed it hot words.
     */
    private SearchHotWordTimer searchHotWordTimer;
    private ImageView areaFlagImage;
    private ImageView discoverySelectIcon;
    private ImageView discoveryTabNotifyIcon;

    private DiscoveryViewModel discoveryViewModel;

    private DailyLotteryViewModel dailyLotteryViewModel;

    /**
     * Latest non-null switch data from dailyLotteryViewModel; showDailyLottery and the
     * discovery-tab handler read it, and neither acts on it while it is null.
     */
    private DailyLotterySwitchDataBean dailyLotterySwitch;

    /**
     * Keeps markRemainTimeShown and the hiding of the lottery stub to at most once per activity
     * instance.
     */
    private boolean lotteryShown = false;

    /**
     * Time in milliseconds of the back press that showed the exit toast; 0 means no press is
     * waiting, and onBackPressed resets it to 0 when it exits.
     */
    private long lastBackPressTime;
    /**
     * Set after each requestAppUpdate and cleared by showUpdateApp, so a request made before the
     * presenter answers skips the network call but still refreshes the lottery.
     */
    private volatile boolean updateInProgress;
    /**
     * Read once in initView from preferences, default true; discoveryTabNotifyIcon is looked up
     * only when it is true, and the discovery-tab handler checks it before hiding that icon.
     */
    private boolean showDiscoveryNotify;

    private ViewTooltip tooltip;

    private QueryRoomInfoViewModel queryRoomInfoViewModel;

    /**
     * One map reused for every app-list event; trackAppListEntry clears it first, so each event
     * carries only the current app's entry.
     */
    private Map<String, String> appListParams;

    /**
     * Starts as "desk". initWithExtras overwrites it with the "from" extra, which is null when the
     * extra is absent, and a deferred AppFlyerSdk link overwrites it with the link's from
     * parameter. initView passes it to HomeViewPageAdapter, and extractPushMessage appends it to
     * push links.
     */
    private String fromSource = "desk";
    /**
     * Download URL saved by onPrimaryClick just before the storage pair is requested;
     * onStorageGranted reads it and starts nothing while it is empty.
     */
    private String homePageUrl;
    /**
     * True until the first onResume, which calls reJoinChannel and clears it; while it is still
     * true, extractPushMessage adds a from parameter to push links.
     */
    private boolean pendingUpdateCheck = true;

    /**
     * Gives the base class a fresh UpdatePresenterImpl from createPresenter on every call.
     */
    public AbsBasePresenter createBasePresenter() {
        return createPresenter();
    }

    /**
     * The theme is set before super.onCreate because a theme has to be in place before any view is
     * inflated. One-off resets, analytics events, the splash config fetch and the deferred-link
     * registration follow. PurchaseManager.initialize and the listener registration are undone in
     * onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.Translucent);
        super.onCreate(savedInstanceState);
        // applyStatusBarColor dereferences toolbarView, so the toolbar view has to be found by the
        // time super.onCreate returns.
        applyStatusBarColor(R.color.white_color, false);

        if (PraiseDialogUtil.isVersionUpgraded(this)) {
            PraiseDialogUtil.resetPraiseState();
        }

        PurchaseManager.initialize(this);

        if (ScoreUtils.needResetState()) {
            ScoreUtils.resetState();
        }

        checkGooglePlayServices();

        //发送推送开关状态埋点
        trackPushSwitches();

        SplashManager.getInstance().fetchSplashConfig("home");
        AppFlyerSdk.getInstance().registerOnDeferLinkingListener(this);

        initRnSettings();

        FragmentTaskManager.getInstance().requestExchangeStatus();

        // 系统CPU类型上报事件
        trackSystemType();

        //发送通知管理器上报
        trackNotificationStatus();

        //发送印度语言埋点上报
        trackIndiaLanguage();

        trackAppList();

        trackSplitInstallError();

        // Re-applies the saved language only when one was stored; an empty value keeps the current
        // locale.
        if (!TextUtils.isEmpty(LanguageUtil.getSavedLanguageLcid())) {
            LanguageUtil.setAppLanguage(this, LanguageUtil.getSavedLanguageLcid());
        }

        FixSpAnrTool.apply();
        DialogEjectManager.showFiveStarDialog(this, 5);
    }

    /**
     * Reports a split-install error saved in preferences only once: after sending the event it
     * writes an empty string back, so the next launch finds nothing and sends no event.
     */
    private void trackSplitInstallError() {
        String errorInfo = SharedPreferenceManager.getString("home_preference", "split_error_info", "");
        if (!TextUtils.isEmpty(errorInfo)) {
            Map<String, String> params = new HashMap<>(1);
            params.put("log", errorInfo);
            DataTrackerManager.getInstance().onEvent("spilt_install_error", params);
            SharedPreferenceManager.putString("home_preference", "split_error_info", "");
        }
    }

    /**
     * Sends only when the country code is "IN": language id "1081" gives type 1, "1033" gives type
     * 2, and any other id gives type 3, so "1057" sends type 3. Any other country, or an empty
     * one, sends nothing.
     */
    private void trackIndiaLanguage() {
        Map<String, String> languageParams = new HashMap<>();
        String bestRegion = RegionProvider.getCountryCode();
        if (!CommonUtil.isEmpty(bestRegion)) {
            if (bestRegion.equals("IN")) {
                String language = LanguageUtil.getLanguageId();
                if (language.equals("1081")) {
                    languageParams.put("type", "1");
                } else if (language.equals("1033")) {
                    languageParams.put("type", "2");
                } else {
                    languageParams.put("type", "3");
                }
                DataTrackerManager.getInstance().onEvent("app_india_language", languageParams);
            }
        }
    }

    /**
     * Any CPU bit string other than "64" is reported as "32", so an unknown or empty result also
     * counts as 32-bit.
     */
    private void trackSystemType() {
        String cpu = CpuSysUtil.getCpuBits().equals("64") ? "64" : "32";
        Map<String, String> cpuParams = new HashMap<>();
        cpuParams.put("type", cpu);
        DataTrackerManager.getInstance().onEvent("app_system_type", cpuParams);
    }

    /**
     * Skipped when the preference flag is false (it defaults to true); otherwise one
     * app_applist_up event goes out per installed app name, so ten apps give ten events and an
     * empty list gives none.
     */
    private void trackAppList() {
        if (!SharedPreferenceManager.getBoolean("sp_key_get_app_list", "sp_value_get_app_list", true)) {
            return;
        }
        List<String> installedAppNames = ProcessUtil.getInstalledApps(NiMoApplication.getContext().getPackageManager());
        if (installedAppNames.size() > 0) {
            for (String info : installedAppNames) {
                trackAppListEntry(info);
            }
        }
    }

    /**
     * Creates the shared map on first use and clears it before each put, so the map sent holds
     * only the "result" entry for this app.
     */
    private void trackAppListEntry(String info) {
        if (appListParams == null) {
            appListParams = new HashMap<>();
        }
        appListParams.clear();
        appListParams.put("result", info);
        DataTrackerManager.getInstance().onEvent("app_applist_up", appListParams);
    }

    /**
     * Sends app_notifications_enable with "open" when notifications are enabled and "close"
     * otherwise, plus a separate app_pushpermission_close event when they are off. If the
     * notification query throws, the exception is printed and neither event is sent.
     */
    private void trackNotificationStatus() {
        try {
            int type = 0;
            boolean isNotifyEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
            if (!isNotifyEnabled) {
                DataTrackerManager.getInstance().onEvent("app_pushpermission_close", null);
            } else {
               type =1;
            }
            Map<String, String> typeShow = new HashMap<>();
            typeShow.put("result",""+ (type != 0 ? "open":"close"));
            DataTrackerManager.getInstance().onEvent("app_notifications_enable", typeShow);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stores two web page URLs for later use. Each URL template gets its [lang] placeholder
     * replaced by the language id, and the subscribers URL also gets [theme] set to "2" in night
     * mode and "1" in day mode.
     */
    private void initRnSettings() {
        // The new-user A/B report goes out only while the preference flag is false and this is a
        // first install.
        if (!SharedPreferenceManager.getBoolean("ab_new_test_record", "ab_new_test_label_bool", false)) {
            if (ScoreUtils.isFirstInstall()) {
                SplashManager.getInstance().reportAbTestNewUser2();
            }
        }

        boolean isNightMode = NightShiftManager.getInstance().isNightMode();
        String lang = LanguageUtil.getLanguageId();
        String theme = isNightMode ? "2" : "1";

        // React pages and mini apps run on the React engine, a feature started on demand: the
        // home page starts it, so the pages opened from here find it up.
        InitializerContainer.getInstance().getInitializer(Feature.react);

        //初始化 web主播端fragment直播结束页面
        SharedPreferenceManager.putString("preference_rn_setting", "sp_key_web_live_end_url",
                Constant.WEB_LIVE_END_URL.replace("[lang]", lang));
        SharedPreferenceManager.putString("preference_rn_setting", "sp_key_web_subscribers_url",
                Constant.WEB_MY_SUBSCRIBERS_RUL.replace("[lang]", lang).replace("[theme]", theme));
    }

    /**
     * Sends one event for each push switch that is off; with both switches on, nothing is sent.
     */
    private void trackPushSwitches() {
        if (!TopSubscriptionConfig.isPushOn()) {
            DataTrackerManager.getInstance().onEvent("app_pushoffswitch_close", null);
        }
        if (!TopSubscriptionConfig.isFollowPushOn()) {
            DataTrackerManager.getInstance().onEvent("app_pushfollowswitch_close", null);
        }
    }

    /**
     * Only the four status values checked below send the failure event; any other status, success
     * included, sends nothing.
     */
    private void checkGooglePlayServices() {
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        // disabled, invalid, missing or canceled
        if ((status == 3) ||
                (status == 9) ||
                (status == 1) ||
                (status == 13)) {
            DataTrackerManager.getInstance().onEvent("google_play_service_fail", null);
        }
    }

    /**
     * Runs on every resume: the lottery is refreshed, the usage timer is started and the invite
     * reward is checked. The remaining steps are gated so that they run only once or only when
     * allowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        DialogEjectManager.showFiveStarDialog(this, 54);
        dailyLotteryViewModel.requestLottery(true);
        AppUsedTimeAccumulator.start();
        showAnchorInviteReward();
        // reJoinChannel runs only on the first resume after creation, because the flag is cleared
        // right after.
        if (pendingUpdateCheck) {
            mPresenter.reJoinChannel();
            pendingUpdateCheck = false;
        }
        // The eject dialog is shown only when Lock.tryAcquire grants the lock at this moment.
        if (Lock.tryAcquire()) {
            DialogEjectManager.showEjectDialog(this, 20);
        }

        // When no floating player is showing, the daily-reward countdown time is reset to 0.
        if (!LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
            DailyRewardViewModel.setLastCountDownTime(0L);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Undoes what onCreate and initView set up: the hot-word timer (null when the toolbar never
     * existed), the deferred-link listener, PurchaseManager, the usage timer, the network receiver
     * and the area-code listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (searchHotWordTimer != null) {
            searchHotWordTimer.release();
        }

        AppFlyerSdk.getInstance().unregisterOnDeferLinkingListener(this);
        PurchaseManager.unInitialize();
        AppUsedTimeAccumulator.stop();
        NetStateReceiver.unregister(this);
        AreaCodeUtil.clearListeners();
    }

    /**
     * Deferred-link callback from AppFlyerSdk; with a null uri, handleDeferredLink can act only on
     * the SDK's stored deep-link URL or game type.
     */
    @Override
    public void onDefferLinking() {
        handleDeferredLink(this, null);
    }

    /**
     * Acts only on code 1004, whose data must be a Boolean for the cast; a null event and any
     * other code are ignored.
     */
    @Subscribe
    public void onAppForegroundChanged(LivingAppForeGround event) {
        if (event == null) {
            return;
        }

        if (event.getCode() == 1004) {
            boolean isForeground = (boolean) event.getData();
            if (isForeground) {
                AppUsedTimeAccumulator.stop();
            } else {
                AppUsedTimeAccumulator.start();
            }
        }
    }

    public boolean isLivingRoomActive() {
        return LivingRoomManager.getInstance().isRoomActive();
    }

    protected String buildLogTag() {
        return TAG + toString();
    }

    /**
     * Does nothing unless onPrimaryClick stored a download URL. On Android O and later, when the
     * app may not yet install packages, it first opens the unknown-sources settings screen; the
     * download still starts right after, saved as the app name plus ".apk", with a notification.
     */
    @OnGranted({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageGranted() {
        if(!CommonUtil.isEmpty(homePageUrl)){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                startActivity(new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:com.dallevex.nimo.home")));
            }
            UpdateConfig updateConfig =new UpdateConfig.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setDescription(getResources().getString(R.string.message_update_loading))
                    .setDownloadUrl(homePageUrl)
                    .setFileName(getResources().getString(R.string.app_name) + ".apk")
                    .setShowNotification(true)
                    .build();
            UpdateManager.getInstance().checkUpdate(updateConfig);
        }
    }

    /**
     * Empty: when a rationale is due for the storage pair, nothing is shown to the user.
     */
    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void showStorageRationale() {
    }

    /**
     * Shows a dialog whose message joins the tips, storage and call strings with a newline and a
     * comma. Its positive button asks for the storage pair again, and tapping outside does not
     * close it.
     */
    @OnDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageDenied() {
        new CommonTextDialog(this).setMessage(ResourceUtils.getString(R.string.permission_tips).concat("\n").concat(ResourceUtils.getString(R.string.permission_storage)).concat(",").concat(ResourceUtils.getString(R.string.permission_call)))
         .setPositiveText(ResourceUtils.getString(R.string.apply_for))
          .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
              @Override
              public void onNegativeClick(BaseCommonDialog dialog, View view) {
                  dialog.dismiss();
              }

              @Override
              public void onPositiveClick(BaseCommonDialog dialog, View view) {
                  // The pair is passed write-then-read, the same order
                  // HomeActivity$OnGrantedListener compares against, so its callbacks find these
                  // storage methods.
                  PermissionCompat.handleActivityPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE});
                  dialog.dismiss();
              }
          }).setCanceledOnTouchOutside(false).show();

    }

    /**
     * After "never ask again" the only response is a toast; no new request is made.
     */
    @OnNeverAsk({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
    void onStorageNeverAsk() {
        ToastUtil.showShort(ResourceUtils.getString(R.string.permission_setting).concat(ResourceUtils.getString(R.string.permission_storage).concat(",").concat(ResourceUtils.getString(R.string.permission_call))));
    }

    /**
     * The new-user splash flag opens the star wall and skips link handling. Otherwise a "uri"
     * extra is tried as a deep link, and the push extras are tried only when that link was not
     * handled. The entertainment flag is checked on its own, so its feed can be added after either
     * branch.
     */
    @Override
    protected void initWithExtras(Bundle extras) {
        super.initWithExtras(extras);

        if (extras != null) {

            if (extras.getBoolean("newUserSplashJump", false)) {
                Bundle shareExtras = new Bundle();
                shareExtras.putString("from", "flashscreen");
                PageFly.startPageWithArgs(this, "com.dallevex.nimo.star_wall.ui.StarWallActivity", shareExtras);
            } else {

                Uri uri = extras.getParcelable("uri");
                // fromSource is replaced before link handling so that extractPushMessage can add
                // it to push links; Bundle.getString gives null when "from" is absent.
                fromSource = extras.getString("from");
                // A null uri still lets handleDeferredLink act on the stored AppFlyerSdk data.
                if (!handleDeferredLink(this, uri)) {
                    if (extractPushMessage(extras)) {
                        fromSource = extras.getString("from");
                    }
                }
                LogUtil.debug(TAG, "getBundleExtras from=%s, uri=%s", fromSource, uri);
            }
            if (extras.getBoolean(ParamKey.isToEntertainment, false)) {
                openEntertainment();
            }
        }
    }

    /**
     * The `entertainment` link's explore feed, over the tabs (back closes it); the feed reads the
     * link's "roomid" from this activity's intent.
     */
    private void openEntertainment() {
        // A null fragment from the factory adds nothing. commitAllowingStateLoss lets the add go
        // through even after the state is saved, and the same key serves as both the fragment tag
        // and the back-stack name.
        Fragment feed = FragmentFactory.createFragment(Pages.Fragments.entertainmentFragment);
        if (feed != null) {
            feed.setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed, ParamKey.isToEntertainment)
                    .addToBackStack(ParamKey.isToEntertainment).commitAllowingStateLoss();
        }
    }

    /**
     * Acts only for the "game" attribution type with a numeric af_sub3: "42" calls
     * loadGameById(42), while "abc" throws a NumberFormatException that is printed and skipped.
     */
    private void applyAppsFlyerGameSub() {
        if ("game".equals(AppFlyerSdk.getInstance().getType())) {
            String afSub3 = AppFlyerSdk.getInstance().getAfSub3();
            if (!CommonUtil.isEmpty(afSub3)) {
                try {
                    int afSub3Value = Integer.parseInt(afSub3);
                    mPresenter.loadGameById(afSub3Value);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Ignored once the activity is destroyed, so no views are touched after teardown.
     */
    public void onNightModeChanged(boolean isNight) {
        if (CommonViewUtil.isActivityDestroyed(this)) {
            return;
        }
        applyDayNightTheme(isNight);
    }

    protected View getContentHeaderView() {
        return null;
    }

    protected void initEvents() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected int getToolbarId() {
        return R.id.common_toolbar;
    }

    protected boolean isCustomToolbarEnabled() {
        return true;
    }

    protected boolean isStatusBarEnabled() {
        return true;
    }

    protected boolean isTransparentStatusBar() {
        return false;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.home_search_toolbar_layout;
    }

    public boolean isToolbarVisible() {
        return true;
    }

    /**
     * Re-applies the status-bar and toolbar colour, the hint colour, the toolbar visibility and
     * the tab icons. It then posts the new mode on the "dayNightChange" message-bus channel for
     * subscribers elsewhere.
     */
    private void applyDayNightTheme(boolean isNight) {
        applyStatusBarColor(R.color.white_color, false);
        if (searchHintText != null) {
            searchHintText.setHintTextColor(getResources().getColor(R.color.country_color));
        }
        updateSearchVisibility();
        applyTabIcons();

        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).post(isNight);
    }

    /**
     * The home page takes the app's events (update checks, search, tasks) in onEventCenter, so it
     * is on the event bus.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Dispatches app events by code. Codes not listed fall out of the switch and are ignored, and
     * so are all events after the activity is destroyed.
     */
    @Override
    protected void onEventCenter(EventCenter eventCenter) {
        if (CommonViewUtil.isActivityDestroyed(this)) {
            return;
        }

        if (eventCenter == null) {
            return;
        }

        int type = eventCenter.getCode();

        switch (type) {
            case 4000:
                if (CommonViewUtil.isActivityDestroyed(this)) {
                    break;
                }
                loadAreaFlag();
                break;
            // Trans-down packets are handed to ApplicationOrder only while the activity is alive.
            case 6:
                if (!CommonViewUtil.isActivityAlive(this)) {
                    break;
                }

               TransDownPacketRsp rsp = TransDownPacketUtils.fetchResponse(eventCenter);
               ApplicationOrder.getInstance().handleTransDownPacket(this,rsp);

                break;
            // Refreshes the lottery; a user id of -1 also clears the package data held by
            // PackageViewModel.
            case 1:
                dailyLotteryViewModel.requestLottery(false);

                if (UserMgr.getInstance().getUserId() == -1) {
                    PackageViewModel.getBeanModel().clear4();
                }
                break;
            // Uses the current search hint as the keyword, so searchHintText must already have
            // been set up by initSearchView.
            case 63:
                openSearch(searchHintText.getHint().toString());
                break;
            // The data must be a Boolean; true asks for an update, which requestAppUpdate still
            // skips while one is in progress.
            case 7:
                if ((boolean) eventCenter.getData()) {
                    requestAppUpdate();
                }
                break;
            case 21:
                FeedbackManager.getInstance().flush();
                break;
            // Loads the task only for a logged-in user with tasks enabled and no reward pending;
            // data of the wrong type fails the cast, and the catch prints it.
            case 36:
                if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isTaskEnabled() && !FragmentTaskManager.getInstance().isPendingReward()) {
                    try {
                        ActivityTaskBean taskBean = (ActivityTaskBean) eventCenter.getData();
                        if (taskBean != null) {
                            mPresenter.loadActivityTask(taskBean);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                break;
            // Looks at the activity in front, the resumed one or else the last one. A living room
            // activity gets event 8001, game-assist packages get nothing, and any other activity
            // opens the task web page.
            case 8000:
                if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                    Activity activity = BaseAppManager.getInstance().getResumedActivity();

                    if (activity == null) {
                        activity = BaseAppManager.getInstance().getLastActivity();
                    }
                    if (activity != null) {
                        if (!FragmentTaskManager.getInstance().isGameAssistPackage(activity.getPackageName())) {
                            if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(activity.getClass().getName())) {
                                EventCenter event = new EventCenter();
                                event.setCode(8001);
                                EventBusManager.post(event);
                            } else {
                                WebBrowserActivity.startPage(activity, Constant.WEB_TASK_UEL, "");
                            }
                        }
                    }

                }
                break;
        }
    }

    /**
     * Only successful results count: request 5 opens the anchor live page, and request 2, the one
     * openSearch uses, hands the returned hot words to the timer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 5) {
            AnchorAppJumpUtil.openAnchorLive("");
        } else if (requestCode == 2) {
            ArrayList hotWords = data.getParcelableArrayListExtra("hot_word_list_to_home");
            searchHotWordTimer.setHotWords(hotWords);
        }

    }

    /**
     * Starts an automatic login only when the user is not logged in.
     */
    protected void ensureLogin(int redirectType) {
        if (!UserMgr.getInstance().isLogin()) {
            AccountMgr.getInstance().autoLoginIfNeed();
        }
    }

    /**
     * The base activity tells the home page that it is set up (its views and view models), at the
     * end of onCreate: it asks for an update once.
     */
    @Override
    protected void initData() {
        onHomeReady();
    }

    /**
     * Asks for an app update, then applies any game attribution from AppFlyerSdk.
     */
    protected void onHomeReady() {
        requestAppUpdate();
        applyAppsFlyerGameSub();
    }

    /**
     * Selecting the tab runs the tab listener from initView, so the pager switches and the
     * discovery events go out as they would for a tap; if the tab is already selected, the
     * reselect handler runs instead.
     */
    public void selectDiscoveryTab() {
        TabLayout.Tab tab = mBottomTab.getTabAt(1);
        if (tab != null) {
            tab.select();
        }
    }

    /**
     * Region id "1000" keeps the current flag; any other region reloads it.
     */
    public void refreshAreaFlag() {
        if ("1000".equals(RegionProvider.getRegionId()))
            return;

        loadAreaFlag();
    }

    /**
     * CLICKING Search Button
     */
    public void openSearch(String keyword) {
        // Names the event after the selected tab: 1 for live channels, 2 for following, anything
        // else for the home event. It then starts the search page for a result with request code
        // 2, which onActivityResult reads back.
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("content", keyword);
        String eventName;
        switch (mBottomTab.getSelectedTabPosition()) {
            case 1: {
                eventName = "usr/click/search_button/live_channels";
                break;
            }
            case 2: {
                eventName = "usr/click/search_button/following";
                break;
            }
            default: {
                eventName = "home_search_button_click";
                break;
            }
        }

        DataTrackerManager.getInstance().onEvent(eventName, eventParams);

        Bundle bundle = new Bundle();
        bundle.putString("hot_word_to_search", keyword);
        PageFly.startPageForResultWithArgs(this, "com.dallevex.nimo.search.SearchActivity", bundle, 2);
    }

    /**
     * Opens the resource language chooser with from set to "2" and records the country click.
     */
    public void openCountryChooser() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "2");
        PageFly.startPageWithArgs(this, "com.dallevex.nimo.home.ui.ResourceLanguageChooseActivity", bundle);
        DataTrackerManager.getInstance().onEvent("usr/click/country", null);
    }

    /**
     * Loads the region data asynchronously and sets the flag only when a positive resource id is
     * found, so an unknown region leaves the current image. Nothing happens until
     * bindSearchWidgets has supplied the image view.
     */
    private void loadAreaFlag() {
        if (areaFlagImage == null) {
            return;
        }
        AreaCodeUtil.loadRegionsAsync().doOnNext(code -> {
            int flagResId = AreaCodeUtil.getFlagResId(code, RegionProvider.getRegionName());
            if (flagResId > 0) {
                areaFlagImage.setImageResource(flagResId);
            }
        }).subscribe();
    }

    /**
     * The "messagetype" extra must be a numeric String. Type 1 opens the web browser with all
     * extras; types 2, 3, 4, 6 and 8 to 11 dispatch the "action" link; any other type does
     * nothing. Only the dispatch path can return true, and errors such as a non-numeric type are
     * printed and give false.
     */
    private boolean extractPushMessage(Bundle extras) {
        LogUtil.e(TAG, "extractPushMessage--call");
        try {
            Object messageTypeExtra = extras.get("messagetype");
            if (messageTypeExtra != null) {
                String action = extras.getString("action");
                String serviceType = extras.getString("servicetype");
                int messageType = Integer.parseInt((String) messageTypeExtra);

                LogUtil.info("dq-push", "splash--action=%s,serviceType=%s,message_Type=%s", action, serviceType, (String) messageTypeExtra);

                switch (messageType) {
                    case 1:
                        startPage(WebBrowserActivity.class, extras);
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        if (!CommonUtil.isEmpty(action)) {

                            if (pendingUpdateCheck && !action.contains("from") && !TextUtils.isEmpty(fromSource)) {
                                action = action + (action.contains("?") ? "&" : "?") + "from" + "=" + fromSource;
                            }

                            LogUtil.e("dq-push", "home jump page from push");
                            return new PageDispatcher.Builder()
                                    .with(this)
                                    .build()
                                    .dispatch(Uri.parse(action), serviceType);
                        }
                        break;
                    default:
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    /**
     * Tries, in this order, the given uri, then the AppFlyerSdk deep-link URL, then the
     * AppFlyerSdk game type; the last two apply only on the first open the SDK reports. A handled
     * link is tracked and the SDK data is reset so it does not trigger again. An unhandled one
     * from the checked media source shows the guide dialog instead.
     */
    private boolean handleDeferredLink(Context context, Uri uri) {

        LogUtil.info(TAG, "gotoDefferLink");
        PageDispatcher.Builder builder = new PageDispatcher.Builder().with(context);

        // True when the SDK source or the link's media_source parameter matches the checked value,
        // ignoring case; it is passed to the dispatcher and decides the fallback guide dialog.
        boolean fromYome = "yome".equalsIgnoreCase(AppFlyerSdk.getInstance().getSource())
                || (uri != null && "yome".equalsIgnoreCase(uri.getQueryParameter("media_source")));
        builder.putBoolean("from_yome", fromYome);

        boolean isAfDp = AppFlyerSdk.getInstance().isFirstIn() && AppFlyerSdk.getInstance().getAfDpUrl() != null;
        boolean isAfGame = AppFlyerSdk.getInstance().isFirstIn() && "game".equals(AppFlyerSdk.getInstance().getType());

        boolean handled = false;

        String from = "";
        if (uri != null) {
            LogUtil.info(TAG, "gotoDefferLink uri not null");
            from = "deeplink";
            // A link with c=game requests the game named by af_sub3 and counts as handled even
            // when that value is empty or not a number.
            if ("game".equals(uri.getQueryParameter("c"))) {
                requestGameById(uri.getQueryParameter("af_sub3"));
                handled = true;
            } else {
                // Links that handleHttpJump accepts never reach the page dispatcher; only the rest
                // are dispatched.
                boolean isHttpJump = handleHttpJump(uri);
                if (!isHttpJump) {
                    handled = builder.build().dispatch(uri);
                }
            }
        } else if (isAfDp) {
            from = "delaydeeplink";
            LogUtil.info(TAG, "gotoDefferLink isAfDp");
            Uri afUri = Uri.parse(AppFlyerSdk.getInstance().getAfDpUrl());
            // The deferred link's own from parameter replaces fromSource, which is null when the
            // link has none.
            fromSource = afUri.getQueryParameter("from");
            builder.putString("type", AppFlyerSdk.getInstance().getType());
            if (afUri != null && builder.build().dispatch(afUri)) {
                handled = true;
            }
        } else if (isAfGame) {
            from = "delaydeeplink";
            LogUtil.info(TAG, "gotoDefferLink isAfGame");
            requestGameById(AppFlyerSdk.getInstance().getAfSub3());
            handled = true;
        }

        if (handled) {
            trackAppLink(from);
            AppFlyerSdk.getInstance().reset();
        } else if (fromYome) {
            FromYoMeGuideDialogFragment.showIfNeeded(getSupportFragmentManager());
        }

        return handled;
    }

    /**
     * 处理HttpJump
     *
     * @param uri
     * @return true表示处理了
     */
    private boolean handleHttpJump(Uri uri) {
        // Returns true for every URL that HttpJumpUtil reports as a mobile-site link, including
        // the home path, which only logs and tracks. Channel and live paths open a room by alias
        // or by id, and any other path opens in the in-app browser.
        LogUtil.info(TAG, "handleHttpJump :" + uri);
        if (HttpJumpUtil.INSTANCE.isNimoMobileUrl(uri)) {
            trackSeoStartup();
            if (HttpJumpUtil.INSTANCE.isHomePath(uri.getPath())) {
                LogUtil.info(TAG, "httpJump isHomePage");

            } else if (HttpJumpUtil.INSTANCE.isChannelPath(uri)) {
                LogUtil.info(TAG, "httpJump RoomAliasPath");
                if (uri.getLastPathSegment() != null) {
                    // openRoomByLink must come first: it creates queryRoomInfoViewModel and its
                    // observers, so the query below runs on a non-null model and its answer is
                    // observed.
                    openRoomByLink(uri);
                    queryRoomInfoViewModel.queryByAlias(uri.getLastPathSegment());
                }
            } else if (HttpJumpUtil.INSTANCE.isLivePath(uri)) {
                LogUtil.info(TAG, "httpJump RoomIdPath");
                if (uri.getLastPathSegment() != null) {
                    openRoomByLink(uri);
                    queryRoomInfoViewModel.queryByRoomId(uri.getLastPathSegment());
                }
            } else {   //打开内置浏览器
                LogUtil.info(TAG, "httpJump default");
                WebBrowserActivity.startPage(this, uri.toString(), "");
            }
            return true;
        }
        return false;
    }

    /**
     * 打开房间
     *
     * @param uri
     */
    private void openRoomByLink(Uri uri) {
        // Each call fetches the activity-scoped view model and adds observers bound to this
        // activity's lifecycle. A non-null channel opens the living room through the confirm
        // helper, and an error opens the original URL in the web browser instead.
        queryRoomInfoViewModel = ViewModelProviders.of(this).get(QueryRoomInfoViewModel.class);
        queryRoomInfoViewModel.getChannelInfo().observe(this, new Observer<LiveChannelStaticVo>() {
            @Override
            public void onChanged(@Nullable LiveChannelStaticVo vo) {
                LogUtil.info(TAG, "httpjump queryRoomInfo success");
                if (vo != null) {
                    if (CommonViewUtil.isActivityAlive(HomeActivity.this)) {
                        // The extras carry the channel, anchor, room type, template and business
                        // type from the answer, with from set to "seo_reengagement".
                        Intent intent = new Intent();
                        intent.setClassName(HomeActivity.this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                        Bundle bundle = new Bundle();
                        bundle.putString("from", "seo_reengagement");
                        bundle.putLong("roomId", vo.getChannelId());
                        bundle.putLong("anchorId", vo.getAnchorId());
                        bundle.putLong("room_type_list", vo.getRoomType());
                        bundle.putInt("templateType", vo.getTemplateType());
                        bundle.putInt("businessType", vo.getBusinessType());
                        intent.putExtras(bundle);
                        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(HomeActivity.this, intent);
                    }
                }
            }
        });
        queryRoomInfoViewModel.getErrorInfo().observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(@Nullable Throwable throwable) {
                LogUtil.info(TAG, "httpjump queryRoomInfo fail");
                if (CommonViewUtil.isActivityAlive(HomeActivity.this)) {
                    WebBrowserActivity.startPage(HomeActivity.this, uri.toString(), "");
                }
            }
        });
    }

    /**
     * 数据统计
     */
    public void trackSeoStartup() {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("from", "seo_reengagement");
        eventParams.put("source", "seo_reengagement");
        DataTrackerManager.getInstance().onEvent("startup_app_link", eventParams);
    }

    /**
     * Empty ids are ignored, and non-numeric ones are caught and printed. While mPresenter is
     * still null, the request is posted to the main thread through tryRequestGame, which calls
     * back here, so it is tried again there.
     */
    private void requestGameById(String afSub3) {
        if (!CommonUtil.isEmpty(afSub3)) {
            try {
                if (mPresenter == null) {
                    Observable.fromCallable(() -> tryRequestGame(afSub3))
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .subscribe();
                    return;
                }
                int afSub3Value = Integer.parseInt(afSub3);
                mPresenter.loadGameById(afSub3Value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stops the retry and returns false once the activity is destroyed; otherwise it calls
     * requestGameById again and returns true.
     */
    private Boolean tryRequestGame(String afSub3) throws Exception {
        if (CommonViewUtil.isActivityDestroyed(this)) {
            return false;
        }
        requestGameById(afSub3);
        return true;
    }

    /**
     * from is "deeplink" or "delaydeeplink", as chosen in handleDeferredLink, and source comes
     * from AppFlyerSdk.
     */
    public void trackAppLink(String from) {
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("from", from);
        eventParams.put("source", AppFlyerSdk.getInstance().getSource());
        DataTrackerManager.getInstance().onEvent("startup_app_link", eventParams);
    }

    /**
     * With no network, only a toast appears. A protocol URL opens the market or that URL;
     * otherwise the home page URL is kept and the storage pair is requested, so onStorageGranted
     * can download from it.
     */
    @Override
    public void onPrimaryClick(View view, UpdateAppDataBean updateAppModel) {

        if (!NetworkManager.isNetworkAvailable(NiMoApplication.getContext())) {
            ToastUtil.showShort(R.string.common_no_network_msg);
            return;
        }

        if (updateAppModel != null) {
            if (!CommonUtil.isEmpty(updateAppModel.getProtocolUrl())) {
                MarketUtil.openMarketOrUrl(updateAppModel.getProtocolUrl(), updateAppModel.getMarketPackageName(), updateAppModel.getHomePageUrl());
            } else {
                homePageUrl = updateAppModel.getHomePageUrl();
                PermissionCompat.handleActivityPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE});
            }
        }
    }

    /**
     * The secondary button does nothing here.
     */
    @Override
    public void onSecondaryClick(View view, UpdateAppDataBean updateAppModel) {
    }

    @Override
    public UpdatePresenterImpl createPresenter() {
        return new UpdatePresenterImpl();
    }

    /**
     * The in-progress flag is cleared before the destroyed check, so later update requests go out
     * again even when this answer is dropped. Operation code 2 shows an optional update dialog and
     * 3 a forced one; other codes and a null model show nothing.
     */
    @Override
    public void showUpdateApp(UpdateAppDataBean updateAppModel) {
        updateInProgress = false;
        if (CommonViewUtil.isActivityDestroyed(this)) {
            return;
        }
        if (updateAppModel != null) {
            switch (updateAppModel.getOperationCode()) {
                case 2: {
                    new UpdateDialog(this).setUpdateInfo(updateAppModel)
                            .setTitle(updateAppModel.getVersionName())
                            .setForceUpdate(false)
                            .setListener(this)
                            .show();
                    break;
                }

                case 3: {
                    new UpdateDialog(this).setUpdateInfo(updateAppModel)
                            .setTitle(updateAppModel.getVersionName())
                            .setForceUpdate(true)
                            .setListener(this)
                            .show();
                    break;
                }
            }
        }
    }

    /**
     * Only a non-empty hot-word list is passed on, and only once initSearchView has created the
     * timer.
     */
    @Override
    public void showSearchHot(SearchHotRsp response) {

        if (searchHotWordTimer != null && response.searchHots != null && response.searchHots.size() > 0) {

            searchHotWordTimer.setHotWords(response.searchHots);

        }
    }

    /**
     * Opens the category list for the game the presenter found, sending its id as a string, from
     * set to 1 and business type 3.
     */
    @Override
    public void showGameInfo(GameByIdResponse response) {
        int categoryId = response.getData().getId();
        String categoryName = response.getData().getName();
        LogUtil.debug(TAG, "getGameTypeByIdSuccess.gameId=%d,gameName=%s", categoryId, categoryName);
        Bundle bundle = new Bundle();
        bundle.putString("categoryId", String.valueOf(categoryId));
        bundle.putInt("from", 1);
        bundle.putString("gameName", categoryName);
        bundle.putInt("businessType", 3);
        PageFly.startPageWithArgs(this, "com.dallevex.nimo.room_list.ui.CategoriesListActivity", bundle);
    }

    /**
     * Shows the invite tip only when the switch allows it and the pager is on page 0; on any other
     * page the tip is dismissed unless the me red point is still due. The tooltip sits above the
     * tab at index 3 and hides itself after 30000 ms or on a click. The tip is marked dismissed
     * right after it is shown.
     */
    public void showAnchorInviteTooltip() {

        if (!AnchorInviteSwitchManager.shouldShowAnchorInviteTip()) {
            return;
        }

        if (mMainPager != null && mMainPager.getCurrentItem() != 0) {
            if (!AnchorInviteSwitchManager.shouldShowMeRedPoint()) {
                AnchorInviteSwitchManager.dismissAnchorInviteTip();
            }
            return;
        }

        TabLayout.Tab tab = mBottomTab.getTabAt(3);
        if (tab != null) {
            View anchor = tab.getCustomView();
            View contentView = LayoutInflater.from(getBaseContext()).inflate(R.layout.ac_home_top_picker_mask, null, false);
            tooltip = ViewTooltip.on(anchor)
                    .autoHide(true, 30000)
                    .clickToHide(true)
                    .align(ViewTooltip.ALIGN.END)
                    .padding(0, 0, 0, 0)
                    .position(ViewTooltip.Position.TOP)
                    .color(Color.parseColor("#e6ff3882"))
                    .textColor(Color.WHITE)
                    .corner(DensityUtil.dip2px(getBaseContext(), 33))
                    .customView(contentView)
                    .withShadow(false);

            tooltip.show();

            // The reward text is set after show, on the content view the tooltip already holds.
            if (AnchorInviteSwitchManager.canShowAnchorInvite() && contentView != null) {
                TextView textView = contentView.findViewById(R.id.tv_tooltip_content);
                textView.setText(R.string.home_anchor_invite_reward_tips);
            }

            AnchorInviteSwitchManager.dismissAnchorInviteTip();
        }

    }

    /**
     * Does nothing until a tooltip has been shown.
     */
    public void dismissTooltip() {
        if (tooltip != null) {
            tooltip.close();
        }
    }

    /**
     * 展示邀请奖励
     */
    public void showAnchorInviteReward() {

        // Needs user info and the streamer-invite switch, and the user's stage must be above
        // getInviteDialogType(); stage 3 with type 2 goes on. On pager page 0, stages 2 and 4 open
        // the dialog with 2, stage 3 opens it with 90, and other stages show nothing.
        if (UserMgr.getInstance().getUserInfo() == null || !AnchorInviteSwitchManager.isStreamerInviteEnabled()) {
            return;
        }

        int stage = UserMgr.getInstance().getUserInfo().anchorAwardStage;

        if (stage <= AnchorInviteSwitchManager.getInviteDialogType()) {
            return;
        }

        if (mMainPager != null && mMainPager.getCurrentItem() == 0) {
            if (stage == 2 || stage == 4){
                AnchorInviteRewardDialog dialog = new AnchorInviteRewardDialog(this, 2, stage);
                dialog.show();
            }else if (stage == 3) {
                AnchorInviteRewardDialog dialog = new AnchorInviteRewardDialog(this, 90, stage);
                dialog.show();
            }
        }

    }

    /**
     * Passes the deep-link anchor id for a non-organic new user and 0 otherwise.
     */
    public void loadDeepLinkAnchor() {
        mPresenter.loadSearchHot(ScoreUtils.isNonOrganicNewUser() ? AppFlyerSdk.getInstance().getDpAnchorId() : 0L);
    }

    /**
     * Wires the view-model observers and the me-tab red dot; it is called from initView after the
     * view models and meTabNotifyIcon are set.
     */
    private void observeViewModels() {

        LogUtil.info(TAG, "homeActivity-initMsgCenterNotifyListener");
        // Each non-null switch value is kept in dailyLotterySwitch and then drawn by
        // showDailyLottery.
        dailyLotteryViewModel.getSwitchData()
                .observe(this, new Observer<DailyLotterySwitchDataBean>() {

                    @Override
                    public void onChanged(@Nullable DailyLotterySwitchDataBean switchDataBean) {
                        if (switchDataBean != null) {
                            LogUtil.debug(TAG, "showDailyLotteryGateway" +
                                            " lotteryTimes:%s lotteryUrl:%s lotteryActivityId:%s",
                                    switchDataBean.getLotteryTimes(), switchDataBean.getDirectUrl(), switchDataBean.getActivityId());
                            dailyLotterySwitch = switchDataBean;

                            showDailyLottery();
                        }
                    }
                });

        discoveryViewModel.filterSelected.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean selected) {

                // Only a true selection refreshes the lottery; null and false are ignored.
                if (selected != null && selected) {
                    dailyLotteryViewModel.requestLottery(false);
                }

            }
        });

        // Starting state: any of the four checks can make the dot visible, but only the first can
        // hide it, and a later check that passes overrides that.
        if (meTabNotifyIcon != null) {
            if (MsgCenterNotifyManager.getInstance().getMeTabRedDot().getPropertiesValue()) {
                meTabNotifyIcon.setVisibility(View.VISIBLE);
            } else {
                meTabNotifyIcon.setVisibility(View.GONE);
            }
            if (AnchorInviteSwitchManager.shouldShowMeRedPoint()) {
                meTabNotifyIcon.setVisibility(View.VISIBLE);
            }
            if (NightShiftSwitchManager.getInstance().needShowRedDot()) {
                meTabNotifyIcon.setVisibility(View.VISIBLE);
            }

            if (!MineSpConfig.isMineTabFragmentTaskRedHot() && FragmentTaskManager.getInstance().isTaskEnabled()) {
                meTabNotifyIcon.setVisibility(View.VISIBLE);
            }

            // Bound to meTabNotifyIcon through RxLifecycle, so the subscription ends when that
            // view is detached.
            MsgCenterNotifyManager.getInstance()
                    .getMeTabRedDotObservable()
                    .compose(RxLifecycleAndroid.bindView(meTabNotifyIcon))
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean redDotStatus) throws Exception {
                            if (CommonViewUtil.isActivityDestroyed(HomeActivity.this)) {
                                return;
                            }
                            // Live updates: true shows the dot, and false still shows it when the
                            // push red-hot flag is not set. False hides it only when that flag is
                            // set and neither the invite dot nor the night-shift dot is due; all
                            // other cases keep the current state.
                            if (redDotStatus) {
                                meTabNotifyIcon.setVisibility(View.VISIBLE);
                            } else if (!redDotStatus && !MineSpConfig.isMinePushRedHot()) {
                                LogUtil.info("TAG", "homeActivity-MsgCenterNotifyManager.getInstance().getRedHotForMeTab()-CALL2");
                                meTabNotifyIcon.setVisibility(View.VISIBLE);
                            } else if (!redDotStatus && MineSpConfig.isMinePushRedHot() && !AnchorInviteSwitchManager.shouldShowMeRedPoint() && !NightShiftSwitchManager.getInstance().needShowRedDot()) {
                                LogUtil.info("TAG", "homeActivity-MsgCenterNotifyManager.getInstance().getRedHotForMeTab()-CALL3");
                                meTabNotifyIcon.setVisibility(View.GONE);
                            }
                        }
                    });
        }

    }

    /**
     * Paints the status bar and toolbarView with the given colour, and uses light status-bar mode
     * only outside night mode; toolbarView must already have been found.
     */
    private void applyStatusBarColor(@ColorRes int toolbarBg, boolean applyNow) {
        int topColor = getResources().getColor(toolbarBg);
        StatusBarUtil.setColor(this, topColor, 0);
        StatusBarUtil.setLightMode(this, !NightShiftManager.getInstance().isNightMode());
        toolbarView.setBackgroundColor(getResources().getColor(toolbarBg));
    }

    @Override
    protected void initView() {
        // The view models are created first because the tab listener, observeViewModels and
        // showDailyLottery all use them.
        discoveryViewModel = ViewModelProviders.of(this).get(DiscoveryViewModel.class);
        dailyLotteryViewModel = ViewModelProviders.of(this).get(DailyLotteryViewModel.class);

        if (mToolbar != null) {
            toolbarView = mToolbar.findViewById(R.id.toolbar_view);
        }

        HomeViewPageAdapter homeViewPageAdapter = new HomeViewPageAdapter(getSupportFragmentManager(), fromSource);
        if (mMainPager != null) {
            // setOffscreenPageLimit(4) keeps up to four pages on each side of the current one
            // alive, and the page-change listener keeps the tab row in step with the pager.
            mMainPager.setScanScroll(false);
            mMainPager.setOffscreenPageLimit(4);
            mMainPager.setAdapter(homeViewPageAdapter);
            mMainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBottomTab));
        }

        TabLayout.Tab itemTab = mBottomTab.getTabAt(3);
        if (itemTab != null && itemTab.getCustomView() != null) {
            meTabNotifyIcon = itemTab.getCustomView().findViewById(R.id.iv_notify);
        }

        // The discovery dot shows until the discovery tab is first selected, which writes false to
        // the same preference.
        showDiscoveryNotify = SharedPreferenceManager.getBoolean("home_dis_notify_table", "home_dis_notify_key", true);
        if (mBottomTab.getTabAt(1) != null && mBottomTab.getTabAt(1).getCustomView() != null) {
            if (showDiscoveryNotify) {
                discoveryTabNotifyIcon = mBottomTab.getTabAt(1).getCustomView().findViewById(R.id.iv_notify);
                discoveryTabNotifyIcon.setVisibility(View.VISIBLE);
            }
        }

        mBottomTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The previous index is kept so that trackHomeEnter can name the tab the user came
                // from.
                int previousTabIndex = currentTabIndex;
                currentTabIndex = tab.getPosition();
                LogUtil.d(TAG, "onTabSelected: " + currentTabIndex);
                if (currentTabIndex == 0) {
                    trackHomeEnter(previousTabIndex);
                }

                updateSearchVisibility();
                // The pager switches, and HomeActivityChangeEvent is posted, only when the index
                // is below the number of child views the pager holds.
                if (currentTabIndex < mMainPager.getChildCount()) {
                    mMainPager.setCurrentItem(currentTabIndex);
                    EventBusManager.post(new HomeActivityChangeEvent(currentTabIndex));
                }

                if (currentTabIndex == 1) {
                    SharedPreferenceManager.putBoolean("home_dis_notify_table", "home_dis_notify_key", false);
                    if (showDiscoveryNotify) {
                        discoveryTabNotifyIcon.setVisibility(View.GONE);
                    }

                    DiscoveryTracker.trackDiscoverClick();
                    // On the first discovery visit with a lottery to show, the remaining time is
                    // marked as shown and the stub is hidden.
                    if (lotteryViewStub != null && dailyLotterySwitch != null
                            && dailyLotterySwitch.isShouldShowLottery() && !lotteryShown) {
                        dailyLotteryViewModel.markRemainTimeShown();
                        lotteryShown = true;
                        lotteryViewStub.setVisibility(View.GONE);
                    }
                    DiscoveryTracker.trackShowSetting(discoveryViewModel.getCurrentFeedType());
                    DiscoveryTracker.trackAllLiveClick("enter");
                } else if (currentTabIndex == 2) {
                    notifyFollowTabSelected();
                } else if (currentTabIndex == 3) {
                    onMeTabSelected(tab);
                } else {
                    // Index 0, and any index above 3, posts event 37 and checks the invite reward.
                    EventBusManager.post(new EventCenter(37));
                    showAnchorInviteReward();
                }

                // Leaving discovery resets the discovery view model's current tab to 0.
                if (currentTabIndex != 1) {
                    discoveryViewModel.currentTab = 0;
                }
                dismissTooltip();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting discovery resets the feed type to 0 when the shared click lock
                // allows it.
                if (tab.getPosition() == 1 && Lock.tryAcquireWithTag(CLICK_LOCK_CODE)) {
                    discoveryViewModel.postFeedType(0);
                    DiscoveryTracker.trackAllLiveClick("update");
                }
            }
        });

        // Syncs the index with the tab the layout starts on, before the first visibility and icon
        // pass.
        currentTabIndex = mBottomTab.getSelectedTabPosition();
        updateSearchVisibility();
        applyTabIcons();
        observeViewModels();
        if (mMainPager != null) {
            // Feedback is flushed 3000 ms later through the pager's handler, or at once when there
            // is no pager.
            mMainPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FeedbackManager.getInstance().flush();
                }
            }, 3000);
        } else {
            FeedbackManager.getInstance().flush();
        }
        DialogEjectManager.showEjectDialog(this, 2);
        FloatLivingReporter.INSTANCE.reportSystemStatus();
    }

    private void notifyFollowTabSelected() {
        EventBusManager.post(new EventCenter(9));
    }

    /**
     * Called only for the tab at index 3, so setMeTabSelected always receives true here.
     */
    private void onMeTabSelected(TabLayout.Tab tab) {
        DataTrackerManager.getInstance().onEvent("me_enter", null);
        EventBusManager.post(new EventCenter(19));
        if (AnchorInviteSwitchManager.shouldShowMeRedPoint()) {
            AnchorInviteSwitchManager.dismissMeRedPoint();
        }
        MsgCenterNotifyManager.getInstance().setMeTabSelected(tab.getPosition() == 3);
    }

    /**
     * Only arrivals from tabs 1, 2 and 3 send home_enter; a previous index of 0 sends nothing.
     */
    private void trackHomeEnter(int fromTabIndex) {
        Map<String, String> eventParams = new HashMap<>();
        if (fromTabIndex == 1) {
            eventParams.put("from", "discovery_tab");
            DataTrackerManager.getInstance().onEvent("home_enter", eventParams);
        } else if (fromTabIndex == 2) {
            eventParams.put("from", "follow_tab");
            DataTrackerManager.getInstance().onEvent("home_enter", eventParams);
        } else if (fromTabIndex == 3) {
            eventParams.put("from", "me_tab");
            DataTrackerManager.getInstance().onEvent("home_enter", eventParams);
        }
    }

    /**
     * Creates the search view on first use. Tabs 0 and 1 hide the toolbar, tab 3 hides both the
     * toolbar and the search view, and any other index shows both; the layout params are then
     * updated for the current tab.
     */
    private void updateSearchVisibility() {
        if (mToolbar == null) {
            return;
        }

        if (searchView == null) {
            initSearchView();
        }

        if (currentTabIndex == 1
                || currentTabIndex == 0) {
            mToolbar.setVisibility(View.GONE);
        } else {
            mToolbar.setVisibility(currentTabIndex == 3
                    ? View.GONE : View.VISIBLE);
            searchView.setVisibility(currentTabIndex == 3
                    ? View.GONE : View.VISIBLE);
        }

        updateSearchLayoutParams();
    }

    /**
     * The end margin is 10 dp on tab 2 and 40 dp otherwise, and the width is set to the full
     * display width.
     */
    private void updateSearchLayoutParams() {
        int toolbarEndSpace = 40;
        if (2 == currentTabIndex) {
            toolbarEndSpace = 10;
        }
        RelativeLayout.LayoutParams searchLayoutParams = (RelativeLayout.LayoutParams) searchView.getLayoutParams();
        searchLayoutParams.setMarginEnd(DensityUtil.dip2px(this, toolbarEndSpace));

        searchLayoutParams.width = SystemUI.getDisplayWidth();
        searchView.setLayoutParams(searchLayoutParams);
        searchView.requestLayout();
    }

    /**
     * Finds the search widgets in the toolbar and creates the hot-word timer on searchHintText. A
     * tap on search uses the current hint as the keyword, and the discovery select icon sets feed
     * type 1 when the shared click lock allows it.
     */
    private void initSearchView() {
        if (mToolbar == null) {
            return;
        }

        searchView = mToolbar.findViewById(R.id.search);
        searchHintText = mToolbar.findViewById(R.id.search_hint_text);
        CommonUtil.setTextDirectionForLocale(searchHintText);
        searchHotWordTimer = new SearchHotWordTimer(searchHintText);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearch(searchHintText.getHint().toString());
            }
        });

        mToolbar.findViewById(R.id.language).setVisibility(View.GONE);
        discoverySelectIcon = toolbarView.findViewById(R.id.img_select_dis);
        discoverySelectIcon.setOnClickListener(v -> {
            if (Lock.tryAcquireWithTag(CLICK_LOCK_CODE)) {
                discoveryViewModel.postFeedType(1);
                DiscoveryTracker.trackSettingClick(discoveryViewModel.getCurrentFeedType());
            }
        });
    }

    /**
     * Takes another view's hint text and flag image: the hint view goes to the timer when the
     * timer exists, and the flag is loaded at once.
     */
    public void bindSearchWidgets(TextView hintText, ImageView flag) {
        if (searchHotWordTimer != null) {
            searchHotWordTimer.setExtraHintView(hintText);
        }
        this.areaFlagImage = flag;
        loadAreaFlag();
    }

    /**
     * Sets a fixed icon and title resource for each tab by index, with index 0 and any index above
     * 3 sharing one pair, and switches each icon's parent from centred to horizontally centred. A
     * tab without a custom view ends the whole loop, leaving later tabs and the ripple colour
     * unchanged.
     */
    private void applyTabIcons() {
        if (mBottomTab == null) {
            return;
        }
        for (int i = 0; i < mBottomTab.getTabCount(); i++) {
            TabLayout.Tab tab = mBottomTab.getTabAt(i);
            if (tab == null || tab.getCustomView() == null) {
                return;
            }
            ImageView tabIcon = tab.getCustomView().findViewById(R.id.tab_item_icon);
            TextView tabTitle = tab.getCustomView().findViewById(android.R.id.text1);
            // icon and title resources of each bottom tab
            int iconRes;
            int titleRes;
            if (i == 1) {
                iconRes = 2131231624;
                titleRes = 2131755104;
            } else if (i == 2) {
                iconRes = 2131232784;
                titleRes = 2131757803;
            } else if (i == 3) {
                iconRes = 2131232973;
                titleRes = 2131757805;
            } else {
                iconRes = 2131231940;
                titleRes = 2131757804;
            }
            tabIcon.setImageResource(iconRes);
            RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) ((ViewGroup) tabIcon.getParent()).getLayoutParams();
            iconParams.removeRule(RelativeLayout.CENTER_IN_PARENT);
            iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            tabTitle.setVisibility(View.VISIBLE);
            tabTitle.setText(titleRes);
        }
        mBottomTab.setTabRippleColorResource(2131100402);
    }

    /**
     * Draws the lottery badge only when switch data exists, discovery and lotteryEnabled are both
     * off, the status is above 0 and the switch says to show it. A logged-in user with 3 times
     * left sees "3" and the animated asset, and one with 0 times sees no count and the static red
     * image; a guest always sees "1" with the animation.
     */
    private void showDailyLottery() {
        if (dailyLotterySwitch == null || discoveryViewModel.discoveryEnabled ||
                dailyLotterySwitch.getStatus() <= 0 || !dailyLotterySwitch.isShouldShowLottery()) {
            return;
        }

        if (discoveryViewModel.lotteryEnabled) return;
        try {
            lotteryViewStub = mBottomTab.getTabAt(1).getCustomView().findViewById(R.id.lottery_view_stub);
            View lotteryView = lotteryViewStub.inflate();

            ImageView lottieAnimView = lotteryView.findViewById(R.id.lottie_daily_lottery);
            TextView lotteryCountText = lotteryView.findViewById(R.id.tv_lottery_count);

            if (UserMgr.getInstance().isLogin()) {
                if (dailyLotterySwitch.getLotteryTimes() > 0) {
                    lotteryCountText.setVisibility(View.VISIBLE);
                    lotteryCountText.setText(String.valueOf(dailyLotterySwitch.getLotteryTimes()));
                    ImageLoadManager.getInstance()
                            .with(this)
                            .url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
                            .dontAnimate()
                            .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.discovery_card_corner))
                            .into(lottieAnimView);
                } else {
                    lotteryCountText.setVisibility(View.GONE);
                    ImageLoadManager.getInstance()
                            .with(this)
                            .res(R.drawable.daily_lottery_red)
                            .dontAnimate()
                            .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.discovery_card_corner))
                            .into(lottieAnimView);
                }
            } else {
                lotteryCountText.setVisibility(View.VISIBLE);
                lotteryCountText.setText("1");
                ImageLoadManager.getInstance()
                        .with(this)
                        .url("file:///android_asset/anim/daily_lottery/daily_lottery.webp")
                        .dontAnimate()
                        .rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.discovery_card_corner))
                        .into(lottieAnimView);
            }
        } catch (Exception e) {
            // On any failure the stub, if it was found, is made visible, and a ViewStub inflates
            // itself on that call when it has not been inflated yet.
            if (lotteryViewStub != null) {
                lotteryViewStub.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only the first call while an update is in progress reaches the presenter; the lottery is
     * refreshed on every call, and the flag stays set until showUpdateApp clears it.
     */
    private void requestAppUpdate() {
        if (!updateInProgress) {
            UpdateAppRequest updateAppRequest = new UpdateAppRequest();
            mPresenter.requestUpdate(updateAppRequest);
        }
        dailyLotteryViewModel.requestLottery(false);
        updateInProgress = true;
    }

    /**
     * Shows the task reward dialog on the front activity, the resumed one or else the last one,
     * when a logged-in user with tasks enabled gets a task whose open status is 1. Game-assist
     * packages and pending rewards get nothing. In a living room a busy task manager stores the
     * task instead, and the dialog's flag is true only there.
     */
    @Override
    public void showTask(ActivityTaskBean taskBean) {
        try {
            if (UserMgr.getInstance().isLogin() && FragmentTaskManager.getInstance().isTaskEnabled() && taskBean != null && taskBean.getOpenStatus() == 1) {
                Activity activity = BaseAppManager.getInstance().getResumedActivity();

                if (activity == null) {
                    activity = BaseAppManager.getInstance().getLastActivity();
                }
                if (activity != null && activity instanceof BaseActivity) {
                    if (!FragmentTaskManager.getInstance().isGameAssistPackage(activity.getPackageName())) {
                        if (!FragmentTaskManager.getInstance().isPendingReward()) {
                            BaseActivity baseActivity = (BaseActivity) activity;
                            if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(baseActivity.getClass().getName())) {
                                if (FragmentTaskManager.getInstance().isBusy()) {
                                    FragmentTaskManager.getInstance().setActivityTask(taskBean);
                                } else {
                                    baseActivity.addFragmentWithoutId(FragmentTaskRewardDialog.newInstance(taskBean, true), "FansRewardDialog");
                                }


                            } else {
                                baseActivity.addFragmentWithoutId(FragmentTaskRewardDialog.newInstance(taskBean, false), "FansRewardDialog");
                            }
                        }
                    }


                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Exit needs two presses less than 2000 ms apart. A press at 10000 ms shows the toast and one
     * at 11500 ms exits, while one at 12100 ms would show the toast again and start a new window.
     * With a floating player showing, exit moves the task to the back instead of finishing.
     */
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (lastBackPressTime <= 0 || currentTime - lastBackPressTime >= 2000) {
            lastBackPressTime = currentTime;

            ToastUtil.showShort(R.string.home_pressed_again_to_exit);
            return;
        }
        lastBackPressTime = 0;

        if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
            moveTaskToBack(true);
        } else {
            super.onBackPressed();
        }
    }
}
