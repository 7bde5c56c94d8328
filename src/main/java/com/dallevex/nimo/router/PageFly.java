/*
 * Launches app pages by class name: each start method builds an explicit Intent whose
 * ComponentName pairs the context's package with pageName, copies in args and flags, and calls
 * startActivity or startActivityForResult. The methods that take a Context add
 * FLAG_ACTIVITY_NEW_TASK when that context is not an Activity, because Android requires it when
 * starting from such a context. openUri instead sends an implicit ACTION_VIEW intent and reports
 * failure as false.
 */
package com.dallevex.nimo.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Activity路由调用出入口
 */
public class PageFly {

    /**
     * 简单页面路由
     * @param context activity 上下文
     * @param pageName 页面标识名
     */
    public static void startPage(Context context, String pageName) {
        startPageWithArgs(context, pageName, new Bundle());
    }

    /**
     * 页面跳转携带参数
     * @param context context activity 上下文
     * @param pageName 页面标识名
     * @param args 参数
     */
    public static void startPageWithArgs(Context context, String pageName, Bundle args) {
        // pageName must be a fully qualified activity class declared in this app's manifest;
        // otherwise startActivity throws ActivityNotFoundException, which this method does not
        // catch.
        ComponentName componentName = new ComponentName(context, pageName);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(args);
        if(!(context instanceof Activity)){
            // From an Application or Service context the new task flag is required; from an
            // Activity the page opens in the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startPageWithFlags(Context context, String pageName, int flags) {
        ComponentName componentName = new ComponentName(context, pageName);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        if(!(context instanceof Activity)){
            // Caller flags are combined with NEW_TASK for non-Activity contexts, so
            // FLAG_ACTIVITY_CLEAR_TOP becomes NEW_TASK | CLEAR_TOP; an Activity gets exactly the
            // flags passed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        }else{
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    /**
     * Same as startPageWithArgs.
     */
    public static void start(Context context, String pageName, Bundle args) {
        startPageWithArgs(context, pageName, args);
    }

    /**
     * Same as startPageWithArgsAndFlags.
     */
    public static void start(Context context, String pageName, Bundle args, int flags) {
        startPageWithArgsAndFlags(context, pageName, args, flags);
    }

    public static void startPageWithArgsAndFlags(Context context, String pageName, Bundle args, int flags) {
        ComponentName componentName = new ComponentName(context, pageName);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(args);
        if(!(context instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | flags);
        }else{
            intent.addFlags(flags);
        }
        context.startActivity(intent);
    }

    /**
     * 通过系统机制{@link Intent#ACTION_VIEW}路由页面
     * @param context 上下文
     * @param uri 数据
     * @return 路由状态，true：跳转成功 ，false: 跳转失败
     */
    public static boolean openUri(Context context, Uri uri){
        // Any exception, such as no installed app handling the uri, is caught and returned as
        // false.
        try {
            final Intent view = new Intent(Intent.ACTION_VIEW, uri);
            if(!(context instanceof Activity)){
                view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(view);
        }
        catch (Exception e){
            return false;
        }

        return true;
    }

    /**
     * 页面跳转等待其他页面结果返回
     * @param activity 活动句柄
     * @param pageName 页面标识名
     * @param requestCode 请求标识
     */
    public static void startPageForResult(Activity activity, String pageName, int requestCode) {
        startPageForResultWithArgs(activity, pageName, new Bundle(), requestCode);
    }

    /**
     * 带参数页面跳转等待其他页面结果返回
     * @param activity 活动句柄
     * @param pageName 页面标识名
     * @param args 参数
     * @param requestCode 请求标识
     */
    public static void startPageForResultWithArgs(Activity activity, String pageName, Bundle args, int requestCode) {
        ComponentName componentName = new ComponentName(activity, pageName);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(args);
        // The result comes back to this activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFragmentPageForResult(Fragment fragment, String pageName, Bundle args, int requestCode){
        // Uses the fragment's context for the package, and the result is delivered to the
        // fragment's onActivityResult.
        ComponentName componentName = new ComponentName(fragment.getContext(), pageName);
        Intent intent = new Intent();
        intent.setComponent(componentName);
        intent.putExtras(args);
        fragment.startActivityForResult(intent, requestCode);
    }

}
