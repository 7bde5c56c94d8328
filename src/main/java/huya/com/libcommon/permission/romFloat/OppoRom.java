/*
 * Oppo ColorOS rules for the overlay permission. Each method handles its case or defers to the
 * superclass's method of the same name.
 */
package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * ColorOS: the overlay op is checked through AppOpsManager below M, and granted on the floating
 * window page of the safe center.
 */
public class OppoRom extends BaseRom {

    @Override
    public boolean checkFloatPermission(Context context) {
        // Below M, the op is read through checkOp; from M on, the superclass's check decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return checkOp(context, OP_SYSTEM_ALERT_WINDOW);
        }
        return super.checkFloatPermission(context);
    }

    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        Intent intent = new Intent();
        // The component is named explicitly, and the intent carries no package extra, so the page
        // lists the floating-window apps.
        intent.setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        // When no activity matches, the jump falls back to the superclass's page with the same
        // requestCode.
        if (isIntentAvailable(intent, activity)) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            super.jumpToSystemApplyPermission(activity, requestCode);
        }
    }
}
