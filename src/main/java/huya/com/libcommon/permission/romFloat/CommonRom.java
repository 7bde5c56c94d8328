package huya.com.libcommon.permission.romFloat;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import huya.com.libcommon.permission.romFloat.base.BaseRom;

/**
 * Any ROM without rules of its own: the standard overlay check and settings page of BaseRom.
 */
public class CommonRom extends BaseRom {
}
