/*
 * Callback supplying the log files a caller picks for a start-to-end time range.
 */
package com.dallevex.mtp.feedback.api;

import java.io.File;
import java.util.List;

public interface IFeedbackFileListCallback {
    List<File> getFileList(long startTime, long endTime);
}
