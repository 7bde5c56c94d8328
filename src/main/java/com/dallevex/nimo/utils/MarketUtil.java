/*
 * Opens an app-store page, trying three ways in order. First it starts the market URL only inside
 * the given store package, if that package can handle it. Next it hands the web URL to
 * PageFly.openUri. Last it fires a plain VIEW intent for the market URL that any handler may take.
 * All intents start from the application context taken from AppProvider.
 */
package com.dallevex.nimo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.router.PageFly;

import java.util.List;

public class MarketUtil {
    /**
     * For example, with a market URL, a store package that is not installed and a web URL, the
     * first step returns false and the web URL is opened. If PageFly.openUri also returns false,
     * the market URL is tried without a package.
     */
    public static void openMarketOrUrl(String marketUrl, String marketPkg, String webUrl) {
        if (!CommonUtil.isNullOrEmpty(marketUrl)) {
            if (launchViewWithPackage(marketUrl, marketPkg)) {
                return;
            }
        }
        if (!CommonUtil.isNullOrEmpty(webUrl) && PageFly.openUri(AppProvider.getContext(), Uri.parse(webUrl.trim()))) {
            return;
        }
        // Also reached when the market URL is null or empty, because the first step is skipped in
        // that case.
        launchView(marketUrl);
    }

    private static void launchView(String uriStr) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uriStr));
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, outside any activity, which Android otherwise rejects. Any
            // failure to parse the URL or start the activity is caught and printed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppProvider.getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Starts the VIEW intent only when an activity of the given package can handle it.
    public static boolean launchViewWithPackage(String uriStr, String pkgName) {
        // With an empty package name no handler is checked, so the method returns false without
        // starting anything.
        Intent intent = new Intent("android.intent.action.VIEW");
        boolean launched = false;
        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(uriStr));

            boolean hasMatch = false;
            if (!CommonUtil.isNullOrEmpty(pkgName)) {
                List<ResolveInfo> activities = queryViewActivities(intent);
                for (ResolveInfo info : activities) {
                    // A handler counts as a match by its activity's package or its application's
                    // package, compared after trimming, and the intent is then pinned to the
                    // package with setPackage.
                    if (pkgName.trim().equals(info.activityInfo.packageName.trim())) {
                        intent.setPackage(pkgName);
                        hasMatch = true;
                        break;
                    }
                    if (info.activityInfo.applicationInfo.packageName.trim().equals(pkgName.trim())) {
                        intent.setPackage(pkgName);
                        hasMatch = true;
                        break;
                    }
                }
            }

            if (hasMatch) {
                AppProvider.getContext().startActivity(intent);
                launched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return launched;
    }

    public static List<ResolveInfo> queryViewActivities(Intent intent) {
        PackageManager pm = AppProvider.getContext().getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones
        // startActivity can actually reach with this implicit intent.
        return pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    }

    /**
     * Counts a package as installed only if the package manager returns a launch intent for it, so
     * an installed package with no launcher activity gives false. An empty name or an exception
     * also gives false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            if (TextUtils.isEmpty(packageName)) {
                return false;
            }

            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            return launchIntent != null;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
