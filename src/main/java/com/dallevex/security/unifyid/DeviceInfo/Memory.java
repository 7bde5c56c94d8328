/*
 * Reports RAM and storage sizes in KiB, each derived by dividing a byte count by 1024. Internal
 * figures come from StatFs on the data directory; external ones first require the external storage
 * state to be MEDIA_MOUNTED and return 0 otherwise. Block sizes and counts are read only on API 18
 * (JELLY_BEAN_MR2) and later, so on older releases the products stay 0.
 */
package com.dallevex.security.unifyid.DeviceInfo;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class Memory {



    /**
     * Any Exception, such as a null service, and NoSuchFieldError, raised when totalMem is missing
     * on older releases, both return 0.
     */
    public static long getTotalMemory(Context context) {
        try {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            activityManager.getMemoryInfo(memoryInfo);
            // Example: totalMem of 4294967296 bytes gives 4194304 KiB.
            long memorySize = memoryInfo.totalMem / 1024;
            return memorySize;

        } catch (Exception e) {
            return 0;

        } catch (NoSuchFieldError e) {
            return 0;
        }
    }

    public static long getTotalStorage(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0;
        long totalBlocks = 0;
        long availableBlocks = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBlocks = stat.getBlockCountLong();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = stat.getAvailableBlocksLong();
        }

        // Multiplies before dividing to keep precision; e.g. 1000000 blocks of 4096 bytes gives
        // 4096000000 / 1024 = 4000000 KiB.
        long total = totalBlocks * blockSize / 1024;

        return total;
    }

    public static long getAvailableStorage(Context context) {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0;
        long totalBlocks = 0;
        long availableBlocks = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBlocks = stat.getBlockCountLong();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = stat.getAvailableBlocksLong();
        }

        // Uses the blocks StatFs reports as available to applications, so the result can be less
        // than the free space.
        long available = availableBlocks * blockSize / 1024;

        return available;
    }

    public static long getTotalExternalStorage(Context context) {
        // An unmounted or removed volume returns 0, which looks the same as a volume of zero size.
        if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            return 0;
        }

        File path = android.os.Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0;
        long totalBlocks = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            totalBlocks = stat.getBlockCountLong();
        }

        long total = totalBlocks * blockSize / 1024;

        return total;
    }

    public static long getAvailableExternalStorage(Context context) {
        if (!android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState())) {
            return 0;
        }

        File path = android.os.Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = 0;
        long availableBlocks = 0;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            availableBlocks = stat.getAvailableBlocksLong();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
        }

        // Same KiB conversion as the internal case, e.g. 500000 available blocks of 4096 bytes
        // give 2000000.
        long available = availableBlocks * blockSize / 1024;
        return available;
    }
}
