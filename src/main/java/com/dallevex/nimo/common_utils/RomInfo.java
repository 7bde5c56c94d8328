/*
 * Holds ROM vendor and version name constants and the system property keys used to detect them,
 * kept as fields of two source-retained annotation types.
 */
package com.dallevex.nimo.common_utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RomInfo {
    @Retention(RetentionPolicy.SOURCE)
    public @interface RomType {
        String FLYME = "flyme";
        String HUAWEI = "huawei";
        String VERSION_3_1 = "3.1";
        String VERSION_4_0 = "4.0";
        String SAMSUNG = "samsung";
        String XIAOMI = "xiaomi";
        String VERSION_5 = "5";
        String VERSION_6 = "6";
        String VERSION_7 = "7";
        String VERSION_8 = "8";
        String VERSION_9 = "9";
        String XIAOMI_VERSION_OTHER = "xiaomiVersionOther";
        String QIKU = "qiku";
        String VIVO = "vivo";
        String OPPO = "oppo";
        String OTHER = "other";

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface RomVersionKey {
        /**
         * Same key string as RomUtil.MIUI_VERSION_NAME_KEY.
         */
        String MIUI_VERSION_NAME_KEY = "ro.miui.ui.version.name";
        String EMUI_VERSION_KEY = "ro.build.version.emui";
        /**
         * Same key that RomUtil.isVivo reads.
         */
        String VIVO_VERSION_KEY = "ro.vivo.os.version";
    }
}
