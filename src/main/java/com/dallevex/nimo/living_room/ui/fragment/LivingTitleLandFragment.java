/*
 * Drives the landscape title bar of a live room: it pushes the room title, the selected line's
 * definition name and the follow or subscribe state from LivingRoomManager properties into its
 * bound views, and routes its button clicks to event-bus posts, a login screen or presenter follow
 * and unfollow requests. Its subscribe-status stream stores subscribeStatus, which
 * updateFollowButtons then reads to choose between the old single follow button and the new
 * follow, followed and subscribe layout. Callers arm pendingTooltip or pendingCarltonGuide, and
 * SlideChangedListener spends them once the panel has slid into view. Share-remind switching
 * starts and stops with onVisibilityChanged.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.subscribe.ShowSubscribeTipTopManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.ViewTooltip;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.entity.common.FullScreenBean;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.FullScreenEvent;
import com.dallevex.nimo.event.LivingClickEvent;
import com.dallevex.nimo.event.LivingFollowStatusEvent;
import com.dallevex.nimo.event.LivingShareEvent;
import com.dallevex.nimo.event.ShareRemindEvent;
import com.dallevex.nimo.homepage.util.NotificationsUtils;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.presenter.ShareReportPresenterImpl;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.living_room.ui.view.ILivingShareReportView;
import com.dallevex.nimo.living_room.ui.widget.ShareImageView;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.status.LandBarrageChatStatusHelper;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.livingroom.utils.LivingUtils;
import com.dallevex.nimo.livingroom.utils.Share.ShareRemindGuide;
import com.dallevex.nimo.livingroom.utils.ShareUtil;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.push.utils.PushUtil;
import com.dallevex.nimo.push.utils.TopSubscriptionConfig;
import com.dallevex.nimo.repository.home.bean.HomeRoomScreenShotBean;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.NiMoCacheManager;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.dallevex.nimo.utils.ToastUtil;

import huya.com.libcommon.CommonApplication;
import com.dallevex.nimo.network.base.response.TafNoReturnRsp;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 直播间landScape横屏标题栏
 */
