/*
 * Keeps one process-wide set of image compression settings and hands them to SelectorTools on each
 * call. The settings are a 1080x1920 bound, JPEG format, ARGB_8888 config and quality 80, with
 * output going to a folder under the app cache. compressFile and compressUri return a compressed
 * file. compressToBitmap passes only the size bounds and the bitmap config.
 */
package com.dallevex.nimo.common.widget.picselector;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class CompressHelper {

    private static final String TAG = "CompressHelper";

    /**
     * Declared volatile so that the double-checked locking in getInstance never publishes a
     * half-built instance to another thread.
     */
    private volatile static CompressHelper instance = null;

    private Context context;

    private float maxWidth = 1080.0f;

    private float maxHeight = 1920.0f;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    private int quality = 80;

    private String cacheDirPath;

    private String namePrefix;

    private String nameSuffix;

    private CompressHelper(Context context) {
        this.context = context;
        // Results are written under the cache directory in a subfolder named after TAG, for
        // example "<cacheDir>/CompressHelper".
        cacheDirPath = context.getCacheDir().getPath()
                + File.separator
                + TAG;
    }

    /**
     * Only the Context from the first call is stored; the context argument of every later call is
     * ignored.
     */
    public static CompressHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (CompressHelper.class) {
                if (instance == null) {
                    instance = new CompressHelper(context);
                }
            }
        }
        return instance;
    }

    public File compressFile(File file) {
        return SelectorTools.compressToFile(context,
                Uri.fromFile(file),
                maxWidth,
                maxHeight,
                compressFormat,
                bitmapConfig,
                quality,
                cacheDirPath,
                namePrefix,
                nameSuffix);
    }

    public File compressUri(Uri uri) {
        return SelectorTools.compressToFile(context,
                uri,
                maxWidth,
                maxHeight,
                compressFormat,
                bitmapConfig,
                quality,
                cacheDirPath,
                namePrefix,
                nameSuffix);
    }

    public Bitmap compressToBitmap(File file) {
        return SelectorTools.compressToBitmap(context, Uri.fromFile(file), maxWidth, maxHeight, bitmapConfig);
    }
}
