/*
 * Shows a bottom or centred card with the profile, relation and action buttons of a user clicked
 * in a live room, and forwards follow, report and chat-ban actions. Creation reads the bundle
 * arguments and starts the card load through UserInfoViewModel, onCreateView binds the three
 * sub-layouts and observes the load result, and that result fills the shared fields that the top,
 * details and bottom layouts read on refresh(). Follow and report requests go through the
 * presenter, which calls back through the INimoLivingShowAnchorDetailCardView methods. Bus
 * subscribers keep relationShip and the follower count current while the card is open.
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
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
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.presenter.NimoAnchorDetailPresenterImpl;
import com.dallevex.nimo.living_room.ui.view.INimoLivingShowAnchorDetailCardView;
import com.dallevex.nimo.living_room.ui.widget.usercard.mvvm.UserInfoViewModel;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.utils.LivingRoomUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.react.events.JsEvent;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.repository.living_room.bean.LivingShowAnchorDetailInfoBean;
import com.dallevex.nimo.repository.living_room.bean.ReportReasonBean;
import com.dallevex.nimo.repository.living_room.bean.UserBadgeInfoRsp;
import com.dallevex.nimo.repository.living_room.bean.UserRoyalLevelRsp;
import com.dallevex.nimo.repository.living_room.request.ReportReasonRequest;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.decorationlightup.DecorationLightUpRecord;
import com.calnorel.wup.giftlightup.GiftLightUpRecord;
import com.calnorel.wup.userinfocard.ClickedUserInfo;
import com.calnorel.wup.userinfocard.CradPrivilegeInfo;
import com.calnorel.wup.userinfocard.GetUserInfoCardRsp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCardDialog
        extends NimoBaseDialogFragment<INimoLivingShowAnchorDetailCardView, NimoAnchorDetailPresenterImpl>
        implements INimoLivingShowAnchorDetailCardView
{
    /**
     * Log tag for this dialog.
     */
    public static final String TAG = "LivingAnchorInfoDetailDialogFragment";
    /**
     * Bundle keys written by the factory methods and read back in initArguments.
     */
    private static final String ARG_HIDE_INVITED_UNION = "keyHideInvitedUnion";
    private static final String ARG_CURRENT_UDB_ID = "currentUdbId";
    private static final String ARG_ANCHOR_ID = "anchorId";
    private static final String ARG_FROM = "from";
    private static final String ARG_ROOM_MANAGER = "roomManager";
    /**
     * No factory here writes this key, so it stays false unless a caller supplies its own bundle.
     */
    private static final String ARG_FULL_FAMILY = "fullFamily";

    private LinearLayout rootLayout;
    private View rootView;

    protected UserCardBottomLayout bottomLayout;
    protected UserCardDetailsLayout detailsLayout;
    protected UserCardTopLayout topLayout;
    protected View bottomMarginView;

    /**
     * Created in initArguments before any view exists, so the card load starts as early as
     * onCreate.
     */
    protected UserInfoViewModel userInfoViewModel;

    protected OnForbidClick forbidClickListener;
    /**
     * Falls back to -1 when the argument is absent.
     */
    protected long currentUdbId;
    /**
     * Never null after initArguments, since a missing value becomes "", which keeps the switch and
     * the equals calls from throwing.
     */
    protected String from;
    protected int userType;
    protected UserCardDataReport dataReport;
    protected long anchorId;
    /**
     * Short source label picked from from in initArguments; it stays null for sources the switch
     * doesn't list.
     */
    protected String sourceTag;

    protected ClickedUserInfo clickedUserInfo;
    protected List<CradPrivilegeInfo> privilegeInfos;
    protected List<GiftLightUpRecord> giftLightUpRecords;
    protected List<DecorationLightUpRecord> decorationLightUpRecords;
    protected boolean isPkMode = false;
    protected String subSource;
    protected long nimoId;
    protected boolean isRoomManager;
    protected boolean isFullFamily;
    private boolean isMyFans = false;
    private boolean isFromList = false;
    private boolean isShowStreamer = false;
    protected boolean isChatBannedInRoom = false;
    private boolean hideInvitedUnion;
    /**
     * Both count pairs are set to the same response totals when the card loads.
     */
    protected int giftCount = 0;
    protected int decorationCount = 0;
    protected int totalDecorationCount;
    protected int totalGiftCount;
    /**
     * 0 leads onFollowClick to a follow request, 1 or 2 to the unfollow dialog; it is set by the
     * card load and later by RelationStatusAndCountEvent.
     */
    protected int relationShip;
    protected long currentRoomId;

    /**
     * Returns a new presenter from createPresenter on each call instead of the stored presenter
     * field.
     */
    protected AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * 创建一个UserCardDialog实例
     *
     * @param currentUdbId     用户udbId
     * @param anchorId
     * @param isRoomManager
     * @param from
     * @return UserCardDialog实例
     */
    public static UserCardDialog newInstance(long currentUdbId,
                                             long anchorId,
                                             boolean isRoomManager,
                                             String from) {
        // Sets all four values, so anchorId and isRoomManager are real values instead of the -1
        // and false defaults.
        UserCardDialog userCardDialog = new UserCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_CURRENT_UDB_ID, currentUdbId);
        bundle.putLong(ARG_ANCHOR_ID, anchorId);
        bundle.putString(ARG_FROM, from);
        bundle.putBoolean(ARG_ROOM_MANAGER, isRoomManager);
        userCardDialog.setArguments(bundle);
        return userCardDialog;
    }

    public static UserCardDialog newInstanceFrom(long currentUdbId,
                                                 String from) {
        // Only the user id and source are set, so anchorId reads -1 and isRoomManager reads false.
        UserCardDialog userCardDialog = new UserCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_CURRENT_UDB_ID, currentUdbId);
        bundle.putString(ARG_FROM, from);
        userCardDialog.setArguments(bundle);
        return userCardDialog;
    }


    public static UserCardDialog newInstanceHideUnion(long currentUdbId,
                                                      String from,
                                                      boolean hideInvitedUnion) {
        // Like newInstanceFrom, but also carries the flag kept in hideInvitedUnion.
        UserCardDialog userCardDialog = new UserCardDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_CURRENT_UDB_ID, currentUdbId);
        bundle.putString(ARG_FROM, from);
        bundle.putBoolean(ARG_HIDE_INVITED_UNION, hideInvitedUnion);
        userCardDialog.setArguments(bundle);
        return userCardDialog;
    }

    /**
     * Callback for the ban actions; the card calls it only once the clicked user has loaded.
     */
    public interface OnForbidClick {

        void onUserForbidden(long roomUdbId);

        void onUserForbiddenToggled(boolean isBanned, long clickedRoomUdbId, String userName);
    }

    public void setForbidClickListener(OnForbidClick forbidClickListener) {
        this.forbidClickListener = forbidClickListener;
    }

    protected NimoAnchorDetailPresenterImpl createPresenter() {
        return new NimoAnchorDetailPresenterImpl();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style and arguments are set before the view is created, so bindViews can already
        // read from.
        setStyle(STYLE_NO_TITLE, R.style.CustomDialogFragment);
        initArguments();
    }

    private void initArguments() {
        // Every factory sets arguments, so a null bundle means the dialog was built without one of
        // them and fails at once.
        Bundle bundle = getArguments();
        if (bundle == null) {
            throw new IllegalArgumentException("The arguments must be not null !");
        }
        // The room id is sampled once here, and the card load below uses it.
        currentRoomId = LivingRoomManager.getInstance().getRoomId();
        currentUdbId = bundle.getLong(ARG_CURRENT_UDB_ID, -1);
        anchorId = bundle.getLong(ARG_ANCHOR_ID, -1);
        from = bundle.getString(ARG_FROM, "");
        isRoomManager = bundle.getBoolean(ARG_ROOM_MANAGER, false);
        isFullFamily = bundle.getBoolean(ARG_FULL_FAMILY, false);
        hideInvitedUnion = bundle.getBoolean(ARG_HIDE_INVITED_UNION, false);
        // Maps each source to its mode flags and sourceTag; the two barrage sources share
        // "livechat" and set no flag, and unknown sources change nothing.
        switch (from) {
            case "from_show_pk":
                isPkMode = true;
                sourceTag = "pk";
                break;
            case "from_living_show_anchor":
                isShowStreamer = true;
                sourceTag = "showstreamer";
                break;
            case "from_game_rank":
                isFromList = true;
                sourceTag = "list";
                break;
            case "from_game_barrage":
            case "from_show_barrage":
                sourceTag = "livechat";
                break;
            case "from_my_fan":
                isMyFans = true;
                sourceTag = "myfans";
                break;
            default:
                break;
        }

        userInfoViewModel = ViewModelProviders.of(this).get(UserInfoViewModel.class);
        // Starts the load before the observer exists; initListeners registers the observer after
        // the layouts are bound, so refresh() never runs on unbound views.
        userInfoViewModel.loadUserCard(currentUdbId, currentRoomId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the change to landscape closes the card; the isAdded check skips the dismiss when
        // the fragment is already detached.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (!isAdded()) {
                return;
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one ensureLoggedIn passes to the login screen, so a successful
        // login resumes the interrupted follow.
        if (requestCode == 1 &&
                resultCode == Activity.RESULT_OK) {
            LogUtil.d(TAG, "onActivityResult-->REQUEST_CODE_FOLLOW");

            onFollowClick();
        } else if (requestCode == 0x37 && resultCode == Activity.RESULT_OK) {

            // A RESULT_OK for this request code opens the chat through the bottom layout.
            bottomLayout.openChat();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_user_info, container, false);
        // The views are bound first because initListeners and the UserCardDataReport built from
        // this dialog both use them.
        bindViews();
        initListeners();

        dataReport = new UserCardDataReport(this);

        return rootView;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with state loss allowed, so showing after the host saved its state does not
        // throw as a plain commit would.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    private void initListeners() {
        rootView.setOnClickListener(v -> UserCardDialog.this.onRootClick(v));
        // The observer is tied to this fragment's lifecycle, so results arrive only while the
        // dialog is active.
        userInfoViewModel.userCardLiveData.observe(
                this,
                new Observer<GetUserInfoCardRsp>() {
                    @Override
                    public void onChanged(@Nullable GetUserInfoCardRsp o) {
                        onUserCardLoaded(o);
                    }

                    public void onUserCardLoaded(GetUserInfoCardRsp rsp) {
                        // The spinner is hidden whatever the outcome, so a failed load shows the
                        // error instead of an endless loading view.
                        hideLoading();
                        // Success needs a response, its clicked-user info and code 0; anything
                        // else counts as an error.
                        if (rsp != null && rsp.tClickedInfo != null && rsp.iCode == 0) {
                            clickedUserInfo = rsp.tClickedInfo;
                            privilegeInfos = rsp.vPrivilegeInfo;
                            giftLightUpRecords = rsp.vGiftLightUpRecord;
                            decorationLightUpRecords = rsp.vDecorationLightUpRecord;
                            relationShip = rsp.iRelationShip;
                            totalGiftCount = rsp.iTotalGiftCount;
                            totalDecorationCount = rsp.iTotalDecorationCount;
                            giftCount = rsp.iTotalGiftCount;
                            decorationCount = rsp.iTotalDecorationCount;
                            nimoId = clickedUserInfo.lNimoId;
                            userType = clickedUserInfo.iIsAnchor;
                            // Only the exact value 1 marks the user as banned from chat.
                            isChatBannedInRoom = rsp.iIsChatBannedInRoom == 1;
                            // All fields are stored before the layouts refresh, since each layout
                            // reads them back from this dialog.
                            topLayout.refresh();
                            detailsLayout.refresh();
                            bottomLayout.refresh();
                        } else {
                            showErrorMessage("");
                        }
                    }
                });

    }

    private void onRootClick(View view) {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    private void applyWindowLayout(Boolean isFullScreen) {
        // Without a dialog or window, for example before onCreateDialog, there is nothing to size,
        // so the call is skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Clears the decor padding so the width set below spans the whole window.
        window.getDecorView().setPadding(0, 0, 0, 0);

        if (isFullScreen) {
            params.gravity = Gravity.CENTER;
            // In full screen the card is centred at screen width and the details block takes 45%
            // of it, e.g. 1080 px wide gives a 486 px tall details area.
            int width = DensityUtil.getScreenWidth(NiMoApplication.getContext());
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = width;
            ((LinearLayout.LayoutParams) bottomMarginView.getLayoutParams()).width = width;
            ((LinearLayout.LayoutParams) detailsLayout.getLayoutParams()).height = (int) (width * 0.45f);
            updateBackground(true);
        } else {
            // Otherwise the card is anchored to the bottom edge, spans the width and wraps its
            // height.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            updateBackground(false);
        }
        window.setAttributes(params);
    }

    private void bindViews() {
        bottomLayout = (UserCardBottomLayout) rootView.findViewById(R.id.layout_bottom);
        // Each layout gets this dialog so it can read the shared user fields and call the action
        // methods.
        bottomLayout.attachDialog(this);

        topLayout = (UserCardTopLayout) rootView.findViewById(R.id.layout_top);
        topLayout.attachDialog(this);

        detailsLayout = (UserCardDetailsLayout) rootView.findViewById(R.id.layout_details);
        detailsLayout.attachDialog(this);

        rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        bottomMarginView = rootView.findViewById(R.id.view_bottom_margin);


        // The at-button is always enabled for "im_group"; for other sources it follows the static
        // canAtUser flag.
        if(from.equals("im_group")){
            bottomLayout.atView.setEnabled(true);
        }else {
            bottomLayout.atView.setEnabled(LivingRoomUtil.canAtUser);
        }
        // The flag is reset after one use, so the next card starts disabled unless a caller sets
        // it again.
        LivingRoomUtil.canAtUser = false;

        // Runs last because applyWindowLayout resizes and restyles the views bound above.
        applyWindowLayout(LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue());
    }

    private void updateBackground(boolean isLargeState) {
        // Only the full-screen state gives the bottom margin view a background; the other three
        // backgrounds are set the same in both states.
        if (isLargeState) {
            bottomMarginView.setBackgroundResource(R.drawable.live_user_card_bottom_bg);
        }
        topLayout.rootLayout.setBackgroundResource(R.drawable.shape_user_card_top_bg);
        detailsLayout.rootView.setBackgroundResource(R.color.black_50_transparent);
        bottomLayout.contentView.setBackgroundResource(R.color.black_50_transparent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loading overlay covers rootLayout, which getLoadingTarget returns, and stays until
        // onUserCardLoaded hides it.
        setLoadingHelper(new TransparentLoadingViewHelperController(getLoadingTarget()));
        showLoading();

        // Both show events are tracked each time the dialog's activity is created.
        DataTrackerManager.getInstance().trackEvent("personal/popup/show", null);
        DataTrackerManager.getInstance().trackEvent("sys/show/usercard/liveroom", null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected View getLoadingTarget() {
        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called again in onActivityCreated, after the loading helper is set there.
        showLoading();
    }

    @Override
    public void showAnchorDetail(LivingShowAnchorDetailInfoBean livingShowAnchorDetailInfoBean) {
    }

    @Override
    public void showUserBadge(UserBadgeInfoRsp userBadgeInfo) {
    }

    @Override
    public void showRoyalLevel(UserRoyalLevelRsp info) {
    }


    /**
     * The no-talking click is reported even when no listener is set or the user hasn't loaded; the
     * dialog closes only when the callback runs.
     */
    public void onForbidClick() {
        if (forbidClickListener != null && clickedUserInfo != null) {
            forbidClickListener.onUserForbidden(clickedUserInfo.lUDBId);
            dismiss();
        }
        dataReport.reportNotalkingClick();
    }

    public void onChatBanClick() {
        if (forbidClickListener != null && clickedUserInfo != null) {
            // The isBanned argument is the negation of isRoomManager, and the call also passes the
            // clicked user's id and nickname.
            forbidClickListener.onUserForbiddenToggled(!isRoomManager, clickedUserInfo.lUDBId, clickedUserInfo.sNickName);
            dismiss();
        }
    }

    public void onReportClick() {
        if (!isAdded()) {
            return;
        }
        // Asks for reasons in the current app language; the presenter's answer comes back through
        // showReportReasons.
        ReportReasonRequest reportReasonRequest = new ReportReasonRequest();
        reportReasonRequest.setLang(LanguageUtil.getLanguage());
        presenter.loadReportReasons(reportReasonRequest);
    }

    public boolean isStarShowFrom(String from) {
        // True for the four star-show sources; requestAnchorDetail uses it to choose between
        // "starshow" and "game".
        return from.equals("from_show_pk")
                || from.equals("from_living_show_anchor")
                || from.equals("from_show_audience")
                || from.equals("from_show_barrage");
    }

    /**
     * 用户点击userCard关注主播的'Follow'按钮时，被调用
     */
    public void onFollowClick() {
        // A logged-out user is sent to login instead, and onActivityResult calls this method again
        // after a successful login.
        if (ensureLoggedIn(false) && isAdded()) {
            if (relationShip == 0) {
                // Follows with the card user's id, the logged-in user's id and the card's nimoId,
                // always labelled "starshow".
                presenter.follow(currentUdbId, UserMgr.getInstance().getUserInfo().udbUserId, nimoId, "starshow");
                dataReport.reportFollowTap();
            } else if (relationShip == 1 || relationShip == 2) {
                bottomLayout.showUnfollowDialog();
            }
            // The click is reported for every relationShip value, including ones outside 0 to 2
            // that take no action.
            dataReport.reportFollowClick();
        }
    }

    public void requestAnchorDetail() {
        presenter.followFromShare(currentUdbId, UserMgr.getInstance().getUserInfo().udbUserId, isStarShowFrom(from) ? "starshow" : "game");
    }

    /**
     * @return 判断用户是否登陆，没有登陆则跳转到登陆界面.
     * @silent true: 如果没有登陆，直接返回false，不做其他任何操作
     */
    public boolean ensureLoggedIn(boolean silent) {
        // In silent mode a logged-out user only yields false; otherwise a toast appears and login
        // opens with request code 1, which onActivityResult handles.
        if (UserMgr.getInstance().isLogin()) {
            return true;
        } else if (!silent) {
            ToastUtil.showShort(R.string.str_no_login_tip);
            Bundle bundle = new Bundle();
            bundle.putString("from", "show_follow_anchor");
            bundle.putLong("room_type_list", 2);
            LoginUtil.launchLogin(this, 1, bundle);
        }
        return false;
    }

    public boolean isShowStreamerOrPk() {
        return isShowStreamer || isPkMode;
    }

    /**
     * 点击信息是否为主播
     */
    public boolean isAnchorClicked() {
        return clickedUserInfo != null && clickedUserInfo.iIsAnchor == 1;
    }

    @Override
    public void showFollowResult(FollowResult result) {
        // After reporting, the JS side is told of the new relationship, the follow button shows
        // it, and a success toast follows.
        dataReport.reportFollowSuccess();
        notifyFollowRelationChanged(result);
        bottomLayout.setFollowState(result.getRelationShip());
        ToastUtil.showShort(ResourceUtils.getString(R.string.str_follow_anchor_success));
    }

    private void notifyFollowRelationChanged(FollowResult result) {
        // Both values become strings by concatenation, e.g. anchor 123 with relationship 1 gives
        // "123" and "1".
        Map params = new HashMap<>();
        params.put("anchorId", result.getAnchorId() + "");
        params.put("relationship", result.getRelationShip() + "");
        EventBusManager
                .post(new JsEvent("follow_relationship_change", params));
    }

    @Override
    public void showFollowerCount(int errorCode) {
        // Only this code has an effect: it posts true on the "show_follow_repeat" message bus
        // channel and closes the card.
        if (errorCode == 16004) {
            NiMoMessageBus.getInstance().with("show_follow_repeat", Boolean.class)
                    .post(true);
            dismiss();
        }
    }

    public void exitFullScreen() {
        // Posts a full-screen event with all flags false, but only while the live status property
        // reports full screen.
        if (LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue()) {
            FullScreenBean fullScreenBean = new FullScreenBean(false, false, false);
            EventBusManager.post(new FullScreenEvent(1001, fullScreenBean));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingFollowStatusEvent(LivingFollowStatusEvent livingFollowStatusEvent) {
        // Maps the event's followed flag to state 1 or 0, then asks the presenter for the relation
        // status of this card's user.
        bottomLayout.setFollowState(livingFollowStatusEvent.followed ? 1 : 0);
        presenter.postRelationStatus(currentUdbId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRelationStatusEvent(RelationStatusAndCountEvent relationStatusAndCountEvent) {
        // Stores the relationship that onFollowClick later branches on.
        relationShip = relationStatusAndCountEvent.relationShip;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomStreamNotice(LivingRoomStreamNotice livingRoomStreamNotice) {

        // Ignores notices after detach or when none is given.
        if (!isAdded() || livingRoomStreamNotice == null) {
            return;
        }
        int event = livingRoomStreamNotice.getType();
        if (event == 4) {
            // The cast assumes type 4 notices carry a WS_RoomViewerChange payload.
            WS_RoomViewerChange viewerChange = (WS_RoomViewerChange) livingRoomStreamNotice.getData();
            // The count changes only when fans changed, the card shows an anchor and that anchor's
            // nimoId equals the notice's room id; before the card loads userType is 0, so nothing
            // changes.
            if (viewerChange.bIfFansChange && userType == 1
                    && nimoId == viewerChange.lRoomId) {
                bottomLayout.setFollowCount(viewerChange.getIFans());
            }
        }
    }

    @Override
    public void showUnfollowResult(FollowResult unFollowResultBean) {
        // Unfollowing only sends the relationship event; the button and toast are left as they
        // are.
        notifyFollowRelationChanged(unFollowResultBean);
    }

    @Override
    public void showFollowLoading() {
        ToastUtil.showShort(R.string.str_unfollow_loading);
    }

    @Override
    public void showReportReasons(List<ReportReasonBean> bean) {
        // An empty or null list opens no report dialog.
        if (bean != null && bean.size() > 0) {
            topLayout.showReportDialog(bean);
        }
    }

    @Override
    public void hideFollowLoading() {
        // Calls the report dialog with a null list.
        topLayout.showReportDialog(null);
    }

    public void dismissSafely() {
        // Skips the dismiss when the fragment is not added, and allows state loss when it is.
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    public boolean isDialogShowing() {
        // False before the dialog exists or once it is hidden.
        if (getDialog() != null && getDialog().isShowing()) {
            return true;
        }
        return false;
    }
}
