/*
 * Shows an incoming push as a floating banner over other apps while this app is in the background,
 * and turns taps and swipes on it into navigation or dismissal. handleNotification passes the push
 * on only when the config value ab_test_push_message is 1, the badge count is 1, overlay
 * permission is held, the app is in the background and notifications are enabled; it then moves to
 * the main thread and calls showWindow. showWindow copies the push into instance fields that the
 * show, click and slide reports and openPushTarget read later. The banner view, window manager and
 * layout params are static, so one banner exists at a time and a newer push refills it. A tap
 * opens the target, a swipe or release slides the banner away, and otherwise a 5-second timer
 * dismisses it.
 */
package com.dallevex.nimo.livingroom.floating.push.message;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dallevex.nimo.BaseAppManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.common.utils.UpdateUtil;
import com.dallevex.nimo.common.webview.WebBrowserActivity;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.event.UpdateAppEvent;
import com.dallevex.nimo.homepage.PageDispatcher;
import com.dallevex.nimo.homepage.ui.activity.SplashActivity;
import com.dallevex.nimo.livingroom.floating.manager.LivingFloatingMediaManager;
import com.dallevex.nimo.livingroom.floating.push.LivingPushFloatingLayout;
import com.dallevex.nimo.provider.MultiProcessDataSource;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.repository.common.bean.UpdateAppDataBean;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.DensityUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ThreadUtils;

import huya.com.libcommon.permission.romFloat.manager.RomPreferenceManager;
import huya.com.libcommon.utils.SystemUI;

import java.util.HashMap;
import java.util.Map;

/**
 * 全局push消息
 */
public class LivingPushMessageManager {

    private static final String LOG_TAG = "LivingFloatingMediaManager";
    /**
     * Values stored in scrollDirection, where 0 means no direction has been chosen yet for the
     * current gesture; reportSlide reports left as "1", right as "2" and anything else as "0".
     */
    private static final int SLIDE_LEFT = 1;//左滑
    private static final int SLIDE_RIGHT = 2;//右滑
    private static final int SLIDE_UP = 3;//上滑
    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * built instance.
     */
    private static volatile LivingPushMessageManager instance;
    /**
     * Bound to the main looper, so the hide timer and every slide-out animation step run on the UI
     * thread that owns the banner view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Chosen by the first onScroll of a gesture that has a dominant axis; reset to 0 on touch
     * down, after a tap and in dismiss.
     */
    private int scrollDirection = 0;
    private boolean isStarShow;
    /**
     * Passed to NotificationManager.cancel when the banner is tapped, so the matching status bar
     * entry goes away as well.
     */
    private int notificationId;
    private int pushBanner;
    private int picType;
    private int messageType;//推送消息类型
    private String payload;
    private Intent intent;
    private PageDispatcher pageDispatcher;
    private String pushId;
    private String contentId;
    private String serviceType;
    private String action;
    private String title;
    private String kind;
    private String url;
    private String layoutTag;
    private String extraText;
    private String extraInfo;
    /**
     * 8 dp converted to pixels; used as the banner's inset from the left edge, the right edge and
     * the bottom of the status bar.
     */
    public static final int margin = DensityUtil.dpToPx(NiMoApplication.getContext(), 8.0F);
    /**
     * Status bar height minus the margin; for example, a 72 px bar with a 24 px margin gives 48.
     */
    public static final int statusBarOffset = SystemUI.getStatusBarHeight() - margin;


    /**
     * Set to true when a slide-out animation starts and back to false only when a new window is
     * created, so onTouchUp cannot start a second animation on a banner that is already leaving.
     */
    private boolean dismissing;

    private static WindowManager windowManager;

    /**
     * A single params object is reused for every banner and by refreshWindowLayout, so position
     * and flags are rewritten in full on each addFloatingWindow call.
     */
    private static WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    /**
     * Non-null exactly while a banner is attached or being attached; dismiss clears it, and
     * showWindow uses it to decide between reuse and creation.
     */
    private static LivingPushFloatingLayout floatingLayout;

