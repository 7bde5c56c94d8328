/*
 * Picks an overlay-permission handler by phone ROM and forwards permission checks and settings
 * jumps to it. The ROM type comes from RomPreferenceManager. When no type is stored yet, the call
 * schedules CheckAndRecordRomInfoRunnable on NiMoLoaderManager and returns without consulting any
 * handler. The runnable detects the ROM through RomUtil and writes a type string, and
 * getRomFactory maps that string to a handler class. Once assigned, the handler is reused for the
 * rest of the process.
 */
package huya.com.libcommon.permission.romFloat.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallevex.nimo.utils.RomUtil;

import huya.com.libcommon.manager.file.NiMoLoaderManager;
import huya.com.libcommon.permission.romFloat.CommonRom;
import huya.com.libcommon.permission.romFloat.HuaWeiRom;
import huya.com.libcommon.permission.romFloat.MeiZuRom;
import huya.com.libcommon.permission.romFloat.MiUIRom;
import huya.com.libcommon.permission.romFloat.OppoRom;
import huya.com.libcommon.permission.romFloat.QiKuRom;
import huya.com.libcommon.permission.romFloat.VivoRom;
import huya.com.libcommon.permission.romFloat.base.IRomFloatPermission;

/**
 * rom 管理类
 */
public class RomManager implements IRomManager {

    private static volatile RomManager mInstance;
    /**
     * Volatile so that a handler assigned on one thread is seen by the unlocked null check in
     * getRomFactory on others.
     */
    private volatile IRomFloatPermission mIRomFloatPermission;
    private static final Object sRomLock = new Object();

    private RomManager() {

    }

    public static RomManager getInstance() {
        if (mInstance == null) {
            synchronized (RomManager.class) {
                if (mInstance == null) {
                    mInstance = new RomManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Builds a new handler without storing it; the two public callers store the result. Once
     * mIRomFloatPermission is set, later calls return it and ignore romType.
     */
    private IRomFloatPermission getRomFactory(String romType) {
        if (mIRomFloatPermission == null) {
            synchronized (sRomLock) {
                if (mIRomFloatPermission == null) {
                    switch (romType) {
                        case "flyme":
                            return new MeiZuRom();
                        case "huawei":
                            return new HuaWeiRom();
                        case "oppo":
                            return new OppoRom();
                        default:
                            // xiaomi, qiku and vivo get dedicated handlers only below M. On M and
                            // later every type except flyme, huawei and oppo maps to CommonRom.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                switch (romType) {
                                    case "xiaomi":
                                        return new MiUIRom();
                                    case "qiku":
                                        return new QiKuRom();
                                    case "vivo":
                                        return new VivoRom();
                                    default:
                                        return new CommonRom();
                                }
                            }
                            return new CommonRom();
                    }
                }
            }
        }
        return mIRomFloatPermission;
    }

    @Override
    public boolean checkFloatPermission(Context context) {
        // Null or empty means detection has not stored a type yet.
        String romType = RomPreferenceManager.getMobileRomType();
        if (TextUtils.isEmpty(romType)) {
            // 如果 sp 中没有录入检测是那家版本，触发检测逻辑，并录入检测结果
            checkAndRecordRomInfo();
            // The answer is false until the background detection finishes, even if the permission
            // is in fact granted.
            return false;
        }
        mIRomFloatPermission = getRomFactory(romType);
        return mIRomFloatPermission.checkFloatPermission(context);
    }

    @Override
    public void jumpToSystemApplyPermission(Activity activity, int requestCode) {
        String romType = RomPreferenceManager.getMobileRomType();
        if (TextUtils.isEmpty(romType)) {
            // 如果 sp 中没有录入检测是那家版本，触发检测逻辑，并录入检测结果
            checkAndRecordRomInfo();
            return;
        }
        mIRomFloatPermission = getRomFactory(romType);
        mIRomFloatPermission.jumpToSystemApplyPermission(activity, requestCode);
    }

    @Override
    public void checkAndRecordRomInfo() {
        // Detection runs off the caller's thread, so the type is not available on the same call
        // that triggered it.
        NiMoLoaderManager.getInstance().execute(new CheckAndRecordRomInfoRunnable());
    }

    private class CheckAndRecordRomInfoRunnable implements Runnable {

        @Override
        public void run() {
            // 如果检测结果存入,则不需要再检测
            String romType = RomPreferenceManager.getMobileRomType();
            String romVersion = RomPreferenceManager.getMobileRomVersionCode();

            // Only huawei and xiaomi store a version code. For flyme, oppo and other this early
            // return never fires, and a later run repeats detection and rewrites the same type.
            if (!TextUtils.isEmpty(romType) && !TextUtils.isEmpty(romVersion)) {
                return;
            }

            // Order matters: flyme, huawei and oppo are tested first and on every Android version.
            // For example, a pre-M MIUI device falls through to the inner check, stores xiaomi
            // plus its version code, and later gets MiUIRom.
            if (RomUtil.isFlyme()) {
                RomPreferenceManager.setMobileRomType("flyme");
            } else if (RomUtil.isHuawei()) {
                RomPreferenceManager.setMobileRomType("huawei");
                RomPreferenceManager.setMobileRomVersionCode(RomUtil.getEmuiVersion());
            } else if (RomUtil.isOppo()) {
                RomPreferenceManager.setMobileRomType("oppo");
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    if (RomUtil.isMiui()) {
                        RomPreferenceManager.setMobileRomType("xiaomi");
                        RomPreferenceManager.setMobileRomVersionCode(String.valueOf(RomUtil.getMiuiVersionCode()));
                    } else if (RomUtil.isQiku()) {
                        RomPreferenceManager.setMobileRomType("qiku");
                    } else if (RomUtil.isVivo()) {
                        RomPreferenceManager.setMobileRomType("vivo");
                    } else {
                        RomPreferenceManager.setMobileRomType("other");
                    }
                } else {
                    // On M and later any remaining ROM is recorded as other, which getRomFactory
                    // maps to CommonRom.
                    RomPreferenceManager.setMobileRomType("other");
                }
            }
        }
    }
}
