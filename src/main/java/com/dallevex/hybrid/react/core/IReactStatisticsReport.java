/*
 * Defines the report sink and its two entry types: ReactReportEntry, a mutable record filled in
 * step by step during a page load, and DownloadReportEntry, fixed at construction. Each entry's
 * toEventParams flattens some or all of its fields into a new string-keyed map for reporting.
 */
package com.dallevex.hybrid.react.core;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the React layer reports page loads (with their timings and error codes) and bundle
 * downloads.
 */
public interface IReactStatisticsReport {

    void onReactReport(ReactReportEntry entry);

    void onDownloadReport(DownloadReportEntry entry);

    /**
     * One page load: its url, module and status (0 running; 404 module not found, 991 module
     * switched off, 993 load timed out), where its bundle came from and the times (ms) of its
     * steps.
     */
    class ReactReportEntry {
        public String url;
        public String moduleName;
        public String entry;
        public int status;
        /**
         * Starts equal to status through the constructor; the two differ only if a caller sets one
         * of them later.
         */
        public int errorCode;
        public int success;
        public int source;
        public int moduleType;
        public int preloadMode;
        public int extApp;
        public int isExt;
        public int loadState;
        public int bundleSourceType;
        public int basePreload;
        public int busiPreload;
        public String appVersion;
        public String baseVersion;
        public String busiVersion;
        public long createTime;
        public long createViewTime;
        public long viewAddedTime;
        public long baseLoadStart;
        public long baseLoadEnd;
        public long busiLoadStart;
        public long busiLoadEnd;
        public long scriptLoadStartTime;
        public long scriptLoadEndTime;
        public long cost;
        public long bridgeCreate;
        public long baseBundleLoadBegin;
        public long baseBundleLoadEnd;
        public long busiBundleLoadBegin;
        public long busiBundleLoadEnd;
        public long vcCreate;
        public long rootViewCreate;
        public long viewAppear;

        /**
         * Sets errorCode to the same value as status, so an entry built with 404 reports 404 in
         * both.
         */
        public ReactReportEntry(int status) {
            this.status = status;
            this.errorCode = status;
        }

        public ReactReportEntry(String url, String moduleName, int status) {
            // Delegates to the status constructor first so errorCode is set the same way.
            this(status);
            this.url = url;
            this.moduleName = moduleName;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Only url, module, status, source, the two versions, createTime, viewAddedTime and cost
         * go into the map; the other fields are not sent from here. Each call builds a fresh map.
         */
        public Map<String, Object> toEventParams() {
            Map<String, Object> params = new HashMap<>();
            params.put("url", url);
            params.put("moduleName", moduleName);
            params.put("status", status);
            params.put("source", source);
            params.put("baseVersion", baseVersion);
            params.put("busiVersion", busiVersion);
            params.put("createTime", createTime);
            params.put("viewAddedTime", viewAddedTime);
            // Cost is derived when both timestamps are set: createTime 1000 and viewAddedTime 1450
            // give 450; if either is zero or less, the stored cost field is sent as it is.
            params.put("cost", viewAddedTime > 0 && createTime > 0 ? viewAddedTime - createTime : cost);
            return params;
        }
    }

    /**
     * One bundle download: its url, whether it succeeded (1) or not (0), the module, how long it
     * took (ms) and its error code.
     */
    class DownloadReportEntry {
        public final String url;
        public final int success;
        public final String moduleName;
        public final long cost;
        public final int errorCode;

        public DownloadReportEntry(String url, int success, String moduleName, long cost, int errorCode) {
            this.url = url;
            this.success = success;
            this.moduleName = moduleName;
            this.cost = cost;
            this.errorCode = errorCode;
        }

        public Map<String, Object> toEventParams() {
            // Copies all five fields into a fresh map, so every field of the download entry is
            // reported.
            Map<String, Object> params = new HashMap<>();
            params.put("url", url);
            params.put("success", success);
            params.put("moduleName", moduleName);
            params.put("cost", cost);
            params.put("errorCode", errorCode);
            return params;
        }
    }
}
