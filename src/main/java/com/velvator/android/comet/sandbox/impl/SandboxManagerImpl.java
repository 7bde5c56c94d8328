/*
 * Keeps a JSON journal, index_v2.journal, in the directory that globalKey names, with one entry
 * per cached resource holding its name, URL, version, update time and extra. update, query and
 * findFilePath each read the whole journal through JsonFileReader while holding the instance
 * monitor; update then rewrites it through JsonFileWriter. Resource files sit beside the journal
 * as version_name, so a version change gives a new path and removes the old file. The journal is
 * created on first access by renaming a temporary file into place.
 */
package com.velvator.android.comet.sandbox.impl;

import androidx.annotation.NonNull;

import com.velvator.android.comet.CacheFile;
import com.velvator.android.comet.CacheKey;
import com.velvator.android.comet.GlobalKey;
import com.velvator.android.comet.RepoLog;
import com.velvator.android.comet.sandbox.QueryResult;
import com.velvator.android.comet.sandbox.SandboxManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SandboxManagerImpl implements SandboxManager {

    private static final String TAG = "SandboxManagerImpl";

    private static final String JOURNAL_FILE_NAME = "index_v2.journal";
    private static final String JOURNAL_TMP_FILE_NAME = JOURNAL_FILE_NAME + ".tmp";

    /**
     * Supplies the directory path. It is read again on every path lookup, so all paths follow its
     * current value.
     */
    private final GlobalKey globalKey;

    public SandboxManagerImpl(GlobalKey globalKey) {
        this.globalKey = globalKey;
    }

    /**
     * 更新沙箱资源文件
     *
     * @param key {@link CacheKey}
     * @return 更新结果
     */
    @Override
    public synchronized boolean update(CacheKey key) {
        // Returns true only when the journal was read and rewritten. Any Throwable, unchecked ones
        // included, is logged and yields false.
        try {

            JsonFileReader reader = openReader();
            List<CacheFile> cacheFiles;
            try {
                cacheFiles = reader.read();
            } finally {
                reader.close();
            }

            boolean hasFound = false;
            // Every entry with the key's name is updated in place. Its old-version file is deleted
            // and its version, time and URL take the key's values; its extra is kept.
            for (CacheFile cf : cacheFiles) {
                if (cf.name.equals(key.getName())) {
                    // 删除老版本资源
                    deleteFile(cf);
                    cf.version = key.getVersion();
                    cf.updateTime = System.currentTimeMillis();
                    cf.url = key.getUrl();
                    hasFound = true;
                }
            }

            List<CacheFile> results = new ArrayList<>(cacheFiles);
            // A name seen for the first time becomes a new entry at the end of the list.
            if (!hasFound) {
                results.add(new CacheFile(key.getName(), key.getUrl(), key.getVersion(), System.currentTimeMillis(), key.getExtra()));
            }

            // The full list is written back, replacing the previous journal content.
            writeJournal(new JsonFileWriter(results));

            return true;

        } catch (Throwable throwable) {
            RepoLog.warn(TAG, "got exception when update : " + throwable);
        }
        return false;
    }

    @Override
    public QueryResult query(CacheKey key) {
        QueryResult queryResult;
        synchronized (this) {
            queryResult = new QueryResult();
            // The path for the requested version is set even when nothing matches, so callers can
            // download to it.
            queryResult.filePath = buildFilePath(key.getName(), key.getVersion());
            try {
                JsonFileReader reader = openReader();
                List<CacheFile> cacheFiles;
                try {
                    cacheFiles = reader.read();
                } finally {
                    reader.close();
                }

                // The first entry that either matches the key or shares its name ends the scan. In
                // the second case found stays false and oldFilePath points at that entry's
                // version: a.zip stored at version 2 while 3 is asked gives dir/2_a.zip.
                for (CacheFile cacheFile : cacheFiles) {
                    if (key.matches(cacheFile)) {
                        // 正常找到文件
                        queryResult.found = true;
                        queryResult.cacheFile = cacheFile;
                        break;
                    } else if (key.getName().equals(cacheFile.name)) {
                        // 找到相关的文件,但是版本不一致
                        // 文件名一致
                        queryResult.cacheFile = cacheFile;
                        queryResult.oldFilePath = buildFilePath(cacheFile.name, cacheFile.version);
                        break;
                    }
                }
            } catch (IOException e) {
                // Only IOException is caught and kept on the result; other exceptions leave the
                // method.
                RepoLog.warn(TAG, "got exception when query : " + e);
                queryResult.exception = e;
            }
        }

        return queryResult;
    }

    @Override
    public synchronized String findFilePath(@NonNull String fileName) {
        String filePath = null;
        try {
            JsonFileReader reader = openReader();
            List<CacheFile> cacheFiles;
            try {
                cacheFiles = reader.read();
            } finally {
                reader.close();
            }

            // Takes the first entry whose stored URL appears anywhere inside fileName, so
            // x/a.zip?t=1 matches URL x/a.zip. Returns null when no entry matches or the journal
            // cannot be read.
            for (CacheFile cacheFile : cacheFiles) {
                if (fileName.contains(cacheFile.url)) {
                    filePath = buildFilePath(cacheFile.name, cacheFile.version);
                    break;
                }
            }
        } catch (IOException e) {
            RepoLog.warn(TAG, "got exception when query : " + e);
        }
        return filePath;
    }

    private void deleteFile(CacheFile cacheFile) {
        String filePath = buildFilePath(cacheFile.name, cacheFile.version);
        File file = new File(filePath);
        // A missing file is not an error; a failed delete is only logged and update still goes on.
        if (file.exists() && !file.delete()) {
            RepoLog.warn(TAG, "delete file failed=" + filePath);
        }
    }

    /**
     * Joins version and name as version_name under the directory, so buildFilePath("a.zip", "3")
     * gives dir/3_a.zip.
     */
    private String buildFilePath(String uri, String prefix) {
        String prefixFileName = prefix + "_" + uri;
        return new File(getDir(), prefixFileName).getAbsolutePath();
    }

    private void writeJournal(JsonFileWriter writer) throws IOException {
        File file = getJournalFile();
        // 如果journal文件不存在，则这里需要打开了下
        if (!file.exists()) {
            createJournal();
        }
        writer.write(new FileOutputStream(file));
    }

    private JsonFileReader openReader() throws IOException {
        File file = getJournalFile();
        // If the journal cannot be created, the FileInputStream below throws
        // FileNotFoundException, an IOException the callers handle.
        if (!file.exists()) {
            createJournal();
        }
        return new JsonFileReader(new FileInputStream(file));
    }

    private boolean createJournal() throws IOException {
        File journalFile = getJournalFile();
        File journalTmpFile = getJournalTmpFile();
        // an already existing tmp file is moved into place as well
        journalTmpFile.createNewFile();
        if (journalTmpFile.renameTo(journalFile)) {
            return true;
        }
        RepoLog.warn(TAG, "can not create journal file ");
        return false;
    }

    private File getDir() {
        String dir = globalKey.getDirPath();
        File dirFile = new File(dir);
        // Directories are created on demand; a failure is only logged and the File is returned
        // anyway.
        if (!dirFile.exists() && !dirFile.mkdirs()) {
            RepoLog.warn(TAG, "can not create dirs " + dir);
        }
        return dirFile;
    }

    private File getJournalFile() {
        return new File(getDir(), JOURNAL_FILE_NAME);
    }

    private File getJournalTmpFile() {
        return new File(getDir(), JOURNAL_TMP_FILE_NAME);
    }

}
