/*
 * Default overlay-permission behaviour: it checks whether the app may draw over other apps and
 * sends the user to the system overlay settings page. Below Android M the check always answers
 * granted; from M on it asks Settings.canDrawOverlays. Two protected helpers serve subclasses:
 * isIntentAvailable tests whether any activity resolves an intent, and checkOp reads an app-op
 * mode through reflection.
 */
package huya.com.libcommon.permission.romFloat.base;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.PermissionUtils;
import com.dallevex.nimo.common_utils.ReflectUtil;

/**
 * 校验& 跳转
 */
public class BaseRom implements IRomFloatPermission {

    private static final String TAG = "BaseRom";
    /**
     * Operation code handed to checkOp for the system-alert-window op.
     */
    protected static final int OP_SYSTEM_ALERT_WINDOW = 24;

    @Override
    public boolean checkFloatPermission(Context context) {
        // Before M, overlay permission is granted at install time, so there is nothing to check at
        // runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        PermissionUtils.openOverlaySettings(activity, requestCode, "");
    }

    /**
     * True only when at least one activity matches under MATCH_DEFAULT_ONLY; a null intent, or an
     * exception from the package manager (which is logged), gives false.
     */
    protected boolean isIntentAvailable(final Intent intent, final Context context) {
        if (intent == null) {
            return false;
        }

        try {
            return context.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
        } catch (Exception e) {
            LogUtil.error(TAG, e.getMessage());
        }

        return false;
    }

    protected boolean checkOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // The hidden checkOp(int, int, String) is invoked with the calling uid; any
                // failure, including a null result that cannot unbox, is logged and falls through
                // to false.
                int result = (Integer) ReflectUtil.invokeMethod(manager, "checkOp", new Object[]{op, Binder.getCallingUid(), context.getPackageName()});
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                LogUtil.error(TAG, e.getMessage());
            }
        } else {
            LogUtil.debug(TAG, "Below API 19 cannot invoke!");
        }
        return false;
    }

}
