/*
 * Turns incoming push payloads into system notifications, choosing a picture style, loading images
 * and routing taps to a broadcast receiver. showNotification resolves the picture type to display,
 * parks the payload in pendingInfos under its pushId and hops to the main thread. loadImageAndShow
 * fetches the picture when there is a URL, then dispatchMessageByType decides by message type
 * whether to show at all and builds the tap intent. preShowNotification builds either a standard
 * or a custom-layout notification, sometimes after an asynchronous palette pass and a second image
 * load, and postNotification posts it, reports it and drops the pending entry. pendingInfos and
 * soundUri are shared across these steps through one singleton instance.
 */
package com.dallevex.nimo.usersystem.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.palette.graphics.Palette;

import com.facebook.react.bridge.UiThreadUtil;
import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.SwitchConfig.business.ABTestManager;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.provider.MultiProcessInvoker;
import com.dallevex.nimo.push.MessagePushManager;
import com.dallevex.nimo.push.broadcast.NotificationClickReceiver;
import com.dallevex.nimo.push.model.PushNotificationInfo;
import com.dallevex.nimo.push.utils.PushConstance;
import com.dallevex.nimo.push.utils.PushMessageHelper;
import com.dallevex.nimo.tracker.PushTracker;
import com.dallevex.nimo.usersystem.util.ColorUtil;
import com.dallevex.nimo.utils.BitmapUtils;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ProcessUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * @Description 消息通知栏管理器
 */
public class PushNotificationManager {
    public static final String TAG = "PushNotificationManager";

    /**
     * 推送无图片
     */
    public static final int PIC_TYPE_NONE = 0;
    /**
     * 推送小图标
     */
    public static final int PIC_TYPE_SMALL = 1;
    /**
     * 推送大图标
     */
    public static final int PIC_TYPE_MIDDLE = 2;
    /**
     * 推送大图
     */
    public static final int PIC_TYPE_BIG = 3;
    /**
     * 推送背景图
     */
    public static final int PIC_TYPE_BACKGROUND = 4;


    /**
     * Payloads waiting to be posted, keyed by pushId; filled in showNotification, read in
     * dispatchMessageByType and postNotification, and removed only after a successful post, so a
     * second dispatch for the same pushId finds nothing and returns early. A duplicate pushId
     * overwrites the earlier payload.
     */
    public HashMap<String, PushNotificationInfo> pendingInfos = new HashMap<>();
    private NotificationManager notificationManager;
    /**
     * Set in preShowNotification before any builder is made and read later by
     * initNotificationBuilder, so that order must hold for the custom-layout notifications to get
     * the app sound.
     */
    private Uri soundUri;

    private static PushNotificationManager instance;
    /**
     * Class name used as the explicit component of every tap intent, so taps are delivered as
     * broadcasts to this receiver inside the app's own package.
     */
    public String clickReceiverName = NotificationClickReceiver.class.getName();

    private PushNotificationManager() {
    }

