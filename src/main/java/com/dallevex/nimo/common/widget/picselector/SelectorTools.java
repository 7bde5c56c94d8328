package com.dallevex.nimo.common.widget.picselector;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * File and bitmap helpers of the picture selector: paths to files, scaled decoding and
 * compression of picked pictures.
 */
public class SelectorTools {

    private SelectorTools() {
    }

    /**
     * The file at a path, or null for an empty path.
     */
    public static File toFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }

    /**
     * Creates the file and its missing parent folders; true when the file exists afterwards.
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
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Deletes the file at a path; true when it is gone afterwards.
     */
    public static boolean deleteFile(String path) {
        File file = toFile(path);
        return file == null || !file.exists() || file.delete();
    }

    /**
     * Width and height of the picture behind the uri, read from its header only; 0 x 0 when it
     * can't be read.
     */
    public static Point getImageSize(ContentResolver resolver, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    /**
     * A byte count in the largest unit that keeps it at least 1, e.g. 6291456 gives "6.0MB".
     */
    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f%s", value, units[unit]);
    }

    /**
     * Decodes the picture scaled down to fit within maxWidth x maxHeight, keeping its aspect
     * ratio; null when it can't be decoded.
     */
    public static Bitmap compressToBitmap(Context context, Uri uri, float maxWidth, float maxHeight,
                                          Bitmap.Config bitmapConfig) {
        Point size = getImageSize(context.getContentResolver(), uri);
        if (size.x <= 0 || size.y <= 0) {
            return null;
        }
        float ratio = Math.min(1f, Math.min(maxWidth / size.x, maxHeight / size.y));
        int targetWidth = Math.max(1, Math.round(size.x * ratio));
        int targetHeight = Math.max(1, Math.round(size.y * ratio));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize(size.x, size.y, targetWidth, targetHeight);
        options.inPreferredConfig = bitmapConfig;
        Bitmap decoded;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (decoded == null) {
            return null;
        }
        if (decoded.getWidth() == targetWidth && decoded.getHeight() == targetHeight) {
            return decoded;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, targetWidth, targetHeight, true);
        if (scaled != decoded) {
            decoded.recycle();
        }
        return scaled;
    }

    /**
     * Writes the scaled picture to folder/prefix + the source name + suffix in the given format and
     * quality; the original file when the picture can't be decoded or written.
     */
    public static File compressToFile(Context context, Uri uri, float maxWidth, float maxHeight,
                                      Bitmap.CompressFormat compressFormat, Bitmap.Config bitmapConfig,
                                      int quality, String folder, String namePrefix, String nameSuffix) {
        File source = "file".equals(uri.getScheme()) && uri.getPath() != null ? new File(uri.getPath()) : null;
        Bitmap bitmap = compressToBitmap(context, uri, maxWidth, maxHeight, bitmapConfig);
        if (bitmap == null) {
            return source;
        }
        String baseName = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : uri.getLastPathSegment();
        int slash = baseName.lastIndexOf('/');
        if (slash >= 0) {
            baseName = baseName.substring(slash + 1);
        }
        int dot = baseName.lastIndexOf('.');
        String extension = compressFormat == Bitmap.CompressFormat.PNG ? ".png"
                : compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        String name = (namePrefix == null ? "" : namePrefix) + (dot > 0 ? baseName.substring(0, dot) : baseName)
                + (nameSuffix == null ? "" : nameSuffix) + extension;
        File out = new File(TextUtils.isEmpty(folder) ? context.getCacheDir().getPath() : folder, name);
        if (!createFile(out)) {
            bitmap.recycle();
            return source;
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, quality, stream);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return source;
        } finally {
            bitmap.recycle();
        }
    }

    private static int sampleSize(int width, int height, int targetWidth, int targetHeight) {
        int sample = 1;
        while (width / (sample * 2) >= targetWidth && height / (sample * 2) >= targetHeight) {
            sample *= 2;
        }
        return sample;
    }
}
