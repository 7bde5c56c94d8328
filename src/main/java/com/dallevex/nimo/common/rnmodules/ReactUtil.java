package com.dallevex.nimo.common.rnmodules;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dallevex.nimo.common.Feature;
import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.oak.miniapp.MiniAppInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shared state and helpers of the React pages and mini apps.
 */
public final class ReactUtil {

    /** Mini apps of the host's positions, filled by NimoMiniAppViewModel. */
    public static final List<MiniAppInfo> miniAppList = new CopyOnWriteArrayList<>();

    private ReactUtil() {
    }

    /**
     * The first mini app of list whose name, uuid, type or viewer url equals key; null when list
     * is null or nothing matches.
     */
    @Nullable
    public static MiniAppInfo findMiniApp(@Nullable List<MiniAppInfo> list, @Nullable String key) {
        if (list == null || TextUtils.isEmpty(key)) {
            return null;
        }
        for (MiniAppInfo info : list) {
            if (info == null) {
                continue;
            }
            if (key.equals(info.getName()) || key.equals(info.getUuid()) || key.equals(info.getType())
                    || key.equals(info.getViewerUrl())) {
                return info;
            }
        }
        return null;
    }

    /** Mini apps run on the React engine, so they are open once the react feature is initialized. */
    public static boolean isMiniAppEnabled() {
        return Feature.react.isInitialized;
    }

    /** The user agent the app sends to its servers. */
    public static String getHuyaUA() {
        return AppProvider.getAppInfo().getUserAgent();
    }
}
