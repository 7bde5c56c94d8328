/*
 * Shows one tip strip at the top of the gift panel, chosen from the selected gift: a week-star
 * banner, a bean, treasure, lucky, diamond-pool or interactive-gift banner, an activity tip, or a
 * fans or royal progress bar. In audio rooms (roomType 3) it shows only the audio seat list. The
 * host calls setRoomType, the view-model setters and the listeners first, then calls showGiftTips
 * each time the selection changes. showGiftTips hides every panel, picks one, and then
 * setStarGiftIconView repositions the floating week-star icon. Taps are reported through
 * ActionListener or posted on the message bus, and fans and royal data are read from, or requested
 * through, the two view models.
 */
package com.dallevex.nimo.living_room.ui.widget.giftdialog.giftFragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.business.GamingSwitchManager;
import com.dallevex.nimo.common.utils.JsUrlBuilder;
import com.dallevex.nimo.common.utils.WupParser;
import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.util.NumberConvertUtil;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelFansViewModel;
import com.dallevex.nimo.living_room.ui.viewmodel.GiftPanelRoyalViewModel;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.AudioListView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.FansProgressView;
import com.dallevex.nimo.living_room.ui.widget.giftdialog.view.RoyalProgressView;
import com.dallevex.nimo.livingroom.activity.fragment.LivingRoomSubscriptionFragment;
import com.dallevex.nimo.livingroom.activity.fragment.WebViewDialogFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.manager.LivingWebViewDialogFactory;
import com.dallevex.nimo.livingroom.manager.gift.GiftSelected;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.living_room.bean.BadgeListRsp;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.giftlist.ActivityGiftInfo;
import com.calnorel.wup.giftlist.WeekStarGiftInfo;
import com.calnorel.wup.livemeetingserverbase.MeetingSeat;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse;
import com.calnorel.wup.nimotransdown.RoyalWealthInfoRsp;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.List;

//gift fragment 顶部tips view
public class GiftTipsLayout extends FrameLayout {

    /**
     * Read by showGiftTips to choose the royal bar over the fans bar; nothing shown here sets it
     * back to false.
     */
    boolean hasFansBadge; // assigned `true` when any fans badge has status 1.

    private View treasureLayout;        // header顶部头部布局
    private View luckyGiftLayout;   //header顶部幸运礼物布局
    private View diamondGiftLayout;
    private View beanGiftLayout;
    private View activityGiftLayout;

    /**
     * Shown for gifts whose play type is 8; a tap on it reports INTER_GIFT.
     */
    private View interGiftLayout;
    private TextView activityTipsText;
    private View weekStarTipsLayout;
    /**
     * Looked up again on each showWeekStarTips call rather than once in initViews.
     */
    private ImageView starTipsGiftImage;
    /**
     * Floating week-star entry icon; setWeekStarEntryVisible sets its visibility and
     * setStarGiftIconView sets its bottom margin.
     */
    private View weekStarIconView;

    private ImageView diamondGiftImage;
    private TextView diamondPoolNumText;
    private RoyalProgressView royalProgressView;
    private FansProgressView fansProgressView;
    private AudioListView audioListView;

    private TextView tipsText;

    private GiftPanelRoyalViewModel royalViewModel;
    private GiftPanelFansViewModel fansViewModel;

    /**
     * May be null; every click handler checks it before calling it.
     */
    ActionListener listener;
    /**
     * 3 is treated as an audio room, and 1 and 2 as game and show rooms for tracking; set it
     * before showGiftTips or setWeekStarEntryVisible, which both read it.
     */
    private int roomType;

