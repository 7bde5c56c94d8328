package com.dallevex.nimo.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

/**
 * Opening links in a store or another app (the update prompt, ad and push links to the Play
 * Store).
 */
public final class UpdateUtil {

    private static final String TAG = "UpdateUtil";

    private UpdateUtil() {
    }

    /**
     * True when an app of that package (any app when the package is empty) can show the url.
     */
    public static boolean canOpenWithPackage(String url, String packageName) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Context context = AppProvider.getContext();
        return context != null && viewIntent(url, packageName).resolveActivity(context.getPackageManager()) != null;
    }

    /**
     * Opens the url in the store app of that package; false when no such app can show it.
     */
    public static boolean openMarket(String url, String packageName) {
        if (!canOpenWithPackage(url, packageName)) {
            return false;
        }
        try {
            Intent intent = viewIntent(url, packageName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppProvider.getContext().startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtil.error(TAG, "openMarket: " + e.getMessage());
            return false;
        }
    }

    /**
     * True when some installed activity can handle the intent.
     */
    public static boolean isIntentResolvable(Intent intent) {
        Context context = AppProvider.getContext();
        return intent != null && context != null && intent.resolveActivity(context.getPackageManager()) != null;
    }

    private static Intent viewIntent(String url, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return intent;
    }
}
