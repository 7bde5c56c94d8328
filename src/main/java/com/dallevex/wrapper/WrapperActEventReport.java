/*
 * Keeps one process-wide ActEvent record with a live session's user, room, anchor, network and
 * stream-switching values, plus string keys for them. getInstance creates the single holder
 * lazily. setActEvent and getActEvent replace and read the current record under the holder's lock.
 * Callers fill an ActEvent through its setters and then publish it with setActEvent. Until that
 * happens, getActEvent returns null.
 */
package com.dallevex.wrapper;

public class WrapperActEventReport {

    /**
     * Mutable record with no checks: int and long fields start at 0 and String fields at null. Its
     * setters are not synchronized, so the holder's lock covers only which ActEvent is current,
     * not changes to its fields.
     */
    public static class ActEvent {

        /**
         * Each key's text equals the label toString prints for the matching field. The five keys
         * from publish error code to switch result have no field in this class.
         */
        public final static String KEY_UID = "uid";

        public final static String KEY_ROOM_ID = "roomid";

        public final static String KEY_LIVE_TYPE = "livetype";

        public final static String KEY_ANCHOR_UID = "anchoruid";

        public final static String KEY_NETWORK_TYPE = "networktype";

        public final static String KEY_SRE_STREAMMANAGE = "sre_streammanage";

        public final static String KEY_SRE_STREAMHLS = "sre_streamhls";

        public final static String KEY_USE_STREAMMANAGE = "use_streammanage";

        public final static String KEY_CHANGE_STREAMMANAGE = "change_streammanage";

        public final static String KEY_FIRST_NOT_MATCH = "first_not_match";

        public final static String KEY_SWITCH_FROM_URL = "switch_from_url";

        public final static String KEY_SWITCH_TO_URL = "switch_to_url";

        public final static String KEY_SWITCH_INFO = "switch_info";

        public final static String KEY_PUBLISH_ERROR_CODE = "publish_error_code";

        public final static String KEY_IS_SWITCHING = "is_switching";

        public final static String KEY_PUBLISH_INFO = "publish_info";

        public final static String KEY_STREAM_TYPE = "stream_type";

        public final static String KEY_SWITCH_RES = "switch_res";

        private long uid;

        private String roomId;

        private int livetype;

        private long anchorUid;

        private int networkType;

        private int useStreammanage;

        private int changeStreammanage;

        private int sreStreammanage;

        private int sreStreamhls;

        private int firstNotMatch;

        private String switchFromUrl;

        private String switchToUrl;

        private String switchInfo;

        public void setUid(long uid) {
            this.uid = uid;
        }

        public long getUid() {
            return uid;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setLivetype(int livetype) {
            this.livetype = livetype;
        }

        public int getLivetype() {
            return livetype;
        }

        public void setAnchorUid(long anchorUid) {
            this.anchorUid = anchorUid;
        }

        public long getAnchorUid() {
            return anchorUid;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public int getNetworkType() {
            return this.networkType;
        }

        public void setSreStreammanage(int sreStreammanage) {
            this.sreStreammanage = sreStreammanage;
        }

        public int getSreStreammanage() {
            return this.sreStreammanage;
        }

        public void setSreStreamhls(int sreStreamhls) {
            this.sreStreamhls = sreStreamhls;
        }

        public int getSreStreamhls() {
            return this.sreStreamhls;
        }

        public void setUseStreammanage(int useStreammanage) {
            this.useStreammanage = useStreammanage;
        }

        public int getUseStreammanage() {
            return this.useStreammanage;
        }

        public void setChangeStreammanage(int changeStreammanage) {
            this.changeStreammanage = changeStreammanage;
        }

        public int getChangeStreammanage() {
            return this.changeStreammanage;
        }

        public void setFirstNotMatch(int firstNotMatch) {
            this.firstNotMatch = firstNotMatch;
        }

        public int getFirstNotMatch() {
            return this.firstNotMatch;
        }

        public void setSwitchFromUrl(String switchFromUrl) {
            this.switchFromUrl = switchFromUrl;
        }

        public String getSwitchFromUrl() {
            return this.switchFromUrl;
        }

        public void setSwitchToUrl(String switchToUrl) {
            this.switchToUrl = switchToUrl;
        }

        public String getSwitchToUrl() {
            return this.switchToUrl;
        }

        public void setSwitchInfo(String switchInfo) {
            this.switchInfo = switchInfo;
        }

        public String getSwitchInfo() {
            return this.switchInfo;
        }

        @Override
        public String toString() {
            // Unset numbers print as 0 and null Strings print as null, so a fresh ActEvent starts
            // with "ActEvent to String , uid:0, roomid:null".
            return "ActEvent to String , uid:" + uid + ", roomid:" + roomId + ", anchoruid:" + anchorUid + ", livetype:" + livetype
                            + ", sre_streammanage:" + sreStreammanage + ", sre_streamhls:" + sreStreamhls + ", use_streammanage:" + useStreammanage
                            + ", change_streammanage:" + changeStreammanage + ", first_not_match:" + firstNotMatch + ", networktype:" + networkType
                            + ", switch_from_url:" + switchFromUrl + ", switch_to_url:" + switchToUrl + ", switch_info:" + switchInfo;
        }

    }

    /**
     * volatile makes the reference written inside the lock visible, fully constructed, to threads
     * that take the unlocked path in getInstance.
     */
    private static volatile WrapperActEventReport instance;

    /**
     * Double-checked locking: the first null test skips the lock once the holder exists. The
     * second test, inside the lock, stops two threads that both saw null from each creating a
     * holder.
     */
    public static WrapperActEventReport getInstance() {
        if (instance == null) {
            synchronized (WrapperActEventReport.class) {
                if (instance == null) {
                    instance = new WrapperActEventReport();
                }
            }
        }
        return instance;
    }

    /**
     * Current record; it is null until setActEvent runs, and setActEvent(null) clears it again.
     */
    private ActEvent actEvent;

    /**
     * Private, so getInstance is the only way to obtain the holder.
     */
    private WrapperActEventReport() {

    }

    /**
     * Stores the caller's object itself, so later setter calls on that object change what
     * getActEvent returns.
     */
    public synchronized void setActEvent(ActEvent actEvent) {
        this.actEvent = actEvent;
    }

    public synchronized ActEvent getActEvent() {
        return this.actEvent;
    }

}
