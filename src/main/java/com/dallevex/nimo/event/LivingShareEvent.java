/*
 * Describes a share request as an EventCenter event whose payload is a ShareEventData.
 * ShareEventData is a mutable bag of settings covering what to share, where the share came from
 * and how to present it. AfDpData holds a deep link with its campaign. Fields keep their Java
 * defaults until set, so readers must allow for null strings, zero ints and false flags.
 */
package com.dallevex.nimo.event;

import android.net.Uri;

import com.dallevex.nimo.entity.common.AwardInfo;

/**
 * The type argument makes getData() return ShareEventData, so readers need no cast.
 */
public class LivingShareEvent extends EventCenter<LivingShareEvent.ShareEventData> {
    /**
     * Leaves code -1 and data null. Both must be filled through setCode and setData, or getData()
     * returns null.
     */
    public LivingShareEvent() {

    }

    /**
     * Stores the data by reference, so later changes to that ShareEventData are visible through
     * this event.
     */
    public LivingShareEvent(int eventCode, ShareEventData data) {
        super(eventCode, data);
    }

    /**
     * Code-only form; data stays null and getData() returns null.
     */
    public LivingShareEvent(int eventCode) {
        super(eventCode);
    }

    /**
     * Holds a deep link and a campaign name. The fields are package-private, so code in this
     * package can also set them directly, without the setters.
     */
    public static class AfDpData{

        String deepLink;
        String campaign;

        public String getDeepLink() {
            return deepLink;
        }

        public void setDeepLink(String deepLink) {
            this.deepLink = deepLink;
        }

        public String getCampaign() {
            return campaign;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }
    }

    /**
     * Share settings carried by the event. showPanel is the only public field; every other field
     * goes through accessors.
     */
    public static class ShareEventData {

        /**
         * Read and written directly because it has no accessors; false unless a sender sets it.
         */
        public boolean showPanel = false;
        private String thumbnail;
        private String title;
        private String pageId;
        private int shareType;
        /**
         * Separate from shareUrl and from the AfDpData deep link. Each has its own setter, and
         * none fills the others.
         */
        private String deepLinkUrl;
        private String inviteCode;
        /**
         * Null until setImageUri; the share may carry an image, text, links or any mix of them.
         */
        private Uri imageUri;
        private String shareUrl;
        private String content;
        private String platform;
        /**
         * awardInfo and awardCount are independent, so setting one does not change the other.
         */
        private AwardInfo awardInfo;
        private int awardCount;
        private boolean copyLinkEnabled;
        private int position;
        private String tag;
        /**
         * roomId and anchorUid stay 0 until set, and nothing here tells a real 0 apart from a
         * missing value.
         */
        private long roomId;
        private long anchorUid;
        /**
         * The video a page shares (js api 1021), already Uri-decoded.
         */
        private String videoUrl;
        /**
         * Null until setAfData, so readers must check it before calling getDeepLink or
         * getCampaign.
         */
        private AfDpData afData;


        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Uses the get- prefix, while isDirectShare, isSelf and isFullScreen use is-. Both styles
         * exist for booleans in this class.
         */
        public boolean getCopyLinkEnabled() {
            return copyLinkEnabled;
        }

        public void setCopyLinkEnabled(boolean copyLinkEnabled) {
            this.copyLinkEnabled = copyLinkEnabled;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public AwardInfo getAwardInfo() {
            return awardInfo;
        }

        public void setAwardInfo(AwardInfo awardInfo) {
            this.awardInfo = awardInfo;
        }

        public int getAwardCount() {
            return awardCount;
        }

        public void setAwardCount(int awardCount) {
            this.awardCount = awardCount;
        }

        public String getDeepLinkUrl() {
            return deepLinkUrl;
        }

        public void setDeepLinkUrl(String deepLinkUrl) {
            this.deepLinkUrl = deepLinkUrl;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPageId() {
            return pageId;
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        public long getRoomId() {
            return roomId;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public long getAnchorUid() {
            return anchorUid;
        }

        public void setAnchorUid(long anchorUid) {
            this.anchorUid = anchorUid;
        }

        /**
         * Returns the stored string unchanged; no decoding happens in this class.
         */
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public AfDpData getAfData() {
            return afData;
        }

        /**
         * Stores the AfDpData by reference, so later setter calls on that object change what this
         * share carries.
         */
        public void setAfData(AfDpData afData) {
            this.afData = afData;
        }

        /**
         * Where the share was started from (1 lottery result, 11 PickMe winner, 15 floating
         * views, ...), whether it goes to a platform without the panel, the screen orientation
         * (1 portrait, 2 landscape), whether the sharer is the current user, the chat row view
         * type and the entry it came from.
         */
        private int shareSource;
        private boolean directShare;
        private int orientation;
        private boolean self;
        private int viewType;
        private int from;

        public int getShareSource() {
            return shareSource;
        }

        /**
         * Accepts any int, with no check against the source values listed on the field.
         */
        public void setShareSource(int shareSource) {
            this.shareSource = shareSource;
        }

        public boolean isDirectShare() {
            return directShare;
        }

        public void setDirectShare(boolean directShare) {
            this.directShare = directShare;
        }

        public int getOrientation() {
            return orientation;
        }

        public void setOrientation(int orientation) {
            // Stores any int; values other than 1 and 2 are kept unchanged, not rejected.
            this.orientation = orientation;
        }

        public boolean isSelf() {
            return self;
        }

        public void setSelf(boolean self) {
            this.self = self;
        }

        public int getViewType() {
            return viewType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        /**
         * Whether the room was in full screen when sharing started; the share panel picks its
         * landscape form from it.
         */
        private boolean fullScreen;
        /**
         * Where in the room the share started (e.g. 6: the more panel); reported with the share.
         */
        private int shareScene;

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public int getShareScene() {
            return shareScene;
        }

        public void setShareScene(int shareScene) {
            this.shareScene = shareScene;
        }

        /**
         * Kind of room the share comes from: 1 game, 2 show; reported with the share click.
         */
        private int liveType;

        public int getLiveType() {
            return liveType;
        }

        public void setLiveType(int liveType) {
            // Stores any int; kinds other than 1 and 2 pass through as given.
            this.liveType = liveType;
        }

        /**
         * Extra information of the share, handed to the share panel as it is.
         */
        private String extra;

        public String getExtra() {
            return extra;
        }

        /**
         * Stored and returned as an unparsed string.
         */
        public void setExtra(String extra) {
            this.extra = extra;
        }

        /**
         * Template of the show room the share comes from.
         */
        private int templateType;

        /**
         * An int with no named values in this class; 0 until set.
         */
        public int getTemplateType() {
            return templateType;
        }

        public void setTemplateType(int templateType) {
            this.templateType = templateType;
        }
    }
}
