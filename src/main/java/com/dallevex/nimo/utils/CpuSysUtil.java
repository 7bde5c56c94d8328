package com.dallevex.nimo.utils;

import android.os.Build;

/**
 * The CPU architecture of the device, as the system reports it.
 */
public class CpuSysUtil {

    /**
     * "64" when the device runs a 64-bit ABI, otherwise "32".
     */
    public static String getCpuBits() {
        String[] abis64 = Build.SUPPORTED_64_BIT_ABIS;
        return abis64 != null && abis64.length > 0 ? "64" : "32";
    }
}
