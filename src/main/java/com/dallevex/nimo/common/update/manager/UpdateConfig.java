/*
 * Holds the settings of one apk download: built once through Builder, then only read by
 * UpdateDownloadManager.download. The Builder setters return the builder, so calls can be chained.
 * build copies each value into the final fields, so a builder changed after build does not alter a
 * config it already made.
 */
package com.dallevex.nimo.common.update.manager;

import android.content.Context;

/**
 * Describe: 一次安装包下载的配置（下载地址、保存文件名、通知栏标题和描述）
 */
public class UpdateConfig {

    /**
     * The application context when one exists (see Builder). The download uses it to reach the
     * system DownloadManager and the app's external files directory.
     */
    private final Context context;
    private final String title;
    private final String description;
    /**
     * Not checked when the config is built; Uri.parse turns it into the request's address only
     * when download runs.
     */
    private final String downloadUrl;
    /**
     * A null or empty name makes the download save the file as update.apk.
     */
    private final String fileName;
    /**
     * False unless set, and then the download's system notification is hidden. True shows the
     * notification while the download runs and after it completes.
     */
    private final boolean showNotification;

    private UpdateConfig(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.description = builder.description;
        this.downloadUrl = builder.downloadUrl;
        this.fileName = builder.fileName;
        this.showNotification = builder.showNotification;
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFileName() {
        return fileName;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    /**
     * Unset values stay null (strings) or false. build may be called more than once, and each call
     * gives a new config holding the builder's values at that moment.
     */
    public static class Builder {
        private final Context context;
        private String title;
        private String description;
        private String downloadUrl;
        private String fileName;
        private boolean showNotification;

        /**
         * context must not be null, because getApplicationContext is called on it.
         */
        public Builder(Context context) {
            // The application context is kept, so a config outliving its screen holds no activity.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
            return this;
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public UpdateConfig build() {
            return new UpdateConfig(this);
        }
    }
}
