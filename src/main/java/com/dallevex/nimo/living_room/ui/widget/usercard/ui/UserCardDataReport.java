/*
 * Builds and sends the user card's analytics events through DataTrackerManager, each method with
 * its own event name and parameter map. Some methods also write to the owning UserCardDialog's
 * fields: subSource is set by reportChatClick and reportProfileOpen, and relationShip by
 * setReportedFollowState. Calling them therefore changes shared dialog state as well as sending
 * events. Three methods map the link mode the same way: 1 to "connect", 2 to "pk", and anything
 * else to "normal".
 */
package com.dallevex.nimo.living_room.ui.widget.usercard.ui;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.livingroom.manager.LivingShowLinkManager;
import com.dallevex.nimo.livingroom.utils.LivingConstant;
import com.dallevex.nimo.login.manager.UserMgr;

import java.util.HashMap;
import java.util.Map;

public class UserCardDataReport {
    /**
     * Event names for the family tab click and show, used by reportFamilyTabClick and
     * reportFamilyTabShow.
     */
    private final String clickFamilyTabEvent = "usr/click/personalintro/family-tab";
    private final String showFamilyTabEvent = "sys/show/personalintro/family-tab";
    private UserCardDialog dialog;

    public UserCardDataReport(UserCardDialog dialog) {
        this.dialog = dialog;
    }

    protected void reportChatClick() {
        // 用户在点击用户卡片上“聊天”入口时
        DataTrackerManager.getInstance().trackEvent("usr/click/chat/usercard", null);

        // userType 1 counts as a streamer and any other value as a user. The result is stored in
        // dialog.subSource and then sent as "type".
        if (dialog.userType == 1) {
            dialog.subSource = "streamer";
        } else {
            dialog.subSource = "user";
        }
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("type", dialog.subSource);
        DataTrackerManager.getInstance().trackEvent(LivingConstant.USER_CARD_CHAT_CLICK, eventParams);
    }

    protected void reportFollowClick() {
        // The result comes from the current relationship: 0 gives "follow", and any other value,
        // such as 1 or 2, gives "unfollow". The same map is sent with two event names.
        String result = (dialog.relationShip != 0) ? "unfollow" : "follow";
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("result", result);
        DataTrackerManager.getInstance().trackEvent(LivingConstant.USER_CARD_FOLLOW_CLICK, eventParams);
        DataTrackerManager.getInstance().trackEvent("usr/click/follow/usercard", eventParams);
    }

    /**
     * 用户点击用户卡片上的“@”按钮
     */
    protected void reportAtClick() {
        // 用户在点击用户卡片上“@”入口时
        DataTrackerManager.getInstance().trackEvent("usr/click/@/usercard", null);

        // The generic "@" event is always sent. The detailed channel event needs the clicked
        // user's info and is skipped without it.
        if (dialog.clickedUserInfo == null) {
            return;
        }
        Map<String, String> eventParams = new HashMap<String, String>();

        // sender，发送人
        String ownUid = String.valueOf(UserMgr.getInstance().getUserUdbId());
        // The sender is the logged-in user's UDB id as a string; the target below is the clicked
        // user's lUDBId.
        eventParams.put("sender_", ownUid);

        // beingat，被@的人
        String beingatUid = String.valueOf(dialog.clickedUserInfo.lUDBId);
        eventParams.put("beingat_", beingatUid);

        // interaction,profile
        eventParams.put("interaction_", "profile");
        DataTrackerManager.getInstance().trackEvent("usr/click/at/channel", eventParams);
    }

    /**
     * 在举报统计观察入口时
     */
    protected void reportReportClick() {
        DataTrackerManager.getInstance().trackEvent("usr/click/reportusercard/", null);
    }

