package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * MIUI below M: the overlay op is checked through AppOpsManager and granted on the app's
 * permission editor of the security center.
 */
public class MiUIRom extends BaseRom {

    @Override
    public boolean checkFloatPermission(Context context) {
        return checkOp(context, OP_SYSTEM_ALERT_WINDOW);
    }

    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", activity.getPackageName());
        if (isIntentAvailable(intent, activity)) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            super.jumpToSystemApplyPermission(activity, requestCode);
        }
    }
}
