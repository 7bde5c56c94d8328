/*
 * Runs the streamer center screen: a header with the user's avatar, nickname and id, a broadcast
 * button, and a vertical list of feature rows that the presenter supplies through the
 * IAnchorCenterView callbacks. Presenter results (items, subscribe status, union contract check,
 * live period, operation result) all edit the one shared itemDataList, enabling or removing rows
 * by their content key, and then push the whole list into the adapter again. Row clicks are routed
 * by that content key to open methods. The login-gated ones start login with a request code, and
 * onActivityResult reruns the same open method after RESULT_OK. The roomId, anchorId and isLiving
 * fields set by onPeriodLoaded decide whether the live-room row opens the user's own room and
 * whether the announcement, language and sensitive-word rows are enabled.
 */
package com.dallevex.nimo.mine.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.CommissionSwitchBean;
import com.dallevex.nimo.common.SwitchConfig.bean.UnionIntroduceConfig;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.rnmodules.NimoMiniAppViewModel;
import com.dallevex.nimo.common.rnmodules.ReactUtil;
import com.dallevex.nimo.common.utils.TextHelper;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.base.BaseRcvAdapter;
import com.dallevex.nimo.commons.views.widget.guideView.GuideBuilder;
import com.dallevex.nimo.commons.views.widget.guideView.GuideManager;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.libpayment.balance.BalanceManager;
import com.dallevex.nimo.libpayment.listener.BalanceUpdateListener;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.widget.AnchorLevelView;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.mine.R;
import com.dallevex.nimo.mine.ui.adapter.AnchorCenterAdapter;
import com.dallevex.nimo.mine.ui.presenter.AnchorCenterPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorCenterView;
import com.dallevex.nimo.mine.ui.widget.AnchorCenterItemDecoration;
import com.dallevex.nimo.mine.ui.widget.AnchorTipComponent;
import com.dallevex.nimo.mine.ui.widget.NavToAnchorComponent;
import com.dallevex.nimo.react.ReactRouter;
import com.dallevex.nimo.react.miniapp.NimoMiniAppRouter;
import com.dallevex.nimo.repository.account.bean.UserSignContractInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.SubscribeStatusResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorCenterItemDataBean;
import com.dallevex.nimo.repository.mine.bean.AnchorLevelDetailData;
import com.dallevex.nimo.repository.mine.request.CheckUnionAccountRequest;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.AnchorCenterSpConfig;
import com.dallevex.nimo.usersystem.util.MineConstance;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.oak.miniapp.MiniAppInfo;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.BroadcasterUtil;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for AnchorCenterPresenterImpl, as the click listener for the broadcast button
 * and as the item-click listener for the list rows.
 */
