/*
 * Groups the shared value types. UserInfo is a mutable holder for the user's identity, tokens and
 * profile, kept by AppProvider. AppInfo reads version, build, channel and user agent once in its
 * constructor, while language, app key, debuggable flag and app name are read again on each call.
 * RegionInfo has no members.
 */
package com.dallevex.nimo.provider;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.dallevex.nimo.config.AppConfig;
import com.dallevex.nimo.config.BuildChannel;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.VersionUtil;

/**
 * 公共类型定义
 */
public class Commons {

    public static class RegionInfo {
    }

    /**
     * Every field starts at its default (0, null or false) until set; AppProvider.init creates a
     * new instance each time it runs.
     */
    public static class UserInfo {
        private long userId;
        private long udbUserId;
        private long sessionId;
        private String accessToken;
        private String phoneNumber;
        private String countryCode;
        private String avatarUrl;
        private String email;
        private String nickName;
        private String signature;
        private int gender;
        private String region;
        private boolean loggedIn;
        private String bizToken;
        private int version;

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public long getUdbUserId() {
            return udbUserId;
        }

        public void setUdbUserId(long udbUserId) {
            this.udbUserId = udbUserId;
        }

        public long getSessionId() {
            return sessionId;
        }

        public void setSessionId(long sessionId) {
            this.sessionId = sessionId;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public boolean isLoggedIn() {
            return loggedIn;
        }

        public void setLoggedIn(boolean loggedIn) {
            this.loggedIn = loggedIn;
        }

        /**
         * The business token of the login, sent with the user requests.
         */
        public String getBizToken() {
            return bizToken;
        }

        public void setBizToken(String bizToken) {
            this.bizToken = bizToken;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        /**
         * Prints only udbUserId and nickName; tokens, phone number and email do not appear in the
         * output.
         */
        @Override
        public String toString() {
            return "UserInfo{" +
                    "udbUserId=" + udbUserId +
                    ", nickName='" + nickName + '\'' +
                    '}';
        }
    }

    /**
     * AppProvider.getAppInfo creates this once and caches it, so the final fields keep the values
     * read on first use.
     */
    public static class AppInfo {
        private final String versionName;
        private final String buildVersion;
        private final int versionCode;
        private final String channel;
        private final String userAgent;

        public AppInfo() {
            versionName = VersionUtil.getVersionName();
            versionCode = VersionUtil.getVersionCode();
            buildVersion = VersionUtil.getBuildVersion();
            channel = BuildChannel.getChannel();

            // The user agent has the form "adr&<buildVersion>&<channel>&<sdk>"; for example, build
            // "1.2.3", channel "ch1" and SDK 30 give "adr&1.2.3&ch1&30".
            userAgent = "adr&" + buildVersion + "&" + channel + "&" + Build.VERSION.SDK_INT;
        }

        public String getVersionName() {
            return versionName;
        }

        /**
         * What follows the version in the user agent: the channel and the SDK level, e.g.
         * "ch1&30".
         */
        public String getUaSuffix() {
            return channel + "&" + Build.VERSION.SDK_INT;
        }

        public String getBuildVersion() {
            return buildVersion;
        }

        public int getVersionCode() {
            return versionCode;
        }

        /**
         * Read on each call, so it follows changes to the system language without a new AppInfo.
         */
        public String getLanguage() {
            return LanguageUtil.getSystemLcid();
        }

        public String getChannel() {
            return channel;
        }

        public String getUserAgent() {
            return userAgent;
        }

        /**
         * The app's key with the services it reports to (the one the event tracking sends too).
         */
        public String getAppKey() {
            // Read from AppConfig at call time and not stored in this object.
            return AppConfig.pasPro.getValue();
        }

        public boolean isSnapshot() {
            // A null build version counts as not a snapshot; the match is a case-sensitive
            // substring anywhere in the string.
            return buildVersion != null && buildVersion.contains("SNAPSHOT");
        }

        /**
         * The debuggable flag of the installed app, read from its ApplicationInfo.
         */
        public boolean isDebuggable() {
            // Goes through AppProvider.getContext, so calling it can trigger AppProvider's lazy
            // initialisation.
            ApplicationInfo info = AppProvider.getContext().getApplicationInfo();
            return info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }

        /**
         * The environment the build was packed for: its channel ("qa", "dev", "official", ...).
         */
        public String getEnvName() {
            // Returns the same value as getChannel.
            return channel;
        }

        /**
         * The installed app's label, as the launcher shows it.
         */
        public String getAppName() {
            Context context = AppProvider.getContext();
            // The label is loaded through the PackageManager on every call.
            return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        }
    }
}
