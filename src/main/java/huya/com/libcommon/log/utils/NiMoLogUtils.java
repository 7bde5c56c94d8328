/*
 * Resolves, creates and caches the directory where log files are kept, then lists or deletes files
 * in it. getLogFileList and deleteFeedBackLog both reach that directory through getNiMoLogPath, so
 * the first call fixes the location for the rest of the process. getRealtimeCachePath separately
 * builds a "NiMo" folder under either the cache or the external downloads directory. Deletion runs
 * asynchronously on an RxJava IO thread.
 */
package huya.com.libcommon.log.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.dallevex.nimo.provider.AppProvider;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NiMoLogUtils {

    private static final String TAG = "NiMoLogUtils";

    /**
     * Cached result of getNiMoLogPath; once set it is returned as is, so later changes in storage
     * state are not picked up.
     */
    private static String nimoLogPath;

    public static String getNiMoLogPath() {
        return getNiMoLogPath(AppProvider.getContext());
    }

    public static String getNiMoLogPath(Context context) {


        // Candidates are tried in order: the app-specific external files directory when storage is
        // mounted, then the SECONDARY_STORAGE environment variable, then the private internal
        // "Nimo" directory; "/log" is then appended.
        if (nimoLogPath == null) {
                String basePath = "";
                try {
                    if (!new File(basePath).exists()) {
                        basePath = null;
                    }
                    if (TextUtils.isEmpty(basePath) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        basePath = context.getExternalFilesDir(basePath).getAbsolutePath();
                        if (!new File(basePath).exists()) {
                            basePath = null;
                        }
                    }
                    if (TextUtils.isEmpty(basePath)) {
                        basePath = System.getenv("SECONDARY_STORAGE");
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                try {
                    if (TextUtils.isEmpty(basePath)) {
                        File baseFile = context.getDir("Nimo", Context.MODE_PRIVATE);
                        basePath = baseFile.getAbsolutePath();
                    } else {
                        basePath += "/Nimo";
                    }

                    basePath = basePath + "/log";
                    File file = new File(basePath);
                    if (!file.exists()) {
                        file.mkdirs();
                    } else {
                        // A regular file at the log path would block mkdirs, so it is deleted and
                        // the directory is created in its place.
                        if (file.isFile()) {
                            file.delete();

                            new File(basePath).mkdirs();
                        }
                    }
                } catch (Exception e) {
                    // ignored: the path built so far is kept
                }

            // Stored even when an exception cut the steps short, so a partly built path can be
            // cached.
            nimoLogPath = basePath;
        }

        return nimoLogPath;
    }

    /**
     * Returns absolute paths of the regular files directly in the log directory, skipping
     * subdirectories and .zip archives; the list is empty when the directory is missing.
     */
    public static List<String> getLogFileList() {
        List<String> logList = new ArrayList<>();

        String basePath = getNiMoLogPath();
        File fileBase = new File(basePath);

        if (fileBase.exists() && fileBase.isDirectory()) {
            for (File item : fileBase.listFiles()) {
                if (item.isFile() && !item.getName().endsWith(".zip")) {
                        logList.add(item.getAbsolutePath());
                }
            }
        }

            return logList;
        }

    /*
     * 获取Nimo 实时数据的Cache 地址
     *
     */
    public static String getRealtimeCachePath(boolean isCache) {
        final String dirName = "NiMo";
        File cacheDir;
        // isCache picks the internal cache directory, otherwise the app's external downloads
        // directory, and the "NiMo" subfolder is created under either.
        if (isCache) {
            cacheDir = new File(AppProvider.getContext().getCacheDir(), dirName);
        } else {
            cacheDir = new File(AppProvider.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), dirName);
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        String path = cacheDir.getAbsolutePath();
        // Falls back to the relative name "NiMo" so an empty path is not returned.
        if (TextUtils.isEmpty(path)) {
            path = dirName;
        }
        LogUtil.infoFormatted(TAG, "Current NiMo RealtimeCachePath:%s", path);
        return path;
    }

    public static void deleteFeedBackLog() {
        // Fire-and-forget: the deletion runs on Schedulers.io(), the Boolean result is dropped, and
        // errors are only printed.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                try {
                    File dirFile = new File(NiMoLogUtils.getNiMoLogPath());
                    if (dirFile.exists() && dirFile.isDirectory()) {
                        File[] files = dirFile.listFiles();
                        for (File file : files) {
                            // Only archives whose names end in "logsZip.zip" are removed, so the
                            // plain log files listed by getLogFileList stay.
                            if (isFeedbackFile(file)) {
                                file.delete();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    private static boolean isFeedbackFile(File file){
       return file.isFile() && file.getName().endsWith("logsZip.zip");
    }

}
