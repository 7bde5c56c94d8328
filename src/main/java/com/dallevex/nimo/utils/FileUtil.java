package com.dallevex.nimo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtil {
    private static final String TAG = "FileUtil";
    private static final String ZIP_SUFFIX = ".zip";

    /**
     * False for a null or empty path; otherwise whether a file or directory is there.
     */
    public static boolean isFileExists(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return new File(path).exists();
    }

    /**
     * The same as {@link #isFileExists(String)}.
     */
    public static boolean isFileExist(String path) {
        return isFileExists(path);
    }

    /**
     * A file that is there and not empty.
     */
    public static boolean isFileAvailable(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0;
    }

    /**
     * A resource is usable when it is a non-empty file or a directory holding at least one entry
     * (e.g. the frames of an animation).
     */
    public static boolean isResourceAvailable(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (file.isDirectory()) {
            String[] children = file.list();
            return children != null && children.length > 0;
        }
        return file.isFile() && file.length() > 0;
    }

    /**
     * The extension of a file name or url with its dot ("a/b.zip?x=1" gives ".zip"); "" when there
     * is none.
     */
    public static String getExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        String path = name;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot < 0 || dot < slash) {
            return "";
        }
        return path.substring(dot);
    }

    public static boolean isZipFile(String name) {
        return ZIP_SUFFIX.equals(getExtension(name).toLowerCase(Locale.ENGLISH));
    }

    public static boolean isPicture(String name) {
        String extension = getExtension(name).toLowerCase(Locale.ENGLISH);
        return ".png".equals(extension) || ".jpg".equals(extension) || ".jpeg".equals(extension)
                || ".webp".equals(extension) || ".gif".equals(extension);
    }

    /**
     * Deletes a file, or a directory with everything in it. False when nothing was there or
     * something could not be deleted.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        boolean deleted = true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleted &= deleteFile(child);
                }
            }
        }
        return file.delete() && deleted;
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    /**
     * The same as {@link #deleteFile(String)}.
     */
    public static boolean deleteFileByPath(String path) {
        return deleteFile(path);
    }

    /**
     * The same as {@link #deleteFile(String)}, for a directory and its content.
     */
    public static boolean deleteDirectory(String path) {
        return deleteFile(path);
    }

    /**
     * Reads the stream to its end as UTF-8 text and closes it; null when it cannot be read.
     */
    public static String streamToString(InputStream input) {
        if (input == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(input, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e(TAG, "read stream failed: " + e.getMessage());
            return null;
        } finally {
            closeQuietly(input);
        }
    }

    /**
     * The same as {@link #streamToString(InputStream)}.
     */
    public static String readStream(InputStream input) {
        return streamToString(input);
    }

    /**
     * Writes the stream to the file at path (making its folder) and closes it.
     */
    public static boolean saveStream(InputStream input, String path) {
        if (input == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            closeQuietly(input);
            return false;
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            copy(input, out);
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "save stream failed: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(input);
            closeQuietly(out);
        }
    }

    /**
     * Copies source over target. False when the source is missing or the copy failed.
     */
    public static boolean copyFile(File source, File target) {
        if (source == null || !source.isFile() || target == null) {
            return false;
        }
        try {
            return saveStream(new FileInputStream(source), target.getPath());
        } catch (IOException e) {
            LogUtil.e(TAG, "copy failed: " + e.getMessage());
            return false;
        }
    }

    /**
     * Extracts a zip next to itself, into the folder named as the zip without ".zip"
     * ("dir/a.zip" into "dir/a/"). Entries that would land outside that folder are refused.
     */
    public static boolean unZipFile(String zipPath) {
        if (!isZipFile(zipPath) || !new File(zipPath).isFile()) {
            return false;
        }
        File targetDir = new File(zipPath.substring(0, zipPath.length() - ZIP_SUFFIX.length()));
        if (!targetDir.exists() && !targetDir.mkdirs()) {
            return false;
        }
        ZipInputStream zip = null;
        try {
            String targetRoot = targetDir.getCanonicalPath() + File.separator;
            zip = new ZipInputStream(new FileInputStream(zipPath));
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                if (!out.getCanonicalPath().startsWith(targetRoot)) {
                    LogUtil.e(TAG, "zip entry outside the target: " + entry.getName());
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream os = new FileOutputStream(out);
                try {
                    copy(zip, os);
                } finally {
                    closeQuietly(os);
                }
            }
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "unzip failed: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(zip);
        }
    }

    /**
     * The same as {@link #unZipFile(String)}.
     */
    public static boolean unzip(String zipPath) {
        return unZipFile(zipPath);
    }

    /**
     * Decodes the image file at path; null when it is missing or not an image.
     */
    public static Bitmap decodeBitmap(String path) {
        if (!isFileExists(path)) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }

    private static void copy(InputStream input, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }
}
