/*
 * Drives the personal-center screen: a four-column grid of menu items whose taps open pages, web
 * views or the login flow. The presenter loads the item list and reports back through the
 * IMineView callbacks, which edit the shared mItems beans in place (enable flags, red-dot badges,
 * the clan label) and push the list back to MineAdapter. Each item is identified by its content
 * string, so every lookup and the click switch match on those keys. A logged-out tap on a gated
 * entry starts login with a per-entry request code, and onActivityResult reruns the same open
 * method on success. Redraws also come from a day/night bus key, an Rx notify stream, balance
 * updates, EventBus events and the view model's family-permission LiveData, and the balance
 * listener and Rx subscription are released in onDestroyView.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionRecruitmentConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.SwitchConfig.business.AnchorInviteSwitchManager;
import com.dallevex.nimo.common.SwitchConfig.business.NightShiftSwitchManager;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.common.widget.dialog.CommonImageDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LivingSequence;
import com.dallevex.nimo.event.mineInvitedCodeEnterEvent;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.utils.NobleVipJumpUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.MineAdapter;
import com.dallevex.nimo.mine.ui.presenter.MinePresenterImpl;
import com.dallevex.nimo.mine.ui.reporter.FamilyReporter;
import com.dallevex.nimo.mine.ui.view.IMineView;
import com.dallevex.nimo.mine.ui.viewmodel.MineViewModel;
import com.dallevex.nimo.mine.ui.widget.MineItemDecoration;
import com.dallevex.nimo.repository.account.bean.ItemDataBean;
import com.dallevex.nimo.repository.account.bean.NewUnionAccountResponse;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.repository.mine.request.RecruitMaxIdRequest;
import com.dallevex.nimo.repository.mine.request.WhatsAppUrlRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.manager.MsgCenterNotifyManager;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.MineSpConfig;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.MarketUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;
import huya.com.libcommon.utils.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人中心客户端
 */

public class MineFragment extends BaseFragment<IMineView, MinePresenterImpl> implements View.OnClickListener, BaseRcvAdapter.OnItemClickListener<ItemDataBean>, MineAdapter.OnBtnClickListener, IMineView {

    public static final String TAG = "MineFragment";

    /**
     * Request codes given to LoginUtil.launchLogin or startActivityForResult; onActivityResult
     * matches on them to rerun the entry that needed login, so each value must stay distinct.
     */
    private static final int REQUEST_LOGIN_INFO = 1;
    private static final int REQUEST_LOGIN_WALLET = 2;
    private static final int REQUEST_LOGIN_FAMILY = 3;
    private static final int REQUEST_UNUSED_4 = 4;
    private static final int REQUEST_LOGIN_WHATSAPP = 5;
    private static final int REQUEST_LOGIN_HELP = 6;
    private static final int REQUEST_LOGIN_MESSAGE = 7;
    private static final int REQUEST_LOGIN_ANCHOR_CENTER = 8;
    private static final int REQUEST_LOGIN_INVITE_CODE = 9;
    private static final int REQUEST_INVITE_CODE_RESULT = 10;
    private static final int REQUEST_LOGIN_VIDEO = 11;
    private static final int REQUEST_FEEDBACK = 12;
    private static final int REQUEST_ROYAL = 13;

    /**
     * Package set on the link intent in openWhatsApp so that app is tried first, before any other
     * handler.
     */
    public static final String DISCORD_PACKAGE = "com.discord";
    /**
     * Adapter position of the video item, saved on click so that clearVideoBadge can clear the
     * right cell, including when openVideo is replayed after login.
     */
    private int mVideoPosition;

    /**
     * Latest max id from showFanCount; openRecruit stores it as the last seen id when it is
     * positive, which clears the recruit badge on later comparisons.
     */
    private int mRecruitMaxId;

    @BindView(R.id.rcv_mine)
    RecyclerView mRcvMine;

    private MineViewModel mViewModel;
    /**
     * The same list object handed to the adapter in showMenuItems. It is null until then, so every
     * item updater returns early before the first load; updaters edit the beans in place and
     * resend this list.
     */
    private List<ItemDataBean> mItems;

    private MineAdapter mAdapter;
    private final int mSpanCount = 4;//一共有4列

    /**
     * Cached by getClanLanguage on each call: region, switch config and matched language.
     */
    private String mRegion;
    private UnionRecruitmentConfig mUnionConfig;
    private String mClanLanguage;
    private Disposable mSubscription;
    /**
     * URL segment used by openClanRecruit; set by updateClanEntry and null when the region has no
     * clan language.
     */
    private String mClanUrlPart;