public class LivingTitleLandFragment extends LivingRoomNoteAnimatorFragment<ILivingShareReportView, ShareReportPresenterImpl>
        implements View.OnClickListener ,ILivingShareReportView {
    /**
     * Besides holding the title row, this container is returned as the loading target view.
     */
    @BindView(R.id.living_title_container)
    LinearLayout mTitleContainer;
    @BindView(R.id.iv_living_land_toolbar_share)
    ShareImageView mIvShare;
    @BindView(R.id.living_land_multiline)
    TextView mIvMultiline;
    @BindView(R.id.living_title)
    TextView mTvTitle;

    @BindView(R.id.ln_follow)
    LinearLayout mLnFollow;
    @BindView(R.id.ln_followed)
    LinearLayout mLnFollowed;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    @BindView(R.id.tv_followed)
    TextView mTvFollowed;
    @BindView(R.id.ln_subscribe)
    LinearLayout mSubscribe;
    @BindView(R.id.subscribe)
    TextView tvSubscribe;
    @BindView(R.id.follow_new_lin)
    LinearLayout followNewLin;
    @BindView(R.id.ln_follow_old)
    LinearLayout lnFollowOld;
    @BindView(R.id.living_land_setting)
    ImageView mIvSetting;
    @BindView(R.id.living_land_toolbar_back)
    ImageView mIvBack;
    /**
     * Last value from the subscribe-status property. Only STATUS_FIRST is compared in this class:
     * 1 selects the old single follow button, and any other value, including this initial 0,
     * selects the new layout.
     */
    private int subscribeStatus = 0;

    public static final int STATUS_FIRST = 1;
    public static final int STATUS_SECOND = 2;
    public static final int STATUS_THIRD = 3;

    public static final String TAG = "LivingTitleLandFragment";

    /**
     * Stays -1 until the first room bean arrives, and the share click needs it above 0, so share
     * taps before room data are ignored.
     */
    private long roomId = -1;
    /**
     * Non-null only while the follow guide tooltip is on screen. onHide and both follow-button
     * click paths set it back to null.
     */
    private ViewTooltip.TooltipView followTooltip = null;
    /**
     * Set to true when a follow or followed click closes the tooltip, so the tooltip's hide
     * tracking reports result "0" instead of "1". onDisplay resets it.
     */
    private boolean guideClicked = false;
    /**
     * Armed through setTooltipPending and spent in SlideChangedListener. It is cleared only once
     * the tooltip actually displays, so a slide-in that is not full screen leaves it armed for the
     * next one.
     */
    private boolean pendingTooltip;
    private boolean pendingCarltonGuide;
    /**
     * Loaded from TopSubscriptionConfig and written back under "push_permission_number" by
     * checkPushNoticePermission.
     */
    private int pushPermissionCount;

    /**
     * Calls createPresenter, so each call hands back a new ShareReportPresenterImpl rather than
     * the presenter field the click handlers use.
     */
    public AbsBasePresenter getPresenter() {
        return createPresenter();
    }

    protected void onNetStateChanged(int pageIndex) {

    }

    protected void onEventCenter(EventCenter eventCenter) {

    }

    protected View getLoadingTargetView() {
        return mTitleContainer;
    }

    protected boolean isEventBusEnabled() {
        return true;
    }



    @SuppressLint("CheckResult")
    protected void initViews() {
        // Rebuilds the title on every room emission. When isPlayback() is above 0, the bracketed
        // playback label is placed before the theme, so a theme "Finals" becomes "[label]Finals".
        // The same bean supplies the roomId that the share click checks. The isAdded check keeps
        // views and resources untouched once the fragment is detached.
        addDisposable(LivingRoomManager.getInstance().getRoomProperty().subscribe(new Consumer<RoomBean>() {
            @Override
            public void accept(RoomBean roomBean) throws Exception {
                if (isAdded()) {
                    String title = roomBean.getRoomTheme();
                    if (roomBean.isPlayback() > 0) {
                        String reviewName = ResourceUtils.getString(2131755265);
                        String reviewFormat = String.format("[%s]", reviewName);
                        title = reviewFormat + title;
                    }
                    mTvTitle.setText(title);
                    roomId = roomBean.getId();
                }
            }
        }));
        addDisposable(LivingRoomManager.getInstance().getMultiLineBeansProperty()
                .map(new Function<List<LivingMultiLineBean>,String>(){
                    @Override
                    public String apply(List<LivingMultiLineBean> multiLineBeanList) throws Exception {
                        String multiLineText = "";
                        if(multiLineBeanList != null && multiLineBeanList.size() > 0){
                            for(LivingMultiLineBean livingMultiLineBean : multiLineBeanList){
                                if(livingMultiLineBean.isSelected()){
                                    multiLineText = LivingUtils.getDefinitionName(livingMultiLineBean.getMultiCode());
                                    break;
                                }
                            }
                        }
                        return multiLineText;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // The map runs before observeOn, but the view work happens here on the
                        // main thread, and only while the fragment is attached.
                        if(!isAdded()){
                            return;
                        }

                        if(CommonUtil.isNullOrEmpty(s)){
                            mIvMultiline.setVisibility(View.GONE);
                        }
                        else{
                            mIvMultiline.setVisibility(View.VISIBLE);
                            mIvMultiline.setText(s);
                        }
                    }
                }));

        // Switches between the old and new follow layouts, and stores the status before
        // updateFollowButtons reads it.
        addDisposable(LivingRoomManager.getInstance().getSubscribeStatusProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                LogUtil.d("LivingRoomManager", "getSubscribeStatus1:" + integer);
                subscribeStatus = integer;
                if (integer == STATUS_FIRST) {
                    //只显示旧版
                    followNewLin.setVisibility(View.GONE);
                    lnFollowOld.setVisibility(View.VISIBLE);
                } else {
                    //显示新版
                    followNewLin.setVisibility(View.VISIBLE);
                    lnFollowOld.setVisibility(View.GONE);
                }
                // The followed property may not emit again after a layout switch, so its current
                // value is applied here to put the right follow or followed button into the layout
                // just shown.
                updateFollowButtons((LivingRoomManager.getInstance().getFollowedProperty().getPropertiesValue()));
            }
        }));


        // Every change to the follow state flows through updateFollowButtons, which works against
        // the layout that the latest subscribeStatus selected.
        addDisposable(LivingRoomManager.getInstance().getFollowedProperty().subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (isAdded()) {
                    updateFollowButtons(aBoolean);
                }
            }
        }));

        //多语言按钮改变
        if(CommonUtil.isNewButtonStyle()){
            mLnFollow.setBackgroundResource(2131232882);
            mLnFollowed.setBackgroundResource(2131232883);
            mSubscribe.setBackgroundResource(2131232884);
        }
        mIvSetting.setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mIvMultiline.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mTvFollow.setOnClickListener(this);
        mTvFollowed.setOnClickListener(this);
        mSubscribe.setOnClickListener(this);
        // The follow label is the localized string with a "+ " prefix.
        mTvFollow.setText("+ "+ getResources().getText(2131756109));
        lnFollowOld.setOnClickListener(this);

        // Observes with the fragment as lifecycle owner, so delivery follows the fragment's
        // lifecycle. The emitted integer is ignored, and each change only recomputes the title
        // width.
        NiMoMessageBus.getInstance().<Integer>with("barrage_chat_mode_changed", Integer.class).observe(this, (Observer<Integer>) integer -> onSubscribeStatusChanged(integer));
        updateTitleLayout();
    }

    private void onSubscribeStatusChanged(Integer integer) {
        updateTitleLayout();
    }

    /**
     * A phone with a long screen and the chat mode visible gives a 115dp single-line marquee
     * title. Any other case, including a tablet, gives 240dp with no ellipsizing.
     * setSelected(true) is needed because a TextView marquee only scrolls while selected or
     * focused. The else branch does not undo single-line or selected.
     */
    public void updateTitleLayout() {
        if (!CommonViewUtil.isPad(getActivity()) && DensityUtil.isLongScreen(getActivity())
                && LandBarrageChatStatusHelper.getInstance().isChatModeVisible()) {
            mTvTitle.setMaxWidth(DensityUtil.dip2px(NiMoApplication.getContext(), 115));
            mTvTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            mTvTitle.setSelected(true);
            mTvTitle.setSingleLine(true);
        } else {
            mTvTitle.setMaxWidth(DensityUtil.dip2px(NiMoApplication.getContext(), 240));
            mTvTitle.setEllipsize(null);
        }
    }

    /**
     * Arms the follow guide tooltip for the next full-screen slide-in of the panel.
     */
    public void setTooltipPending(boolean pending) {
        pendingTooltip = pending;
    }



    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Base;
    }

    @Override
    public Animator createAnimator(View mPlayerControlPanel, boolean isVisible) {
        if (isVisible) {
            return LivingNoteVisible.createVerticalAnimatorInverse(mPlayerControlPanel, true, new LivingTitleLandFragment.SlideChangedListener());
        } else {
            return LivingNoteVisible.createVerticalAnimator(mPlayerControlPanel, false, new LivingTitleLandFragment.SlideChangedListener());
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        // Share-remind switching is handled before the base class processes the visibility change.
        handleShareRemind(isVisible);
        super.onVisibilityChanged(isVisible);
        LogUtil.logFormat("pzy102","LivingTitleLandFragment=>onNodeVisibleChange=%s;",isVisible);
    }

    private void handleShareRemind(boolean isVisible) {
        LogUtil.logFormat("pzy102","LivingTitleLandFragment-shareRemindCycle -visible=%s;getPropertiesValue=%b;shouldRemindShare=%b"
                ,isVisible
                ,LivingRoomManager.getInstance().getShareRemindSwitch().getPropertiesValue()
                , ShareRemindGuide.shouldRemind());
        // Works only while the guide says to remind and the room's share-remind switch is on. Each
        // show starts the icon switching and tracks a guide-show event, and each hide stops it.
        if (ShareRemindGuide.shouldRemind() && LivingRoomManager.getInstance().getShareRemindSwitch().getPropertiesValue()) {
           if(isVisible){
               trackShareGuideShow();
               mIvShare.startSwitching(1);
           }else{
               mIvShare.stopSwitching();
           }
        }
    }

    private void trackShareGuideShow() {
        Map<String, String> map = new HashMap<>();
        // The keys are fixed values: "2" for screen and "1" for livetype.
        map.put("screen", "2");
        map.put("livetype", "1");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.LIVE_SHARE_GUIDE_SHOW, map);
    }

    public ShareReportPresenterImpl createPresenter() {
        return new ShareReportPresenterImpl();
    }

    /**
     * Runs three independent checks on each panel visibility change: show the pending follow
     * tooltip, close an open tooltip, and show the one-shot multiline guide.
     */
    class SlideChangedListener implements LivingNoteVisible.OnVisibleChangedListener {
        @Override
        public void onVisibleChanged(boolean isVisible) {
            LogUtil.log("ViewToolTip","onVisibleChanged:" + isVisible);

            // The tooltip shows only in full screen. When not full screen, pendingTooltip stays
            // true, so the next visible slide tries again.
            if (isVisible && pendingTooltip) {
                if (isFullScreen()) {
                    showFollowGuide();
                }
            }

            // An open tooltip is closed on hide only in full screen. Its onHide callback then
            // clears followTooltip.
            if (!isVisible && followTooltip != null) {
                if(isFullScreen()) {
                    LogUtil.log("ViewToolTip","close:" + isVisible);
                    followTooltip.close();
                }
            }

            // The flag is cleared before showing, and the "first_carlton" preference is written
            // false, so one arming gives one guide.
            if(isVisible && pendingCarltonGuide) {
                pendingCarltonGuide = false;
                // The horizontal offset is -35 when the language code equals "1028" and -65 for
                // every other code.
                int xOffset = -35;
                if (!LanguageUtil.getLanguageCode().equals("1028")) {
                    xOffset = -65;
                }
                showGuideByResId(mIvMultiline, 2131757761, 2131233156, xOffset);
                SharedPreferenceManager.putBoolean("home_preference", "first_carlton", false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The new follow text and the old follow button share this path. An open tooltip is
            // closed with guideClicked set, the click is tracked, and then the user either follows
            // or is sent to log in.
            case R.id.tv_follow:
            case R.id.ln_follow_old:
                if(followTooltip != null) {
                    guideClicked = true;
                    followTooltip.close();
                    followTooltip = null;
                }
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("type", UserMgr.getInstance().isLogin() ? "logined" : "nologin");
                eventMap.put("screen", "full");
                eventMap.put("result", "follow");
                eventMap.put("marketUpload", "market_follow");
                eventMap.put("way", "game");

                DataTrackerManager.getInstance().trackEvent("live_follow_click", eventMap);

                if (UserMgr.getInstance().isLogin()) {
                    // Only the button that was tapped is disabled, which blocks repeat follow
                    // requests until showShareReportSuccess re-enables both follow buttons.
                    if (v.getId() == R.id.tv_follow) {
                        mTvFollow.setClickable(false);
                    } else {
                        lnFollowOld.setClickable(false);
                    }
                    // The follow request is sent as presenter.reportShareResult, with the anchor
                    // id, the user's udbUserId and the room id.
                    presenter.reportShareResult(LivingRoomManager.getInstance().getAnchorId(), UserMgr.getInstance().getUserInfo().udbUserId.longValue(), LivingRoomManager.getInstance().getRoomId());
                } else {
                    ToastUtil.showShortToast(2131756711);
                    Bundle args = new Bundle();
                    args.putString("from", "follow_anchor");
                    args.putInt("businessType", 1);
                    // Request code 1 brings the user back to onActivityResult, which sends the
                    // same follow request after a successful login.
                    LoginUtil.launchLogin(this, 1, args);

                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("result", "no_login");
                    params.put("way", "game");
                    DataTrackerManager.getInstance().trackEvent("live_follow_click", params);
                }
                break;
            // Tapping the followed button never unfollows at once: a logged-in user first gets a
            // confirmation dialog.
            case R.id.tv_followed:
                if(followTooltip != null) {
                    guideClicked = true;
                    followTooltip.close();
                    followTooltip = null;
                }
                if(UserMgr.getInstance().isLogin()) {
                    showUnfollowDialog();
                }
                else {
                    ToastUtil.showShortToast(2131756711);
                    Bundle args = new Bundle();
                    args.putString("from", "follow_anchor");
                    args.putInt("businessType", 1);
                    LoginUtil.launchLogin(this, 1, args);
                }
                break;
            case R.id.ln_subscribe:
                // A logged-in tap marks the subscribe button as clicked for this anchor, then
                // posts FullScreenEvent 1001 with shouldShowSubscribe set.
                if (UserMgr.getInstance().isLogin()) {
                    ShowSubscribeTipTopManager.getInstance().markSubscribeButtonClicked(LivingRoomManager.getInstance().getAnchorId());
                    FullScreenBean mFullScreenBean = new FullScreenBean(false, true, false);
                    mFullScreenBean.setShouldShowSubscribe(true);
                    FullScreenEvent fullScreenEvent = new FullScreenEvent(1001, mFullScreenBean);
                    EventBusManager.post(fullScreenEvent);
                } else {
                    ToastUtil.showShortToast(2131756711);
                    Map<String, String> subscribe_map_params = new HashMap<String, String>();
                    subscribe_map_params.put("type", "nologin");
                    DataTrackerManager.getInstance().trackEvent(LivingConstant.LIVE_SUBSCRIBE_CLICK, subscribe_map_params);
                    Bundle args = new Bundle();
                    args.putString("from", "follow_anchor");
                    args.putInt("businessType", 1);
                    // This login uses request code 3, and onActivityResult acts only on code 1, so
                    // returning from this login takes no follow-up step here.
                    LoginUtil.launchLogin(this, 3, args);
                }
                break;
            case R.id.iv_living_land_toolbar_share:
                // The share-remind check runs on every tap, even when the roomId check below then
                // drops the share.
                checkShareRemind(mIvShare);
                if (roomId > 0) {
                    LivingShareEvent.ShareEventData shareEventData = new LivingShareEvent.ShareEventData();
                    shareEventData.setFullScreen(true);
                    shareEventData.setShareType(5);
                    shareEventData.setContent(ShareUtil.getLiveShareContent());
                    // The URL uses the manager's current room id, not the roomId field. The field
                    // is used only as the "room data has arrived" gate.
                    shareEventData.setShareUrl(LivingConstant.ROOM_SHARE_URL + LivingRoomManager.getInstance().getRoomId());
                    shareEventData.setLiveType(1);
                    shareEventData.setPosition(4);
                    // roomId above 0 means a room bean has already been delivered, and this read
                    // of the property value depends on that. The first screenshot becomes the
                    // thumbnail only when its URL is non-empty.
                    List<HomeRoomScreenShotBean> roomScreenshots = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().getRoomScreenshots();
                    if(roomScreenshots != null && roomScreenshots.size() > 0 && !CommonUtil.isNullOrEmpty(roomScreenshots.get(0).getUrl())){
                        shareEventData.setThumbnail(roomScreenshots.get(0).getUrl());
                    }
                    LivingShareEvent shareEvent = new LivingShareEvent(1013,shareEventData);
                    EventBusManager.post(shareEvent);
                }
                break;
            case R.id.living_land_multiline:
                // The multiline tap carries no data of its own: it posts LivingClickEvent 1009
                // with argument 1 for a listener elsewhere to handle.
                LivingClickEvent livingClickEvent = new LivingClickEvent(1009,1);
                EventBusManager.post(livingClickEvent);
                break;
            case R.id.living_land_setting:
                // The settings tap is tracked first, then posted as code 1005.
                LivingClickEvent event = new LivingClickEvent();
                event.setCode(1005);
                DataTrackerManager.getInstance().trackEvent("live_set_click", null);
                EventBusManager.post(event);
                break;
            case R.id.living_land_toolbar_back:
                // Uses the same FullScreenBean flags as the subscribe path, but without
                // shouldShowSubscribe.
                FullScreenBean mFullScreenBean = new FullScreenBean(false,true,false);
                FullScreenEvent fullScreenEvent = new FullScreenEvent(1001,mFullScreenBean);
                EventBusManager.post(fullScreenEvent);
                break;
            default:
                break;
        }
    }

    private void showUnfollowDialog() {
        // The positive button disables the followed button and sends the unfollow through
        // presenter.reportShareClick. hideShareReportLoading makes it clickable again. The
        // "follow_cancel" event is tracked when the dialog opens, whichever button is chosen
        // afterwards.
        new CommonTextDialog(getActivity())
                .setMessage(ResourceUtils.getString(2131756947))
                .setPositiveText(ResourceUtils.getString(2131757933))
                .setNegativeText(ResourceUtils.getString(2131757934)).setDialogButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {

            @Override
            public void onPositiveClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                mTvFollowed.setClickable(false);
                presenter.reportShareClick(LivingRoomManager.getInstance().getAnchorId(), UserMgr.getInstance().getUserInfo().udbUserId.longValue());
                DataTrackerManager.getInstance().trackEvent("follow_cancel_nofollow",null);
            }

            @Override
            public void onNegativeClick(BaseCommonDialog dialog, View v) {
                dialog.dismiss();
                DataTrackerManager.getInstance().trackEvent("follow_cancel_nevermind", null);
            }
        }).show();
        DataTrackerManager.getInstance().trackEvent("follow_cancel", null);
    }

    /**
     * 判断当前的分享按钮是不是小红点
     */
    private void checkShareRemind(ShareImageView imageView) {
        // Compares the share icon's current drawable state with the red-dot drawable's state. If
        // either state is null, nothing happens. When they differ, a ShareRemindEvent(1) is posted
        // and a remind-show event is tracked.
        Drawable.ConstantState mConstantState = imageView.getDrawable().getCurrent().getConstantState();
        Drawable.ConstantState mRedDrawableConstantState = getResources().getDrawable(2131233257).getConstantState();
        if (mConstantState != null && mRedDrawableConstantState != null) {
            boolean isShowShareRemind = !mConstantState.equals(mRedDrawableConstantState);
            if(isShowShareRemind){
                LogUtil.log("pzy102", "shouldShareRemind-false");
                trackShareRemindShow();
                EventBusManager.post(new ShareRemindEvent(1));
            }else{
               LogUtil.log("pzy102", "shouldShareRemind-true");
            }
        }
    }

    private void trackShareRemindShow() {
        Map<String, String> map = new HashMap<>();
        map.put("screen", "fullscreen");
        map.put("livetype", "game");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.LIVE_SHARE_REMIND_SHOW, map);
    }

    /**
     * The dialog is shown only when notifications are off, the count from PushUtil is 0 and
     * pushPermissionCount is below 3. Whenever notifications are off, the count is incremented and
     * saved even if no dialog showed. For example, a stored 2 shows the dialog and saves 3, and
     * the next call with 3 skips the dialog and saves 4. With notifications on, the self-start
     * guide is shown.
     */
    private void checkPushNoticePermission() {
        boolean mAreNotificationsEnabled = PushUtil.areNotificationsEnabled(getActivity());
        LogUtil.logFormat(TAG, "checkPushNoticePermission=%b", mAreNotificationsEnabled);
        NiMoCacheManager mCacheManager = NiMoCacheManager.getInstance(CommonApplication.getContext());
        pushPermissionCount = TopSubscriptionConfig.getPermissionNumber();
        //android通知权限
        if (!mAreNotificationsEnabled) {
            boolean androidPermissionHasSet = (PushUtil.getPermissionCount() > 0);
            if (!androidPermissionHasSet) {
                //不超过3次则提示
                if (pushPermissionCount < 3) {
                    LogUtil.logFormat(TAG, "androidPushPermissionNumber=%d", pushPermissionCount);
                    // The marker is cached with CommonUtil.expirySecondsForDays(1), so it lapses on its
                    // own.
                    mCacheManager.put("push_permission_first", "1", CommonUtil.expirySecondsForDays(1));
                    NotificationsUtils.showPermissionDialog(getActivity());
                }
            }
            //加一次
            pushPermissionCount++;
            SharedPreferenceManager.putInt("push_permission_number", "push_permission_number", pushPermissionCount);
        } else {
            NotificationsUtils.showSelfStartGuide(getActivity());
        }
    }

    protected int getLayoutId() {
        return R.layout.living_media_player_land_title;
    }

    protected void loadData() {

    }

    /**
     * Called after a follow request succeeds, and re-enables both follow buttons that the click
     * path disabled.
     */
    @Override
    public void showShareReportSuccess() {
        mTvFollow.setClickable(true);
        lnFollowOld.setClickable(true);
    }

    @Override
    public void showShareReportResult(TafNoReturnRsp rsp) {

    }

    @Override
    public void showShareReportError(int errorCode) {

    }

    /**
     * Re-enables the followed button after an unfollow request, along with the old follow button.
     */
    @Override
    public void hideShareReportLoading() {
        mTvFollowed.setClickable(true);
        lnFollowOld.setClickable(true);
    }

    @Override
    protected void onNetConnected() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLivingClickEvent(LivingClickEvent livingClickEvent) {
        // Null events, events that arrive while detached and events without data are dropped. Only
        // code 1041 is acted on, by recomputing the title width.
        if (livingClickEvent == null|| !isAdded()) return;
        if(livingClickEvent.getData() == null)return;
        switch (livingClickEvent.getCode()) {
            case 1041:
                updateTitleLayout();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowStatusEvent(LivingFollowStatusEvent event) {
        // A follow success gives a toast only when the manager's show-follow-toast flag is on.
        // Rooms whose normalized source is "discover" also track the discovery source and
        // position.
        if (event.followed) {
            if (LivingRoomManager.getInstance().getShowFollowToast() != null && LivingRoomManager.getInstance().getShowFollowToast().getPropertiesValue()) {
                if (TextUtils.equals(LivingRoomManager.getInstance().getNormalizedRoomSource(), "discover")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("from", LivingRoomManager.getInstance().getDiscoveryFrom());
                    map.put("loc", String.valueOf(LivingRoomManager.getInstance().getDiscoveryPosition()));
                    DataTrackerManager.getInstance().trackEvent("live_follow_success", map);
                }
                ToastUtil.showShortToast(2131756132);
            }
        }
        // Runs for both follow and unfollow events, with no isAdded check.
        updateFollowButtons(event.followed);
    }

    /**
     * In the old layout a followed state hides the single button. Otherwise the new row stays
     * visible and follow and followed swap, so followed=true with status 2 shows only the followed
     * button.
     */
    private void updateFollowButtons(boolean isSubscribe) {
        if (isSubscribe) {
            if (subscribeStatus == STATUS_FIRST) {
                lnFollowOld.setVisibility(View.GONE);
            } else {
                followNewLin.setVisibility(View.VISIBLE);
                mLnFollow.setVisibility(View.GONE);
                mLnFollowed.setVisibility(View.VISIBLE);
            }
        } else {
            if (subscribeStatus == STATUS_FIRST) {
                lnFollowOld.setVisibility(View.VISIBLE);
            } else {
                followNewLin.setVisibility(View.VISIBLE);
                mLnFollowed.setVisibility(View.GONE);
                mLnFollow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 &&
                resultCode == Activity.RESULT_OK) {
            if (UserMgr.getInstance().isLogin()) {
                presenter.reportShareResult(LivingRoomManager.getInstance().getAnchorId(), UserMgr.getInstance().getUserInfo().udbUserId.longValue(), LivingRoomManager.getInstance().getRoomId());
            } else {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("result", "no_login");
                params.put("way", "game");
                DataTrackerManager.getInstance().trackEvent("live_follow_click", params);
            }
        }
    }

    /**
     * Arms the one-shot multiline guide, which SlideChangedListener shows on the next visible
     * slide.
     */
    public void setPendingCarltonGuide() {
        pendingCarltonGuide = true;
    }

    /**
     * The tooltip is anchored under the new-layout follow button, and it hides by itself after
     * 3000 ms or when tapped. Its display and hide callbacks keep the pending flag, the
     * preferences and the tracking in step.
     */
    protected void showFollowGuide() {
        followTooltip = ViewTooltip.on(mLnFollow)
                .autoHide(true, 3000L)
                .clickToHide(true)
                .align(ViewTooltip.ALIGN.CENTER)
                .position(ViewTooltip.Position.BOTTOM)
                .text(CommonApplication.getContext().getString(2131756122))
                .textColor(Color.WHITE)
                .textSize(15)
                .corner(4)
                .distanceWithView((int)CommonApplication.getContext().getResources().getDimension(2131165560))
                .onHide(new ViewTooltip.ListenerHide() {
                    @Override
                    public void onHide(View view) {
                        // Clearing the field here stops later click or slide handlers from closing
                        // a tooltip that is already gone.
                        followTooltip = null;
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("result", guideClicked ? "0" : "1");
                        DataTrackerManager.getInstance().trackEvent("live_living_followguide_close", params);//关注引导结果
                        LogUtil.log(TAG, "Tooltip onHide mIsGuideToFollow:" + guideClicked);
                    }
                })
                .onDisplay(new ViewTooltip.ListenerDisplay() {
                    @Override
                    public void onDisplay(View view) {
                        // Display marks the pending request as spent and starts guideClicked
                        // afresh for this showing.
                        pendingTooltip = false;
                        guideClicked = false;
                        SharedPreferenceManager.putBoolean("living_preference", "first_follow_guide", false);
                        // Adds one to the stored daily show count on each display, starting from 0
                        // when the key is missing.
                        int showTimes = SharedPreferenceManager.getInt("living_preference", "today_has_showed_times", 0);
                        ++showTimes;
                        SharedPreferenceManager.putInt("living_preference", "today_has_showed_times", showTimes);

                        DataTrackerManager.getInstance().trackEvent("live_living_followguide_show", null);
                        LogUtil.log(TAG, "Tooltip onDisplay");
                    }
                }).withShadow(false)
                .show();
    }
}
