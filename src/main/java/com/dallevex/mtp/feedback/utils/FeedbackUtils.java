/*
 * Static helpers for collecting and uploading feedback logs. Most per-source getters read settings
 * from the init callback that FeedbackTransfer holds for that source string, so that callback must
 * be set up before any of them is called. compressFiles builds one zip from a set of log files,
 * reporting failures through a ZipFileState. cutZipFiles then picks which original files fit under
 * a size limit, using the compressed entry sizes in that zip. Version name and code are cached in
 * static fields after the first successful lookup and shared by every caller.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.google.gson.Gson;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.protocol.rsp.CollectLogPushMsg;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSLaunchApi;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.nio.channels.FileChannel;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FeedbackUtils {

    /**
     * One shared Gson instance serves every fromJson call.
     */
    private final static Gson gson = new Gson();
    /**
     * -1 means not yet read; a failed lookup leaves it at -1, so later calls try the
     * PackageManager again.
     */
    private static int cachedVersionCode = -1;
    private static String cachedVersionName = "";
    private static String logTag = "FeedbackManager";

    /**
     * Returns null when parsing throws; Gson also yields null for null or empty input. Callers
     * must check for null before use.
     */
    public static <T> T fromJson(String json, Type classOfT) {
        T one = null;
        try {
            one = gson.fromJson(json, classOfT);
        } catch (Exception e) {
            MTPApi.LOGGER.info(logTag, "parseFail:" + json);
        }
        return one;
    }

    /**
     * 获取版本号，以字符串的形式返回
     *
     * @return 返回当前应用的版本号
     */
    public static String getVersionCode() {
        // A cached code of 0 would also be returned here, since only -1 counts as unset.
        if (cachedVersionCode != -1) {
            return cachedVersionCode + "";
        }
        String pkName = MTPApi.CONTEXT.getContext().getPackageName();
        // If the package lookup fails, the caller gets "1" and nothing is cached.
        int versionCode = 1;
        try {
            versionCode = MTPApi.CONTEXT.getContext().getPackageManager().getPackageInfo(pkName, 0).versionCode;
            cachedVersionCode = versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode + "";

    }

    /**
     * @return 返回当前应用的版本名，例如8.2.0这种
     */
    public static String getVersionName() {
        // An empty or null cache triggers a new lookup, so an app with no versionName queries the
        // PackageManager on every call.
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }
        try {
            String pkName = MTPApi.CONTEXT.getContext().getPackageName();
            cachedVersionName = MTPApi.CONTEXT.getContext().getPackageManager().getPackageInfo(pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cachedVersionName;

    }

    /**
     * Floor added to fallback ids so they land in a different numeric range from small hash
     * values; used only in getFallbackId.
     */
    private static long hashModulus = 1599511627775L;

    private static long getFallbackId() {
        NSLaunchApi launchApi = NS.get(NSLaunchApi.class);
        String launchId = launchApi.getLaunchId();
        long fallbackId = 0;
        if (TextUtils.isEmpty(launchId)) {
            // nextInt() is an int, so the remainder keeps its sign and stays within int range. For
            // example, nextInt() = -5 gives hashModulus - 5, which the check below lifts to 2 *
            // hashModulus - 5.
            fallbackId = hashModulus + new Random().nextInt() % hashModulus;
        } else {
            // A String hash is an int and is always below hashModulus, so the check below always
            // adds hashModulus. For example, a hash of 42 becomes hashModulus + 42.
            fallbackId = (long) launchId.hashCode();
        }

        if (fallbackId < hashModulus) {
            fallbackId += hashModulus;
        }
        return fallbackId;
    }

    /**
     * A uid of 0 is treated as no user and replaced by a generated id. With no launch id, that id
     * is random and differs on each call.
     */
    public static String getFeedbackId(String source) {
        long uid = FeedbackTransfer.getInstance(source).getInitCallback().getUid();
        return uid == 0 ? "" + getFallbackId() : uid + "";
    }

    /**
     * Prefers the launch id from the NS service and falls back to the init callback only when that
     * one is null or empty.
     */
    public static String getLaunchId(String source) {
        NSLaunchApi api = NS.get(NSLaunchApi.class);
        String launchId = api.getLaunchId();
        if (TextUtils.isEmpty(launchId)) {
            launchId = FeedbackTransfer.getInstance(source).getInitCallback().getLaunchId();
        }

        return launchId;
    }

    /**
     * The server tells platforms apart by this value; see CollectLogPushMsg.Detail#isAndroidDevice.
     */
    public static String getDeviceType(String source) {
        return "android";
    }

    public static String getAppId(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().getInitInfo().appId;
    }

    public static String getProductName(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().getInitInfo().productName;
    }

    public static String getBusinessType(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().getInitInfo().businessType;
    }

    public static String getRegion(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().getInitInfo().region;
    }

    public static String getUploadPath(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().getInitInfo().uploadPath;
    }

    public static String getSourceName(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().getInitInfo().sourceName;
    }
    public static boolean isReportEnabled(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().getInitInfo().reportEnabled;
    }

    /**
     * 压缩文件，压缩格式为zip
     *
     * @param files   要压缩的文件
     * @param zipPath 文件压缩后的路径
     */
    public static File compressFiles(Collection<File> files, String zipPath, ZipFileState state) {

        // On this early exit, state must be non-null. If the zip file cannot be deleted or created
        // below, null is returned without touching state.
        if (files == null || files.size() <= 0 || zipPath == null) {
            MTPApi.LOGGER.info(logTag, "file not exist");
            state.setZipFileState(ZipFileState.FileState.STATE_3);
            state.setReason("file not exist");
            return null;
        }
        // One 32 KiB buffer is reused for every entry.
        final byte[] buff = new byte[32768];
        FileInputStream fis = null;
        ZipOutputStream zos = null;
        File zipFile = null;
        try {
            MTPApi.LOGGER.debug(logTag, "zipPath = " + zipPath);
            zipFile = new File(zipPath);
            if (zipFile.exists()) {
                if (!zipFile.delete()) {
                    MTPApi.LOGGER.error(logTag, "can not delete a exists file : " + zipPath);
                    return null;
                }
            }
            if (!zipFile.createNewFile()) {
                MTPApi.LOGGER.error(logTag, "can not create a new zip file : " + zipPath);
                return null;
            }
            zos = new ZipOutputStream(new FileOutputStream(zipPath));
            File dst = null;
            // Per-call prefix for the temporary copies, so copies from one call share a name stem.
            // For example, /logs/a.log is copied to /logs/tmp<millis>_a.log.
            String preName = "tmp" + System.currentTimeMillis();
            MTPApi.LOGGER.info(logTag, "preName: " + preName);
            for (Iterator iterator = files.iterator(); iterator.hasNext(); ) {
                File srcFile = (File) iterator.next();
                // Missing or null files are skipped with no state change. If none remain, the
                // result is a valid zip with no entries.
                if (srcFile == null || !srcFile.exists()) {
                    continue;
                }
                MTPApi.LOGGER.info(logTag, "file path = " + srcFile.getAbsolutePath());
                int index = srcFile.getAbsolutePath().lastIndexOf("/");
                // 无路径分隔符时沿用上一个副本
                File dstFile = dst;
                if (index != -1) {
                    String folderName = srcFile.getAbsolutePath().substring(0, index);
                    String srcFileName = srcFile.getAbsolutePath().substring(index + 1);
                    dstFile = new File(folderName, preName + "_" + srcFileName);
                    MTPApi.LOGGER.info(logTag, "dst path = " + dstFile.getAbsolutePath());

                    // The copy is what gets read into the zip, and the copy is deleted in the
                    // finally block. Copy errors are only logged, so the entry may hold an empty
                    // or partial copy.
                    copyFile(srcFile, dstFile);
                }
                try {
                    if (dstFile == null) {
                        MTPApi.LOGGER.error(logTag, " dst == null");
                        fis = new FileInputStream(srcFile);
                    } else {
                        fis = new FileInputStream(dstFile);
                        MTPApi.LOGGER.info(logTag, "dst file path: " + dstFile.getAbsolutePath());
                    }
                    //设置zip文件entry
                    zos.putNextEntry(new ZipEntry(srcFile.getName()));
                    int count;
                    while ((count = fis.read(buff)) > 0) {
                        zos.write(buff, 0, count);
                    }
                } catch (Exception e) {
                    MTPApi.LOGGER.error(logTag, "compress logs file error msg=" + e.toString());
                    state.setSubZipFileState(ZipFileState.FileState.SUB_STATE_2);
                    state.setReason(e.getMessage());
                } finally {
                    closeQuietly(fis);
                    deleteFile(dstFile);
                }
                dst = dstFile;
            }
            // putNextEntry already closes the previous entry, so only the last one needs closing
            // here.
            zos.closeEntry();
            zos.close();
            return zipFile;
        } catch (Exception e) {
            MTPApi.LOGGER.error(logTag, "compress logs file error = " + e.getMessage());
            closeQuietly(zos);
            state.setZipFileState(ZipFileState.FileState.STATE_2);
            state.setReason(e.getMessage());
            return null;
        }
    }

    /**
     * Copies the whole file in a single transferTo call. Errors are only logged, so dst may exist
     * but be empty or incomplete afterwards.
     */
    public static void copyFile(File src, File dst) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(src);
            outputStream = new FileOutputStream(dst);
            FileChannel in = inputStream.getChannel();
            FileChannel out = outputStream.getChannel();
            in.transferTo(0, in.size(), out);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(logTag, " copy error " + e);
        } catch (IOException e) {
            e.printStackTrace();
            MTPApi.LOGGER.error(logTag, " copy error " + e);
        } finally {
            closeQuietly(inputStream);
            closeQuietly(outputStream);
        }
    }

    /**
     * Null or already-missing files are ignored silently; a failed delete is logged but not
     * reported to the caller.
     */
    public static void deleteFile(File src) {
        if (src == null || !src.exists()) {
            return;
        }
        boolean res = src.delete();
        String path = src.getAbsolutePath();
        MTPApi.LOGGER.info(logTag, "delete file path: " + path);
        if (res) MTPApi.LOGGER.info(logTag, "delete file success: " + path);
        else {
            MTPApi.LOGGER.error(logTag, "delete file error" + path);
        }
    }

    /**
     * Returns the files from compressedFiles whose names appear, in zip order, among the leading
     * entries of input whose running compressed size stays under the limit. The returned list is
     * empty when compressedFiles is null.
     */
    public static  List<File> cutZipFiles(File input, long zipLimit, List<File> compressedFiles)  {
         List<File> zipFiles = new ArrayList<>();

        if (compressedFiles == null)
            return zipFiles;
        ArrayMap<String, File> pathMap = new ArrayMap<>(compressedFiles.size());
        // Keys are simple file names, matching how compressFiles names its entries. If two files
        // share a name, the first one wins.
        for (File f : compressedFiles) {
            String name = f.getName();
            if (!pathMap.containsKey(name))
                pathMap.put(name, f);
        }
        // The margin is 200 KiB or 1% of the limit, whichever is larger. For a 50 MiB limit
        // (52,428,800 bytes), 1% is 524,288, so files are taken while the total is under
        // 51,904,512. For a 10 MiB limit, the 200 KiB floor (204,800) applies.
        long allowError = Math.max(1024 * 200, (long) (0.01 * zipLimit));
        try (ZipFile zipFile = new ZipFile(input)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            long totalSize = 0;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                totalSize += entry.getCompressedSize();
                // The entry that crosses the threshold is excluded and the walk stops, even if
                // later entries are small. Entries whose names don't match any file still count
                // toward the total.
                if (totalSize < zipLimit - allowError) {
                    File pair = pathMap.get(name);
                    if (pair != null) {
                        safeAdd(zipFiles, pair);
                    }
                } else {
                    break;
                }
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("cutZipUnchecked exception");
        }
        return zipFiles;
    }

    /**
     * Closes each non-null argument and swallows IOExceptions, so one failed close doesn't stop
     * the rest.
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null)
            return;
        for (Closeable closeable : closeables) {
            if (closeable != null)
                try {
                    closeable.close();
                } catch (IOException e) {
                    //ignore
                }
        }
    }

    public static String bytesToHex(byte[] bytes) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        if (bytes != null) {
            for (int i = 0; i < bytes.length; i++) {
                // Adding 0x100 forces three hex digits, and dropping the first keeps a two-digit,
                // zero-padded value. For example, byte 0x0A gives 266, which is "10a" in hex and
                // becomes "0a". Output is lowercase, and a null array gives "".
                result.append(Integer.toString((bytes[i] & 0xff) + 0x100, 16).substring(1));
            }
        }
        return result.toString();
    }

    public static String getFileMd5(File file) {
        FileInputStream fis = null;
        DigestInputStream dis = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            fis = new FileInputStream(file);
            dis = new DigestInputStream(fis, md);
            byte[] buffer = new byte[256 * 1024];
            // DigestInputStream updates the digest as a side effect of each read, so the loop body
            // is empty.
            while (dis.read(buffer) > 0) {
            }
            md = dis.getMessageDigest();
            byte[] digest = md.digest();//产生数字摘要  
            return bytesToHex(digest);
        } catch (IOException | NoSuchAlgorithmException e) {
            // 失败时返回空串
        } finally {
            try {
                if (dis != null)
                    dis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (fis != null)
                    fis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * The int default is widened to long. Empty input, "abc" or " 12" (the space makes
     * Long.valueOf throw) all return the default.
     */
    public static long parseLongOrDefault(String query, int defaultValue) {
        long result = defaultValue;
        if (TextUtils.isEmpty(query)) {
            return result;
        }
        try {
            result = Long.valueOf(query);
        } catch (Exception e) {
            // 解析失败时返回默认值
        }
        return result;
    }

    public static boolean isLogDetailApplicable(CollectLogPushMsg.Detail detail) {
        if (detail == null) return false;
        // The deadline is inclusive, compared in epoch milliseconds.
        boolean isDeadLine = System.currentTimeMillis() <= detail.getLogDeadlineTime();
        boolean isAndroid = detail.isAndroidDevice();
        boolean isSameVersion = true;
        // An empty app version in the push matches any installed version; otherwise names must
        // match, ignoring case.
        if (!TextUtils.isEmpty(detail.getAppVersion()) && !FeedbackUtils.getVersionName().equalsIgnoreCase(detail.getAppVersion())) {
            isSameVersion = false;
        }
        return isDeadLine && isAndroid && isSameVersion;
    }

    public static String getLogHost(String source) {
        // The isOverseas flag from the source's init callback picks the international host.
        return FeedbackTransfer.getInstance(source).getInitCallback().isOverseas() ? "https://logapp-intl.example" : "https://logapp.example";
    }

    public static String getUploadHost(String source) {
        return FeedbackTransfer.getInstance(source).getInitCallback().isOverseas() ? "https://logupload-intl.example" : "https://logupload.example";
    }

    /**
     * Writes the output of getprop, with stderr merged in, to build/build.prop under the app's
     * external files dir, and returns that path. Returns "" if the dir is unavailable or cannot be
     * created, or if an old dump cannot be deleted.
     */
    public static String dumpBuildProp(Context context) {
        File buildFile = null;
        File dir = context.getExternalFilesDir("build");
        if (dir == null)
            return "";
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return "";
            }
        }
        buildFile = new File(dir + "/" + "build.prop");
        if (buildFile.exists()) {
            if (!buildFile.delete()) {
                return "";
            }
        }
        Process proc = null;
        InputStream inputStream = null;
        FileOutputStream fos = null;
        try {
            // If starting or reading the process fails, the error is only printed and the path is
            // still returned, though the file may be missing or partial.
            proc = new ProcessBuilder("/system/bin/getprop").redirectErrorStream(true).start();
            inputStream = proc.getInputStream();
            fos = new FileOutputStream(buildFile);
            byte[] buffer = new byte[1024 * 32];
            int readLen;
            // Reads until the process closes its output, copying 32 KiB at a time.
            while ((readLen = inputStream.read(buffer)) > 0) {
                fos.write(buffer, 0, readLen);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
                if (fos != null)
                    fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return buildFile.getAbsolutePath();
    }

    /**
     * Returns the list's own add result, or false if add throws, for example on an unmodifiable
     * list.
     */
    public static <E, C extends List<E>> boolean safeAdd(C set, E item) {
        boolean result = false;
        try {
            result = set.add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
