/*
 * Process-wide image compressor that passes a fixed set of options (1080x1920 bound, JPEG,
 * ARGB_8888, quality 80, a private cache subfolder) to SelectorTools. Callers obtain the single
 * instance through getInstance and then compress a File or Uri into a new file, or a File into a
 * Bitmap.
 */
package com.dallevex.nimo.common_utils;

import com.dallevex.nimo.common.widget.picselector.SelectorTools;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

public class CompressHelper {
    private static final String TAG = "CompressHelper";
    /**
     * volatile lets double-checked locking in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile CompressHelper instance = null;

    private float maxWidth = 1080.0f;
    private float maxHeight = 1920.0f;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    private int quality = 80;
    private String cacheDir;

    private String outputFileName;
    private String outputFolder;
    private Context context;

    /**
     * The application context of the first caller is kept for the whole process. Later contexts passed to
     * getInstance are ignored.
     */
    private CompressHelper(Context context) {
        this.context = context.getApplicationContext();
        this.cacheDir = context.getCacheDir().getPath() + File.separator + "CompressHelper";
    }


    public static CompressHelper getInstance(Context context) {
        // The outer check skips locking once created; the inner check stops two racing threads
        // from each building an instance.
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
        Uri uri = Uri.fromFile(file);
        return SelectorTools.compressToFile(context, uri, maxWidth, maxHeight, compressFormat
                , bitmapConfig, quality, cacheDir,
                outputFileName, outputFolder);
    }

    public File compressUri(Uri uri){
        return SelectorTools.compressToFile(context, uri, maxWidth, maxHeight, compressFormat
                , bitmapConfig, quality, cacheDir,
                outputFileName, outputFolder);
    }


    /**
     * Only the size bound and pixel config apply here; the format, quality and output settings are
     * not used.
     */
    public Bitmap compressToBitmap(File file) {
        Uri uri = Uri.fromFile(file);

        return SelectorTools.compressToBitmap(context, uri, maxWidth, maxHeight, bitmapConfig);
    }

}