    /**
     * 主播、用户关注/取消关注的结果
     *
     * @param result 是否为关注
     */
    protected void reportFollowResult(boolean result) {
        HashMap<String, String> eventParams = new HashMap<>();
        // true gives "follow" and false gives "unfollow". setFollowState passes true for both
        // following and mutual follow.
        eventParams.put("result", result ? "follow" : "unfollow");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.USER_CARD_FOLLOW_RESULT, eventParams);
    }

    protected void reportFollowSuccess(){
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("from","personalcard");
        eventParams.put("way","click");
        // "type" records whether the viewer is logged in at the moment of the report.
        eventParams.put("type",UserMgr.getInstance().isLogged()?"logined":"no_login");
        // getLinkMode is read up to twice. For example, mode 2 fails the first test and matches
        // the second, giving "pk".
        if(LivingShowLinkManager.getInstance().getLinkMode() == 1){
            eventParams.put("situation","connect");
        } else if(LivingShowLinkManager.getInstance().getLinkMode() == 2){
            eventParams.put("situation","pk");
        } else{
            eventParams.put("situation","normal");
        }
        DataTrackerManager.getInstance().trackEvent("starshow_follow_success", eventParams);
    }

    protected void reportFollowTap(){
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("from","personalcard");
        eventParams.put("way","click");
        eventParams.put("type",UserMgr.getInstance().isLogged()?"logined":"no_login");
        if(LivingShowLinkManager.getInstance().getLinkMode() == 1){
            eventParams.put("situation","connect");
        } else if(LivingShowLinkManager.getInstance().getLinkMode() == 2){
            eventParams.put("situation","pk");
        } else{
            eventParams.put("situation","normal");
        }
        // The same parameters go to one of two event names, chosen by whether dialog.from counts
        // as a star-show source.
        if (dialog.isStarShowFrom(dialog.from)){
            DataTrackerManager.getInstance().trackEvent("starshow_follow_click", eventParams);
        } else {
            DataTrackerManager.getInstance().trackEvent("not_starshow_follow_click",eventParams);
        }
    }


    /*资料卡片的打开，按主播和用户两种分类进行上报。*/
    protected void reportProfileOpen(int type) {
        // Uses the same streamer/user mapping as reportChatClick but takes the type as a
        // parameter, and overwrites dialog.subSource before sending it with dialog.sourceTag as
        // "from".
        if (type == 1) {
            dialog.subSource = "streamer";
        } else {
            dialog.subSource = "user";
        }
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("from", dialog.sourceTag);
        eventParams.put("type", dialog.subSource);

        DataTrackerManager.getInstance().trackEvent(LivingConstant.USER_CARD_OPEN, eventParams);
    }

    protected void reportPkEnter() {
        // A plain event is sent first, then a second one carrying the link-mode situation.
        DataTrackerManager.getInstance().trackEvent("pk_enter_otherstreamer", null);
        Map<String, String> eventParams = new HashMap<String, String>();
        if(LivingShowLinkManager.getInstance().getLinkMode() == 1){
            eventParams.put("situation","connect");
        } else if(LivingShowLinkManager.getInstance().getLinkMode() == 2){
            eventParams.put("situation","pk");
        } else{
            eventParams.put("situation","normal");
        }
        DataTrackerManager.getInstance().trackEvent("pk_enter_otherstreamer_click", eventParams);
    }

    protected void reportRoyalClick(){
        DataTrackerManager.getInstance().trackEvent("usr/click/royal/usercard", null);
        Map<String, String> eventParams = new HashMap<String, String>();
        // The royal and fan clicks share one badge event, told apart by the "to" value.
        eventParams.put("to","royal");
        DataTrackerManager.getInstance().trackEvent("personal/popup/badge/click", eventParams);
    }

    protected void reportHomepageClick(){
        // A homepage click also sends the same "live_notalking_click" event as
        // reportNotalkingClick.
        DataTrackerManager.getInstance().trackEvent("live_notalking_click", null);
        DataTrackerManager.getInstance().trackEvent("usr/click/homepage/usercard", null);
    }

    protected void reportMoreClick(){
        DataTrackerManager.getInstance().trackEvent("usr/click/more/usercard", null);
    }

    /**
     * Sends no event. It only stores the follow state on the dialog and is called at the end of
     * setFollowState for known states.
     */
    protected void setReportedFollowState(int followState){
        dialog.relationShip = followState;
    }

    protected void reportFanClick(){
        DataTrackerManager.getInstance().trackEvent("usr/click/fan/usercard", null);
        Map<String, String> eventParams = new HashMap<String, String>();
        eventParams.put("to","fan");
        DataTrackerManager.getInstance().trackEvent("personal/popup/badge/click", eventParams);
    }


    protected void reportShowEvent(){
        HashMap<String, String> eventParams = new HashMap<>();
        // "show" is always "1"; the event marks that the card was displayed.
        eventParams.put("show", "1");
        DataTrackerManager.getInstance().trackEvent(LivingConstant.USER_CARD_SHOW, eventParams);

    }

    protected void reportNotalkingClick(){
        DataTrackerManager.getInstance().trackEvent("live_notalking_click", null);
    }

    public void reportStreamerLevelClick() {
        DataTrackerManager.getInstance().trackEvent("usr/click/streamerlv/usercard", null);
    }

    public void reportGiftIconClick() {
        DataTrackerManager.getInstance().trackEvent("usr/click/gifticon/usercard", null);
    }

    public void reportMedalIconClick() {
        DataTrackerManager.getInstance().trackEvent("usr/click/medalicon/usercard", null);
    }

    public void reportGiftEntranceClick() {
        DataTrackerManager.getInstance().trackEvent("usr/click/giftentrance/usercard", null);
    }

    public void reportMedalEntranceClick() {
        DataTrackerManager.getInstance().trackEvent("usr/click/medalentrance/usercard", null);
    }

    public void reportProfileClick() {
        DataTrackerManager.getInstance().trackEvent("usr/click/profile/usercard", null);
    }

    public void reportFamilyTabClick(){
        DataTrackerManager.getInstance().trackEvent(clickFamilyTabEvent,null);
    }

    public void reportFamilyTabShow(){
        DataTrackerManager.getInstance().trackEvent(showFamilyTabEvent,null);
    }

    /**
     * 公会标签曝光
     */
    protected void reportUnionShow() {
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("show", "1");
        // The union tag exposure uses the same fixed "show" = "1" parameter as the card show
        // event.
        DataTrackerManager.getInstance().trackEvent("usr/show/clan2_biaoqiandetail", eventParams);
    }
}
