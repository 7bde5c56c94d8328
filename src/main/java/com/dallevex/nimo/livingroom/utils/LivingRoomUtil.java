package com.dallevex.nimo.livingroom.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.calnorel.wup.nimo_buss.FollowRequestView;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.RoomScreenshotsView;
import com.dallevex.nimo.LoginUtil;
import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.bean.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.repository.follow.model.FollowMgr;
import com.dallevex.nimo.repository.home.bean.RoomBean;
import com.dallevex.nimo.repository.living_room.bean.FollowResult;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Room-wide helpers: the login gate in front of room actions, follow and unfollow of an anchor
 * (with their tracking), the stream line (multi-code) state of the room being watched, and
 * covers and snapshots used when switching rooms.
 */
public class LivingRoomUtil {

    private static final String TAG = "LivingRoomUtil";

    /**
     * Code reported when a follow fails without a server code (no network, timeout, ...).
     */
    static final int CODE_NETWORK_ANOMALY = 50003;

    /**
     * What a follow was made from; tracking reports it with the follow.
     */
    public enum ContentType {
        LIVE,
        VIDEO,
        POST,
        OTHER
    }

    /**
     * Set when a user card is opened from a message in the chat (or a paid chat): the card then
     * lets the viewer @ that user. The card clears it once read.
     */
    public static boolean canAtUser = false;

    private static int multiLineCode = -1;
    private static List<LivingMultiLineBean> multiLines = new ArrayList<>();
    private static boolean living;
    private static boolean liveInter;

    private static final Pattern TRAILING_CODE = Pattern.compile("(\\d+)\\s*$");

    private LivingRoomUtil() {
    }

    // ---------------------------------------------------------------- login gate

    /**
     * True when the viewer is logged in. Otherwise asks to log in first and opens login with the
     * source (from) and the room's business type (1 game, 2 show), for a result to requestCode
     * when started from an activity; returns false so the caller stops the action.
     */
    public static boolean checkLogin(Context context, String from, boolean isGame, int requestCode) {
        if (UserMgr.getInstance().isLoggedIn()) {
            return true;
        }
        ToastUtil.showShortResource(R.string.login_first);
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putInt("businessType", isGame ? 1 : 2);
        if (context instanceof Activity) {
            LoginUtil.launchLogin((Activity) context, requestCode, bundle);
        } else if (context != null) {
            LoginUtil.launchLogin(context, bundle);
        }
        return false;
    }

    /**
     * Opens login from the given activity with the source, without asking first.
     */
    public static void navigateToLogin(Activity activity, String from) {
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        LoginUtil.launchLogin((Context) activity, bundle);
    }

    // ---------------------------------------------------------------- follow

    /**
     * Follows the anchor from the given room (0 or -1 when not in a room) and gives the result to
     * callback: success with the relation the server returns, or failure with the server's code.
     * uid is the follower, the viewer logged in.
     */
    public static Disposable followAnchor(final long anchorId, long uid, long roomId, String source,
                                          Consumer<FollowResult> callback) {
        LogUtil.info(TAG, "followAnchor anchor=" + anchorId + " uid=" + uid + " room=" + roomId + " from=" + source);
        return FollowMgr.followAnchor(anchorId, roomId, source)
                .map(new Function<FollowRequestView, FollowResult>() {
                    @Override
                    public FollowResult apply(FollowRequestView view) {
                        FollowResult result = new FollowResult();
                        result.setAnchorId(anchorId);
                        result.setSuccess(true);
                        result.setResponseCode(200);
                        result.setRelationShip(view.relationship);
                        return result;
                    }
                })
                .onErrorReturn(new Function<Throwable, FollowResult>() {
                    @Override
                    public FollowResult apply(Throwable throwable) {
                        return failure(anchorId, throwable);
                    }
                })
                .subscribe(callback);
    }

