/*
 * Shows a user profile card as a dialog, anchored at the bottom in portrait and centred in
 * landscape, with follow, ban, mic and kick actions. It is set up either by the builder
 * constructor or by argument bundles that onCreate reads before asking UserInfoViewModel to load
 * the card. onCreateView inflates top, details and bottom sub-layouts and observes the view
 * model's LiveData. The loaded response fills shared fields (relationship, counts, ban and mic
 * flags) that the action methods read. Follow requests go through the presenter, EventBus handlers
 * keep relationship and fan counts current, and dismissal paths notify UserCardEventManager.
 */
package com.dallevex.nimo.usercard.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.card_api.Callback2UserCard;
import com.dallevex.nimo.card_api.UserCardBuilder;
import com.dallevex.nimo.card_api.UserCardCallback;
import com.dallevex.nimo.common.websocket.bean.LivingRoomStreamNotice;
import com.dallevex.nimo.commons.base.NimoBaseDialogFragment;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.ui.loading.TransparentLoadingViewHelperController;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.entity.jce.WS_RoomViewerChange;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.RelationStatusAndCountEvent;
import com.dallevex.nimo.featureapi.IReactNativeApi;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.usercard.extend.UserCardEventManager;
import com.dallevex.nimo.usercard.mvp.IUserCardView;
import com.dallevex.nimo.usercard.mvp.UserCardPresenterImpl;
import com.dallevex.nimo.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.dallevex.nimo.view.UserCardExtendView;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息卡弹窗
 */
public class UserCardDialog extends NimoBaseDialogFragment implements IUserCardView {
    public static final String TAG = "LivingAnchorInfoDetailDialogFragment";
    /**
     * MODE_COMPACT makes newInstanceWithType store the target id as the anchor id too; any other
     * mode leaves the anchor key absent.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_COMPACT = 1;
    /**
     * Bundle keys written by the newInstance factories and read back in initArguments.
     */
    private static final String KEY_CURRENT_UDB_ID = "currentUdbId";
    private static final String KEY_ANCHOR_ID = "anchorId";
    private static final String KEY_FROM = "from";
    private static final String KEY_ROOM_MANAGER = "roomManager";
    private static final String KEY_NEED_GIFT = "needGift";
    private static final String KEY_FULL_FAMILY = "fullFamily";
    protected UserInfoViewModel userInfoViewModel;
    protected ClickedUserInfo clickedUserInfo;//信息卡的基本信息
    protected List<CradPrivilegeInfo> privilegeInfos;//粉丝座驾信息
    protected List<GiftLightUpRecord> giftLightUpRecords;//送礼物信息
    protected List<DecorationLightUpRecord> decorationLightUpRecords;//牌子点亮信息
    protected int relationShip;//与主播关系：0 陌生人， 1 普通粉丝，2 牌子粉丝
    protected int totalGiftCount;//实际送礼物总个数
    protected int totalDecorationCount;//实际牌子点亮个数
    protected int viewerCount;
    /**
     * Starts at zero and is set from the same response total as totalGiftCount when the card
     * loads; decorationCount mirrors totalDecorationCount the same way.
     */
    protected int giftCount = 0;
    protected int decorationCount = 0;
    private View rootView;
    private LinearLayout rootLayout;
    /**
     * Taken from the loaded card's lNimoId, passed to the presenter when following and compared
     * with the room id in fan-count notices.
     */
    protected long nimoId;
    /**
     * Copied from iIsAnchor; onStreamNotice updates the fan count only when this equals 1.
     */
    protected int streamType;
    /**
     * Set in initArguments from the source string; stays null for sources the switch does not map.
     */
    protected String statsSource;
    protected String reportFrom;
    protected UserCardDataReport dataReport;//上报逻辑
    protected OnForbidClick forbidClickCallback;
    protected OnVoiceManagerCallback voiceManagerCallback;
    protected UserCardTopLayout topLayout;//顶部信息布局
    protected UserCardDetailsLayout detailsLayout;//详细信息布局
    protected AbsUserCardBottomLayout bottomLayout;//底部按钮布局
    protected String fromPage = "";//区分用什么页面打开的信息卡弹窗
    protected boolean fromPk = false;//是否是pk
    protected View bottomMarginView;//底部留白，横屏时设置背景
    private boolean fromMyFans = false;//我的粉丝页面
    private boolean fromGameRank = false;//游戏排行榜
    private boolean fromLivingShowAnchor = false;//从直播间打开直播中的主播
    protected boolean fromFamily = false;//是否是牌子点击打开的信息卡弹窗
    protected boolean chatBanned = false;//当前用户是否禁言
    protected boolean voiceBanned = false;//当前用户是否禁麦
    protected boolean needGift = false;//需要展示送礼数据
    protected boolean micEnabled = false;//是否处于上麦状态
    protected UserCardExtendView extendView = null;
    protected long roomId;
    /**
     * Uid of the user whose card is shown; reads as -1 when the arguments omit it.
     */
    protected long currentUdbId;
    protected long anchorId;
    /**
     * Negated and passed as the ban flag in onChatBanClicked.
     */
    protected boolean roomManager;
    protected boolean fullFamilyMode;
    protected Callback2UserCard callback2UserCard;
    protected boolean needReport;
    /**
     * Zero leaves the dialog window type alone; any other value is applied to the window in
     * initViews.
     */
    private int windowType = 0;

