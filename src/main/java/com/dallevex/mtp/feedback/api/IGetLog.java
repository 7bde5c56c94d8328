package com.dallevex.mtp.feedback.api;

import java.util.List;

/**
 * Supplies the paths of the app's log files that a feedback upload collects.
 */
public interface IGetLog {

    /** The log files to upload; null when there are none. */
    List<String> getLogFilePaths();
}