    /**
     * As followAnchor, and reports the follow (success or failure with its code) as made from
     * content of the given type with the given source.
     */
    public static Disposable followAnchorWithReport(long anchorId, long roomId, final ContentType type,
                                                    final String source, final Consumer<FollowResult> callback) {
        return followAnchor(anchorId, UserMgr.getInstance().getUserId(), roomId, source, new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) throws Exception {
                if (result.isSuccess()) {
                    FollowReporter.reportFollowSuccess(source, type);
                } else {
                    FollowReporter.reportFollowFailure(result.getResponseCode(), source, type);
                }
                callback.accept(result);
            }
        });
    }

    /**
     * Unfollows the anchor and gives the result to callback; uid is the viewer.
     */
    public static Disposable unfollowAnchor(final long anchorId, long uid, String source,
                                            Consumer<FollowResult> callback) {
        LogUtil.info(TAG, "unfollowAnchor anchor=" + anchorId + " uid=" + uid + " from=" + source);
        return FollowMgr.unfollowAnchor(anchorId, source)
                .map(new Function<Object, FollowResult>() {
                    @Override
                    public FollowResult apply(Object o) {
                        FollowResult result = new FollowResult();
                        result.setAnchorId(anchorId);
                        result.setSuccess(true);
                        result.setResponseCode(200);
                        return result;
                    }
                })
                .onErrorReturn(new Function<Throwable, FollowResult>() {
                    @Override
                    public FollowResult apply(Throwable throwable) {
                        return failure(anchorId, throwable);
                    }
                })
                .subscribe(callback);
    }

    /**
     * As unfollowAnchor, and reports a successful unfollow as made from content of the given type.
     */
    public static Disposable unfollowAnchorWithReport(long anchorId, final ContentType type, final String source,
                                                      final Consumer<FollowResult> callback) {
        return unfollowAnchor(anchorId, UserMgr.getInstance().getUserId(), source, new Consumer<FollowResult>() {
            @Override
            public void accept(FollowResult result) throws Exception {
                if (result.isSuccess()) {
                    FollowReporter.reportUnfollow(source, type);
                }
                callback.accept(result);
            }
        });
    }

    static FollowResult failure(long anchorId, Throwable throwable) {
        LogUtil.error(TAG, "follow request failed: " + throwable);
        FollowResult result = new FollowResult();
        result.setAnchorId(anchorId);
        result.setSuccess(false);
        result.setResponseCode(parseErrorCode(throwable));
        return result;
    }

    /**
     * The server code of a failed request: the number that ends the exception's message (the
     * network layer writes "16004" or "message_16004"); CODE_NETWORK_ANOMALY when there is none.
     */
    static int parseErrorCode(Throwable throwable) {
        String message = throwable == null ? null : throwable.getMessage();
        if (!TextUtils.isEmpty(message)) {
            Matcher matcher = TRAILING_CODE.matcher(message);
            if (matcher.find()) {
                try {
                    return Integer.parseInt(matcher.group(1));
                } catch (NumberFormatException ignored) {
                    // longer than an int: not a code
                }
            }
        }
        return CODE_NETWORK_ANOMALY;
    }

    // ---------------------------------------------------------------- stream lines

    /**
     * The line (multi-code) being played: 1 auto, 2 720P, 3 480P, 4 360P, 5 240P, 6 1080P; -1
     * before the player has chosen one.
     */
    public static int getMultiLineCode() {
        return multiLineCode;
    }

    public static void setMultiLineCode(int code) {
        multiLineCode = code;
    }

    /**
     * The room's lines, best first, as the player lists them.
     */
    public static void setMultiLines(List<LivingMultiLineBean> lines) {
        multiLines = lines == null ? new ArrayList<LivingMultiLineBean>() : lines;
    }

    /**
     * The line to offer when the stream stalls: the next line after the one being played (one
     * step lower in quality), or -1 when no lower line exists or nothing is known about the lines.
     */
    public static int getSelectedMultiCode() {
        List<LivingMultiLineBean> lines = multiLines;
        if (lines == null || lines.isEmpty()) {
            lines = LivingRoomManager.getInstance().getMultiLineBeansProperty().getPropertiesValue();
        }
        if (lines == null || lines.isEmpty()) {
            return -1;
        }
        int current = -1;
        for (int i = 0; i < lines.size(); i++) {
            LivingMultiLineBean line = lines.get(i);
            if (line.isSelected() || line.getMultiCode() == multiLineCode) {
                current = i;
                break;
            }
        }
        if (current < 0 || current + 1 >= lines.size()) {
            return -1;
        }
        return lines.get(current + 1).getMultiCode();
    }

    public static void setLiving(boolean isLiving) {
        living = isLiving;
    }

    public static boolean isLiving() {
        return living;
    }

    /**
     * Whether the stream comes through the international line (which has its own clarities).
     */
    public static void setLiveInter(boolean isLiveInter) {
        liveInter = isLiveInter;
    }

    public static boolean isLiveInter() {
        return liveInter;
    }

    /**
     * The player's media session must be rebuilt after a mic link ends while the room is live:
     * the link replaced the stream being played.
     */
    public static boolean needResetMediaSession() {
        return living;
    }

    /**
     * Going on mic needs a live stream to link to.
     */
    public static boolean canLink() {
        return living;
    }

    // ---------------------------------------------------------------- covers and snapshots

    /**
     * The picture shown while a room loads: its cover screenshot, or the anchor's avatar.
     */
    public static String getLoadingPicUrl(RoomBean roomBean) {
        return roomBean == null ? null : roomBean.getRoomScreenshot();
    }

    /**
     * The cover of a live room of the home lists: its screenshot with key 2, or else the last
     * screenshot; "" when it has none.
     */
    public static String getLiveRoomScreenshotUrl(LiveRoomView roomView) {
        String url = "";
        if (roomView == null || roomView.roomScreenshots == null) {
            return url;
        }
        for (RoomScreenshotsView shot : roomView.roomScreenshots) {
            if (shot == null) {
                continue;
            }
            url = shot.getUrl();
            if (shot.getScreenshotKey() == 2) {
                return url;
            }
        }
        return url == null ? "" : url;
    }

    /**
     * What the view shows now, drawn into a bitmap of its size; null when it has no size yet.
     */
    public static Bitmap captureBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            return bitmap;
        } catch (OutOfMemoryError e) {
            LogUtil.error(TAG, "captureBitmap: " + e);
            return null;
        }
    }

    /**
     * A toast in the middle of the screen, shown for the given time in seconds (a long toast from
     * 3 s on).
     */
    public static void showCenterToast(Context context, String msg, long showTime) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg,
                showTime >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
