/*
 * Lets code in any process of the app query the main process through a ContentProvider call. Each
 * request sends a method name to the authority made from the package name plus
 * ".MainProcessInitProvider", and reads the answer from the returned Bundle under the matching
 * key. callMainProcess first checks that the main process is running and returns null if it is
 * not; isProviderCalled skips that check. When no Bundle comes back, each query falls back to its
 * own default value.
 */
package com.dallevex.nimo.provider;

import android.net.Uri;
import android.os.Bundle;

import com.dallevex.nimo.utils.ProcessUtil;

/**
 * 多进程方法调用
 */
public class MultiProcessInvoker {

    /**
     * These method names and result keys must match what the main-process provider handles and
     * puts into its Bundle.
     */
    public static final String CHECK_PROVIDER_METHOD        = "checkProvider";
    public static final String IS_BACKGROUND_METHOD         = "isBackground";
    public static final String GET_CURRENT_ROOM_ID_METHOD   = "getCurrentRoomId";
    public static final String GET_CURRENT_ANCHOR_ID_METHOD = "getCurrentAnchorId";

    public static final String KEY_PROVIDER_IS_CALLED   = "key_provider_is_called";
    public static final String KEY_IS_BACKGROUND        = "key_is_background";
    public static final String KEY_CURRENT_ROOM_ID      = "key_current_room_id";
    public static final String KEY_CURRENT_ANCHOR_ID    = "key_current_anchor_id";

    private static final String AUTHORITY_SUFFIX = ".MainProcessInitProvider";

    /**
     * 检查Provider是否被调用
     */
    public static boolean isProviderCalled() {
        // Calls the provider directly without checking that the main process is running; a null
        // Bundle or a missing key reads as false.
        Bundle bundle = AppProvider.getContext().getContentResolver()
                .call(Uri.parse("content://" + AppProvider.getPackageName2() + AUTHORITY_SUFFIX),
                        CHECK_PROVIDER_METHOD, null, null);
        return bundle != null && bundle.getBoolean(KEY_PROVIDER_IS_CALLED, false);
    }

    /**
     * 判断应用是否处于后台
     * @return true: 后台，false: 前台
     */
    public static boolean isBackground() {
        Bundle bundle = callMainProcess(IS_BACKGROUND_METHOD, null);
        // A null Bundle counts as background, so this returns true when the main process is not
        // running; a Bundle without the key reads as foreground.
        return bundle == null || bundle.getBoolean(KEY_IS_BACKGROUND);
    }

    /**
     * 获取当前房间id
     * @return 房间id
     */
    public static long getCurrentRoomId() {
        Bundle bundle = callMainProcess(GET_CURRENT_ROOM_ID_METHOD, null);
        // Returns 0 when there is no answer, and also when the Bundle lacks the key.
        return bundle == null ? 0 : bundle.getLong(KEY_CURRENT_ROOM_ID);
    }

    /**
     * 获取当前主播id
     * @return 主播id
     */
    public static long getCurrentAnchorId() {
        Bundle bundle = callMainProcess(GET_CURRENT_ANCHOR_ID_METHOD, null);
        return bundle == null ? 0 : bundle.getLong(KEY_CURRENT_ANCHOR_ID);
    }

    /**
     * param goes to the provider as extras, and the argument string is always null.
     */
    private static Bundle callMainProcess(String method, Bundle param) {
        if (!ProcessUtil.isMainProcessRunning(AppProvider.getContext())) {
            return null;
        }
        return AppProvider.getContext().getContentResolver()
                .call(Uri.parse("content://" + AppProvider.getPackageName2() + AUTHORITY_SUFFIX),
                        method, null, param);
    }
}