    /**
     * Subclasses may override this to supply another presenter, but the action methods cast
     * presenter to UserCardPresenterImpl, so a replacement must be that class or a subclass.
     */
    protected UserCardPresenterImpl newPresenter() {
        return new UserCardPresenterImpl();
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Fragments need a public no-argument constructor for recreation; the factory methods pair it
     * with an argument bundle.
     */
    public UserCardDialog() {
    }

    /**
     * Fills the fields directly without setting arguments; initArguments overwrites them only when
     * a bundle exists. Builder getters map as coded: getShowReport feeds roomManager,
     * getShowFollowButton feeds fullFamilyMode and getShowMenu feeds needReport.
     */
    public UserCardDialog(UserCardBuilder builder) {
        roomId = builder.getRoomId();
        currentUdbId = builder.getTargetUid();
        anchorId = builder.getUid();
        fromPage = builder.getSource();
        roomManager = builder.getShowReport();
        fullFamilyMode = builder.getShowFollowButton();
        extendView = builder.getExtendView();
        callback2UserCard = builder.getCallback();
        windowType = builder.getSceneType();
        needReport = builder.getShowMenu();
        // Turns a null source into an empty string, so the later equals call on fromPage cannot
        // throw.
        if (TextUtils.isEmpty(fromPage)) {
            fromPage = "";
        }
    }

    /**
     * Stores target id, anchor id, source and manager flag; needGift stays false unless the source
     * is voice_mc.
     */
    public static UserCardDialog newInstanceWithAnchor(long currentUdbId, long anchorId, boolean roomManager, String from) {
        UserCardDialog fragment = new UserCardDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_CURRENT_UDB_ID, currentUdbId);
        args.putLong(KEY_ANCHOR_ID, anchorId);
        args.putString(KEY_FROM, from);
        args.putBoolean(KEY_ROOM_MANAGER, roomManager);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the target id and source are stored, so anchorId reads back as -1 and roomManager as
     * false.
     */
    public static UserCardDialog newInstance(long currentUdbId, String from) {
        UserCardDialog fragment = new UserCardDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_CURRENT_UDB_ID, currentUdbId);
        args.putString(KEY_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    public static UserCardDialog newInstanceWithType(long currentUdbId, int type, String from) {
        UserCardDialog fragment = new UserCardDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_CURRENT_UDB_ID, currentUdbId);
        // Example: with type 1 and id 42, the value 42 is stored under both keys; with any other
        // type the anchor key is absent and reads as -1.
        if (type == MODE_COMPACT) {
            args.putLong(KEY_ANCHOR_ID, currentUdbId);
        }
        args.putString(KEY_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    public static UserCardDialog newInstanceNeedGift(long currentUdbId, String from, boolean needGift) {
        UserCardDialog fragment = new UserCardDialog();
        Bundle args = new Bundle();
        args.putLong(KEY_CURRENT_UDB_ID, currentUdbId);
        args.putString(KEY_FROM, from);
        args.putBoolean(KEY_NEED_GIFT, needGift);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * While this callback is null, onForbidClicked only sends its report and onChatBanClicked does
     * nothing.
     */
    public void setForbidClickCallback(OnForbidClick forbidClickCallback) {
        this.forbidClickCallback = forbidClickCallback;
    }

    public void setVoiceManagerCallback(OnVoiceManagerCallback voiceManagerCallback) {
        this.voiceManagerCallback = voiceManagerCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog exists, so the no-title flag and the bottom
        // animation theme take effect.
        setStyle(STYLE_NO_TITLE, R.style.BottomAnimationDialogStyle);
        // Arguments are read before onCreateView, so the source flags are set and the card request
        // has started when the views are built.
        initArguments();
    }

    private void initArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // When arguments exist, roomId always comes from the current living room, not from any
            // caller value.
            roomId = LivingRoomManager.getInstance().getRoomId();
            currentUdbId = args.getLong(KEY_CURRENT_UDB_ID, -1);
            anchorId = args.getLong(KEY_ANCHOR_ID, -1);
            fromPage = args.getString(KEY_FROM, "");
            roomManager = args.getBoolean(KEY_ROOM_MANAGER, false);
            needGift = args.getBoolean(KEY_NEED_GIFT, false);
            // Maps the source string to flags and a statistics source; sources not listed change
            // nothing.
            switch (fromPage) {
                // voice_mc turns gift data on even when the argument said false.
                case "voice_mc":
                    needGift = true;
                    break;
                case "from_living_show_anchor"://直播间打开直播中的主播信息卡
                    fromLivingShowAnchor = true;
                    statsSource = "showstreamer";
                    break;
                case "family"://牌子点击
                    fromFamily = true;
                    break;
                // Both barrage sources fall through to the same livechat statistics value.
                case "from_game_barrage"://游戏直播间弹幕里
                case "from_show_barrage"://弹幕点击
                    statsSource = "livechat";
                    break;
                case "from_game_rank"://游戏排行榜
                    fromGameRank = true;
                    statsSource = "list";
                    break;
                case "from_my_fan"://我的粉丝页面
                    fromMyFans = true;
                    statsSource = "myfans";
                    break;
                case "from_show_pk":
                    fromPk = true;
                    statsSource = "pk";
                    break;
                default:
                    break;
            }
        }
        // The view model is scoped to this fragment. The load runs even without arguments, and
        // then uses the ids set by the builder constructor.
        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        userInfoViewModel.loadUserInfoCard(currentUdbId, roomId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating to landscape closes the card instead of laying it out again; isAdded avoids
        // dismissing a fragment already removed.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isAdded())
                dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4001 is the request code checkLogin passes to the login screen, so a successful login
        // retries the follow action.
        if (requestCode == 4001 && resultCode == Activity.RESULT_OK) {
            LogUtil.debug(TAG, "onActivityResult-->REQUEST_CODE_FOLLOW");
            onFollowClicked();
        } else if (requestCode == 4006 && resultCode == Activity.RESULT_OK) {
            // On success with this request code, the bottom layout opens the message session.
            bottomLayout.openMessageSession();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: bindListeners reads rootView and the sub-layouts that initViews assigns.
        rootView = inflater.inflate(R.layout.dialog_user_info, container, false);
        initViews();
        bindListeners();
        dataReport = new UserCardDataReport(this);
        return rootView;
    }

    /**
     * 已有同 tag 的 Fragment 时对其处理，否则添加当前弹窗
     *
     * @param manager
     * @param tag
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows a fragment already registered under the tag instead of adding a second one;
        // allowing state loss keeps the commit from throwing after the host has saved its state.
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.show(fragment);
        } else {
            transaction.add(this, tag);
        }
        transaction.commitAllowingStateLoss();
    }

    private void bindListeners() {
        if (callback2UserCard != null) {
            // Lets the caller close the card through its callback; the delegate runs
            // dismissAndClear.
            callback2UserCard.setDelegate(new UserCardCallback() {
                @Override
                public void onUserCardAction() {
                    dismissAndClear();
                }
            });
        }
        // Clicks that reach the root view close the dialog.
        rootView.setOnClickListener(this::onRootClick);
        // The observer is bound to this fragment's lifecycle, so responses are not delivered after
        // it is destroyed.
        userInfoViewModel.userInfoCardLiveData.observe(this, new Observer<GetUserInfoCardRsp>() {
            @Override
            public void onChanged(GetUserInfoCardRsp startLivingViewBeans) {
                handleUserInfoCard(startLivingViewBeans);
            }

            public void handleUserInfoCard(GetUserInfoCardRsp rsp) {
                dismissDialog();
                // A card counts as loaded only with a non-null response, non-null clicked info and
                // code 0; anything else shows a warning with empty text.
                if (rsp != null && rsp.tClickedInfo != null && rsp.iCode == 0) {
                    //初始化变量
                    clickedUserInfo = rsp.tClickedInfo;// 传递卡片的基本信息
                    privilegeInfos = rsp.vPrivilegeInfo;
                    giftLightUpRecords = rsp.vGiftLightUpRecord;
                    decorationLightUpRecords = rsp.vDecorationLightUpRecord;
                    relationShip = rsp.iRelationShip;
                    totalGiftCount = rsp.iTotalGiftCount;
                    totalDecorationCount = rsp.iTotalDecorationCount;
                    // Both count pairs start equal to the server totals.
                    giftCount = rsp.iTotalGiftCount;
                    decorationCount = rsp.iTotalDecorationCount;
                    nimoId = clickedUserInfo.lNimoId;
                    streamType = clickedUserInfo.iIsAnchor;
                    // Each flag is true only for the value 1; 0 and every other value read as
                    // false.
                    chatBanned = rsp.iIsChatBannedInRoom == 1;
                    voiceBanned = rsp.iIsVoiceBannedInRoom == 1;
                    micEnabled = rsp.iMicStatusInRoom == 1;//是否上麦了

                    topLayout.showCardLoading();
                    detailsLayout.showCardLoading();
                    bottomLayout.showCardLoading();
                    //初始化View
                    if (topLayout != null) {
                        // Any non-zero relationship, plain fan or badge fan, shows the followed
                        // state.
                        topLayout.setFollow(relationShip != 0);
                    }
                    if (extendView != null) {
                        // The extension view takes a different GetUserInfoCardRsp class, so the
                        // response is serialised to bytes and read back into that type.
                        JceInputStream input = new JceInputStream(rsp.toByteArray());
                        com.dallevex.nimo.bean.GetUserInfoCardRsp response = new com.dallevex.nimo.bean.GetUserInfoCardRsp();
                        response.readFrom(input);
                        extendView.bindUserCard(response);
                    }
                } else {
                    showWarning("");
                }
            }
        });
    }

    private void onRootClick(View view) {
        if (isAdded())
            dismissAllowingStateLoss();
    }

    /**
     * 根据横竖屏设置弹窗的位置和尺寸
     *
     * @param landscape
     */
    private void applyLayoutParams(Boolean landscape) {
        // The dialog and its window can both be null before the dialog is created, and then
        // nothing is applied.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            // Zero decor padding lets the content reach the window edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            if (landscape) {
                wlp.gravity = Gravity.CENTER;
                // If getMinScreenSize returns 1080, the window and the bottom margin become 1080
                // wide and the details area 486 high (1080 × 0.45, truncated).
                int screenWidth = DensityUtil.getMinScreenSize(NiMoApplication.getContext());
                wlp.width = screenWidth;
                wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // These casts require bottomMarginView and detailsLayout to have LinearLayout
                // parents in the layout file; any other parent type throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomMarginView.getLayoutParams();
                layoutParams.width = screenWidth;
                LinearLayout.LayoutParams detailsParams = (LinearLayout.LayoutParams) detailsLayout.getLayoutParams();
                detailsParams.height = (int) (screenWidth * 0.45F);

                applyBackground(true);
            } else {
                // Portrait anchors the card to the bottom at full width, with height fitting its
                // content.
                wlp.gravity = Gravity.BOTTOM;
                wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                applyBackground(false);
            }
            // The changed attributes take effect only when written back to the window.
            window.setAttributes(wlp);
        }
    }

    private void initViews() {
        if (windowType != 0) {
            if (getDialog() != null && getDialog().getWindow() != null) {
                getDialog().getWindow().setType(windowType);//弹窗显示级别
            }
        }
        ViewStub bottomStub = rootView.findViewById(R.id.layout_bottom_view_stub);
        // When the room manager's current index is 3, the audio bottom layout is used; every other
        // index uses the default one. Both must inflate to an AbsUserCardBottomLayout root for the
        // cast to succeed.
        if (LivingRoomManager.getInstance().getCurrentIndex() == 3) {
            bottomStub.setLayoutResource(R.layout.dialog_audio_user_info_bottom);
        } else {
            bottomStub.setLayoutResource(R.layout.dialog_user_info_bottom);
        }
        bottomLayout = (AbsUserCardBottomLayout) bottomStub.inflate();
        // Each sub-layout is handed this dialog before any card data has arrived.
        bottomLayout.showCardDialog(this);
        topLayout = rootView.findViewById(R.id.layout_top);
        topLayout.showCardDialog(this);
        detailsLayout = rootView.findViewById(R.id.layout_details);
        detailsLayout.showCardDialog(this);
        rootLayout = rootView.findViewById(R.id.ll_root);
        bottomMarginView = rootView.findViewById(R.id.view_bottom_margin);
        if (extendView != null) {
            extendView.reset();
            detailsLayout.addExtendView(extendView);
        }
        // IM group cards always allow mentions; elsewhere the global canAtUser flag decides.
        if (fromPage.equals("im_group")) {
            bottomLayout.setAtEnable(true);
            topLayout.setAtEnable(true);
        } else {
            bottomLayout.setAtEnable(LivingRoomUtil.canAtUser);
            topLayout.setAtEnable(LivingRoomUtil.canAtUser);
        }
        // The flag is cleared after one read, so it covers only the card being built; callers must
        // set it again for each card that should allow mentions.
        LivingRoomUtil.canAtUser = false;
        boolean landscape;
        // With an extension view, orientation comes from the activity configuration; otherwise the
        // living room's status property must hold a non-null Boolean, which is unboxed here.
        if (extendView != null) {
            landscape = (requireActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        } else {
            landscape = (Boolean) LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue();
        }
        applyLayoutParams(landscape);
    }

    /**
     * Landscape only adds the bottom margin background; the three sub-layout backgrounds are set
     * in both orientations.
     */
    private void applyBackground(boolean landscape) {
        if (landscape) {
            bottomMarginView.setBackgroundResource(R.drawable.bg_user_info_land);
        }
        topLayout.rootLayout.setBackgroundResource(R.drawable.bg_user_info_vertical);
        detailsLayout.rootView.setBackgroundResource(R.color.common_bg_brighter);
        bottomLayout.contentView.setBackgroundResource(R.color.common_bg_brighter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getLoadingTarget returns rootLayout, which is already assigned because onCreateView runs
        // before this callback.
        setLoadingHelper(new TransparentLoadingViewHelperController(getLoadingTarget()));
        showLoading();
        // Both tracking events are sent each time the card's activity-created step runs.
        DataTrackerManager.getInstance().trackEventWithoutExtra("personal/popup/show", null);//个人资料显示
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/usercard/liveroom", null);//用户卡片
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so events arrive only while the views
        // exist, and the handlers can use the sub-layouts.
        EventBusManager.unregister(this);
    }

    /**
     * The ban call needs both the callback and loaded card data; the report is sent either way.
     */
    public void onForbidClicked() {
        if (forbidClickCallback != null && clickedUserInfo != null) {
            forbidClickCallback.onForbidUser(clickedUserInfo.lUDBId);
            this.dismiss();
        }
        dataReport.reportLiveNotalkingClick();
    }

    public void onVoiceMcClicked() {
        if (voiceManagerCallback != null && clickedUserInfo != null) {
            voiceManagerCallback.onKickUser(clickedUserInfo.lUDBId);
            this.dismiss();
        }
    }

    public void onMicToggleClicked() {
        if (voiceManagerCallback != null && clickedUserInfo != null) {
            // Sends the opposite of the current mic state, for example true when micEnabled is
            // false.
            voiceManagerCallback.onMicSwitch(clickedUserInfo.lUDBId, !micEnabled);
            this.dismiss();
        }
    }

    public void onRemoveMicClicked() {
        if (voiceManagerCallback != null && clickedUserInfo != null) {
            voiceManagerCallback.onRemoveMic(clickedUserInfo.lUDBId);
            this.dismiss();
        }
    }

    public void onChatBanClicked() {
        if (forbidClickCallback != null && clickedUserInfo != null) {
            // The ban flag passed is the inverse of roomManager.
            forbidClickCallback.onChatBanToggle(!roomManager, clickedUserInfo.lUDBId, clickedUserInfo.sNickName);
            this.dismiss();
        }
    }

    /**
     * source must be non-null, since equals is called on it.
     */
    public boolean isSpecialSource(String source) {
        return source.equals("from_show_pk")
                || source.equals("from_living_show_anchor")
                || source.equals("from_show_audience")
                || source.equals("from_show_barrage");
    }

    /**
     * Without a login, checkLogin opens the login screen, and onActivityResult calls back here
     * after it succeeds.
     */
    public void onFollowClicked() {
        if (!checkLogin(false)) {
            return;
        }
        if (!isAdded()) {
            return;
        }
        // Relationship 0 starts a follow through the presenter, 1 or 2 asks to confirm an
        // unfollow, and any other value only reports.
        if (relationShip == 0) {//陌生人点击关注
            ((UserCardPresenterImpl) presenter).loadUserCard(currentUdbId, nimoId);
            dataReport.reportStarshowFollowClick();
        } else if (relationShip == 1 || relationShip == 2) {
            bottomLayout.showUnfollowDialog();
        }
        dataReport.reportFollowClick();
    }

    public void refreshUserInfo() {
        ((UserCardPresenterImpl) presenter).loadUserCardInfo(currentUdbId);
    }

    /**
     * Silent mode only returns the login state; otherwise it also shows a toast and launches login
     * with request code 4001. Both not-logged-in paths return false.
     */
    public boolean checkLogin(boolean isSilent) {
        if (UserMgr.getInstance().isLoggedIn()) {
            return true;
        } else if (!isSilent) {
            ToastUtil.showShortResource2(R.string.login_first);
            Bundle bundle = new Bundle();
            bundle.putString("from", "show_follow_anchor");
            bundle.putLong("room_type_list", 2L);
            LoginUtil.launchLogin(this, 4001, bundle);
        }
        return false;
    }

    public boolean isFromPkOrShow() {
        return fromLivingShowAnchor || fromPk;
    }

    public boolean isAnchor() {
        // False until the card has loaded.
        return clickedUserInfo != null && clickedUserInfo.iIsAnchor == 1;
    }

    @Override
    public void onFollowSuccess(FollowResult bean) {
        // Order: report, notify the React Native feature, update the bottom layout with the new
        // relationship, then show the toast.
        dataReport.reportStarshowFollowSuccess();
        notifyReactNative(bean);
        bottomLayout.applyFollowState(bean.getRelationShip());
        ToastUtil.showShortText3(ResourceUtils.getString5(R.string.streamer_profile_follow_success));
    }

    private void notifyReactNative(FollowResult bean) {
        // The feature may be absent, and then only the dialog UI is updated.
        IReactNativeApi reactNativeFeature = (IReactNativeApi) FeatureManager.getFeature(IReactNativeApi.class);
        if (reactNativeFeature != null) {
            reactNativeFeature.setLiveState(bean.getAnchorId(), bean.getRelationShip());
        }
    }

    @Override
    public void onFollowFailed(int errCode) {
        // Only error 16004 is handled: it posts true to the show_follow_repeat bus channel and
        // closes the card, while other codes are ignored here.
        if (errCode == 16004) {
            NiMoMessageBus.getInstance().with("show_follow_repeat", Boolean.class).setValue(true);
            this.dismiss();
        }
    }

    public void restoreFullScreen() {
        // Posts a FullScreenEvent only when the live status property is true, and only if
        // something subscribes.
        if ((Boolean) LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
            FullScreenBean fullBean = new FullScreenBean(false, false, false);
            EventBusManager.postIfSubscribed(new FullScreenEvent(1001, fullBean));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingFollowStatus(LivingFollowStatusEvent event) {
        // Applies the event's source value to the bottom layout first, then asks the presenter to
        // fetch the relation status for the shown user.
        bottomLayout.applyFollowState(event.source);
        ((UserCardPresenterImpl) presenter).fetchRelationStatus(currentUdbId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationStatus(RelationStatusAndCountEvent bean) {
        // Keeps relationShip current, so the next follow click chooses between follow and unfollow
        // correctly.
        relationShip = bean.relationShip;
        if (topLayout != null) {
            topLayout.setFollow(relationShip != 0);
        }
    }

    /**
     * 直播间粉丝数变化通知
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStreamNotice(LivingRoomStreamNotice bean) {
        // Ignores notices that arrive after removal or that are null.
        if (!isAdded() || bean == null) {
            return;
        }
        // Type 4 notices must carry a WS_RoomViewerChange payload for this cast to succeed. The
        // count is shown only when fans changed, the shown user is an anchor (streamType 1) and
        // the notice room id equals nimoId.
        if (bean.getType() == 4) {
            WS_RoomViewerChange obj = (WS_RoomViewerChange) bean.getData();
            if (obj.bIfFansChange) {//即fans做了变化
                if (streamType == 1) {
                    if (nimoId == obj.lRoomId) {
                        bottomLayout.setFollowCount(obj.getIFans());
                    }
                }
            }
        }
    }

    @Override
    public void onRelationSuccess(FollowResult bean) {
        notifyReactNative(bean);
    }

    @Override
    public void onRelationFailed() {
        ToastUtil.showShortResource2(R.string.unfollow_failed);
    }

    public void dismissAndClear() {
        // The event manager is notified only when the fragment is still added, unlike dismiss,
        // which notifies every time.
        if (isAdded()) {
            dismissAllowingStateLoss();
            UserCardEventManager.getInstance().getUserCardEvent().handle();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // handle() can run more than once for one card, because onDestroy also calls it.
        UserCardEventManager.getInstance().getUserCardEvent().handle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UserCardEventManager.getInstance().getUserCardEvent().handle();
    }

    @Override
    protected View getLoadingTarget() {
        // Null until initViews has run.
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration waits until the views exist, because the subscriber methods use
        // bottomLayout and topLayout.
        EventBusManager.register(this);
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Implemented by the caller; each method receives the shown user's lUDBId, and the dialog
     * closes right after the call.
     */
    public interface OnVoiceManagerCallback {
        void onKickUser(long userId);

        void onMicSwitch(long userId, boolean isOn);

        void onRemoveMic(long userId);
    }

    /**
     * Implemented by the caller; onChatBanToggle gets the inverse of roomManager plus the user's
     * id and nickname, and the dialog closes after either call.
     */
    public interface OnForbidClick {
        void onForbidUser(long userId);

        void onChatBanToggle(boolean isBan, long userId, String nickname);
    }
}
