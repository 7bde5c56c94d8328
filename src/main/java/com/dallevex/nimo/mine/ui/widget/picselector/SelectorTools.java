package com.dallevex.nimo.mine.ui.widget.picselector;

import android.content.ContentResolver;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * File and size helpers of the picture selector.
 */
public class SelectorTools {

    private SelectorTools() {
    }

    /** The file at the path, or null for an empty path. */
    public static File toFile(String path) {
        return TextUtils.isEmpty(path) ? null : new File(path);
    }

    /**
     * Makes the file (and its folders) if it does not exist yet, so that the camera can write into
     * it. Returns whether the file exists afterwards.
     */
    public static boolean createFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file at the path; false when there is none. */
    public static boolean deleteFile(String path) {
        File file = toFile(path);
        return file != null && file.isFile() && file.delete();
    }

    /**
     * Pixel size of the picture behind the uri, read from its header only; (0, 0) when it can't be
     * read.
     */
    public static Point getImageSize(ContentResolver resolver, Uri uri) {
        Point point = new Point(0, 0);
        if (resolver == null || uri == null) {
            return point;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in != null) {
                BitmapFactory.decodeStream(in, null, options);
                point.set(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
            }
        } catch (IOException | SecurityException e) {
            // unreadable: (0, 0)
        }
        return point;
    }

    /** Bytes as B, KB, MB or GB with at most one decimal: 6291456 gives "6MB". */
    public static String formatFileSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = Math.max(size, 0);
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        String number = String.format(Locale.US, "%.1f", value);
        if (number.endsWith(".0")) {
            number = number.substring(0, number.length() - 2);
        }
        return number + units[unit];
    }

    /** Same as {@link #formatFileSize(long)}. */
    public static String formatSize(long size) {
        return formatFileSize(size);
    }
}
