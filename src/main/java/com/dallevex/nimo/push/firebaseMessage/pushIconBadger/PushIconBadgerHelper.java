/*
 * Sets the number shown on the app's launcher icon by picking a Badger for the current home screen
 * and applying the count off the main thread. The first update calls initBadger, which stores the
 * launch component and chooses a badger in static fields. Once initBadger succeeds, later updates
 * reuse that choice. tryUpdateBadge, resetBadge and clearBadge all go through updateBadgeCount,
 * which schedules the work on an io thread and returns before it runs.
 */
package com.dallevex.nimo.push.firebaseMessage.pushIconBadger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.DefaultBadger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.OPPOHomeBadger;
import com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl.SamsungHomeBadger;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;

public final class PushIconBadgerHelper {

    private static final String logTag = "pushIconBadgerHelp";

    /**
     * 不同的手机添加对应的badger
     */
    private static final List<Class<? extends Badger>> badgerClasses = new LinkedList<>();

    static {
        // Order matters: initBadger tries these classes in this order for each home activity, so
        // DefaultBadger wins any launcher package it shares with the other two.
        badgerClasses.add(DefaultBadger.class);
        badgerClasses.add(OPPOHomeBadger.class);
        badgerClasses.add(SamsungHomeBadger.class);
    }

    /**
     * 启动图标
     */
    private static ComponentName launchComponent;

    /**
     * 角标管理类
     */
    private static Badger badger;

    /**
     * 防止外部类实例化 构造函数私有
     */
    private PushIconBadgerHelper() {
    }

    /**
     * 是否更新角标
     *
     * @param context
     * @param badgerCount
     * @return
     */
    public static boolean tryUpdateBadge(Context context, int badgerCount) {
        // The result only reflects whether scheduling threw; failures inside the scheduled work
        // are printed there and never reach this catch, so a badge that fails later still yields
        // true.
        try {
            updateBadgeCount(context, badgerCount);
            return true;
        } catch (PushBadgeException e) {
            return false;
        }
    }

    /**
     * 重置角标
     *
     * @param context
     * @throws PushBadgeException
     */
    public static void resetBadge(Context context) throws PushBadgeException {
        // Zero is passed through to the chosen badger like any other count; unlike clearBadge, the
        // declared exception is left to the caller.
        updateBadgeCount(context, 0);
    }

    /**
     * 清除角标
     *
     * @param context
     * @return
     */
    public static boolean clearBadge(Context context) {
        // Same zero update as resetBadge, but the exception is turned into a false result.
        return tryUpdateBadge(context, 0);
    }


    /**
     * 更新角标个数
     * @param context
     * @param badgeCount
     * @throws PushBadgeException
     */
    public static void updateBadgeCount(final Context context, final int badgeCount) throws PushBadgeException {
        // The task runs on an io thread through subscribeOn, and completion is delivered on the
        // main thread; with no observer callbacks the subscription only starts the work, so this
        // method returns before the badge changes.
        Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> e) throws PushBadgeException {
                try {
                    // A cached badger skips initBadger; if initBadger returns false because there
                    // is no launch intent, nothing is applied and the next call tries again.
                    if (badger != null || initBadger(context)) {
                        badger.applyBadgeCount(context, launchComponent, badgeCount);
                    }
                } catch (Exception ex) {
                    // Any failure, including one thrown by a badger's applyBadgeCount, is printed
                    // and swallowed, and the finally completes the stream either way.
                    ex.printStackTrace();
                } finally {
                    e.onComplete();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * 初始化Badge
     *
     * @param context 上下文
     * @return boolean
     */
    private static boolean initBadger(Context context) {
        // Without a launch intent the package has no launcher activity; the method then returns
        // false and leaves badger unset.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());

        if (launch == null) {
            LogUtil.error(logTag, "Unable to find launch intent for package " + context.getPackageName());
            return false;
        }

        // Stored before the search so every later applyBadgeCount call receives the same
        // component.
        launchComponent = launch.getComponent();

        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");

        // Each activity that can act as a home screen (MAIN plus HOME, default-only) is checked;
        // when several exist, the first whose package some badger supports decides.
        for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {

            String currentHomePackage = resolveInfo.activityInfo.packageName;

            for (Class<? extends Badger> badgerClass : badgerClasses) {

                Badger b = null;
                try {
                    // newInstance needs a public no-argument constructor; a class that cannot be
                    // created is skipped silently.
                    b = badgerClass.newInstance();
                } catch (Exception ignored) {
                }

                // Example: if only the second class lists the home package, the first instance is
                // created and dropped, the second is stored and the inner loop stops.
                if (b != null && b.getSupportedLauncherPackages().contains(currentHomePackage)) {
                    badger = b;
                    break;
                }

            }

            // Leaves the outer loop as soon as a badger is found, so later home activities are not
            // examined.
            if (badger != null) break;
        }

        // With no launcher match, Build.MANUFACTURER is compared case-insensitively to choose a
        // vendor badger, or DefaultBadger otherwise, so badger is non-null after this block.
        if (badger == null) {
            if (Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG"))
                badger = new SamsungHomeBadger();
            else if (Build.MANUFACTURER.equalsIgnoreCase("OPPO"))
                badger = new OPPOHomeBadger();
            else {
                badger = new DefaultBadger();
            }
        }
        // Once a launch intent exists this reports success, even when the badger came from the
        // manufacturer fallback.
        return true;
    }
}
