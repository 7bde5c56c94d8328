/*
 * Sends analytics events for user-card interactions through the DataTrackerManager singleton, each
 * method building an optional map of string extras and firing one or two named events. It shares
 * state with the owning UserCardDialog: reportShow and reportChatClick write dialog.reportFrom
 * from a stream type, reportFollowClick reads dialog.relationShip, which setFollowState writes,
 * and other methods read the dialog's clicked user, stats source and page fields. Follow-click
 * reporting therefore depends on setFollowState having recorded the current relation before the
 * click is reported. Several extras come from global state instead: login status and user id from
 * UserMgr, and link status from AnchorLinkManager.
 */
package com.dallevex.nimo.usercard.ui;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.AnchorLinkManager;
import com.dallevex.nimo.login.manager.UserMgr;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>用户卡片的数据上报</p>
 */
public class UserCardDataReport {

    /**
     * Card whose fields both feed the extras and receive reportFrom; every method that reads it
     * needs it non-null.
     */
    private UserCardDialog dialog;


    public UserCardDataReport(UserCardDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * 聊天按钮点击后数据统计
     */
    protected void reportChatClick() {
        // The generic click event carries no extras and fires before reportFrom is resolved.
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/chat/usercard", null);
        // Stream type 1 maps to "streamer" and every other value, 0 included, to "user"; the
        // result is stored on the dialog, so later events read the same value, and it is sent as
        // "type".
        if (dialog.streamType == 1) {
            dialog.reportFrom = "streamer";
        } else {
            dialog.reportFrom = "user";
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("type", dialog.reportFrom);
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_usercard_chat", params);
    }

    /**
     * 关注按钮点击后，数据统计
     */
    protected void reportFollowClick() {

        // Any nonzero relationship counts as already followed, so the click is reported as
        // "unfollow"; only 0 reports "follow". The same map goes to both events below.
        String followType = dialog.relationShip != 0 ? "unfollow" : "follow";
        HashMap<String, String> extraData = new HashMap<>();
        extraData.put("result", followType);
        DataTrackerManager.getInstance().trackEventWithoutExtra("me_myfans_follow", extraData);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/follow/usercard", extraData);
    }

    /**
     * @ 按钮点击后数据统计
     */
    protected void reportAtClick() {
        // Fires even when no clicked user is known; only the channel event below needs the
        // mentioned user.
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/@/usercard", null);

        // Without the clicked user there is no id for "beingat_", so the second event is skipped.
        if (dialog.clickedUserInfo == null) {
            return;
        }
        Map<String, String> extra = new HashMap<>();
        // The sender is the signed-in user's UDB id from UserMgr and the target is the card
        // user's, both sent as decimal strings.
        extra.put("sender_", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        extra.put("beingat_", String.valueOf(dialog.clickedUserInfo.lUDBId));
        extra.put("interaction_", "profile");
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/at/channel", extra);
    }

    /**
     * 发送图标点击后数据统计
     */
    protected void reportSendIconClick() {

        Map<String, String> extra = new HashMap<>();
        // Only the signed-in user's own id is sent, not the id of the user shown on the card.
        extra.put("uid", String.valueOf(UserMgr.getInstance().getUdbUserId()));
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/profile/sendicon", extra);
    }

    /**
     * 举报按钮点击事件统计
     */
    protected void reportReportClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/reportusercard/", null);

    }

    /**
     * 关注或取消关注后数据统计
     */
    protected void reportFollowResult(boolean isFollow) {
        // Unlike reportFollowClick, the result comes from the argument rather than from
        // dialog.relationShip.
        HashMap<String, String> params = new HashMap<>();
        params.put("result", isFollow ? "follow" : "unfollow");
        DataTrackerManager.getInstance().trackEventWithoutExtra("app_usercard_follow", params);
    }

    /**
     * starshow 关注成功 埋点上报
     */
    protected void reportStarshowFollowSuccess() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("from", "personalcard");
        extras.put("way", "click");
        // Login state and link status are read at call time; link status 1 gives "connect", 2
        // gives "pk" and any other value gives "normal".
        extras.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        if (AnchorLinkManager.getInstance().getLinkStatus() == 1) {
            extras.put("situation", "connect");
        } else if (AnchorLinkManager.getInstance().getLinkStatus() == 2) {
            extras.put("situation", "pk");
        } else {
            extras.put("situation", "normal");
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("starshow_follow_success", extras);
    }


    /**
     * 点击关注或取消关注按钮数据上报
     */
    protected void reportStarshowFollowClick() {
        HashMap<String, String> extras = new HashMap<>();
        extras.put("from", "personalcard");
        extras.put("way", "click");
        extras.put("type", UserMgr.getInstance().isLoggedIn() ? "logined" : "no_login");
        if (AnchorLinkManager.getInstance().getLinkStatus() == 1) {
            extras.put("situation", "connect");
        } else if (AnchorLinkManager.getInstance().getLinkStatus() == 2) {
            extras.put("situation", "pk");
        } else {
            extras.put("situation", "normal");
        }
        // The same extras go to one of two event names, chosen by whether the dialog counts its
        // fromPage as a special source.
        if(dialog.isSpecialSource(dialog.fromPage)){
            DataTrackerManager.getInstance().trackEventWithoutExtra("starshow_follow_click", extras);
        } else {
            DataTrackerManager.getInstance().trackEventWithoutExtra("not_starshow_follow_click", extras);
        }
    }

    /**
     * 用户卡片显示后，数据统计
     * + type 字段日志上报
     */
    protected void reportShow(int streamType) {
        // reportFrom is recomputed from the argument rather than from dialog.streamType, so the
        // value stored for later events follows what the caller passes, with the same 1 →
        // "streamer" mapping as reportChatClick.
        if (streamType == 1) {
            dialog.reportFrom = "streamer";
        } else {
            dialog.reportFrom = "user";
        }

        HashMap<String, String> params = new HashMap<>();
        // statsSource is put into the map unchanged, even when it is null.
        params.put("from", dialog.statsSource);
        params.put("type", dialog.reportFrom);

        DataTrackerManager.getInstance().trackEventWithoutExtra("app_usercard_show", params);
    }

    /**
     * 进入其他主播的点击统计
     */
    protected void reportPkEnter() {
        // The plain event goes first, then a second event with the same connect/pk/normal
        // situation mapping used by the follow events.
        DataTrackerManager.getInstance().trackEventWithoutExtra("pk_enter_otherstreamer", null);

        Map<String, String> params = new HashMap<>();
        if (AnchorLinkManager.getInstance().getLinkStatus() == 1) {
            params.put("situation", "connect");
        } else if (AnchorLinkManager.getInstance().getLinkStatus() == 2) {
            params.put("situation", "pk");
        } else {
            params.put("situation", "normal");
        }
        DataTrackerManager.getInstance().trackEventWithoutExtra("pk_enter_otherstreamer_click", params);
    }

    /**
     * 统计皇冠点击
     */
    protected void reportRoyalClick() {
        // This and reportFanClick share the event name "personal/popup/badge/click" and differ
        // only in the "to" extra.
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/royal/usercard", null);

        Map<String, String> extra = new HashMap<>();
        extra.put("to", "royal");
        DataTrackerManager.getInstance().trackEventWithoutExtra("personal/popup/badge/click", extra);
    }

    /**
     * 统计主页按钮点击事件
     */
    protected void reportHomepageClick() {

        // Sends live_notalking_click as well, the same event that reportLiveNotalkingClick sends
        // on its own.
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_notalking_click", null);
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/homepage/usercard", null);
    }

    /**
     * 统计更多按钮点击
     */
    protected void reportMoreClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/more/usercard", null);

    }

    /**
     * 设置当前关注状态，用于统计关注的状态
     */
    protected void setFollowState(int relationShip) {
        // The value is stored on the dialog rather than here, and reportFollowClick reads it to
        // choose between follow and unfollow.
        this.dialog.relationShip = relationShip;
    }

    /**
     * Followed or not, stored as relationship 1 or 0 (mutual follow is set through the int form).
     */
    protected void setFollowState(boolean followed) {
        setFollowState(followed ? 1 : 0);
    }

    /**
     * 统计粉丝勋章点击
     */
    protected void reportFanClick() {

        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/fan/usercard", null);

        Map<String, String> extra = new HashMap<>();
        extra.put("to", "fan");
        DataTrackerManager.getInstance().trackEventWithoutExtra("personal/popup/badge/click", extra);
    }

    /**
     * 公会标签曝光
     */
    protected void reportClanBadgeShow() {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("show", "1");
        // The "show" extra is always the constant "1".
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/show/clan2_biaoqiandetail", extra);
    }

    protected void reportLiveNotalkingClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_notalking_click", null);

    }

    /**
     * The public methods from here down are called by UserCardDetailsLayout through
     * dialog.dataReport, each sending one event with no extras.
     */
    public void reportStreamerLevelClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/streamerlv/usercard", null);
    }

    public void reportGiftIconClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/gifticon/usercard", null);
    }

    public void reportMedalIconClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/medalicon/usercard", null);
    }

    public void reportGiftEntranceClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/giftentrance/usercard", null);
    }

    public void reportMedalEntranceClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/medalentrance/usercard", null);
    }

    public void reportProfileClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/profile/usercard", null);
    }

    public void reportFamilyTabClick() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/personalintro/family-tab", null);
    }

    public void reportFamilyTabShow() {
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/show/personalintro/family-tab", null);
    }


    /**
     * These hold the same strings as the event names that reportFamilyTabClick and
     * reportFamilyTabShow pass as literals.
     */
    private final String clickFamilyTabPath = "usr/click/personalintro/family-tab";
    private final String showFamilyTabPath = "sys/show/personalintro/family-tab";

}