    /**
     * Redraws the whole grid when the gem balance changes. Registered in initViews and removed in
     * onDestroyView; the null check covers a call that arrives before the adapter exists.
     */
    private BalanceUpdateListener mBalanceListener = new BalanceUpdateListener() {
        @Override
        public void onGemStoreUpdated(long newStoreGems) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public MinePresenterImpl createPresenter() {
        return createMinePresenter();
    }

    /**
     * Arguments are an empty Bundle, so nothing is read from them.
     */
    public static MineFragment newInstance() {
        MineFragment mineFragment = new MineFragment();
        Bundle bundle = new Bundle();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    public MinePresenterImpl createMinePresenter() {
        return new MinePresenterImpl();
    }


    /**
     * The view model is created before observeData subscribes to its LiveData, and the adapter is
     * attached before the observers that redraw it are set up.
     */
    @Override
    protected void initViews() {
        mViewModel = ViewModelProviders.of(this).get(MineViewModel.class);
        presenter.loadMineInfo();
        mAdapter = new MineAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnBtnClickListener(this);
        GridLayoutManager llm = new GridLayoutManager(getContext(), mSpanCount);
        llm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // View types 2 and 3 take one of the four columns, so up to four such cells share
                // a row; every other type spans the full width.
                int viewType = mRcvMine.getAdapter().getItemViewType(position);
                return viewType == 2 || viewType == 3 ? 1 : mSpanCount;
            }
        });
        mRcvMine.setLayoutManager(llm);
        mRcvMine.setAdapter(mAdapter);
        mRcvMine.addItemDecoration(new MineItemDecoration());
        BalanceManager.getInstance().addOnBalanceUpdateListener(mBalanceListener);
        observeData();

