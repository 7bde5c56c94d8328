package huya.com.libcommon.permission.romFloat.base;

import android.app.Activity;
import android.content.Context;

/**
 * The floating-window (overlay) permission of one ROM: whether it is held, and where the user
 * grants it.
 */
public interface IRomFloatPermission {

    boolean checkFloatPermission(Context context);

    void jumpToSystemApplyPermission(Activity activity, int requestCode);
}
