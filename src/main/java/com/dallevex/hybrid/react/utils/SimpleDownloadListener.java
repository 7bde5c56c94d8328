package com.dallevex.hybrid.react.utils;

import java.io.File;

/**
 * The end of a file download: the downloaded file, or the last HTTP status (-1 without one), the
 * partly written file and how many tries were made.
 */
public abstract class SimpleDownloadListener {

    public abstract void onSuccess(File file);

    public abstract void onFailure(int statusCode, File tempFile, int retry);
}