    public GiftTipsLayout(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public GiftTipsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GiftTipsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Inflates the tips layout into this view and wires every click handler; each constructor
     * calls it, so the child views exist before any public setter runs.
     */
    private void initViews(Context context) {
        //add header顶部头部布局
        inflate(getContext(), R.layout.living_room_gift_tips_layout, this);
        treasureLayout = findViewById(R.id.llt_gift_treasure);
        luckyGiftLayout = findViewById(R.id.rlt_lucky_gift);
        diamondGiftLayout = findViewById(R.id.flt_diamond_gift);

        beanGiftLayout = findViewById(R.id.rtl_bean_gift);
        diamondGiftImage = findViewById(R.id.imv_diamond_gift);
        activityGiftLayout = findViewById(R.id.rtl_activity_gift);
        interGiftLayout = findViewById(R.id.rtl_inter_gift);
        activityTipsText = findViewById(R.id.txt_activity_tips);
        diamondPoolNumText = findViewById(R.id.txt_diamond_pool_num);
        tipsText = findViewById(R.id.txt_tips);
        weekStarTipsLayout = findViewById(R.id.living_star_gift_tips);
        weekStarIconView = findViewById(R.id.living_star_gift_icon);
        royalProgressView = findViewById(R.id.pb_royal_view);
        fansProgressView = findViewById(R.id.pb_fans_view);

        audioListView = findViewById(R.id.audio_list_view);

        // The treasure-detail tap goes straight to the message bus and does not notify listener.
        findViewById(R.id.tv_treasure_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NiMoMessageBus.getInstance().with("show_gift_treasure", Integer.class).send(1);
                DataTrackerManager.getInstance().trackEvent("giftshop_luxury_detail_click", null);
            }
        });

