package com.velvator.android.comet;

/**
 * What a sandbox is: the directory that holds its cached files and journal.
 */
public class GlobalKey {

    private final String dirPath;

    public GlobalKey(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getDirPath() {
        return dirPath;
    }
}
