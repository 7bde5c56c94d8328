/*
 * Sends follow, follow-failure and unfollow analytics events through DataTrackerManager. Each
 * report builds string maps from the caller's "from" value, the content type and the current
 * live-room state in LivingRoomManager. The content id comes from the room id, the stored
 * currentSource or the demand player's business data. A successful follow sends two events,
 * live_follow_click and live_follow_success, while failure and unfollow send only
 * live_follow_click. reportFollowSuccess also reads and clears the LivingGameRoomFollowType flag,
 * so a position set there is reported once.
 */
package com.dallevex.nimo.livingroom.utils;

import android.text.TextUtils;

import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.demand.manager.DemandPlayerManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.repository.demand.response.DemandVideoInfoBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 关注事件上报Helper
 */
public class FollowReporter {
    /**
     * Used as the content id for POST content. It stays null until setCurrentSource is called.
     */
    private static String currentSource;

    /**
     * Room type 1 maps to "game", 2 to "starshow" and 3 to "voice"; every other value maps to
     * "other".
     */
    private static String getLiveCategory() {
        if (LivingRoomManager.getInstance().getRoomType() == 1) {
            return "game";
        } else if (LivingRoomManager.getInstance().getRoomType() == 2) {
            return "starshow";
        } else if (LivingRoomManager.getInstance().getRoomType() == 3) {
            return "voice";
        } else {
            return "other";
        }
    }

    /**
     * A null or unlisted type gives an empty name, as getContentId does.
     */
    private static String getContentTypeName(LivingRoomUtil.ContentType type) {
        if (type == LivingRoomUtil.ContentType.LIVE) {
            return "live";
        } else if (type == LivingRoomUtil.ContentType.POST) {
            return "post";
        } else if (type == LivingRoomUtil.ContentType.VIDEO) {
            return "video";
        } else {
            return "";
        }
    }

    private static String getContentId(LivingRoomUtil.ContentType type) {
        if (type == LivingRoomUtil.ContentType.LIVE) {
            // For live content the id is the current room id.
            return String.valueOf(LivingRoomManager.getInstance().getRoomId());
        } else if (type == LivingRoomUtil.ContentType.POST) {
            return currentSource;
        } else if (type == LivingRoomUtil.ContentType.VIDEO) {
            DemandVideoInfoBean videoBean = null;
            // The "business_data" group value is cast to DemandVideoInfoBean; with no group value or no
            // such value the id is empty.
            if(DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue() != null) {
                videoBean = (DemandVideoInfoBean) DemandPlayerManager.getInstance().getDefaultPlayer().getGroupValue().get("business_data");
            }
            return videoBean == null ? "" : videoBean.getResourceId();
        } else {
            return "";
        }
    }

    public static void setCurrentSource(String source) {
        currentSource = source;
    }

    public static void reportFollowSuccess(String from, LivingRoomUtil.ContentType type) {
        Map<String, String> clickparams = new HashMap<>();
        Map<String, String> params = new HashMap<>();

        if (type == LivingRoomUtil.ContentType.LIVE) {
            params.put("datasource", LivingRoomManager.getInstance().getRoomSourceSubTab());
            params.put("category_id", String.valueOf(LivingRoomManager.getInstance().getSessionId()));
            params.put("stream_uid", String.valueOf(LivingRoomManager.getInstance().getAnchorId()));
            clickparams.put("way", getLiveCategory());
            params.put("way", getLiveCategory());
            // The screen key is added only for game rooms (type 1): "full" when the live status
            // property is true, otherwise "non_full". Both maps end up with the same value.
            if (LivingRoomManager.getInstance().getRoomType() == 1) {
                clickparams.put("screen", LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? "full" : "non_full");
                params.put("screen", !LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? "non_full" : "full");
            }
        }

        // The type, result and feedback keys go into the click map here; the success map gets type
        // and result only in the game-room branch below.
        clickparams.put("type", "login");
        clickparams.put("result", "follow");
        clickparams.put("from", from);
        clickparams.put("feedback", "follow_success");
        clickparams.put("content", getContentTypeName(type));
        clickparams.put("id", getContentId(type));
        params.put("from", from);
        params.put("content", getContentTypeName(type));
        params.put("id", getContentId(type));

        // For live rooms whose normalized source is "discover", "from" in the success map is
        // replaced by the last room URL and "loc" holds the tab index. The click map keeps the
        // caller's "from".
        if (type == LivingRoomUtil.ContentType.LIVE && TextUtils.equals(LivingRoomManager.getInstance().getNormalizedRoomSource(), "discover")) {
            params.put("from", LivingRoomManager.getInstance().getLastRoomUrl());
            params.put("loc", LivingRoomManager.getInstance().getTabIndex() + "");
        }

        // Applies only to an inactive game room after setNowType. Calling getNowType(true) clears
        // useNowType, so the next report omits position unless setNowType is called again.
        if (type == LivingRoomUtil.ContentType.LIVE && LivingRoomManager.getInstance().getRoomType() == 1 && !LivingRoomManager.getInstance().isRoomActive() && LivingGameRoomFollowType.useNowType) {
            params.put("type", "login");
            params.put("result", "follow");
            String nowType = LivingGameRoomFollowType.getNowType(true);
            clickparams.put("position", nowType);
            params.put("position", nowType);
        }

        DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_click", clickparams);
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_success", params);
    }

    public static void reportFollowFailure(int code, String from, LivingRoomUtil.ContentType type) {
        String feedback;
        // 16004 becomes "follow_repeat" and 50003 becomes "network_anomaly". Any other code is
        // formatted with an English locale, for example 404 becomes "other[404]".
        if (code == 16004) {
            feedback = "follow_repeat";
        } else if (code == 50003) {
            feedback = "network_anomaly";
        } else {
            feedback = String.format(Locale.ENGLISH, "other[%d]", code);
        }

        Map<String, String> params = new HashMap<>();

        if (type == LivingRoomUtil.ContentType.LIVE) {
            params.put("way", getLiveCategory());
            if (LivingRoomManager.getInstance().getRoomType() == 1) {
                params.put("screen", LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? "full" : "non_full");
            }
        }

        params.put("type", "login");
        params.put("result", "follow");
        params.put("from", from);
        params.put("feedback", feedback);
        params.put("content", getContentTypeName(type));
        params.put("id", getContentId(type));

        // Failures are sent under the same event name as the click event of a successful follow.
        DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_click", params);
    }

    public static void reportUnfollow(String from, LivingRoomUtil.ContentType type) {
        Map<String, String> params = new HashMap<>();

        if (type == LivingRoomUtil.ContentType.LIVE) {
            params.put("way", getLiveCategory());
            if (LivingRoomManager.getInstance().getRoomType() == 1) {
                params.put("screen", LivingRoomManager.getInstance().getLiveStatusProperty().getPropertiesValue() ? "full" : "non_full");
            }
        }

        // Unfollow sets no type or feedback key, only result "unfollow".
        params.put("result", "unfollow");
        params.put("from", from);
        params.put("content", getContentTypeName(type));
        params.put("id", getContentId(type));

        DataTrackerManager.getInstance().trackEventWithoutExtra("live_follow_click", params);
    }
}
