package huya.com.libcommon.permission.romFloat.manager;

import android.app.Activity;
import android.content.Context;

/**
 * Picks the floating-window permission rules of the ROM the app runs on.
 */
public interface IRomManager {

    boolean checkFloatPermission(Context context);

    void jumpToSystemApplyPermission(Activity activity, int requestCode);

    /** Detects the ROM once and records its type (and version) in preferences. */
    void checkAndRecordRomInfo();
}
