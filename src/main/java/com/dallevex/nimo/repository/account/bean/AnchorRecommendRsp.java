/*
 * Models a recommended-rooms response as a plain bean tree: a status code and message at the top,
 * a DataBean holding the list of rooms, and under each room its screenshots. Every class in the
 * tree is Serializable and, declaring no constructor, gets a public no-argument one, so a parser
 * can fill it field by field. No accessor checks or copies its value; unset primitives read as 0
 * or false and unset objects as null.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;
import java.util.List;

public class AnchorRecommendRsp implements Serializable {


    /**
     * Primitive, so a response without a code reads as 0 and a caller cannot tell a missing code
     * from an explicit 0.
     */
    private int code;
    private DataBean data;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Wraps the room list; getData returns null until setData is called, so callers must check it
     * before reading the list.
     */
    public static class DataBean implements Serializable {
        private List<LiveRoomViewListBean> liveRoomViewList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean; it is null until set.
         */
        public List<LiveRoomViewListBean> getLiveRoomViewList() {
            return liveRoomViewList;
        }

        public void setLiveRoomViewList(List<LiveRoomViewListBean> liveRoomViewList) {
            this.liveRoomViewList = liveRoomViewList;
        }

        /**
         * One recommended room with its anchor, counters, status codes and timestamps; ids and
         * times are long while viewer and fan counts are int, capped at 2,147,483,647.
         */
        public static class LiveRoomViewListBean implements Serializable {

            private String alise;
            private String anchorAnnouncement;
            private String anchorAvatarUrl;
            private long anchorId;
            private String anchorName;
            private String backgroundImg;
            private long createdTime;
            private long eventId;
            /**
             * Declared as Object, so the bean fixes no shape for this value and a reader must
             * check its runtime type before casting; Java serialization of the room throws
             * NotSerializableException if the held object is not Serializable.
             */
            private Object eventRoomListView;
            private int fanCount;
            /**
             * Kept as a raw int with no boolean accessor, unlike the lottery field; what its
             * values mean is left to callers.
             */
            private int follow;
            private String headImg;
            private long id;
            private boolean isDeleted;
            private int isLottery;
            private int lcid;
            private String lcidText;
            private int liveStreamStatus;
            private int onlineStatus;
            private long roomNumbering;
            private int roomSort;
            private String roomTheme;
            private int roomType;
            private String roomTypeName;
            private long teamId;
            /**
             * Untyped like eventRoomListView: cast only after checking the runtime type, and it
             * must hold a Serializable object for the room to serialize.
             */
            private Object teamRoomViews;
            private long updatedTime;
            private long userId;
            private int viewerNum;
            private List<RoomScreenshotsBean> roomScreenshots;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getRoomTheme() {
                return roomTheme;
            }

            public void setRoomTheme(String roomTheme) {
                this.roomTheme = roomTheme;
            }

            public String getAlise() {
                return alise;
            }

            public void setAlise(String alise) {
                this.alise = alise;
            }

            public int getRoomType() {
                return roomType;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public String getRoomTypeName() {
                return roomTypeName;
            }

            public void setRoomTypeName(String roomTypeName) {
                this.roomTypeName = roomTypeName;
            }

            public int getRoomSort() {
                return roomSort;
            }

            public void setRoomSort(int roomSort) {
                this.roomSort = roomSort;
            }

            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public String getAnchorAvatarUrl() {
                return anchorAvatarUrl;
            }

            public void setAnchorAvatarUrl(String anchorAvatarUrl) {
                this.anchorAvatarUrl = anchorAvatarUrl;
            }

            public String getAnchorAnnouncement() {
                return anchorAnnouncement;
            }

            public void setAnchorAnnouncement(String anchorAnnouncement) {
                this.anchorAnnouncement = anchorAnnouncement;
            }

            public long getEventId() {
                return eventId;
            }

            public void setEventId(long eventId) {
                this.eventId = eventId;
            }

            public Object getEventRoomListView() {
                return eventRoomListView;
            }

            public void setEventRoomListView(Object eventRoomListView) {
                this.eventRoomListView = eventRoomListView;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public void setBackgroundImg(String backgroundImg) {
                this.backgroundImg = backgroundImg;
            }

            public long getAnchorId() {
                return anchorId;
            }

            public void setAnchorId(long anchorId) {
                this.anchorId = anchorId;
            }

            public long getUserId() {
                return userId;
            }

            public void setUserId(long userId) {
                this.userId = userId;
            }

            public int getViewerNum() {
                return viewerNum;
            }

            public void setViewerNum(int viewerNum) {
                this.viewerNum = viewerNum;
            }

            public int getFanCount() {
                return fanCount;
            }

            public void setFanCount(int fanCount) {
                this.fanCount = fanCount;
            }

            public long getRoomNumbering() {
                return roomNumbering;
            }

            public void setRoomNumbering(long roomNumbering) {
                this.roomNumbering = roomNumbering;
            }

            public int getOnlineStatus() {
                return onlineStatus;
            }

            public void setOnlineStatus(int onlineStatus) {
                this.onlineStatus = onlineStatus;
            }

            public int getLiveStreamStatus() {
                return liveStreamStatus;
            }

            public void setLiveStreamStatus(int liveStreamStatus) {
                this.liveStreamStatus = liveStreamStatus;
            }

            public int getLcid() {
                return lcid;
            }

            public void setLcid(int lcid) {
                this.lcid = lcid;
            }

            public String getLcidText() {
                return lcidText;
            }

            public void setLcidText(String lcidText) {
                this.lcidText = lcidText;
            }

            public long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(long createdTime) {
                this.createdTime = createdTime;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            /**
             * The accessor pair names the property deleted while the field is named isDeleted; a
             * mapper that binds by field sees isDeleted, one that binds by accessor sees deleted.
             */
            public boolean isDeleted() {
                return isDeleted;
            }

            public void setDeleted(boolean deleted) {
                isDeleted = deleted;
            }

            public Object getTeamRoomViews() {
                return teamRoomViews;
            }

            public void setTeamRoomViews(Object teamRoomViews) {
                this.teamRoomViews = teamRoomViews;
            }

            public long getTeamId() {
                return teamId;
            }

            public void setTeamId(long teamId) {
                this.teamId = teamId;
            }
            /**
             * Turns the stored int into a flag: only exactly 1 gives true, so 0, 2 or -1 all read
             * as false. The setter takes the raw int, and no getter returns the stored number.
             */
            public boolean isLottery() {
                return isLottery==1 ;
            }

            public void setLottery(int lottery) {
                isLottery = lottery;
            }

            public int getFollow() {
                return follow;
            }

            public void setFollow(int follow) {
                this.follow = follow;
            }

            /**
             * Returns the stored list itself, null until set; each entry pairs an int key with a
             * URL string.
             */
            public List<RoomScreenshotsBean> getRoomScreenshots() {
                return roomScreenshots;
            }

            public void setRoomScreenshots(List<RoomScreenshotsBean> roomScreenshots) {
                this.roomScreenshots = roomScreenshots;
            }

            /**
             * One screenshot entry, an int key and a URL string, both stored as given with no
             * checks.
             */
            public static class RoomScreenshotsBean implements Serializable{

                private int key;
                private String url;

                public int getKey() {
                    return key;
                }

                public void setKey(int key) {
                    this.key = key;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
