/*
 * Turns a message-center item's action into in-app navigation. Callers fill a Builder with a
 * context, the message id, type, content id and the MsgCommType, then call jump(). jump() first
 * reports a click event for some message types, then branches on msgComm.iActionType to open a web
 * page, a live room, a video player, a scheme URI, a React Native page or a streamer-assist
 * screen. Any branch that cannot build a target falls through to one "not supported" toast.
 * msgComm must be set before jump(), because every branch reads it.
 */
package com.dallevex.nimo.imessage.ui.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.common.dynamicFeature.FeatureManager;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.featureapi.IReactNativeApi;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.repository.account.bean.JumpLiveBean;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.msgcenterstruct.MsgCommType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageJumpHelper {

    private void startJump(Context ctx,long msgid, long mid, long senderId, MsgCommType aePushMsg) {
    }

    /**
     * Unset numeric fields stay 0 and msgComm stays null, so setMsgComm is the one setter jump()
     * cannot do without.
     */
    public static class Builder{
        public Builder(Context mContext) {
            this.context = mContext;
        }

        Context context;
        long msgId;
        int msgType;
        long contentId;
        MsgCommType msgComm;

        public Builder setMsgId(long msgId) {
            this.msgId = msgId;
            return this;
        }
        public Builder setMsgType(int msgType) {
            this.msgType = msgType;
            return this;
        }

        public Builder setContentId(long contentId) {
            this.contentId = contentId;
            return this;
        }

        public Builder setMsgComm(MsgCommType msgComm) {
            this.msgComm = msgComm;
            return this;
        }

        /**
         * Each branch that navigates returns early, so the toast at the end shows only when no
         * branch reached its return. For example, iActionType 1 with sAction {"url":""} builds a
         * URL, skips the page and shows the toast.
         */
        public void jump() {
            // Only message types 1, 2, 6 and 7 send the click report; other types, such as 3,
            // still navigate but are not tracked.
            if (msgType == 1
                    || msgType == 2
                    || msgType == 6
                    || msgType == 7) {
                Map<String, String> reportMsgMap = new HashMap<>();
                reportMsgMap.put("msgid", String.valueOf(msgId));
                reportMsgMap.put("contentid", String.valueOf(contentId));
                DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/sys-msg/content", reportMsgMap);
            }
            if (msgComm.iActionType == 1 && CommonUtil.isJsonObject(msgComm.sAction)) {
                try {
                    JSONObject resultJson = new JSONObject(msgComm.sAction);
                    // getString throws JSONException when "url" is absent; the catch below
                    // swallows it, so control reaches the toast.
                    String url = resultJson.getString("url");
                    // Common params are appended before the empty check; the page opens targetUrl
                    // but takes its title from msgComm.sTitle.
                    String targetUrl = UrlUtil.appendCommonParams(url);
                    if (!CommonUtil.isNullOrEmpty(url)) {
                        WebBrowserActivity.startPage(context, targetUrl, msgComm.sTitle);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (msgComm.iActionType == 3 && CommonUtil.isJsonObject(msgComm.sAction)) {
                // Both ids must be non-zero to enter a room; for example room_id 0 with anchor_id
                // 5 skips the room and shows the toast.
                JumpLiveBean bean = new Gson().fromJson(msgComm.sAction, JumpLiveBean.class);
                if (bean.getAnchor_id() != 0 && bean.getRoom_id() != 0) {
                    Intent intent = new Intent();
                    // The activity is named by a string, so renaming that class breaks this jump
                    // at runtime, not at compile time.
                    intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "manager_notify");
                    bundle.putLong("roomId", bean.getRoom_id());
                    bundle.putLong("anchorId", bean.getAnchor_id());
                    bundle.putInt("templateType", bean.getTemplate_type());
                    intent.putExtras(bundle);
                    LivingFloatingVideoUtil.gotoLivingRoomWithConfirm(context, intent);
                    return;
                }
            } else if (msgComm.iActionType == 4) {
                // Returns even when the feature is not installed, so that case does nothing and
                // shows no toast.
                if (FeatureManager.getInstance().isFeatureInstalled(Feature.streamer_assist.name())) {
                    AnchorAppJumpUtil.navToMyVideo(context);
                }
                return;
            } else if (msgComm.iActionType == 5 && CommonUtil.isJsonObject(msgComm.sAction)) {
                try {
                    JSONObject resultJson = new JSONObject(msgComm.sAction);
                    String vid = resultJson.getString("vid");
                    // commentId stays "" when the key is missing, while a missing "vid" throws and
                    // leads to the toast.
                    String commentId = "";
                    if (resultJson.has("commentId")) {
                        commentId = resultJson.getString("commentId");
                    }
                    boolean isComment = false;
                    if (!CommonUtil.isNullOrEmpty(commentId)) {
                        isComment = true;
                    }
                    if (!CommonUtil.isNullOrEmpty(vid)){
                        // With {"vid":"v1","commentId":"c9"} this passes flag 1 and "c9"; with no
                        // commentId it passes 0 and "".
                        DemandPlayerActivity.startWithIndex(context,"",vid,"",-1,0L,0L,"commend_and_like",isComment?1:0,commentId);
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(msgComm.iActionType == 6){ //schemeUrl
                try {
                    // This branch has no isJsonObject check, so malformed sAction raises
                    // JSONException here; it is caught, and the toast follows.
                    JSONObject resultJson = new JSONObject(msgComm.sAction);
                    String schemeUrl = resultJson.getString("scheme_url");
                    if (!CommonUtil.isNullOrEmpty(schemeUrl)) {
                        Uri uri = Uri.parse(schemeUrl);
                        new PageDispatcher.Builder().setContext(context).build().launchUri(uri);
                        return;
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if(msgComm.iActionType == 10){
                // 跳转到装扮的背包
                IReactNativeApi reactNativeApi = (IReactNativeApi) com.dallevex.nimo.impl.FeatureManager.getFeature(IReactNativeApi.class);
                // If the feature is absent or its bundle is not ready, the branch still returns,
                // with no page and no toast.
                if (reactNativeApi != null && reactNativeApi.isBundleReady()) {
                    reactNativeApi.openPageWithParams(context, "MyBackpack", "MyBackpack", ResourceUtils.getString(R.string.mybag_name));
                }
                return;
            }
            // Reached for unknown action types and for any branch above whose data was missing or
            // failed to parse.
            ToastUtil.showLongResource(R.string.not_support_upgrade);
        }
    }
}