    /**
     * Lazily creates the single instance, checking once without the lock and again inside it so
     * only the first concurrent callers contend.
     */
    public static PushNotificationManager getInstance() {
        if (instance == null) {
            synchronized (PushNotificationManager.class) {
                if (instance == null) {
                    instance = new PushNotificationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Entry point for a parsed push: resolves which picture layout is actually used and which URL
     * to load first, stores the payload, then continues on the main thread.
     */
    public void showNotification(final PushNotificationInfo pushNotificationInfo) {
        synchronized (this) {
            LogUtil.e("dp-push_notification_show", "onPushNotificationShow---" + pushNotificationInfo.toString());

            final int picType = pushNotificationInfo.getPicType();
            final String showSmallPicIcon = pushNotificationInfo.getIconUrl();
            final String showBigPicIcon = pushNotificationInfo.getPictureUrl();
            final String pushId = pushNotificationInfo.getPushId();
            int realShowType = PIC_TYPE_NONE;
            String tempUrl = showSmallPicIcon;
            // With the switch at 0 the background style is not offered, so a picType of 4 falls
            // through to PIC_TYPE_NONE; any other switch value also accepts it. Example: picType 4
            // with switch 0 keeps realShowType 0 and tempUrl as the icon URL, so the icon, if any,
            // is loaded and later used as the large icon of a plain notification.
            if (ABTestManager.getInstance().getSwitchValue("ab_test_push_message_show_special") == 0) {
                if (picType == PushNotificationManager.PIC_TYPE_BIG || picType == PushNotificationManager.PIC_TYPE_MIDDLE || picType == PushNotificationManager.PIC_TYPE_SMALL) {
                    realShowType = picType;
                    tempUrl = showBigPicIcon;
                }
            } else {
                if (picType == PushNotificationManager.PIC_TYPE_BIG || picType == PushNotificationManager.PIC_TYPE_MIDDLE
                        || picType == PushNotificationManager.PIC_TYPE_SMALL
                        || picType == PushNotificationManager.PIC_TYPE_BACKGROUND) {
                    realShowType = picType;
                    tempUrl = showBigPicIcon;
                }
            }

            final int tempShowType = realShowType;
            final String tempShowUrl = tempUrl;
            // Writes the resolved type back so the stored payload matches what is actually
            // displayed; unsupported values such as 5 become 0 here.
            pushNotificationInfo.setPicType(tempShowType);
            pendingInfos.put(pushId, pushNotificationInfo);
            // Off the main thread the work is posted and runs after this synchronized block has
            // been released; on the main thread it runs inline under the lock.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // No URL means no image load, so the notification is dispatched at once
                        // with a null bitmap and the app icon is substituted later.
                        if (TextUtils.isEmpty(tempShowUrl)) {
                            dispatchMessageByType(null, pushId, tempShowType, showSmallPicIcon);
                        } else {
                            loadImageAndShow(tempShowUrl, pushId, tempShowType, showSmallPicIcon);
                        }
                    }
                });
            } else {
                if (TextUtils.isEmpty(tempShowUrl)) {
                    dispatchMessageByType(null, pushId, tempShowType, showSmallPicIcon);
                } else {
                    loadImageAndShow(tempShowUrl, pushId, tempShowType, showSmallPicIcon);
                }
            }
        }
    }