        // Calls onActionTriggered before onActionSelected, the same order the week-star and
        // interactive-gift handlers use.
        findViewById(R.id.txt_bean_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionTriggered();
                    listener.onActionSelected(ActionType.CHIPS, null);
                }
            }
        });
        // The lucky-gift and diamond-pool taps only signal onActionTriggered; the page to open is
        // requested by posting 0 on a named message-bus channel.
        findViewById(R.id.txt_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionTriggered();
                }
                NiMoMessageBus.getInstance().with("lucky_gifit_web", Integer.class).post(0);
                DataTrackerManager.getInstance().trackEvent("usr/click/luckybox/view", null);
            }
        });
        diamondPoolNumText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onActionTriggered();
                }
                NiMoMessageBus.getInstance().with("fortune_gifit_web", Integer.class).post(0);
                DataTrackerManager.getInstance().trackEvent("usr/click/luckgiftbanner/liveroom", null);
            }
        });

        // The icon and the tips layout both report WEEK_STAR with no data; only the avatar inside
        // the tips passes the decoded WeekStarGiftInfo.
        weekStarIconView.setOnClickListener(this::onWeekStarIconClick);
        weekStarTipsLayout.setOnClickListener(this::onWeekStarClick);
        interGiftLayout.setOnClickListener(this::onInterGiftClick);
    }

    private void onWeekStarIconClick(View v) {
        if (listener != null) {
            listener.onActionTriggered();
            listener.onActionSelected(ActionType.WEEK_STAR, null);
        }
    }

    private void onWeekStarClick(View v) {
        if (listener != null) {
            listener.onActionTriggered();
            listener.onActionSelected(ActionType.WEEK_STAR, null);
        }
    }

    private void onInterGiftClick(View v) {
        if (listener != null) {
            listener.onActionTriggered();
            listener.onActionSelected(ActionType.INTER_GIFT, null);
            DataTrackerManager.getInstance().trackEvent("user/click/giftpanel/floatingtips", null);

        }
    }

    /**
     * Formats the pool size with the shared K-suffix count helper before showing it.
     */
    public void setDiamondPoolNum(long diamondPoolNum) {
        diamondPoolNumText.setText(NumberConvertUtil.formatCountWithK(diamondPoolNum));
    }

    /**
     * Audio rooms always hide the entry whatever the flag says; otherwise the flag decides, and
     * the label's text direction is matched to the locale.
     */
    public void setWeekStarEntryVisible(boolean showWeekStarEntry) {
        if (roomType == 3) { // audio room
            weekStarIconView.setVisibility(GONE);
        } else {
            weekStarIconView.setVisibility(showWeekStarEntry ? VISIBLE : GONE);
            CommonUtil.setTextDirectionForLocale((TextView) weekStarIconView.findViewById(R.id.tv_text));
            LogUtil.d("Xel.showWeekStarEntry", showWeekStarEntry + "");
        }
    }

    /**
     * Hides every panel first so that at most one tip is visible after each call, then chooses in
     * two passes. The first pass picks a banner in this order: week-star data under extra key 2,
     * then a bean-cost gift when gaming is enabled, then the play type (2 treasure, 3 lucky, 6
     * diamond pool, 8 interactive).
     */
    public void showGiftTips(GiftItem mGiftItem) {

        treasureLayout.setVisibility(GONE);
        luckyGiftLayout.setVisibility(GONE);
        diamondGiftLayout.setVisibility(GONE);

        royalProgressView.setVisibility(GONE);
        fansProgressView.setVisibility(GONE);
        audioListView.setVisibility(GONE);

        beanGiftLayout.setVisibility(GONE);
        activityGiftLayout.setVisibility(GONE);
        weekStarTipsLayout.setVisibility(GONE);
        interGiftLayout.setVisibility(GONE);

        // Audio rooms show only the seat list and skip both the gift checks and the week-star icon
        // update.
        if(roomType==3){ // audio room
            audioListView.setVisibility(VISIBLE);
            return;
        }

        // A null gift leaves every panel hidden.
        if (mGiftItem != null) {
            boolean enableGiftGaming = GamingSwitchManager.getInstance().isGamingEnabled();
            // If the decoded week-star name is empty, showWeekStarTips shows nothing, so the
            // second pass below still runs for this gift.
            if (mGiftItem.mExtraData != null && mGiftItem.mExtraData.containsKey(2)) { //周星礼物提示
                showWeekStarTips(mGiftItem);
                LogUtil.d("Xel.", "showWeekStarTips");
            } else if (mGiftItem.iCostBean > 0 && enableGiftGaming) {
                beanGiftLayout.setVisibility(VISIBLE);
            } else if (mGiftItem.tGiftPlay != null) {
                if (mGiftItem.tGiftPlay.iPlay == 2) {//show开礼物宝箱
                    treasureLayout.setVisibility(VISIBLE);
                    trackGiftInfoShown(mGiftItem);
                } else if (mGiftItem.tGiftPlay.iPlay == 3) { //幸运礼物布局
                    luckyGiftLayout.setVisibility(VISIBLE);
                    tipsText.setText(String.format(ResourceUtils.getString(R.string.lottery_tips), mGiftItem.sGiftName));
                } else if (mGiftItem.tGiftPlay.iPlay == 6) {
                    diamondGiftLayout.setVisibility(VISIBLE);
                    setStaticIcon(mGiftItem);
                    DataTrackerManager.getInstance().trackEvent("sys/show/luckgiftbanner/liveroom", null);
                } else if (mGiftItem.tGiftPlay.iPlay == 8) {
                    interGiftLayout.setVisibility(VISIBLE);
                }
            }

            // Event 1045 carries whether the treasure banner is now showing; it is posted for
            // every non-null gift, including when the banner has just been hidden.
            EventBusManager.post(new EventCenter(1045, treasureLayout.getVisibility() == VISIBLE));

            boolean showTreasureLayout = treasureLayout != null && treasureLayout.getVisibility() == VISIBLE;
            boolean showLuckyGiftLayout = luckyGiftLayout != null && luckyGiftLayout.getVisibility() == VISIBLE;
            boolean showDiamondGiftLayout = diamondGiftLayout != null && diamondGiftLayout.getVisibility() == VISIBLE;
            boolean showBeanGiftLayout = beanGiftLayout != null && beanGiftLayout.getVisibility() == VISIBLE;
            boolean showStarGiftTips = weekStarTipsLayout != null && weekStarTipsLayout.getVisibility() == VISIBLE;
            boolean showInterGiftTips = interGiftLayout != null && interGiftLayout.getVisibility() == VISIBLE;

            // The second pass runs only when no banner was shown. Example: a gift with iCostBean
            // 10, gaming disabled and no play data shows no banner, so it reaches the coin/bean
            // branch and gets the fans bar.
            if (showTreasureLayout || showLuckyGiftLayout || showDiamondGiftLayout || showBeanGiftLayout
                    || showStarGiftTips || showInterGiftTips) {
                setStarGiftIconView();
            } else if (mGiftItem.iCostCoin > 0 || mGiftItem.iCostBean > 0) {
                updateFansProgress(mGiftItem);
                LogUtil.d("Xel.", "showFansProgress");
                setStarGiftIconView();
            } else if (mGiftItem.mExtraData != null && mGiftItem.mExtraData.containsKey(1)) {
                showActivityTips(mGiftItem.mExtraData.get(1), mGiftItem.getSGiftDesc());
                LogUtil.d("Xel.", "showActivityTips");
                setStarGiftIconView();
            } else if(!hasFansBadge) {
                if (updateFansProgress(mGiftItem)) {
                    LogUtil.d("Xel.", "showFansProgress2");
                    setStarGiftIconView();
                } else {
                    showRoyalProgress(mGiftItem);
                    LogUtil.d("Xel.", "showRoyalProgress1");
                    setStarGiftIconView();
                }
            } else {
                showRoyalProgress(mGiftItem);
                LogUtil.d("Xel.", "showRoyalProgress2");
                setStarGiftIconView();
            }

        }

    }

    /**
     * Only adjusts the floating icon and never shows it. It hides the icon when the week-star tips
     * are up or in an audio room; otherwise it sets the icon's bottom margin to the margin_82
     * dimension when any other panel is visible, and to 0 when none is.
     */
    private void setStarGiftIconView() {
        // 周星礼物TIPS显示优先级最高,此时无论周星礼物图标是否显示，均需隐藏
        if (weekStarTipsLayout.getVisibility() == VISIBLE || roomType == 3) {
            weekStarIconView.setVisibility(GONE);
            LogUtil.d("Xel.", "setStarGiftIconView");
        } else {
            // The trailing treasure check is already implied by the bracketed all-hidden test, so
            // hasOtherShown is true exactly when at least one listed panel is visible.
            boolean hasOtherShown = !((treasureLayout.getVisibility() != VISIBLE && luckyGiftLayout.getVisibility() != VISIBLE
                    && diamondGiftLayout.getVisibility() != VISIBLE && royalProgressView.getVisibility() != VISIBLE && fansProgressView.getVisibility() != VISIBLE && audioListView.getVisibility() != VISIBLE
                    && beanGiftLayout.getVisibility() != VISIBLE && activityGiftLayout.getVisibility() != VISIBLE
                    && interGiftLayout.getVisibility() != VISIBLE)
                    && treasureLayout.getVisibility() != VISIBLE);

            // LayoutParams here is FrameLayout.LayoutParams, inherited through this class, so the
            // icon's layout params must be of that type.
            LayoutParams lp = (LayoutParams) weekStarIconView.getLayoutParams();
            if (hasOtherShown) {
                lp.bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.margin_82);
            } else {
                lp.bottomMargin = 0;
            }
            // Setting the params again applies the changed margin on the next layout.
            weekStarIconView.setLayoutParams(lp);
        }
    }

    /**
     * Shows the activity tip only when the bytes decode into an ActivityGiftInfo; otherwise the
     * panel stays hidden. Its tap hands the decoded struct to the listener without calling
     * onActionTriggered.
     */
    private void showActivityTips(final byte[] buf, String sGiftDesc) {
        if (buf != null) {
            final JceStruct giftInfo = WupParser.parseStruct(ActivityGiftInfo.class, buf);
            if (giftInfo instanceof ActivityGiftInfo) {
                activityGiftLayout.setVisibility(VISIBLE);
                activityTipsText.setText(sGiftDesc);
                // A new click listener is set on each call, so a tap always carries the most
                // recently decoded info.
                activityGiftLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onActionSelected(ActionType.ACTIVITY, (ActivityGiftInfo) giftInfo);
                        }
                    }
                });
            }
        }
    }

    //周星礼物显示
    private void showWeekStarTips(GiftItem mGiftItem) {
        // The banner shows the selected gift's own icon next to the week star's avatar and name,
        // and appears only when the decoded name is non-empty.
        AvatarView avatarView = weekStarTipsLayout.findViewById(R.id.avatar);
        TextView nameText = weekStarTipsLayout.findViewById(R.id.star_head_name);
        starTipsGiftImage = weekStarTipsLayout.findViewById(R.id.star_tips_gift);
        final byte[] buf = mGiftItem.mExtraData.get(2);
        String url = mGiftItem.tGiftResource.sIcon;
        if (buf != null) {
            final JceStruct giftInfo = WupParser.parseStruct(WeekStarGiftInfo.class, buf);
            if (giftInfo instanceof WeekStarGiftInfo) {
                WeekStarGiftInfo weekStarGiftInfo = (WeekStarGiftInfo) giftInfo;
                if (!TextUtils.isEmpty(weekStarGiftInfo.sWeekStarName)) {
                    ImageLoadManager.getInstance().with(getContext()).url(url).into(starTipsGiftImage);
                    avatarView.setAvatar(weekStarGiftInfo.sWeekStarAvatar);
                    nameText.setText(weekStarGiftInfo.sWeekStarName);
                    weekStarTipsLayout.setVisibility(VISIBLE);
                    LogUtil.d("Xel.", "showWeekStarTips2");
                    weekStarIconView.setVisibility(GONE);
                    // Avatar taps send the decoded WeekStarGiftInfo, while taps on the layout and
                    // the icon send null.
                    avatarView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onActionSelected(ActionType.WEEK_STAR, (WeekStarGiftInfo) giftInfo);
                            }
                        }
                    });
                }
            }
        }
    }


    /**
     * Loads the diamond-pool gift icon only when the context is an Activity that the helper does
     * not report as invalid; otherwise the image is left as it was.
     */
    private void setStaticIcon(GiftItem gift) {
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (CommonViewUtil.isActivityInvalid(activity)) {
            return;
        }

        ImageLoadManager.getInstance().with(getContext())
                .url(gift.tGiftResource.sIcon)
                .into(diamondGiftImage);
    }

    /**
     * Returns true only when intimacy data is already cached for the current anchor and
     * FansProgressView.updateProgress accepts it with the selected count. Missing data, a null
     * gift, or data for another anchor instead starts a load for the current anchor and returns
     * false, so a later call can show the bar once the data is in.
     */
    private boolean updateFansProgress(GiftItem mGiftItem){
        boolean showFansProgress = false;
        if(fansProgressView!=null && fansViewModel!=null){
            long anchorId = LivingRoomManager.getInstance().getAnchorId();
            if(fansViewModel.getIntimacyProgress().getValue()==null || mGiftItem==null || fansViewModel.getAnchorId()!=anchorId){
                fansViewModel.loadIntimacyProgress(LivingRoomManager.getInstance().getAnchorId());
            } else {
                showFansProgress = fansProgressView.updateProgress(fansViewModel.getIntimacyProgress().getValue(), mGiftItem, GiftSelected.getInstance().getSelectedCount());
            }
        }
        return showFansProgress;
    }

    /**
     * Makes the royal bar visible even while its data is still loading. With cached info, the
     * upgrade preview uses the diamond cost times the selected count; for example 50 diamonds × 3
     * gifts = 150.
     */
    private void showRoyalProgress(GiftItem giftItem) {
        if(royalProgressView!=null && royalViewModel!=null){
            royalProgressView.setVisibility(VISIBLE);
            if(royalViewModel.getRoyalInfo().getValue()==null){
                royalViewModel.loadRoyalInfo(UserMgr.getInstance().getUserId());
            } else {
                int giftPrice = giftItem.getICostDiamond() * GiftSelected.getInstance().getSelectedCount();
                royalProgressView.bindUpgradeInfo(royalViewModel.getRoyalInfo().getValue(), giftPrice);
            }
        }
    }

    public void setRoyalViewModel(GiftPanelRoyalViewModel mViewModel){
        royalViewModel = mViewModel;
    }

    public void setGiftPanelFansViewModel(GiftPanelFansViewModel mViewModel){
        fansViewModel = mViewModel;
    }

    /**
     * Requests royal info only for a logged-in user, and only once a view model has been set.
     */
    public void getRoyalRenewUpgradeInfo(){
        if(UserMgr.getInstance().isLogin() && royalViewModel!=null){
            royalViewModel.loadRoyalInfo(UserMgr.getInstance().getUserId());
        }
    }

    /**
     * Call setRoyalViewModel first; the view model is used here without a null check.
     */
    public void setRoyalWealthInfo(RoyalWealthInfoRsp rsp){
        royalViewModel.updateRoyalInfo(rsp);
    }

    /**
     * Room type 1 tags the event as game and 2 as show; any other type sends only the gift id.
     */
    private void trackGiftInfoShown(GiftItem mGiftItem) {
        HashMap<String, String> params = new HashMap<>();
        params.put("giftid", String.valueOf(mGiftItem.iGiftId));
        if (roomType == 1) {
            params.put("type", "game");
        } else if (roomType == 2) {
            params.put("type", "show");
        }
        DataTrackerManager.getInstance().trackEvent("giftshop_luxury_info_shown", params);
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public void setAudioListItem(long anchorId, String anchorName) {
        if(audioListView !=null){
            audioListView.updateAnchor(anchorId, anchorName);
        }
    }

    public void setAudioListData(List<MeetingSeat> data){
        audioListView.setData(data);
    }

    public void setRoyalListener(RoyalProgressView.FuncListener listener){
        if(royalProgressView!=null){
            royalProgressView.setFuncListener(listener);
        }
    }

    public void setFansListener(FansProgressView.FuncListener listener){
        if(fansProgressView!=null){
            fansProgressView.setFuncListener(listener);
        }
    }

    /**
     * Ignored until a fans view model has been set.
     */
    public void setFansIntimacyInfo(GetIntimacyProgressBarResponse rsp){
        if(fansViewModel!=null){
            fansViewModel.updateIntimacyProgress(rsp);
        }
    }

    /**
     * Stops at the first badge with status 1; a null or empty list, or one with no such badge,
     * leaves the flag as it was.
     */
    public void setFansBadgeList(BadgeListRsp rsp){
        if(rsp==null || rsp.data==null || rsp.data.list==null){
            return;
        }
        for(int i=0;i<rsp.data.list.size();i++){
            if(rsp.data.list.get(i).badgeStatus ==1){
                hasFansBadge = true;
                return;
            }
        }
    }

    /**
     * Static, so it needs no tips view. It builds the week-star page URL from the current anchor
     * id, room id, anchor language id and country code, and wraps that URL in a compact dialog
     * fragment.
     */
    public static DialogFragment getWeekStarFragment(){
        String weekUrl = new JsUrlBuilder().startUrl(Constant.WEEK_STAR).appendThemeParam().appendLangParam()
                .appendParam("_anchorId", LivingRoomManager.getInstance().getAnchorId() + "")
                .appendParam("_roomId", LivingRoomManager.getInstance().getRoomId() + "")
                .appendParam("_anchorLang", "" + LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().lcid)
                .appendParam("_anchorCountryCode", "" + LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue().anchorCountryCode)
                .build();
        // The cast assumes the factory returns an instance of the class it is given.
        WebViewDialogFragment fragment = LivingWebViewDialogFactory.createWithUrlAndClose(LivingRoomSubscriptionFragment.class, weekUrl, false);
        ((LivingRoomSubscriptionFragment) fragment).setCompactLayout(true);
        return fragment;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * CHIPS comes from the bean detail link and INTER_GIFT from the interactive-gift banner;
     * ACTIVITY and WEEK_STAR may carry decoded structs.
     */
    public enum ActionType {
        CHIPS,
        ACTIVITY,
        WEEK_STAR,
        INTER_GIFT,
    }

    /**
     * The bean, lucky, diamond-pool, week-star and interactive-gift taps call onActionTriggered,
     * always before onActionSelected when both are called. data is null except for activity taps
     * and week-star avatar taps.
     */
    public interface ActionListener {
        void onActionTriggered();
        void onActionSelected(ActionType type, JceStruct data);
    }

}
