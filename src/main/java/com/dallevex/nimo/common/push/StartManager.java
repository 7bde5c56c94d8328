/*
 * Sends the user to system screens where the app can be allowed to start on its own or to skip
 * battery optimization, and opens the app's own permission guide activity on top. A lazily created
 * singleton holds no other state; each method builds an intent and starts it from the application
 * context, which is why the intents carry the new-task flag. jumpToSelfStartSettings picks a
 * vendor auto-start screen. It falls back to the app details page when no vendor matches or the
 * launch fails, and shows the first guide page only after a vendor screen opens.
 */
package com.dallevex.nimo.common.push;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import com.dallevex.nimo.NiMoApplication;
import com.dallevex.nimo.common.push.Activity.PermissionGuideFloatingActivity;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.RomUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import huya.com.libcommon.CommonApplication;

public class StartManager {
    private static final String TAG = "PushLog";
    private volatile static StartManager instance;

    private StartManager() {
    }

    /**
     * Double-checked locking: the volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static StartManager getInstance() {
        if (instance == null) {
            synchronized (StartManager.class) {
                if (instance == null) {
                    instance = new StartManager();
                }
            }
        }
        return instance;
    }

    /**
     * 跳转自启动管理页面,如果有的话
     */
    public void jumpToSelfStartSettings() {
        // The preference flag is written before any launch is tried, so it is set even when none
        // of the screens below opens.
        SharedPreferenceManager.putBoolean("self_start_permission_record", "self_start_permission", true);
        try {
            // A device matching none of the five ROM checks has no known auto-start screen and
            // gets the app details page instead.
            if (!RomUtil.isMiui() && !RomUtil.isSamsung() && !RomUtil.isOppo() && !RomUtil.isVivo() && !RomUtil.isHuawei()) {
                openAppDetailsSettings();
                return;
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = null;
            if (RomUtil.isMiui()) {
                comp = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            } else if (RomUtil.isSamsung()) {
                comp = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");
            } else if (RomUtil.isHuawei()) {
                // On this ROM the screen's class differs by platform version, so API 26 and up
                // gets one component and older versions another.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
                    // unflattenFromString expands a class name that starts with a dot against the
                    // package before the slash.
                    comp = ComponentName.unflattenFromString("com.huawei.systemmanager/" + ".appcontrol.activity.StartupAppControlActivity");
                } else {
                    comp = ComponentName.unflattenFromString("com.huawei.systemmanager/" + ".startupmgr.ui.StartupNormalAppListActivity");
                }
            } else if (RomUtil.isOppo()) {
                comp = ComponentName.unflattenFromString("com.coloros.safecenter/" + ".permission.startup.StartupAppListActivity");
            } else if (RomUtil.isVivo()) {
                comp = ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity");
            }

            intent.setComponent(comp);
            // If the component is absent on the device, startActivity throws and the catch below
            // opens the app details page instead, so the guide page is shown only after a
            // successful launch.
            CommonApplication.getContext().startActivity(intent);
            openPermissionGuideFirstPage();
        } catch (Exception e) {
            LogUtil.error(TAG, "StartManager->jumpStartSelfManager()->Exception=%s", e.getMessage());
            openAppDetailsSettings();
        }

    }

    /*
        * 跳转到该应用的系统设置
        * */
    public static void openAppDetailsSettings() {
        try {
            Intent intent = new Intent();
            //设置了 FLAG_ACTIVITY_NEW_TASK 标记后
            //当在栈里已经存在启动的activity实例时，系统会把该实例重新带到前台而不会多个Activity栈里启动多次
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Every device at API 9 or above takes the first branch with the standard details
            // action and a package URI; the second branch only serves API 8 and below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", CommonApplication.getContext().getPackageName(), null));
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName", CommonApplication.getContext().getPackageName());
            }
            CommonApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            // Failures are only printed; the caller gets no signal that nothing opened.
            e.printStackTrace();
        }
    }

    /**
     * Opens the guide activity with key_guide_page 0; the second-page method below differs only in
     * passing 1.
     */
    public void openPermissionGuideFirstPage(){
        try {
            Intent intent = new Intent();
            //设置了 FLAG_ACTIVITY_NEW_TASK 标记后
            //当在栈里已经存在启动的activity实例时，系统会把该实例重新带到前台而不会多个Activity栈里启动多次
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_guide_page",0);
            intent.setClass(NiMoApplication.getContext(), PermissionGuideFloatingActivity.class);
            CommonApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openPermissionGuideSecondPage(){
        try {
            Intent intent = new Intent();
            //设置了 FLAG_ACTIVITY_NEW_TASK 标记后
            //当在栈里已经存在启动的activity实例时，系统会把该实例重新带到前台而不会多个Activity栈里启动多次
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("key_guide_page",1);
            intent.setClass(NiMoApplication.getContext(), PermissionGuideFloatingActivity.class);
            CommonApplication.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查电池优化是否已解决
     * @return true表示已经不受电池优化影响
     */
    public boolean isBatteryOptimizationIgnored(){
        // The exemption check does not exist before API 23, so older devices always count as
        // unaffected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) CommonApplication.getContext().getSystemService(Context.POWER_SERVICE);
            return powerManager.isIgnoringBatteryOptimizations(CommonApplication.getContext().getPackageName());
        }
        return true;
    }

    public void requestIgnoreBatteryOptimization(Activity context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) CommonApplication.getContext().getSystemService(Context.POWER_SERVICE);
            // Does nothing when the app is already exempt, so repeat calls do not reopen the
            // system request; the activity argument supplies both the package name and the context
            // that starts it.
            if (!powerManager.isIgnoringBatteryOptimizations(CommonApplication.getContext().getPackageName())) {
                try {
                    Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + context.getPackageName()));
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
