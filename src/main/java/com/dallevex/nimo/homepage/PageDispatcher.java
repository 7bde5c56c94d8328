/*
 * Routes in-app navigation to Activities, either by class or name or by decoding a nimo/nimotv
 * deep-link Uri into extras and a target page. A Builder collects the Context, a Bundle of extras
 * and Intent flags; build() creates the dispatcher, whose launch and dispatch methods then write
 * more keys into that same Bundle before starting a page, many of them through PageFly.start.
 * Requests for the living room activity are diverted through postLeaveChannel, which moves to the
 * main thread, leaves the current media channel and closes the floating player before opening the
 * room. launchUriWithServiceType returns false for schemes or paths it does not handle, for
 * missing required parameters and when parsing a query value fails.
 */
package com.dallevex.nimo.homepage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.utils.AppMainPageHelper;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.utils.UrlUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.demand.activity.DemandPlayerActivity;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.homepage.data.PersonalUserInfoBean;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.utils.LivingFloatingVideoUtil;
import com.dallevex.nimo.livingroom.manager.LivingMediaSessionManager;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.router.PageFly;
import com.dallevex.nimo.usersystem.util.AnchorAppJumpUtil;
import com.dallevex.nimo.usersystem.util.PersonalUtil;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.libcommon.utils.Constant;

import java.io.Serializable;
import java.util.Objects;

/**
 * Final with a private constructor, so instances come only from Builder.build().
 */
public final class PageDispatcher {
    private final String tag = "PageDispatcher";
    private final Context context;
    /**
     * Never null after build(). Launch and dispatch methods add keys to this Bundle in place, so
     * calling several of them on one instance carries earlier keys into later launches.
     */
    private final Bundle extras;
    /**
     * 0 unless setFlags was called. launchActivityByName turns 0 or a negative value into
     * FLAG_ACTIVITY_NEW_TASK, except for the living room, whose path and the other launch paths
     * apply the value as given.
     */
    private final int flags;


    /**
     * The only schemes treated as the app's own deep links; every other scheme goes to the
     * external-scheme handling in launchUriWithServiceType.
     */
    public static final String SCHEME_NIMO = "nimo";
    public static final String SCHEME_NIMOTV = "nimotv";
    public static final String PATH_LIVING_ROOM = "living_room";
    private static final String PATH_DISCOVERY_POSTS = "discovery_posts";
    private static final String PATH_ENTERTAINMENT = "entertainment";
    private static final String PATH_VIDEO_PAGE = "video_page";
    private static final String PATH_WEB_BROWSER = "web_browser";
    private static final String PATH_INNER_BROWSER = "inner_browser";
    private static final String PATH_MESSAGE_CENTER = "message_center";
    public static final String KEY_MESSAGE_ID = "message_id";
    public static final String KEY_SESSION_ID = "sessionId";
    public static final String KEY_SESSION_TYPE = "sessionType";
    private static final String PATH_WALLET = "wallet";
    private static final String PATH_START_STREAMER = "start_streamer";
    /**
     * These three contain slashes, so they are compared with Uri.getPath() rather than the last
     * path segment, which can never contain a slash.
     */
    private static final String PATH_GROUP_CHAT_CREATE = "/im/group_chat/create";
    private static final String PATH_NOTI_MANAGER = "/settings/noti_manager";
    private static final String PATH_VOICE_START = "/live/voice/start";
    private static final String PATH_PERSONAL_PAGE = "personal_page";
    private static final String PATH_STAR_WALL = "star_wall";
    private static final String PATH_USER = "user";
    private static final String PATH_CATEGORY_PAGE = "category_page";
    private static final String KEY_ROOM_ID = "room_id";
    private static final String KEY_ANCHOR_ID = "anchor_id";
    private static final String KEY_TEMPLATE_TYPE = "template_type";
    private static final String KEY_PANEL_WEB = "panel_web";
    private static final String KEY_PANEL_WEB_V2 = "panel_web_v2";
    private static final String KEY_VIEW_TYPE = "view_type";
    private static final String KEY_URL = "url";
    private static final String KEY_GAME_ID = "gameid";
    private static final String KEY_POST_ID = "postid";
    private static final String KEY_RESOURCE_ID = "resourceId";
    private static final String KEY_SHOW_ICON_GAME_TIP = "show_icon_game_tip";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_UDB_ID = "udbid";
    private static final String KEY_TAB_ID = "tab_id";
    private static final String KEY_JUMP_GOLD_BEAN_GAME_TYPE = "jumpGoldBeanGameType";
    private static final String KEY_CATEGORY_ID = "categoryId";
    private static final String KEY_GAME_NAME = "gameName";
    private static final String KEY_SHOW_SUBSCRIBE = "show_subscribe";
    /**
     * Schemes handled outside the app's own deep links.
     */
    private static final String SCHEME_HTTP = "http";
    private static final String SCHEME_HTTPS = "https";
    private static final String SCHEME_SMS = "sms";
    private static final String SCHEME_SMSTO = "smsto";
    private static final String SCHEME_MARKET = "market";

