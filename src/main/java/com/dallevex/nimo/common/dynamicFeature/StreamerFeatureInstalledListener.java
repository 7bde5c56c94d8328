/*
 * When a dynamic feature finishes installing, this listener initialises the streamer-assist
 * feature, posts a tap-to-open notification and records a tracking event with status "1". When the
 * install fails, it records the same event with status "0" and the error code as the reason. The
 * class keeps no state, so each callback stands alone.
 */
package com.dallevex.nimo.common.dynamicFeature;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.dallevex.nimo.R;
import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.initializer.InitializerContainer;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.ResourceUtils;

import java.util.HashMap;
import java.util.Map;

public class StreamerFeatureInstalledListener implements OnFeatureInstalledListener {

    @Override
    public void onInstalled() {
        // The feature is started with the application context, not an activity, because the
        // callback can arrive with no screen in front.
        InitializerContainer.getInstance().initFeature(AppProvider.getContext(), Feature.streamer_assist);
        showStreamToolNotification();
        // The capacity of 1 matches the single "status" entry, so the map never resizes.
        Map<String, String> resultMap = new HashMap<>(1);
        resultMap.put("status", "1");
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/receive/streamtool_result", resultMap);
    }

    @Override
    public void onInstallFailed(int errorCode) {
        // Both outcomes report under one event name, and only "status" and "reason" tell them
        // apart; for example, errorCode -6 is sent as status "0" with reason "-6".
        Map<String, String> resultMap = new HashMap<>(2);
        resultMap.put("status", "0");
        resultMap.put("reason", String.valueOf(errorCode));
        DataTrackerManager.getInstance().trackEventWithoutExtra("sys/receive/streamtool_result", resultMap);
    }

    private void showStreamToolNotification() {
        NotificationManagerCompat localNM = NotificationManagerCompat.from(AppProvider.getContext());
        String CHANNEL_ID = ResourceUtils.getString5(R.string.default_notification_channel_id);
        // On API 26 and above a notification needs a channel. Creating a channel whose id already
        // exists does not change its importance, so calling this on every install is harmless.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "NimoPushChannel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            localNM.createNotificationChannel(channel);
        }
        Uri sound;
        try {
            // notification sound from the app's raw resources
            sound = Uri.parse("android.resource://" + AppProvider.getPackageName2() + "/2131755010");
        } catch (Exception e) {
            e.printStackTrace();
            // If building the resource URI throws, the system's default notification sound is used
            // instead.
            sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }

        // The target activity is named by a string, so renaming that class breaks the tap target
        // without any compile error.
        ComponentName comp = new ComponentName(AppProvider.getContext(), "com.dallevex.nimo.home.ui.HomeActivity");
        final Intent intent = new Intent();
        intent.setComponent(comp);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent;
        // FLAG_IMMUTABLE is only passed on API 23 and above; older versions get no flags. Request
        // code 0 with the same intent means every notification shares one PendingIntent.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(AppProvider.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(AppProvider.getContext(), 0, intent, 0);
        }

        NotificationCompat.Builder mBuilder;
        // PRIORITY_HIGH only matters below API 26; from then on the channel's IMPORTANCE_DEFAULT
        // decides how the notification is shown.
        mBuilder = new NotificationCompat.Builder(AppProvider.getContext(), CHANNEL_ID)
                .setContentTitle(ResourceUtils.getString5(R.string.stream_tool5))
                .setContentText(ResourceUtils.getString5(R.string.stream_tool4))
                .setSmallIcon(R.drawable.small_push_logo)
                .setColor(Color.parseColor("#a100ff"))
                .setSound(sound)
                .setWhen(System.currentTimeMillis())
                .setShowWhen(true)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // The id is the current time in milliseconds cast to int, which keeps the low 32 bits.
        // Separate installs therefore post separate notifications, and only two calls in the same
        // millisecond would replace each other.
        localNM.notify((int) System.currentTimeMillis(), mBuilder.build());
    }
}
