/*
 * Keeps the app in the foreground while playback runs in the background by showing a custom
 * notification through startForeground. onStartCommand dispatches on the EXTRA_ACTION_TYPE int.
 * REQUEST_BUILD_NOTIFICATION builds the notification from the title, content and image-URL extras.
 * The notification's tap intent starts this same service again with REQUEST_RETURN_TO_APP, which
 * broadcasts ACTION_BRING_TO_FRONT. The notification is posted at once with the launcher icon and
 * posted again under the same id once the image load succeeds or fails. notificationView and
 * notificationBuilder are shared with that async callback.
 */
package com.dallevex.nimo.livingroom.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.R;
import com.dallevex.nimo.common.config.imageurlreplace.ImageRequestUrlReplaceImpl;
import com.dallevex.nimo.utils.LogUtil;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

/**
 * 启动前台进程，保持应用不被kill
 */
public class LivingKeepAliveService extends Service {
    private static final String TAG = "LivingKeepAliveService";

    public static final String EXTRA_ACTION_TYPE = "ACTION_TYPE";
    public static final String EXTRA_NOTIFICATION_TITLE = "NOTIFICATION_TITLE";
    public static final String EXTRA_NOTIFICATION_CONTENT = "NOTIFICATION_CONTENT";
    /**
     * Both startForeground calls use this id, so the second post replaces the first instead of
     * adding a notification.
     */
    public static final int NOTIFICATION_ID = 1001;
    /**
     * Serves both as the PendingIntent request code and as the action type the tap intent carries
     * back into onStartCommand.
     */
    public static final int REQUEST_RETURN_TO_APP = 1002;
    public static final int REQUEST_BUILD_NOTIFICATION = 1003;
    public static final String EXTRA_BACKGROUND_PLAY_LARGE_ICON="KEY_BACKGROUND_PLAY_LARGE_ICON";
    /**
     * Returned when the extra is absent, which falls to the no-op default branch.
     */
    private static final int DEFAULT_ACTION_TYPE = -1;

