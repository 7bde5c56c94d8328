/*
 * Tells whether an Activity, or an activity class given by name, is the top activity of the most
 * recent task as reported by ActivityManager. isActivityOnTop and isClassOnTop both end in
 * isClassOnTopOfTasks, which does the actual lookup.
 */
package com.dallevex.nimo.demand.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.dallevex.nimo.utils.CommonUtil;

import java.util.List;

/**
 * 点播模块使用的辅助类
 */

public class DemandUtils {

    /**
     * 这个方法判断一个Activity是否在最上层.
     */
    public static boolean isActivityOnTop(Activity activity) {
        // A null activity yields false before getClass is reached; getName gives the fully
        // qualified name the task lookup compares against.
        return activity != null &&isClassOnTop(activity, activity.getClass().getName());
    }




    /**
     * 判断这个名字的class是否在最上层.
     */
    public static boolean isClassOnTop(Context context, String className) {
        return isClassOnTopOfTasks(context, className);
    }


    /***
     * by system's task manager running tasks
     * */
    public static boolean isClassOnTopOfTasks(Context context, String className) {
        // A null context or a null or empty name skips the lookup.
        if (context!=null && !CommonUtil.isNullOrEmpty(className)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A limit of 1 asks only for the most recent task.
            List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
            // Compares against the top activity's fully qualified class name; for example, a
            // simple name like "MainActivity" never matches.
            if (runningTaskInfos != null && runningTaskInfos.size() > 0 && className.equals(runningTaskInfos.get(0).topActivity.getClassName())) {
                return true;
            }
        }
        // Reached for null or empty input, an empty task list, or a different top class.
        return false;
    }
}