        LogUtil.log("jdoe udbUserId : " + UserMgr.getInstance().getUdbUserId());
    }

    private void observeData() {
        // The Boolean carried by dayNightChange is ignored; any value redraws every cell.
        NiMoMessageBus.getInstance().with("dayNightChange", Boolean.class).observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean aBoolean) {
                mAdapter.notifyDataSetChanged();
            }
        });

        // Delivered on the main thread. The isAdded guard skips redraws once the fragment is
        // detached, and the Disposable is kept so onDestroyView can end the stream.
        mSubscription = MsgCenterNotifyManager.getInstance().anchorPushRetHandler.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (isAdded()) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        // If the permission result arrives before showMenuItems, setFamilyItemEnabled returns with
        // no effect. Entrance exposure is reported only when permission is granted.
        mViewModel.getHasPermissionLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasPermission) {
                setFamilyItemEnabled(hasPermission);
                if (hasPermission) {
                    FamilyReporter.INSTANCE.reportEntranceShow();
                }
            }
        });

    }

    /**
     * Starts the link and daily-lottery requests and calls setMineVisible(false). reqWhiteList
     * answers through the permission LiveData watched in observeData.
     */
    @Override
    protected void loadData() {
        WhatsAppUrlRequest whatsAppUrlRequest = new WhatsAppUrlRequest();
        presenter.fetchWhatsAppUrl(whatsAppUrlRequest);
        presenter.loadDailyLottery();
        presenter.setMineVisible(false);

        // 检测是否需要进入"家族"
       mViewModel.reqWhiteList();
    }

    /**
     * Logged-in users get the answer from the presenter in showUnionAccount. Otherwise, or when
     * there is no presenter, the slot is decided locally by region in updateClanEntry.
     */
    private void checkUnionAccount() {
        // 检查是否需要加载公会信息
        if (UserMgr.getInstance().isLogged() && null != presenter) {
            CheckUnionAccountRequest checkUnionAccountRequest = new CheckUnionAccountRequest();
            presenter.checkUnionAccount(checkUnionAccountRequest);
        } else {
            //公会功能不需要限制登陆
            updateClanEntry();
        }
    }

    /**
     * With no clan language for the region the clan slot is disabled; otherwise it shows
     * recruitment (false means not a union member). The language is kept as the URL segment for
     * openClanRecruit.
     */
    private void updateClanEntry() {
        mClanUrlPart = getClanLanguage();
        if (CommonUtil.isEmpty(mClanUrlPart)) {
            disableClanEntry();
        } else {
            updateClanItem(false);
        }
    }

    /**
     * Splits the config's area and clang on commas and returns the clang entry at the index where
     * area equals the region exactly. For example, area "A,B", clang "x,y" and region "B" match at
     * index 1 and return "y". The result is null for a missing config, an empty region, area or
     * clang, or no match. An index error, when clang has fewer entries than area, is caught and
     * also yields null. Spaces are not trimmed, so "A, B" does not match "B".
     */
    public String getClanLanguage() {
        mRegion = RegionProvider.getRegion();
        mUnionConfig = SwitchManager.getInstance().getConfig(UnionRecruitmentConfig.class);
        if (mUnionConfig != null && !CommonUtil.isEmpty(mRegion) && !CommonUtil.isEmpty(mUnionConfig.area) && !CommonUtil.isEmpty(mUnionConfig.clang)) {
            try {
                List<String> regionArray = Arrays.asList(mUnionConfig.area.split(","));
                List<String> clangArray = Arrays.asList(mUnionConfig.clang.split(","));
                for (int i = 0; i < regionArray.size(); i++) {
                    if (regionArray.get(i).equals(mRegion)) {
                        mClanLanguage = clangArray.get(i);
                        return mClanLanguage;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Only the first item with either clan key is disabled, and the adapter is refreshed only when
     * such an item exists.
     */
    private void disableClanEntry() {      // 禁用公会入口
        if (mItems == null) {
            return;
        }

        int clanPosition = -1;
        int i = 0;
        for (i = 0; i < mItems.size(); i++) {
            String content = mItems.get(i).getContent();
            if ("clan_recruitment".equals(content) || "clan_management".equals(content)) {
                mItems.get(i).setEnable(false);
                clanPosition = i;
                break;
            }
        }

        if (clanPosition != -1) {
            mAdapter.setData(mItems);
        }
    }

    /**
     * Rewrites the content key of the first clan item, which also changes which onItemClick branch
     * it takes. Management needs both a login and isUnionUser; otherwise recruitment is shown.
     * Exposure is tracked every time a clan item is found here.
     */
    private void updateClanItem(boolean isUnionUser) {
        if (mItems == null) {
            return;
        }

        int i = 0;
        int clanPosition = -1;
        if (UserMgr.getInstance().isLogged() && isUnionUser) {        // 已加入公会，展示 公会管理
            for (i = 0; i < mItems.size(); i++) {
                String content = mItems.get(i).getContent();
                if ("clan_recruitment".equals(content) || "clan_management".equals(content)) {
                    mItems.get(i).setEnable(true);
                    clanPosition = i;
                    mItems.get(i).setContent("clan_management");
                    trackClanExposure(true);
                    // The label is looked up by resource name at runtime. getIdentifier returns 0
                    // when no such string exists, and then the old label is kept.
                    int identifier = CommonApplication.getContext().getResources().getIdentifier("clan_management", "string", CommonApplication.getContext().getPackageName());
                    if (identifier > 0) {
                        mItems.get(i).setShowContent(CommonApplication.getContext().getResources().getString(identifier));
                    }
                    break;
                }
            }

            if (clanPosition != -1) {
                mAdapter.setData(mItems); //公会管理
            }
        } else {                                      // 没有加入公会，展示 公会招募
            for (i = 0; i < mItems.size(); i++) {
                String content = mItems.get(i).getContent();
                if ("clan_recruitment".equals(content) || "clan_management".equals(content)) {
                    mItems.get(i).setEnable(true);
                    clanPosition = i;
                    mItems.get(i).setContent("clan_recruitment");
                    trackClanExposure(false);
                    int identifier = CommonApplication.getContext().getResources().getIdentifier("clan_recruitment", "string", CommonApplication.getContext().getPackageName());
                    if (identifier > 0) {
                        mItems.get(i).setShowContent(CommonApplication.getContext().getResources().getString(identifier));
                    }
                    break;
                }
            }

            if (clanPosition != -1) {
                mAdapter.setData(mItems); //公会招募
            }
        }
    }

    private void trackClanExposure(boolean isManager) {
        if (isManager) {
            DataTrackerManager.getInstance().onEvent("usr/show/clan_manager", null);
        } else {
            DataTrackerManager.getInstance().onEvent("usr/show/clan_recruit", null);
        }
    }

    private void trackClanClick(boolean isManager) {
        if (isManager) {
            DataTrackerManager.getInstance().onEvent("usr/click/clan_manager", null);
        } else {
            DataTrackerManager.getInstance().onEvent("usr/click/clan_recruit", null);
        }
    }

    /**
     * Redraws when the page becomes visible; mAdapter is null before initViews runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Undoes the registrations made in initViews and observeData. mSubscription is set to null so
     * a repeated call skips dispose.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BalanceManager.getInstance().removeOnBalanceUpdateListener(mBalanceListener);
        if (mSubscription != null) {
            mSubscription.dispose();
            mSubscription = null;
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Ignored when the fragment is not added. For code 1, a logged-in user gets
     * setMineVisible(true) and a logged-out one has the wallet badge cleared; then the link item
     * and clan slot are re-evaluated and the grid is redrawn. Codes 2 and 20 only redraw.
     */
    @Override
    protected void onEventCenter(EventCenter event) {
        if (!isAdded()) {
            return;
        }

        int eventType = event.getCode();

        switch (eventType) {
            case 1:
                if (UserMgr.getInstance().isLogged()) {
                    if (presenter != null) {
                        presenter.setMineVisible(true);
                    }
                } else {
                    setWalletBadge(false);
                }
                refreshWhatsAppItem();
                checkUnionAccount();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
            case 20:
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Only action codes 5 and 6 cause a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingSequence(LivingSequence event) {
        int action = event.getCode();
        if (action == 5 || action == 6) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed code entry redraws the grid; a success does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInvitedCodeEnter(mineInvitedCodeEnterEvent event) {
        if (!event.success) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return true;
    }

    protected void onPageChanged(int mCurrentPosition) {

    }

    protected void onResumeData() {

    }

    public String getPageTag() {
        return TAG;
    }

    private void openAbout() {
        DataTrackerManager.getInstance().onEvent("me_about_click", null);
        PageFly.startPage(getContext(), "com.dallevex.nimo.mine.ui.AboutActivity");
    }


    /**
     * Tracked with type logined or nologin. Login returns through REQUEST_LOGIN_ANCHOR_CENTER, and
     * onActivityResult then calls this method again.
     */
    private void openAnchorCenter() {
        if (UserMgr.getInstance().isLogged()) {
            Map<String, String> params = new HashMap<>();
            params.put("type", "logined");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_click", params);
            startActivity(new Intent(getContext(), AnchorCenterActivity.class));
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("type", "nologin");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_click", params);
            //未登录跳转登录页面
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_anchor_center");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_ANCHOR_CENTER, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openWatchHistory() {
        DataTrackerManager.getInstance().onEvent("me_history_click", null);
        PageFly.startPage(getContext(), "com.dallevex.nimo.mine.ui.WatchHistoryActivity");
    }


    /**
     * Passes the market URI, the store app's package and a web URL built from the same package id
     * to MarketUtil.
     */
    private void rateApp() {
        DataTrackerManager.getInstance().onEvent("me_score_click", null);
        Uri uri = Uri.parse("market://details?id="
                + NiMoApplication.getContext().getPackageName());
        MarketUtil.openMarketOrUrl(uri.toString(), "com.android.vending", "https://play.google.com/store/apps/details?id=" + NiMoApplication.getContext().getPackageName());
    }

    /**
     * The click event is logged before the login check, so a tap that needs login is logged again
     * when onActivityResult replays it.
     */
    private void openHelp() {
        DataTrackerManager.getInstance().onEvent("me_help_click", null);
        if (UserMgr.getInstance().isLogged()) {
            startActivity(new Intent(getContext(), NewCustomerSystemActivity.class));
        } else {
            //未登录跳转登录页面
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_qa");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_HELP, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);

        }

    }


    private void openFeedback() {
        startActivity(new Intent(getContext(), CustomerSystemFeedBackActivity.class));
    }

    /**
     * Clears the badge before the page opens, so the cell is already updated when the user
     * returns.
     */
    private void openSettings(int position) {
        clearSettingsBadge(position);
        DataTrackerManager.getInstance().onEvent("me_set_click", null);
        PageFly.startPage(getContext(), "com.dallevex.nimo.mine.ui.SettingActivity");
    }

    /**
     * The position must lie inside mItems. The stored notify property and the night-shift click
     * status are updated only when the cell could be cleared.
     */
    private void clearSettingsBadge(int position) {
        if (mItems != null && position < mItems.size() && mAdapter != null) {
            mItems.get(position).setNeedNotify(false);
            mAdapter.notifyItemChanged(position);
            MsgCenterNotifyManager.getInstance().getSettingNotifyProperty().setPropertiesValue(false, true);
            NightShiftSwitchManager.getInstance().setClickStatus(true);
        }
    }

    /**
     * Writes my_family_red_point false so the cleared state is kept in preferences, not just on
     * the current bean.
     */
    private void clearFamilyBadge(int position) {
        if (mItems != null && position < mItems.size() && mAdapter != null) {
            mItems.get(position).setNeedNotify(false);
            SharedPreferenceManager.writeValue("home_preference", "my_family_red_point", false);
            mAdapter.notifyItemChanged(position);
        }
    }


    /**
     * Reads the stored discordUrlLink. The intent is first limited to DISCORD_PACKAGE; if nothing
     * resolves, the package is removed so any handler can take it, and if still nothing resolves
     * no page opens. An empty stored URL opens nothing but the click is still tracked. Logged-out
     * users go to login and come back through REQUEST_LOGIN_WHATSAPP.
     */
    private void openWhatsApp() {
        Map<String, String> map = new HashMap<>();
        if (UserMgr.getInstance().isLogged()) {
            String discordUrl = SharedPreferenceManager.getString("discordUrlLink", "discordUrlLink", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(discordUrl));
            intent.setPackage(DISCORD_PACKAGE);
            if (!CommonUtil.isEmpty(discordUrl)) {
                if (UpdateUtil.isIntentResolvable(intent)) {
                    //若是安装了app就用app打开
                    startActivity(intent);
                } else {
                    //未安装app时，使用浏览器方式启动
                    intent.setPackage(null);
                    if (UpdateUtil.isIntentResolvable(intent)) {
                        startActivity(intent);
                    }
                }
            }
            map.put("type", "logined");
            DataTrackerManager.getInstance().onEvent("me_whatsapp_click", map);
        } else {
            map.put("type", "nologin");
            Bundle bundle = new Bundle();
            bundle.putString("from", "join_whatsapp_group");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_WHATSAPP, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", map);
        }
    }

    /**
     * NobleVipJumpUtil gets this fragment and REQUEST_ROYAL; on RESULT_OK onActivityResult calls
     * openRoyal again. The login click is tracked only when logged out.
     */
    private void openRoyal() {

        NobleVipJumpUtil.openRoyalPage(this, REQUEST_ROYAL, "me_royal");
        if (!UserMgr.getInstance().isLogged()) {
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    /**
     * currentPage 0 is passed to the account page in its bundle.
     */
    private void openWallet() {
        if (UserMgr.getInstance().isLogged()) {
            Bundle bundle = new Bundle();
            bundle.putInt("currentPage", 0);
            PageFly.start(getContext(), "com.dallevex.nimo.payments.ui.UserAccountActivity", bundle);
            DataTrackerManager.getInstance().onEvent("me_mywallet_click", null);
        } else {
            //未登录跳转登录页面
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_mywallet");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_WALLET, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openPersonalInfo() {
        if (UserMgr.getInstance().isLogged()) {
            Intent intent = new Intent(getContext(), PersonalInfoActivity.class);
            DataTrackerManager.getInstance().onEvent("me_info_click", null);
            startActivity(intent);
        } else {
            //未登录跳转登录页面
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_info");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_INFO, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }

    }

    /**
     * The header button is tracked separately and then follows the same path as an avatar tap.
     */
    @Override
    public void onBtnClick(View view) {
        DataTrackerManager.getInstance().onEvent("me_login_button_click", null);
        openPersonalInfo();
    }

    private void openMessageCenter() {
        DataTrackerManager.getInstance().onEvent("me_mynews_click", null);
        if (UserMgr.getInstance().isLogged()) {
            PageFly.startPage(getContext(), "com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_message");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_MESSAGE, bundle);
        }
    }

    /**
     * Needs no login; competitionId 0 and from "me" go in the bundle.
     */
    private void openCompetition() {
        Bundle bundle = new Bundle();
        bundle.putLong("competitionId", 0);
        bundle.putString("from", "me");
        PageFly.start(getContext(), "com.dallevex.nimo.mine.ui.CompetitionCenterActivity", bundle);
        Map<String, String> map = new HashMap<>();
        map.put("from", "me");
        DataTrackerManager.getInstance().onEvent("esport_enter", map);

    }

    /**
     * When logged in, the live page opens only if the streamer_assist dynamic feature is
     * installed, but the badge is cleared either way. When logged out, login is launched, and the
     * replay after login uses the mVideoPosition saved on the click.
     */
    private void openVideo() {
        if (UserMgr.getInstance().isLogged()) {
            if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                //主播助手已经安装,跳转
                AnchorAppJumpUtil.openAnchorLiveForResult(getActivity(), 0);
            }
            clearVideoBadge();
        } else {
            //未登录跳转登录页面
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_video");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_VIDEO, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void clearVideoBadge() {
        // Skips the clear when mVideoPosition is out of range for the current list.
        if (mItems != null && mVideoPosition < mItems.size() && mAdapter != null) {
            mItems.get(mVideoPosition).setNeedNotify(false);
            mAdapter.notifyItemChanged(mVideoPosition);
        }
    }

    /**
     * Saving the current max as the last seen id makes showFanCount's maxId > preMaxId test false
     * until a larger id arrives. For example, with 5 stored and 8 fetched the badge shows; after a
     * tap 8 is stored, so a later 8 shows no badge. A value of 0 is never stored.
     */
    private void openRecruit() {
        if (mRecruitMaxId > 0) {
            SharedPreferenceManager.writeValue("preference_setting", "last_max_recruit_id", mRecruitMaxId);
            setRecruitItem(true, false);
        }
        DataTrackerManager.getInstance().onEvent("me_recruit_click", null);
        startActivity(new Intent(getContext(), RecruitCenterActivity.class));
    }


    /**
     * Only RESULT_OK results act. Each login code reruns the entry that needed login, so the user
     * lands on the page they tapped; REQUEST_INVITE_CODE_RESULT only redraws.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_LOGIN_INFO && resultCode == Activity.RESULT_OK) {
            openPersonalInfo();
        } else if (requestCode == REQUEST_LOGIN_WALLET && resultCode == Activity.RESULT_OK) {
            openWallet();
        } else if (requestCode == REQUEST_LOGIN_WHATSAPP && resultCode == Activity.RESULT_OK) {
            openWhatsApp();
        } else if (requestCode == REQUEST_LOGIN_HELP && resultCode == Activity.RESULT_OK) {
            openHelp();
        } else if (requestCode == REQUEST_FEEDBACK && resultCode == Activity.RESULT_OK) {
            openFeedback();
        } else if (requestCode == REQUEST_LOGIN_MESSAGE && resultCode == Activity.RESULT_OK) {
            openMessageCenter();
        } else if (requestCode == REQUEST_LOGIN_ANCHOR_CENTER && resultCode == Activity.RESULT_OK) {
            openAnchorCenter();
        } else if (requestCode == REQUEST_LOGIN_FAMILY && resultCode == Activity.RESULT_OK) {
            openFamily();
        } else if (requestCode == REQUEST_LOGIN_INVITE_CODE && resultCode == Activity.RESULT_OK) {
            // After login, eligibility is checked again before the code page opens.
            handleInviteCode();
        } else if (requestCode == REQUEST_INVITE_CODE_RESULT && resultCode == Activity.RESULT_OK) {
            mAdapter.notifyDataSetChanged();
        } else if (requestCode == REQUEST_LOGIN_VIDEO && resultCode == Activity.RESULT_OK) {
            openVideo();
        } else if (requestCode == REQUEST_ROYAL && resultCode == Activity.RESULT_OK) {
            openRoyal();
        }
    }


    /**
     * For invite type 1, eligibility comes from MineSpConfig; for type 2, from
     * AnchorInviteSwitchManager. Any other type leaves needShowDialog false, so openInviteCode
     * runs. An ineligible user gets a non-cancelable dialog, a redraw and fail tracking.
     */
    private void handleInviteCode() {
        boolean enabled = false;
        boolean needShowDialog = false;
        if (1 == AnchorInviteSwitchManager.getInviteType()) {
            enabled = MineSpConfig.isOrganicHomeInviteVisible();
            needShowDialog = !enabled;
        } else if (2 == AnchorInviteSwitchManager.getInviteType()) {
            enabled = AnchorInviteSwitchManager.canShowAnchorInvite();
            needShowDialog = !enabled;
        }

        if (needShowDialog) {
            new CommonImageDialog(getActivity())
                    .setImageRes(R.drawable.no_entrance_anim)
                    .setCancelable(false)
                    .setMessage(ResourceUtils.getString(R.string.not_get_invitecode))
                    .setPositiveText(ResourceUtils.getString(R.string.not_dialog_know))
                    .setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                        @Override
                        public void onPositiveClick(BaseCommonDialog dialog, View v) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegativeClick(BaseCommonDialog dialog, View v) {

                        }
                    }).show();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            trackInviteFail();
        } else {
            openInviteCode();
        }
    }

    /**
     * Sends a fail event named by invite type (type 1 invite_code_click, otherwise
     * streamer_invite_code_click), and then one more invite_code_click fail event for every type.
     */
    private void trackInviteFail() {
        if (1 == AnchorInviteSwitchManager.getInviteType()) {
            Map<String, String> param = new HashMap<>();
            param.put("result", "fail");
            DataTrackerManager.getInstance().onEvent("invite_code_click", param);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("result", "fail");
            DataTrackerManager.getInstance().onEvent("streamer_invite_code_click", param);
        }
        Map<String, String> param = new HashMap<>();

        param.put("result", "fail");
        DataTrackerManager.getInstance().onEvent("invite_code_click", param);
    }

    /**
     * Dispatches on the item's content key, not its position, so a key rewritten at runtime (the
     * clan slot) changes the branch; unknown keys do nothing. The content must be non-null, since
     * a switch on a null String throws NullPointerException.
     */
    @Override
    public void onItemClick(View view, ItemDataBean item, int position) {
        String content = item.getContent();
        switch (content) {
            case "mine_avatar":
                //开启个人中心
                openPersonalInfo();
                break;
            case "me_famehall":  // 展示榜单信息页面
                openHallOfFame();
                break;
            case "me_mygift_medalwall":
                openAchievements();
                break;
            case "seen_text":
                openWatchHistory();
                break;
            case "mine_royal":
                openRoyal();
                break;
            case "mine_wallet":
                openWallet();
                break;
            case "news_me_mynews":
                openMessageCenter();
                break;
            case "me_title":
                openCompetition();
                break;
            case "me_streamer_center":
                openAnchorCenter();
                break;
            case "me_streamer_recruit":
                openRecruit();
                break;
            case "clan_recruitment":
                openClanRecruit();
                break;
            case "clan_management":
                openClanManager();
                break;
            case "subscription_mysubscription":
                openSubscription();
                break;
            case "app_clip_myvideo":
                // The position is stored before openVideo so that both clearVideoBadge and the
                // post-login replay use it.
                mVideoPosition = position;
                openVideo();
                // The red-point preference is written even when login is launched instead of the
                // page.
                SharedPreferenceManager.writeValue("home_preference", "my_video_red_point", false);
                DataTrackerManager.getInstance().onEvent("usr/click/myvideo/me", null);
                break;
            case "wealth_family_3185":
                openFamily();
                // The family badge is cleared on every tap, including logged-out ones that only
                // start login.
                clearFamilyBadge(position);
                break;
            case "mine_setting":
                openSettings(position);
                break;
            case "feedback_2":
                openHelp();
                break;
            case "faq_text":
                openFeedback();
                break;
            case "me_rate_tag":
                rateApp();
                break;
            case "mine_whatsapp":
                openWhatsApp();
                break;
            case "mine_about":
                openAbout();
                break;
            case "me_invite_entercode":
                openInviteCode();
                break;
            case "me_anchor_invite_entercode":
                openInviteCode();
                AnchorInviteSwitchManager.dismissClickInputRedPoint();
                mAdapter.notifyDataSetChanged();//刷新列表以清除红点
                break;
            case "me_anchor_invite_friends":
                openAnchorInvite();
                break;
            case "streamer_invite_superdaw":
                openInviteSuperDaw();
                break;
            case "leaderboard":
                openTopRank();
                break;
            case "list_enter":
                openThanksList();
                break;
            default:
                break;
        }
    }

    /**
     * The uid and isAnchor values become text by concatenation with an empty string before they
     * are appended as query params.
     */
    private void openAchievements() {
        if (UserMgr.getInstance().isLogged()) {
            String url = new JsUrlBuilder().startUrlWithCommonParams(Constant.USER_ACHIEVEMENTS).appendParam("_uid", UserMgr.getInstance().getUserInfo().udbUserId + "")
                    .appendParam("_isAnchor", UserMgr.getInstance().getUserInfo().isAnchor() + "").build();
            WebBrowserActivity.startPage(getContext(), url, "");
            DataTrackerManager.getInstance().onEvent("usr/click/giftmedalwall/me", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_royal");
            LoginUtil.launchLogin(MineFragment.this, REQUEST_LOGIN_INFO, bundle);
        }
    }


    /**
     * The current language is added to the page URL as _lang.
     */
    private void openSubscription() {
        Bundle bundle = new Bundle();
        bundle.putString("url", Constant.MINE_SUB_STREAMER + "?_lang=" + LanguageUtil.getLanguage());
        bundle.putString("title", getResources().getString(R.string.comm_subscribes_manager));
        PageFly.start(getContext(), "com.dallevex.nimo.payments.ui.subs.MySubscribeActivity", bundle);
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().onEvent("sys/show/subscription_management_entry", map);
    }

    /**
     * When logged in, the AB test picks between the web family list (with country and
     * _from=center) and the native FamilyActivity. requireContext throws IllegalStateException if
     * the fragment is not attached. The entrance click is reported on each call, including the
     * replay from onActivityResult.
     */
    private void openFamily() {
        if(UserMgr.getInstance().isLogged()){
            if (ABTestManager.getInstance().isToWebFamily()) {
                new JsUrlBuilder()
                        .startUrlWithCommonParams(Constant.FAMILY_LIST)
                        .appendParam("_ccountry", RegionProvider.getCountry())
                        .appendParam("_from", "center")
                        .openWebPage(requireContext(), "");
            } else {
                startActivity(new Intent(requireContext(), FamilyActivity.class));
            }

        }else{
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_my_family");
            LoginUtil.launchLogin(MineFragment.this, REQUEST_LOGIN_FAMILY, bundle);
        }
        FamilyReporter.INSTANCE.reportEntranceClick();

    }


    private void openHallOfFame() {
        Bundle bundle = new Bundle();
        bundle.putString("url", new JsUrlBuilder().startUrlWithCommonParams(Constant.MINE_HALL_OF_FAME).build());
        bundle.putString("title", getResources().getString(R.string.comm_mine_entrance_home_of_fame));
        PageFly.start(getContext(), "com.dallevex.nimo.common.webview.WebBrowserActivity", bundle);
        HashMap<String, String> map = new HashMap<>();
        DataTrackerManager.getInstance().onEvent("usr/click/gloryhall/me", map);
    }

    /**
     * Does nothing when logged out. The theme param is "2" in night mode and "1" otherwise,
     * followed by the current language.
     */
    private void openClanManager() {
        if (UserMgr.getInstance().isLogged()) {
            trackClanClick(true);
            String theme = NightShiftManager.getInstance().isNightMode() ? "2" : "1";
            String lang = LanguageUtil.getLanguage();
            String param = "?_theme=" + theme + "&_lang=" + lang;
            WebBrowserActivity.startPage(getContext(), Constant.ANCHOR_UNION_MANAGER + param, "");
        }
    }

    /**
     * The URL joins the base URL, mClanUrlPart and "/nimoclan.html"; for a region mapped to "y"
     * the path ends in y/nimoclan.html.
     */
    private void openClanRecruit() {
        trackClanClick(false);
        WebBrowserActivity.startPage(getContext(), Constant.FANS_GROUP_TIPS_URL + mClanUrlPart + "/nimoclan.html", "");
    }

    private void openThanksList() {
        WebBrowserActivity.startPage(getContext(), Constant.THANKS_ENTER_LIST_URL,"");
    }

    private void openTopRank() {
        MineSpConfig.clearMineTopRankRedHot();
        WebBrowserActivity.startPage(getContext(), Constant.TOP_RANK_URL, "");
        HashMap<String, String> map = new HashMap<>();
        map.put("from", "me");
        DataTrackerManager.getInstance().onEvent("rank_click", map);
    }


    /**
     * isLogin is 1 or 0 depending on login state, and common params are appended by UrlUtil. The
     * invite tip is then dismissed and the grid redrawn so it disappears.
     */
    private void openAnchorInvite() {
        String invited_url = Constant.ANCHOR_INVITED_URL;
        String url = "";
        if (UserMgr.getInstance().isLogged()) {
            invited_url += "?tab=1&isLogin=1&from=me";
        } else {
            invited_url += "?tab=1&isLogin=0&from=me";
        }
        url = UrlUtil.appendCommonParams(invited_url);
        WebBrowserActivity.startPage(getContext(), url, "");
        AnchorInviteSwitchManager.dismissAnchorInviteTip();
        mAdapter.notifyDataSetChanged();
        DataTrackerManager.getInstance().onEvent("streamer_invite_me_click", null);

    }

    private void openInviteSuperDaw() {
        // Appends tab and from params to the lottery URL from the switch manager.
        String inviteSuperDawUrl = AnchorInviteSwitchManager.getSuperLotteryUrl() + "?tab=1&from=me";
        WebBrowserActivity.startPage(getContext(), inviteSuperDawUrl, "");
    }

    /**
     * Tracking differs by invite type: type 1 sends status logined and result success as two
     * invite_code_click events, and other types send status login and success together. Only type
     * 2 passes REQUEST_INVITE_CODE_RESULT; the -1 used otherwise is negative, so Android delivers
     * no result for it.
     */
    private void openInviteCode() {
        if (UserMgr.getInstance().isLogged()) {
            if (1 == AnchorInviteSwitchManager.getInviteType()) {
                Map<String, String> param = new HashMap<>();
                param.put("status", "logined");
                DataTrackerManager.getInstance().onEvent("invite_code_click", param);
                Map<String, String> param2 = new HashMap<>();
                param2.put("result", "success");
                DataTrackerManager.getInstance().onEvent("invite_code_click", param2);
            } else {
                Map<String, String> param = new HashMap<>();
                param.put("status", "login");
                param.put("result", "success");
                DataTrackerManager.getInstance().onEvent("streamer_invite_code_click", param);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("inviteType", AnchorInviteSwitchManager.getInviteType());
            Intent intent = new Intent(getContext(), EnterInviteCodeActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, AnchorInviteSwitchManager.getInviteType() == 2 ? REQUEST_INVITE_CODE_RESULT : -1);
        } else {
            if (1 == AnchorInviteSwitchManager.getInviteType()) {
                Map<String, String> param = new HashMap<>();
                param.put("status", "nologin");
                DataTrackerManager.getInstance().onEvent("invite_code_click", param);
            } else {
                Map<String, String> param = new HashMap<>();
                param.put("status", "nologin");
                DataTrackerManager.getInstance().onEvent("streamer_invite_code_click", param);
            }
            //未登录跳转登录页面
            Bundle bundle = new Bundle();
            bundle.putString("from", "enter_invite_code");
            LoginUtil.launchLogin(this, REQUEST_LOGIN_INVITE_CODE, bundle);
        }
    }

    /**
     * Keeps a reference to the list, replaces the adapter contents, then sets the clan slot
     * through checkUnionAccount. A null list, or a call before the adapter exists, is ignored.
     */
    @Override
    public void showMenuItems(List<ItemDataBean> items) {
        if (null == items || null == mAdapter) {
            return;
        }
        mItems = items;
        mAdapter.clearData();
        mAdapter.addData(items);
        checkUnionAccount();
    }

    /**
     * Both login and balance updates re-evaluate the link item.
     */
    @Override
    public void showLoginState() {
        refreshWhatsAppItem();
    }

    @Override
    public void showWalletBalance() {
        refreshWhatsAppItem();
    }

    @Override
    public void showMineError() {

    }

    /**
     * A followCount of exactly 1 enables the recruit item without a badge and asks for the max id,
     * which arrives in showFanCount. Any other value disables the item.
     */
    @Override
    public void showFollowCount(int followCount) {
        if (followCount == 1) {
            if (presenter != null) {
                RecruitMaxIdRequest recruitMaxIdRequest = new RecruitMaxIdRequest();
                presenter.fetchRecruitMaxId(recruitMaxIdRequest);
            }
            setRecruitItem(true, false);
        } else {
            setRecruitItem(false, false);
        }
    }

    /**
     * Shows the badge only when maxId is larger than the stored last id (default 0) and the notify
     * preference (default true) is on. For example, a stored 0 and maxId 3 show a badge.
     */
    @Override
    public void showFanCount(int maxId) {
        int preMaxId = SharedPreferenceManager.getInt("preference_setting", "last_max_recruit_id", 0);
        boolean isNotify = SharedPreferenceManager.readValue("preference_setting", "open_recruit_notify", true);
        mRecruitMaxId = maxId;
        if (maxId > preMaxId && isNotify) {
            setRecruitItem(true, true);
        } else {
            setRecruitItem(true, false);
        }
    }

    @Override
    public void refreshUserInfo() {
        mAdapter.refreshUserInfo();
    }

    /**
     * data must be non-null. A guildId above 0 shows management; otherwise the slot falls back to
     * the region-based choice.
     */
    @Override
    public void showUnionAccount(NewUnionAccountResponse.DataBean data) {
        if (data.getGuildId() > 0) {
            updateClanItem(true);
        } else {
            updateClanEntry();
        }
    }


    /**
     * Re-evaluates the clan slot by region.
     */
    @Override
    public void showMessageBadge() {
        updateClanEntry();
    }

    @Override
    public void setVipEntryVisible(boolean visible) {
        setWalletBadge(visible);
    }

    /**
     * Only the first mine_wallet item is changed, and only its cell is redrawn through
     * notifyItemChanged.
     */
    private void setWalletBadge(boolean visible) {
        if (mItems == null || mAdapter == null) {
            return;
        }

        ItemDataBean walletItem = null;
        int walletItemPostion = -1;
        for (int i = 0; i < mItems.size(); i++) {
            if ("mine_wallet".equals(mItems.get(i).getContent())) {
                walletItem = mItems.get(i);
                walletItemPostion = i;
                break;
            }
        }

        if (walletItem != null) {
            walletItem.setNeedNotify(visible);
            mAdapter.notifyItemChanged(walletItemPostion);
        }
    }

    /**
     * Changes the first matching item, but resends the whole list to the adapter even when no
     * recruit item exists.
     */
    private void setRecruitItem(boolean enabled, boolean needNotify) {
        if (mItems == null) {
            return;
        }

        for (int i = 0; i < mItems.size(); i++) {
            if ("me_streamer_recruit".equals(mItems.get(i).getContent())) {
                mItems.get(i).setEnable(enabled);
                mItems.get(i).setNeedNotify(needNotify);
                break;
            }
        }
        mAdapter.setData(mItems);
    }

    /**
     * Changes the first family item and resends the whole list.
     */
    private void setFamilyItemEnabled(boolean enabled) {
        if (mItems == null) {
            return;
        }

        for (int i = 0; i < mItems.size(); i++) {
            if ("wealth_family_3185".equals(mItems.get(i).getContent())) {
                mItems.get(i).setEnable(enabled);
                break;
            }
        }
        mAdapter.setData(mItems);
    }

    /**
     * The item is enabled only when the stored discordStatus is 1 (default 0) and the user is
     * logged in. Unlike the other updaters, this loop does not stop at the first match, so every
     * mine_whatsapp item gets the flag.
     */
    private void refreshWhatsAppItem() {
        int discordStatus = SharedPreferenceManager.getInt("discordUrlLink", "discordStatus", 0);

        if (mItems == null) {
            return;
        }

        if (1 == discordStatus && UserMgr.getInstance().isLogged()) {
            int discordPosition = -1;
            for (int i = 0; i < mItems.size(); i++) {
                if ("mine_whatsapp".equals(mItems.get(i).getContent())) {
                    discordPosition = i;
                    mItems.get(i).setEnable(true);
                }
            }
            if (discordPosition != -1) {
                mAdapter.setData(mItems);
            }
        } else {
            int discordPosition = -1;
            for (int i = 0; i < mItems.size(); i++) {
                if ("mine_whatsapp".equals(mItems.get(i).getContent())) {
                    discordPosition = i;
                    mItems.get(i).setEnable(false);
                }
            }
            if (discordPosition != -1) {
                mAdapter.setData(mItems);
            }
        }
    }


}
