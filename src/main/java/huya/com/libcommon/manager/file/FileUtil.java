package huya.com.libcommon.manager.file;

import android.content.Context;

import java.io.File;

import huya.com.libcommon.CommonApplication;

/**
 * Files of the common library.
 */
public class FileUtil {

    private FileUtil() {
    }

    /**
     * The app's cache directory: the external one when it is there, else the internal one.
     * The directory exists when this returns.
     */
    public static File getCacheDir() {
        Context context = CommonApplication.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