    private String channelId;
    private String channelName;
    private NotificationCompat.Builder notificationBuilder;
    private RemoteViews notificationView;
    private NotificationManager notificationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.info(TAG, "enter onCreate");
        // Read here because onCreate runs before the first onStartCommand, so the channel values
        // are ready when buildNotification needs them.
        channelId = getString(R.string.notification_channel_id);
        channelName = getString(R.string.notification_channel_name);
        super.onCreate();
    }

    private void buildNotification(Intent intent) {
        LogUtil.info(TAG, "buildNotification");
        // Missing extras come through as null and are passed on unchanged.
        showForegroundNotification(intent.getStringExtra(EXTRA_NOTIFICATION_TITLE), intent.getStringExtra(EXTRA_NOTIFICATION_CONTENT), intent.getStringExtra(EXTRA_BACKGROUND_PLAY_LARGE_ICON));
    }

    private void showForegroundNotification(String title, String content, String url) {
        Intent notificationIntent = new Intent(this, LivingKeepAliveService.class);
        notificationIntent.putExtra(EXTRA_ACTION_TYPE, REQUEST_RETURN_TO_APP);
        PendingIntent pendingIntent = null;
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code. FLAG_IMMUTABLE is added from Android M onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getService(this, REQUEST_RETURN_TO_APP, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getService(this, REQUEST_RETURN_TO_APP, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // A fresh RemoteViews is stored in the field on each build. The image callback reads the
        // field, so a later build redirects an earlier pending callback to the newer views.
        notificationView = new RemoteViews(this.getPackageName(), R.layout.living_background_play_view);
        notificationView.setTextViewText(R.id.living_notification_title, title);
        notificationView.setTextViewText(R.id.living_notification_content, content);

        notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android O. Creating a channel again with an
        // existing id does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        notificationBuilder = new NotificationCompat.Builder(this, channelId);

        // setCustomContentView is used from Android N; older releases fall back to setContent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            notificationBuilder.setCustomContentView(notificationView);
        } else {
            notificationBuilder.setContent(notificationView);
        }

        notificationBuilder.setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(pendingIntent);
        // The launcher icon is set before the first post, so the notification has an icon while
        // the image is still loading.
        notificationView.setImageViewResource(R.id.living_notification_icon, R.mipmap.ic_launcher);
        // startForeground is called synchronously here, ahead of the async image load, so the
        // service is in the foreground as soon as the command is handled.
        startForeground(NOTIFICATION_ID, notificationBuilder.build());
        ImageLoadManager.getInstance().with(NiMoApplication.getContext())
                .imageRequestUrlReplace(ImageRequestUrlReplaceImpl.getInstance())
				.url(url)
				.asBitmap(new RequestConfig.BitmapListener<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // Fallback order: the cropped square image, then the original bitmap, then
                        // the launcher icon.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            Bitmap bitmapScaled = cropToSquare(bitmap);
                            if (bitmapScaled != null && !bitmapScaled.isRecycled()) {
                                notificationView.setImageViewBitmap(R.id.living_notification_icon, bitmapScaled);
                            } else {
                                if (bitmap != null && !bitmap.isRecycled()) {
                                    notificationView.setImageViewBitmap(R.id.living_notification_icon, bitmap);
                                } else {
                                    notificationView.setImageViewResource(R.id.living_notification_icon, R.mipmap.ic_launcher);
                                }
                            }
                        } else {
                            notificationView.setImageViewResource(R.id.living_notification_icon, R.mipmap.ic_launcher);
                        }
                        LogUtil.infoFormatted(TAG, "onSuccess%s", " 5566");
                        // Posting again under NOTIFICATION_ID updates the visible notification
                        // with the new icon.
                        startForeground(NOTIFICATION_ID, notificationBuilder.build());
                    }

                    @Override
                    public void onFail(String error, Drawable drawable) {
                        LogUtil.infoFormatted(TAG, "onFail reason=%s", error);
                        // On failure the launcher icon is kept, and the notification is still
                        // re-posted.
                        notificationView.setImageViewResource(R.id.living_notification_icon, R.mipmap.ic_launcher);
                        startForeground(NOTIFICATION_ID, notificationBuilder.build());
                    }
                });

    }

    /**
     * Takes the largest centred square. For example, w=1280 and h=720 give newSize=720 and a crop
     * starting at x=(1280-720)/2=280, y=0. An already square bitmap is returned as the same
     * object, and a failed crop returns null, so the caller uses the original.
     */
    private Bitmap cropToSquare(Bitmap bitmap) {
        int h = bitmap.getHeight();
        int w = bitmap.getWidth();
        if (w == h) {
            return bitmap;
        }

        int newSize = w >= h ? h : w;
        try {
            bitmap = Bitmap.createBitmap(bitmap, (w - newSize) / 2, (h - newSize) / 2, newSize, newSize);
        } catch (Exception e) {
            LogUtil.infoFormatted(TAG, "scaleBitmap error %s", e.getMessage());
            bitmap = null;
        }

        return bitmap;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.info(TAG, "enter onStartCommand");
        // A null intent carries no action type, so it goes straight to the superclass.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        // Any value other than the two request constants, including the -1 default, does nothing.
        int actionType = intent.getIntExtra(EXTRA_ACTION_TYPE, DEFAULT_ACTION_TYPE);
        LogUtil.infoFormatted(TAG, "onStartCommand actionType=%d", actionType);
        switch (actionType) {
            case REQUEST_RETURN_TO_APP:
                returnToApp();
                break;
            case REQUEST_BUILD_NOTIFICATION:
                buildNotification(intent);
                break;
            default:
                break;
        }

        return super.onStartCommand(intent, flags, startId);
    }

    public void returnToApp() {
        LogUtil.info(TAG, "returnToApp");
        // The broadcast carries only the action string and no extras.
        sendBroadcast(new Intent(LivingKeepAliveReceiver.ACTION_BRING_TO_FRONT));
    }

    @Override
    public void onDestroy() {
        LogUtil.info(TAG, "enter onDestroy");
        super.onDestroy();
    }
}
