/*
 * Brings the app to the foreground when it receives a broadcast, and starts it if it is not
 * running. onReceive checks whether a process named after the package exists and picks
 * bringAppToFront or launchApp. bringAppToFront finds this package's task among the running tasks
 * and asks ActivityManager to move it to the front. launchApp starts the package's launcher
 * activity. LivingKeepAliveService sends the ACTION_BRING_TO_FRONT action when its notification is
 * tapped.
 */
package com.dallevex.nimo.livingroom.service;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.dallevex.nimo.utils.LogUtil;

import java.util.List;

public class LivingKeepAliveReceiver extends BroadcastReceiver {
    private static final String TAG = "LivingKeepAliveReceiver";

    /**
     * Action string used by LivingKeepAliveService.returnToApp when it broadcasts.
     */
    public final static String ACTION_BRING_TO_FRONT = "BRING_TO_FRONT";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(TAG, "onReceive");
        if (context == null) {
            LogUtil.warning(TAG, "context is null");
            return;
        }
        // A running process alone decides the branch; when the process exists but no matching task
        // is found, nothing is brought forward.
        if (isAppRunning(context)) {
            bringAppToFront(context);
        } else {
            launchApp(context);
        }
    }

    private void bringAppToFront(Context mContext)
    {
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            LogUtil.warning(TAG, "activityManager is null");
            return;
        }
        // At most 10 tasks are checked. The first one whose top activity belongs to this package
        // is moved forward and the loop stops there.
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(10);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskInfoList)
        {
            if (runningTaskInfo.topActivity != null && runningTaskInfo.topActivity.getPackageName().equals(mContext.getPackageName()))
            {
                try {
                    // From Android Q the taskId field is read; older releases use the id field of
                    // RunningTaskInfo.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        activityManager.moveTaskToFront(runningTaskInfo.taskId, 0);
                    } else {
                        activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                    }
                } catch (Throwable e) {
                    // Any failure, including a missing permission, is logged and swallowed so the
                    // receiver does not crash.
                    LogUtil.errorFormatted(TAG, "bringAppToFront %s", e.getMessage());
                }

                break;
            }
        }
    }

    private boolean isAppRunning(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) {
            return false;
        }

        String packageName = context.getPackageName();
        // Only a process whose name equals the package name matches, so secondary processes named
        // "package:suffix" do not count as running.
        List<ActivityManager.RunningAppProcessInfo> processInfoList = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo != null && processInfo.processName != null && processInfo.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    private void launchApp(Context context) {
        String packageName = context.getPackageName();
        // If the package has no launcher intent, nothing is started.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            Bundle bundle = new Bundle();
            launchIntent.putExtras(bundle);
            context.startActivity(launchIntent);
        }
    }
}
