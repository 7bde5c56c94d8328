package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * EMUI: below M the overlay op is checked through AppOpsManager, and the grant is made on the
 * system manager's add-view-monitor page when it is there.
 */
public class HuaWeiRom extends BaseRom {

    @Override
    public boolean checkFloatPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return checkOp(context, OP_SYSTEM_ALERT_WINDOW);
        }
        return super.checkFloatPermission(context);
    }

    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        if (isIntentAvailable(intent, activity)) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            super.jumpToSystemApplyPermission(activity, requestCode);
        }
    }
}