    /**
     * Called only from build(), after extras has been made non-null.
     */
    private PageDispatcher(Builder builder) {
        context = builder.context;
        extras = builder.extras;
        flags = builder.flags;
    }

    /**
     * Fluent collector. Each put method creates the Bundle on first use, and build() supplies an
     * empty one if none was made.
     */
    public static class Builder {
        private Context context;
        private Bundle extras;
        private int flags;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        /**
         * The form most callers use for {@link #setContext(Context)}.
         */
        public Builder with(Context context) {
            return setContext(context);
        }

        public Builder putInt(String key, int val) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putInt(key, val);
            return this;
        }

        public Builder putLong(String key, long val) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putLong(key, val);
            return this;
        }

        public Builder putString(String key, String val) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString(key, val);
            return this;
        }

        public Builder putBoolean(String key, boolean val) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putBoolean(key, val);
            return this;
        }

        public Builder putSerializable(String key, Serializable val) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putSerializable(key, val);
            return this;
        }

        /**
         * Replaces any earlier flags rather than combining with them.
         */
        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public PageDispatcher build() {
            // Throws NullPointerException with this message when setContext or with was never
            // called.
            Objects.requireNonNull(context, "you must use page dispatcher with context!");
            // Ensures a non-null Bundle, so the dispatcher's methods can write into extras without
            // checks.
            if (extras == null) {
                extras = new Bundle();
            }
            return new PageDispatcher(this);
        }
    }

    /**
     * Starts cls through PageFly with extras and flags passed unchanged. The living room class
     * never reaches PageFly here: it goes to postLeaveChannel, which opens nothing if that room is
     * already active.
     */
    public void launchActivity(Class<?> cls) {
        if (context == null) {
            return;
        }
        if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(cls.getName())) {
            postLeaveChannel();
            return;
        }

        // When the login page is requested from inside the living room, dialog_mode=true is added
        // to extras before the launch.
        if ("com.dallevex.nimo.account.ui.LoginActivity".equals(cls.getName())
                && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
            extras.putBoolean("dialog_mode", true);
        }

        PageFly.start(context, cls.getName(), extras, flags);
    }

    /**
     * Same routing as launchActivity, but it takes a class name and applies a default flag.
     */
    public void launchActivityByName(String cls) {
        if (context == null) {
            return;
        }
        if (cls.equals("com.dallevex.nimo.living_room.ui.LivingRoomActivity")) {
            postLeaveChannel();
            return;
        }
        if ("com.dallevex.nimo.account.ui.LoginActivity".equals(cls)
                && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
            extras.putBoolean("dialog_mode", true);
        }
        // Example: a builder without setFlags has flags 0, so the page starts with
        // FLAG_ACTIVITY_NEW_TASK; flags set to FLAG_ACTIVITY_CLEAR_TOP pass through unchanged.
        int f = flags <= 0 ? Intent.FLAG_ACTIVITY_NEW_TASK : flags;

        PageFly.start(context, cls, extras, f);
    }

    /**
     * Builds an explicit Intent so startActivityForResult can return a result to the calling
     * Activity; requestCode is used only on that path.
     */
    public void launchActivityForResult(Class<?> cls, int requestCode) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, cls);


        intent.setFlags(flags);

        if ("com.dallevex.nimo.account.ui.LoginActivity".equals(cls.getName())
                && "com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
            extras.putBoolean("dialog_mode", true);
        }
        // Extras are attached after the dialog_mode step so that key is included.
        intent.putExtras(extras);

        // The living room again goes through postLeaveChannel, so no result is requested for it;
        // with a non-Activity context nothing starts.
        if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(cls.getName())) {
            postLeaveChannel();
        } else if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Runs the room switch on the main thread: directly when already on it, otherwise posted to a
     * main-looper Handler, in which case it finishes after this method has returned.
     */
    private void postLeaveChannel() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            leaveChannelAndOpenLivingRoom();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    leaveChannelAndOpenLivingRoom();
                }
            });
        }
    }

    /**
     * Compares the open room with extras roomId, which is 0 when absent. Example: with room 100
     * open and roomId 100, nothing happens; with roomId 200 the channel is left and room 200
     * opens.
     */
    private void leaveChannelAndOpenLivingRoom() {
        // nothing to do when already in the requested room
        if (LivingRoomManager.getInstance().isRoomClosed() || LivingRoomManager.getInstance().getRoomId() != extras.getLong("roomId")) {
            LogUtil.info(tag, "before leave channel");
            // The current channel is left and any floating player is closed before the new room
            // starts.
            LivingMediaSessionManager.getInstance().leaveChannel();
            if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
                LivingFloatingMediaManager.getInstance().closeFloating(true);
            }
            Intent intent = new Intent();
            intent.setClassName(context, "com.dallevex.nimo.living_room.ui.LivingRoomActivity");
            intent.setFlags(flags);
            intent.putExtras(extras);

            // The RoomBean mirrors extras keys the Intent also carries (roomId, anchorId,
            // templateType, businessType, room_stream_pkg), with 0 or null for missing ones.
            RoomBean bean = new RoomBean();
            bean.setId(extras.getLong("roomId"));
            bean.setAnchorId(extras.getLong("anchorId"));
            bean.setTemplateType(extras.getInt("templateType"));
            bean.setBusinessType(extras.getInt("businessType"));
            bean.setmStreamPkg(extras.getString("room_stream_pkg"));

            LivingFloatingVideoUtil.gotoLivingRoomWithBean(context, intent, bean);

            // After the navigation call, an EventCenter with code 1055 is posted on the event bus.
            EventBusManager.post(new EventCenter<>(1055));
        }
    }

    /**
     * Passes an empty service type, which the living_room branch parses as 0.
     */
    public boolean launchUri(Uri bundleUri) {
        return launchUriWithServiceType(bundleUri, "");
    }

    /**
     * The form most callers use for {@link #launchUri(Uri)}.
     */
    public boolean dispatch(Uri bundleUri) {
        return launchUri(bundleUri);
    }

    /**
     * The form push and deep-link callers use for {@link #launchUriWithServiceType(Uri, String)}.
     */
    public boolean dispatch(Uri bundleUri, String serviceType) {
        return launchUriWithServiceType(bundleUri, serviceType);
    }

    /**
     * Dispatches on the scheme first, then on the last path segment or the full path. Query values
     * are copied into extras under the keys the target pages read, and the matching page is
     * launched. Some branches return true even when nothing opens, for example start_streamer
     * without the anchor app installed.
     */
    public boolean launchUriWithServiceType(Uri bundleUri, String serviceType) {
        if (context == null) {
            return false;
        }
        LogUtil.infoFormatted("dq-push", "push from launchUri uri=%s, serviceType=%s", bundleUri, serviceType);

        String scheme = bundleUri.getScheme();
        // For other schemes, http and https return false unhandled. sms and smsto use
        // ACTION_SENDTO, and any remaining scheme uses ACTION_VIEW, each only if some activity
        // resolves the Intent. Market links go to UpdateUtil.openMarket with the package name
        // shown.
        if (!SCHEME_NIMO.equals(scheme) && !SCHEME_NIMOTV.equals(scheme)) {
            if (SCHEME_HTTP.equals(scheme) || SCHEME_HTTPS.equals(scheme)) {
                return false;
            } else if (SCHEME_SMS.equals(scheme) || SCHEME_SMSTO.equals(scheme)) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, bundleUri);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return true;
                }
            } else if (SCHEME_MARKET.equals(scheme)) {
                return UpdateUtil.openMarket(bundleUri.toString(), "com.android.vending");
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, bundleUri);
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return true;
                }
            }
            // Reached when the sms or generic Intent found no activity to handle it.
            return false;
        }

        String pathType = bundleUri.getLastPathSegment();

        if (PATH_LIVING_ROOM.equals(pathType)) {

            String from = bundleUri.getQueryParameter("from");
            String roomId = bundleUri.getQueryParameter(KEY_ROOM_ID);
            String anchorId = bundleUri.getQueryParameter(KEY_ANCHOR_ID);
            String templateType = bundleUri.getQueryParameter(KEY_TEMPLATE_TYPE);
            String showIconGameTip = bundleUri.getQueryParameter(KEY_SHOW_ICON_GAME_TIP);
            String panelWebUrl = bundleUri.getQueryParameter(KEY_PANEL_WEB);
            String panelWebUrlV2 = bundleUri.getQueryParameter(KEY_PANEL_WEB_V2);
            // panel_web_v2 wins whenever it is non-empty; panel_web is the fallback.
            panelWebUrl = TextUtils.isEmpty(panelWebUrlV2) ? panelWebUrl : panelWebUrlV2;
            LogUtil.debugFormatted("dq-push", "panelWebUrl=%s", panelWebUrl);
            String viewType = bundleUri.getQueryParameter(KEY_VIEW_TYPE);

            // serviceType values 37 and 50 turn on the subscribe and daily-reward flags for the
            // room.
            boolean isOpenSubscribe = TextUtils.equals(serviceType, "37");
            boolean isOpenDailyDialog = TextUtils.equals(serviceType, "50");
            // Both room_id and anchor_id must be present; otherwise this branch falls through to
            // the final return false.
            if (roomId != null && anchorId != null) {
                int type;
                // A non-numeric or empty serviceType becomes 0, so launchUri's empty string stores
                // living_push_service_type 0. The failure is printed but does not stop the launch.
                try {
                    type = Integer.parseInt(serviceType);
                } catch (Exception e) {
                    type = 0;
                    e.printStackTrace();
                }

                // A non-numeric room_id, anchor_id or template_type throws here, and the method
                // returns false before anything launches. Keys written before the failure stay in
                // extras.
                try {
                    extras.putInt("living_push_service_type", type);
                    // from defaults to h5 when it is absent or empty.
                    extras.putString("from", TextUtils.isEmpty(from) ? "h5" : from);
                    extras.putLong("roomId", Long.parseLong(roomId));
                    extras.putLong("anchorId", Long.parseLong(anchorId));
                    if (templateType != null) {
                        extras.putInt("templateType", Integer.parseInt(templateType));
                    }
                    extras.putBoolean("living_show_subscribe", isOpenSubscribe);
                    extras.putBoolean("living_show_daily_reward", isOpenDailyDialog);
                    extras.putString("panel_web", Uri.decode(panelWebUrl));
                    extras.putString("panel_web_view_type", viewType);

                    String jumpGoldGameType = bundleUri.getQueryParameter(KEY_JUMP_GOLD_BEAN_GAME_TYPE);
                    // jumpGoldBeanGameType 1 or 2 is stored as the same int, any other non-empty
                    // value as -1, and an absent one stores nothing.
                    if (!TextUtils.isEmpty(jumpGoldGameType)) {
                        int gameType = -1;
                        if ("1".equals(jumpGoldGameType)) {
                            gameType = 1;
                        } else if ("2".equals(jumpGoldGameType)) {
                            gameType = 2;
                        }
                        extras.putInt("jump_gold_game", gameType);
                    }
                    // Closed here even when the room is unchanged, whereas
                    // leaveChannelAndOpenLivingRoom closes it only when it switches rooms.
                    if (LivingFloatingMediaManager.getInstance().isFloatingShowing()) {
                        LivingFloatingMediaManager.getInstance().closeFloating(true);
                    }
                    if ("1".equals(showIconGameTip)) {
                        extras.putBoolean("show_game_tips", true);
                    }
                    // Goes through launchActivityByName, so the actual start happens in
                    // postLeaveChannel, possibly later on the main thread.
                    launchActivityByName("com.dallevex.nimo.living_room.ui.LivingRoomActivity");
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                return true;
            }
        } else if (PATH_DISCOVERY_POSTS.equals(pathType)) {
            // An empty gameid becomes 0 and a non-numeric one returns false. postid is stored only
            // when non-empty, then HomeActivity opens with is_to_community set.
            String gameid = bundleUri.getQueryParameter(KEY_GAME_ID);
            String postId = bundleUri.getQueryParameter(KEY_POST_ID);
            int id;
            try {
                if (!TextUtils.isEmpty(gameid)) {
                    id = Integer.parseInt(gameid);
                } else {
                    id = 0;
                }
                if (!TextUtils.isEmpty(postId)) {
                    extras.putString("postid", postId);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            extras.putBoolean("is_to_community", true);
            extras.putInt("gameid", id);
            launchActivityByName("com.dallevex.nimo.home.ui.HomeActivity");
            return true;
        } else if (PATH_ENTERTAINMENT.equals(pathType)) {

            // Set before parsing, so it stays in extras even when a bad room_id returns false.
            extras.putBoolean("is_to_entertainment", true);

            // An empty room_id gives 0. The value is stored under roomid, a key distinct from the
            // roomId used by the living room.
            String roomid = bundleUri.getQueryParameter(KEY_ROOM_ID);
            long id;
            try {
                if (!TextUtils.isEmpty(roomid)) {
                    id = Long.parseLong(roomid);
                } else {
                    id = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            extras.putLong("roomid", id);

            launchActivityByName("com.dallevex.nimo.home.ui.HomeActivity");
            return true;
        } else if (PATH_VIDEO_PAGE.equals(pathType)) {

            // Query keys map as follows: resourceId goes to the title argument, room_id to roomId
            // and anchor_id to anchorId. Empty ids stay 0; non-numeric ones return false.
            String from = bundleUri.getQueryParameter("from");
            String videoTitle = bundleUri.getQueryParameter(KEY_RESOURCE_ID);
            String videoPath = bundleUri.getQueryParameter(KEY_ROOM_ID);
            String showIconGameTip = bundleUri.getQueryParameter(KEY_ANCHOR_ID);

            long roomId = 0;
            long anchorId = 0;

            try {
                if (!TextUtils.isEmpty(videoPath)) {
                    roomId = Long.parseLong(videoPath);
                }

                if (!TextUtils.isEmpty(showIconGameTip)) {
                    anchorId = Long.parseLong(showIconGameTip);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

            // Starts the video player directly instead of through PageFly, with from defaulting to
            // h5.
            DemandPlayerActivity.startWithTitle(context, "", videoTitle, "", 0, roomId, anchorId, TextUtils.isEmpty(from) ? "h5" : from);
            return true;

        } else if (PATH_WEB_BROWSER.equals(pathType)) {
            // Opens url outside the app with ACTION_VIEW. An empty url or an Intent no activity
            // resolves falls through to return false.
            String url = bundleUri.getQueryParameter(KEY_URL);
            LogUtil.info(tag, "PageDispatcher : launchUri url : " + url);
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                    return true;
                }
            }
        } else if (PATH_MESSAGE_CENTER.equals(pathType)) {
            String msgId = bundleUri.getQueryParameter(KEY_MESSAGE_ID);
            String sessionId = bundleUri.getQueryParameter(KEY_SESSION_ID);
            // Logged-out users get the login page, and the method still returns true.
            if (UserMgr.getInstance().isLoggedIn()) {
                if (sessionId != null) {
                    long sid;
                    try {
                        sid = Long.parseLong(sessionId);
                        // from=push and msgSessionLId are written before message_id is parsed, so
                        // a bad message_id returns false after these keys are set.
                        extras.putString("from", "push");
                        extras.putLong("msgSessionLId", sid);
                        if (msgId != null) {
                            extras.putLong("msgId", Long.parseLong(msgId));
                        }
                        // these session ids open the interaction session page
                        if (sid == -9 ||
                                sid == -4 ||
                                sid == -3 ||
                                sid == -8) {
                            // Example: session_id -4 opens the interaction session page, while 12
                            // opens the ordinary session page.
                            launchActivityByName("com.dallevex.nimo.imessage.ui.MessageInteractionSessionActivity");
                        } else {
                            launchActivityByName("com.dallevex.nimo.imessage.ui.MessageSessionActivity");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                    return true;
                } else {
                    // With no sessionId, the message center list opens.
                    launchActivityByName("com.dallevex.nimo.imessage.ui.ImMessageCenterActivity");
                    return true;
                }
            } else {
                launchActivityByName("com.dallevex.nimo.account.ui.LoginActivity");
                return true;
            }
        } else if (PATH_INNER_BROWSER.equalsIgnoreCase(pathType)) {
            String url = bundleUri.getQueryParameter(KEY_URL);
            // An empty url falls through to the final false.
            if (!TextUtils.isEmpty(url)) {
                WebBrowserActivity.startPage(context, url, "");
                return true;
            }
        } else if (PATH_WALLET.equalsIgnoreCase(pathType)) {
            if (UserMgr.getInstance().isLoggedIn()) {
                launchActivityByName("com.dallevex.nimo.payments.ui.UserAccountActivity");
            } else {
                // Logged out: the login page opens with targetActivityClassName naming the wallet
                // page. The method returns true either way.
                extras.putString("targetActivityClassName", "com.dallevex.nimo.payments.ui.UserAccountActivity");
                launchActivityByName("com.dallevex.nimo.account.ui.LoginActivity");
            }
            return true;
        } else if (PATH_START_STREAMER.equalsIgnoreCase(pathType)) {
            // Returns true even when the anchor app is not installed and nothing opens.
            if (AnchorAppJumpUtil.isAnchorAppInstalled()) {
                if (UserMgr.getInstance().isLoggedIn()) {
                    AnchorAppJumpUtil.openAnchorLive("");
                    // When called from inside the living room, its channel is left and that
                    // activity is finished. The cast holds because the class name was just
                    // checked.
                    if ("com.dallevex.nimo.living_room.ui.LivingRoomActivity".equals(context.getClass().getName())) {
                        LivingMediaSessionManager.getInstance().leaveChannel();
                        ((Activity) context).finish();
                    }
                } else {
                    launchActivityByName("com.dallevex.nimo.account.ui.LoginActivity");
                }
            }

            return true;
        } else if (PATH_GROUP_CHAT_CREATE.equalsIgnoreCase(bundleUri.getPath())) {
            if (UserMgr.getInstance().isLoggedIn()) {
                launchActivityByName("com.dallevex.nimo.imessage.ui.MessageGroupCreateActivity");
            } else {
                launchActivityByName("com.dallevex.nimo.account.ui.LoginActivity");
            }
            return true;
        } else if (PATH_NOTI_MANAGER.equalsIgnoreCase(bundleUri.getPath())) {
            String from = bundleUri.getQueryParameter("from");
            extras.putString("from", from);
            // from is stored as null when the query lacks it.
            launchActivityByName("com.dallevex.nimo.features.push.ui.PushSettingActivity");

            return true;
        } else if (PATH_VOICE_START.equalsIgnoreCase(bundleUri.getPath())) {
            try {
                // Needs a FragmentActivity context; any other context throws ClassCastException,
                // which is caught below and returns false.
                AppMainPageHelper.showBroadcastMenu((FragmentActivity) context);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (PATH_PERSONAL_PAGE.equalsIgnoreCase(pathType)) {
            // With udbid, tab_id picks the tab: absent or 0 gives About, 1 Video, 2 Schedule, 3
            // Dynamic, and any other number About. For example, tab_id=2 opens SchedulePage. A
            // non-numeric tab_id or udbid throws and returns false.
            String udbId = bundleUri.getQueryParameter(KEY_UDB_ID);
            String tabId = bundleUri.getQueryParameter(KEY_TAB_ID);

            try {
                if (!TextUtils.isEmpty(udbId)) {
                    int tabIdInt = tabId != null ? Integer.valueOf(tabId) : 0;
                    String selectTabKey;
                    switch (tabIdInt) {
                        case 0:
                            selectTabKey = "AboutPage";
                            break;
                        case 1:
                            selectTabKey = "VideoPage";
                            break;
                        case 2:
                            selectTabKey = "SchedulePage";
                            break;
                        case 3:
                            selectTabKey = "DynamicPage";
                            break;
                        default:
                            selectTabKey = "AboutPage";
                            break;
                    }
                    PersonalUtil.Companion.openPersonalTab(context, Long.valueOf(udbId), selectTabKey, PersonalUtil.FromEnum.FROM_PUSH.ordinal());
                } else {
                    // Without udbid, userId is appended to the anchor page URL, common parameters
                    // are added, and the result opens in the in-app browser.
                    String userId = bundleUri.getQueryParameter(KEY_USER_ID);
                    String url = UrlUtil.appendCommonParamsWithClang(Constant.USER_PAGER_ANCHOR_URL + userId, false);
                    if (!TextUtils.isEmpty(url)) {
                        WebBrowserActivity.startPage(context, url, "");
                    }
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else if (PATH_CATEGORY_PAGE.equalsIgnoreCase(pathType)) {
            //发现游戏分类页
            String from = bundleUri.getQueryParameter("from");
            String categoryId = bundleUri.getQueryParameter(KEY_CATEGORY_ID);
            String gameName = bundleUri.getQueryParameter(KEY_GAME_NAME);
            // categoryId and gameName are copied as strings and may be null. from=push in any case
            // becomes int 7 under from; any other from adds nothing.
            extras.putString(KEY_CATEGORY_ID, categoryId);
            extras.putString(KEY_GAME_NAME, gameName);
            if ("push".equalsIgnoreCase(from)) {
                extras.putInt("from", 7);
            }
            launchActivityByName("com.dallevex.nimo.room_list.ui.CategoriesListActivity");

            return true;
        } else if (PATH_STAR_WALL.equalsIgnoreCase(pathType)) {
            //明星墙页
            String from = bundleUri.getQueryParameter("from");
            // Uses a fresh local Bundle that shadows the field, so builder extras and flags are
            // not passed on and only from reaches the page.
            Bundle extras = new Bundle();
            extras.putString("from", from);
            PageFly.start(context, "com.dallevex.nimo.star_wall.ui.StarWallActivity", extras);
            return true;
        } else if (PATH_USER.equalsIgnoreCase(pathType)) {
            try {
                // Both nimoId and udbUserId are required. A missing or non-numeric value makes
                // parseLong throw, and the method returns false. nimoId is stored as the bean's
                // roomId.
                long nimoId = Long.parseLong(bundleUri.getQueryParameter("nimoId"));
                long udbUserId = Long.parseLong(bundleUri.getQueryParameter("udbUserId"));
                Bundle extras = new Bundle();
                PersonalUserInfoBean bean = new PersonalUserInfoBean();
                bean.setUdbUserId(udbUserId);
                bean.setRoomId(nimoId);
                extras.putSerializable("user_info", bean);
                PageFly.start(context, "com.dallevex.nimo.mine.ui.personal.activity.PersonalActivity", extras);
                return true;
            } catch (Exception e) {
                return false;
            }

        }
        // Reached for unmatched paths and for branches above that launched nothing, such as
        // living_room without both ids or web_browser and inner_browser without a usable url.
        return false;
    }

}
