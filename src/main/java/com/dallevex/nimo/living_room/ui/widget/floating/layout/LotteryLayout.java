/*
 * Floating lottery button that shows either a running-lottery view with a countdown or, when no
 * lottery is running, an invite entry. handleEvent is the entry point. It tracks the incoming
 * data, then stores the data and shows the lottery when its status is 1. Otherwise it clears the
 * shared join and comment properties in LivingRoomManager and may fall back to the invite view.
 * updateBackground must run first for its position and layout type to affect the invite check and
 * square measuring. A click acts on whichever view is visible.
 */
package com.dallevex.nimo.living_room.ui.widget.floating.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.SwitchConfig.SwitchManager;
import com.dallevex.nimo.common.SwitchConfig.bean.HomeInvite;
import com.dallevex.nimo.common.utils.TimeUtils;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.living_room.R;
import com.dallevex.nimo.living_room.ui.widget.StorkeTextView;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.messagebus.NiMoMessageBus;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.SharedPreferenceManager;
import com.calnorel.wup.nimobase.LotteryEventData;

import huya.com.libcommon.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class LotteryLayout extends FrameLayout {

    private ImageView lotteryAnim;
    private StorkeTextView countDownView;
    private ImageView redPoint;
    private ImageView inviteView;
    private FrameLayout rootLayout;
    private String source;
    /**
     * Set from the landscape argument of updateBackground. When true, the view is measured square
     * and the invite view is never offered.
     */
    private boolean isTopPosition;
    /**
     * Values 2 and 3 select their own backgrounds and also suppress the invite view.
     */
    private int layoutType;
    /**
     * Holds the last event with status 1. It stays null until such an event arrives, and while it
     * is null a prize click does nothing.
     */
    private LotteryEventData eventData;

    /**
     * Read from the guide-shown property each time the lottery is shown, and reported as activity
     * in click tracking.
     */
    private boolean multiNode = false;

    ClickListener clickListener;

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public LotteryLayout(@NonNull Context context) {
        super(context);
        initView();
    }

    public LotteryLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LotteryLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.lottery_floating_layout, this);
        lotteryAnim = findViewById(R.id.lottery_anim);
        countDownView = findViewById(R.id.count_down);
        countDownView.setStroke("#ffe36543", "#ffe36543", "#FFFFFFFF", 2, 5);
        redPoint = findViewById(R.id.red_point);
        inviteView = findViewById(R.id.invite_view);
        rootLayout = findViewById(R.id.llt_root);
        // The red dot reflects the stored flag at creation, so it shows only until the user has
        // opened a prize once.
        updateRedPoint(isFirstInLottery());
        setOnClickListener(v -> {
            // The lottery view takes priority. If neither view is visible, a click does nothing.
            if (rootLayout.getVisibility() == View.VISIBLE) {
                openPrize();
            } else if (inviteView.getVisibility() == View.VISIBLE) {
                openInvite();
            }
        });
    }


    private void openPrize() {
        if (eventData == null) return;
        // The stored event is posted with event code 1021 through EventBusManager.
        EventBusManager.postIfSubscribed(new EventCenter<>(1021, eventData));
        // Clearing the dot also writes the flag as false, so this branch runs at most once for a
        // given stored preference.
        if (isFirstInLottery()) {
            updateRedPoint(false);
        }

        if (clickListener != null) {
            clickListener.onPrizeClick();
        }

        trackPrizeClick(eventData);
    }


    private void openInvite() {
        String url = Constant.INVITED_REWARD_URL;
        if (UserMgr.getInstance().isLoggedIn()) {
            // The two query strings differ only in isLogin, which is 1 for a logged-in user and 0
            // otherwise.
            url += "?tab=1&isLogin=1&from=liveroom";
        } else {
            url += "?tab=1&isLogin=0&from=liveroom";
        }
        WebBrowserActivity.startPage(getContext(), url, "");

        DataTrackerManager.getInstance().trackEvent("invite_room_click", null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In top position the view becomes a square of the larger measured side; for example, 48
        // wide by 64 tall becomes 64 by 64.
        if (isTopPosition) {
            int size = MeasureSpec.makeMeasureSpec(Math.max(getMeasuredWidth(), getMeasuredHeight()), MeasureSpec.EXACTLY);
            setMeasuredDimension(size, size);
        }
    }

    public void updateRedPoint(boolean isFirstPresent) {
        redPoint.setVisibility(isFirstPresent ? VISIBLE : GONE);
        // Hiding the dot writes the flag as false, so later isFirstInLottery calls return false.
        // Showing the dot never writes the flag back to true.
        if (!isFirstPresent) {
            SharedPreferenceManager.put("living_preference", "first_inlottery", false);
        }
    }

    public void setCountDownText(String time) {
        if (countDownView != null)
            countDownView.setText(time);
    }

    public void setCountDownText(long time) {
        if (countDownView != null)
            setCountDownText(TimeUtils.formatMinutesSeconds(time));
    }

    public boolean handleEvent(LotteryEventData eventData) {
        // Tracking runs before the status check, so trackEnterRoom also sees null data and events
        // that are not running.
        trackEnterRoom(eventData);
        if (eventData != null && eventData.iEventStatus == 1) {
            this.eventData = eventData;
            showLottery(eventData);
            return true;
        }
        // No running lottery: reset the lottery state properties
        LivingRoomManager.getInstance().getLotteryJoinState().setPropertiesValue(false);
        LivingRoomManager.getInstance().getLotteryCommentProperty().setPropertiesValue("");

        HomeInvite homeInvite = SwitchManager.getInstance().getConfig(HomeInvite.class);
        // The invite view needs the HomeInvite config to be present with its status on, the layout
        // not in top position, and a layout type other than 2 or 3. Otherwise false tells the
        // caller nothing is shown.
        if (homeInvite != null && homeInvite.isStatus() && !isTopPosition
                && layoutType != 2 && layoutType != 3) {
            showInviteView();
            return true;
        }
        return false;
    }

    public void showLottery(LotteryEventData eventData) {
        rootLayout.setVisibility(VISIBLE);
        updateRedPoint(isFirstInLottery());
        inviteView.setVisibility(GONE);
        multiNode = LivingRoomManager.getInstance().getGuideShownProperty().getPropertiesValue();

        onShow();

        // lCountDown is multiplied by 1000 before formatting, so 90 is passed on as 90000.
        setCountDownText(TimeUtils.formatMinutesSeconds(eventData.lCountDown * 1000L));
        setPersonNum(eventData.iPopularityCount);

        // Sets the shared join state to true, which trackPrizeClick reports as status waiting.
        LivingRoomManager.getInstance().getLotteryJoinState().setPropertiesValue(true);
        // A null bullet content is stored as an empty string, so this method never sets the
        // comment property to null.
        if (eventData.sBulletContent != null) {
            LivingRoomManager.getInstance().getLotteryCommentProperty().setPropertiesValue(eventData.sBulletContent);
        } else {
            LivingRoomManager.getInstance().getLotteryCommentProperty().setPropertiesValue("");
        }
    }

    public void showInviteView() {
        rootLayout.setVisibility(GONE);
        // The red dot is hidden without writing the stored flag, so it can reappear when the
        // lottery is shown again.
        redPoint.setVisibility(GONE);
        inviteView.setVisibility(VISIBLE);
    }

    private boolean isFirstInLottery() {
        // Returns true when the flag has never been stored.
        return SharedPreferenceManager.get("living_preference", "first_inlottery", true);
    }

    public void showDefaultState() {
        onReset();
        setCountDownText(ResourceUtils.getString(R.string.openbox_hejiang_about));
    }


    public void setFrom(String from) {
        source = from;
    }

    public void updateBackground(boolean isLandscape, int layoutType) {
        this.layoutType = layoutType;
        // The landscape argument is stored as the top-position flag. Top position or layout type 2
        // uses the vertical shape, type 3 uses the scroll shape, and any other type uses the
        // horizontal shape.
        isTopPosition = isLandscape;

        if (isTopPosition || layoutType == 2) {
            setBackgroundResource(R.drawable.vertical_item_background_shap);
        } else if (layoutType == 3) {
            setBackgroundResource(R.drawable.horizental_scroll_background_shap);
        } else {
            setBackgroundResource(R.drawable.horize_item_background_shap);
        }
    }

    /**
     * onShow, onReset and setPersonNum do nothing in this class, so the calls from showLottery and
     * showDefaultState only take effect in a subclass that overrides them.
     */
    public void onShow() {

    }

    public void onReset() {

    }

    public void setPersonNum(int persons) {

    }

    private void trackEnterRoom(LotteryEventData data) {
        if (data == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Event types 1 to 4 map to comment, share, fans and gift. Any other value leaves type out
        // of the map.
        if (data.iEventType == 1) {
            map.put("type", "comment");
        } else if (data.iEventType == 2) {
            map.put("type", "share");
        } else if (data.iEventType == 3) {
            map.put("type", "fans");
        } else if (data.iEventType == 4) {
            map.put("type", "gift");
        }
        map.put("from", data.lAnchorUid + "");
        if (data.iCreaterType == 1) {
            map.put("livetype", "match");
        } else if (data.iCreaterType == 2) {
            map.put("livetype", "streamer");
        }
        // source is whatever setFrom last stored, and it is null if setFrom was never called.
        map.put("source", this.source);
        DataTrackerManager.getInstance().trackEvent("home_enterroom_prize", map);
        // The show event is sent only for running lotteries and uses the same parameters as the
        // enter-room event.
        if (data.iEventStatus == 1) {
            DataTrackerManager.getInstance().trackEvent("live_prizeicon_show", map);
        }
    }


    private void trackPrizeClick(LotteryEventData data) {
        Map<String, String> params = new HashMap<>();
        params.put("from", LivingRoomManager.getInstance().getNormalizedRoomSource() + "");
        // Reads the shared join state, which showLottery sets to true, so clicks on a shown
        // lottery normally report waiting.
        params.put("status", LivingRoomManager.getInstance().getLotteryJoinState().getPropertiesValue() ? "waiting" : "open");
        params.put("position", isTopPosition ? "1" : "2");
        // Type 3 is tracked under its own event, whose type field records whether the room badge
        // status equals 1. Other types add activity, live type and the event type to the
        // parameters instead.
        if (data.iEventType == 3) {
            Integer badgeStatus = NiMoMessageBus.getInstance().with("messagebus_current_room_badge_status", Integer.class).getValue();
            boolean isFan = badgeStatus != null && badgeStatus == 1;
            params.put("type", isFan ? "yes" : "no");
            DataTrackerManager.getInstance().trackEvent("live_prizeicon_fans_click", params);
        } else {
            params.put("activity", multiNode ? "multinode" : "normal");
            RoomBean roomBean = LivingRoomManager.getInstance().getRoomProperty().getPropertiesValue();
            params.put("livetype", roomBean.getRoomSort() == 1 ? "match" : "streamer");
            if (data.iEventType == 2) {
                params.put("type", "share");
            } else if (data.iEventType == 1) {
                params.put("type", "comment");
            } else if (data.iEventType == 4) {
                params.put("type", "gift");
            }
            DataTrackerManager.getInstance().trackEvent("live_prizeicon_click", params);
        }

    }

    public interface ClickListener {
        void onPrizeClick();
    }

}
