package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * Funtouch OS below M: the overlay op is checked through AppOpsManager and granted on the
 * floating window page of i Manager.
 */
public class VivoRom extends BaseRom {

    @Override
    public boolean checkFloatPermission(Context context) {
        return checkOp(context, OP_SYSTEM_ALERT_WINDOW);
    }

    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.FloatWindowManager");
        intent.putExtra("packagename", activity.getPackageName());
        if (isIntentAvailable(intent, activity)) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            super.jumpToSystemApplyPermission(activity, requestCode);
        }
    }
}