public class AnchorCenterActivity extends BaseActivity<IAnchorCenterView, AnchorCenterPresenterImpl> implements View
        .OnClickListener, BaseRcvAdapter.OnItemClickListener<AnchorCenterItemDataBean>, IAnchorCenterView {

    public static final String TAG = "AnchorCenterActivity";

    /**
     * Created in initView. Its contents are always rebuilt from itemDataList with clearData
     * followed by addData, never edited row by row, except for the gemstone refresh in
     * balanceUpdateListener.
     */
    private AnchorCenterAdapter adapter;

    /**
     * The request codes below go to LoginUtil.launchLogin and come back in onActivityResult, which
     * reopens the page the user had tapped before being asked to log in.
     */
    private static final int REQUEST_CODE_GEMSTONE = 1;

    private static final int REQUEST_CODE_COMMISSION = 2;

    private static final int REQUEST_CODE_FANS = 3;

    private static final int REQUEST_CODE_LIVE_RECORD = 4;

    private static final int REQUEST_CODE_SUBSCRIBERS = 5;

    @BindView(R.id.rcv_anchor_center)
    RecyclerView mRcvAnchorCenter;

    @BindView(R.id.imv_avatar)
    ImageView imv_avatar;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;

    @BindView(R.id.nick_id)
    TextView tv_nick_id;

    @BindView(R.id.btn_broadcast)
    Button btn_broadcast;

    @BindView(R.id.flt_level_data)
    AnchorLevelView anchorLevelView;

    /**
     * The list the presenter last delivered to showCenterItems. The helpers change this same
     * instance in place (enable flags, removal, labels). It stays null until a non-null list
     * arrives, and every helper that reads it returns early on null.
     */
    private List<AnchorCenterItemDataBean> itemDataList;

    /**
     * Set together with roomId and anchorId by onPeriodLoaded. The user's own room counts as live
     * only when isLiving is true, roomId is positive and anchorId equals the logged-in user id.
     */
    private Boolean isLiving = false;

    private long roomId;

    private long anchorId;

    /**
     * Holds the guide built by showGuide so it stays referenced while it is on screen.
     */
    private GuideManager guideManager;

    /**
     * Last UnionIntroduceConfig read by handleUnionConfig. Its area field is a comma-separated
     * list matched against the user's country code.
     */
    private UnionIntroduceConfig unionIntroduceConfig;

    // 是否是预约状态
    private boolean isSubscribed;
    /**
     * Obtained in loadData and scoped to this activity, so it survives configuration changes.
     */
    private NimoMiniAppViewModel miniAppViewModel;
    /**
     * The mini app found under the name "subscribers". While it is null, openSubscribers falls
     * back to ReactRouter.openModule.
     */
    private MiniAppInfo subscribersMiniAppInfo;
    @Override
    public AnchorCenterPresenterImpl createPresenter() {
        return createPresenterImpl();
    }

    @Override
    protected void onResume() {
        // Closes the screen when the user comes back to it after logging out, so none of the
        // user-bound rows below run without a login.
        super.onResume();
        if (!UserMgr.getInstance().isLogin()) {
            finish();
        }
    }

    /**
     * Returns true when str equals one trimmed entry of the comma-separated list. For example,
     * list "ID, VN" with str "VN" splits into "ID" and " VN", and the trim makes the second entry
     * match. The match is exact and case sensitive, and an empty list or empty str gives false.
     */
    private boolean isInList(String list,String str) {
        if (CommonUtil.isEmpty(list) || CommonUtil.isEmpty(str)) return false;
        String[] array = list.split(",");
        for (int i = 0; i < array.length; i++) {
            if (array[i].trim().equals(str)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initView() {
        // Binds the header and the button before the adapter exists. The balance listener
        // registered at the end is removed again in onDestroy.
        initToolbar();
        bindUserInfo();
        trackEnterEvent();
        CommonUtil.setTextDirectionForLocale(tv_nick_name);
        adapter = new AnchorCenterAdapter(this);
        adapter.setOnItemClickListener(this);
        mRcvAnchorCenter.setAdapter(adapter);

        mRcvAnchorCenter.addItemDecoration(
                new AnchorCenterItemDecoration(this)
        );
        mRcvAnchorCenter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        BalanceManager.getInstance().addOnBalanceUpdateListener(balanceUpdateListener);
    }

    /**
     * Sends the same enter event for everyone, tagged "streamer" for anchors and "nostreamer"
     * otherwise. The other track methods below follow the same pattern.
     */
    private void trackEnterEvent() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> param = new HashMap<>();
            param.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_enter", param);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("me_streamer_center_enter", param);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_center;
    }

    @Override
    protected boolean shouldInitToolbar() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void loadData() {
        // Requests the row list, whose result arrives in showCenterItems, and refreshes the
        // presenter data. Level data and anchor info are loaded only for users who are already
        // anchors.
        mPresenter.loadAnchorCenter();
        mPresenter.refreshData();
        // The gemstone row reads BalanceManager's balances; balanceUpdateListener redraws it once they come.
        BalanceManager.getInstance().loadBalance();
        if (UserMgr.getInstance().isAnchor()) {
            anchorLevelView.getLevelData();
            mPresenter.loadAnchorInfo(UserMgr.getInstance().getUserId());
        }

        miniAppViewModel = ViewModelProviders.of(this).get(NimoMiniAppViewModel.class);

        // The observer is bound to this activity's lifecycle and keeps subscribersMiniAppInfo in
        // step with each mini app list the view model publishes.
        miniAppViewModel.miniAppLiveData.observe(this, new Observer<List<MiniAppInfo>>() {
            @Override
            public void onChanged(List<MiniAppInfo> miniAppInfos) {
                updateSubscribersInfo(miniAppInfos);
            }

            public void updateSubscribersInfo(List<MiniAppInfo> list) {
                subscribersMiniAppInfo = ReactUtil.findMiniApp(list, "subscribers");
                LogUtil.logFormat("dq-mini-app", "mSubscribersMiniAppInfo=%s", new Object[]{subscribersMiniAppInfo});
            }
        });

        miniAppViewModel.loadMiniAppList();
        // Reads the value the LiveData holds at this moment, so a list that was already loaded
        // sets the field without waiting for onChanged.
        subscribersMiniAppInfo = ReactUtil.findMiniApp(miniAppViewModel.miniAppLiveData.getValue(), "subscribers");
    }

    protected void onRetry() {

    }

    public AnchorCenterPresenterImpl createPresenterImpl() {
        return new AnchorCenterPresenterImpl();
    }

    private void initToolbar() {
        // Does nothing when mToolbar is null. Otherwise it sets the title and makes the back icon
        // finish the activity.
        if (mToolbar != null) {
            TextView toolbarTitle = mToolbar.findViewById(R.id.toolbar_title);
            toolbarTitle.setText(getString(R.string.anchor_center));
            ImageView back = mToolbar.findViewById(R.id.back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }

    /**
     * Fills the header only for a logged-in user, but always sets the button text and click
     * listener. A personalized id is shown as "s ID:" plus that id with an image span. Without
     * one, the numeric user id is shown, so user id 12345 becomes "ID:12345".
     */
    private void bindUserInfo() {
        if (UserMgr.getInstance().isLogin()) {
            String imgUrl = UserMgr.getInstance().getUserInfo().avatarUrl;
            if (!CommonUtil.isEmpty(imgUrl)) {
                ImageLoadManager.getInstance().with(this).url(imgUrl).asCircle().placeHolder(R.drawable
                        .default_icon).error(R.drawable.default_icon).into(imv_avatar);
            } else {
                imv_avatar.setImageResource(R.drawable.default_icon);
            }
            if (!CommonUtil.isEmpty(UserMgr.getInstance().getUserInfo().nickName)) {
                tv_nick_name.setText(UserMgr.getInstance().getUserInfo().nickName);
            }

            String personalizedId = UserMgr.getInstance().getUserInfo().personalizedId;
            if (!TextUtils.isEmpty(personalizedId)) {
                String str_nick_id = "s ID" + ":" + personalizedId;
                tv_nick_id.setTextColor(ResourceUtils.getColor(R.color.color_b3b3b3));
                CharSequence ssb = TextHelper.setImageSpan(str_nick_id,
                        R.drawable.ic_mine_id_card_white,
                        R.dimen.view_b14,
                        R.dimen.view_b14,
                        0,1);
                tv_nick_id.setText(ssb);
            } else {
                tv_nick_id.setText("ID" + ":" + String.valueOf(UserMgr.getInstance().getUserInfo().userId));
            }
        }
        updateBroadcastButton();
        btn_broadcast.setOnClickListener(this);
    }

    /**
     * Anchors see the start-streaming label. Everyone else sees the broadcast label.
     */
    private void updateBroadcastButton() {
        if (UserMgr.getInstance().isAnchor() && btn_broadcast != null) {
            btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.live_start_streaming));
        } else {
            btn_broadcast.setText(NiMoApplication.getContext().getText(R.string.btn_broadcast));
        }
    }

    /**
     * Shows the guide only to non-anchors whose per-user guide flag, keyed by the user id as a
     * string, is not yet set. The guide is posted to the button's queue so that it runs after the
     * pending layout and the target view has its position.
     */
    private void showGuideIfNeeded() {
        if (btn_broadcast == null) {
            return;
        }

        if (btn_broadcast != null && !UserMgr.getInstance().isAnchor()) {
            boolean guideShown = AnchorCenterSpConfig.isGuideShown("" + UserMgr.getInstance().getUserId());
            if (!guideShown) {
                btn_broadcast.post(new Runnable() {
                    @Override
                    public void run() {
                        showGuide();
                    }
                });
            }
        }
    }

    /**
     * While the guide is visible the button turns yellow, and onDismiss restores the
     * primary-colored background. The guide cannot be cancelled, and the shown flag is written as
     * soon as it appears, not when it is dismissed.
     */
    private void showGuide() {
        btn_broadcast.setBackgroundResource(R.drawable.shape_common_corner_yellow_20);
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(btn_broadcast)
                .setAlpha(128)
                .setTargetViewId(btn_broadcast.getId())
                .setOverlayTarget(false)
                .setOutsideTouchable(false);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss(int visibility) {
                btn_broadcast.setBackgroundResource(R.drawable.shape_common_corner_primary_color_20);
            }
        });
        builder.addComponent(new AnchorTipComponent());
        builder.addComponent(new NavToAnchorComponent());
        guideManager = builder.createGuide();
        guideManager.setCancelable(false);
        guideManager.show(this);
        SharedPreferenceManager.put("anchor_center_guide_record", "" + UserMgr.getInstance().getUserId(), true);
    }

    @Override
    public void showCenterItems(List<AnchorCenterItemDataBean> itemDataList) {
        if (itemDataList != null && adapter != null) {
            this.itemDataList = itemDataList;
            requestUnionAccount();
            enableSubscriberItem();

            removeCommissionItem();
            adapter.clearData();
            adapter.addData(itemDataList);
        }
        showGuideIfNeeded();
    }

    @Override
    protected void onEventCenter(EventCenter eventCenter) {

    }

    @Override
    protected void onNetStateChanged(int status) {

    }

    @Override
    public void showSubscribeStatus(SubscribeStatusResponse response) {
        if (response == null || response.getCode() != 200) {
            return;
        }
        if (response.getData() == null) return;
        if (response.getData().getStatus() > 1) {
            isSubscribed = true;
            enableSubscriberItem();
            if (adapter == null || itemDataList == null || itemDataList.size() <= 0) {
                return;
            }
            adapter.clearData();
            adapter.addData(itemDataList);
        }
    }

    @Override
    public void showLevelDetail(AnchorLevelDetailData detailData) {

    }

    /**
     * Asks the presenter to check whether the user is a union account. The answer comes back in
     * showSignContract or showDataError.
     */
    private void requestUnionAccount() {
        if (UserMgr.getInstance().isLogin() && mPresenter != null) {
            CheckUnionAccountRequest request = new CheckUnionAccountRequest();
            mPresenter.checkUnionAccount(request);
        }
    }

    @Override
    public void showSignContract(UserSignContractInfoRsp.DataBean data ) {
        handleUnionConfig(true);
    }

    @Override
    public void showDataError() {
        handleUnionConfig(false);
    }

    /**
     * When the switch's closeCommissionPage equals 1, removes the first row whose content is
     * "mine_commission" and then stops. The iterator is used so the removal is allowed during the
     * walk through the list. Removing it moves every later row up one position.
     */
    private void removeCommissionItem() {
        CommissionSwitchBean commissionSwitchBean = SwitchManager.getInstance().getConfig(CommissionSwitchBean.class);
        if (null != itemDataList && commissionSwitchBean != null){
            if (commissionSwitchBean.getCloseCommissionPage() == 1){
                Iterator<AnchorCenterItemDataBean> iterator = itemDataList.iterator();
                while (iterator.hasNext()) {
                    if ("mine_commission".equals(iterator.next().getContent())) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * Only runs when the "subscriber_gray_release" switch value is 1. It enables and relabels the
     * first "mine_subscriber" row, sends a tracking event and returns. Because showCenterItems and
     * showSubscribeStatus both call it, the event can be sent more than once.
     */
    private void enableSubscriberItem(){
        if (null != itemDataList && ABTestManager.getInstance().getSwitchValue("subscriber_gray_release") == 1) {

            for (int i = 0; i < itemDataList.size(); i++) {
                String content = itemDataList.get(i).getContent();
                if ("mine_subscriber".equals(content)) {
                    itemDataList.get(i).setEnable(true);
                    itemDataList.get(i).setShowContent(ResourceUtils.getString(R.string.live_subscribers));
                    DataTrackerManager.getInstance().onEvent("sys/enter/clan3_introduce", null);
                    return;
                }
            }
        }
    }

    /**
     * With enable false, reads the union config and, if the user's country code appears in its
     * area list, enables the clan row and reloads the adapter. With enable true it does nothing.
     */
    private void handleUnionConfig(boolean enable) {
        if (!enable){
            final UnionIntroduceConfig config = SwitchManager.getInstance().getConfig(UnionIntroduceConfig.class);
            unionIntroduceConfig = config;
            if (unionIntroduceConfig != null && isInList(unionIntroduceConfig.area,UserMgr.getInstance().getCountryCode())){
                setClanInfoEnabled(true);
                adapter.clearData();
                adapter.addData(itemDataList);
            }
        }
    }

    /**
     * Changes only the first "clan_info" row and sends the clan introduce event for it. It does
     * not reload the adapter, so callers do that.
     */
    private void setClanInfoEnabled(boolean enabled) {
        if (null == itemDataList || adapter == null) return;

        for (int i = 0; i < itemDataList.size(); i++) {
            String content = itemDataList.get(i).getContent();
            if ("clan_info".equals(content)) {
                itemDataList.get(i).setEnable(enabled);
                DataTrackerManager.getInstance().onEvent("sys/enter/clan3_introduce", null);
                return;
            }
        }
    }

    /**
     * Unlike the other helpers it enables every "streamer_duration_task" row, not only the first
     * one, and it leaves the adapter reload to the caller.
     */
    private void enableStreamerDurationTask() {
        if (null == itemDataList || adapter == null) return;

        for (int i = 0; i < itemDataList.size(); i++) {
            String content = itemDataList.get(i).getContent();
            if ("streamer_duration_task".equals(content)) {
                itemDataList.get(i).setEnable(true);
            }
        }
    }

    /**
     * The live-room row is always enabled. The announcement, language and sensitive-word rows are
     * enabled only when the user's own room is live, the broadcaster is integrated, the API level
     * is at least Lollipop and total memory reaches the threshold. Nothing is ever disabled here,
     * so an enabled row stays enabled until a new list replaces it. For example, with isLiving
     * true, roomId 88, anchorId equal to the user id and 2 GB of memory, the rows are enabled;
     * with 1 GB they are skipped.
     */
    public void refreshItemEnabled() {

        if (null == itemDataList || adapter == null) return;

        for (int i = 0; i < itemDataList.size(); i++) {

            String content = itemDataList.get(i).getContent();
            if ("streamer_center_live_room".equals(content)) {
                itemDataList.get(i).setEnable(true);
            } else if ("mine_announcement_name".equals(content)
                    || "home_language_choice".equals(content)
                    || "me_sensitive_words".equals(content)) {

                long userId = UserMgr.getInstance().getUserId();

                // Skips the row without enabling it unless the room is live and belongs to the
                // logged-in user.
                if (!isLiving || roomId <= 0 || anchorId != userId) {
                    continue;
                }
                long total = CommonUtil.getTotalMemory(NiMoApplication.getContext());
                // requires at least 1.5 GB of total memory
                if (BroadcasterUtil.getInstance().isNimoBroadcasterIntegrated()
                        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                        && total >= 1610612736l) {

                    itemDataList.get(i).setEnable(true);
                }
            }
        }
        // The adapter is reloaded on every call, including when no row changed.
        adapter.clearData();
        adapter.addData(itemDataList);
    }

    @Override
    public void onPeriodLoaded(long roomId, long anchorId, boolean isOnPeriod) {
        // Stores the live period before refreshing, so refreshItemEnabled sees the new room and
        // anchor values.
        isLiving = isOnPeriod;
        this.roomId = roomId;
        this.anchorId = anchorId;
        refreshItemEnabled();
    }

    @Override
    public void onOperationResult(int code, String msg, Boolean isLiving) {
        // The refresh runs before the field below is touched, so it sees the previous live state.
        refreshItemEnabled();

        // For code 50004, and whenever the reported state is live, isLiving is left as it was.
        // This callback can therefore only switch isLiving to false.
        if (code == 50004) {
            return;
        }
        if (isLiving) {
            return;
        }
        this.isLiving = isLiving;
    }

    @Override
    public void onItemClick(View v, AnchorCenterItemDataBean obj, int position) {
        // Routes by the row's content key, and unknown keys do nothing. The key must not be null,
        // because a switch on a null String throws a NullPointerException.
        switch (obj.getContent()) {
            case "streamer_center_live_room":
                openLivingRoom();
                break;
            case "mine_commission":
                openCommission();
                break;
            case "mine_gemstone":// 钻石
                openGemstone();
                break;
            case "liveroom_gift_record_title":// 礼物记录
                openGiftRecord();
                break;

            case "mine_subscriber":
                openSubscribers();
                break;
            case "mine_fans":// 我的粉丝
                openMyFans();
                break;
            case "streamer_center_live_record":// 直播记录
                openLiveRecord();
                break;
            case "streamer_center_manager_button":// 主播管理
                openManagement();
                break;
            case "mine_announcement_name":// 公告
                openNotice();
                break;
            case "live_preview":// 直播预览
                openLivePreview();
                break;
            case "home_language_choice":// 语言选择
                openLanguageChoice();
                break;
            case "nimotv_for_streamer":
                openNimoTv();
                break;
            case "me_sensitive_words":
                openSensitiveWords();
                break;

            case "level_title_mylv":
                openLevelPage();
                break;

            case "streamer_duration_task":
                openStreamerNewbie();
                break;
            case "my_fan":
                openFansGroup();
                break;
            case "clan_info":
                openClanIntro();
                break;
            default:
                break;
        }
    }

    private void openClanIntro() {
        DataTrackerManager.getInstance().onEvent("usr/click/clan3_introduce", null);
        // Night mode gives whiteMode false and theme "1", and day mode gives "2". The URL then
        // ends in "?_theme=1&_lang=" followed by the app language.
        boolean whiteMode = !NightShiftManager.getInstance().isNightMode();
        String whiteModeStr = (!whiteMode) ? "1" : "2";
        String arg = "?_theme=" + whiteModeStr+ "&_lang=" + LanguageUtil.getAppLanguage();
        WebBrowserActivity.startPage(this,Constant.INTRODUCE_UNION_URL + arg, "");
    }

    private void openFansGroup() {
        WebBrowserActivity.startPage(AnchorCenterActivity.this, Constant.FANS_GROUP_URL, "");
        DataTrackerManager.getInstance().onEvent("streamer_center_myfans_enter", null);
    }

    /**
     * Builds the same theme and language query as openClanIntro, but for the new-streamer task
     * page.
     */
    private void openStreamerNewbie () {
        boolean whiteMode = !NightShiftManager.getInstance().isNightMode();
        String whiteModeStr = (!whiteMode) ? "1" : "2";
        String arg = "?_theme=" + whiteModeStr+ "&_lang=" + LanguageUtil.getAppLanguage();
        WebBrowserActivity.startPage(this,Constant.ANCHOR_NEW_STREAMER_URL + arg, "");
        DataTrackerManager.getInstance().onEvent("usr/click/newrequest/streamcentre", null);
    }

    private void openLevelPage() {
        DataTrackerManager.getInstance().onEvent("mylevel_enter_click", null);
        WebBrowserActivity.startPage(this, Constant.ANCHOR_LEVEL_URL, "");
    }

    private void openSensitiveWords() {
        DataTrackerManager.getInstance().onEvent("me_sensitive_click", null);
        PageFly.startPage(this, "com.dallevex.nimo.account.ui.SensitiveWordActivity");
    }

    private void openManagement() {
        PageFly.startPage(AnchorCenterActivity.this, "com.dallevex.nimo.mine.ui.ManagementActivity");
    }

    /**
     * The tracking event fires before the login check. Without a login, the login screen is
     * started with REQUEST_CODE_LIVE_RECORD so that onActivityResult can reopen this page.
     */
    private void openLiveRecord() {
        trackLiveRecordClick();
        if (UserMgr.getInstance().isLogin()) {
            WebBrowserActivity.startPage(AnchorCenterActivity.this, UrlUtil.appendCommonParams(Constant.LIVE_RECORD_URL), "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "anchor_broadcast_record");
            bundle.putInt("businessType", 1);
            LoginUtil.launchLogin(AnchorCenterActivity.this, REQUEST_CODE_LIVE_RECORD, bundle);
        }
    }

    private void openNotice() {
        DataTrackerManager.getInstance().onEvent("streamer_center_notice_click", null);
        // roomId is 0 until onPeriodLoaded has delivered a room.
        AnchorAppJumpUtil.navToAnchorAnnouncement(roomId);
    }

    private void openLanguageChoice() {
        // Opens the language page only when the streamer_assist dynamic feature is installed.
        // Otherwise the tap does nothing.
        if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
            AnchorAppJumpUtil.navToStreamerLanguage(this);
        }
    }

    private void openNimoTv() {
        Uri uri = Uri.parse(MineConstance.NIMO_TV_FOR_STREAMER_URL + "?_lang=" + LanguageUtil.getAppLanguage());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK. The resolvability check keeps startActivity from throwing
        // ActivityNotFoundException when no app handles the URL.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (UpdateUtil.isIntentResolvable(intent)) {
            NiMoApplication.getContext().startActivity(intent);
        }
    }

    private void trackLiveRecordClick() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> param = new HashMap<>();
            param.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_record_click", param);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_record_click", param);
        }
    }

    private void openMyFans() {
        if (UserMgr.getInstance().isLogin()) {
            PageFly.startPage(AnchorCenterActivity.this, "com.dallevex.nimo.mine.ui.MyFansActivity");
            DataTrackerManager.getInstance().onEvent("me_myfans_click", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_myfans");
            bundle.putInt("businessType", 1);
            LoginUtil.launchLogin(AnchorCenterActivity.this, REQUEST_CODE_FANS, bundle);
            // On the logged-out path this sends the "me_income_click" event, not a fans event.
            DataTrackerManager.getInstance().onEvent("me_income_click", null);
        }
    }

    private void openGemstone() {
        if (UserMgr.getInstance().isLogin()) {
            PageFly.startPage(AnchorCenterActivity.this, "com.dallevex.nimo.payments.ui.OperativeAccountActivity");
            DataTrackerManager.getInstance().onEvent("usr/click/mygem/anchor-enter", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_income");
            bundle.putInt("businessType", 1);
            LoginUtil.launchLogin(AnchorCenterActivity.this, REQUEST_CODE_GEMSTONE, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    /**
     * Has no login fallback, so a logged-out tap does nothing.
     */
    private void openGiftRecord() {
        if (UserMgr.getInstance().isLogin()) {
            WebBrowserActivity.startPage(AnchorCenterActivity.this, UrlUtil.appendThemeParam(
                    UrlUtil.appendCommonParamsWithClang(Constant.RECEIVE_GIFT_RECORD_URL, false), false)
                    , "");
        }
    }

    private void openSubscribers() {
        if (UserMgr.getInstance().isLogin()) {
            String title = ResourceUtils.getString(R.string.live_subscribers);
            String path = ReactRouter.subscribersModule;
            // The mini app is used only when it was found and mini apps are enabled. Otherwise the
            // React module at the same path opens with the same title.
            if (subscribersMiniAppInfo != null && ReactUtil.isMiniAppEnabled()) {
                NimoMiniAppRouter.launch(this, title, subscribersMiniAppInfo, path);
            } else {
                LogUtil.log("dq-rn", "rn Subscribers");
                ReactRouter.openModule(this, path, title);
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_income");
            bundle.putInt("businessType", 1);
            LoginUtil.launchLogin(AnchorCenterActivity.this, REQUEST_CODE_SUBSCRIBERS, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openCommission() {

        if (UserMgr.getInstance().isLogin()) {
            PageFly.startPage(AnchorCenterActivity.this, "com.dallevex.nimo.payments.ui.CommissionAccountActivity");
            DataTrackerManager.getInstance().onEvent("me_income_click", null);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "me_income");
            bundle.putInt("businessType", 1);
            LoginUtil.launchLogin(AnchorCenterActivity.this, REQUEST_CODE_COMMISSION, bundle);
            DataTrackerManager.getInstance().onEvent("me_login_click", null);
        }
    }

    private void openLivePreview() {
        WebBrowserActivity.startPage(AnchorCenterActivity.this, UrlUtil.appendThemeParam(
                UrlUtil.appendCommonParamsWithClang(Constant.LIVE_PREVIEW_URL, false), false)
                , "");
    }

    @Override
    public void onDestroy() {
        // Removes the listener added in initView, so BalanceManager does not keep calling into a
        // destroyed activity.
        BalanceManager.getInstance().removeOnBalanceUpdateListener(balanceUpdateListener);
        super.onDestroy();
    }

    /**
     * Redraws only the row at adapter position 2 when the gem balance changes. If the commission
     * row sits before it and is removed, a different row ends up at that position.
     */
    private BalanceUpdateListener balanceUpdateListener = new BalanceUpdateListener() {
        @Override
        public void onGemStoreUpdated(long gem) {
            if (adapter != null) {
                adapter.notifyItemChanged(2);
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK reruns the open method for the matching request code. Cancelled logins
        // and unknown codes are ignored.
        if (REQUEST_CODE_LIVE_RECORD == requestCode && Activity.RESULT_OK == resultCode) {
            openLiveRecord();
        } else if (REQUEST_CODE_COMMISSION == requestCode && Activity.RESULT_OK == resultCode) {
            openCommission();
        } else if (REQUEST_CODE_FANS == requestCode && Activity.RESULT_OK == resultCode) {
            openMyFans();
        } else if (REQUEST_CODE_SUBSCRIBERS == requestCode && Activity.RESULT_OK == resultCode) {
            openSubscribers();
        } else if (REQUEST_CODE_GEMSTONE == requestCode && Activity.RESULT_OK == resultCode) {
            openGemstone();
        }
    }

    private void openLivingRoom() {
        // The click is tracked before the login check. If the user's own room is not live, the
        // empty live-room page opens instead.
        trackLiveRoomClick();
        if (!UserMgr.getInstance().isLogin()) {
            return;
        }
        long userId = UserMgr.getInstance().getUserId();
        if (!isLiving || roomId <= 0 || anchorId != userId) {
            PageFly.startPage(this, "com.dallevex.nimo.mine.ui.LivingRoomEmptyActivity");
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(this, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
        Bundle args = new Bundle();
        args.putString("from", "anchor_center");
        args.putLong("roomId", roomId);
        args.putLong("anchorId", anchorId);
        intent.putExtras(args);
        // The room and anchor ids travel as extras, and the floating-video utility decides whether
        // to ask for confirmation before entering the room.
        LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(this, intent);
    }

    private void trackLiveRoomClick() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> param = new HashMap<>();
            param.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_room_click", param);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("stream_center_live_room_click", param);
        }
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Only the broadcast button is handled. It tracks the click and then opens the default
        // anchor live flow.
        if (viewId == R.id.btn_broadcast) {
            trackStartStream();
            AnchorAppJumpUtil.openAnchorLiveDefault();
        }
    }

    private void trackStartStream() {
        if (UserMgr.getInstance().isAnchor()) {
            Map<String, String> param = new HashMap<>();
            param.put("type", "streamer");
            DataTrackerManager.getInstance().onEvent("stream_center_start_stream_click", param);
        } else {
            Map<String, String> param = new HashMap<>();
            param.put("type", "nostreamer");
            DataTrackerManager.getInstance().onEvent("stream_center_start_stream_click", param);
        }
    }

}
