/*
 * Holds the start settings of a link session in private fields that only the nested Builder
 * writes; callers read them through getters. The private constructor forces every instance through
 * Builder, whose setters each write one field and return the builder for chaining. build(uid,
 * token) then fills the two identity fields last and hands back the instance. Any field left unset
 * keeps its Java default: null for strings, 0 for numbers, false for flags.
 */
package com.dallevex.link.bean;

/**
 * Start parameters of a link-mic session: who joins (uid, token, nick), which service and language
 * the session runs under, the local video and canvas sizes and how the streams are mixed. Built once
 * with {@link Builder}; {@code LinkSession.start} reads it.
 */
public class LinkInitParam {
    /**
     * uid and token have no builder setters of their own; build is the only place where they are
     * written.
     */
    private long uid;
    private String token;
    private String bizId;
    private String appId;
    private long sdkAppId;
    private String udbAppId;
    private String linkType;
    private String localeId;
    private String clientUa;
    private String guid;
    private String nickName;
    private String streamName;
    private int maxUserNum;
    private int layoutMode;
    private int videoBitrate;
    private int videoWidth;
    private int videoHeight;
    private int canvasWidth;
    private int canvasHeight;
    private boolean landscape;
    /**
     * localMix decides how getMixConfig's value is read: as a font path when true, and as a
     * background when false.
     */
    private boolean localMix;
    private String mixStreamName;
    private String mixConfig;
    private boolean mixExtra;
    private String mixOption;
    private boolean mixOnStart;

    /**
     * Private so that instances only come from Builder, which, as a nested class, writes the
     * fields directly.
     */
    private LinkInitParam() {
    }

    public long getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }

    public String getBizId() {
        return bizId;
    }

    public String getAppId() {
        return appId;
    }

    /** The language the link service answers in (an lcid). */
    public String getLinkType() {
        return linkType;
    }

    public String getClientUa() {
        return clientUa;
    }

    public String getGuid() {
        return guid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getStreamName() {
        return streamName;
    }

    public int getMaxUserNum() {
        return maxUserNum;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getCanvasWidth() {
        return canvasWidth;
    }

    public int getCanvasHeight() {
        return canvasHeight;
    }

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isLocalMix() {
        return localMix;
    }

    public String getMixStreamName() {
        return mixStreamName;
    }

    /** Font path (local mix) or background (cloud mix) of the mixed picture. */
    public String getMixConfig() {
        return mixConfig;
    }

    /** Whether nick names are drawn into the mixed picture. */
    public boolean getMixExtra() {
        return mixExtra;
    }

    /** Extra info handed to the mix. */
    public String getMixOption() {
        return mixOption;
    }

    /** Whether the mix starts with the first user list, even with a single user. */
    public boolean isMixOnStart() {
        return mixOnStart;
    }

    public static class Builder {
        /**
         * The builder owns one instance from the moment it is created, and every setter writes
         * straight into it. The order of setter calls therefore does not matter, and a later call
         * to the same setter overwrites an earlier one.
         */
        private final LinkInitParam param = new LinkInitParam();

        public Builder bizId(String bizId) {
            param.bizId = bizId;
            return this;
        }

        public Builder appId(String appId) {
            param.appId = appId;
            return this;
        }

        public Builder sdkAppId(long sdkAppId) {
            param.sdkAppId = sdkAppId;
            return this;
        }

        public Builder udbAppId(String udbAppId) {
            param.udbAppId = udbAppId;
            return this;
        }

        /**
         * The lcid argument is stored in linkType, which getLinkType returns.
         */
        public Builder linkType(String lcid) {
            param.linkType = lcid;
            return this;
        }

        public Builder localeId(String localeId) {
            param.localeId = localeId;
            return this;
        }

        public Builder nickName(String nickName) {
            param.nickName = nickName;
            return this;
        }

        /**
         * None of the setters checks its argument, so a negative user count, a zero size or a null
         * string is stored as given.
         */
        public Builder maxUserNum(int maxUserNum) {
            param.maxUserNum = maxUserNum;
            return this;
        }

        public Builder layoutMode(int layoutMode) {
            param.layoutMode = layoutMode;
            return this;
        }

        public Builder videoBitrate(int videoBitrate) {
            param.videoBitrate = videoBitrate;
            return this;
        }

        public Builder videoWidth(int videoWidth) {
            param.videoWidth = videoWidth;
            return this;
        }

        public Builder videoHeight(int videoHeight) {
            param.videoHeight = videoHeight;
            return this;
        }

        public Builder canvasWidth(int canvasWidth) {
            param.canvasWidth = canvasWidth;
            return this;
        }

        public Builder canvasHeight(int canvasHeight) {
            param.canvasHeight = canvasHeight;
            return this;
        }

        public Builder landscape(boolean landscape) {
            param.landscape = landscape;
            return this;
        }

        /**
         * Left unset, localMix is false, so mixConfig is read as a cloud-mix background.
         */
        public Builder localMix(boolean localMix) {
            param.localMix = localMix;
            return this;
        }

        /**
         * How this value is read depends on localMix; see getMixConfig.
         */
        public Builder mixConfig(String mixConfig) {
            param.mixConfig = mixConfig;
            return this;
        }

        public Builder mixExtra(boolean mixExtra) {
            param.mixExtra = mixExtra;
            return this;
        }

        public Builder mixOnStart(boolean mixOnStart) {
            param.mixOnStart = mixOnStart;
            return this;
        }

        /** Ends the chain with the joining user; the param is not changed afterwards. */
        public LinkInitParam build(long uid, String token) {
            // build returns the same instance each time it is called, and setters called on this
            // builder afterwards still write into the object that was already returned.
            param.uid = uid;
            param.token = token;
            return param;
        }
    }
}
