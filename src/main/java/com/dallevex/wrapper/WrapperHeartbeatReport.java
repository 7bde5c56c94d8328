/*
 * Keeps one process-wide Heartbeat record with the local user, room, stream, live, network and
 * role values, plus a duplicate-free list of peer user ids. getInstance creates the holder lazily.
 * setHeartbeat and getHeartbeat swap and read the current record under the holder's lock.
 * joinPeerUids flattens the peer list into one string for toString. The MODE_ ints are kept on the
 * holder itself.
 */
package com.dallevex.wrapper;

import java.util.ArrayList;

public class WrapperHeartbeatReport {

    /**
     * Mutable record: numbers start at 0 and Strings at null. Neither its setters nor its peer
     * list are synchronized, so the holder's lock does not cover changes made inside a Heartbeat.
     */
    public static class Heartbeat {

        public final static String KEY_UID = "uid";

        public final static String KEY_ROOM_ID = "roomid";

        public final static String KEY_STREAM_TYPE = "stream_type";

        public final static String KEY_LIVE_TYPE = "livetype";

        public final static String KEY_PEER_UID = "peer_uid";

        public final static String KEY_PEER_ROOM_ID = "peer_roomid";

        public final static String KEY_NETWORK_TYPE = "networktype";

        public final static String KEY_ROLE_TYPE = "roletype";

        public final static String KEY_USE_AUTOSWITCH_PUBLISH = "use_autoswitch_publish";

        private long uid;

        private String roomId;

        private int streamType;

        private int livetype;

        /**
         * Created in the constructor and never replaced, so it is never null. It keeps ids in the
         * order they were first added.
         */
        private ArrayList<Long> peerUids;

        private String peerRoomId;

        private int networkType;

        private int roleType;

        private int useAutoswitchPublish = 0;

        public Heartbeat() {
            peerUids = new ArrayList<Long>();
        }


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

        public void setStreamType(int streamType) {
            this.streamType = streamType;
        }

        public int getStreamType() {
            return streamType;
        }

        public void setLivetype(int livetype) {
            this.livetype = livetype;
        }

        public int getLivetype() {
            return livetype;
        }

        public void setPeerRoomId(String peerRoomId) {
            this.peerRoomId = peerRoomId;
        }

        public String getPeerRoomId() {
            return peerRoomId;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public int getNetworkType() {
            return this.networkType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setUseAutoswitchPublish(int useAutoswitchPublish) {
            this.useAutoswitchPublish = useAutoswitchPublish;
        }

        public int getUseAutoswitchPublish() {
            return this.useAutoswitchPublish;
        }


        /**
         * Linear scan; each Long from the list is unboxed, so == compares values, not objects.
         * Adding 7 twice leaves a single 7 in its first position.
         */
        public void addPeerUid(long peerUid) {
            for (Long uid : this.peerUids) {
                if (peerUid == uid) {
                    return;
                }
            }

            this.peerUids.add(peerUid);
        }

        public void removePeerUid(long peerUid) {
            // Boxing to Long selects removal by value, which drops the first equal element. An id
            // that is not in the list leaves the list unchanged.
            this.peerUids.remove(Long.valueOf(peerUid));
        }

        /**
         * Joins the ids with '-' and no trailing separator: [101, 202, 303] gives "101-202-303", a
         * single id gives just that id, and an empty list gives an empty string.
         */
        public String joinPeerUids() {
            if (peerUids.isEmpty()) {
                return "";
            }

            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < this.peerUids.size(); i++) {
                builder.append(peerUids.get(i));
                // Puts a dash after every element except the last.
                if (i < this.peerUids.size() - 1) {
                    builder.append("-");
                }
            }
            return builder.toString();
        }

        @Override
        public String toString() {
            return "Heartbeat to String , uid:" + uid + ", roomid:" + roomId + ", stream_type:" + streamType + ", livetype:" + livetype
                            + ", peer_uid:" + joinPeerUids() + ", peer_roomid:" + peerRoomId + ", networktype:" + networkType + ", roletype:" + roleType + ", use_autoswitch_publish:" + useAutoswitchPublish;
        }

    }

    private static volatile WrapperHeartbeatReport instance;

    /**
     * Same double-checked locking as the act-event holder: the volatile field plus a second null
     * test inside the lock yield one instance.
     */
    public static WrapperHeartbeatReport getInstance() {
        if (instance == null) {
            synchronized (WrapperHeartbeatReport.class) {
                if (instance == null) {
                    instance = new WrapperHeartbeatReport();
                }
            }
        }
        return instance;
    }

    /**
     * Null until setHeartbeat is called; the object passed in is stored as is.
     */
    private Heartbeat heartbeat;

    private WrapperHeartbeatReport() {

    }

    public synchronized void setHeartbeat(Heartbeat heartbeat) {
        this.heartbeat = heartbeat;
    }

    public synchronized Heartbeat getHeartbeat() {
        return this.heartbeat;
    }


    /**
     * Plain int values 0 to 3, declared on the holder rather than on Heartbeat.
     */
    public final static int MODE_0 = 0;

    public final static int MODE_1 = 1;

    public final static int MODE_2 = 2;

    public final static int MODE_3 = 3;

}
