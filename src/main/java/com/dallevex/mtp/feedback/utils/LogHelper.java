/*
 * Builds the zip of feedback logs for a product and returns it, or null on failure. If a zip for
 * the given feedback id already exists, it is reused. Otherwise all zips in the product's log
 * directory are deleted. If a registered file-list callback exists, it supplies every file; if
 * not, files are gathered from several directories and a log-path getter, de-duplicated, filtered
 * to readable ones, sorted newest first and compressed. An over-size result is recompressed once
 * from a chosen subset to the same path, and exceptions are recorded in the caller's ZipFileState.
 */
package com.dallevex.mtp.feedback.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.feedback.api.IFeedbackFileListCallback;
import com.dallevex.mtp.feedback.api.IGetLog;
import com.dallevex.mtp.feedback.api.IProgressListener;
import com.dallevex.mtp.logwrapper.KLog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class LogHelper {

    private static final String TAG = "LogHelper";
    private static final String ZIP_FILE_NAME = "logsZip.zip";

    /**
     * Read once at class load and shared by every call; the build.prop dump and the external "log"
     * directory lookup both depend on it.
     */
    private static Context appContext = MTPApi.CONTEXT.getContext();

    public static File buildLogZip(final String productId, final String feedbackId, long startLogMs, long endLogMs,
                                   long zipLimitM, boolean needSDkCache, String filterMapDir,
                                   IProgressListener listener,
                                   ZipFileState zipFileState) {
        final String Tag = "LogHelper";
        IFeedbackFileListCallback fileListCallback;
        try {
            // findExistingZip returns "" for an empty feedbackId or a missing file, so reuse only
            // happens when a non-empty id already has its zip on disk.
            String existingZipPath = findExistingZip(productId, feedbackId);
            if (!TextUtils.isEmpty(existingZipPath)) {
                return new File(existingZipPath);
            }

            // Clears earlier zips, including those of other feedback ids, before writing a new
            // one; the boolean result is ignored, so a failed delete does not stop the build.
            deleteOldZips(productId);

            //启用反馈SDK能力
            if (FeedbackTransfer.getInstance(productId).getFileListCallback() != null) {
                MTPApi.LOGGER.info(Tag, "kiwi feedback file");
                fileListCallback = FeedbackTransfer.getInstance(productId).getFileListCallback();
                List<File> fileList = fileListCallback.getFileList(startLogMs, endLogMs);
                // An empty id gives plain "logsZip.zip"; id "42" gives "42_logsZip.zip", the name
                // findExistingZip and hasFeedbackZip look for.
                String callbackPrefix = TextUtils.isEmpty(feedbackId) ? "" : feedbackId + "_";
                String callbackZipPath = getLogDir(productId) + File.separator + callbackPrefix + ZIP_FILE_NAME;
                File oldFile = FeedbackUtils.compressFiles(fileList, callbackZipPath, zipFileState);
                // zipLimitM is compared with File.length(), which is in bytes. An over-limit zip
                // is rebuilt once from the files cutZipFiles picks, overwriting the same path, and
                // that second result is returned without another size check.
                if (oldFile != null && oldFile.length() > zipLimitM) {
                    MTPApi.LOGGER.info(Tag, String.format("Try to make log zip again! oldZip:%s/%s", oldFile.length(), oldFile));
                    List<File> estimateFiles = FeedbackUtils.cutZipFiles(oldFile, zipLimitM, fileList);
                    MTPApi.LOGGER.info(Tag, "estimateFiles", estimateFiles);
                    oldFile = FeedbackUtils.compressFiles(estimateFiles, callbackZipPath, zipFileState);
                    MTPApi.LOGGER.info(Tag, String.format("Try to make log zip again DONE! newFile=%s/%s", oldFile == null ? -1 : oldFile.length(), oldFile));
                }
                return oldFile;
            } else {
                MTPApi.LOGGER.info(Tag, "sdk feedback file");
                List<File> fileList = new ArrayList<>();
                // Flushes KLog first so buffered log lines are on disk before file lengths and
                // contents are read.
                KLog.flush();
                // source files
                String buildPopPath = FeedbackUtils.dumpBuildProp(appContext);
                if (!TextUtils.isEmpty(buildPopPath)) {
                    fileList.add(new File(buildPopPath));
                }
                // Adds logs.xlog plus the name-matched and .dmp files from the log directory; see
                // collectSdkFiles.
                if (needSDkCache) {
                    List<File> sdkCacheFileList = collectSdkFiles(productId);
                    if (sdkCacheFileList != null && sdkCacheFileList.size() > 0) {
                        fileList.addAll(sdkCacheFileList);
                    }
                }
                List<File> cacheFileList = listCacheFiles(productId);
                if (cacheFileList != null && cacheFileList.size() > 0) {
                    fileList.addAll(cacheFileList);
                }

                List<File> hysdkListFiles = getHysdkFiles();
                if (hysdkListFiles != null && hysdkListFiles.size() > 0) {
                    fileList.addAll(hysdkListFiles);
                }

                // Added as a single File; filterReadableFiles drops it if it does not exist or
                // cannot be read.
                if (!TextUtils.isEmpty(filterMapDir)) {
                    File filterMapFile = new File(filterMapDir);
                    fileList.add(filterMapFile);
                }
                fileList = removeDuplicateFiles(fileList);
                fileList = filterReadableFiles(fileList);

                // callback
                List<File> callbackFileList = getLogFilesFromGetter(productId);
                if (callbackFileList != null) {
                    fileList.addAll(callbackFileList);
                }

                // legal config
                fileList = removeDuplicateFiles(fileList);
                fileList = filterReadableFiles(fileList);
                MTPApi.LOGGER.info(Tag, "fileList size: " + fileList.size());
                // Sorts in place by last-modified time, newest first; Collections.sort is stable,
                // so files with equal times keep their relative order.
                sortByModifiedDesc(fileList);
                logFileList(fileList);

                // zip
                String zipNamePrefix = TextUtils.isEmpty(feedbackId) ? "" : feedbackId + "_";
                String zipPath = getLogDir(productId) + File.separator + zipNamePrefix + ZIP_FILE_NAME;
                File zipFile = FeedbackUtils.compressFiles(fileList, zipPath, zipFileState);
                // A null from compressFiles is returned as is; this path does not touch
                // zipFileState.
                if (zipFile == null) {
                    MTPApi.LOGGER.error(Tag, "zipfile is null");
                    return null;
                }
                MTPApi.LOGGER.info(Tag, "zip fileLength: " + (zipFile.length() / 1024) / 1024);
                if (zipFile.length() > zipLimitM) {
                    // Keeps only the files whose compressed entries fit under the limit, then
                    // recompresses them over the same zipPath.
                    List<File> cutFileList = selectFilesWithinSize(zipFile, zipLimitM, fileList);
                    logFileList(cutFileList);
                    return FeedbackUtils.compressFiles(cutFileList, zipPath, zipFileState);
                }
                return zipFile;
            }
        } catch (Exception e) {
            MTPApi.LOGGER.error("feedback", "compress logs file error = " + e);
            // STATE_2 and the exception message go into zipFileState; its state code is static, so
            // every ZipFileState instance sees the change.
            zipFileState.setZipFileState(ZipFileState.FileState.STATE_2);
            zipFileState.setReason(e.getMessage());
        }
        return null;
    }

    /**
     * Walks the entries of the built zip in stored order and adds up their compressed sizes. For
     * each entry name it keeps the source File until the running total reaches the limit minus a
     * reserve. Names are matched against File.getName(), so only entries stored under a bare file
     * name are found. When two files share a name, the first one in fileList wins. Any exception
     * while reading the zip ends the scan and returns what was selected so far.
     */
    private static List<File> selectFilesWithinSize(File zipFile, long zipLimitM, List<File> fileList) {
        ArrayList<File> selectedFiles = new ArrayList<>();
        if (fileList == null) {
            return selectedFiles;
        }

        MTPApi.LOGGER.info(TAG, "cutZipUnchecked size = " + fileList.size());
        logFileList(fileList);

        ArrayMap<String, File> fileMap = new ArrayMap<>(fileList.size());
        for (File file : fileList) {
            String name = file.getName();
            if (!fileMap.containsKey(name)) {
                fileMap.put(name, file);
            }
        }
        //1%
        long reserveForWriteFileSize = Math.max(200 * 1024, (long) ((double) zipLimitM * 0.01));

        try (ZipFile zipFile1 = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zipFile1.entries();
            long compressedAcc = 0;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                long len = entry.getCompressedSize();
                compressedAcc += len;

                // The entry that crosses the cut-off is left out, and the loop stops there even if
                // later entries would still fit.
                if (compressedAcc >= (zipLimitM - reserveForWriteFileSize)) {
                    break;
                } else {
                    File file = fileMap.get(name);
                    if (file != null) {
                        selectedFiles.add(file);
                    }
                }
            }
        } catch (Exception ignore) {
        }
        return selectedFiles;
    }

    /**
     * Logs each file name and the summed byte lengths; a null or empty list logs one line instead.
     */
    private static void logFileList(List<File> fileList) {
        if (fileList != null && fileList.size() > 0) {
            int sumSize = 0;
            for (File file : fileList) {
                MTPApi.LOGGER.info(TAG, "all need file: " + file.getName());
                sumSize += file.length();
            }
            MTPApi.LOGGER.info(TAG, "printFileName size: " + sumSize);
        } else {
            MTPApi.LOGGER.info(TAG, "fileList is null");
        }
    }

    /**
     * The first argument selects the directory through getBusinessType, the same directory
     * getLogDir returns; the second supplies the "<id>_" name prefix.
     */
    private static String findExistingZip(String feedBackId, String feedbackId) {
        if (TextUtils.isEmpty(feedbackId)) {
            return "";
        }
        String zipPath = FeedbackUtils.getBusinessType(feedBackId) + File.separator + feedbackId + "_" + ZIP_FILE_NAME;
        File zipFile = new File(zipPath);
        if (!zipFile.exists()) {
            return "";
        }
        return zipPath;
    }

    /**
     * Returns null when no getter is registered or it returns no list. Paths are wrapped as File
     * without checks; missing ones are dropped later by filterReadableFiles.
     */
    private static List<File> getLogFilesFromGetter(final String productId) {
        IGetLog logGetter = FeedbackTransfer.getInstance(productId).getLogGetter();
        if (logGetter == null) {
            return null;
        }

        List<String> list = logGetter.getLogFilePaths();
        if (list == null) {
            return null;
        }

        List<File> acc = new ArrayList<>();

        for (String s : list) {
            acc.add(new File(s));
        }
        return acc;
    }

    private static List<File> fetchCallbackFiles(final String productId, long startLogMs, long endLogMs) {
        IFeedbackFileListCallback fileListCallback = FeedbackTransfer
                .getInstance(productId).getFileListCallback();
        if (fileListCallback != null) {
            return fileListCallback.getFileList(startLogMs, endLogMs);
        }
        return null;
    }

    /**
     * Checks the same "<feedbackId>_logsZip.zip" path buildLogZip writes; an empty id always gives
     * false.
     */
    public static boolean hasFeedbackZip(String productId, String feedbackId) {
        if (!TextUtils.isEmpty(feedbackId)) {
            String strFeedBackFilePath = getLogDir(productId) + File.separator + feedbackId + "_" + ZIP_FILE_NAME;
            File file = new File(strFeedBackFilePath);
            MTPApi.LOGGER.debug("feedback", "isFeedBackLogFileExists " + file.exists());
            return file.exists();
        }
        return false;
    }

    /**
     * 删除日志目录下的zip文件.
     */
    private static boolean deleteOldZips(String productId) {
        // Returns false for an empty directory string, or at the first failed delete, which leaves
        // any remaining zips in place. It returns true otherwise, including when the path is not a
        // directory.
        final String dir = getLogDir(productId);
        if (TextUtils.isEmpty(dir)) {
            MTPApi.LOGGER.error(TAG, "dir is empty");
            return false;
        }
        File fileDir = new File(dir);
        if (fileDir.isDirectory()) {
            final File[] listFiles = fileDir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.endsWith(".zip");
                }
            });
            if (listFiles != null) {
                // 循环删除日志文件
                for (File file : listFiles) {
                    final String fileName = file.getName();
                    MTPApi.LOGGER.error(TAG, "need deleteZip file name: " + fileName);
                    if (file.delete()) {
                        MTPApi.LOGGER.error(TAG, "deleteZip success, file name: " + fileName);
                    } else {
                        MTPApi.LOGGER.error(TAG, "deleteZip error");
                        return false;
                    }
                }
            } else {
                MTPApi.LOGGER.error(TAG, "no need delete zip path ");
            }
        }

        return true;
    }

    /**
     * The log directory is whatever getBusinessType returns for the product id; several methods
     * here call it directly for the same path.
     */
    private static String getLogDir(String productId) {
        return FeedbackUtils.getBusinessType(productId);
    }

    /**
     * Always includes the logs.xlog path even if absent; filtering happens later. Then it takes
     * every entry in the log directory whose name starts with getRegion's value and ends with
     * getUploadPath's value, or ends in ".dmp". Null values become "". Every name starts and ends
     * with "", so with both null, every entry is taken. An unlistable directory returns just the
     * xlog path.
     */
    private static List<File> collectSdkFiles(String productId) {
        List<File> acc = new ArrayList<>();

        String filePath = FeedbackUtils.getBusinessType(productId);
        String folderName = FeedbackUtils.getRegion(productId);
        String fileExt = FeedbackUtils.getUploadPath(productId);
        String xlogSuffix = ".xlog";
        String xlogFileName = "logs" + xlogSuffix;

        acc.add(new File(filePath + File.separator + xlogFileName));
        if (folderName == null) {
            folderName = "";
        }
        if (fileExt == null) {
            fileExt = "";
        }
        File baseDir = new File(filePath);
        final String finalFolderName = folderName;
        final String finalFileExt = fileExt;
        final File[] files = baseDir.listFiles();
        if (files == null) {
            return acc;
        }

        for (File file : files) {
            String filename = file.getName();

            if ((filename.startsWith(finalFolderName) && filename.endsWith(finalFileExt))
                    || filename.endsWith(".dmp"))
                acc.add(file);
        }
        return acc;
    }

    /**
     * Returns every entry of the getProductName directory, or null when that directory is missing
     * or cannot be listed.
     */
    private static List<File> listCacheFiles(String productId) {
        File storageDir = new File(FeedbackUtils.getProductName(productId));
        if (!storageDir.exists()) {
            return null;
        }
        File[] files = storageDir.listFiles();
        if (files == null) {
            return null;
        }
        return Arrays.asList(files);
    }

    private static List<File> getHysdkFiles() {
        // getExternalFilesDir returns null when external storage is unavailable, and this method
        // then returns null.
        File storageDir = appContext.getExternalFilesDir("log");
        if (storageDir == null) {
            return null;
        }
        File hysdkDir = new File(storageDir.getAbsolutePath() + "/hysdk");
        if (!hysdkDir.exists()) {
            return null;
        }
        File[] files = hysdkDir.listFiles();
        if (files == null) {
            return null;
        }
        return Arrays.asList(files);
    }

    /**
     * Keeps the first occurrence of each file in order; paths are compared case-insensitively by
     * containsFile, at quadratic cost.
     */
    private static List<File> removeDuplicateFiles(List<File> fileList) {
        List<File> acc = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            if (containsFile(acc, file)) {
                continue;
            }

            acc.add(file);
        }
        return acc;
    }

    /**
     * Keeps files that exist and are readable. A directory passes too, since exists and canRead
     * are both true for it.
     */
    private static List<File> filterReadableFiles(List<File> fileList) {
        List<File> acc = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);

            if (!file.exists() || !file.canRead()) {
                continue;
            }

            acc.add(file);
        }
        return acc;
    }

    /**
     * Equality is by absolute path ignoring case, so "A.log" and "a.log" in the same folder count
     * as one file.
     */
    private static boolean containsFile(List<File> acc, File file) {
        if (acc == null) {
            return false;
        }
        for (File f : acc) {
            if (f.getAbsolutePath().equalsIgnoreCase(file.getAbsolutePath())) {
                return true;
            }
        }
        return false;
    }

    private static List<File> filterByModifiedTime(List<File> fileList, long startLogMs, long endLogMs) {
        List<File> acc = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            File file = fileList.get(i);
            long lastModified = file.lastModified();
            if (lastModified < startLogMs || lastModified > endLogMs) {
                continue;
            }

            acc.add(file);
        }
        return acc;
    }

    private static void sortByModifiedDesc(List<File> fileList) {
        Collections.sort(fileList, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareFiles((File) o1, (File) o2);
            }

            public int compareFiles(File f1, File f2) {
                long lastModifiedF1 = f1.lastModified();
                long lastModifiedF2 = f2.lastModified();
                if (lastModifiedF1 > lastModifiedF2) {
                    return -1;
                } else if (lastModifiedF1 == lastModifiedF2) {
                    return 0;
                }

                return 1;
            }
        });
    }

    private static List<File> trimFilesToSize(List<File> files, long maxBytes, IProgressListener listener) {
        long total = 0;
        for (int i = 0; i < files.size(); i++) {
            total += files.get(i).length();
        }

        if (total > maxBytes) {
            FeedbackStatusPoster.postUpdate(listener, total);
        }

        Collections.sort(files, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareFiles((File) o1, (File) o2);
            }

            public int compareFiles(File f1, File f2) {
                long lastModifiedF1 = f1.lastModified();
                long lastModifiedF2 = f2.lastModified();
                if (lastModifiedF1 > lastModifiedF2) {
                    return -1;
                } else if (lastModifiedF1 == lastModifiedF2) {
                    return 0;
                }

                return 1;
            }
        });

        List<File> acc = new ArrayList<>();
        long accBytes = 0;
        for (File file : files) {
            accBytes += file.length();
            if (accBytes > maxBytes) {
                break;
            }

            acc.add(file);
        }

        return acc;
    }

}
