/*
 * Helpers for deleting directory trees, checking whether a path or an asset exists, reading a raw
 * resource into a string, and copying an asset into a directory. Failures are mostly absorbed
 * rather than thrown: methods print the stack trace and return false or null, or remove a partly
 * written file. copyAssetToDir reads assets through the application held by MintConfig, so that
 * must be set first.
 */
package com.dallevex.mint.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dallevex.mint.common.base.MintConfig;
import com.dallevex.mint.common.logutils.MintLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 文件操作工具类
 */

public class FileUtil {

    // 递归删除文件夹
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return false;
        }

        if (fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // list() returns null when the entries cannot be read; the directory is then deleted
            // directly, which fails if it still has contents.
            if (children == null) {
                return fileOrDirectory.delete();
            }

            // Stops at the first child that fails to delete, so later entries and this directory
            // are left in place.
            for (String child : children) {
                boolean res = deleteRecursive(new File(fileOrDirectory,
                        child));

                if (!res) {
                    return false;
                }
            }
        }
        // Files and directories emptied above are removed here; the result of this delete is the
        // overall result.
        return fileOrDirectory.delete();
    }


    public static boolean fileExists(String asset) {
        if (TextUtils.isEmpty(asset)) {
            return false;
        }
        File file = new File(asset);
        return file.exists();
    }

    /**
     * An asset counts as existing only if opening it succeeds; the stream is closed at once and
     * only its open result matters.
     */
    public static boolean assetExists(Context context, String asset) {
        if (TextUtils.isEmpty(asset)) {
            return false;
        }
        boolean result = true;
        InputStream in = null;
        try {
            in = context.getAssets().open(asset);
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        }finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {

                }
            }
        }
        return result;
    }


    /**
     * Returns null on any failure, including an unknown resource id.
     */
    public static String readRawResource(Context context, int rawId) {

        try {
            return readStream(context.getResources().openRawResource(rawId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String readStream(InputStream inputStream) throws Exception {
        BufferedReader in = new BufferedReader(new InputStreamReader(
                inputStream));

        StringBuilder sb = new StringBuilder();
        String line;
        // readLine drops line terminators and nothing is appended in their place, so "a\nb" comes
        // back as "ab".
        while ((line = in.readLine()) != null) {
            sb.append(line);
        }


        // Closing the reader also closes the stream it wraps.
        in.close();
        return sb.toString();
    }

    /**
     * assets - sdcard
     */
    public static void copyAssetToDir(String targetDirPath, String fileName) {

        //创建文件夹
        File dafFile = new File(targetDirPath);
        if (!dafFile.exists()) {
            dafFile.mkdirs();
        }

        //如果文件不存在就开始拷贝
        File tsFile = new File(targetDirPath + fileName);
        // The target is a plain concatenation, so targetDirPath must end with a separator:
        // "/sdcard/x" + "a.txt" gives "/sdcard/xa.txt". An existing file is never overwritten.
        if (!tsFile.exists()) {
            InputStream inputStream = null;
            FileOutputStream fos = null;
            try {
                inputStream = MintConfig.getInstance().getApplication().getAssets().open(fileName);
                //输出流
                fos = new FileOutputStream(tsFile);
                int len = -1;
                byte[] buffer = new byte[1024];
                while ((len = inputStream.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                }
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                // Removes the partial file so a later call copies again instead of treating it as
                // present.
                tsFile.delete();
                MintLog.error("copyAssetsTosSd error");
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
