package com.velvator.android.comet.sandbox;

import com.velvator.android.comet.CacheFile;

/**
 * What a sandbox knows of a key: where its file is (or would be), whether that version is
 * cached, the journal's entry of that name (of this or another version), where the other version's
 * file is, and the error that kept the journal from being read.
 */
public class QueryResult {

    public String filePath;
    public boolean found;
    public CacheFile cacheFile;
    public String oldFilePath;
    public Exception exception;
}