    /**
     * Double-checked locking: the unsynchronized check avoids locking once the instance exists,
     * and the second check inside the lock stops two threads from each building one.
     */
    public static LivingPushMessageManager getInstance() {
        if (instance == null) {
            synchronized (LivingPushMessageManager.class) {
                if (instance == null) {
                    instance = new LivingPushMessageManager();
                }
            }
        }
        return instance;
    }


    private LivingPushMessageManager() {
    }

    public synchronized void reset() {
    }


    /**
     * 判断是否能在前台展示悬浮窗，如果能展示则进行逻辑实现
     */
    public synchronized void handleNotification(PushNotificationInfo info) {
        /*1.判断ab测试规则是否通过
        2.判断应用是否在前台展示*/
        if (ABTestManager.getInstance().getIntConfig("ab_test_push_message", 0) == 1 && info.getBadgeCount() == 1) {
            // Returns with no tracking event when the banner cannot be drawn over other apps or
            // the app is already in the foreground.
            if (!LivingFloatingMediaManager.getInstance().hasFloatPermission() || !MultiProcessDataSource.isBackground()) {
                // 没权限或已在前台
                return;
            }
            // The receipt event is sent before the permission check, so pushes that will not be
            // shown are still recorded, with status "0".
            boolean enabled = NiMoApplication.isPushMessagePermissionEnabled();
            Map<String, String> props = new HashMap<>();
            props.put("contentId", info.getContentId());
            props.put("status", enabled ? "1" : "0");
            DataTrackerManager.getInstance().trackEventWithoutExtra("sys/receive/purview", props);

            if (!enabled) {
                // 没有推送通知权限
                return;
            }
            // The window manager and view calls in showWindow must run on the main thread. From a
            // worker thread the call is posted, and it runs after this method has released its
            // lock; showWindow takes the lock again.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                ThreadUtils.postToMainThread(() -> showPushInfo(info));
            } else {
                showPushInfo(info);
            }
        }
    }


    private void showPushInfo(PushNotificationInfo info) {
        // The arguments are matched to showWindow's parameters by position only, so reordering
        // either list silently moves values into the wrong fields.
        showWindow(info.getStyle(), info.getServiceType(), info.getTitle(), info.getImageUrl(), info.getContent(), info.getAction(), info.getCategory(), info.getRingtone(), info.getPushId(), info.isStarShow().booleanValue(), info.getPriority(),
                info.getBadgeCount(), info.getChannelType(), info.getContentId(), info.getExtra(), info.getSound());
        // Runs after showWindow so the report reads the fields just copied from this push; the
        // payload is reported under "failcause".
        reportShow(info.getPayload());
    }

    public synchronized void showWindow(
            int messageType,
            String serviceType,
            String title,
            String layoutTag,
            String extraText,
            String action,
            String url,
            String payload,
            String pushId,
            boolean isStarShow, int notificationId, int pushBanner, int picType, String contentId, String kind, String extraInfo) {
        // Each call overwrites the fields of the previous push, so an earlier banner that is still
        // visible will report and open the new push's data.
        this.messageType = messageType;
        this.serviceType = serviceType;
        this.layoutTag = layoutTag;
        this.title = title;
        this.extraText = extraText;
        this.action = action;
        this.url = url;
        this.payload = payload;
        this.pushId = pushId;
        this.isStarShow = isStarShow;
        this.notificationId = notificationId;
        this.pushBanner = pushBanner;
        this.picType = picType;
        this.contentId = contentId;
        this.kind = kind;
        this.extraInfo = extraInfo;

        LogUtil.info(LOG_TAG, "start");

        // An existing banner is reused: its content is refreshed and its hide timer restarted, no
        // window is added, and dismissing is left unchanged.
        if (floatingLayout != null) {
            setupFloatingView();
            return;
        }
        dismissing = false;
        // 初始化手势Detector
        initGestureDetector(NiMoApplication.getContext());
        // The detector must exist before setupFloatingView attaches the touch listener that calls
        // it, and the window must be added first because setupFloatingView dereferences
        // floatingLayout.
        addFloatingWindow(NiMoApplication.getContext());
        setupFloatingView();
    }

    private void setupFloatingView() {
        // Removing before posting restarts the countdown, so each show gets a full 5000 ms rather
        // than whatever was left of an earlier timer.
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, 5000);
        floatingLayout.setTag(layoutTag);
        floatingLayout.show(picType, title, layoutTag, extraText, extraInfo);
        // Every event goes to the detector. ACTION_UP also calls onTouchUp, so a drag that ends
        // without a fling still finishes with a slide-out. Returning true makes the banner consume
        // the whole gesture.
        floatingLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    onTouchUp();
                }
                return true;
            }
        });
    }

    /**
     * With no banner it only logs. Errors from removal are swallowed, and floatingLayout is
     * cleared either way, so the next showWindow builds a fresh window. A pending hideRunnable is
     * not removed and ends up in the logging branch if it fires later.
     */
    public void dismiss() {
        if (floatingLayout == null) {
            LogUtil.error(LOG_TAG, "window can not be dismiss cause it has not been added");
            return;
        }
        if (windowManager != null) {
            try {
                windowManager.removeViewImmediate(floatingLayout);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        floatingLayout = null;
        scrollDirection = 0;
    }

    private void addFloatingWindow(Context context) {
        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.type = getWindowType();
            // NOT_FOCUSABLE keeps key input with the app underneath, and NOT_TOUCH_MODAL lets
            // touches outside the banner reach windows behind it.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT;
            }

            floatingLayout = new LivingPushFloatingLayout(context);
            // Anchored at top-left. For example, a 1080 px screen with a 24 px margin gives x = 24
            // and width = 1032, with y just below the status bar.
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            layoutParams.x = margin;
            layoutParams.y = SystemUI.getStatusBarHeight() + margin;
            layoutParams.width =  SystemUI.getScreenWidth(context) - 2 * margin;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Any failure here is logged and swallowed, so the caller continues with whatever
            // state was reached.
            windowManager.addView(floatingLayout, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.debugFormatted(LOG_TAG, "initFloatingVideoWindow fail:%s", e.getMessage());
        }
    }


    /**
     * API 26 and up use TYPE_APPLICATION_OVERLAY. APIs 19 to 23 use TYPE_TOAST, except API 23 on
     * the one ROM type checked, which keeps TYPE_PHONE. APIs 24 and 25, and anything below 19,
     * fall through to TYPE_PHONE.
     */
    public static int getWindowType() {
        int mWindowType = WindowManager.LayoutParams.TYPE_PHONE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
                String type = RomPreferenceManager.getMobileRomType();
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M && "xiaomi".equals(type)) {
                    mWindowType = WindowManager.LayoutParams.TYPE_PHONE;
                } else {
                    mWindowType = WindowManager.LayoutParams.TYPE_TOAST;
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mWindowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                }
            }
        }
        return mWindowType;
    }

    /**
     * Reports the click, removes the banner and its status bar entry, then routes by messageType.
     * In the foreground it launches directly; in the background it only fills the bundle and
     * always starts SplashActivity with it.
     */
    public void openPushTarget() {
        // 点击tracker
        trackClick(serviceType, pushId);
        dismiss();
        // 隐藏状态栏推送
        cancelNotification();
        pageDispatcher = new PageDispatcher.Builder()
                .setContext(NiMoApplication.getContext())
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .build();
        Bundle bundle = new Bundle();
        bundle.putString("pushId", pushId);
        bundle.putString("servicetype", serviceType);
        bundle.putString("messagetype", String.valueOf(messageType));
        bundle.putString("action", action);

        // Read again at tap time, because the app may have come to the foreground since the push
        // was received.
        boolean isBackground = MultiProcessDataSource.isBackground();

        // Types 1 (web page), 2 (room or URI), 3, 6 and 8 (plain URI) and 5 (update) are handled.
        // Any other type only dismisses, and the bundle is then unused.
        if (!isBackground) {
            if (messageType == 1) {
                if (!CommonUtil.isNullOrEmpty(url)) {
                    bundle.putString("url", url);
                    bundle.putString("title", title);

                    intent = new Intent(NiMoApplication.getContext(), WebBrowserActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtras(bundle);
                    NiMoApplication.getContext().startActivity(intent);
                }
            } else if (messageType == 2) {
                if (!CommonUtil.isNullOrEmpty(serviceType)
                        && (serviceType.equals("3"))) {
                    // For service type "3", the payload must be a JSON array of event rooms. A
                    // locale match replaces action for the launch and in the bundle; with no
                    // match, the plain action is used.
                    if (!CommonUtil.isNullOrEmpty(payload) && CommonUtil.isJsonArray(payload)) {
                        boolean shouldReplaceAction = false;
                        String newAction = PushMessageHelper.findActionForLocale(PushMessageHelper.parseEventRoomList(payload));
                        // ① 没有找到匹配的本地语言任务，默认前端取重定向的任务链接
                        if (CommonUtil.isNullOrEmpty(newAction)) {
                            newAction = action;
                        } else {
                            shouldReplaceAction = true;
                        }
                        // Both the launch and the bundle update are skipped when
                        // PushMessageHelper.isCurrentRoomUri reports the target as the room
                        // already open.
                        if (!CommonUtil.isNullOrEmpty(newAction) && !PushMessageHelper.isCurrentRoomUri(Uri.parse(newAction))) {
                            pageDispatcher.launchUriWithServiceType(Uri.parse(newAction), serviceType);
                            if (shouldReplaceAction) {
                                bundle.putString("action", newAction);
                            }
                        }
                    }
                } else {
                    // Other service types launch the raw action, but only when it is non-empty and
                    // not the current room.
                    if (!CommonUtil.isNullOrEmpty(action)) {
                        if (!PushMessageHelper.isCurrentRoomUri(Uri.parse(action))) {
                            bundle.putString("action", action);
                            pageDispatcher.launchUriWithServiceType(Uri.parse(action), serviceType);
                        }
                    }
                }
            } else if (messageType == 3) {
                // Types 3, 6 and 8 parse action with no empty check, unlike types 1 and 2.
                pageDispatcher.launchUri(Uri.parse(action));
            } else if (messageType == 5) {
                // The type 5 branch decides on the class name of the last activity: the home page
                // receives an UpdateAppEvent, and any other page calls UpdateUtil.openMarket with
                // a market URI, a web page URL and the store package name.
                Activity activity = BaseAppManager.getInstance().getLastActivity();
                boolean isHomePage = false;
                if (activity != null) {
                    String name = activity.getClass().getCanonicalName();
                    isHomePage = "com.dallevex.nimo.home.ui.HomeActivity".equals(name);
                }
                if (isHomePage) {
                    EventBusManager.postIfSubscribed(
                            new UpdateAppEvent(7, true));
                } else {
                    UpdateAppDataBean data = new UpdateAppDataBean();
                    data.setProtocolUrl("market://details?id=" + NiMoApplication.getContext().getPackageName());
                    data.setHomePageUrl("https://play.google.com/store/apps/details?id=" + NiMoApplication.getContext().getPackageName());
                    data.setMarketPackageName("com.android.vending");
                    UpdateUtil.openMarket(data);
                }
            } else if (messageType == 6) {
                pageDispatcher.launchUri(Uri.parse(action));
            } else if (messageType == 8) {
                pageDispatcher.launchUri(Uri.parse(action));
            }
        } else {
            // The same checks as in the foreground only decide which of url, title and action go
            // into the bundle; nothing is launched from these branches.
            if (messageType == 1) {
                if (!CommonUtil.isNullOrEmpty(url)) {
                    bundle.putString("url", url);
                    bundle.putString("title", title);
                }
            } else if (messageType == 2) {
                if (!CommonUtil.isNullOrEmpty(serviceType)
                        && (serviceType.equals("3"))) {
                    if (!CommonUtil.isNullOrEmpty(payload) && CommonUtil.isJsonArray(payload)) {
                        boolean shouldReplaceAction = false;
                        String newAction = PushMessageHelper.findActionForLocale(PushMessageHelper.parseEventRoomList(payload));
                        if (CommonUtil.isNullOrEmpty(newAction)) {
                            newAction = action;
                        } else {
                            shouldReplaceAction = true;
                        }
                        if (!CommonUtil.isNullOrEmpty(newAction) && !PushMessageHelper.isCurrentRoomUri(Uri.parse(newAction))) {
                            if (shouldReplaceAction) {
                                bundle.putString("action", newAction);
                            }
                        }
                    }
                } else {
                    if (!CommonUtil.isNullOrEmpty(action)) {
                        if (!PushMessageHelper.isCurrentRoomUri(Uri.parse(action))) {
                            bundle.putString("action", action);
                        }
                    }
                }
            } else {
                // Every other type copies action unchanged, including null.
                bundle.putString("action", action);
            }
            intent = new Intent(NiMoApplication.getContext(), SplashActivity.class);
            // NEW_TASK is required because the activity is started from the application context;
            // CLEAR_TOP removes activities above an existing SplashActivity in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            bundle.putBoolean("FROM_NOTIFICATION", true);
            intent.putExtras(bundle);
            NiMoApplication.getContext().startActivity(intent);
        }
    }

    /**
     * 隐藏状态栏的push消息
     */
    private void cancelNotification() {
        try {
            NotificationManager manager = (NotificationManager) NiMoApplication.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Errors from the notification service are swallowed, so a failed cancel never stops
            // navigation.
            manager.cancel(notificationId);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The uid is taken from the action field, not from the actionUrl parameter; actionUrl, which
     * is pushId when called from trackClick, fills both "result" and "push_id".
     */
    private void reportClick(String actionUrl, Map<String, String> props, String serviceType) {
        if (!CommonUtil.isNullOrEmpty(action)) {
            String uid = PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isNullOrEmpty(uid)) {
                props.put("uid", uid);
            }
        }
        if (isStarShow) {
            props.put("way", "starshow");
        } else {
            props.put("way", "game");
        }
        props.put("type", serviceType);
        props.put("result", actionUrl);
        props.put("pushBanner", pushBanner + "");
        props.put("kind", kind);
        props.put("contentId", contentId);
        props.put("picType", picType + "");
        props.put("messagetype", messageType + "");
        // Evaluated when the event is sent, so it reflects the app state at click time, not at
        // receipt.
        props.put("situation", MultiProcessDataSource.isBackground() ? "1" : "0");
        props.put("push_id", actionUrl);
        props.put("content",url);

        //点击
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/notification", props);
    }

    /**
     * 收起事件
     */
    private void reportSlide(int status) {
        // SLIDE_UP and an unset direction (0) are both reported as "0".
        Map<String, String> props = new HashMap<>();
        if (status == SLIDE_LEFT) {
            props.put("slide", "1");//向左滑动退出的悬浮窗
        } else if (status == SLIDE_RIGHT) {
            props.put("slide", "2");//向右滑动退出的悬浮窗
        } else {
            props.put("slide", "0");
        }
        if (!CommonUtil.isNullOrEmpty(action)) {
            String uid = PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isNullOrEmpty(uid)) {
                props.put("uid", uid);
            }
        }
        if (isStarShow) {
            props.put("way", "starshow");
        } else {
            props.put("way", "game");
        }
        props.put("type", serviceType); //发送消息的类型
        props.put("result", pushId);
        props.put("pushBanner", pushBanner + "");
        props.put("kind", kind);
        props.put("contentId", contentId);
        props.put("picType", picType + "");
        props.put("messagetype", messageType + "");//推送消息类型
        props.put("situation", MultiProcessDataSource.isBackground() ? "1" : "0");//是否在后台
        props.put("push_id", pushId);
        props.put("content",url);
        //滑动退出或收起
        DataTrackerManager.getInstance().trackEventWithoutExtra("usr/click/notificationslip", props);
    }

    /**
     * Builds a fresh map for each click, so no keys from an earlier report carry over.
     */
    private void trackClick(String type, String actionUrl) {
        HashMap<String, String> props = new HashMap<>();
        props.clear();
        reportClick(actionUrl, props, type);
    }

    /**
     * Called right after showWindow, so every field read here belongs to the push just shown.
     */
    private void reportShow(String failCause) {
        //显示前端Beacon打点
        Map<String, String> props = new HashMap<>();
        if (!CommonUtil.isNullOrEmpty(action)) {
            String uid = PushMessageHelper.getAnchorIdFromUri(Uri.parse(action));
            if (!CommonUtil.isNullOrEmpty(uid)) {
                props.put("uid", uid);
            }
        }

        if (isStarShow) {
            props.put("way", "starshow");
        } else {
            props.put("way", "game");
        }

        props.put("type", serviceType); //发送消息的类型
        props.put("result", pushId);
        props.put("failcause", failCause);  // 不成功文案描述
        props.put("pushBanner", pushBanner + "");
        props.put("kind", kind);
        props.put("contentId", contentId);
        props.put("picType", picType + "");
        props.put("messagetype", messageType + "");//推送消息类型
        props.put("situation", MultiProcessDataSource.isBackground() ? "1" : "0");//是否在后台
        props.put("push_id", pushId);
        props.put("content",url);
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/pageshow/notification", props);

        LogUtil.debugFormatted(LOG_TAG, "notification show: %s, messageType: %d", props.toString(), Integer.valueOf(messageType));
    }

    /**
     * On API 26 and up it detaches the banner and attaches it again with the shared params; below
     * that it does nothing. It needs windowManager and floatingLayout to be set already.
     */
    public static void refreshWindowLayout() {
        LogUtil.info(LOG_TAG, "refreshWindowLayoutIfNeed");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowManager.removeView(floatingLayout);
            windowManager.addView(floatingLayout, layoutParams);
        }
    }

    /**
     * The auto-dismiss timer. onDown cancels it, and nothing posts it again during that touch, so
     * a touched banner ends through a tap, a fling or onTouchUp instead.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    /**
     * Created once and reused for every later banner, because the manager is a singleton.
     */
    private GestureDetector gestureDetector;

    private void initGestureDetector(Context context) {
        if (gestureDetector != null) return;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Cancelling the timer stops the banner from vanishing under the finger, and
                // clearing the direction lets the new gesture choose its own.
                handler.removeCallbacks(hideRunnable);
                scrollDirection = 0;
                return false;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap is delivered during ACTION_UP before the touch listener checks for
                // ACTION_UP. dismiss has already cleared floatingLayout by then, so onTouchUp does
                // nothing.
                openPushTarget();
                scrollDirection = 0;
                return super.onSingleTapUp(e);
            }

            /**
             *
             * @param e1 The first down motion event that started the scrolling.
             * @param e2 The move motion event that triggered the current onScroll.
             * @param distanceX The distance along the X axis that has been scrolled since the
             * last call to onScroll. This is NOT the distance between {@code e1}
             * and {@code e2}.
             * @param distanceY The distance along the Y axis that has been scrolled since the
             * last call to onScroll. This is NOT the distance between {@code e1}
             * and {@code e2}.
             */
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The direction is fixed by the first scroll with a dominant axis; equal
                // magnitudes or a downward vertical move leave it at 0 so later scrolls try again.
                // For example, distanceX = 5 and distanceY = -2 choose SLIDE_LEFT and move the
                // banner 5 px left. The int casts truncate, so a 0.7 px step moves nothing.
                LogUtil.error(LOG_TAG, "onScroll: " + scrollDirection);
                View view = floatingLayout;
                if (view != null) {
                    if (scrollDirection == 0) {
                        if (Math.abs(distanceX) > Math.abs(distanceY)) {
                            // distanceX is the previous x minus the current x, so a positive value
                            // means the finger moved left. That case is stored as SLIDE_LEFT.
                            if (distanceX > 0) {
                                scrollDirection = SLIDE_LEFT;
                            } else {
                                scrollDirection = SLIDE_RIGHT;
                            }
                        } else if (Math.abs(distanceY) > Math.abs(distanceX)) {
                            if (distanceY > 0) {
                                scrollDirection = SLIDE_UP;
                            }
                        }
                    }
                    int offsetX = (int) -distanceX;
                    int offsetY = (int) -distanceY;
                    // Positive offsetY would push the banner down, so it is clamped to 0 and
                    // vertical drags can only move it up.
                    if (offsetY > 0) {
                        offsetY = 0;
                    }

                    if (scrollDirection == SLIDE_LEFT || scrollDirection == SLIDE_RIGHT) {
                        layoutWindow(view.getLeft() + offsetX, view.getTop(), view.getRight() + offsetX, view.getBottom());
                    } else if (scrollDirection == SLIDE_UP) {
                        layoutWindow(view.getLeft(), view.getTop() + offsetY, view.getRight(), view.getBottom() + offsetY);
                    }
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Starts the slide-out with the direction chosen while scrolling. ACTION_UP is
                // then seen by onTouchUp with dismissing already true, so no second animation
                // starts.
                LogUtil.error(LOG_TAG, "onFling: " + scrollDirection);
                dismissWithSlide(scrollDirection);
                return false;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return false;
            }
        });
    }

    /**
     * 调整悬浮时时的位置
     */
    private void layoutWindow(int l, int t, int r, int b) {
        // Moves the view inside its window with View.layout, not the window itself; the next
        // layout pass may reset this position.
        View view = floatingLayout;
        if (view != null) {
            view.layout(l, t, r, b);
        }
    }

    /**
     * 滑动收起出现
     */
    private void dismissWithSlide(int direction) {
        LogUtil.error(LOG_TAG, "disappear: " + direction);
        dismissing = true;
        //滑动退出或收起
        reportSlide(direction);
        int offset;
        // Horizontal exits move 66 px per step. SLIDE_UP moves 11 px per step; the same value is
        // set for direction 0 but never used.
        int s = 66;
        if (direction == SLIDE_LEFT) {
            offset = -s;
        } else if (direction == SLIDE_RIGHT) {
            offset = s;
        } else {
            offset = -11;
        }


        // Each step re-posts itself with no delay, so the pace follows main-loop throughput, not a
        // timer. A direction of 0 matches neither branch, and the banner is closed at once.
        handler.post(new Runnable() {
            @Override
            public void run() {
                View view = floatingLayout;

                if (view != null) {
                    int l = view.getLeft();
                    int r = view.getRight();
                    int t = view.getTop();
                    int b = view.getBottom();
                    //滑动退出或收起
                    if (direction == SLIDE_LEFT || direction == SLIDE_RIGHT) {
                        layoutWindow(l + offset, view.getTop(), r + offset, view.getBottom());
                        // Bounds are read before the move, and the loop goes on while the banner
                        // still overlaps the screen horizontally. Sliding left from r = 1032, run
                        // n reads r = 1032 - 66(n - 1), which first drops to 0 or below at n = 17,
                        // so 17 moves happen before dismiss.
                        if (l < SystemUI.getScreenWidth(NiMoApplication.getContext()) && r > 0) {
                            handler.post(this);
                        } else {
                            dismiss();
                        }

                    } else if (direction == SLIDE_UP) {
                        layoutWindow(view.getLeft(), t + offset, view.getRight(), b + offset);
                        // The loop goes on until the pre-move bottom reaches 0; from b = 300 the
                        // bottom read on run n is 300 - 11(n - 1), which reaches 0 or below at n =
                        // 29.
                        if (t < SystemUI.getScreenWidth(NiMoApplication.getContext()) && b > 0) {
                            handler.post(this);
                        } else {
                            dismiss();
                        }
                    } else {
                        dismiss();
                    }
                }
            }
        });
    }

    /**
     * Runs on every ACTION_UP. After a drag with no fling it slides the banner out in the chosen
     * direction, and with no direction chosen it dismisses at once; it does nothing once a
     * slide-out has begun or the banner is gone.
     */
    private void onTouchUp() {
        if (!dismissing && floatingLayout != null) {
            dismissWithSlide(scrollDirection);
        }
    }

}