    /**
     * Loads the chosen picture as a bitmap and dispatches in every outcome, so a failed or
     * recycled image still produces a notification, just with a null bitmap.
     */
    private synchronized void loadImageAndShow(final String loadUrl, final String pushId, final int tempShowType, final String showSmallPicIcon) {
        RequestConfig.RequestConfigureBuilder builder = ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(loadUrl);
        // Background pictures fill the whole layout, so only the other styles get the small
        // rounded corners.
        if (tempShowType != PIC_TYPE_BACKGROUND) {
            builder.rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp2));
        }

        builder.asBitmap(new RequestConfig.BitmapListener() {

            @Override
            public void onSuccess(Object o) {
                handleBitmap((Bitmap) o);
            }

            public void handleBitmap(Bitmap bitmap) {
                LogUtil.e("dq-push_getBitmap_succ", "onSuccess----" + pushId + " " + tempShowType + " " + showSmallPicIcon + " " + bitmap);
                // A recycled bitmap cannot be drawn into a notification, so it is treated like a
                // failed load.
                if (bitmap != null && !bitmap.isRecycled()) {
                    dispatchMessageByType(bitmap, pushId, tempShowType, showSmallPicIcon);
                } else {
                    dispatchMessageByType(null, pushId, tempShowType, showSmallPicIcon);
                }
            }

            @Override
            public void onFail(String reason, Drawable drawable) {
                LogUtil.debug(TAG, "onFail reason=%s", reason);
                dispatchMessageByType(null, pushId, tempShowType, showSmallPicIcon);
            }
        });
    }

    /**
     * Decides from messageType whether the payload is shown and fills the tap intent's extras;
     * types outside 1 to 6 and 8 to 11 show nothing, and every shown path ends in
     * preShowNotification.
     */
    private synchronized void dispatchMessageByType(Bitmap bitmap, String pushId, int picType, String showSmallPicIcon) {
        LogUtil.e("dp-push_dispatchMessageByType", "dispatchMessageByType---" + pushId + " " + picType + " " + showSmallPicIcon);
        // A missing entry means the payload was already posted or never stored, and nothing is
        // shown.
        PushNotificationInfo pushNotificationInfo = pendingInfos.get(pushId);
        LogUtil.e("dp-push_dispatchMessageByType2", String.valueOf(pushNotificationInfo));
        if (pushNotificationInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("pushId", pushId);
        bundle.putString("servicetype", pushNotificationInfo.getServiceType());
        bundle.putString("isShowPush", pushNotificationInfo.isShowPush() ? "1" : "0");
        bundle.putString("push_google_message_id", pushNotificationInfo.getGoogleMessageId());
        bundle.putString("messagetype", String.valueOf(pushNotificationInfo.getMessageType()));
        bundle.putInt("picType", picType);
        bundle.putString("kind", pushNotificationInfo.getKind());
        bundle.putInt("pushBanner", pushNotificationInfo.getPushBanner());
        bundle.putString("content", pushNotificationInfo.getContent());
        bundle.putInt("sdkType", 1);
        Intent intent = new Intent();
        // The intent is explicit, naming this package and clickReceiverName, so the broadcast
        // reaches only that receiver.
        intent.setClassName(AppProvider.getPackageName(), clickReceiverName);
        // Set here as a default and overwritten below when a branch resolves a different action.
        bundle.putString("action", pushNotificationInfo.getAction());

        int messageType = pushNotificationInfo.getMessageType();
        String serviceType = pushNotificationInfo.getServiceType();
        String desDiv = pushNotificationInfo.getDesDiv();
        String action = pushNotificationInfo.getAction();
        String extend = pushNotificationInfo.getExtend();
        String title = pushNotificationInfo.getTitle();
        String content = pushNotificationInfo.getBody();


        // Type 1 needs a non-empty content, which is passed to the receiver as the url extra;
        // empty content shows nothing.
        if (messageType == 1) {
            if (!CommonUtil.isEmpty(pushNotificationInfo.getContent())) {
                bundle.putString("url", pushNotificationInfo.getContent());
                bundle.putString("title", pushNotificationInfo.getTitle());
                intent.putExtras(bundle);
                preShowNotification(bitmap, intent, title, serviceType, picType, content, pushId, showSmallPicIcon);
            }
        } else if (messageType == 2) {
            // Outside the main process the current-room check is skipped and the notification is
            // always shown.
            boolean isMultProcess = !ProcessUtil.isMainProcess(AppProvider.getContext());
            // For serviceType 3 the target comes from desDiv, which must be a JSON array; the
            // entry matching the device locale replaces action when one is found, otherwise the
            // payload's own action is kept.
            if (!CommonUtil.isEmpty(serviceType) && serviceType.equals("3")) {
                if (!CommonUtil.isEmpty(desDiv) && CommonUtil.isJsonArray(desDiv)) {
                    String parseDesDiv = PushMessageHelper.findActionForLocale(PushMessageHelper.parseEventRoomList(desDiv));
                    if (!CommonUtil.isEmpty(parseDesDiv)) {
                        action = parseDesDiv;
                    }
                    if (!CommonUtil.isEmpty(action)) {
                        // When the action points at the room reported current by isCurrentRoomUri
                        // in the main process, nothing is shown and the payload is reported with
                        // status 2 instead.
                        if (isMultProcess || !PushMessageHelper.isCurrentRoomUri(Uri.parse(action))) {
                            bundle.putString("action", action);
                            intent.putExtras(bundle);
                            preShowNotification(bitmap, intent, title, serviceType, picType, content, pushId, showSmallPicIcon);
                        } else
                            trackPushStatus(pushNotificationInfo, "2");
                    }
                }
            } else {
                if (!CommonUtil.isEmpty(action)) {
                    if (isMultProcess || !PushMessageHelper.isCurrentRoomUri(Uri.parse(action))) {
                        if (isMultProcess) {
                            // The extend payload is forwarded only for serviceType 37, and only
                            // when running outside the main process.
                            if ("37".equals(serviceType)) {
                                bundle.putString("extend", extend);
                            }
                        }
                        bundle.putString("action", action);
                        intent.putExtras(bundle);
                        preShowNotification(bitmap, intent, title, serviceType, picType, content, pushId, showSmallPicIcon);
                    } else
                        trackPushStatus(pushNotificationInfo, "2");
                }
            }
        } else if (messageType == 3) {
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);
                intent.putExtras(bundle);
                preShowNotification(bitmap, intent, title, serviceType, picType, content, pushId, showSmallPicIcon);
            }
        } else if (messageType == 4) {
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);
                intent.putExtras(bundle);
                preShowNotification(bitmap, intent, title, serviceType, picType, content, pushId, showSmallPicIcon);
            }
        } else if (messageType == 5) {
            // Type 5 is shown even without an action, carrying only the common extras.
            intent.putExtras(bundle);
            preShowNotification(bitmap, intent, title, serviceType, picType, content, pushId, showSmallPicIcon);
        } else if (messageType == 6
                || messageType == 8
                || messageType == 9
                || messageType == 10
                || messageType == 11) {
            // Types 6, 8, 9, 10 and 11 share one rule: shown only when an action is present.
            if (!CommonUtil.isEmpty(action)) {
                bundle.putString("action", action);
                intent.putExtras(bundle);
                preShowNotification(bitmap, intent, title, serviceType, picType, content, pushId, showSmallPicIcon);
            }
        }

    }

    /**
     * Builds the notification for the resolved picType: PIC_TYPE_NONE uses the standard layout,
     * the four picture types use a custom RemoteViews layout, and any other value builds nothing.
     */
    private void preShowNotification(Bitmap bitmap, Intent intent, String title, String serviceType, int picType, String content, String pushId, String showSmallPicIcon) {
        Bitmap icon = bitmap;
        synchronized (this) {
            LogUtil.e("dp-push_preShowNotification", "preShowNotification---" + pushId + " " + picType + " " + showSmallPicIcon + " " + content + " " + title + " " + bitmap
                    + " " );
            Context context = AppProvider.getContext();
            // Each PendingIntent gets a time-based request code; intents that differ only in
            // extras would otherwise match the same PendingIntent, and FLAG_UPDATE_CURRENT would
            // overwrite an older notification's extras with the newest ones.
            PendingIntent contentIntent = PendingIntent.getBroadcast(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = ResourceUtils.getString(R.string.default_notification_channel_id);
            // The title is wrapped in bold tags and parsed as HTML, and the formatted result is
            // used both as the collapsed title and as the expanded big-text title; API 24 and
            // above use the overload that takes a mode flag.
            String htmlTitle = "<b>" + (CommonUtil.isEmpty(title) ? "" : title) + "</b>";
            Spanned realTitle = Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(htmlTitle, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(htmlTitle);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.setBigContentTitle(realTitle);
            bigTextStyle.bigText(content);

            try {
                // Points at the bundled raw sound resource; if building the URI throws, the system
                // default notification sound is used instead.
                soundUri = Uri.parse("android.resource://" + AppProvider.getPackageName() + "/" + R.raw.messitime);
            } catch (Exception e) {
                e.printStackTrace();
                soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            }
            // With no loaded picture, the app's launcher icon is turned into a bitmap so the large
            // icon and custom layouts still have an image.
            if (icon == null) {
                icon = BitmapUtils.drawableToBitmap(AppProvider.getApplication().getPackageManager().getApplicationIcon(context.getApplicationInfo()));
            }
            final Bitmap bgBitmap = icon;

            // Notifications sharing a serviceType share a group key, so the system can bundle
            // them; serviceType 3 gives the package name followed by ".group.3".
            final String groupKey = context.getPackageName() + ".group." + serviceType;
            final long when = System.currentTimeMillis();
            // The plain style posts straight away; the picture URL was already used for the large
            // icon, so showWithOptionalPicture is not involved here.
            if (picType == PIC_TYPE_NONE) {
                LogUtil.e("dp-push_preShowNotification_PIC_TYPE_NONE", "preShowNotification---" + pushId + " " + picType + " " + showSmallPicIcon + " " + content + " " + title + " " + serviceType);
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                        .setSmallIcon(R.drawable.small_push_logo)
                        .setColor(Color.parseColor("#a100ff"))
                        .setLargeIcon(icon)
                        .setContentTitle(realTitle)
                        .setContentText((CharSequence) content)
                        .setStyle(bigTextStyle)
                        .setAutoCancel(true)
                        .setSound(soundUri)
                        .setGroup(groupKey)
                        .setWhen(when)
                        .setShowWhen(true)
                        .setContentIntent(contentIntent)
                        .setPriority(1);

                postNotification(context, channelId, pushId, serviceType, builder);
            } else if (picType == PIC_TYPE_BIG || picType == PIC_TYPE_BACKGROUND || picType == PIC_TYPE_MIDDLE || picType == PIC_TYPE_SMALL) {
                RemoteViews remoteViews = null;
                // Each picture type maps to its own layout; only the big-icon layout carries the
                // localized click label followed by " >>".
                if (picType == PIC_TYPE_BIG) {
                    remoteViews = new RemoteViews(AppProvider.getPackageName(), R.layout.notification_big_icon_layout);
                    remoteViews.setTextViewText(R.id.click_item, AppProvider.getContext().getResources().getString(R.string.push_style_click) + " >>");
                } else if (picType == PIC_TYPE_BACKGROUND) {
                    remoteViews = new RemoteViews(AppProvider.getPackageName(), R.layout.notification_background_layout);
                } else if (picType == PIC_TYPE_MIDDLE) {
                    remoteViews = new RemoteViews(AppProvider.getPackageName(), R.layout.notification_middle_icon_layout);
                } else {
                    remoteViews = new RemoteViews(AppProvider.getPackageName(), R.layout.notification_small_icon_layout);
                }
                // The same views are filled for every custom layout: title, body, picture, app
                // name and a " · HH:mm" time taken from the same when as the notification.
                remoteViews.setTextViewText(R.id.title, realTitle);
                remoteViews.setTextViewText(R.id.des, content);
                remoteViews.setImageViewBitmap(R.id.icon, icon);
                remoteViews.setTextViewText(R.id.name, AppProvider.getAppInfo().getAppName());
                remoteViews.setTextViewText(R.id.time, " · " + formatTime(when));
                // The background style is posted from the palette callback, after this method has
                // returned, so the other branches must not post it a second time.
                if (picType == PIC_TYPE_BACKGROUND) {
                    LogUtil.e("dp-push_preShowNotification_PIC_TYPE_BACKGROUND", "preShowNotification---" + pushId + " " + picType + " " + showSmallPicIcon + " " + content + " " + title + " " + serviceType);
                    if (icon != null && !icon.isRecycled()) {
                        final RemoteViews finalRemoteViews = remoteViews;
                        // Palette extracts colours from the picture off the calling thread; the
                        // vibrant swatch is preferred and the dominant swatch is the fallback.
                        Palette.Builder paletteBuilder = Palette.from(icon);
                        final NotificationCompat.BigTextStyle finalBigTextStyle = bigTextStyle;
                        paletteBuilder.generate(new Palette.PaletteAsyncListener() {  //获取Palette的异步方法里面设置背景色

                            @Override
                            public void onGenerated(Palette palette) {
                                Palette.Swatch mVibrantSwatch = palette.getVibrantSwatch();
                                if (mVibrantSwatch == null)
                                    mVibrantSwatch = palette.getDominantSwatch();

                                if (mVibrantSwatch != null) {
                                    // The layout background takes the swatch colour and the
                                    // picture is redrawn with a 0.2 fade mask so the text stays
                                    // readable over it.
                                    finalRemoteViews.setInt(R.id.container, "setBackgroundColor", mVibrantSwatch.getRgb());  //设置通知的背景
                                    if(bgBitmap != null) {
                                        Bitmap newBitmap = ColorUtil.applyFadeMask(bgBitmap, 0.2f, true);
                                        finalRemoteViews.setImageViewBitmap(R.id.icon, newBitmap);
                                    }
                                    int[] rgb = ColorUtil.toRgbArray(mVibrantSwatch.getRgb());
                                    // Perceived brightness uses weights 0.299, 0.587 and 0.114 on
                                    // red, green and blue. Example: swatch (40, 60, 80) gives
                                    // 11.96 + 35.22 + 9.12 = 56.3, below 76, so white text and the
                                    // notification launcher icon are used; (200, 200, 200) gives
                                    // 200 and dark text.
                                    double colorBrightness = (0.299 * rgb[0] + 0.587 * rgb[1] + 0.114 * rgb[2]);
                                    // 背景较暗时使用浅色文字
                                    if (colorBrightness < 76) {
                                        finalRemoteViews.setInt(R.id.title, "setTextColor", context.getResources().getColor(R.color.color_ffffff)); //设置通知标题的颜色
                                        finalRemoteViews.setInt(R.id.des, "setTextColor", context.getResources().getColor(R.color.color_ccffffff));  //设置通知列表文本颜色
                                        finalRemoteViews.setInt(R.id.time, "setTextColor", context.getResources().getColor(R.color.color_ccffffff)); //设置通知时间颜色
                                        finalRemoteViews.setInt(R.id.name, "setTextColor", context.getResources().getColor(R.color.color_ffffff));
                                        finalRemoteViews.setImageViewResource(R.id.launcher, R.mipmap.ic_launcher_notification);
                                    } else {
                                        finalRemoteViews.setInt(R.id.title, "setTextColor", context.getResources().getColor(R.color.color_1A1A1A));
                                        finalRemoteViews.setInt(R.id.des, "setTextColor", context.getResources().getColor(R.color.color_666666));
                                        finalRemoteViews.setInt(R.id.time, "setTextColor", context.getResources().getColor(R.color.color_6A696A));
                                        finalRemoteViews.setInt(R.id.name, "setTextColor", context.getResources().getColor(R.color.color_622DF7));
                                        finalRemoteViews.setImageViewResource(R.id.launcher, R.mipmap.ic_launcher);
                                    }

                                    LogUtil.e("dp-push_preShowNotification_BACKGROUND_BITMAP", "preShowNotification---" + pushId + " " + picType + " " + showSmallPicIcon + " " + content + " " + title
                                            + " " + serviceType);
                                    // An empty colour string leaves the accent colour unset when a
                                    // swatch was found; without a swatch the fixed purple accent
                                    // is used.
                                    NotificationCompat.Builder builder = initNotificationBuilder(context, groupKey, when, "", channelId, content, realTitle, contentIntent, finalRemoteViews, finalBigTextStyle);
                                    showWithOptionalPicture(context, showSmallPicIcon, channelId, pushId, serviceType, builder);
                                } else {
                                    NotificationCompat.Builder builder = initNotificationBuilder(context, groupKey, when, "#a100ff", channelId, content, realTitle, contentIntent, finalRemoteViews, finalBigTextStyle);
                                    showWithOptionalPicture(context, showSmallPicIcon, channelId, pushId, serviceType, builder);
                                }
                            }
                        });
                    } else {
                        NotificationCompat.Builder builder = initNotificationBuilder(context, groupKey, when, "#a100ff", channelId, content, realTitle, contentIntent, remoteViews, bigTextStyle);
                        showWithOptionalPicture(context, showSmallPicIcon, channelId, pushId, serviceType, builder);
                    }
                }
                // Big, middle and small styles have no asynchronous step and post immediately, so
                // every picture type is posted exactly once per call.
                if (picType != PIC_TYPE_BACKGROUND) {
                    LogUtil.e("dp-push_initNotificationBuilder_befrorfff", "preShowNotification---" + pushId + " " + picType + " " + showSmallPicIcon + " " + content + " " + title + " " + serviceType);
                    NotificationCompat.Builder builder = initNotificationBuilder(context, groupKey, when, "#a100ff", channelId, content, realTitle, contentIntent, remoteViews, bigTextStyle);
                    showWithOptionalPicture(context, showSmallPicIcon, channelId, pushId, serviceType, builder);
                }
            }
        }
    }

    /**
     * Tries to replace the large icon with the small-icon picture before posting; an empty URL, a
     * failed load or a recycled bitmap all still post, keeping the builder's current large icon.
     */
    private void showWithOptionalPicture(final Context context, String picUrl, final String channelId, final String pushId, final String finalServiceType, final NotificationCompat.Builder builder) {
        if (TextUtils.isEmpty(picUrl)) {
            postNotification(context, channelId, pushId, finalServiceType, builder);
            return;
        }
        RequestConfig.RequestConfigureBuilder requestBuilder = ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .url(picUrl);
        requestBuilder.rectRoundCorner((int) NiMoApplication.getContext().getResources().getDimension(R.dimen.dp2));
        requestBuilder.asBitmap(new RequestConfig.BitmapListener() {

            @Override
            public void onSuccess(Object o) {
                handleBitmap((Bitmap) o);
            }

            public void handleBitmap(Bitmap bitmap) {
                if (bitmap != null && !bitmap.isRecycled()) {
                    builder.setLargeIcon(bitmap);
                }
                postNotification(context, channelId, pushId, finalServiceType, builder);
            }

            @Override
            public void onFail(String s, Drawable drawable) {
                postNotification(context, channelId, pushId, finalServiceType, builder);
            }
        });
    }

    /**
     * Builds a notification around a custom collapsed view while keeping the big-text style for
     * the expanded form; an empty color skips setColor, and priority 1 is the high priority level.
     */
    private synchronized NotificationCompat.Builder initNotificationBuilder(Context context, String groupKey, long when, String color, String channelId, String content, Spanned realTitle, PendingIntent contentIntent, RemoteViews finalRemoteViews, NotificationCompat.BigTextStyle finalBigTextStyle) {
        LogUtil.e("dp-push_initNotificationBuilder", "initNotificationBuilder---" + when + " " + channelId);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        if (!TextUtils.isEmpty(color)) {
            builder.setColor(Color.parseColor(color));
        }
        builder.setSmallIcon(R.drawable.small_push_logo)
                .setCustomContentView(finalRemoteViews)
                .setContentTitle(realTitle)
                .setContentText((CharSequence) content)
                .setStyle(finalBigTextStyle)
                .setAutoCancel(true)
                .setSound(soundUri)
                .setGroup(groupKey)
                .setWhen(when)
                .setShowWhen(true)
                .setContentIntent(contentIntent)
                .setPriority(1);
        return builder;
    }

    private synchronized void postNotification(Context context, String channelId, String pushId, String serviceType, NotificationCompat.Builder builder) {
        // On Android 8 and above the channel is created on every post; creating a channel whose id
        // already exists does not add a second one, and the notification cannot be shown without a
        // channel.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) { //android 8
            NotificationChannel channel = new NotificationChannel(channelId,
                    "NimoPushChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The id is the current time truncated to int, so each post normally adds a new
        // notification. Service types flagged as fixed use the service type itself as the id, so
        // serviceType "37", if flagged, always posts under id 37 and replaces the previous one; a
        // non-numeric value keeps the time-based id.
        int notificationId = (int) System.currentTimeMillis();
        if (PushConstance.isFixedIdType(serviceType)) {
            try {
                notificationId = Integer.parseInt(serviceType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        notificationManager.notify(notificationId, builder.build());
        // The builder is built a second time for the launcher badge update, separately from the
        // instance handed to the system.
        PushMessageHelper.updateIconBadge(builder.build());
        PushNotificationInfo info = pendingInfos.get(pushId);
        // Only on a successful post is the payload reported with status 0, stamped with its
        // notification id, handed to MessagePushManager and removed from pendingInfos.
        if (info != null) {
            trackPushStatus(info, "0");
            info.setNotificationId(notificationId);
            info.setMessageStatus("0");
            MessagePushManager.getInstance().onNotificationOpened(info);
            pendingInfos.remove(pushId);
        }
    }

    /**
     * 上报推送状态
     *
     * @param info
     * @param messageStatus
     */
    private void trackPushStatus(PushNotificationInfo info, String messageStatus) {
        // The status is written onto the payload before it is reported; this class uses 0 for
        // shown and 2 for suppressed because the target room is current.
        info.setMessageStatus(messageStatus);
        PushTracker.reportPushShow(info);
    }

    /**
     * Formats a timestamp as 24-hour HH:mm in the default time zone, for example 14:05; a new
     * formatter per call avoids sharing one SimpleDateFormat across threads.
     */
    public static String formatTime(long millis) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

        Date date = new Date(millis);
        return sdf.format(date);
    }
}
